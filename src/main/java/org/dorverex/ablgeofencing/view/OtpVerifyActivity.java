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

import com.bumptech.glide.d_2;
import com.google.android.gms.common.Feature;

import appstate.DefaultConfig;
import attendance.LoginSuccessListener;
import app.attendance.ResourceCallback;
import app.attendance.SessionPrefs;
import app.databinding.OtpBindingBase;
import app.landing.BaseLambda;
import app.landing.OtpResourceObserver;
import app.landing.OtpVerifyObserver;
import landing.ResourceObserver;
import app.resource.LayoutRes;
import app.resource.StringResourceIds;
import app.util.callbacks.MultiCallback;
import app.viewmodel.LoginViewModel2;

import apis.ApiHolder;
import viewmodelfactory.ActivityViewModelFactory;
import tasks.Task;
import tasks.Tasks;
import contextutil.SystemServices;
import smsretriever.SmsRetrieverClient;
import smsretriever.SmsRetrieverFeatures;
import registration.ReceiverCompat;
import gmsapi.ApiOptions;
import gmsapi.ApiConstants;
import gmsapi.GoogleApiSettings;
import gmstasks.TaskBuilder;
import executors.Executor;
import runtime.Intrinsics;
import runtime.KClass;
import runtime.Reflection;
import viewmodelextras.CreationExtras;
import broadcast.SmsBroadcastReceiver;
import shared.ApiKey;
import shared.ViewModelProvider;
import remotecall.RemoteCallWrapper;
import text.StringReplacer;
import text.StringUtils;
import bindingsupport.DataBindingUtil;
import bindingsupport.ViewDataBinding;

import org.dorverex.ablgeofencing.common.AppController;
import org.dorverex.ablgeofencing.repository.beans.Resource;
import org.dorverex.ablgeofencing.repository.beans.UserDetails;

/**
 * Screen that verifies the OTP, then downloads the user's facial photo if one exists before
 * finishing the login.
 */
public final class OtpVerifyActivity extends BaseLambda implements LoginSuccessListener, ResourceCallback {
    public static final int DEFAULT_STATE = 0;

    public OtpBindingBase binding;

    public LoginViewModel2 otpViewModel;

    public Dialog progressDialog;

    public UserDetails userDetails;

    public SmsBroadcastReceiver smsBroadcastReceiver;

    public AlertDialog dialog;

    public long downloadId;

    /**
     * Handles the download-complete broadcast; it is registered in onCreate and unregistered in
     * onDestroy.
     */
    public final SmsBroadcastReceiver downloadReceiver = new SmsBroadcastReceiver(this, 3);

    public final void onLoginSuccess(UserDetails userResponse) {
        Dialog dialog = this.progressDialog;
        dialog.dismiss();
        SessionPrefs sessionPrefs = SessionPrefs.instance;
        d_2.f();
        SessionPrefs.saveUserDetails(userResponse);
        d_2.f();
        // The logged-in flag is written after the user details, so it is set only when the details
        // have been saved.
        SessionPrefs.getSessionPrefs().edit().putBoolean("is_logged_in", true).apply();
        startActivity(new Intent(this, LandingActivity.class));
        // finishAffinity drops the sign-in screens, so back from the landing screen leaves the
        // app.
        finishAffinity();
        DefaultConfig defaultConfig = AppController.defaultConfig;
        defaultConfig.getContext();
        AppController.applyFadeTransition(this);
    }

    @Override
    public final void onResourceReceived(Resource result) {
        Resource.Status transactionFun = result.getStatus();
        switch (transactionFun) {
            case SUCCESS:
                Object data = result.getData();
                if (data != null && (data instanceof UserDetails)) {
                    this.userDetails = (UserDetails) data;
                    UserDetails userDetails = this.userDetails;
                    // An empty photo path means there is nothing to download, so login ends at
                    // once.
                    if (userDetails.getFacialPhoto().length() > 0) {
                        DefaultConfig defaultConfig = AppController.defaultConfig;
                        defaultConfig.getContext();
                        Context applicationContext = getApplicationContext();
                        if (AppController.isNetworkAvailable(applicationContext)) {
                            Dialog dialog = this.progressDialog;
                            dialog.show();
                            // Download the facial photo into the app's pictures folder
                            Context context2 = defaultConfig.getContext();
                            UserDetails userDetails2 = this.userDetails;
                            String facialPhoto = userDetails2.getFacialPhoto();
                            // Only spaces are encoded, for example "a b.jpg" becomes "a%20b.jpg";
                            // other reserved characters are passed as they are.
                            String decodedUrl = StringReplacer.replace(facialPhoto, " ", "%20");
                            // The name of the saved file is the text after the first slash found
                            // from index 6 on; that index and the first-slash rule decide which
                            // part of the path is kept.
                            String extension = facialPhoto.substring(StringUtils.indexOf(facialPhoto, 6, "/") + 1);
                            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(decodedUrl);
                            MimeTypeMap mime = MimeTypeMap.getSingleton();
                            String mimeType = mime.getMimeTypeFromExtension(fileExtension);
                            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(decodedUrl));
                            request.setDestinationInExternalFilesDir(context2.getApplicationContext(), Environment.DIRECTORY_PICTURES, extension);
                            request.setMimeType(mimeType);
                            // Value 3 allows both mobile and Wi-Fi downloads.
                            request.setAllowedNetworkTypes(3);
                            DownloadManager manager = SystemServices.getSystemService(context2, DownloadManager.class);
                            Intrinsics.checkNotNull(manager);
                            // The id is kept so the completion broadcast can be matched to this
                            // download; login goes on only when that download has finished.
                            this.downloadId = manager.enqueue(request);
                            return;
                        }
                        LoginViewModel2 loginViewModel2 = this.otpViewModel;
                        // With no network the login stops here with an error, and the user is not
                        // logged in without the photo.
                        loginViewModel2.showError(getString(StringResourceIds.txt_no_internet_connection));
                        return;
                    }
                    UserDetails userDetails3 = this.userDetails;
                    onLoginSuccess(userDetails3);
                    return;
                }
                return;
            case ERROR:
                LoginViewModel2 loginViewModel22 = this.otpViewModel;
                loginViewModel22.showError(result.getMessage());
                return;
            case LOADING:
                if (result.getProgress()) {
                    Dialog dialog2 = this.progressDialog;
                    dialog2.show();
                    return;
                }
                Dialog dialog3 = this.progressDialog;
                dialog3.dismiss();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DefaultConfig defaultConfig = AppController.defaultConfig;
        defaultConfig.getContext();
        this.progressDialog = AppController.createLoadingDialog(this);
        ViewDataBinding viewBinding = DataBindingUtil.setContentView(this, LayoutRes.activity_otp);
        this.binding = (OtpBindingBase) viewBinding;
        ActivityViewModelFactory factory = new ActivityViewModelFactory(this);
        ViewModelStore viewModelStore = getViewModelStore();
        CreationExtras creationExtras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, creationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(LoginViewModel2.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        LoginViewModel2 viewModel = (LoginViewModel2) provider.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        this.otpViewModel = viewModel;
        this.binding.setViewModel(viewModel);
        IntentFilter downloadFilter = new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE");
        int sdkInt = Build.VERSION.SDK_INT;
        SmsBroadcastReceiver completeReceiver = this.downloadReceiver;
        // From API 33 the receiver needs an exported flag, which ReceiverCompat supplies; older
        // versions use the plain call.
        if (sdkInt >= 33) {
            ReceiverCompat.registerReceiver(this, completeReceiver, new IntentFilter(downloadFilter));
        } else {
            registerReceiver(completeReceiver, new IntentFilter(downloadFilter));
        }
        // The SMS receiver is registered before the retriever starts, so a message that arrives
        // early is not missed.
        SmsBroadcastReceiver smsReceiver = new SmsBroadcastReceiver(2);
        this.smsBroadcastReceiver = smsReceiver;
        IntentFilter smsFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        if (sdkInt >= 33) {
            ReceiverCompat.registerReceiver(this, smsReceiver, new IntentFilter(smsFilter));
        } else {
            registerReceiver(smsReceiver, new IntentFilter(smsFilter));
        }
        // Listen for the verification SMS
        ApiOptions options = ApiConstants.noOptions;
        GoogleApiSettings settings = GoogleApiSettings.defaultSettings;
        ApiKey api = ApiHolder.api;
        SmsRetrieverClient client = new SmsRetrieverClient(this, this, api, options, settings);
        TaskBuilder taskBuilder = new TaskBuilder();
        taskBuilder.autoResolve = true;
        taskBuilder.remoteCall = new RemoteCallWrapper(client);
        taskBuilder.features = new Feature[]{SmsRetrieverFeatures.retrieverFeature};
        // The method key and feature identify the SMS retriever call to Play services; changing
        // them changes which remote call is made.
        taskBuilder.methodKey = 1567;
        Task task = client.runCall(1, taskBuilder.build());
        OtpResourceObserver retrieverStarted = new OtpResourceObserver(this, 2);
        MultiCallback successListener = new MultiCallback(retrieverStarted, 8);
        Executor mainExecutor = Tasks.mainThreadExecutor;
        task.addOnSuccessListener(mainExecutor, successListener);
        task.addOnFailureListener(mainExecutor, new MultiCallback(this, 9));
        LoginViewModel2 model = this.otpViewModel;
        MutableLiveData otpData = model.otpData;
        otpData.observe(this, new ResourceObserver(3, new OtpResourceObserver(this, 0)));
        LoginViewModel2 model2 = this.otpViewModel;
        MutableLiveData statusData = model2.statusData;
        statusData.observe(this, new ResourceObserver(3, new OtpResourceObserver(this, 1)));
        LoginViewModel2 model3 = this.otpViewModel;
        // The result data is created and loaded on first use
        if (model3.resultData == null) {
            model3.resultData = new MutableLiveData();
            model3.loadResult();
        }
        MutableLiveData resultData = model3.resultData;
        Intrinsics.checkNotNull(resultData);
        resultData.observe(this, new ResourceObserver(3, new OtpVerifyObserver(this)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both receivers are always registered in onCreate, so unregistering them here does not
        // throw.
        unregisterReceiver(this.downloadReceiver);
        SmsBroadcastReceiver smsBroadcastReceiver2 = this.smsBroadcastReceiver;
        unregisterReceiver(smsBroadcastReceiver2);
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.dialog != null) {
            AlertDialog dialog2 = this.dialog;
            Intrinsics.checkNotNull(dialog2);
            dialog2.dismiss();
        }
    }
}
