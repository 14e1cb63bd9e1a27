package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Shared fields for the edit form; six observable fields are tracked, matching field indexes 0 to
 * 5 in subclasses.
 */
public abstract class BaseEditBinding extends BindingBase {
    public final MaterialCheckBox checkBox;
    public final TextInputEditText descriptionInput;
    public final TextInputEditText endInput;
    public final ImageButton firstButton;
    public final AppCompatSpinner firstSpinner;
    public final ImageButton secondButton;
    public final AppCompatSpinner secondSpinner;
    public final TextInputEditText startInput;
    public final TextInputEditText subjectInput;

    public BaseEditBinding(View view, ImageButton firstButton, ImageButton secondButton, MaterialCheckBox checkBox, TextInputEditText subjectInput, TextInputEditText startInput, TextInputEditText endInput, TextInputEditText descriptionInput, AppCompatSpinner firstSpinner, AppCompatSpinner secondSpinner) {
        // The 6 is the observable field count used by the base.
        super(null, view, 6);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.checkBox = checkBox;
        this.subjectInput = subjectInput;
        this.startInput = startInput;
        this.endInput = endInput;
        this.descriptionInput = descriptionInput;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
    }
}
