package org.dorverex.ablgeofencing.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelStore;

import appstate.DefaultConfig;
import app.attendance.ResourceCallback;
import app.databinding.ButtonInputBinding;
import app.landing.BaseLambda;
import landing.ErrorDialogListener;
import landing.ResourceObserver;
import app.resource.LayoutRes;
import app.resource.StringResourceIds;
import app.viewmodel.EmailViewModel;

import frame.SurfaceAvailableListener;
import shared.ViewModelProvider;
import bindingsupport.DataBindingUtil;
import bindingsupport.ViewDataBinding;
import viewmodelfactory.ActivityViewModelFactory;
import runtime.Intrinsics;
import runtime.KClass;
import runtime.Reflection;
import viewmodelextras.CreationExtras;

import org.dorverex.ablgeofencing.common.AppController;
import org.dorverex.ablgeofencing.repository.beans.Resource;

/**
 * Screen that asks for an email to reset the password and moves to OTP entry once the request
 * succeeds.
 */
public final class ForgotPasswordActivity extends BaseLambda implements ResourceCallback {
    public static final int DEFAULT_STATE = 0;
    public ButtonInputBinding binding;
    public EmailViewModel viewModel;
    public Dialog progressDialog;
    public AlertDialog errorDialog;

    @Override
    public final void onResourceReceived(Resource value) {
        Resource.Status status = value.getStatus();
        switch (status) {
            case SUCCESS: {
                Intent intent = new Intent(this, OtpVerifyActivity.class);
                startActivity(intent);
                // Both the context call and the transition follow startActivity, so the fade
                // applies to the move into OTP entry.
                DefaultConfig defaultConfig2 = AppController.defaultConfig;
                defaultConfig2.getContext();
                AppController.applyFadeTransition(this);
                break;
            }
            case ERROR: {
                // The error dialog is built once and reused, so later errors show the first
                // message it was built with.
                if (this.errorDialog == null) {
                    String message = value.getMessage();
                    Intrinsics.checkNotNull(message);
                    DefaultConfig defaultConfig = AppController.defaultConfig;
                    defaultConfig.getContext();
                    AlertDialog dialog3 = AppController.createMessageDialog(this, message);
                    // Button -1 is the positive button and -2 the negative one.
                    dialog3.setButton(-1, getString(StringResourceIds.txt_retry), new ErrorDialogListener(this, 0));
                    dialog3.setButton(-2, getString(StringResourceIds.txt_cancel), new ErrorDialogListener(this, 1));
                    this.errorDialog = dialog3;
                }
                AlertDialog alertDialog = this.errorDialog;
                Intrinsics.checkNotNull(alertDialog);
                alertDialog.show();
                break;
            }
            case LOADING: {
                // A loading resource both shows and hides the progress dialog, depending on its
                // progress flag.
                if (value.getProgress()) {
                    Dialog dialog = this.progressDialog;
                    dialog.show();
                    break;
                }
                Dialog dialog2 = this.progressDialog;
                dialog2.dismiss();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DefaultConfig defaultConfig = AppController.defaultConfig;
        defaultConfig.getContext();
        // The progress dialog is created before the observer is attached, because a LOADING result
        // uses it at once.
        this.progressDialog = AppController.createLoadingDialog(this);
        ViewDataBinding binding = DataBindingUtil.setContentView(this, LayoutRes.activity_forgot_password);
        ButtonInputBinding buttonInputBinding = (ButtonInputBinding) binding;
        this.binding = buttonInputBinding;
        ActivityViewModelFactory factory = new ActivityViewModelFactory(this);
        ViewModelStore viewModelStore = getViewModelStore();
        CreationExtras defaultCreationExtras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, defaultCreationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(EmailViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key copies the default ViewModelProvider key, so the same instance comes back after
        // a configuration change.
        EmailViewModel lazy = (EmailViewModel) provider.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        this.viewModel = lazy;
        buttonInputBinding.setViewModel(lazy);
        MutableLiveData resultData = this.viewModel.resultData;
        SurfaceAvailableListener callback = new SurfaceAvailableListener(this, 10);
        // Results are delivered only while this activity is in an active lifecycle state.
        resultData.observe(this, new ResourceObserver(1, callback));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Dismissing the dialog on pause keeps it from leaking its window; the same dialog is
        // shown again on the next error.
        if (this.errorDialog != null) {
            AlertDialog alertDialog = this.errorDialog;
            Intrinsics.checkNotNull(alertDialog);
            alertDialog.dismiss();
        }
    }
}
