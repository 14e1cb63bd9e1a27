package app.ui.list;

import app.databinding.LanguageItemBinding;

import androidx.recyclerview.widget.a0_2;

public final class LanguageViewHolder extends a0_2 {
    public final LanguageAdapter adapter;
    public final LanguageItemBinding binding;

    public LanguageViewHolder(LanguageAdapter languageAdapter, LanguageItemBinding languageItemBinding) {
        super(languageItemBinding.root);
        this.adapter = languageAdapter;
        this.binding = languageItemBinding;
    }
}
