/*
 * Checks the first launch: the launcher intent must name SplashActivity, which sends a fresh
 * install to language selection with fromSplash set, and that screen must list one row for each
 * entry of array_languages.
 */
package org.dorverex.ablgeofencing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.dorverex.ablgeofencing.view.LanguageSelectionActivity;
import org.dorverex.ablgeofencing.view.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOnFreshInstallShowsLanguageScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher intent comes from the package manager, so this checks the manifest's
        // launcher entry.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LanguageSelectionActivity.class.getName(), next.getComponent().getClassName());
        // The extra defaults to false, so the check only passes if the splash screen sets it.
        assertTrue(next.getBooleanExtra("fromSplash", false));
        LanguageSelectionActivity languages = Robolectric.buildActivity(LanguageSelectionActivity.class, next).setup().get();
        RecyclerView list = languages.findViewById(R.id.languageRecyclerView);
        // The row count comes from the resource array itself, so adding a language needs no change
        // to this test.
        assertEquals(app.getResources().getStringArray(R.array.array_languages).length, list.getAdapter().getItemCount());
    }
}
