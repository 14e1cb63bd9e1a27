/*
 * Shows a paged, pull-to-refresh list of attendance records for a date range chosen by the user.
 * The range lives in fromDate and toDate and is copied into the SearchViewModel's observable date
 * texts, which the data-bound layout displays; a date picker returns new dates as a fragment
 * result, which updates one end of the range and reloads from page zero. The view model, kept
 * across configuration changes, owns the LiveData for results, state, errors and paging, and
 * onCreate wires observers to them only after the binding, toolbar, refresh layout and list are
 * set up.
 */
package org.dorverex.ablgeofencing.view;

import androidx.appcompat.app.ActionBar;

import app.resource.BoolRes;
import app.resource.LayoutRes;
import app.resource.StringResourceIds;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.landing.AttendanceEventObserver;
import app.landing.AttendanceReportObserver;
import app.landing.ActivityAction;
import app.landing.LocalizedActivity;
import app.landing.GridSpanSizeLookup;
import app.landing.LoadMoreScrollListener;
import app.landing.CallbackObserver;

import app.databinding.ListScreenBinding;

import app.ui.list.AttendanceAdapter;

import app.viewmodel.SearchViewModel;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;


import org.dorverex.ablgeofencing.common.AppController;

/*
 * Activity that lists attendance details between a selected start and end date
 */
public final class AttendanceReportActivity extends LocalizedActivity implements SwipeRefreshLayout.OnRefreshListener, FragmentResultListener {
    public AlertDialog errorDialog;
    public ListScreenBinding attendanceBinding;
    public SearchViewModel attendanceViewModel;
    /**
     * The adapter is given this same list as its items, so its contents are what the rows show;
     * the field is final, so that link is never broken.
     */
    public final ArrayList attendanceDetailsList = new ArrayList();
    public RecyclerView attendanceRecyclerView;
    public AppCompatTextView txtAttendanceNotFound;
    public SwipeRefreshLayout swipeRefreshLayout;
    public AttendanceAdapter attendanceAdapter;
    /**
     * Registered with the back dispatcher in onCreate and also invoked by the toolbar up button,
     * so both routes run the same action.
     */
    public final ActivityAction backPressedCallback;
    /**
     * Both dates start as the current date; onCreate may move fromDate to the first of the month
     * or restore both from the view model.
     */
    public String fromDate;
    public boolean isLoadingMore;
    public int currentPage;
    public String toDate;

    public AttendanceReportActivity() {
        fromDate = AppController.getCurrentDate();
        toDate = AppController.getCurrentDate();
        this.backPressedCallback = new ActivityAction(this, 0);
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        Intrinsics.checkNotNullParameter(requestKey, "requestKey");
        // Only results under this activity's key are handled, the key registered in onCreate.
        if (requestKey.equals("AttendanceReportActivity")) {
            // get the date
            String pickedDate = result.getString("date", "");

            // A missing is_start_date flag reads as false, so the date then replaces the end of
            // the range.
            boolean isFromDate = result.getBoolean("is_start_date");
            if (isFromDate) {
                fromDate = pickedDate;
            } else {
                toDate = pickedDate;
            }

            SearchViewModel searchViewModel = attendanceViewModel;

            // attendanceViewModel is assigned in onCreate; a null here throws
            // UninitializedPropertyAccessException, as every such check in this class does.
            if (searchViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("attendanceViewModel");
                throw null;
            }
            String from = fromDate;
            String to = toDate;

            // Both texts are set, not just the changed one, so the bound layout always shows the
            // pair the next search uses.
            searchViewModel.fromDateText.set(from);
            searchViewModel.toDateText.set(to);

            // Reloads with the new range, starting again from page zero.
            onRefresh();
        }
    }

    /**
     * Called by the swipe gesture and after a date change; it passes page 0 to updatePage before
     * the search is issued.
     */
    @Override
    public final void onRefresh() {
        final SearchViewModel viewModel = attendanceViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("attendanceViewModel");
            throw null;
        }
        viewModel.updatePage(0, false);

        final SearchViewModel viewModel2 = attendanceViewModel;
        if (viewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("attendanceViewModel");
            throw null;
        }
        // search receives the activity's fields, so the range it uses is whatever the last picked
        // date or restore left in them.
        viewModel2.search(fromDate, toDate);
    }

    /**
     * Sets up in a fixed order: binding and listeners, then the view model and its dates, toolbar,
     * refresh layout and list, and last the LiveData observers, so each observer finds the views
     * and adapter already assigned.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must generate ListScreenBinding, or the cast below fails with
        // ClassCastException.
        ViewDataBinding setContentViewBinding = DataBindingUtil.setContentView(this, LayoutRes.activity_attendance_report);
        Intrinsics.checkNotNullExpressionValue(setContentViewBinding, "setContentView(...)");
        attendanceBinding = (ListScreenBinding) setContentViewBinding;
        // Set listener for date picker dialog click events
        getSupportFragmentManager().setFragmentResultListener("AttendanceReportActivity", this, this);
        // Tied to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        // Any extras at all, whatever their keys, start the range at the first day of the current
        // month instead of today.
        if (getIntent().getExtras() != null) {

            Calendar calendar = Calendar.getInstance();
            // Moves the date to day 1 and keeps the month and year.
            calendar.set(Calendar.DAY_OF_MONTH, 1);

            // Create a new SimpleDateFormat instance with the desired format
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy ", Locale.US);

            // Format the first day of the month to a string in the desired format
            String firstDayOfMonth = dateFormat.format(calendar.getTime());

            Intrinsics.checkNotNullExpressionValue(firstDayOfMonth, "format(...)");

            // Formatted with a fixed US locale so the digits stay ASCII whatever the device
            // language.
            fromDate = firstDayOfMonth;
        }
        AppController.createLoadingDialog(this);
        // Builds the same provider and key that ViewModelProvider(this).get(SearchViewModel.class)
        // would use, so the instance stored in this activity's ViewModelStore is returned across
        // recreation instead of a new one.
        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();

        Intrinsics.checkNotNullParameter(defaultViewModelProviderFactory, "factory");
        ViewModelProvider viewModelProvider = new ViewModelProvider(store, defaultViewModelProviderFactory);

        KClass modelClass = Reflection.getOrCreateKotlinClass(SearchViewModel.class);
        String canonicalName = modelClass.getQualifiedName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // A later call with the same key returns the stored instance rather than creating one.
        SearchViewModel viewModel = viewModelProvider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), SearchViewModel.class);

        {
            SearchViewModel createdViewModel = viewModel;

            this.attendanceViewModel = createdViewModel;
            SearchViewModel viewModel2 = this.attendanceViewModel;

            if (viewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("attendanceViewModel");
                throw null;
            }
            // A view model kept across rotation holds the range its list was loaded with.
            if (viewModel2.resultLiveData != null) {
                // This overrides both the constructor dates and the month start chosen from
                // extras.
                this.fromDate = (String) viewModel2.fromDateText.get();
                this.toDate = (String) viewModel2.toDateText.get();
            }
            String from = this.fromDate;
            String to = this.toDate;

            // Writing the dates back makes the bound layout show the range this activity will
            // search.
            viewModel2.fromDateText.set(from);
            viewModel2.toDateText.set(to);

            {
                ListScreenBinding binding = attendanceBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("attendanceBinding");
                    throw null;
                }
                SearchViewModel viewModel3 = attendanceViewModel;
                if (viewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("attendanceViewModel");
                    throw null;
                }
                // The layout reads its texts from this view model through data binding.
                binding.setViewModel(viewModel3);

                ListScreenBinding binding2 = attendanceBinding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("attendanceBinding");
                    throw null;
                }

                // The up arrow enabled below arrives at onOptionsItemSelected as
                // android.R.id.home.
                setSupportActionBar(binding2.toolbar);

                ActionBar supportActionBar = getSupportActionBar();
                if (supportActionBar != null) {
                    supportActionBar.setTitle(getString(StringResourceIds.txt_attendance_report));
                }

                if (supportActionBar != null) {
                    supportActionBar.setDisplayShowHomeEnabled(true);
                }

                if (supportActionBar != null) {
                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                }

                {
                    ListScreenBinding binding3 = attendanceBinding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("attendanceBinding");
                        throw null;
                    }

                    SwipeRefreshLayout layout = binding3.refreshLayout;
                    Intrinsics.checkNotNullExpressionValue(layout, "attendanceSwipeRefreshLayout");
                    swipeRefreshLayout = layout;

                    // A swipe calls onRefresh on this activity.
                    layout.setOnRefreshListener(this);

                    SwipeRefreshLayout swipeRefreshLayout = this.swipeRefreshLayout;
                    if (swipeRefreshLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("attendanceSwipeRefreshLayout");
                        throw null;
                    }
                    // The progress indicator cycles through these four colors.
                    swipeRefreshLayout.setColorSchemeResources(
                            android.R.color.holo_red_dark,
                            android.R.color.holo_green_dark,
                            android.R.color.holo_orange_dark,
                            android.R.color.holo_blue_dark
                    );

                    ListScreenBinding binding4 = attendanceBinding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("attendanceBinding");
                        throw null;
                    }
                    AppCompatTextView textView = binding4.notFoundText;
                    Intrinsics.checkNotNullExpressionValue(textView, "txtAttendanceNotFound");
                    this.txtAttendanceNotFound = textView;

                    {
                        ListScreenBinding binding5 = attendanceBinding;
                        if (binding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("attendanceBinding");
                            throw null;
                        }
                        RecyclerView recyclerView = binding5.recyclerView;
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "attendanceRecyclerView");
                        attendanceRecyclerView = recyclerView;
                        // With no item animator, row inserts and changes are drawn without the
                        // default animations.
                        recyclerView.setItemAnimator(null);
                        RecyclerView recyclerView2 = attendanceRecyclerView;
                        if (recyclerView2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("attendanceRecyclerView");
                            throw null;
                        }
                        recyclerView2.addOnScrollListener(new LoadMoreScrollListener(this, 0));
                        GridLayoutManager gridLayoutManager;
                        // The boolean resource picks two columns when it is true and one
                        // otherwise; the span size lookup then decides how many columns each item
                        // takes.
                        if (getApplicationContext().getResources().getBoolean(BoolRes.isLandscape)) {
                            gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
                        } else {
                            gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
                        }
                        gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this, 0));
                        RecyclerView recyclerView3 = attendanceRecyclerView;
                        if (recyclerView3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("attendanceRecyclerView");
                            throw null;
                        }
                        recyclerView3.setLayoutManager(gridLayoutManager);
                        RecyclerView recyclerView4 = attendanceRecyclerView;
                        if (recyclerView4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("attendanceRecyclerView");
                            throw null;
                        }
                        // False tells the RecyclerView that its size may change with the adapter's
                        // contents.
                        recyclerView4.setHasFixedSize(false);

                        {
                            Intrinsics.checkNotNullExpressionValue(getApplicationContext(), "getApplicationContext(...)");
                            ArrayList attendanceDetails = attendanceDetailsList;
                            Intrinsics.checkNotNullParameter(attendanceDetails, "attendanceDetailsList");

                            AttendanceAdapter adapter = new AttendanceAdapter();

                            // Shares the reference, not a copy: items and attendanceDetailsList
                            // are one list.
                            adapter.items = attendanceDetails;
                            {
                                attendanceAdapter = adapter;

                                RecyclerView recyclerView5 = attendanceRecyclerView;
                                if (recyclerView5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("attendanceRecyclerView");
                                    throw null;
                                }
                                // The adapter is attached before any observer is registered, so a
                                // result delivered to an observer finds it in place.
                                recyclerView5.setAdapter(adapter);

                                SearchViewModel viewModel4 = attendanceViewModel;
                                if (viewModel4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("attendanceViewModel");
                                    throw null;
                                }

                                MutableLiveData stateObs = viewModel4.stateLiveData;
                                // stateLiveData must already exist in the view model, or this
                                // throws NullPointerException.
                                Intrinsics.checkNotNull(stateObs);

                                {
                                    // The three AttendanceEventObserver instances differ only by
                                    // the index passed with this activity: 0 for state, 1 for
                                    // errors, 2 for paging.
                                    AttendanceEventObserver observeState = new AttendanceEventObserver(this, 0);
                                    // Observing with this activity as owner removes each observer
                                    // when it is destroyed, so a recreated activity never adds a
                                    // second live copy.
                                    stateObs.observe(this, new CallbackObserver(0, observeState));

                                    SearchViewModel viewModel5 = attendanceViewModel;
                                    if (viewModel5 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("attendanceViewModel");
                                        throw null;
                                    }
                                    MutableLiveData obsResult = viewModel5.errorMessage;
                                    AttendanceEventObserver observeResult = new AttendanceEventObserver(this, 1);
                                    obsResult.observe(this, new CallbackObserver(0, observeResult));

                                    SearchViewModel viewModel6 = attendanceViewModel;
                                    if (viewModel6 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("attendanceViewModel");
                                        throw null;
                                    }
                                    MutableLiveData obsPage = viewModel6.pageState;
                                    AttendanceEventObserver observePage = new AttendanceEventObserver(this, 2);
                                    obsPage.observe(this, new CallbackObserver(0, observePage));

                                    SearchViewModel viewModel7 = attendanceViewModel;
                                    if (viewModel7 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("attendanceViewModel");
                                        throw null;
                                    }
                                    String listFrom = this.fromDate;
                                    String listTo = this.toDate;

                                    // Load the list only once; later loads go through search()
                                    if (viewModel7.resultLiveData == null) {
                                        // resultLiveData is null only on the view model's first
                                        // use; after recreation the existing LiveData hands its
                                        // latest list to the new observer, so no new request is
                                        // made.
                                        viewModel7.resultLiveData = new MutableLiveData();
                                        viewModel7.search(listFrom, listTo);
                                    }

                                    MutableLiveData obsList = viewModel7.resultLiveData;
                                    // By this point resultLiveData is non-null in both branches,
                                    // so the check cannot fail.
                                    Intrinsics.checkNotNull(obsList);

                                    AttendanceReportObserver observeList = new AttendanceReportObserver(this);
                                    obsList.observe(this, new CallbackObserver(0, observeList));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        boolean handled;

        // The toolbar up arrow runs the same back action as the system back button; every other
        // item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            backPressedCallback.handleOnBackPressed();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }
}
