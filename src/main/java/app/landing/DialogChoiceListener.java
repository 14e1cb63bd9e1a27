/*
 * Answers a dialog choice in one of two ways, picked by kind. Kind 0 treats target as the language
 * screen and sends it back to the splash screen. Any other kind treats target as a function and
 * hands it the image source for the picked item.
 */
package app.landing;

import android.content.DialogInterface;
import android.content.Intent;

import com.canhub.cropper.CropImageActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.dorverex.ablgeofencing.view.LanguageSelectionActivity;
import org.dorverex.ablgeofencing.view.SplashActivity;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Its type depends on kind: the language activity for 0 and a one-argument function otherwise;
     * a mismatch fails with ClassCastException in onClick.
     */
    public final Object target;

    public DialogChoiceListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0: {
                /* Restarts the app from the splash screen. */
                LanguageSelectionActivity activity = (LanguageSelectionActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                dialogInterface.dismiss();
                activity.startActivity(new Intent(activity, SplashActivity.class));
                // finishAffinity closes this activity and those below it in the task, leaving only
                // the new splash screen.
                activity.finishAffinity();
                break;
            }
            default: {
                Function1 openSource = (Function1) target;
                /* The first item picks the camera, any other the gallery. */
                Intrinsics.checkNotNullParameter(openSource, "$openSource");
                openSource.invoke(which == 0 ? CropImageActivity.Source.CAMERA : CropImageActivity.Source.GALLERY);
                break;
            }
        }
    }
}
