/*
 * Handles the two buttons of the attendance report's error dialog. Mode 0 reruns the search over
 * the activity's current from and to dates. Any other mode posts an error resource with no message
 * to the view model's result stream. Both paths then dismiss the dialog, and both throw
 * UninitializedPropertyAccessException if the activity's view model has not been set yet.
 */
package app.landing;

import android.content.DialogInterface;

import androidx.lifecycle.MutableLiveData;

import app.viewmodel.SearchViewModel;
import kotlin.jvm.internal.Intrinsics;
import org.dorverex.ablgeofencing.repository.beans.Resource;
import org.dorverex.ablgeofencing.view.AttendanceReportActivity;

public final class AttendanceDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Fixed at construction; 0 selects the retry branch and every other value selects the cancel
     * branch.
     */
    public final int mode;
    public final AttendanceReportActivity activity;

    public AttendanceDialogClickListener(AttendanceReportActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AttendanceReportActivity attendanceReportActivity = this.activity;
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(attendanceReportActivity, "this$0");
                SearchViewModel searchViewModel = attendanceReportActivity.attendanceViewModel;
                if (searchViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("attendanceViewModel");
                    throw null;
                }
                // Retries with the dates already held on the activity, so the range the user last
                // picked is searched again.
                searchViewModel.search(attendanceReportActivity.fromDate, attendanceReportActivity.toDate);
                dialogInterface.dismiss();
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(attendanceReportActivity, "this$0");
                SearchViewModel searchViewModel = attendanceReportActivity.attendanceViewModel;
                if (searchViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("attendanceViewModel");
                    throw null;
                }
                MutableLiveData resultLiveData = searchViewModel.resultLiveData;
                if (resultLiveData != null) {
                    // Nothing is posted when the view model's result stream is null.
                    resultLiveData.setValue(Resource.Companion.error(null));
                }
                dialogInterface.dismiss();
                break;
            }
        }
    }
}
