package org.dorverex.ablgeofencing.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import app.databinding.FormBindingBase;

import android.widget.Toast;

import app.attendance.ResourceCallback;

import androidx.databinding.DataBindingUtil;

import factory.ViewModelFactory;

import kotlin.Unit;

import org.dorverex.ablgeofencing.common.AppController;
import org.dorverex.ablgeofencing.repository.beans.Resource;

import app.resource.LayoutRes;
import app.resource.StringResourceIds;

import app.landing.LocalizedActivity;
import app.landing.CallbackObserver;
import app.landing.ResetPasswordDialogClickListener;

import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.ResetPasswordViewModel;

/**
 * This class facilitates the password reset operations.
 */
public final class ResetPasswordActivity extends LocalizedActivity implements ResourceCallback {

    // form binding instance
    public FormBindingBase resetBinding;

    // view model instance
    public ResetPasswordViewModel resetViewModel;

    // error dialog instance
    public AlertDialog errorDialog;

    // progress dialog instance
    public Dialog progressDialog;
    public static final int initialFlag = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // create the loading dialog
        progressDialog = AppController.createLoadingDialog(this);

        // initialize the reset password binding
        resetBinding = DataBindingUtil.setContentView(this,
                LayoutRes.activity_reset_password);

        // initialize the view model factory instance
        ViewModelFactory viewModelFactory = new ViewModelFactory(this);

        // configure the view model class
        ViewModelProvider viewModelProvider =
                new ViewModelProvider(getViewModelStore(), viewModelFactory);

        // The view model is scoped to this activity's view model store through the provider.
        resetViewModel = viewModelProvider.get(ResetPasswordViewModel.class);

        // set the required variables to the binding instance
        resetBinding.setViewModel(resetViewModel);

        // observes the changes occur in reset password view model
        resetViewModel.errorLiveData.observe(this,
                new CallbackObserver(5, message -> {
                    // a message is shown once as a toast, then cleared
                    if (message != null) {
                        Toast.makeText(getApplicationContext(), (String) message, Toast.LENGTH_SHORT).show();
                        resetViewModel.errorLiveData.postValue(null);
                    }
                    return Unit.INSTANCE;
                }));
    }

    @Override
    public void onResourceReceived(Resource result) {
        // handles various navigation cases according to the server response
        switch (result.getStatus()) {

            // display the error message to the user
            case ERROR:
                // The dialog and its buttons are built only on the first error. Later errors show
                // the same dialog with their own message.
                if (errorDialog == null) {

                    // get the error message
                    String message = result.getMessage();

                    // create the error dialog
                    errorDialog = AppController.createMessageDialog(this, message);
                    String retry = getString(StringResourceIds.txt_retry);
                    // Retry and cancel are handled by one listener class, told apart by the second
                    // argument, 0 or 1.
                    errorDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                            retry, new ResetPasswordDialogClickListener(this, 0));
                    String cancel = getString(StringResourceIds.txt_cancel);
                    errorDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                            cancel, new ResetPasswordDialogClickListener(this, 1));
                }
                // show is called for every error, including repeated ones, reusing the cached
                // dialog.
                errorDialog.setMessage(result.getMessage());
                errorDialog.show();
                break;

            // displays the progress bar based on fetch request
            case LOADING:
                // The progress flag on the resource decides between showing and hiding the one
                // progress dialog made in onCreate.
                if (result.getProgress()) {
                    progressDialog.show();
                } else {
                    progressDialog.dismiss();
                }
                break;

            // handles navigation case based on the reset service response
            case SUCCESS: {
                // get the password reset success message
                String message = getString(StringResourceIds.txt_password_reset);

                // The success text is posted through the same live data that drives the message
                // observer, so it is shown the same way as other messages.
                resetViewModel.errorLiveData.postValue(message);

                // finish the activity and navigate to sign-in screen.
                finishAffinity();
                // finishAffinity clears this task's stack first, so sign-in becomes the only
                // screen and back does not return to the reset form.
                startActivity(new Intent(this, SignInActivity.class));

                AppController.applyFadeTransition(this);
                break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The error dialog is dismissed on pause so it is not left attached to a window that is
        // going away; it is kept and can be shown again.
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
    }
}
