/*
 * Handles OTP entry after a sign-in or forgot-password request. onCreate binds OtpViewModel to the
 * activity_otp layout, registers one receiver for DownloadManager completion and another for SMS
 * Retriever messages with this activity as its listener, starts the SMS Retriever, and observes
 * the view model's error, click and result data; the first creation also calls login on the view
 * model. A SUCCESS result opens ResetPasswordActivity when the fromForgotPassword extra is set.
 * Otherwise it uses the returned UserDetails: if there is a facial photo URL the photo is queued
 * for download, and if not, onLoginSuccess saves the session and opens LandingActivity. onDestroy
 * unregisters both receivers.
 */
package org.dorverex.ablgeofencing.view;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelStore;

import com.google.android.gms.auth.api.phone.SmsRetriever;

import attendance.LoginSuccessListener;
import app.attendance.ResourceCallback;
import app.attendance.SessionPrefs;
import app.databinding.OtpBindingBase;
import app.landing.LocalizedActivity;
import app.landing.OtpResourceObserver;
import app.landing.OtpVerifyObserver;
import app.landing.CallbackObserver;
import app.resource.LayoutRes;
import app.resource.StringResourceIds;
import E5.MultiCallback;
import app.viewmodel.OtpViewModel;

import factory.ViewModelFactory;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import androidx.core.content.ContextCompat;
import java.util.concurrent.Executor;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import app.sms.SmsBroadcastReceiver;
import androidx.lifecycle.ViewModelProvider;
import androidx.databinding.DataBindingUtil;

import org.dorverex.ablgeofencing.common.AppController;
import org.dorverex.ablgeofencing.repository.beans.Resource;
import org.dorverex.ablgeofencing.repository.beans.UserDetails;

public final class OtpVerifyActivity extends LocalizedActivity implements LoginSuccessListener, ResourceCallback {
    public static final int DEFAULT_STATE = 0;

    public OtpBindingBase binding;

    public OtpViewModel otpViewModel;

    public Dialog progressDialog;

    /**
     * Holds the UserDetails from the latest SUCCESS result that carried them.
     */
    public UserDetails userDetails;

    public SmsBroadcastReceiver smsBroadcastReceiver;

    public AlertDialog errorDialog;

    /**
     * ID that DownloadManager.enqueue returned for the facial photo; 0 until a download has been
     * queued.
     */
    public long downloadId;

    /**
     * Built with this activity and an int, and registered for ACTION_DOWNLOAD_COMPLETE in
     * onCreate; the SMS receiver uses the same class with a different int.
     */
    public final SmsBroadcastReceiver downloadReceiver = new SmsBroadcastReceiver(this, 3);

    /**
     * Fills the OTP field with the code read from the verification SMS.
     */
    @Override
    public final void onOtpReceived(String otp) {
        this.otpViewModel.otpInput.set(otp);
    }

    /**
     * Saves the user and the logged-in flag before opening LandingActivity. finishAffinity then
     * closes this activity and the ones beneath it in the task, so back does not return to the
     * sign-in screens.
     */
    public final void onLoginSuccess(UserDetails userResponse) {
        this.progressDialog.dismiss();
        SessionPrefs.saveUserDetails(userResponse);
        SessionPrefs.getSessionPrefs().edit().putBoolean("is_logged_in", true).apply();
        startActivity(new Intent(this, LandingActivity.class));
        finishAffinity();
        AppController.applyFadeTransition(this);
    }

    @Override
    public final void onResourceReceived(Resource result) {
        switch (result.getStatus()) {
            case SUCCESS:
                // from forgot password the verified code leads to the password reset, not the login
                if (getIntent().getBooleanExtra("fromForgotPassword", false)) {
                    startActivity(new Intent(this, ResetPasswordActivity.class));
                    AppController.applyFadeTransition(this);
                    return;
                }
                Object data = result.getData();
                // A SUCCESS whose data is not UserDetails does nothing.
                if (data != null && (data instanceof UserDetails)) {
                    this.userDetails = (UserDetails) data;
                    // An empty facialPhoto skips the download and logs in at once; a non-empty one
                    // needs a network before anything is queued.
                    if (this.userDetails.getFacialPhoto().length() > 0) {
                        if (AppController.isNetworkAvailable(getApplicationContext())) {
                            // The dialog is shown before the request is queued and is not
                            // dismissed in this branch.
                            this.progressDialog.show();
                            // Download the facial photo into the app's pictures folder
                            Context context = getApplicationContext();
                            String facialPhoto = this.userDetails.getFacialPhoto();
                            // Only spaces are percent-encoded, e.g. a path ending in "my
                            // photo.jpg" becomes "my%20photo.jpg"; both the download URI and the
                            // extension lookup use this form.
                            String encodedUrl = facialPhoto.replace(" ", "%20");
                            // The name of the saved file is the text after the last slash.
                            String fileName = facialPhoto.substring(facialPhoto.lastIndexOf('/') + 1);
                            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(encodedUrl);
                            MimeTypeMap mime = MimeTypeMap.getSingleton();
                            // getMimeTypeFromExtension returns null for an extension it does not
                            // know.
                            String mimeType = mime.getMimeTypeFromExtension(fileExtension);
                            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(encodedUrl));
                            // The app's own external files folder under Pictures needs no storage
                            // permission to write to.
                            request.setDestinationInExternalFilesDir(context.getApplicationContext(), Environment.DIRECTORY_PICTURES, fileName);
                            request.setMimeType(mimeType);
                            // The download may use either mobile data or Wi-Fi.
                            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                            DownloadManager manager = ContextCompat.getSystemService(context, DownloadManager.class);
                            Intrinsics.checkNotNull(manager);
                            // enqueue returns right away with the download's ID; the transfer
                            // itself runs in the DownloadManager service.
                            this.downloadId = manager.enqueue(request);
                            return;
                        }
                        // With no network, the error is reported through the view model and no
                        // download is started.
                        this.otpViewModel.showError(getString(StringResourceIds.txt_no_internet_connection));
                        return;
                    }
                    onLoginSuccess(this.userDetails);
                    return;
                }
                return;
            case ERROR:
                // Errors go to the view model's error handling here, not to errorDialog.
                this.otpViewModel.showError(result.getMessage());
                return;
            case LOADING:
                if (result.getProgress()) {
                    this.progressDialog.show();
                    return;
                }
                this.progressDialog.dismiss();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.progressDialog = AppController.createLoadingDialog(this);
        this.binding = DataBindingUtil.setContentView(this, LayoutRes.activity_otp);
        ViewModelFactory factory = new ViewModelFactory(this);
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory);
        KClass modelClass = Reflection.getOrCreateKotlinClass(OtpViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The default-key form returns the same OtpViewModel after a configuration change, which
        // the resultLiveData check below depends on.
        this.otpViewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), OtpViewModel.class);
        this.binding.setViewModel(this.otpViewModel);
        IntentFilter downloadFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        int sdkInt = Build.VERSION.SDK_INT;
        SmsBroadcastReceiver completeReceiver = this.downloadReceiver;
        // From API 33 the receiver needs an exported flag; older versions use the plain call.
        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            // RECEIVER_EXPORTED allows broadcasts sent from other processes, such as the system
            // download service and the Play services SMS sender, to reach the receiver.
            registerReceiver(completeReceiver, new IntentFilter(downloadFilter), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(completeReceiver, new IntentFilter(downloadFilter));
        }
        // Built with only an int, not this activity; this activity is attached as its listener on
        // the next lines.
        SmsBroadcastReceiver smsReceiver = new SmsBroadcastReceiver(2);
        this.smsBroadcastReceiver = smsReceiver;
        smsReceiver.listener = this;
        IntentFilter smsFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(smsReceiver, new IntentFilter(smsFilter), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(smsReceiver, new IntentFilter(smsFilter));
        }
        // Listen for the verification SMS
        Task task = SmsRetriever.getClient(this).startSmsRetriever();
        OtpVerifyObserver retrieverStarted = new OtpVerifyObserver(this, 2);
        MultiCallback successListener = new MultiCallback(retrieverStarted, 8);
        Executor mainExecutor = TaskExecutors.MAIN_THREAD;
        // Success and failure of starting the retriever are both delivered on the main thread.
        task.addOnSuccessListener(mainExecutor, successListener);
        task.addOnFailureListener(mainExecutor, new MultiCallback(this, 9));
        this.otpViewModel.errorMessage.observe(this, new CallbackObserver(3, new OtpVerifyObserver(this, 0)));
        this.otpViewModel.clickEvent.observe(this, new CallbackObserver(3, new OtpVerifyObserver(this, 1)));
        // The result data is created and loaded on first use
        if (this.otpViewModel.resultLiveData == null) {
            this.otpViewModel.resultLiveData = new MutableLiveData();
            // login runs only when the result data does not exist yet, so a recreated activity
            // that gets the kept view model observes the existing result instead of sending the
            // request again.
            this.otpViewModel.login();
        }
        MutableLiveData resultData = this.otpViewModel.resultLiveData;
        Intrinsics.checkNotNull(resultData);
        // LiveData gives its latest value to each new active observer, so a recreated activity
        // receives the last result again.
        resultData.observe(this, new CallbackObserver(3, new OtpResourceObserver(this)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both receivers were registered in onCreate, so they are released at the matching end of
        // the lifecycle.
        unregisterReceiver(this.downloadReceiver);
        unregisterReceiver(this.smsBroadcastReceiver);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The error dialog is closed when the activity pauses so it does not stay attached while
        // the activity is in the background.
        if (this.errorDialog != null) {
            AlertDialog errorDialog = this.errorDialog;
            Intrinsics.checkNotNull(errorDialog);
            errorDialog.dismiss();
        }
    }
}
