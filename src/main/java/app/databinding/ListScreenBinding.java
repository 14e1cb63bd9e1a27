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
 * Screen layout for a refreshable list with an empty-state layout, toolbar title, subtitle and
 * counter.
 */
public abstract class ListScreenBinding extends BindingBase {
    public final ConstraintLayout contentLayout;
    public final TextView counterText;
    public final ConstraintLayout emptyLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Presenter variable; the subclass decides how it is bound to the views.
     */
    public SearchViewModel presenter;
    public final TextView subtitleText;
    public final AppCompatTextView titleText;
    public final Toolbar toolbar;

    public ListScreenBinding(View view, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, ConstraintLayout contentLayout, ConstraintLayout emptyLayout, Toolbar toolbar, AppCompatTextView appCompatTextView, TextView subtitleText, TextView counterText) {
        // Two observable fields are tracked by subclasses of this binding.
        super(null, view, 2);
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.toolbar = toolbar;
        this.titleText = appCompatTextView;
        this.subtitleText = subtitleText;
        this.counterText = counterText;
    }

    public abstract void setViewModel(SearchViewModel viewModel);
}
