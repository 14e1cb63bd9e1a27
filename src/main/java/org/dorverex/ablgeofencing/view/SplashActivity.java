package org.dorverex.ablgeofencing.view;

import android.content.Intent;
import android.os.Bundle;

import app.attendance.SessionPrefs;
import app.landing.LocalizedActivity;
import app.landing.ClearFaceDataCoroutine;
import app.resource.LayoutRes;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.dorverex.ablgeofencing.common.AppController;

/**
 * Launcher: a signed-in user goes to the dashboard; anyone else clears the face data left on the
 * device and picks a language on the way to sign-in.
 */
public final class SplashActivity extends LocalizedActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_splash);
        Intent intent;
        if (SessionPrefs.getSessionPrefs().getBoolean("is_logged_in", false)) {
            intent = new Intent(this, LandingActivity.class);
        } else {
            // GlobalScope on the IO dispatcher lets the clearing outlive this activity, which
            // finishes straight away.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    new ClearFaceDataCoroutine(this, null));
            intent = new Intent(this, LanguageSelectionActivity.class);
            // The language screen uses this flag to know it was opened from launch.
            intent.putExtra("fromSplash", true);
        }
        startActivity(intent);
        AppController.applyFadeTransition(this);
        // Finishing keeps the splash out of the back stack.
        finish();
    }
}
