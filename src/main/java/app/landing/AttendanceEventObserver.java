/*
 * Reacts to values from the attendance report's view model streams, with the behaviour picked by
 * the mode fixed at construction. Click events arrive as a pair of a pending flag and a view id.
 * The from-date and to-date rows open a date picker bounded by the other date, and the click
 * stream is then reset. String messages are shown as a toast and then cleared from the view model.
 * Pairs of a page number and a flag are copied onto the activity for paging.
 */
package app.landing;

import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import app.resource.IdRes;
import app.viewmodel.SearchViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.dorverex.ablgeofencing.view.AttendanceReportActivity;
import kotlin.Pair;
import kotlin.Unit;

/**
 * Observes attendance report events; mode 0 takes clicks, 1 takes messages, any other mode takes
 * page number and loading-more flag pairs.
 */
public final class AttendanceEventObserver extends Lambda implements Function1 {
    public final int mode;
    public final AttendanceReportActivity activity;

    public AttendanceEventObserver(AttendanceReportActivity attendanceReportActivity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = attendanceReportActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                Pair pair = (Pair) obj;
                // Only a pending click is handled; a value whose first element is false, such as
                // the reset written below, passes through with no effect.
                if ((Boolean) pair.getFirst()) {
                    int intValue = ((Number) pair.getSecond()).intValue();
                    AttendanceReportActivity attendanceReportActivity = this.activity;
                    if (intValue == IdRes.constraintFromDate) {
                        DatePickerFragment datePicker = new DatePickerFragment();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("is_start_date", true);
                        bundle.putString("request_key", "AttendanceReportActivity");
                        // The start date is edited with the current end date passed as its bound;
                        // the end picker below swaps the two dates.
                        bundle.putString("selected_date", attendanceReportActivity.fromDate);
                        bundle.putString("min_max_date", attendanceReportActivity.toDate);
                        datePicker.setArguments(bundle);
                        // Both pickers share the same request key, so is_start_date is the only
                        // argument that tells them apart.
                        datePicker.show(attendanceReportActivity.getSupportFragmentManager(), "DatePicker");
                    } else if (intValue == IdRes.constraintToDate) {
                        DatePickerFragment datePicker = new DatePickerFragment();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("is_start_date", false);
                        bundle.putString("request_key", "AttendanceReportActivity");
                        bundle.putString("selected_date", attendanceReportActivity.toDate);
                        bundle.putString("min_max_date", attendanceReportActivity.fromDate);
                        datePicker.setArguments(bundle);
                        datePicker.show(attendanceReportActivity.getSupportFragmentManager(), "DatePicker");
                    }
                    SearchViewModel searchViewModel = attendanceReportActivity.attendanceViewModel;
                    if (searchViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("attendanceViewModel");
                        throw null;
                    }
                    MutableLiveData clickEvent = searchViewModel.stateLiveData;
                    Intrinsics.checkNotNull(clickEvent);
                    // Resets the click stream to (false, 0) so that a redelivered last value, for
                    // example after a configuration change, does not open a second picker.
                    clickEvent.setValue(new Pair(Boolean.FALSE, 0));
                }
                break;
            }
            case 1: {
                // A null value is the cleared state written below and is skipped.
                String message = (String) obj;
                if (message != null) {
                    AttendanceReportActivity attendanceReportActivity = this.activity;
                    Toast.makeText(attendanceReportActivity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    SearchViewModel searchViewModel = attendanceReportActivity.attendanceViewModel;
                    if (searchViewModel != null) {
                        // Clearing the message stops the same toast from showing again when the
                        // stream redelivers its last value.
                        searchViewModel.errorMessage.setValue(null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("attendanceViewModel");
                        throw null;
                    }
                }
                break;
            }
            default: {
                Pair pair = (Pair) obj;
                // The first value is the page number to store; for example, the pair (3, true)
                // sets currentPage to 3 and isLoadingMore to true.
                int intValue = ((Number) pair.getFirst()).intValue();
                AttendanceReportActivity attendanceReportActivity = this.activity;
                attendanceReportActivity.currentPage = intValue;
                // The second value marks whether a further page is being loaded.
                attendanceReportActivity.isLoadingMore = (Boolean) pair.getSecond();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
