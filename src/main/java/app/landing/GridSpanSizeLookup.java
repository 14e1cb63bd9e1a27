/*
 * Tells a two-column grid how many columns each list item takes. The mode decides which host
 * activity it serves: mode 0 reads the attendance report's adapter, and any other mode treats the
 * host as the language selection screen.
 */
package app.landing;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.list.AttendanceAdapter;
import app.resource.BoolRes;
import kotlin.jvm.internal.Intrinsics;
import org.dorverex.ablgeofencing.view.AttendanceReportActivity;
import org.dorverex.ablgeofencing.view.LanguageSelectionActivity;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    /**
     * A value of 0 casts the host to the attendance report activity and any other value casts it
     * to the language selection activity, so a host of the wrong type throws ClassCastException.
     */
    public final int mode;
    public final LocalizedActivity host;

    public GridSpanSizeLookup(LocalizedActivity host, int mode) {
        super();
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final int getSpanSize(int position) {
        switch (this.mode) {
            case 0: {
                AttendanceReportActivity attendanceReportActivity = (AttendanceReportActivity) host;
                if (attendanceReportActivity.getResources().getBoolean(BoolRes.isLandscape)) {
                    AttendanceAdapter attendanceAdapter = attendanceReportActivity.attendanceAdapter;
                    if (attendanceAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("attendanceAdapter");
                        throw null;
                    }
                    // In landscape an item of view type 0, the progress row shown while the next
                    // page loads, fills both columns.
                    if (attendanceAdapter.getItemViewType(position) == 0) {
                        return 2;
                    }
                }
                // In portrait, and for ordinary rows in landscape, an item takes a single column.
                return 1;
            }
            default: {
                LanguageSelectionActivity languageSelectionActivity = (LanguageSelectionActivity) host;
                if (!languageSelectionActivity.getResources().getBoolean(BoolRes.isLandscape)) {
                    return 1;
                }
                if (languageSelectionActivity.languageAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("languageAdapter");
                    throw null;
                }
                // In landscape every language item spans 2 columns; the adapter is only checked
                // for being set before the method returns.
                return 2;
            }
        }
    }
}
