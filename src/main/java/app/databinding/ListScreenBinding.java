package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.viewmodel.SearchViewModel;

/**
 * Attendance report screen: a refreshable list, the from-date and to-date pickers with their
 * texts, and the not-found text.
 */
public abstract class ListScreenBinding extends BindingBase {
    public final ConstraintLayout fromDateLayout;
    public final TextView toDateText;
    public final ConstraintLayout toDateLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * The view model variable; the subclass decides how it is bound to the views.
     */
    public SearchViewModel viewModel;
    public final TextView fromDateText;
    public final AppCompatTextView notFoundText;
    public final Toolbar toolbar;

    public ListScreenBinding(View view, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, ConstraintLayout fromDateLayout, ConstraintLayout toDateLayout, Toolbar toolbar, AppCompatTextView notFoundText, TextView fromDateText, TextView toDateText) {
        // Two observable fields are tracked by subclasses of this binding.
        super(null, view, 2);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.fromDateLayout = fromDateLayout;
        this.toDateLayout = toDateLayout;
        this.toolbar = toolbar;
        this.notFoundText = notFoundText;
        this.fromDateText = fromDateText;
        this.toDateText = toDateText;
    }

    public abstract void setViewModel(SearchViewModel viewModel);
}
