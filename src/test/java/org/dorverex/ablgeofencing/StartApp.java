/*
 * Runs the app from its launcher inside Robolectric with real rendering and a local
 * AttendanceServer on the base URL's port. start opens the launch activity, then keeps opening
 * each activity the application records as started until none is left, so it ends on the first
 * screen that starts nothing further. print walks the visible view tree depth first and prints
 * each non-empty text. The decor view is then drawn into a bitmap and saved as a PNG, and the
 * server is stopped whatever happens.
 */
package org.dorverex.ablgeofencing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import stubserver.AttendanceServer;

/**
 * The start command of the README, not a test: opens the app from its launcher in Robolectric with the stub
 * server running, follows the screens it starts, prints the texts of the screen that opens and writes
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The port comes from base_url, so the app's requests reach this server.
        AttendanceServer server = AttendanceServer.start(java.net.URI.create(app.getString(R.string.base_url)).getPort());
        try {
            Activity activity = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            // Each open can start another activity; the loop drains the application's queue of
            // started intents and stops once it is empty.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                activity = open(next);
            }
            System.out.println("Screen: " + activity.getClass().getSimpleName());
            View root = activity.getWindow().getDecorView();
            print(root);
            // The bitmap takes the decor view's laid-out size, so the picture covers the whole
            // window.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: target/start.png");
        } finally {
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The activity class comes from the intent's component name, so any screen in the flow can
        // be opened without knowing its type in advance.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling runs work the activity posted during setup, which is when some screens start the
        // next one.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void print(View view) {
        // An invisible view ends the walk for its whole subtree, children included.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Children are visited in index order, so texts print in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
