/*
 * Implements eight activity-result contracts in one class, chosen by the type field: front-camera
 * photo capture (0), intent-sender request with options-bundle handling (1), content picking by
 * MIME type (2), multiple permissions (3), plain activity launch (4), plain intent-sender request
 * (5), photo capture (6), and image cropping (any other value). For one type, createIntent builds
 * the launch Intent, getSynchronousResult may answer without launching, and parseResult turns the
 * returned code and Intent into that type's result. Each case casts the input to the class it
 * expects, so the wrong input class for a type throws ClassCastException.
 */
package app.attendance;

import androidx.activity.result.contract.ActivityResultContract;

import androidx.core.content.ContextCompat;

import kotlin.Pair;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageOptions;

import androidx.activity.result.contract.ActivityResultContract.SynchronousResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageView.CropResult;

/**
 * The contract is raw, so input and output are both Object; the casts in each case decide the real
 * types, and callers must pass and expect the matching classes for the type they built.
 */
public final class ActivityContracts extends ActivityResultContract {
    // selects which contract this instance implements
    public final int type;

    public ActivityContracts(int type) {
        this.type = type;
    }

    @Override // androidx.activity.result.contract.ActivityResultContract
    public final Intent createIntent(Context context, Object input) {
        switch (this.type) {
            case 0:
                // Case 0 asks the camera app to write the photo to the given Uri and adds
                // front-camera hints under several different keys; a camera app acts only on a key
                // it recognises and may ignore all of them.
                Uri outputUri = (Uri) input;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(outputUri, "input");
                Intent frontCaptureIntent = new Intent("android.media.action.IMAGE_CAPTURE").putExtra("output", outputUri).putExtra("android.intent.extras.LENS_FACING_FRONT", 1).putExtra("android.intent.extras.CAMERA_FACING", 1).putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
                Intrinsics.checkNotNullExpressionValue(frontCaptureIntent, "putExtra(...)");
                return frontCaptureIntent;
            case 1:
                // Case 1 moves an activity-options bundle found in the fill-in Intent onto the
                // outer Intent's own extra and removes it from the fill-in Intent, so the options
                // travel apart from the fill-in data.
                IntentSenderRequest request = (IntentSenderRequest) input;
                Intent intent = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST");
                Intent fillInIntent = request.getFillInIntent();
                Bundle bundleExtra;
                if (fillInIntent != null && (bundleExtra = fillInIntent.getBundleExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE")) != null) {
                    intent.putExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE", bundleExtra);
                    fillInIntent.removeExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
                    // When the fill-in Intent also carries the fragment flag, the request is
                    // rebuilt with the same sender, flags and mask but with no fill-in Intent at
                    // all.
                    if (fillInIntent.getBooleanExtra("androidx.fragment.extra.ACTIVITY_OPTIONS_BUNDLE", false)) {
                        IntentSender intentSender = request.getIntentSender();
                        Intrinsics.checkNotNullParameter(intentSender, "intentSender");
                        request = new IntentSenderRequest.Builder(intentSender).setFillInIntent(null).setFlags(request.getFlagsValues(), request.getFlagsMask()).build();
                    }
                }
                // The request, rebuilt or as given, is stored as a Parcelable extra under the same
                // action and key that case 5 uses.
                intent.putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", request);
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    intent.toString();
                }
                return intent;
            case 2:
                String mimeType = (String) input;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(mimeType, "input");
                Intent getContentIntent = new Intent("android.intent.action.GET_CONTENT").addCategory("android.intent.category.OPENABLE").setType(mimeType);
                Intrinsics.checkNotNullExpressionValue(getContentIntent, "Intent(Intent.ACTION_GET\u2026          .setType(input)");
                return getContentIntent;
            case 3:
                String[] permissions = (String[]) input;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(permissions, "input");
                // Case 3 sends the permission names under the extra key that parseResult later
                // reads back, together with the grant-result array.
                Intent permissionsIntent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
                Intrinsics.checkNotNullExpressionValue(permissionsIntent, "Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)");
                return permissionsIntent;
            case 4:
                Intent launchIntent = (Intent) input;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(launchIntent, "input");
                // Case 4 launches the caller's Intent unchanged after the null checks.
                return launchIntent;
            case 5:
                IntentSenderRequest senderRequest = (IntentSenderRequest) input;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(senderRequest, "input");
                // Unlike case 1, case 5 moves no options bundle and stores the request exactly as
                // given.
                Intent senderIntent = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", senderRequest);
                Intrinsics.checkNotNullExpressionValue(senderIntent, "Intent(ACTION_INTENT_SEN\u2026NT_SENDER_REQUEST, input)");
                return senderIntent;
            case 6:
                Uri pictureUri = (Uri) input;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(pictureUri, "input");
                // Case 6 uses the same capture action and output Uri as case 0 but no lens hints,
                // so the camera app chooses the lens.
                Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE").putExtra("output", pictureUri);
                Intrinsics.checkNotNullExpressionValue(captureIntent, "Intent(MediaStore.ACTION\u2026tore.EXTRA_OUTPUT, input)");
                return captureIntent;
            default:
                // Any type outside 0 to 6 launches CropImageActivity; the source Uri and options
                // are packed into one nested Bundle under CROP_IMAGE_EXTRA_BUNDLE rather than as
                // top-level extras.
                CropImageContractOptions options = (CropImageContractOptions) input;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(options, "input");
                CropImageOptions cropImageOptions = options.getCropImageOptions();
                Intent cropIntent = new Intent(context, CropImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", options.getUri());
                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropImageOptions);
                cropIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                return cropIntent;
        }
    }

    @Override // androidx.activity.result.contract.ActivityResultContract
    public SynchronousResult getSynchronousResult(Context context, Object input) {
        // Null means the Intent from createIntent must be launched; a SynchronousResult hands its
        // value back at once without launching. Cases 0, 2 and 6 only check their arguments, so
        // they always launch.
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
                // An empty permission array launches nothing and resolves at once to an empty map
                // below.
                if (!(permissions.length == 0)) {
                    for (String permission : permissions) {
                        // A single permission that is not granted sends the request through the
                        // system dialog by returning null.
                        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                            return null;
                        }
                    }
                    // The map is sized for the permission count with a floor of 16, so two
                    // permissions still get 16 slots.
                    int capacity = MapsKt.mapCapacity(permissions.length);
                    if (capacity < 16) {
                        capacity = 16;
                    }
                    // Reached only when every permission is already granted: each name maps to
                    // true, LinkedHashMap keeps the input order, and a name given twice ends up as
                    // one key.
                    LinkedHashMap granted = new LinkedHashMap(capacity);
                    for (String permission : permissions) {
                        granted.put(permission, Boolean.TRUE);
                    }
                    return new SynchronousResult(granted);
                }
                return new SynchronousResult(MapsKt.emptyMap());
            case 6:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter((Uri) input, "input");
                return null;
            default:
                // Types 1, 4, 5 and the crop contract fall back to the base class, which returns
                // null, so they always launch.
                return super.getSynchronousResult(context, input);
        }
    }

    @Override // androidx.activity.result.contract.ActivityResultContract
    public final Object parseResult(int resultCode, Intent intent) {
        Intent dataIntent;
        // Result classes per type: Boolean for 0 and 6, ActivityResult for 1, 4 and 5, a Uri or
        // null for 2, a Map of name to Boolean for 3, and a crop result otherwise.
        switch (this.type) {
            case 0:
                // Any code other than RESULT_OK, including cancel, yields false.
                return Boolean.valueOf(resultCode == Activity.RESULT_OK);
            case 1:
                return new ActivityResult(resultCode, intent);
            case 2:
                // Case 2 returns null on any code other than RESULT_OK, and also when an OK result
                // carries no Intent or no data.
                if (resultCode == Activity.RESULT_OK) {
                    dataIntent = intent;
                } else {
                    dataIntent = null;
                }
                return dataIntent != null ? dataIntent.getData() : null;
            case 3:
                Map result = MapsKt.emptyMap();
                String[] permissions;
                int[] grantResults;
                // Case 3 returns an empty map unless the code is RESULT_OK and both arrays are
                // present, which covers a dismissed or interrupted request.
                if (resultCode == Activity.RESULT_OK && intent != null && (permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")) != null && (grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")) != null) {
                    ArrayList grants = new ArrayList(grantResults.length);
                    int length = grantResults.length;
                    int i = 0;
                    while (i < length) {
                        // A code of PERMISSION_GRANTED (0) becomes true; any other code, such as
                        // PERMISSION_DENIED (-1), becomes false.
                        grants.add(Boolean.valueOf(grantResults[i] == PackageManager.PERMISSION_GRANTED));
                        i++;
                    }
                    // Null names are dropped, then names and flags are zipped pairwise, and the
                    // shorter list sets the length; e.g. names [CAMERA, LOCATION] with codes [0,
                    // -1] give {CAMERA=true, LOCATION=false}.
                    List permissionList = ArraysKt.filterNotNull(permissions);
                    Iterator permissionIt = permissionList.iterator();
                    Iterator grantIt = grants.iterator();
                    ArrayList pairs = new ArrayList(Math.min(CollectionsKt.collectionSizeOrDefault(permissionList, 10), CollectionsKt.collectionSizeOrDefault(grants, 10)));
                    while (permissionIt.hasNext() && grantIt.hasNext()) {
                        Object permission = permissionIt.next();
                        Object granted = grantIt.next();
                        pairs.add(new Pair(permission, granted));
                    }
                    // toMap keeps the later flag when the same name appears twice.
                    result = MapsKt.toMap(pairs);
                }
                return result;
            case 4:
                return new ActivityResult(resultCode, intent);
            case 5:
                return new ActivityResult(resultCode, intent);
            case 6:
                // Case 6 follows the same rule as case 0; on true the photo is at the Uri that was
                // passed to createIntent.
                return Boolean.valueOf(resultCode == Activity.RESULT_OK);
            default:
                CropResult cropResult = null;
                Parcelable parcelable;
                if (intent == null) {
                    parcelable = null;
                } else {
                    parcelable = intent.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
                }
                // Only a CropImage.ActivityResult extra is accepted; any other Parcelable leaves
                // cropResult null.
                if (parcelable instanceof CropImage.ActivityResult) {
                    cropResult = (CropImage.ActivityResult) parcelable;
                }
                // A missing or wrongly typed result, or RESULT_CANCELED, maps to the shared
                // CANCELLED result.
                if (cropResult == null || resultCode == Activity.RESULT_CANCELED) {
                    cropResult = CropImage.CancelledResult.INSTANCE;
                }
                return cropResult;
        }
    }
}
