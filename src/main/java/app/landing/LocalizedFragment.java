/*
 * Dialog-fragment base that, on attach, builds a context configured for the language code in
 * SessionPrefs and passes it to DialogFragment.onAttach in place of the one it received. Like
 * LocalizedActivity, it also sets the process default locale.
 */
package app.landing;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.fragment.app.DialogFragment;

import java.util.Locale;

import app.attendance.SessionPrefs;
import kotlin.jvm.internal.Intrinsics;

public class LocalizedFragment extends DialogFragment {
    // Applies the saved app language to the context handed to the dialog
    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String languageCode = SessionPrefs.getLanguageCode();
        Locale locale = new Locale(languageCode);
        // The default locale changes on every attach, for the whole process and not only this
        // fragment.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        Context localizedContext = context.createConfigurationContext(configuration);
        Intrinsics.checkNotNullExpressionValue(localizedContext, "createConfigurationContext(...)");
        // The superclass receives the configured context, not the original one.
        super.onAttach(localizedContext);
    }
}
