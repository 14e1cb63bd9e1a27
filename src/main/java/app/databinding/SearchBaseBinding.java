/*
 * Abstract binding base that holds one search EditText and tells ViewDataBinding it has one
 * observable local field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class SearchBaseBinding extends ViewDataBinding
{
    public final EditText mSearchInput;

    public SearchBaseBinding(final View view, final EditText mSearchInput) {
        super(null, view, 1);
        this.mSearchInput = mSearchInput;
    }
}
