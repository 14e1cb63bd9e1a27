/*
 * Dismiss listener that removes a given Runnable from a Handler's queue when the dialog closes, so
 * a delayed task posted for that dialog doesn't run after it is gone.
 */
package app.landing;

import android.content.DialogInterface;
import android.os.Handler;

import kotlin.jvm.internal.Intrinsics;
import org.dorverex.ablgeofencing.view.LandingActivity;

public final class HandlerDismissListener implements DialogInterface.OnDismissListener {

    public final Handler handler;

    public final Runnable runnable;

    public HandlerDismissListener(Handler handler, Runnable task) {
        this.handler = handler;
        this.runnable = task;
    }

    // Cancels the pending task once the dialog goes away
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int i2 = LandingActivity.DEFAULT_FLAG;
        Handler handler = this.handler;
        Intrinsics.checkNotNullParameter(handler, "$handler");
        Runnable runnable = this.runnable;
        Intrinsics.checkNotNullParameter(runnable, "$runnable");
        // Removes every pending post of this runnable; it does nothing if the task already ran.
        handler.removeCallbacks(runnable);
    }
}
