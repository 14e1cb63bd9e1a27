/*
 * Runs the attendance dashboard screen. It binds DashboardViewModel to the layout and observes its
 * LiveData through CallbackObserver wrappers. It sends pull-to-refresh, resource results and
 * fragment results back into the view model or the next screen. A check-in or check-out starts in
 * onPermissionGranted, which asks for a location fix under a 60 s timeout. Fragment results then
 * show the GIF player and finally mark attendance, online through the view model or offline in the
 * local database. onCreate also activates FaceSDK and may start FaceRegistrationFlow.
 * locationRequest is built only in checkLocationSettings, and the attendance branch of
 * onPermissionGranted dereferences it with !!, so checkLocationSettings must run first.
 */
package org.dorverex.ablgeofencing.view

import android.os.Build

import com.google.android.gms.location.FusedLocationProviderClient

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.attendance.ActivityContracts
import app.attendance.AttendanceDbHelper
import app.attendance.DialogButtonListener
import app.attendance.PermissionCallback
import app.attendance.ResourceCallback
import app.attendance.SessionPrefs

import com.github.mikephil.charting.data.PieEntry
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.kbyai.facesdk.FaceSDK

import app.databinding.DashboardBinding

import factory.ViewModelFactory

import com.google.android.gms.location.LocationServices

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import app.landing.LandingDialogClickListener
import app.landing.LandingLocationCallback
import app.landing.LocalizedActivity
import app.landing.HandlerDismissListener
import landing.FaceRegistrationFlow
import app.landing.GifPlayerDialogFragment
import app.landing.LandingCallbacks
import app.landing.LandingLocationListener
import app.landing.LandingObserver
import app.landing.LandingResourceObserver
import landing.MultiResultFlow
import app.landing.CallbackObserver

import org.dorverex.ablgeofencing.R
import org.dorverex.ablgeofencing.common.AppController
import org.dorverex.ablgeofencing.repository.beans.MarkAttendance
import org.dorverex.ablgeofencing.repository.beans.MultiResult
import org.dorverex.ablgeofencing.repository.beans.Resource

import tasks.TimeoutRunnable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.dorverex.ablgeofencing.common.NetworkMonitoringService

import app.viewmodel.DashboardViewModel

/**
 * Acts as its own resource, fragment-result, permission and refresh listener, so every callback
 * path ends in a method of this class.
 */
class LandingActivity : LocalizedActivity(),
    ResourceCallback,
    FragmentResultListener,
    PermissionCallback,
    SwipeRefreshLayout.OnRefreshListener {

    lateinit var landingDataBinding: DashboardBinding
    lateinit var landingViewModel: DashboardViewModel
    /**
     * Written only by the FaceSDK status mapping in onCreate. It starts empty, and non-success
     * codes outside the mapped five leave it unchanged.
     */
    @JvmField var errorMessage: String = ""
    lateinit var progressDialog: Dialog
    @JvmField var hasGps = false
    @JvmField var locationCallback: LandingLocationCallback? = null
    /**
     * Read here but never assigned in this class. When it is null, openCamera puts null coordinate
     * extras, and fragment-result branch 2 needs it non-null for its !! calls.
     */
    @JvmField var lastLocation: Location? = null
    @JvmField var fusedLocationClient: FusedLocationProviderClient? = null
    @JvmField var locationRequest: LocationRequest? = null
    /**
     * Holds the activation result first, then is overwritten by the FaceSDK.init result when
     * activation succeeds.
     */
    @JvmField var faceSdkStatus: Int = 0
    /**
     * The offline branch of onFragmentResult treats 1 as check-in and any other value as
     * check-out. openCamera passes it on as is_check_in_enabled.
     */
    @JvmField var attendanceType: Int = 0
    lateinit var attendanceSwipeRefreshLayout: SwipeRefreshLayout
    /**
     * Created on the first offline attendance press and reused after that, as locationCallback is
     * for the online path.
     */
    @JvmField var locationListener: LandingLocationListener? = null
    @JvmField var appPackageManager: PackageManager? = null
    @JvmField var locationManager: LocationManager? = null

    companion object {

        // read by the Java helpers of this screen
        const val DEFAULT_FLAG = 0

        /**
         * A null entry opens the report screen with no flag. Otherwise entry.data must be an Int,
         * or the cast throws. For example, data 1 opens the report with extra flag=1, while data 3
         * with label "Absent" only passes "Absent" to showError.
         */
        @JvmStatic
        fun handlePieEntryClick(
            landingActivity: LandingActivity,
            entry: PieEntry?
        ) {
            if (entry != null) {
                val flag = entry.data as Int
                if (flag == 1) {

                    val intent = Intent(landingActivity, AttendanceReportActivity::class.java)
                    intent.putExtra("flag", flag)
                    landingActivity.startActivity(intent)
                    AppController.applyFadeTransition(landingActivity)
                } else {
                    landingActivity.landingViewModel.showError(entry.label)
                }
            } else {
                landingActivity.startActivity(
                    Intent(
                        landingActivity,
                        AttendanceReportActivity::class.java
                    )
                )
                AppController.applyFadeTransition(landingActivity)
            }
        }


    }

    /**
     * Implemented in native code. Its string goes straight into FaceSDK.setActivation in onCreate.
     */
    private external fun faceLicense(): String

    /**
     * Holds the two location permissions and CAMERA, covering the fix taken before marking
     * attendance and the face photo.
     */
    @JvmField val requiredPermissions = arrayListOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.CAMERA
    )

    /**
     * The profile and camera launchers both use contract index 4. They differ only in the
     * LandingCallbacks index that handles the result.
     */
    @JvmField val profileLauncher =
        registerForActivityResult(
            ActivityContracts(4),
            LandingCallbacks(this, 0)
        )

    /**
     * Like the other three launchers, this one is registered in a property initializer, which runs
     * before onCreate. registerForActivityResult throws once the activity has reached STARTED.
     */
    @JvmField val locationSettingsLauncher =
        registerForActivityResult(
            ActivityContracts(5),
            LandingCallbacks(this, 1)
        )

    @JvmField val takePictureLauncher =
        registerForActivityResult(
            ActivityContracts(0),
            LandingCallbacks(this, 2)
        )
    @JvmField val cameraLauncher =
        registerForActivityResult(
            ActivityContracts(4),
            LandingCallbacks(this, 3)
        )


    /**
     * Called when a SUCCESS resource carries a MultiResult whose from is not 1. The camera result
     * comes back through cameraLauncher to LandingCallbacks index 3.
     */
    fun openCamera() {
        val intent = Intent(this, CameraActivity::class.java).apply {
            putExtra("emp_id", SessionPrefs.getEmpId())
            putExtra("latitude", lastLocation?.latitude)
            putExtra("longitude", lastLocation?.longitude)
            putExtra("is_check_in_enabled", attendanceType)
        }
        cameraLauncher.launch(intent)
        AppController.applyFadeTransition(this)
    }

    /**
     * Builds the shared locationRequest and asks the settings client whether the device settings
     * satisfy it. setAlwaysShow(true) requests the resolution dialog without a "never" option. The
     * task's outcome goes to LandingCallbacks index 4.
     */
    fun checkLocationSettings() {

        // High accuracy, with a 2000 ms interval and fastest interval. The Long.MAX_VALUE and
        // Int.MAX_VALUE arguments leave expiry, duration and update count unbounded.
        locationRequest = LocationRequest.Builder(
            Priority.PRIORITY_HIGH_ACCURACY,
            2000L,
        ).setMinUpdateIntervalMillis(
            2000L,
        ).setMaxUpdateDelayMillis(
            2000L,
        ).setDurationMillis(
            Long.MAX_VALUE,
        ).setMaxUpdates(
            Int.MAX_VALUE,
        ).setMinUpdateDistanceMeters(
            0.0f,
        ).setWaitForAccurateLocation(
            true,
        ).setMaxUpdateAgeMillis(
            2000L,
        ).setGranularity(
            Granularity.GRANULARITY_PERMISSION_LEVEL,
        ).build()
        // The settings request takes a collection, so the single request is wrapped in a
        // one-element list.
        val locationRequests = ArrayList<LocationRequest>()
        locationRequests.add(locationRequest!!)
        val settingsClient = LocationServices.getSettingsClient(applicationContext)
        val settingsRequest = LocationSettingsRequest.Builder().addAllLocationRequests(locationRequests).setAlwaysShow(true).build()
        val settingsTask = settingsClient.checkLocationSettings(settingsRequest)
        settingsTask.addOnCompleteListener(
            LandingCallbacks(this, 4)
        )


    }

    /**
     * A stored face picture counts as registered. For example, if the file exists,
     * checkInEnabledFlag becomes false and checkInEnabledStatus becomes true. The two flags are
     * always set to opposite values.
     */
    fun updateRegistrationVisibility() {
        val pictureFile = AppController.instance.getPictureFile()
        val isRegistered = pictureFile.exists()
        landingViewModel.checkInEnabledFlag.set(!isRegistered)
        landingViewModel.checkInEnabledStatus.set(isRegistered)
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Only the key registered in onCreate is handled. Results whose "from" is neither 1 nor 2
        // are ignored.
        if (requestKey == "LandingActivity") {
            // "from" 1 opens the GIF player, which reports back with "from" 2.
            when (result.getInt("from")) {
                1 -> {
                    val happinessIndexId = result.getInt("happiness_index_id")
                    val resource = result.getInt("resource")

                    val gifDialog = GifPlayerDialogFragment()
                    val bundle = Bundle()
                    bundle.putInt("from", 2)
                    bundle.putInt("happiness_index_id", happinessIndexId)
                    bundle.putInt("resource", resource)
                    bundle.putString("source", "LandingActivity")
                    gifDialog.arguments = bundle
                    gifDialog.show(this.supportFragmentManager, "GifPlayer")

                }

                2 -> {
                    val happinessIndexId = result.getInt("happiness_index_id")
                    val lat = lastLocation?.latitude
                    val lng = lastLocation?.longitude
                    val date = AppController.getCurrentDate()
                    // Locale.US keeps the digits ASCII, so 2:05:09 pm is sent as "14:05:09"
                    // whatever the device language.
                    val time = SimpleDateFormat("HH:mm:ss", Locale.US).format(Calendar.getInstance().time)
                    if (AppController.isNetworkAvailable(applicationContext)) {
                        // Online path: the view model sends the mark with the same date, time and
                        // coordinates that the offline path would store.
                        landingViewModel.markAttendance(
                            lat!!,
                            lng!!,
                            attendanceType,
                            happinessIndexId,
                            "",
                            date,
                            time
                        )
                    } else {
                        // Offline: keep the attendance locally and update the cached dashboard.
                        val dbHelper = AttendanceDbHelper.getInstance(applicationContext)
                        val attendance = MarkAttendance(
                            SessionPrefs.getEmpId(),
                            lat!!,
                            lng!!,
                            attendanceType,
                            happinessIndexId,
                            "",
                            date,
                            time
                        )
                        val details = SessionPrefs.loadDashboardDetails()
                        details.updatedDate = date
                        // Check-in stamps checkInTime, sets isCheckInEnabled to 0 and always
                        // inserts a new row.
                        if (attendanceType == 1) {
                            details.checkInTime = AppController.getCurrentTime()
                            details.isCheckInEnabled = 0
                            dbHelper.insertAttendance(attendance)
                        } else {
                            // Check-out with a checkOutTime containing "-" inserts a row. Any
                            // other value goes through saveAttendance instead. In both cases
                            // checkOutTime is then overwritten with the current time.
                            if (details.checkOutTime.contains("-")) {
                                dbHelper.insertAttendance(attendance)
                            } else {
                                dbHelper.saveAttendance(attendance)
                            }
                            details.checkOutTime = AppController.getCurrentTime()
                        }
                        // Details are saved before the service starts and before onRefresh, so the
                        // cached dashboard already shows the new mark.
                        SessionPrefs.saveDashboardDetails(details)
                        // The background service sends the stored marks once the network is back,
                        // as after an offline mark on the result screen.
                        val serviceIntent = Intent(applicationContext, NetworkMonitoringService::class.java)
                        // From API 26, a service started from the background must go through
                        // startForegroundService. That service must then call startForeground
                        // within a few seconds.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            ContextCompat.startForegroundService(this, serviceIntent)
                        } else {
                            startService(serviceIntent)
                        }
                        onRefresh()
                    }
                }
            }
        }
    }

    /**
     * Only asks the view model to fetch again. Results arrive through the loadingData observer
     * registered in onCreate.
     */
    override fun onRefresh() {
        landingViewModel.fetchDashboard()
    }

    // reloads the dashboard after a mark made through the camera screen
    fun reloadData() = onRefresh()

    override fun onResourceReceived(result: Resource<*>) {
        when (result.status) {
            // A null message becomes an empty string before it reaches showError.
            Resource.Status.ERROR -> {
                landingViewModel.showError(result.message.orEmpty())
            }

            Resource.Status.LOADING -> {
                if (result.progress) {
                    // The isShowing check keeps repeated LOADING(progress=true) resources from
                    // showing the dialog twice. LOADING(progress=false) always dismisses it.
                    if (!progressDialog.isShowing()) progressDialog.show()
                } else {
                    progressDialog.dismiss()
                }
            }

            // SUCCESS acts only on MultiResult data, and other data types are ignored. For
            // example, from 1 launches MultiResultFlow, and from 2 opens the camera.
            Resource.Status.SUCCESS -> if (result.data is MultiResult) {
                if (result.data.from == 1) {
                    // Because the flow runs in lifecycleScope, it is cancelled when this activity
                    // is destroyed.
                    lifecycleScope.launch(
                        block =
                        MultiResultFlow(this, null) as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    openCamera()
                }
            }

            else -> {}
        }
    }

    override fun onPermissionGranted(viewId: Int) {
        // Only the attendance and face-registration buttons are handled. Any other viewId does
        // nothing.
        if (viewId == R.id.btnAttendance) {
            progressDialog.show()
            // The timeout handler and all location updates use the main looper, so their callbacks
            // run on the UI thread alongside the dialog.
            val handler = Handler(Looper.getMainLooper())
            val timeoutRunnable = TimeoutRunnable(this, 6)
            progressDialog.setOnDismissListener(
                HandlerDismissListener(
                    handler,
                    timeoutRunnable

                )
            )
            // If no fix arrives within 60 000 ms, TimeoutRunnable fires. Dismissing the dialog
            // earlier cancels that pending runnable through HandlerDismissListener.
            handler.postDelayed(timeoutRunnable, 60000)
            // With a network, the fused client uses locationRequest. Without one,
            // LocationManager's GPS provider runs with 0 ms and 0 m, so every GPS update is
            // delivered. Both APIs treat a repeat request with the same callback or listener as
            // replacing the earlier request.
            if (AppController.isNetworkAvailable(applicationContext)) {
                locationCallback?.let { callback ->
                    fusedLocationClient?.requestLocationUpdates(locationRequest!!, callback, Looper.getMainLooper())
                } ?: run {
                    locationCallback = LandingLocationCallback(this)
                    fusedLocationClient?.requestLocationUpdates(
                        locationRequest!!,
                        locationCallback!!,
                        Looper.getMainLooper()
                    )
                }
            } else {
                locationListener?.let { listener ->
                    locationManager?.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        0L,
                        0f,
                        listener
                    )
                } ?: run {
                    locationListener = LandingLocationListener(this)
                    locationManager?.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        0L,
                        0f,
                        locationListener!!
                    )
                }

            }
        } else if (viewId == R.id.btnRegisterFace) {
            // The authority packageName + ".provider" must match the FileProvider declared for
            // this app. createNewFile makes an empty file only when none exists yet.
            val uri = FileProvider.getUriForFile(
                applicationContext,
                packageName + ".provider",
                AppController.instance.getPictureFile().also {
                    it.createNewFile() }

            )
            // The URI is handed to takePictureLauncher, whose contract index 0 (take a picture) differs from
            // the other launchers.
            takePictureLauncher.launch(uri!!)

        }
    }

    /**
     * The order in onCreate matters. The binding must exist before the toolbar and refresh layout
     * are read. progressDialog must be created before any observer can call onResourceReceived,
     * because reading a lateinit field before assignment throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        landingDataBinding = DataBindingUtil.setContentView<DashboardBinding>(

            this, R.layout.activity_landing
        )
        // Passing this as lifecycle owner means fragment results are delivered only while the
        // activity is at least STARTED, and the listener is removed on destroy.
        supportFragmentManager.setFragmentResultListener(
            "LandingActivity",
            this, this
        )
        setSupportActionBar(landingDataBinding.toolbar)
        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false)
            supportActionBar.setDisplayShowHomeEnabled(true)
            supportActionBar.setDisplayHomeAsUpEnabled(false)
        }
        progressDialog = AppController.createLoadingDialog(this)
        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        appPackageManager = applicationContext.getPackageManager()
        // ViewModelProvider keeps the same DashboardViewModel across configuration changes, so
        // state such as loadingData survives a rotation.
        landingViewModel = ViewModelProvider(
            this,
            ViewModelFactory(this)
        )[DashboardViewModel::class.java]
        landingDataBinding.setViewModel(landingViewModel)
        landingViewModel.loadProfile()
        attendanceSwipeRefreshLayout = landingDataBinding.landingSwipeRefreshLayout
        attendanceSwipeRefreshLayout.setOnRefreshListener(this)
        attendanceSwipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_red_dark,
            android.R.color.holo_green_dark,
            android.R.color.holo_orange_dark,
            android.R.color.holo_blue_dark
        )
        updateRegistrationVisibility()
        // loadingData is null only on the first creation of the view model, so the dashboard is
        // fetched once, not again on each rotation.
        if (landingViewModel.loadingData == null) {
            landingViewModel.loadingData = MutableLiveData<Any?>()
            landingViewModel.fetchDashboard()
        }
        // Each observer uses this as lifecycle owner, so it receives values only while started and
        // is removed on destroy. The LandingObserver index picks which handler it drives.
        landingViewModel.checkInEnabledState.observe(
            this,
            CallbackObserver(2, LandingObserver(this, 0))
        )
        landingViewModel.selectedEntry.observe(
            this,
            CallbackObserver(2, LandingObserver(this, 1))
        )
        if (landingViewModel.loadingData == null) {
            landingViewModel.loadingData = MutableLiveData<Any?>()
            landingViewModel.fetchDashboard()
        }
        landingViewModel.loadingData!!.observe(
            this,
            CallbackObserver(2, LandingResourceObserver(this))
        )
        landingViewModel.errorMessage.observe(
            this,
            CallbackObserver(2, LandingObserver(this, 2))
        )

        // uiState must already be non-null when the view model reaches this point, or the !!
        // throws.
        landingViewModel.uiState!!.observe(
            this,
            CallbackObserver(2, LandingObserver(this, 3))
        )

        landingViewModel.progressVisible.observe(
            this,
            CallbackObserver(2, LandingObserver(this, 4))
        )
        // Init runs only after successful activation, and its status replaces the activation
        // status. The check below therefore sees whichever step failed.
        try {
            faceSdkStatus =
                FaceSDK.setActivation(faceLicense())
            if (faceSdkStatus == FaceSDK.SDK_SUCCESS) {
                faceSdkStatus = FaceSDK.init(assets)
                // Registration starts only when face_registered is false and the picture file
                // exists. For example, false and existing gives !(false || false) = true, so the
                // flow launches. If either condition differs, nothing happens.
                if (!(SessionPrefs.preferences.getBoolean(
                        "face_registered",
                        false
                    )
                            || !AppController.instance.getPictureFile()
                        .exists())
                ) {
                    lifecycleScope.launch(
                        block =
                        FaceRegistrationFlow(this, null) as suspend CoroutineScope.() -> Unit
                    )
                }
            }
            // Five known failure codes map to string resources, and any other non-success code
            // keeps the previous errorMessage.
            if (faceSdkStatus != FaceSDK.SDK_SUCCESS) {
                if (faceSdkStatus == FaceSDK.SDK_LICENSE_KEY_ERROR) {
                    errorMessage = getString(R.string.txt_invalid_license)
                } else if (faceSdkStatus == FaceSDK.SDK_LICENSE_APPID_ERROR) {
                    errorMessage = getString(R.string.txt_invalid_error)
                } else if (faceSdkStatus == FaceSDK.SDK_LICENSE_EXPIRED) {
                    errorMessage = getString(R.string.txt_license_expired)
                } else if (faceSdkStatus == FaceSDK.SDK_NO_ACTIVATED) {
                    errorMessage = getString(R.string.txt_not_activated)
                } else if (faceSdkStatus == FaceSDK.SDK_INIT_ERROR) {
                    errorMessage = getString(R.string.txt_init_error)
                }
                // The application context is used for the Toast, so it does not hold a reference
                // to this activity.
                applicationContext.let {
                    Toast.makeText(it, errorMessage, Toast.LENGTH_SHORT)
                        .also { toast ->
                            toast.show()
                        }
                }

            }
        } catch (e: Exception) {
            // Any Exception from activation, init or launching the flow is caught here. A message
            // dialog then shows the exception message, with a Retry button (DialogButtonListener
            // 3) and a Cancel button (LandingDialogClickListener index 1).
            AppController.createMessageDialog(this, e.message!!).apply {
                setButton(
                    DialogInterface.BUTTON_POSITIVE,
                    getString(R.string.txt_retry),
                    DialogButtonListener(3)
                )
                setButton(
                    DialogInterface.BUTTON_NEGATIVE,
                    getString(R.string.txt_cancel),
                    LandingDialogClickListener(this@LandingActivity, 1)
                )
            }.show()

        }
    }
}
