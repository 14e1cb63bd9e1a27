/*
 * Holder for an attendance row that keeps the data binding, whose root becomes the item view, so
 * the adapter can set each record on it.
 */
package app.ui.list;

import app.databinding.ItemBindingBase;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class AttendanceViewHolder extends RecyclerView.ViewHolder {
    public final ItemBindingBase binding;

    public AttendanceViewHolder(ItemBindingBase itemBindingBase) {
        super(itemBindingBase.getRoot());
        Intrinsics.checkNotNull(itemBindingBase);
        this.binding = itemBindingBase;
    }
}
