/*
 * Reacts to each Resource emitted for the attendance report and updates the
 * AttendanceReportActivity it was built with. The status ordinal picks the work: 0 puts rows into
 * the activity's shared attendanceDetailsList and tells the adapter what changed, 1 shows an error
 * dialog with retry and cancel, and 2 drives the swipe-refresh spinner. currentPage decides
 * whether rows replace the list (page 0) or are appended for paging, and isLoadingMore means a
 * trailing loading row must be removed first. Each late-bound view or view model is checked, and
 * an uninitialized-property exception is thrown if it is still null.
 */
package app.landing;

import android.app.Dialog;
import android.content.DialogInterface;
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
 * Kotlin one-argument function object; invoke always returns Unit and ignores a null Resource.
 */
public final class AttendanceReportObserver extends Lambda implements Function1 {

    public final AttendanceReportActivity activity;

    public AttendanceReportObserver(AttendanceReportActivity attendanceReportActivity) {
        // 1 is the arity passed to Lambda.
        super(1);
        this.activity = attendanceReportActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Resource resource = (Resource) obj;
        if (resource != null) {
            // Ordinals follow the declaration order of the status enum, so reordering its
            // constants changes which branch runs.
            int ordinal = resource.getStatus().ordinal();
            AttendanceReportActivity attendanceReportActivity = this.activity;
            if (ordinal == 0) {
                // This is the same list the adapter reads, so every change below is followed by a
                // matching notify call.
                ArrayList attendanceList = attendanceReportActivity.attendanceDetailsList;
                if (attendanceReportActivity.currentPage == 0) {
                    // First page: replace the list contents or show the empty state
                    Collection data = (Collection) resource.getData();
                    // A null or empty first page leaves any old rows in the list untouched but
                    // hides the list view and shows the not-found text.
                    if (data != null && !data.isEmpty()) {
                        View recyclerView = attendanceReportActivity.attendanceRecyclerView;
                        if (recyclerView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("attendanceRecyclerView");
                            throw null;
                        }
                        recyclerView.setVisibility(View.VISIBLE);
                        View notFoundText = attendanceReportActivity.txtAttendanceNotFound;
                        if (notFoundText == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("txtAttendanceNotFound");
                            throw null;
                        }
                        notFoundText.setVisibility(View.GONE);
                        // Clearing before addAll keeps a reload of page 0 from duplicating rows.
                        attendanceList.clear();
                        attendanceList.addAll(data);
                        RecyclerView.Adapter adapter = attendanceReportActivity.attendanceAdapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("attendanceAdapter");
                            throw null;
                        }
                        // The row count may differ from the last load, so the whole list is redrawn.
                        adapter.notifyDataSetChanged();
                    } else {
                        View recyclerView = attendanceReportActivity.attendanceRecyclerView;
                        if (recyclerView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("attendanceRecyclerView");
                            throw null;
                        }
                        recyclerView.setVisibility(View.GONE);
                        View notFoundText = attendanceReportActivity.txtAttendanceNotFound;
                        if (notFoundText == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("txtAttendanceNotFound");
                            throw null;
                        }
                        notFoundText.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Later pages: drop the trailing loading row, then append the new items
                    if (attendanceReportActivity.isLoadingMore) {
                        // Removes only when the list holds at least two entries. With one entry, 1
                        // - 1 = 0 fails the test and nothing is removed.
                        if (attendanceList.size() - 1 > 0) {
                            attendanceList.remove(attendanceList.size() - 1);
                            RecyclerView.Adapter adapter = attendanceReportActivity.attendanceAdapter;
                            if (adapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("attendanceAdapter");
                                throw null;
                            }
                            // After removal, size() equals the index just removed. For example, 21
                            // rows drop to 20, and row 20 is reported as removed.
                            adapter.notifyItemRemoved(attendanceList.size());
                        }
                        SearchViewModel attendanceViewModel = attendanceReportActivity.attendanceViewModel;
                        if (attendanceViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("attendanceViewModel");
                            throw null;
                        }
                        // Runs whether or not a row was removed, and before the new data is
                        // appended.
                        attendanceViewModel.updatePage(attendanceReportActivity.currentPage, false);
                    }
                    // Runs whether or not isLoadingMore was set; a null or empty page adds nothing
                    // and sends no notification.
                    Collection data = (Collection) resource.getData();
                    if (data != null && !data.isEmpty()) {
                        // The size is taken before appending, so the range starts at the first new
                        // row. For example, 20 rows plus 10 new gives 20 and 10.
                        int size = attendanceList.size();
                        attendanceList.addAll(data);
                        RecyclerView.Adapter adapter = attendanceReportActivity.attendanceAdapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("attendanceAdapter");
                            throw null;
                        }
                        adapter.notifyItemRangeInserted(size, attendanceList.size() - size);
                    }
                }
            } else if (ordinal == 1) {
                // A failure without a message shows no dialog.
                String message = resource.getMessage();
                if (message != null) {
                    // The dialog is built once and kept in errorDialog, so later failures show that
                    // same instance with their own message.
                    if (attendanceReportActivity.errorDialog == null) {
                        AlertDialog messageDialog = AppController.createMessageDialog(attendanceReportActivity, message);
                        // Listener type 0 backs retry and type 1 backs cancel.
                        messageDialog.setButton(DialogInterface.BUTTON_POSITIVE, attendanceReportActivity.getString(StringResourceIds.txt_retry), new AttendanceDialogClickListener(attendanceReportActivity, 0));
                        messageDialog.setButton(DialogInterface.BUTTON_NEGATIVE, attendanceReportActivity.getString(StringResourceIds.txt_cancel), new AttendanceDialogClickListener(attendanceReportActivity, 1));
                        attendanceReportActivity.errorDialog = messageDialog;
                    }
                    // The message is set every time, including right after creation, so a reused
                    // dialog never shows an older failure's text.
                    attendanceReportActivity.errorDialog.setMessage(message);
                    Dialog dialog = attendanceReportActivity.errorDialog;
                    Intrinsics.checkNotNull(dialog);
                    dialog.show();
                }
            } else if (ordinal == 2) {
                SwipeRefreshLayout swipeRefreshLayout = attendanceReportActivity.swipeRefreshLayout;
                if (swipeRefreshLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("attendanceSwipeRefreshLayout");
                    throw null;
                }
                // true shows the refresh spinner and false hides it.
                swipeRefreshLayout.setRefreshing(resource.getProgress());
            }
        }
        return Unit.INSTANCE;
    }
}
