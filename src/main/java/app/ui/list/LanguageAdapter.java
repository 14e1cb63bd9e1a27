/*
 * Adapter for a single-choice language list. The constructor and onBindViewHolder record in
 * selectedPosition the row whose LanguageDetails reports selected. Each bind attaches a fresh
 * LanguageClickListener that moves the check mark, saves the choice and relabels the screen. The
 * listener reads and writes this adapter's list and selectedPosition through the holder's adapter
 * reference, so those fields are shared between the two classes.
 */
package app.ui.list;

import app.databinding.LanguageItemBinding;
import app.attendance.LanguageListener;
import app.resource.LayoutRes;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.dorverex.ablgeofencing.repository.beans.LanguageDetails;

/**
 * Single-choice list; selectedPosition tracks the checked row, RecyclerView.NO_POSITION when none.
 */
public final class LanguageAdapter extends RecyclerView.Adapter {
    /**
     * Rows are read by position, and the click listener changes their selected flags in place on
     * this same list object.
     */
    public final ArrayList languageList;
    public final LanguageListener listener;
    public int selectedPosition;

    public LanguageAdapter(ArrayList languageList, LanguageListener listener) {
        Intrinsics.checkNotNullParameter(languageList, "languageList");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.languageList = languageList;
        this.listener = listener;
        this.selectedPosition = RecyclerView.NO_POSITION;
        // The preselected row counts from the start, whether it has been bound or not.
        for (int i = 0; i < languageList.size(); i++) {
            if (((LanguageDetails) languageList.get(i)).isSelected()) {
                // If several entries are flagged, the last one wins: with rows 1 and 3 selected,
                // selectedPosition ends at 3.
                this.selectedPosition = i;
            }
        }
    }

    @Override
    public final int getItemCount() {
        return languageList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object obj = languageList.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        LanguageDetails languageDetails = (LanguageDetails) obj;
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
        LanguageItemBinding languageItemBinding = languageViewHolder.binding;
        // Flush pending bindings before binding the new item
        if (languageItemBinding.hasPendingBindings()) {
            // Applies any bindings still queued for this recycled holder before the new item is
            // set.
            languageItemBinding.executePendingBindings();
        }
        LanguageListener languageListener = this.listener;
        Intrinsics.checkNotNullParameter(languageListener, "listener");
        LanguageAdapter owner = languageViewHolder.adapter;
        if (languageDetails.isSelected()) {
            // The click listener only flips flags and notifies, so this is where a newly checked
            // row's position reaches selectedPosition, once the row is rebound.
            owner.selectedPosition = languageViewHolder.getBindingAdapterPosition();
        }
        languageItemBinding.setItem(languageDetails);
        // A new listener per bind captures the current item, so a recycled holder never acts on an
        // earlier row's details.
        LanguageClickListener listener = new LanguageClickListener(owner, languageViewHolder, languageListener, languageDetails);
        languageItemBinding.rootLayout.setOnClickListener(listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, LayoutRes.row_language, parent, false);

        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new LanguageViewHolder(this, (LanguageItemBinding) binding);
    }
}
