package org.dorverex.ablgeofencing.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.databinding.ToolbarBindingBase;

import encoding.RequestEncoder;

import com.bumptech.glide.Glide;
import androidx.databinding.DataBindingUtil;

import androidx.core.content.ContextCompat;

import app.resource.LayoutRes;

import app.attendance.AttendanceDbHelper;
import app.attendance.ResourceCallback;
import app.attendance.SessionPrefs;

import factory.ViewModelFactory;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import com.google.gson.Gson;

import network.ApiClient;

import org.dorverex.ablgeofencing.common.AppController;
import org.dorverex.ablgeofencing.common.NetworkMonitoringService;
import org.dorverex.ablgeofencing.repository.beans.DashboardDetails;
import org.dorverex.ablgeofencing.repository.beans.MarkAttendance;
import org.dorverex.ablgeofencing.repository.beans.Resource;

import app.resource.StringResourceIds;


import app.landing.ActivityAction;
import app.landing.LocalizedActivity;
import app.landing.CallbackObserver;
import app.landing.ResultEventObserver;


import kotlin.Pair;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.AttendanceSubmitCallback;
import app.viewmodel.ResultViewModel;

/**
 * This class facilitates the operations after a face is identified.
 */
public final class ResultActivity extends LocalizedActivity implements ResourceCallback {

    // data binding utility instance
    public ToolbarBindingBase binding;

    // view model instance
    public ResultViewModel viewModel;

    // used for back press
    public final ActivityAction backPressedCallback;

    // employee id instance.
    public int empId;

    // latitude instance.
    public double latitude;

    // longitude instance.
    public double longitude;

    // checks CheckIn status instance.
    public int isCheckInEnabled;

    // date instance
    public final String date;

    // time instance
    public final String time;

    // server time instance
    public final String serverTime;

    /**
     * Date and time are captured once, when the activity is built, so every attendance record from
     * this screen carries the moment the face was identified, not the moment of submission.
     */
    public ResultActivity() {
        date = AppController.getCurrentDate();
        // HH:mm:ss with Locale.US gives 24-hour digits on every device locale, for example
        // 14:05:09.
        time = new SimpleDateFormat("HH:mm:ss", Locale.US)
                .format(Calendar.getInstance().getTime());
        serverTime = AppController.getCurrentTime();
        backPressedCallback = new ActivityAction(this, 2);
    }

    /**
     * The attendance is either sent to the server when online or written to the local database
     * when offline. Only the offline branch finishes the activity here; the online branch finishes
     * from onResourceReceived.
     */
    public static void markAttendance(
            final ResultActivity resultActivity, int gifRes,
            int happinessIndexId) {

        // get the result view model
        ResultViewModel resultVM = resultActivity.viewModel;

        // reset the state before marking the attendance
        resultVM.stateLiveData.postValue(new Pair<>(Boolean.FALSE, 0));

        // sets the GIF player view to visible state.
        resultActivity.binding.gifPlayerView.setVisibility(View.VISIBLE);

        // load the animated placeholder into the GIF player view
        Glide.with(resultActivity.getApplicationContext())
                .asGif()
                .load(gifRes)
                .into(resultActivity.binding.gifPlayerView);

        // retrieves the network status.
        // Network availability picks the branch once at the start; a loss of connection after this
        // point is not rechecked.
        boolean isConnected = AppController.isNetworkAvailable(resultActivity.
                getApplicationContext());

        // initialize the date
        String date = resultActivity.date;

        // if network is connected
        if (isConnected) {
            // mark the attendance to backend
            int empId = resultActivity.empId;
            double latitude = resultActivity.latitude;
            double longitude = resultActivity.longitude;
            int checkInEnabled = resultActivity.isCheckInEnabled;
            String time = resultActivity.time;
            // The loading resource is sent before the request is queued, so the avatar placeholder
            // stays until the callback reports loading as over.
            Resource loading = Resource.Companion.loading(true);
            resultVM.callback.onResourceReceived(loading);
            String imagePath = "";

            // submit the attendance data to the server
            MarkAttendance attendance = new MarkAttendance(empId, latitude,
                    longitude, checkInEnabled, happinessIndexId, imagePath, date, time);

            // The model is turned into JSON and then encoded, and the server receives only that
            // encoded string.
            String payLoad = RequestEncoder.encode(new Gson().toJson(attendance));

            ApiClient.getService()
                    .submitAttendance(payLoad)
                    .enqueue(new AttendanceSubmitCallback(resultVM));

            // if network is not connected
        } else {
            // update the attendance in local DB
            AttendanceDbHelper dbHelper =
                    AttendanceDbHelper.getInstance(resultActivity.
                            getApplicationContext());

            // get the employee id instance.
            // Offline, the employee id comes from the session prefs, not from the intent as it
            // does on the online path, so the two can differ if the extras were missing.
            int empId = SessionPrefs.getEmpId();

            // get the latitude value
            double latitude = resultActivity.latitude;

            // get the longitude value
            double longitude = resultActivity.longitude;

            // get the status of the CheckIn status
            int checkInEnabled = resultActivity.isCheckInEnabled;

            // get the time value
            String time = resultActivity.time;

            // get the image path
            String imagePath = "";

            MarkAttendance attendance = new MarkAttendance(empId, latitude,
                    longitude, checkInEnabled, happinessIndexId, imagePath, date, time);

            // retrieve the dashboard details from preferences
            // The cached dashboard is updated by hand so the home screen shows the new times
            // before any sync takes place.
            DashboardDetails dashboardDetails = SessionPrefs.loadDashboardDetails();

            // set the latest date to the dashboard details
            dashboardDetails.setUpdatedDate(date);

            // sets the check-in and check-out time to the dashboard display
            String serverTime = resultActivity.serverTime;
            // A value of 1 means this is a check-in: its time is recorded and check-in is turned
            // off, so the next mark is a check-out.
            if (checkInEnabled == 1) {
                dashboardDetails.setCheckInTime(serverTime);
                dashboardDetails.setCheckInEnabled(0);
                dbHelper.insertAttendance(attendance);
            } else {
                // check the stored check-out time
                if (dashboardDetails.
                        getCheckOutTime().contains("-")) {
                    dbHelper.insertAttendance(attendance);
                } else {
                    dbHelper.saveAttendance(attendance);
                }
                dashboardDetails.setCheckOutTime(serverTime);
            }
            SessionPrefs.saveDashboardDetails(dashboardDetails);

            // start the background service
            Intent serviceIntent = new Intent(resultActivity.getApplicationContext(),
                    NetworkMonitoringService.class);

            // from Android O on, start it as a foreground service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26 a background app cannot start a plain service, so it must be started
                // as a foreground service.
                ContextCompat.startForegroundService(resultActivity, serviceIntent);
            } else {
                resultActivity.startService(serviceIntent);
            }
            // RESULT_OK tells the caller the mark was recorded.
            resultActivity.setResult(Activity.RESULT_OK);
            resultActivity.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, LayoutRes.activity_result);

        // create the content view
        setContentView(binding.getRoot());

        // configure the toolbar and action bar
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(StringResourceIds.txt_face_identified));
        }

        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
        }

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }

        // sets the callback for back button on toolbar
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

        // retrieves the identification details from intent
        Bundle bundle = getIntent().getExtras();

        // Without extras the ids, coordinates and flag keep their defaults of 0, and the face
        // views stay empty.
        if (bundle != null) {

            // get the employee id
            empId = bundle.getInt("empId");

            // get the identified name of the image
            String name = bundle.getString("identifiedName");

            // get the enrolled images in byte array
            byte[] enrolledFace = bundle.getByteArray("enrolledFace");

            // get the identified images in byte array
            byte[] identifiedFace = bundle.getByteArray("identifiedFace");

            // get the latitude value
            latitude = bundle.getDouble("latitude");

            // get the longitude value
            longitude = bundle.getDouble("longitude");

            // get the value of the CheckIn status
            isCheckInEnabled = bundle.getInt("is_check_in_enabled");

            // set text to the name label
            binding.identifiedNameText.setText(name);

            // decode the byte array to image bitmap
            Bitmap enrolledBitmap = BitmapFactory.decodeByteArray(enrolledFace,
                    0, enrolledFace.length);

            // set the enrolled face to the viewer
            binding.enrolledFaceView.setImageBitmap(enrolledBitmap);

            // decode the byte array to image bitmap
            Bitmap identifiedBitmap = BitmapFactory.decodeByteArray(identifiedFace,
                    0, identifiedFace.length);

            // set the identified face to the viewer
            binding.identifiedFaceView.setImageBitmap(identifiedBitmap);
        }

        // configure the view model factory
        ViewModelFactory viewModelFactory = new ViewModelFactory(this);

        // configure the view model provider
        ViewModelProvider viewModelProvider =
                new ViewModelProvider(getViewModelStore(), viewModelFactory);

        viewModel = viewModelProvider.get(ResultViewModel.class);

        // The view model is bound after the face views are filled, and before the observers are
        // attached.
        binding.setViewModel(viewModel);

        // observes the error messages
        viewModel.errorLiveData.observe(this,
                new CallbackObserver(6, new ResultEventObserver(this, 0)));

        // observes the changes occur in state of the view model
        viewModel.stateLiveData.observe(this,
                new CallbackObserver(6, new ResultEventObserver(this, 1)));

    }

    @Override
    public void onResourceReceived(Resource result) {
        // observes and handles the resource callbacks.
        switch (result.getStatus()) {

            case LOADING: {

                // hides the GIF player view once loading is over
                boolean isLoading = result.getProgress();
                // Only the end of loading matters here; the placeholder is made visible in
                // markAttendance when the attempt starts.
                if (!isLoading) {
                    binding.gifPlayerView.setVisibility(View.GONE);
                }
                break;
            }

            case ERROR: {
                String message = result.getMessage();
                viewModel.errorLiveData.postValue(message);
                break;
            }

            case SUCCESS:
                // A success message is shown only when the data is a String; the result is set and
                // the screen finished either way.
                if (result.getData() instanceof String) {
                    Toast.makeText(getApplicationContext(),
                            (CharSequence) result.getData(),
                            Toast.LENGTH_SHORT).show();
                }

                // set the activity result
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
    }
}
