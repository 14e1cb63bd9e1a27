package app.ui.list;

import app.databinding.ItemBindingBase;

import androidx.recyclerview.widget.a0_2;

import jvm.Intrinsics;

public final class AttendanceViewHolder extends a0_2 {
    public final ItemBindingBase binding;

    /**
     * The root view is read before the null check, so a null binding fails with a
     * NullPointerException there.
     */
    public AttendanceViewHolder(ItemBindingBase itemBindingBase) {
        super(itemBindingBase.root);
        Intrinsics.checkNotNull(itemBindingBase);
        this.binding = itemBindingBase;
    }
}
