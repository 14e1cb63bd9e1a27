/*
 * Keeps an attendance list screen's two date labels and its date-row clicks in step with a
 * SearchViewModel. executeBindings copies the view model's fromDateText and toDateText observables
 * into the two date text views. It also points both date layouts at one reused ViewClickListener
 * that forwards clicks to the view model. The constructor, setVariable, onFieldChange and
 * invalidateAll set bits in dirtyFlags under a lock on this and request a rebind, and
 * executeBindings takes and clears those bits and redoes only the work whose mask they hit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resource.IdRes;
import app.viewmodel.SearchViewModel;

public final class AttendanceBinding extends ListScreenBinding {

    /**
     * Maps view ids to slots in the 16-entry bindings array. Slots 0 to 4 (root, both date
     * layouts, both date texts) are absent from this map, and the private constructor reads them
     * together with slots 6, 12, 14 and 15.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    public ViewClickListener clickListener;
    /**
     * Dirty bits: 1 means fromDateText changed, 2 means toDateText changed, 4 means the view model
     * was replaced, and 8 means the initial bind. The constructor sets this to 8.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdIndexes.put(IdRes.appBarLayout, 5);
        viewIdIndexes.put(IdRes.toolbar, 6);
        viewIdIndexes.put(IdRes.constraintDates, 7);
        viewIdIndexes.put(IdRes.imgFromDate, 8);
        viewIdIndexes.put(IdRes.txtFromDateLabel, 9);
        viewIdIndexes.put(IdRes.imgToDate, 10);
        viewIdIndexes.put(IdRes.txtToDateLabel, 11);
        viewIdIndexes.put(IdRes.attendanceSwipeRefreshLayout, 12);
        viewIdIndexes.put(IdRes.mainConstraint, 13);
        viewIdIndexes.put(IdRes.attendanceRecyclerView, 14);
        viewIdIndexes.put(IdRes.txtAttendanceNotFound, 15);
    }

    public AttendanceBinding(View view) {
        this(view, mapBindings(view, 16, viewIdIndexes));
    }

    private AttendanceBinding(View view, Object[] bindings) {

        super(
            view, (RecyclerView) bindings[14],
            (SwipeRefreshLayout) bindings[12], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[3], (Toolbar) bindings[6], (AppCompatTextView) bindings[15], (TextView) bindings[2], (TextView) bindings[4]
        );

        fromDateLayout.setTag(null);
        toDateLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        fromDateText.setTag(null);
        toDateText.setTag(null);

        setRootTag(view);

        // Bit 8 alone is enough for a complete first bind, because every mask tested in
        // executeBindings includes 8.
        synchronized (this) {
            dirtyFlags = 8L;
        }

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        String fromDate = null;
        long flags;

        // Reading and clearing the bits in one locked step means a change that lands during this
        // pass sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        SearchViewModel viewModel = this.viewModel;

        String toDate = null;
        ObservableField observable = null;
        ViewClickListener clickListener = null;

        // Masks: 13 is 1|4|8 (from date), 14 is 2|4|8 (to date) and 12 is 4|8 (click listener).
        // Example: a fromDateText change gives flags 1, which passes only 13, so just the from
        // date is re-read and set; a new view model gives 4, which passes all three.
        if ((flags & 15) != 0L) {

            if ((flags & 13) != 0L) {
                if (viewModel != null) {
                    observable = viewModel.fromDateText;
                } else {
                    observable = null;
                }

                // Registers the observable in slot 0 so its changes reach onFieldChange with index
                // 0. A null view model passes null here.
                updateRegistration(0, observable);

                if (observable != null) {
                    fromDate = (String) observable.get();
                }
            }

            if ((flags & 14) != 0L) {
                if (viewModel != null) {
                    observable = viewModel.toDateText;
                } else {
                    observable = null;
                }

                // Slot 1 carries toDateText, so its changes arrive in onFieldChange with index 1.
                updateRegistration(1, observable);

                if (observable != null) {
                    toDate = (String) observable.get();
                }
            }

            // One listener is reused and only its target is swapped. With no view model it stays
            // null, and both layouts lose their click handler.
            if ((flags & 12) != 0L && viewModel != null) {
                clickListener = this.clickListener;

                if (clickListener == null) {
                    clickListener = new ViewClickListener(0);
                    this.clickListener = clickListener;
                }

                clickListener.target = viewModel;
            }
        }
        else {
            fromDate = null;
        }

        if ((flags & 12) != 0L) {
            fromDateLayout.setOnClickListener(clickListener);
            toDateLayout.setOnClickListener(clickListener);
        }

        // fromDate stays null when the view model or its field is null, so the text view is
        // cleared.
        if ((flags & 13) != 0L) {
            TextViewBindingAdapter.setText(fromDateText, fromDate);
        }

        if ((flags & 14) != 0L) {
            TextViewBindingAdapter.setText(toDateText, toDate);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {

        switch (localFieldId) {
            case 0: {
                // Only a change reported with fieldId 0 marks the field dirty.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }

                return false;
            }
            case 1: {
                // Same rule for slot 1, which sets bit 2 so that only the to date text is rebound.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                    return true;
                }

                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 2 is accepted; any other id returns false and leaves the dirty bits
        // alone.
        if (variableId != 2) {
            return false;
        }
        viewModel = (SearchViewModel) variable;

        synchronized (this) {
            dirtyFlags |= 4L;
        }

        notifyPropertyChanged(2);
        requestRebind();

        return true;
    }

    @Override
    public final void setViewModel(SearchViewModel viewModel) {
        setVariable(2, viewModel);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any pending bits: 8 alone already passes every
            // mask, so the next pass rebinds everything.
            dirtyFlags = 8L;
        }
        requestRebind();
    }
}
