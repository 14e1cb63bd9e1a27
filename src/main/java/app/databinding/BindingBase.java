package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Passes the binding component, the root view and the count of observed local fields up to
 * ViewDataBinding.
 */
public abstract class BindingBase extends ViewDataBinding {
  public BindingBase(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
