package app.databinding;

import android.util.SparseIntArray;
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

  /**
   * ViewDataBinding.mapBindings without a component or included layouts, open to the app's
   * DataBinderMapperImpl, which builds some of these bindings itself.
   */
  public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
    return mapBindings(null, root, numBindings, null, viewsWithIds);
  }

  @Override
  public void setRootTag(View view) {
    super.setRootTag(view);
  }

  @Override
  public void requestRebind() {
    super.requestRebind();
  }
}
