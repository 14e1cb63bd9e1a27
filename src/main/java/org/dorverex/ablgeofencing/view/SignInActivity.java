package org.dorverex.ablgeofencing.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;

import app.databinding.InputBindingBase;

import android.widget.Toast;

import kotlin.Pair;

import app.attendance.ResourceCallback;
import app.attendance.SessionPrefs;

import androidx.databinding.DataBindingUtil;

import factory.ViewModelFactory;

import kotlin.Unit;

import org.dorverex.ablgeofencing.common.AppController;
import org.dorverex.ablgeofencing.repository.beans.Resource;

import app.resource.IdRes;
import app.resource.LayoutRes;


import app.landing.LocalizedActivity;
import app.landing.CallbackObserver;

import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.SignInViewModel;

/**
 * This class facilitates the verification of mobile number and email address.
 */
public final class SignInActivity extends LocalizedActivity implements ResourceCallback {

    // form binding instance
    public InputBindingBase signInBinding;

    // view model instance
    public SignInViewModel signInViewModel;

    // progress dialog instance
    public Dialog progressDialog;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // create the loading dialog
        // The dialog is made once and shown or dismissed by the loading states below.
        progressDialog = AppController.createLoadingDialog(this);

        // create the sign in binding instance
        signInBinding = DataBindingUtil.setContentView(this, LayoutRes.activity_sign_in);

        // configure the view model factory
        ViewModelFactory viewModelFactory = new ViewModelFactory(this);

        // configure the view model class
        ViewModelProvider viewModelProvider =
                new ViewModelProvider(getViewModelStore(), viewModelFactory);

        // The view model is scoped to this activity's view model store through the provider.
        signInViewModel = viewModelProvider.get(SignInViewModel.class);

        // set the required variables to the binding instance
        signInBinding.setViewModel(signInViewModel);

        // The link movement method is needed for the links inside the terms text to respond to
        // taps.
        signInBinding.agreeText.setMovementMethod(LinkMovementMethod.getInstance());

        signInViewModel.errorLiveData.observe(this,
                new CallbackObserver(7, message -> {
                    // a message is shown once as a toast, then cleared
                    if (message != null) {
                        Toast.makeText(getApplicationContext(), (String) message, Toast.LENGTH_SHORT).show();
                        signInViewModel.errorLiveData.postValue(null);
                    }
                    return Unit.INSTANCE;
                }));

        // a tap on the forgot-password link opens that screen
        signInViewModel.clickEvent.observe(this, click -> {
            if (click != null && click.getFirst() && click.getSecond() == IdRes.txtForgot) {
                signInViewModel.clickEvent.setValue(new Pair<>(false, 0));
                startActivity(new Intent(this, ForgotPasswordActivity.class));
                AppController.applyFadeTransition(this);
            }
        });

    }

    @Override
    public void onResourceReceived(Resource result) {
        // determines the server response and act according to it
        switch (result.getStatus()) {

            // displays the progress bar based on fetch request
            case LOADING:
                if (result.getProgress()) {
                    progressDialog.show();
                } else {
                    progressDialog.dismiss();
                }
                break;

            // displays the error message from service response
            case ERROR: {
                String message = result.getMessage();
                signInViewModel.errorLiveData.postValue(message);
                break;
            }

            // starts the otp verification if the service response success
            case SUCCESS: {
                // The value entered on this screen is saved before the next screen starts, so the
                // verify screen can read it from the session prefs.
                String emailOrMobile = signInViewModel.mobileInput.get();
                // apply writes in the background, so the value is in memory before startActivity
                // runs even if it is not yet on disk.
                SessionPrefs.getSessionPrefs().edit().putString("email_or_mobile",
                        emailOrMobile).apply();

                // start the otp verification screen
                startActivity(new Intent(this, OtpVerifyActivity.class));
                AppController.applyFadeTransition(this);

                break;
            }
        }
    }

}
