package app.attendance;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;

import kotlin.jvm.internal.Intrinsics;

/**
 * One class stands in for several activity-result contracts; the int passed to the constructor
 * picks which branch each method takes, so createIntent, getSynchronousResult and parseResult must
 * agree on the same numbering.
 */
public final class ActivityContracts extends ActivityResultContract {
    // selects which contract this instance implements
    public final int type;

    public ActivityContracts(int i) {
        this.type = i;
    }

    @Override // androidx.activity.result.contract.ActivityResultContract
    public final Intent createIntent(Context context, Object input) {
        // Each case casts input to the type its contract expects; passing the wrong type for the
        // chosen mode fails with a ClassCastException before any null check.
        switch (this.type) {
            case 0:
                Uri input2 = (Uri) input;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(input2, "input");
                // Several front-camera extras are set side by side because different camera apps
                // read different keys; none is guaranteed to be honoured.
                Intent putExtra = new ActivityResultContracts.TakePicture().createIntent(context, input2).putExtra("android.intent.extras.LENS_FACING_FRONT", 1).putExtra("android.intent.extras.CAMERA_FACING", 1).putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
                Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
                return putExtra;
            case 1:
                IntentSenderRequest input3 = (IntentSenderRequest) input;
                Intent intent = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST");
                Intent mActivityOptions = input3.getFillInIntent();
                Bundle bundleExtra;
                // The activity-options bundle is moved off the fill-in intent and onto the outer
                // intent, so it is not sent twice.
                if (mActivityOptions != null && (bundleExtra = mActivityOptions.getBundleExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE")) != null) {
                    intent.putExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE", bundleExtra);
                    mActivityOptions.removeExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
                    // When the fragment flag is set, the request is rebuilt with a null fill-in
                    // intent, keeping the sender, flags mask and flags values.
                    if (mActivityOptions.getBooleanExtra("androidx.fragment.extra.ACTIVITY_OPTIONS_BUNDLE", false)) {
                        IntentSender mIntentSender2 = input3.getIntentSender();
                        Intrinsics.checkNotNullParameter(mIntentSender2, "intentSender");
                        input3 = new IntentSenderRequest.Builder(mIntentSender2).setFillInIntent(null).setFlags(input3.getFlagsValues(), input3.getFlagsMask()).build();
                    }
                }
                intent.putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", input3);
                if (Log.isLoggable("FragmentManager", 2)) {
                    intent.toString();
                }
                return intent;
            case 2:
                String input4 = (String) input;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(input4, "input");
                Intent type = new ActivityResultContracts.GetContent().createIntent(context, input4);
                Intrinsics.checkNotNullExpressionValue(type, "Intent(Intent.ACTION_GET\u2026          .setType(input)");
                return type;
            case 3:
                String[] input5 = (String[]) input;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(input5, "input");
                Intent putExtra2 = new ActivityResultContracts.RequestMultiplePermissions().createIntent(context, input5);
                Intrinsics.checkNotNullExpressionValue(putExtra2, "Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)");
                return putExtra2;
            case 4:
                Intent input6 = (Intent) input;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(input6, "input");
                // Mode 4 launches the caller's intent unchanged.
                return new ActivityResultContracts.StartActivityForResult().createIntent(context, input6);
            case 5:
                IntentSenderRequest input7 = (IntentSenderRequest) input;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(input7, "input");
                Intent putExtra3 = new ActivityResultContracts.StartIntentSenderForResult().createIntent(context, input7);
                Intrinsics.checkNotNullExpressionValue(putExtra3, "Intent(ACTION_INTENT_SEN\u2026NT_SENDER_REQUEST, input)");
                return putExtra3;
            case 6:
                Uri input8 = (Uri) input;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(input8, "input");
                Intent putExtra4 = new ActivityResultContracts.TakePicture().createIntent(context, input8);
                Intrinsics.checkNotNullExpressionValue(putExtra4, "Intent(MediaStore.ACTION\u2026tore.EXTRA_OUTPUT, input)");
                return putExtra4;
            default:
                CropImageContractOptions input9 = (CropImageContractOptions) input;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(input9, "input");
                // Source URI and options travel inside one nested bundle under
                // CROP_IMAGE_EXTRA_BUNDLE.
                Intent intent2 = new CropImageContract().createIntent(context, input9);
                return intent2;
        }
    }

    @Override // androidx.activity.result.contract.ActivityResultContract
    public ActivityResultContract.SynchronousResult getSynchronousResult(Context context, Object input) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter((Uri) input, "input");
                return null;
            case 2:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter((String) input, "input");
                return null;
            case 3:
                String[] permissions = (String[]) input;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(permissions, "input");
                // An empty permission list returns an empty map at once, and so does a list whose
                // permissions are all granted; a single one not granted sends the request through
                // the system dialog by returning null.
                return new ActivityResultContracts.RequestMultiplePermissions().getSynchronousResult(context, permissions);
            case 6:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter((Uri) input, "input");
                return null;
            default:
                // Modes without an override here fall back to the base behaviour.
                return super.getSynchronousResult(context, input);
        }
    }

    @Override // androidx.activity.result.contract.ActivityResultContract
    public final Object parseResult(int resultCode, Intent intent) {
        switch (this.type) {
            case 0:
                // -1 is RESULT_OK; any other code, including cancel, yields false.
                return new ActivityResultContracts.TakePicture().parseResult(resultCode, intent);
            case 1:
                return new ActivityResult(resultCode, intent);
            case 2:
                return new ActivityResultContracts.GetContent().parseResult(resultCode, intent);
            case 3:
                // Any missing piece (not OK, null intent, or either array absent) leaves the
                // result as an empty map.
                return new ActivityResultContracts.RequestMultiplePermissions().parseResult(resultCode, intent);
            case 4:
                return new ActivityResultContracts.StartActivityForResult().parseResult(resultCode, intent);
            case 5:
                return new ActivityResultContracts.StartIntentSenderForResult().parseResult(resultCode, intent);
            case 6:
                return new ActivityResultContracts.TakePicture().parseResult(resultCode, intent);
            default:
                // A missing or wrongly typed result, or result code 0 (cancelled), maps to the
                // shared CANCELLED result.
                return new CropImageContract().parseResult(resultCode, intent);
        }
    }
}
