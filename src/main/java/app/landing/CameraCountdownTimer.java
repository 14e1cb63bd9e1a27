/*
 * Enforces the camera screen's thirty-second limit, writing the whole seconds left into the
 * activity's timer text on each tick and finishing the activity when time runs out.
 */
package app.landing;

import android.os.CountDownTimer;
import android.widget.TextView;

import app.resource.StringResourceIds;
import kotlin.jvm.internal.Intrinsics;
import org.dorverex.ablgeofencing.view.CameraActivity;

public final class CameraCountdownTimer extends CountDownTimer {

    public final CameraActivity activity;

    public CameraCountdownTimer(CameraActivity cameraActivity) {
        // 30000 ms in total, with one tick every 1000 ms.
        super(30000L, 1000L);
        this.activity = cameraActivity;
    }

    @Override
    public final void onFinish() {
        this.activity.finish();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division truncates, so 29750 ms shows as 29.
        long secondsLeft = millisUntilFinished / 1000;
        String text = secondsLeft + " " + this.activity.getString(StringResourceIds.txt_seconds);
        TextView textView = this.activity.timerText;
        if (textView != null) {
            textView.setText(text);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("txtTimer");
            throw null;
        }
    }
}
