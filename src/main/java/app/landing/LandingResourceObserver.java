/*
 * Applies each dashboard result posted to the landing screen, branching on the ordinal of the
 * result's status. Ordinal 0 binds the dashboard details to the view model, 1 posts the result's
 * message as an error, and 2 drives the swipe-to-refresh spinner. Any other ordinal, or a null
 * result, does nothing.
 */
package app.landing;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.dorverex.ablgeofencing.repository.beans.DashboardDetails;
import org.dorverex.ablgeofencing.repository.beans.Resource;
import org.dorverex.ablgeofencing.view.LandingActivity;

import app.viewmodel.DashboardViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles dashboard results for {@link LandingActivity}, dispatched on the status ordinal.
 */
public final class LandingResourceObserver extends Lambda implements Function1 {
    public final LandingActivity activity;

    public LandingResourceObserver(LandingActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object payload) {
        Resource resource = (Resource) payload;
        if (resource != null) {
            // The branches rely on the declaration order of Resource.Status, not on its names, so
            // reordering the enum would change which branch runs.
            int ordinal = resource.getStatus().ordinal();
            LandingActivity activity = this.activity;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        SwipeRefreshLayout swipeRefreshLayout = activity.attendanceSwipeRefreshLayout;
                        if (swipeRefreshLayout == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("attendanceSwipeRefreshLayout");
                            throw null;
                        }
                        // A refresh already in progress is always ended. Otherwise the spinner
                        // follows the result's progress flag, so true starts it and false leaves
                        // it off.
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        } else {
                            swipeRefreshLayout.setRefreshing(resource.getProgress());
                        }
                    }
                } else {
                    DashboardViewModel dashboardViewModel = activity.landingViewModel;
                    if (dashboardViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("landingViewModel");
                        throw null;
                    }
                    // The message may be null; it is passed to showError unchanged.
                    dashboardViewModel.showError(resource.getMessage());
                }
            } else {
                DashboardDetails data = (DashboardDetails) resource.getData();
                // A result without details leaves the current dashboard as it is.
                if (data != null) {
                    DashboardViewModel dashboardViewModel = activity.landingViewModel;
                    if (dashboardViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("landingViewModel");
                        throw null;
                    }
                    dashboardViewModel.bindDashboard(data);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
