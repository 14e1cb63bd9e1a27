package app.databinding;

import android.view.View;
import android.widget.TextView;

import org.dorverex.ablgeofencing.repository.beans.AttendanceDetails;

/**
 * Base of the attendance report row binding: the six text views of one record and the record
 * they show. In constructor order: firstText is txtAttendanceDate, secondText txtCheckInProject,
 * thirdText txtCheckInTime, fourthText txtCheckOutProject, fifthText txtCheckOutTime and sixthText
 * txtWorkDuration.
 */
public abstract class ItemBindingBase extends BindingBase {
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView sixthText;
    public AttendanceDetails attendanceDetails;

    public ItemBindingBase(View view, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText) {
        super(null, view, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
    }

    public abstract void setItem(AttendanceDetails item);
}
