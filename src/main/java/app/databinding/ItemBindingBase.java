/*
 * Abstract holder that the concrete row binding extends. The constructor stores the six text views
 * once, as final fields, while attendanceDetails stays open to later assignment.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import org.dorverex.ablgeofencing.repository.beans.AttendanceDetails;

/**
 * Base of the attendance report row binding: the six text views of one record and the record
 * they show.
 */
public abstract class ItemBindingBase extends BindingBase {
    public final TextView dateText;
    public final TextView checkInLocationText;
    public final TextView checkInTimeText;
    public final TextView checkOutLocationText;
    public final TextView checkOutTimeText;
    public final TextView durationText;
    /**
     * The constructor does not set this field, so it is null until something assigns it.
     */
    public AttendanceDetails attendanceDetails;

    public ItemBindingBase(View view, TextView dateText, TextView checkInLocationText, TextView checkInTimeText, TextView checkOutLocationText, TextView checkOutTimeText, TextView durationText) {
        super(null, view, 0);
        this.dateText = dateText;
        this.checkInLocationText = checkInLocationText;
        this.checkInTimeText = checkInTimeText;
        this.checkOutLocationText = checkOutLocationText;
        this.checkOutTimeText = checkOutTimeText;
        this.durationText = durationText;
    }

    /**
     * Abstract, so each subclass decides how the record reaches attendanceDetails and the six
     * views.
     */
    public abstract void setItem(AttendanceDetails item);
}
