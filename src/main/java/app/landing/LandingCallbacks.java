/*
 * One class serves several activity-result registrations of LandingActivity as well as the
 * listener for its location-settings Task, and the kind given at construction picks the branch.
 * Activity results lead to a dashboard refresh, a permission request for the attendance button, a
 * dialog asking to enable GPS, a multipart upload of the captured picture, or an activity refresh.
 * onComplete either goes straight to the permission request when location is usable, or launches
 * the resolution the settings check asks for through the activity's locationSettingsLauncher.
 * Activity fields are read when a callback fires, so they reflect the activity's state at that
 * moment.
 */
package app.landing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import app.attendance.DialogButtonListener;
import app.attendance.PermissionRequester;
import androidx.activity.result.ActivityResultCallback;
import okhttp3.MediaType;
import network.ApiClient;
import app.resource.IdRes;
import app.resource.StringResourceIds;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import app.viewmodel.DashboardViewModel;
import app.viewmodel.SingleResultCallback;
import org.dorverex.ablgeofencing.common.AppController;
import org.dorverex.ablgeofencing.repository.beans.Resource;
import org.dorverex.ablgeofencing.view.LandingActivity;

/**
 * Activity result and location settings callbacks of {@link LandingActivity}.
 * {@code kind} selects which result is handled.
 */
public final class LandingCallbacks implements ActivityResultCallback, OnCompleteListener<LocationSettingsResponse> {

    /**
     * Selects the branch of onActivityResult: 0 refreshes the dashboard, 1 follows the location
     * settings screen, 2 uploads the front-camera picture, and any other value reloads data after
     * the camera screen. The location-settings check is handled by onComplete.
     */
    public final int kind;
    public final LandingActivity activity;

    /**
     * kind is not checked; any value other than 0, 1 or 2 takes the default branch.
     */
    public LandingCallbacks(LandingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        LandingActivity self = this.activity;
        switch (kind) {
            case 0: {
                ActivityResult activityResult = (ActivityResult) result;
                int defaultFlag = LandingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(self, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // Only RESULT_OK triggers the refresh; a cancelled result leaves the dashboard as
                // it is.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    DashboardViewModel landingViewModel = self.landingViewModel;
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // below is never reached.
                    if (landingViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("landingViewModel");
                        throw null;
                    }
                    landingViewModel.refresh();
                }
                return;
            }
            case 1: {
                ActivityResult activityResult = (ActivityResult) result;
                int defaultFlag = LandingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(self, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    // After the settings screen returns OK, it requests the activity's
                    // requiredPermissions, keyed by the attendance button id and passing the
                    // activity for both activity arguments.
                    PermissionRequester.requestPermissions(IdRes.btnAttendance, self, self, self.requiredPermissions);
                } else {
                    // Any result other than OK shows a GPS prompt. It cannot be cancelled, so it
                    // closes only through one of its two buttons.
                    MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(self);
                    String title = self.getString(StringResourceIds.txt_enable_gps);
                    dialogBuilder.setTitle(title);
                    dialogBuilder.setMessage(self.getString(StringResourceIds.txt_gps_service_message));
                    dialogBuilder.setCancelable(false);

                    // The OK button is handled by the activity's dialog listener with kind 0.
                    LandingDialogClickListener gpsDialogListener = new LandingDialogClickListener(self, 0);
                    String okText = self.getString(StringResourceIds.txt_ok);
                    dialogBuilder.setPositiveButton(okText, gpsDialogListener);

                    // The cancel button is handled by DialogButtonListener with kind 1.
                    DialogButtonListener dialogButtonListener = new DialogButtonListener(1);
                    String cancelText = self.getString(StringResourceIds.txt_cancel);
                    dialogBuilder.setNegativeButton(cancelText, dialogButtonListener);

                    dialogBuilder.show();
                }
                return;
            }
            case 2: {
                // Unboxing fails if the result is not a Boolean, so this branch must only be
                // registered for the take-picture contract, whose result says whether the
                // picture was saved.
                boolean pictureSaved = (Boolean) result;
                int defaultFlag = LandingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(self, "this$0");
                // A false result, meaning the picture was not saved, does nothing and sets no
                // loading state.
                if (pictureSaved) {
                    DashboardViewModel landingViewModel = self.landingViewModel;
                    if (landingViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("landingViewModel");
                        throw null;
                    }
                    File pictureFile = AppController.instance.getPictureFile();
                    Resource resource = Resource.Companion.loading(true);
                    // Loading is reported to the view model's callback before the upload is
                    // queued, so the screen shows progress while the request runs.
                    landingViewModel.callback.onResourceReceived(resource);

                    MediaType mediaType = null;
                    try {
                        // MediaType.get throws IllegalArgumentException for unparsable input;
                        // after the catch, RequestBody.create accepts a null type and sends the
                        // part without a content type.
                        mediaType = MediaType.get("image/*");
                    } catch (IllegalArgumentException e) {
                        // an unparsable type leaves the media type null
                    }
                    RequestBody body = RequestBody.create(pictureFile, mediaType);
                    // The multipart field is named facial_photo and carries the picture file's own
                    // name as its filename.
                    MultipartBody.Part part = MultipartBody.Part.createFormData("facial_photo", pictureFile.getName(), body);
                    // enqueue runs the request asynchronously, and SingleResultCallback gets the
                    // response together with the view model.
                    ApiClient.getService().upload(part)
                            .enqueue(new SingleResultCallback(landingViewModel));
                }
                return;
            }
            default: {
                ActivityResult activityResult = (ActivityResult) result;
                int defaultFlag = LandingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(self, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "it");
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    // Only RESULT_OK refreshes; other result codes are ignored.
                    self.onRefresh();
                }
                return;
            }
        }
    }

    @Override
    public void onComplete(Task<LocationSettingsResponse> it) {
        LandingActivity self = this.activity;
        int defaultFlag = LandingActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(self, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        try {
            // getResult rethrows the task's failure when it is an ApiException; any other failure
            // type escapes this method unhandled.
            LocationSettingsResponse response = it.getResult(ApiException.class);
            Intrinsics.checkNotNullExpressionValue(response, "getResult(...)");
            LocationSettingsStates states = response.getLocationSettingsStates();
            Intrinsics.checkNotNull(states);
            // When location is not usable, nothing further happens on this path.
            if (states.isLocationUsable()) {
                PermissionRequester.requestPermissions(IdRes.btnAttendance, self, self, self.requiredPermissions);
            }
        } catch (ApiException apiException) {
            int statusCode = apiException.getStatusCode();
            // Status codes other than RESOLUTION_REQUIRED are dropped without any message to the
            // user.
            if (statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                try {
                    // keeps the checked catch below valid
                    if (false) {
                        throw (IntentSender.SendIntentException) null;
                    }
                    PendingIntent pendingIntent = apiException.getStatus().getResolution();
                    // A RESOLUTION_REQUIRED status is expected to carry a resolution intent. Without
                    // one this check throws.
                    Intrinsics.checkNotNull(pendingIntent);
                    IntentSender intentSender = pendingIntent.getIntentSender();
                    Intrinsics.checkNotNullExpressionValue(intentSender, "pendingIntent.intentSender");
                    IntentSenderRequest request = new IntentSenderRequest.Builder(intentSender).build();
                    // Starts the system resolution screen; its result goes to whatever callback is
                    // registered on locationSettingsLauncher.
                    self.locationSettingsLauncher.launch(request);
                } catch (IntentSender.SendIntentException sendException) {
                    // A failed launch is only logged, and the flow stops here.
                    sendException.printStackTrace();
                }
            }
        }
    }
}
