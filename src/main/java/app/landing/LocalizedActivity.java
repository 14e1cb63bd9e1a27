/*
 * Base activity whose context is built from a locale made from the language code in SessionPrefs.
 * attachBaseContext runs before onCreate, so every subclass's resources, strings and layout
 * direction already follow the saved language. A language change therefore takes effect only for
 * activities created afterwards.
 */
package app.landing;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import app.attendance.SessionPrefs;
import kotlin.jvm.internal.Intrinsics;

public abstract class LocalizedActivity extends AppCompatActivity {
    // Applies the saved app language to the activity's context
    @Override
    public final void attachBaseContext(Context newBase) {
        Intrinsics.checkNotNullParameter(newBase, "newBase");
        String languageCode = SessionPrefs.getLanguageCode();
        Locale locale = new Locale(languageCode);
        // This also changes the process-wide default locale, which affects formatting elsewhere in
        // the app.
        Locale.setDefault(locale);
        Resources resources = newBase.getResources();
        // Copies the current configuration, so only the locale and layout direction differ.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        Context localizedContext = newBase.createConfigurationContext(configuration);
        Intrinsics.checkNotNullExpressionValue(localizedContext, "createConfigurationContext(...)");
        super.attachBaseContext(localizedContext);
    }
}
