package org.dorverex.ablgeofencing.view;

import androidx.activity.result.ActivityResultLauncher;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;

import app.databinding.ProfileHeaderBinding;

import kotlin.collections.CollectionsKt;

import com.canhub.cropper.CropImageOptions;

import app.attendance.ActivityContracts;
import app.attendance.PermissionCallback;
import app.attendance.ResourceCallback;
import app.attendance.SessionPrefs;

import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageView.CropShape;
import com.canhub.cropper.CropImageView.Guidelines;

import androidx.databinding.DataBindingUtil;

import factory.ViewModelFactory;

import E5.MultiCallback;

import java.util.ArrayList;

import org.dorverex.ablgeofencing.repository.beans.Resource;

import app.resource.LayoutRes;
import app.resource.StringResourceIds;

import app.landing.ActivityAction;
import app.landing.LocalizedActivity;
import app.landing.CallbackObserver;
import app.landing.ProfileEventObserver;
import app.landing.ProfileResourceObserver;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.ProfileViewModel;

/**
 * This class facilitates observation for the profile changes occur in UI.
 */
public final class ProfileActivity extends LocalizedActivity implements ResourceCallback, PermissionCallback {

    // view model instance
    public ProfileViewModel profileViewModel;

    // data binding utility instance
    public ProfileHeaderBinding profileBinding;

    // error dialog instance
    public AlertDialog errorDialog;

    // permissions instance
    public final ArrayList<String> permissions =
            CollectionsKt.arrayListOf(new String[]{Manifest.permission.CAMERA});

    // photo uri instance
    public Uri photoUri;

    // used for request status
    public boolean photoSaved;

    // launcher for the crop image screen
    public final ActivityResultLauncher<CropImageContractOptions> cropLauncher =
            registerForActivityResult(new ActivityContracts(7),
                    new MultiCallback(this, 10));

    // used for back press
    public final ActivityAction backPressedCallback = new ActivityAction(this, 1);

    public static final int initialFlag = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // retrieve and create the data binding instance for the layout
        profileBinding = DataBindingUtil.setContentView(this,
                LayoutRes.activity_profile);

        // initiate view model factory class
        ViewModelFactory viewModelFactory = new ViewModelFactory(this);

        // set content with profile binding
        setContentView(profileBinding.getRoot());

        // configure the layout view
        setSupportActionBar(profileBinding.toolbar);

        // configure the action bar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(StringResourceIds.txt_profile));
        }

        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
        }

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

        // configure the view model class
        ViewModelProvider viewModelProvider =
                new ViewModelProvider(getViewModelStore(), viewModelFactory);

        // The view model is resolved through the provider, so it is scoped to this activity's view
        // model store rather than created fresh on each onCreate.
        profileViewModel = viewModelProvider.get(ProfileViewModel.class);

        // binding with the view model instance
        profileBinding.setViewModel(profileViewModel);

        // observes the error event while updating profile
        profileViewModel.errorMessage.observe(this,
                new CallbackObserver(4, new ProfileEventObserver(this, 0)));

        // observes the loading state
        profileViewModel.clickEvent.observe(this,
                new CallbackObserver(4, new ProfileEventObserver(this, 1)));

        // create the profile result once and fetch the profile
        if (profileViewModel.profileResult == null) {
            // The result holder is created and the fetch started only when it is still null, so a
            // view model kept across a configuration change does not fetch the profile a second
            // time.
            profileViewModel.profileResult = new MutableLiveData<>();
            profileViewModel.fetchProfile();
        }

        // observes the profile result
        // The observer is attached after the null check, so it always sees a non-null holder,
        // whether it was just created or kept from before.
        profileViewModel.profileResult.observe(this, new CallbackObserver(4, new ProfileResourceObserver(this)));

    }

    @Override
    public void onResourceReceived(Resource result) {

        // determines the status code to handle observer actions
        switch (result.getStatus()) {

            // Loading and error states are ignored here; progress and errors reach the screen
            // through the clickEvent and errorMessage observers instead.
            case LOADING:
                break;

            // handle navigation based on the service response
            case SUCCESS: {
                // A success without a chosen photo changes nothing, so only a result that follows
                // a photo pick updates the avatar and the stored value.
                if (photoUri != null) {

                    // set the photo to avatar view
                    profileBinding.avatarView.setImageURI(photoUri);

                    profileViewModel.showError(getString(StringResourceIds
                            .txt_profile_photo_success));
                    // The stored value is String.valueOf of the result data, so a null payload is
                    // saved as the text "null" rather than being skipped.
                    SessionPrefs.getSessionPrefs()
                            .edit().putString("profile_photo",
                                    String.valueOf(result.getData())).apply();

                    // This flag is set only after a successful save with a photo present; it stays
                    // false otherwise.
                    photoSaved = true;
                }
            }
            break;

            case ERROR: {
                break;
            }
        }
    }

    // triggered once the requested permission is granted.
    @Override
    public void onPermissionGranted(int requestCode) {
        // The crop screen is opened only after the camera permission in the permissions list is
        // granted, never directly.
        CropImageOptions cropOptions = new CropImageOptions();
        CropImageContractOptions options = new CropImageContractOptions(null,
                cropOptions);

        // sets the options for cropping
        cropOptions.guidelines = Guidelines.ON;
        // An oval crop shape with guidelines on fits the round avatar view the photo is shown in.
        cropOptions.cropShape = CropShape.OVAL;
        cropOptions.aspectRatioX = 300;
        cropOptions.aspectRatioY = 300;
        cropOptions.fixAspectRatio = true;
        // The cropped image is written as JPEG using the options set on the lines below.
        cropOptions.outputCompressFormat = Bitmap.CompressFormat.JPEG;
        cropOptions.outputCompressQuality = 30;
        cropOptions.showIntentChooser = true;
        cropOptions.activityMenuIconColor = Color.BLACK;

        // launch the crop image view
        cropLauncher.launch(options);
    }

    // hands the menu selection to the back press handling.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any toolbar item, including the home arrow, runs the same handler as the system back
        // press, so both leave the screen in the same way.
        backPressedCallback.handleOnBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
