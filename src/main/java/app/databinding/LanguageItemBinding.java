/*
 * Shows one LanguageDetails as a name text and a radio button. setItem hands the record to
 * setVariable under id 8, which stores it, sets dirty bit 1 and requests a rebind. executeBindings
 * then clears the flags under the lock. For bit 1 or bit 2 it copies the name and selected state,
 * using null and false when the record is null.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.dorverex.ablgeofencing.repository.beans.LanguageDetails;

public final class LanguageItemBinding extends BindingBase {
    public long dirtyFlags;
    public LanguageDetails languageDetails;
    public final RadioButton radioButton;
    public final ConstraintLayout rootLayout;
    public final TextView nameText;

    public LanguageItemBinding(View view, ConstraintLayout rootLayout, RadioButton radioButton, TextView nameText) {
        // Zero observable slots, matching onFieldChange, which always returns false. The
        // constructor sets no dirty bit, so nothing binds until setItem or invalidateAll runs.
        super(null, view, 0);
        this.rootLayout = rootLayout;
        this.radioButton = radioButton;
        this.nameText = nameText;
    }

    @Override
    public void executeBindings() {
        long flags;
        String name;
        boolean selected;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LanguageDetails languageDetails = this.languageDetails;
        if ((flags & 3) == 0 || languageDetails == null) {
            name = null;
            selected = false;
        } else {
            name = languageDetails.getName();
            selected = languageDetails.isSelected();
        }
        if ((flags & 3) != 0) {
            RadioButton radioButton = this.radioButton;
            // setChecked is called only when the state differs, so a bind with an unchanged
            // selection leaves the button alone.
            if (radioButton.isChecked() != selected) {
                radioButton.setChecked(selected);
            }
            TextViewBindingAdapter.setText(this.nameText, name);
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
        // Any id other than 8 returns false and stores nothing.
        if (variableId != 8) {
            return false;
        }
        this.languageDetails = (LanguageDetails) variable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        requestRebind();
        return true;
    }

    public void setItem(LanguageDetails item) {
        setVariable(8, item);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
