/*
 * Collects the user's email for a password reset through EmailViewModel, bound to the
 * activity_forgot_password layout, and reacts to the request's Resource states in
 * onResourceReceived. LOADING shows or hides a progress dialog, ERROR shows a retry/cancel dialog
 * whose buttons go to ForgotPasswordClickListener, and SUCCESS opens OtpVerifyActivity marked as
 * coming from this screen. Apart from that, any message posted to the view model's errorLiveData
 * is shown once as a short toast and then cleared. onCreate must run before any result arrives,
 * since it creates the progress dialog and view model that the callbacks use.
 */
package org.dorverex.ablgeofencing.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelStore;

import android.widget.Toast;
import app.attendance.ResourceCallback;
import app.databinding.ButtonInputBinding;
import app.landing.LocalizedActivity;
import app.landing.ForgotPasswordClickListener;
import app.landing.CallbackObserver;
import app.resource.LayoutRes;
import app.resource.StringResourceIds;
import app.viewmodel.EmailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.ViewModelProvider;
import androidx.databinding.DataBindingUtil;
import factory.ViewModelFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import org.dorverex.ablgeofencing.common.AppController;
import org.dorverex.ablgeofencing.repository.beans.Resource;

public final class ForgotPasswordActivity extends LocalizedActivity implements ResourceCallback {
    public static final int DEFAULT_STATE = 0;
    public ButtonInputBinding binding;
    public EmailViewModel viewModel;
    public Dialog progressDialog;
    /**
     * Null until the first ERROR, then kept for every later error; onPause dismisses it if it
     * exists.
     */
    public AlertDialog errorDialog;

    @Override
    public final void onResourceReceived(Resource value) {
        Resource.Status status = value.getStatus();
        switch (status) {
            case SUCCESS: {
                Intent intent = new Intent(this, OtpVerifyActivity.class);
                // tells the OTP screen to go on to the password reset once the code is verified
                intent.putExtra("fromForgotPassword", true);
                startActivity(intent);
                // The transition follows startActivity, so the fade applies to the move into OTP
                // entry.
                AppController.applyFadeTransition(this);
                break;
            }
            case ERROR: {
                // The error dialog is built once and reused; later errors show it with their
                // own message.
                if (this.errorDialog == null) {
                    // checkNotNull throws if the first ERROR carries no message, because that
                    // message is needed to build the dialog.
                    String message = value.getMessage();
                    Intrinsics.checkNotNull(message);
                    AlertDialog dialog = AppController.createMessageDialog(this, message);
                    // Both buttons share ForgotPasswordClickListener and are told apart by its int
                    // argument: 0 for retry, 1 for cancel.
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(StringResourceIds.txt_retry), new ForgotPasswordClickListener(this, 0));
                    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(StringResourceIds.txt_cancel), new ForgotPasswordClickListener(this, 1));
                    this.errorDialog = dialog;
                }
                AlertDialog alertDialog = this.errorDialog;
                Intrinsics.checkNotNull(alertDialog);
                // The message is set again on every error, including the first, so a reused dialog
                // never shows an older message.
                alertDialog.setMessage(value.getMessage());
                alertDialog.show();
                break;
            }
            case LOADING: {
                // A true progress flag shows the loading dialog and false dismisses it.
                if (value.getProgress()) {
                    this.progressDialog.show();
                    break;
                }
                this.progressDialog.dismiss();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.progressDialog = AppController.createLoadingDialog(this);
        this.binding = DataBindingUtil.setContentView(this, LayoutRes.activity_forgot_password);
        ViewModelFactory factory = new ViewModelFactory(this);
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory);
        KClass modelClass = Reflection.getOrCreateKotlinClass(EmailViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // Local and anonymous classes have no qualified name, so no key can be formed for them.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key matches the default key ViewModelProvider builds from the class name, so this
        // activity gets back the same EmailViewModel across configuration changes.
        this.viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), EmailViewModel.class);
        this.binding.setViewModel(this.viewModel);
        MutableLiveData errorLiveData = this.viewModel.errorLiveData;
        Function1 callback = message -> {
            // a message is shown once as a toast, then cleared
            if (message != null) {
                Toast.makeText(getApplicationContext(), (String) message, Toast.LENGTH_SHORT).show();
                // Posting null triggers this observer once more, and the null check stops a second
                // toast. It also keeps an observer attached after recreation from showing the old
                // message again.
                errorLiveData.postValue(null);
            }
            return Unit.INSTANCE;
        };
        errorLiveData.observe(this, new CallbackObserver(1, callback));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Dismissing on pause keeps the dialog from staying attached to a paused window; the next
        // ERROR shows it again.
        if (this.errorDialog != null) {
            AlertDialog alertDialog = this.errorDialog;
            Intrinsics.checkNotNull(alertDialog);
            alertDialog.dismiss();
        }
    }
}
