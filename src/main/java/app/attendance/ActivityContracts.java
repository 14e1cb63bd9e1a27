package app.attendance;

import androidx.activity.result.contract.ActivityResultContract;

import androidx.core.content.ContextCompat;

import kotlin.Pair;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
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

    @Override // C3.ActivityResultContract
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
                Intent putExtra = new Intent("android.media.action.IMAGE_CAPTURE").putExtra("output", input2).putExtra("android.intent.extras.LENS_FACING_FRONT", 1).putExtra("android.intent.extras.CAMERA_FACING", 1).putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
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
                Intent type = new Intent("android.intent.action.GET_CONTENT").addCategory("android.intent.category.OPENABLE").setType(input4);
                Intrinsics.checkNotNullExpressionValue(type, "Intent(Intent.ACTION_GET\u2026          .setType(input)");
                return type;
            case 3:
                String[] input5 = (String[]) input;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(input5, "input");
                Intent putExtra2 = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input5);
                Intrinsics.checkNotNullExpressionValue(putExtra2, "Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)");
                return putExtra2;
            case 4:
                Intent input6 = (Intent) input;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(input6, "input");
                // Mode 4 launches the caller's intent unchanged.
                return input6;
            case 5:
                IntentSenderRequest input7 = (IntentSenderRequest) input;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(input7, "input");
                Intent putExtra3 = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", input7);
                Intrinsics.checkNotNullExpressionValue(putExtra3, "Intent(ACTION_INTENT_SEN\u2026NT_SENDER_REQUEST, input)");
                return putExtra3;
            case 6:
                Uri input8 = (Uri) input;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(input8, "input");
                Intent putExtra4 = new Intent("android.media.action.IMAGE_CAPTURE").putExtra("output", input8);
                Intrinsics.checkNotNullExpressionValue(putExtra4, "Intent(MediaStore.ACTION\u2026tore.EXTRA_OUTPUT, input)");
                return putExtra4;
            default:
                CropImageContractOptions input9 = (CropImageContractOptions) input;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(input9, "input");
                CropImageOptions cropImageOptions = input9.getCropImageOptions();
                Intent intent2 = new Intent(context, (Class<?>) CropImageActivity.class);
                Bundle bundle = new Bundle();
                // Source URI and options travel inside one nested bundle under
                // CROP_IMAGE_EXTRA_BUNDLE.
                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", input9.getUri());
                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropImageOptions);
                intent2.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                return intent2;
        }
    }

    @Override // C3.ActivityResultContract
    public SynchronousResult getSynchronousResult(Context context, Object input) {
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
                // An empty permission list returns an empty map at once, without launching
                // anything.
                if (!(permissions.length == 0)) {
                    for (String permission : permissions) {
                        // A single permission that is not granted (non-zero) sends the request
                        // through the system dialog by returning null.
                        if (ContextCompat.checkSelfPermission(context, permission) != 0) {
                            return null;
                        }
                    }
                    // The map gets a capacity of at least 16; for 3 permissions the capacity stays
                    // 16.
                    int capacity = MapsKt.mapCapacity(permissions.length);
                    if (capacity < 16) {
                        capacity = 16;
                    }
                    LinkedHashMap linkedHashMap2 = new LinkedHashMap(capacity);
                    for (String str : permissions) {
                        linkedHashMap2.put(str, Boolean.TRUE);
                    }
                    return new SynchronousResult(linkedHashMap2);
                }
                return new SynchronousResult(MapsKt.emptyMap());
            case 6:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter((Uri) input, "input");
                return null;
            default:
                // Modes without an override here fall back to the base behaviour.
                return super.getSynchronousResult(context, input);
        }
    }

    @Override // C3.ActivityResultContract
    public final Object parseResult(int resultCode, Intent intent) {
        Intent dataIntent;
        switch (this.type) {
            case 0:
                // -1 is RESULT_OK; any other code, including cancel, yields false.
                return Boolean.valueOf(resultCode == -1);
            case 1:
                return new ActivityResult(resultCode, intent);
            case 2:
                if (resultCode == -1) {
                    dataIntent = intent;
                } else {
                    dataIntent = null;
                }
                return dataIntent != null ? dataIntent.getData() : null;
            case 3:
                Map list2 = MapsKt.emptyMap();
                String[] stringArrayExtra;
                int[] intArrayExtra;
                // Any missing piece (not OK, null intent, or either array absent) leaves the
                // result as an empty map.
                if (resultCode == -1 && intent != null && (stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")) != null && (intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")) != null) {
                    ArrayList arrayList = new ArrayList(intArrayExtra.length);
                    int length = intArrayExtra.length;
                    int i = 0;
                    while (i < length) {
                        // A grant value of 0 counts as granted.
                        arrayList.add(Boolean.valueOf(intArrayExtra[i] == 0));
                        i++;
                    }
                    List permissionList = ArraysKt.filterNotNull(stringArrayExtra);
                    Iterator it3 = permissionList.iterator();
                    Iterator it4 = arrayList.iterator();
                    // Names and grants are paired by position up to the shorter list, so extra
                    // entries on either side are dropped.
                    ArrayList arrayList2 = new ArrayList(Math.min(CollectionsKt.collectionSizeOrDefault(permissionList, 10), CollectionsKt.collectionSizeOrDefault(arrayList, 10)));
                    while (it3.hasNext() && it4.hasNext()) {
                        Object permission = it3.next();
                        Object granted = it4.next();
                        arrayList2.add(new Pair(permission, granted));
                    }
                    // A duplicate permission name keeps the last pairing.
                    list2 = MapsKt.toMap(arrayList2);
                }
                return list2;
            case 4:
                return new ActivityResult(resultCode, intent);
            case 5:
                return new ActivityResult(resultCode, intent);
            case 6:
                return Boolean.valueOf(resultCode == -1);
            default:
                CropResult cropResult = null;
                Parcelable parcelable;
                if (intent == null) {
                    parcelable = null;
                } else {
                    parcelable = intent.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
                }
                if (parcelable instanceof CropImage.ActivityResult) {
                    cropResult = (CropImage.ActivityResult) parcelable;
                }
                // A missing or wrongly typed result, or result code 0 (cancelled), maps to the
                // shared CANCELLED result.
                if (cropResult == null || resultCode == 0) {
                    cropResult = CropImage.CancelledResult.INSTANCE;
                }
                return cropResult;
        }
    }
}
