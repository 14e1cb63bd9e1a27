package org.dorverex.ablgeofencing.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;

import app.databinding.InputBindingBase;

import com.bumptech.glide.d_2;

import config.AppConfig;

import app.attendance.ResourceCallback;
import app.attendance.SessionPrefs;

import databinding.DataBindingUtil;

import factory.ViewModelFactory;

import listeners.SurfaceAvailableListener;

import org.dorverex.ablgeofencing.common.AppController;
import org.dorverex.ablgeofencing.repository.beans.Resource;

import app.resource.LayoutRes;

import runtime.KClass;
import runtime.Reflection;

import app.landing.BaseLambda;
import screens.ObserverAdapter;

import ui.ViewModelProvider;

import viewmodels.SignInViewModel;

/**
 * This class facilitates the verification of mobile number and email address.
 */
public final class SignInActivity extends BaseLambda implements ResourceCallback {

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
        AppConfig appConfig = AppController.defaultConfig;
        appConfig.load();
        // The dialog is made once and shown or dismissed by the loading states below.
        progressDialog = AppController.createLoadingDialog(this);

        // create the sign in binding instance
        signInBinding = DataBindingUtil.setContentView(this, LayoutRes.activity_sign_in);

        // configure the view model factory
        ViewModelFactory viewModelFactory = new ViewModelFactory(this);

        // configure the view model class
        ViewModelProvider viewModelProvider =
                new ViewModelProvider(getViewModelStore(), viewModelFactory,
                        getDefaultViewModelCreationExtras());

        KClass<SignInViewModel> viewModelType =
                Reflection.getOrCreateKotlinClass(SignInViewModel.class);

        // The view model is scoped to this activity's view model store through the provider.
        signInViewModel = viewModelProvider.get(viewModelType);

        // set the required variables to the binding instance
        signInBinding.setViewModel(signInViewModel);

        // The link movement method is needed for the links inside the hint text to respond to
        // taps.
        signInBinding.hintView.setMovementMethod(LinkMovementMethod.getInstance());

        signInViewModel.errorLiveData.observe(this,
                new ObserverAdapter(7, new SurfaceAvailableListener(this, 12)));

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
                signInViewModel.errorLiveData.i(message);
                break;
            }

            // starts the otp verification if the service response success
            case SUCCESS: {
                d_2.f();
                // The value entered on this screen is saved before the next screen starts, so the
                // verify screen can read it from the session prefs.
                String emailOrMobile = (String) signInViewModel.emailLiveData.t;
                // apply writes in the background, so the value is in memory before startActivity
                // runs even if it is not yet on disk.
                SessionPrefs.getSessionPrefs().edit().putString("email_or_mobile",
                        emailOrMobile).apply();

                // start the otp verification screen
                startActivity(new Intent(this, OtpVerifyActivity.class));
                AppConfig appConfig = AppController.defaultConfig;
                appConfig.load();
                AppController.applyFadeTransition(this);

                break;
            }
        }
    }

}
