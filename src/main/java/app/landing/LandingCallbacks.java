package app.landing;

import android.app.PendingIntent;
import android.content.IntentSender;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import app.attendance.DialogButtonListener;
import app.attendance.PermissionRequester;
import callback.ResultCallback;
import media.MediaTypes;
import network.ApiClient;
import app.resource.IdRes;
import app.resource.StringResourceIds;
import upload.FileParts;
import app.viewmodel.DashboardViewModel;
import app.viewmodel.SingleResultCallback;
import org.dorverex.ablgeofencing.common.AppController;
import org.dorverex.ablgeofencing.repository.beans.Resource;
import org.dorverex.ablgeofencing.view.LandingActivity;

/**
 * Activity result and location settings callbacks of {@link LandingActivity}.
 * {@code kind} selects which result is handled.
 */
public final class LandingCallbacks implements ResultCallback, c3.d_2 {

    /**
     * Selects the branch of onResult: 0 refreshes the dashboard, 1 follows the location settings
     * screen, 2 is a permission result, and any other value reloads data.
     */
    public final int kind;
    public final LandingActivity activity;

    public LandingCallbacks(LandingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        // All branches act on the activity captured at construction, so a callback registered
        // before the activity is recreated still points at the old instance.
        LandingActivity self = this.activity;
        switch (kind) {
            case 0: {
                ActivityResult r = (ActivityResult) result;
                int defaultFlag = LandingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(self, "this$0");
                Intrinsics.checkNotNullParameter(r, "result");
                // -1 is Activity.RESULT_OK
                if (r.s == -1) {
                    DashboardViewModel landingViewModel = self.landingViewModel;
                    if (landingViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("landingViewModel");
                        throw null;
                    }
                    landingViewModel.refresh();
                }
                return;
            }
            case 1: {
                ActivityResult r = (ActivityResult) result;
                int defaultFlag = LandingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(self, "this$0");
                Intrinsics.checkNotNullParameter(r, "result");
                // Once location is switched on, the attendance permissions are requested again. If
                // it was refused, a dialog that cannot be dismissed explains why it is needed.
                if (r.s == -1) {
                    PermissionRequester.requestPermissions(IdRes.btnAttendance, self, self, self.requiredPermissions);
                } else {
                    H5.w_2 dialogBuilder = new H5.w_2(self);
                    String title = self.getString(StringResourceIds.txt_enable_gps);
                    androidx.appcompat.app.b_2 params = (androidx.appcompat.app.b_2) dialogBuilder.t;
                    params.d = title;
                    params.f = self.getString(StringResourceIds.txt_gps_service_message);
                    // Not cancelable, so the user has to pick OK or Cancel and cannot simply tap
                    // outside.
                    params.k = false;

                    GpsDialogListener gpsDialogListener = new GpsDialogListener(self, 0);
                    String okText = self.getString(StringResourceIds.txt_ok);
                    params.g = okText;
                    params.h = gpsDialogListener;

                    DialogButtonListener dialogButtonListener = new DialogButtonListener(1);
                    String cancelText = self.getString(StringResourceIds.txt_cancel);
                    params.i = cancelText;
                    params.j = dialogButtonListener;

                    dialogBuilder.c();
                }
                return;
            }
            case 2: {
                // Unboxing fails if the result is not a Boolean, so this branch must only be
                // registered for a single permission request.
                boolean isGranted = (Boolean) result;
                int defaultFlag = LandingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(self, "this$0");
                if (isGranted) {
                    DashboardViewModel landingViewModel = self.landingViewModel;
                    if (landingViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("landingViewModel");
                        throw null;
                    }
                    File pictureFile = AppController.instance.getConfig().getPictureFile();
                    Resource resource = Resource.Companion.loading(true);
                    // Loading is published before the upload starts, so the screen shows progress
                    // until SingleResultCallback posts the outcome.
                    landingViewModel.callback.g(resource);

                    D5.S_2 companion = D5.T_2.Companion;
                    D5.F_2 parse = null;
                    try {
                        parse = MediaTypes.parse("image/*");
                    } catch (IllegalArgumentException e) {
                        // an unparsable type leaves the media type null
                    }
                    companion.getClass();
                    D5.O_2 body = new D5.O_2(parse, pictureFile, 0);
                    // The part takes the picture file's own name, so the server receives the file
                    // name that the config produced.
                    D5.H_2 part = FileParts.createPart(pictureFile.getName(), body);
                    ApiClient.getService().upload(part)
                            .enqueue(new SingleResultCallback(landingViewModel));
                }
                return;
            }
            default: {
                ActivityResult r = (ActivityResult) result;
                int defaultFlag = LandingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(self, "this$0");
                Intrinsics.checkNotNullParameter(r, "it");
                // Only a successful result triggers a reload. A cancelled screen keeps the current
                // data.
                if (r.s == -1) {
                    self.reloadData();
                }
                return;
            }
        }
    }

    @Override
    public void f(c3.o_2 it) {
        LandingActivity self = this.activity;
        int defaultFlag = LandingActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(self, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        // Reading the task result throws the API exception when the settings check failed, and
        // that exception is handled in the catch below.
        try {
            // keeps the checked catch below valid
            if (false) {
                throw (i2.d_2) null;
            }
            Object response = it.h(i2.d_2.class);
            Intrinsics.checkNotNullExpressionValue(response, "getResult(...)");
            LocationSettingsStates states = ((LocationSettingsResult) ((S2.b_2) response).a).t;
            Intrinsics.checkNotNull(states);
            // Permissions are requested only when the settings report location as usable.
            // Otherwise nothing happens here.
            if (states.v) {
                PermissionRequester.requestPermissions(IdRes.btnAttendance, self, self, self.requiredPermissions);
            }
        } catch (i2.d_2 apiException) {
            int statusCode = apiException.s.s;
            // 6 is RESOLUTION_REQUIRED
            if (statusCode == 6) {
                try {
                    // keeps the checked catch below valid
                    if (false) {
                        throw (IntentSender.SendIntentException) null;
                    }
                    PendingIntent pendingIntent = apiException.s.u;
                    // A status of 6 is expected to carry a resolution intent. Without one this
                    // check throws.
                    Intrinsics.checkNotNull(pendingIntent);
                    IntentSender intentSender = pendingIntent.getIntentSender();
                    Intrinsics.checkNotNullExpressionValue(intentSender, "pendingIntent.intentSender");
                    IntentSenderRequest request = new IntentSenderRequest(intentSender, null, 0, 0);
                    // The answer to the prompt comes back through the launcher that was registered
                    // for that request, not through this method.
                    self.cameraPermissionLauncher.B(request);
                } catch (IntentSender.SendIntentException sendException) {
                    sendException.printStackTrace();
                }
            }
        }
    }
}
