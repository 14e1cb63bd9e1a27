/*
 * Handles a tap on a language row. It clears the previously selected entry, marks the tapped one
 * and notifies both rows so they rebind. The listener must be a LanguageSelectionActivity, which
 * supplies the application context. The tap then stores the language code and name in the retained
 * session preferences, applies the locale, and sets the activity's title and continue button from
 * a context localized with the stored code.
 */
package app.ui.list;

import app.resource.StringResourceIds;

import app.attendance.LanguageListener;
import app.attendance.SessionPrefs;

import locale.LocaleHelper;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import org.dorverex.ablgeofencing.repository.beans.LanguageDetails;
import org.dorverex.ablgeofencing.view.LanguageSelectionActivity;

public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageAdapter adapter;
    public final LanguageViewHolder holder;
    public final LanguageListener listener;
    public final LanguageDetails languageDetails;

    public LanguageClickListener(LanguageAdapter adapter, LanguageViewHolder holder, LanguageListener listener, LanguageDetails languageDetails) {
        this.adapter = adapter;
        this.holder = holder;
        this.listener = listener;
        this.languageDetails = languageDetails;
    }

    @Override
    public final void onClick(View view) {
        LanguageAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        LanguageViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "this$1");
        LanguageListener listener = this.listener;
        Intrinsics.checkNotNullParameter(listener, "$listener");
        LanguageDetails languageDetails = this.languageDetails;
        Intrinsics.checkNotNullParameter(languageDetails, "$languageDetails");
        // NO_POSITION means nothing is selected yet, so there is no previous row to clear.
        if (adapter.selectedPosition > RecyclerView.NO_POSITION) {
            ((LanguageDetails) adapter.languageList.get(adapter.selectedPosition)).setSelected(false);
            adapter.notifyItemRangeChanged(adapter.selectedPosition, 1);
        }
        ((LanguageDetails) adapter.languageList.get(holder.getBindingAdapterPosition())).setSelected(true);
        // selectedPosition is left unchanged here: with it at 2 and a tap on row 5, rows 2 and 5
        // are each notified, and the rebind of row 5 in onBindViewHolder moves selectedPosition to
        // 5.
        adapter.notifyItemRangeChanged(holder.getBindingAdapterPosition(), 1);
        // Throws ClassCastException unless the listener given to the adapter is the language
        // selection activity.
        LanguageSelectionActivity activity = (LanguageSelectionActivity) listener;
        Context applicationContext = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // Code and name must be non-null before they are stored.
        String code = languageDetails.getCode();
        String name = languageDetails.getName();
        Intrinsics.checkNotNullParameter(code, "languageCode");
        Intrinsics.checkNotNullParameter(name, "language");
        SessionPrefs.getRetainedSessionPrefs().edit().putString("language_code", code).apply();
        SessionPrefs.getRetainedSessionPrefs().edit().putString("selected_language", name).apply();
        // The locale is applied twice: first with the tapped code, then with
        // SessionPrefs.getLanguageCode(), whose returned context supplies the label strings.
        LocaleHelper.applyLocale(applicationContext, code);
        Context appContext = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
        // Refresh the visible texts in the newly chosen language
        Context localizedContext = LocaleHelper.applyLocale(appContext, SessionPrefs.getLanguageCode());
        TextView txtSelectLanguage = activity.languageTitle;
        // The activity's title and button must be set up before any tap, or an
        // uninitialized-property exception is thrown.
        if (txtSelectLanguage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtSelectLanguage");
            throw null;
        }
        txtSelectLanguage.setText(localizedContext.getString(StringResourceIds.txt_select_language));
        TextView btnContinue = activity.continueButton;
        if (btnContinue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnContinue");
            throw null;
        }
        btnContinue.setText(localizedContext.getString(StringResourceIds.btn_continue));
    }
}
