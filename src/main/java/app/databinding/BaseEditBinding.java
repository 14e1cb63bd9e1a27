/*
 * Holds the nine input views of an edit form (two image buttons, a checkbox, four text inputs and
 * two spinners) so that a subclass can bind them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

public abstract class BaseEditBinding extends BindingBase {
    public final MaterialCheckBox restrictedCheckBox;
    public final TextInputEditText subjectInput;
    public final TextInputEditText startInput;
    public final ImageButton captureImageButton;
    public final AppCompatSpinner leaveTypeSpinner;
    public final ImageButton removeFileButton;
    public final AppCompatSpinner noLeaveSpinner;
    public final TextInputEditText endInput;
    public final TextInputEditText descriptionInput;

    /**
     * The views arrive already found; EditFormBinding takes them from fixed slots of its
     * mapBindings array.
     */
    public BaseEditBinding(View view, ImageButton captureImageButton, ImageButton removeFileButton, MaterialCheckBox restrictedCheckBox, TextInputEditText descriptionInput, TextInputEditText endInput, TextInputEditText startInput, TextInputEditText subjectInput, AppCompatSpinner leaveTypeSpinner, AppCompatSpinner noLeaveSpinner) {
        // The 6 matches the six observable slots, 0 to 5, that EditFormBinding's onFieldChange
        // dispatches to its change handlers.
        super(null, view, 6);
        this.captureImageButton = captureImageButton;
        this.removeFileButton = removeFileButton;
        this.restrictedCheckBox = restrictedCheckBox;
        this.descriptionInput = descriptionInput;
        this.endInput = endInput;
        this.startInput = startInput;
        this.subjectInput = subjectInput;
        this.leaveTypeSpinner = leaveTypeSpinner;
        this.noLeaveSpinner = noLeaveSpinner;
    }
}
