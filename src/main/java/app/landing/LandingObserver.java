/*
 * Reacts to the landing screen's observed values, with each kind handling one stream: 0 stores the
 * attendance type, 1 a pie chart selection, 2 an error message, 3 a click event, and any other
 * kind a loading flag. Every case ignores a null payload. The selection, error and click cases
 * hand the value back to DashboardViewModel after acting on it, clearing or resetting it so
 * nothing stays pending. Clicks on the attendance button run a chain of checks (error, project,
 * automatic time, connectivity) before the location settings are checked.
 */
package app.landing;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import com.github.mikephil.charting.data.PieEntry;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.kbyai.facesdk.FaceSDK;

import app.attendance.DialogButtonListener;
import app.attendance.DialogClickListener;
import app.attendance.PermissionRequester;
import app.attendance.SessionPrefs;
import app.resource.IdRes;
import app.resource.StringResourceIds;
import app.viewmodel.DashboardViewModel;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.dorverex.ablgeofencing.common.AppController;
import org.dorverex.ablgeofencing.view.LandingActivity;
import org.dorverex.ablgeofencing.view.LanguageSelectionActivity;
import org.dorverex.ablgeofencing.view.ProfileActivity;

/**
 * Callbacks for values posted by the landing view model, selected by {@code kind}.
 */
public final class LandingObserver extends Lambda implements Function1 {
    /**
     * Picks the branch in invoke; the instance must observe the stream its kind expects, because
     * each case casts the payload to a fixed type.
     */
    public final int kind;
    public final LandingActivity activity;

    public LandingObserver(LandingActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object payload) {
        Unit unit = Unit.INSTANCE;
        LandingActivity activity = this.activity;
        switch (kind) {
            case 0: {
                Integer value = (Integer) payload;
                if (value != null) {
                    // A null value leaves the previous attendance type in place.
                    activity.attendanceType = value.intValue();
                }
                return unit;
            }
            /* Pie chart entry selected. */
            case 1: {
                PieEntry entry = (PieEntry) payload;
                if (entry != null) {
                    LandingActivity.handlePieEntryClick(activity, entry);
                    DashboardViewModel dashboardViewModel = activity.landingViewModel;
                    if (dashboardViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("landingViewModel");
                        throw null;
                    }
                    // Clearing the selection after handling it means each chart click is acted on
                    // once; if the resulting null comes back here, the check above skips it.
                    dashboardViewModel.selectedEntry.setValue(null);
                    return unit;
                }
                return unit;
            }
            /* Error message: shown as a toast, then cleared. */
            case 2: {
                String message = (String) payload;
                if (message != null) {
                    Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    DashboardViewModel dashboardViewModel = activity.landingViewModel;
                    if (dashboardViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("landingViewModel");
                        throw null;
                    }
                    // Passing null clears the message; a null payload is skipped above, so
                    // clearing never shows an empty toast.
                    dashboardViewModel.showError(null);
                    return unit;
                }
                return unit;
            }
            /* Click event as (pending flag, view id); reset once handled. */
            case 3: {
                Pair click = (Pair) payload;
                // Only an event whose first element is true is handled, and the view id in the
                // second element picks the branch below.
                if (click != null && (Boolean) click.getFirst()) {
                    String errorMessage = null;
                    int intValue = ((Number) click.getSecond()).intValue();
                    if (intValue == IdRes.btnSelectLanguage) {
                        Intent intent = new Intent(activity, LanguageSelectionActivity.class);
                        activity.startActivity(intent);
                        // applyFadeTransition is called right after startActivity so that the
                        // transition applies to this launch.
                        AppController.applyFadeTransition(activity);
                    } else if (intValue == IdRes.btnAttendance) {
                        // A non-empty errorMessage on the activity blocks attendance and is shown
                        // instead; an empty one counts as no error.
                        String sdkError = activity.errorMessage;
                        if (sdkError.length() != 0) {
                            errorMessage = sdkError;
                        }
                        if (errorMessage == null) {
                            // An absent project id defaults to the empty string, which stops the
                            // flow with the not-assigned error.
                            String projectId = SessionPrefs.getSessionPrefs().getString("project_id", "");
                            if (String.valueOf(projectId).length() > 0) {
                                int autoTime = 0;
                                try {
                                    // Automatic time counts as on only when the global setting
                                    // equals 1; a setting that does not exist counts as off.
                                    autoTime = Settings.Global.getInt(activity.getContentResolver(), "auto_time") == 1 ? 1 : 0;
                                } catch (Settings.SettingNotFoundException e) {
                                    autoTime = 0;
                                }
                                int autoTimeZone = 0;
                                try {
                                    autoTimeZone = Settings.Global.getInt(activity.getContentResolver(), "auto_time_zone") == 1 ? 1 : 0;
                                } catch (Settings.SettingNotFoundException e) {
                                    autoTimeZone = 0;
                                }
                                // Both automatic time and automatic time zone must be on; with
                                // either one off, a dialog offers the system settings instead.
                                if (autoTime != 0 && autoTimeZone != 0) {
                                    PackageManager packageManager = activity.appPackageManager;
                                    // With no package manager, nothing more happens for this click
                                    // apart from the reset at the end.
                                    if (packageManager != null) {
                                        // The GPS feature result is stored on the activity, not
                                        // just used for this check.
                                        activity.hasGps = packageManager.hasSystemFeature("android.hardware.location.gps");
                                        Context applicationContext = activity.getApplicationContext();
                                        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                                        // The flow stops only when there is neither a network nor
                                        // a GPS receiver; the dialog cannot be dismissed by
                                        // tapping outside it and offers only cancel.
                                        if (!AppController.isNetworkAvailable(applicationContext) && !activity.hasGps) {
                                            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity);
                                            String title = activity.getString(StringResourceIds.txt_gps_not_found);
                                            dialogBuilder.setTitle(title);
                                            dialogBuilder.setMessage(activity.getString(StringResourceIds.txt_gps_not_found_message));
                                            dialogBuilder.setCancelable(false);
                                            String cancelText = activity.getString(StringResourceIds.txt_cancel);
                                            DialogButtonListener cancelListener = new DialogButtonListener(2);
                                            dialogBuilder.setNegativeButton(cancelText, cancelListener);
                                            dialogBuilder.show();
                                        } else {
                                            // Either a network or GPS is enough to go on to the
                                            // activity's location settings check.
                                            activity.checkLocationSettings();
                                        }
                                    }
                                } else {
                                    // This dialog uses fixed English texts, unlike the resource
                                    // strings of the GPS dialog, and its two buttons hand the
                                    // activity to DialogClickListener kinds 0 and 1.
                                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                    builder.setTitle("Enable Automatic Date & Time");
                                    builder.setMessage("This app requires automatic Date time & time zone settings to be enabled for accurate time management.\nPlease enable them in the settings.");
                                    builder.setPositiveButton("Open Settings", new DialogClickListener(activity, 0));
                                    builder.setNegativeButton("Cancel", new DialogClickListener(activity, 1));
                                    builder.show();
                                }
                            } else {
                                DashboardViewModel dashboardViewModel = activity.landingViewModel;
                                if (dashboardViewModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("landingViewModel");
                                    throw null;
                                }
                                // The not-assigned message goes through the view model's error
                                // stream rather than a direct toast.
                                dashboardViewModel.showError(activity.getString(StringResourceIds.txt_project_not_assigned));
                            }
                        } else {
                            DashboardViewModel dashboardViewModel = activity.landingViewModel;
                            if (dashboardViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("landingViewModel");
                                throw null;
                            }
                            dashboardViewModel.showError(activity.errorMessage);
                        }
                    } else if (intValue == IdRes.btnRegisterFace) {
                        // Face registration needs the face SDK to have reported success;
                        // permissions are then requested, passing the button id. Any other status
                        // shows the activity's error message.
                        if (activity.faceSdkStatus == FaceSDK.SDK_SUCCESS) {
                            PermissionRequester.requestPermissions(IdRes.btnRegisterFace, activity, activity, activity.requiredPermissions);
                        } else {
                            DashboardViewModel dashboardViewModel = activity.landingViewModel;
                            if (dashboardViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("landingViewModel");
                                throw null;
                            }
                            dashboardViewModel.showError(activity.errorMessage);
                        }
                    } else if (intValue == IdRes.imgProfilePhoto) {
                        Intent intent = new Intent(activity, ProfileActivity.class);
                        activity.profileLauncher.launch(intent);
                        AppController.applyFadeTransition(activity);
                    } else if (intValue == IdRes.btnLeave) {
                        activity.setIntent(new Intent(activity, BaseScreen.class));
                    } else if (intValue == IdRes.constraintLeaveList) {
                        // Leave list, service, request and grievance all show the same coming-soon
                        // toast for a long duration.
                        Toast.makeText(activity.getApplicationContext(), StringResourceIds.txt_coming_soon, Toast.LENGTH_LONG).show();
                    } else if (intValue == IdRes.constraintService) {
                        Toast.makeText(activity.getApplicationContext(), StringResourceIds.txt_coming_soon, Toast.LENGTH_LONG).show();
                    } else if (intValue == IdRes.constraintRequest) {
                        Toast.makeText(activity.getApplicationContext(), StringResourceIds.txt_coming_soon, Toast.LENGTH_LONG).show();
                    } else if (intValue == IdRes.constraintEss) {
                        // A main-selector intent asks the system for its default browser app and
                        // opens the portal address in it.
                        Intent intentMakeMainSelectorActivity = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_BROWSER");
                        intentMakeMainSelectorActivity.setData(Uri.parse("https://hr-portal.example:50001/irj/portal"));
                        activity.startActivity(intentMakeMainSelectorActivity);
                    } else if (intValue == IdRes.constraintGrievance) {
                        Toast.makeText(activity.getApplicationContext(), StringResourceIds.txt_coming_soon, Toast.LENGTH_LONG).show();
                    } else if (intValue == IdRes.constraintAttendanceList) {
                        // Passes null where a chart click passes the selected entry.
                        LandingActivity.handlePieEntryClick(activity, null);
                    }
                    // Every handled click, including an id that matches none of the branches, ends
                    // by posting (false, 0), which the pending-flag check above then skips.
                    DashboardViewModel dashboardViewModel = activity.landingViewModel;
                    if (dashboardViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("landingViewModel");
                        throw null;
                    }
                    androidx.lifecycle.MutableLiveData clickEvent = dashboardViewModel.uiState;
                    Intrinsics.checkNotNull(clickEvent);
                    clickEvent.setValue(new Pair(Boolean.FALSE, 0));
                    return unit;
                }
                return unit;
            }
            /* Loading flag: shows or hides the progress dialog. */
            default: {
                // true shows the progress dialog and false dismisses it; a dialog that was never
                // initialized throws through the Kotlin helper.
                Boolean bool = (Boolean) payload;
                if (bool != null) {
                    if (bool.booleanValue()) {
                        Dialog dialog = activity.progressDialog;
                        if (dialog != null) {
                            dialog.show();
                            return unit;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                        throw null;
                    }
                    Dialog dialog2 = activity.progressDialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                        return unit;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                    throw null;
                }
                return unit;
            }
        }
    }
}
