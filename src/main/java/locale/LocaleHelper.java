package locale;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Applies a language code the way LocalizedActivity does when an activity attaches.
 */
public final class LocaleHelper {

    private LocaleHelper() {
    }

    // Sets the default locale and returns a context whose resources use it
    public static Context applyLocale(Context context, String languageCode) {
        Locale locale = new Locale(languageCode);
        // Also changes the process-wide default locale, not just the returned context.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        // The layout direction follows the language, right-to-left for such locales.
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }
}
