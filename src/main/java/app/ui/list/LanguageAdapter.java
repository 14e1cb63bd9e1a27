package app.ui.list;

import app.databinding.LanguageItemBinding;
import app.attendance.LanguageListener;
import app.resource.LayoutRes;

import databind.BindingInflater;
import databind.DataBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.D_2;
import androidx.recyclerview.widget.a0_2;

import java.util.ArrayList;

import jvm.Intrinsics;

import org.dorverex.ablgeofencing.repository.beans.LanguageDetails;

/**
 * Single-choice list; selectedPosition tracks the checked row, -1 when none.
 */
public final class LanguageAdapter extends D_2 {
    public final ArrayList languageList;
    public final LanguageListener listener;
    public int selectedPosition;

    public LanguageAdapter(ArrayList languageList, LanguageListener listener) {
        Intrinsics.checkNotNullParameter(languageList, "languageList");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.languageList = languageList;
        this.listener = listener;
        this.selectedPosition = -1;
    }

    @Override
    public final int a() {
        return languageList.size();
    }

    @Override
    public final void d(a0_2 holder, int i) {
        Object obj = languageList.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        LanguageDetails languageDetails = (LanguageDetails) obj;
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
        boolean executing = languageViewHolder.binding.executingBindings;
        LanguageItemBinding languageItemBinding = languageViewHolder.binding;
        // Flush pending bindings before binding the new item
        if (executing) {
            languageItemBinding.requestRebind();
        } else if (languageItemBinding.hasPendingBindings()) {
            languageItemBinding.executingBindings = true;
            languageItemBinding.executeBindings();
            languageItemBinding.executingBindings = false;
        }
        LanguageListener languageListener = this.listener;
        Intrinsics.checkNotNullParameter(languageListener, "listener");
        LanguageAdapter owner = languageViewHolder.adapter;
        // The selection is recorded only while binding; a selected item that has not been bound
        // yet leaves selectedPosition unchanged.
        if (languageDetails.isSelected()) {
            owner.selectedPosition = languageViewHolder.b();
        }
        LanguageItemBinding itemBinding = languageViewHolder.binding;
        itemBinding.setItem(languageDetails);
        // A fresh listener per bind holds this row's item, so a recycled view never acts on its
        // old item.
        LanguageClickListener listener = new LanguageClickListener(owner, languageViewHolder, languageListener, languageDetails);
        itemBinding.rootLayout.setOnClickListener(listener);
    }

    @Override
    public final a0_2 e(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        DataBinding binding = BindingInflater.inflate(LayoutRes.row_language, inflater, parent);

        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new LanguageViewHolder(this, (LanguageItemBinding) binding);
    }
}
