/*
 * Pushes one AttendanceDetails record into six text views of a list item. setItem stores the
 * record through setVariable and sets dirty bit 1, while invalidateAll replaces the flags with bit
 * 2. executeBindings later takes and clears the flags under the object lock. If either bit is set,
 * it writes the date, the check-in and check-out location and time, and the duration. A null
 * record leaves every text as null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resource.IdRes;

import org.dorverex.ablgeofencing.repository.beans.AttendanceDetails;

public final class AttendanceItemBinding extends ItemBindingBase {
    /**
     * Filled once in the static block, pairing six layout ids with binding slots 7 to 12.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(IdRes.constraintTop, 7);
        viewIdMap.put(IdRes.constraintDuration, 8);
        viewIdMap.put(IdRes.constraintCheckIn, 9);
        viewIdMap.put(IdRes.txtCheckIn, 10);
        viewIdMap.put(IdRes.constraintCheckOut, 11);
        viewIdMap.put(IdRes.txtCheckOut, 12);
    }

    @Override
    public void executeBindings() {
        long flags;
        String checkInLocation;
        String checkOutLocation;
        String checkOutTime;
        String checkInTime;
        String attendanceDate;
        String duration;
        // Flags are read and reset together under the lock, so a bit that setVariable sets on
        // another thread lands either in this pass or in the next one.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AttendanceDetails attendanceDetails = this.attendanceDetails;
        // Mask 3 covers bit 1 from setVariable and bit 2 from invalidateAll. With a null record
        // all six values stay null, so the views are cleared.
        if ((flags & 3) == 0 || attendanceDetails == null) {
            checkInLocation = null;
            checkOutLocation = null;
            checkOutTime = null;
            checkInTime = null;
            attendanceDate = null;
            duration = null;
        } else {
            checkInLocation = attendanceDetails.getCheckInLocation();
            checkOutLocation = attendanceDetails.getCheckOutLocation();
            checkOutTime = attendanceDetails.getCheckOutTime();
            checkInTime = attendanceDetails.getCheckInTime();
            attendanceDate = attendanceDetails.getAttendanceDate();
            duration = attendanceDetails.getDuration();
        }
        if ((flags & 3) != 0) {
            TextViewBindingAdapter.setText(dateText, attendanceDate);
            TextViewBindingAdapter.setText(checkInLocationText, checkInLocation);
            TextViewBindingAdapter.setText(checkInTimeText, checkInTime);
            TextViewBindingAdapter.setText(checkOutLocationText, checkOutLocation);
            TextViewBindingAdapter.setText(checkOutTimeText, checkOutTime);
            TextViewBindingAdapter.setText(durationText, duration);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int fieldIndex, Object observable, int changeId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 3 is accepted; any other id returns false and leaves the record and the
        // flags untouched.
        if (variableId != 3) {
            return false;
        }
        this.attendanceDetails = (AttendanceDetails) variable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        requestRebind();
        return true;
    }

    @Override
    public void setItem(AttendanceDetails item) {
        setVariable(3, item);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    public AttendanceItemBinding(View view, TextView dateText, TextView checkInLocationText, TextView checkInTimeText, TextView checkOutLocationText, TextView checkOutTimeText, TextView durationText) {
        super(view, dateText, checkInLocationText, checkInTimeText, checkOutLocationText, checkOutTimeText, durationText);
    }
}
