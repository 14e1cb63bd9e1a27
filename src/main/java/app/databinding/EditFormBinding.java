package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.bitmap.BitmapDescriptorImpl;

import app.form.FormTextListener;

import app.input.InputTextListener;

import app.resource.IdRes;

import app.result.SynchronousResult;

import app.util.ViewUtils;

/**
 * Each observable field owns one dirty bit (1, 2, 4, 8, 16, 32); 64 and 128 rebind everything, and
 * 128 alone also installs text listeners.
 */
public final class EditFormBinding extends BaseEditBinding {
    public static final SparseIntArray viewIdMap;
    public final BitmapDescriptorImpl subjectListener = new BitmapDescriptorImpl(this, 8);
    public final FormTextListener startListener = new FormTextListener(this, 6);
    public final InputTextListener endListener = new InputTextListener(this, 10);
    public final SynchronousResult descriptionListener = new SynchronousResult(this, 8);
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(IdRes.appBarLayout, 10);
        viewIdMap.put(IdRes.toolbar, 11);
        viewIdMap.put(IdRes.scrollbarLayout, 12);
        viewIdMap.put(IdRes.topConstraintLayout, 13);
        viewIdMap.put(IdRes.subjectInputLayout, 14);
        viewIdMap.put(IdRes.startInputLayout, 15);
        viewIdMap.put(IdRes.endInputLayout, 16);
        viewIdMap.put(IdRes.descriptionInputLayout, 17);
        viewIdMap.put(IdRes.constraintMediaFiles, 18);
        viewIdMap.put(IdRes.imgViewPhoto, 19);
    }

    public EditFormBinding(View view) {
        // Twenty binding slots: 0 to 9 for bound views, 10 to 19 for the static views mapped
        // below.
        this(view, Y.l_2.i(view, 20, viewIdMap));
    }

    private EditFormBinding(View view, Object[] bindings) {
        super(view, (ImageButton) bindings[8], (ImageButton) bindings[9], (MaterialCheckBox) bindings[5], (TextInputEditText) bindings[7], (TextInputEditText) bindings[4], (TextInputEditText) bindings[3], (TextInputEditText) bindings[1], (AppCompatSpinner) bindings[2], (AppCompatSpinner) bindings[6]);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[10];
        ConstraintLayout mediaFilesLayout = (ConstraintLayout) bindings[18];
        TextInputLayout descriptionInputLayout = (TextInputLayout) bindings[17];
        TextInputLayout endInputLayout = (TextInputLayout) bindings[16];
        ImageView photoView = (ImageView) bindings[19];
        ScrollView scrollView = (ScrollView) bindings[12];
        TextInputLayout startInputLayout = (TextInputLayout) bindings[15];
        TextInputLayout subjectInputLayout = (TextInputLayout) bindings[14];
        Toolbar toolbar = (Toolbar) bindings[11];
        ConstraintLayout topLayout = (ConstraintLayout) bindings[13];
        this.dirtyFlags = -1L;
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.checkBox.setTag(null);
        this.subjectInput.setTag(null);
        this.startInput.setTag(null);
        this.endInput.setTag(null);
        this.descriptionInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.firstSpinner.setTag(null);
        this.secondSpinner.setTag(null);
        r(view);
        synchronized (this) {
            // Replaces the all-set value with only bit 128, so the first pass does the one-time
            // setup plus every update.
            this.dirtyFlags = 128L;
        }
        p();
    }

    private boolean onChangeObservableDescription(Y.f field, int changeId) {
        // Only change id 0, a value change, marks the field dirty; other ids are refused.
        if (changeId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeObservableEnd(Y.f field, int changeId) {
        if (changeId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeObservableError(Y.f field, int changeId) {
        if (changeId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeObservableSelectedEmail(Y.f field, int changeId) {
        if (changeId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeObservableStart(Y.f field, int changeId) {
        if (changeId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeObservableSubID(Y.f field, int changeId) {
        if (changeId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override // Y.l_2
    public void e() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Each mask is one field bit plus 64 and 128, e.g. 193 = 1 + 64 + 128 for the first field.
        if ((255 & flags) != 0) {
            // Re-registers each observable field slot; they stay empty here.
            if ((flags & 193) != 0) {
                u(0, null);
            }
            if ((flags & 194) != 0) {
                u(1, null);
            }
            if ((flags & 196) != 0) {
                u(2, null);
            }
            if ((flags & 200) != 0) {
                u(3, null);
            }
            if ((flags & 208) != 0) {
                u(4, null);
            }
            if ((flags & 224) != 0) {
                u(5, null);
            }
        }
        // Click, check and spinner listeners are only reset on a full rebind, never on a single
        // field change.
        if ((flags & 192) != 0) {
            this.firstButton.setOnClickListener(null);
            this.secondButton.setOnClickListener(null);
            this.checkBox.setOnClickListener(null);
            this.checkBox.setOnCheckedChangeListener(null);
            this.startInput.setOnClickListener(null);
            this.endInput.setOnClickListener(null);
            this.firstSpinner.setOnItemSelectedListener(null);
            this.secondSpinner.setOnItemSelectedListener(null);
        }
        if ((flags & 200) != 0) {
            x2.a_2.u(this.subjectInput, null);
        }
        // Bit 128 is only set by the constructor: one-time listener setup.
        if ((128 & flags) != 0) {
            ViewUtils.a(this.subjectInput);
            x2.a_2.v(this.subjectInput, null, this.subjectListener);
            x2.a_2.v(this.startInput, null, this.startListener);
            x2.a_2.v(this.endInput, null, this.endListener);
            ViewUtils.a(this.descriptionInput);
            x2.a_2.v(this.descriptionInput, null, this.descriptionListener);
        }
        if ((flags & 194) != 0) {
            x2.a_2.u(this.startInput, null);
        }
        if ((208 & flags) != 0) {
            x2.a_2.u(this.endInput, null);
        }
        if ((224 & flags) != 0) {
            x2.a_2.u(this.descriptionInput, null);
        }
        if ((flags & 193) != 0) {
            this.firstSpinner.setAdapter(null);
        }
        if ((flags & 196) != 0) {
            this.secondSpinner.setAdapter(null);
        }
    }

    @Override // Y.l_2
    public boolean f() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // Y.l_2
    public boolean n(int fieldIndex, int changeId, Y.a_2 observable) {
        // Field index maps to a dirty bit: 0 to 1, 1 to 2, 2 to 4, 3 to 8, 4 to 16, 5 to 32.
        if (fieldIndex == 0) {
            return onChangeObservableSelectedEmail((Y.f) observable, changeId);
        }
        if (fieldIndex == 1) {
            return onChangeObservableStart((Y.f) observable, changeId);
        }
        if (fieldIndex == 2) {
            return onChangeObservableSubID((Y.f) observable, changeId);
        }
        if (fieldIndex == 3) {
            return onChangeObservableDescription((Y.f) observable, changeId);
        }
        if (fieldIndex == 4) {
            return onChangeObservableEnd((Y.f) observable, changeId);
        }
        // Unknown indexes are not handled and cause no rebind.
        if (fieldIndex != 5) {
            return false;
        }
        return onChangeObservableError((Y.f) observable, changeId);
    }
}
