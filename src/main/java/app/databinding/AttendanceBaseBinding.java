/*
 * Abstract binding base that holds an AttendanceDetails and six text views handed in by a
 * subclass; it registers no observable fields of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import org.dorverex.ablgeofencing.repository.beans.AttendanceDetails;

import androidx.databinding.ViewDataBinding;

public abstract class AttendanceBaseBinding extends ViewDataBinding
{
    public AttendanceDetails mAttendance;
    public final TextView mCheckInText;
    public final TextView mCheckOutText;
    public final TextView mDurationText;
    public final TextView mLocationText;
    public final TextView mRemarksText;
    public final TextView mStatusText;

    /**
     * Views come in check-in, check-out, duration, location, status, remarks order; a subclass
     * that swaps the last two fills the wrong fields.
     */
    public AttendanceBaseBinding(final View view, final TextView mCheckInText, final TextView mCheckOutText, final TextView mDurationText, final TextView mLocationText, final TextView mStatusText, final TextView mRemarksText) {
        super(null, view, 0);
        this.mCheckInText = mCheckInText;
        this.mCheckOutText = mCheckOutText;
        this.mDurationText = mDurationText;
        this.mLocationText = mLocationText;
        this.mStatusText = mStatusText;
        this.mRemarksText = mRemarksText;
    }
}
