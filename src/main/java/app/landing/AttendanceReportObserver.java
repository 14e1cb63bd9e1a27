package app.landing;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Collection;

import app.resource.StringResourceIds;
import app.viewmodel.SearchViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.dorverex.ablgeofencing.common.AppController;
import org.dorverex.ablgeofencing.repository.beans.Resource;
import org.dorverex.ablgeofencing.view.AttendanceReportActivity;

/**
 * Applies each Resource for the attendance report to the screen: list rows, empty state, error
 * dialog and refresh spinner.
 */
public final class AttendanceReportObserver extends Lambda implements Function1 {

    public final AttendanceReportActivity activity;

    public AttendanceReportObserver(AttendanceReportActivity attendanceReportActivity) {
        super(1);
        this.activity = attendanceReportActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null Resource is ignored, and the call still returns Unit.
        Resource resource = (Resource) obj;
        if (resource != null) {
            // The branches follow the declaration order of the status enum, so reordering its
            // constants changes which branch runs.
            int iOrdinal = resource.getStatus().ordinal();
            AttendanceReportActivity attendanceReportActivity = this.activity;
            // On page 0, ordinal 0 fills the list. A null or empty payload on page 0 shows the
            // not-found text instead.
            if (iOrdinal == 0) {
                ArrayList attendanceList = attendanceReportActivity.attendanceDetailsList;
                if (attendanceReportActivity.currentPage == 0) {
                    // First page: replace the list contents or show the empty state
                    Collection data = (Collection) resource.getData();
                    if (data != null && !data.isEmpty()) {
                        View view = attendanceReportActivity.attendanceRecyclerView;
                        if (view == null) {
                            // This call always throws, so the throw below it is never reached. The
                            // same holds for every such check in this file.
                            Intrinsics.throwUninitializedPropertyAccessException("attendanceRecyclerView");
                            throw null;
                        }
                        view.setVisibility(0);
                        View view2 = attendanceReportActivity.txtAttendanceNotFound;
                        if (view2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("txtAttendanceNotFound");
                            throw null;
                        }
                        view2.setVisibility(8);
                        // Clearing before adding stops a reload of page 0 from stacking onto older
                        // rows.
                        attendanceList.clear();
                        attendanceList.addAll((Collection) resource.getData());
                        RecyclerView.Adapter adapter = attendanceReportActivity.attendanceAdapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("attendanceAdapter");
                            throw null;
                        }
                        // The row count may differ from the last load, so the whole list is redrawn.
                        adapter.notifyDataSetChanged();
                    } else {
                        View view = attendanceReportActivity.attendanceRecyclerView;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("attendanceRecyclerView");
                            throw null;
                        }
                        view.setVisibility(8);
                        View view2 = attendanceReportActivity.txtAttendanceNotFound;
                        if (view2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("txtAttendanceNotFound");
                            throw null;
                        }
                        view2.setVisibility(0);
                    }
                } else {
                    // Later pages: drop the trailing loading row, then append the new items
                    if (attendanceReportActivity.isLoadingMore) {
                        // The trailing row is removed only when at least two rows exist. With five
                        // rows, index 4 goes; with one row, nothing is removed.
                        if (attendanceList.size() - 1 > 0) {
                            attendanceList.remove(attendanceList.size() - 1);
                            RecyclerView.Adapter adapter = attendanceReportActivity.attendanceAdapter;
                            if (adapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("attendanceAdapter");
                                throw null;
                            }
                            adapter.notifyItemRemoved(attendanceList.size());
                        }
                        SearchViewModel attendanceViewModel = attendanceReportActivity.attendanceViewModel;
                        if (attendanceViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("attendanceViewModel");
                            throw null;
                        }
                        // Runs whenever isLoadingMore is set, even when no row was removed.
                        attendanceViewModel.updatePage(attendanceReportActivity.currentPage, false);
                    }
                    // On later pages, a null or empty payload appends nothing and leaves the views
                    // as they are.
                    Collection data = (Collection) resource.getData();
                    if (data != null && !data.isEmpty()) {
                        // The size is taken before appending, so the range starts at the first new
                        // row. For example, 20 rows plus 10 new gives 20 and 10.
                        int size = attendanceList.size();
                        attendanceList.addAll((Collection) resource.getData());
                        RecyclerView.Adapter adapter2 = attendanceReportActivity.attendanceAdapter;
                        if (adapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("attendanceAdapter");
                            throw null;
                        }
                        adapter2.notifyItemRangeInserted(size, attendanceList.size() - size);
                    }
                }
            } else if (iOrdinal == 1) {
                // A failure without a message shows nothing.
                String message = resource.getMessage();
                if (message != null) {
                    // The dialog is built once and kept in errorDialog, so later failures show that
                    // same instance with their own message.
                    if (attendanceReportActivity.errorDialog == null) {
                        AlertDialog messageDialog = AppController.createMessageDialog(attendanceReportActivity, message);
                        // -1 and -2 are the positive and negative buttons. Listener type 0 backs
                        // retry and type 1 backs cancel.
                        messageDialog.setButton(-1, attendanceReportActivity.getString(StringResourceIds.txt_retry), new AttendanceDialogClickListener(attendanceReportActivity, 0));
                        messageDialog.setButton(-2, attendanceReportActivity.getString(StringResourceIds.txt_cancel), new AttendanceDialogClickListener(attendanceReportActivity, 1));
                        attendanceReportActivity.errorDialog = messageDialog;
                    }
                    attendanceReportActivity.errorDialog.setMessage(message);
                    Dialog dialog = attendanceReportActivity.errorDialog;
                    Intrinsics.checkNotNull(dialog);
                    dialog.show();
                }
            } else if (iOrdinal == 2) {
                // Ordinal 2 copies the progress flag onto the spinner. Any other ordinal changes
                // nothing.
                SwipeRefreshLayout swipeRefreshLayout = attendanceReportActivity.swipeRefreshLayout;
                if (swipeRefreshLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("attendanceSwipeRefreshLayout");
                    throw null;
                }
                swipeRefreshLayout.setRefreshing(resource.getProgress());
            }
        }
        return Unit.INSTANCE;
    }
}
