/*
 * Binds the edit form's views through a 64-bit dirty-flag word. Each of six observable slots owns
 * the bit 1 << slot: leave type 1, end date 2, no leave 4, description 8, start date 16 and
 * subject 32. onFieldChange sets these bits through the matching handler, and the constructor and
 * invalidateAll set bit 128. executeBindings takes and clears the flags under the lock, then runs
 * each group of work when its mask hits; each mask is the slot bit plus 64 and 128. Every write
 * passes null, so a pass drops the slot's registration and clears its text or spinner adapter, and
 * bit 128 also installs the text watchers.
 */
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

import androidx.databinding.InverseBindingListener;

import androidx.databinding.Observable;

import androidx.databinding.ObservableField;

import app.resource.IdRes;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapters.BindingAdapters;

public final class EditFormBinding extends BaseEditBinding {
    /**
     * Pairs ten layout ids with slots 10 to 19 of the 20-slot array built in the public
     * constructor; slots 0 to 9 hold the views whose tags the constructor clears.
     */
    public static final SparseIntArray viewIdMap;
    // The layout declares no variable, so the typed texts have no fields to go back to.
    public final InverseBindingListener descriptionListener = () -> { };
    public final InverseBindingListener endListener = () -> { };
    public final InverseBindingListener startListener = () -> { };
    public final InverseBindingListener subjectListener = () -> { };
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(IdRes.appBarLayout, 10);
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
        // mapBindings fills a 20-entry array from the view tree, and the private constructor then
        // reads it by fixed index.
        this(view, mapBindings(view, 20, viewIdMap));
    }

    private EditFormBinding(View view, Object[] bindings) {
        // Slot order passed to BaseEditBinding: 8 capture button, 9 remove button, 5 checkbox, 7
        // description, 4 end, 3 start, 1 subject, 2 leave type spinner, 6 no-leave spinner.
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
        // Tags on the mapped views are cleared once the array has been built.
        this.captureImageButton.setTag(null);
        this.removeFileButton.setTag(null);
        this.restrictedCheckBox.setTag(null);
        this.descriptionInput.setTag(null);
        this.endInput.setTag(null);
        this.startInput.setTag(null);
        this.subjectInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.leaveTypeSpinner.setTag(null);
        this.noLeaveSpinner.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Bit 128 alone selects the full first pass. It meets every mask in executeBindings,
            // so all registrations, listeners, texts, adapters and watchers are set up.
            this.dirtyFlags = 128L;
        }
        requestRebind();
    }

    /**
     * Like the five handlers below, this one acts only on change id 0: it ORs this slot's bit into
     * the flags and returns true. Any other id returns false and sets nothing.
     */
    private boolean onChangeObservableDescription(ObservableField field, int changeId) {
        if (changeId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeObservableStartDate(ObservableField field, int changeId) {
        if (changeId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeObservableSubject(ObservableField field, int changeId) {
        if (changeId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeObservableLeaveType(ObservableField field, int changeId) {
        if (changeId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeObservableEndDate(ObservableField field, int changeId) {
        if (changeId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeObservableNoLeave(ObservableField field, int changeId) {
        if (changeId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // 255 spans bits 1 to 128, so any dirty bit enters this block. For example, flags 8
        // (description changed) hits only mask 200 and drops slot 3's registration.
        if ((255 & flags) != 0) {
            if ((flags & 193) != 0) {
                // Passing null to updateRegistration drops whatever observable was held in that
                // slot.
                updateRegistration(0, (Observable) null);
            }
            if ((flags & 194) != 0) {
                updateRegistration(1, (Observable) null);
            }
            if ((flags & 196) != 0) {
                updateRegistration(2, (Observable) null);
            }
            if ((flags & 200) != 0) {
                updateRegistration(3, (Observable) null);
            }
            if ((flags & 208) != 0) {
                updateRegistration(4, (Observable) null);
            }
            if ((flags & 224) != 0) {
                updateRegistration(5, (Observable) null);
            }
        }
        // 192 is bits 64 and 128, so a field change alone never reaches here. Click, checked and
        // item-selected listeners are cleared only on a full pass.
        if ((flags & 192) != 0) {
            this.captureImageButton.setOnClickListener(null);
            this.removeFileButton.setOnClickListener(null);
            this.restrictedCheckBox.setOnClickListener(null);
            this.restrictedCheckBox.setOnCheckedChangeListener(null);
            this.endInput.setOnClickListener(null);
            this.startInput.setOnClickListener(null);
            this.leaveTypeSpinner.setOnItemSelectedListener(null);
            this.noLeaveSpinner.setOnItemSelectedListener(null);
        }
        if ((flags & 200) != 0) {
            TextViewBindingAdapter.setText(this.descriptionInput, null);
        }
        // Bit 128 is only set by the constructor: one-time listener setup.
        if ((128 & flags) != 0) {
            // setupInput runs on description and subject ahead of their watchers, once per full
            // pass rather than on each text change.
            BindingAdapters.setupInput(this.descriptionInput);
            TextViewBindingAdapter.setTextWatcher(this.descriptionInput, null, null, null, this.descriptionListener);
            TextViewBindingAdapter.setTextWatcher(this.endInput, null, null, null, this.endListener);
            TextViewBindingAdapter.setTextWatcher(this.startInput, null, null, null, this.startListener);
            BindingAdapters.setupInput(this.subjectInput);
            TextViewBindingAdapter.setTextWatcher(this.subjectInput, null, null, null, this.subjectListener);
        }
        if ((flags & 194) != 0) {
            // End and start inputs are cleared when their date slot (bit 2 or bit 16) is dirty or
            // when a full pass runs.
            TextViewBindingAdapter.setText(this.endInput, null);
        }
        if ((208 & flags) != 0) {
            TextViewBindingAdapter.setText(this.startInput, null);
        }
        if ((224 & flags) != 0) {
            TextViewBindingAdapter.setText(this.subjectInput, null);
        }
        // Spinner adapters are cleared with the leave-type slot (mask 193 = 128 + 64 + 1) and the
        // no-leave slot (196 = 128 + 64 + 4).
        if ((flags & 193) != 0) {
            this.leaveTypeSpinner.setAdapter(null);
        }
        if ((flags & 196) != 0) {
            this.noLeaveSpinner.setAdapter(null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including 128 before the first executeBindings.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Routes a changed observable by slot index to its handler. Indices outside 0 to 5 return
     * false without touching the flags.
     */
    @Override
    public boolean onFieldChange(int fieldIndex, Object observable, int changeId) {
        if (fieldIndex == 0) {
            return onChangeObservableLeaveType((ObservableField) observable, changeId);
        }
        if (fieldIndex == 1) {
            return onChangeObservableEndDate((ObservableField) observable, changeId);
        }
        if (fieldIndex == 2) {
            return onChangeObservableNoLeave((ObservableField) observable, changeId);
        }
        if (fieldIndex == 3) {
            return onChangeObservableDescription((ObservableField) observable, changeId);
        }
        if (fieldIndex == 4) {
            return onChangeObservableStartDate((ObservableField) observable, changeId);
        }
        if (fieldIndex != 5) {
            return false;
        }
        return onChangeObservableSubject((ObservableField) observable, changeId);
    }

    /**
     * The layout declares no variable, so none is accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses the same value the constructor sets, so invalidating repeats the full first
            // pass.
            this.dirtyFlags = 128L;
        }
        requestRebind();
    }
}
