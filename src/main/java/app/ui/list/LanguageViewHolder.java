/*
 * Holder for a language row that keeps its data binding and the owning adapter, which the click
 * listener uses to reach the list and selectedPosition.
 */
package app.ui.list;

import app.databinding.LanguageItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final LanguageAdapter adapter;
    public final LanguageItemBinding binding;

    public LanguageViewHolder(LanguageAdapter languageAdapter, LanguageItemBinding languageItemBinding) {
        super(languageItemBinding.getRoot());
        this.adapter = languageAdapter;
        this.binding = languageItemBinding;
    }
}
