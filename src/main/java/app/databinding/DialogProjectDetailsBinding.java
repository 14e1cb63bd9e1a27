/*
 * Binding for a layout with a search EditText and a project list that declares no variables. The
 * constructor maps the views, sets mDirtyFlags to 0x4 and asks for a rebind. executeBindings then
 * drops any LiveData on local field 0 and empties the search field. On 0x4 passes it also prepares
 * the field through BindingAdapters.setupInput and attaches a text watcher, which sends typed text
 * through mSearchCallback to onTextChanged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.adapters.BindingAdapters;
import app.resource.IdRes;

public final class DialogProjectDetailsBinding extends SearchBaseBinding
{
    /**
     * Maps view ids to slots 2 to 6; slot 0 is the root and slot 1 the search field, both read
     * directly by the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    public final TextViewBindingAdapter.OnTextChanged mSearchCallback;
    public final InverseBindingListener mTextCallback;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        DialogProjectDetailsBinding.sViewsWithIds.put(IdRes.appBarLayout, 2);
        DialogProjectDetailsBinding.sViewsWithIds.put(IdRes.txtTitle, 3);
        DialogProjectDetailsBinding.sViewsWithIds.put(IdRes.searchConstraint, 4);
        DialogProjectDetailsBinding.sViewsWithIds.put(IdRes.projectRecyclerView, 5);
        DialogProjectDetailsBinding.sViewsWithIds.put(IdRes.txtProjectNotFound, 6);
    }

    /**
     * Seven slots: the highest index in the table, 6, plus one.
     */
    public DialogProjectDetailsBinding(final View view) {
        // Maps the layout's views once and hands them on to the main constructor.
        this(view, mapBindings(null, view, 7, null, DialogProjectDetailsBinding.sViewsWithIds));
    }

    private DialogProjectDetailsBinding(final View view, final Object[] bindings) {
        super(view, (EditText)bindings[1]);
        // The layout declares no variable, so the typed text has no field to go back to.
        this.mTextCallback = () -> { };
        // All bits are set at first; they are replaced by 0x4 below before the first rebind.
        this.mDirtyFlags = -1L;
        final AppBarLayout appBarLayout = (AppBarLayout)bindings[2];
        final RecyclerView projectRecyclerView = (RecyclerView)bindings[5];
        final ConstraintLayout searchConstraint = (ConstraintLayout)bindings[4];
        final AppCompatTextView projectNotFoundView = (AppCompatTextView)bindings[6];
        final TextView titleView = (TextView)bindings[3];
        // Clears the tags on the search field and the root once they are mapped, and records this
        // binding on the root view.
        this.mSearchInput.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.setRootTag(view);
        // Forwards only the new text; start, before and count are dropped.
        this.mSearchCallback = (text, start, before, count) -> onTextChanged(text);
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    public final void onTextChanged(final CharSequence charSequence) {
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Any of bits 0x1, 0x2 or 0x4 counts as a change.
        final long changed = dirtyFlags & 0x7L;
        // Drops any observer of local field 0; the layout binds no LiveData to it.
        if (changed != 0x0L) {
            this.updateLiveDataRegistration(0, null);
        }
        if (changed != 0x0L) {
            // Every dirty pass empties the search field. On the first pass this runs before the
            // watcher is attached, so that clear reaches no callback.
            TextViewBindingAdapter.setText(this.mSearchInput, null);
        }
        // Only 0x4 passes, from the constructor or invalidateAll, set the field up and attach the
        // watcher; a repeat pass replaces the watcher the adapter added before.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            BindingAdapters.setupInput(this.mSearchInput);
            TextViewBindingAdapter.setTextWatcher(this.mSearchInput, null, this.mSearchCallback, null, this.mTextCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        // Only field id 0 sets bit 0x1; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * The layout declares no variable, so none is accepted.
     */
    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
}
