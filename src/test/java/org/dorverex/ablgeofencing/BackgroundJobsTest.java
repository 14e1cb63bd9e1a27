/*
 * Robolectric tests of the app's background paths: offline marks saved in the local attendance
 * table and sent by WorkManager once NetworkMonitoringService sees a network, the boot receiver
 * that starts that service, Firebase push and token handling, a database version upgrade, and
 * DownloadService writing a file and reporting the result in a notification. Every test starts a
 * local AttendanceServer, signs in, installs the test WorkManager and empties
 * tbl_geofencing_attendance in setUp, so no marks carry over from another test. saveOfflineMarks
 * fills the table, networkReturns drives the service and then the queued work, and download runs
 * the service and returns its notification.
 */
package org.dorverex.ablgeofencing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;
import androidx.work.testing.WorkManagerTestInitHelper;

import app.attendance.AttendanceDbHelper;
import app.attendance.SessionPrefs;
import com.google.firebase.messaging.RemoteMessage;
import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.List;
import network.ApiClient;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.dorverex.ablgeofencing.common.AppController;
import org.dorverex.ablgeofencing.common.DownloadService;
import org.dorverex.ablgeofencing.common.NetworkMonitoringService;
import org.dorverex.ablgeofencing.fcm.MyFirebaseMessagingService;
import org.dorverex.ablgeofencing.repository.beans.MarkAttendance;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import stubserver.AttendanceDay;
import stubserver.AttendanceServer;

/** Issue 12: offline marks sync when the network returns (and after boot), push messages, the download. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
    /**
     * Local server the app's client talks to; failedSendKeepsTheMarksAndRetries stops it before
     * the sync so every send fails.
     */
    private AttendanceServer server;
    private Application app;
    /**
     * Singleton helper for the app's own database, the same one the code under test reads and
     * writes.
     */
    private AttendanceDbHelper db;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = TestSupport.startServer();
        TestSupport.signIn(server, "9876543210");
        // Robolectric does not create the manifest's providers (androidx.startup): the test WorkManager stands in.
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        // The table is emptied so each test starts with no waiting marks, whatever an earlier test
        // left there.
        db = AttendanceDbHelper.getInstance(app);
        db.getWritableDatabase().delete("tbl_geofencing_attendance", null, null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A check-in and a check-out of employee 101 kept offline, as the result screen keeps them. */
    private void saveOfflineMarks() {
        // Today's date comes from AppController so the marks carry the app's own date form; the
        // first test compares it with LocalDate.now().
        String today = AppController.getCurrentDate();
        // The flag after the coordinates is 1 for this check-in and 0 for the check-out below; the
        // server later reads 09:05 as checkIn and 18:10 as checkOut.
        db.insertAttendance(new MarkAttendance(101, 28.61, 77.21, 1, 2, "", today, "09:05:00"));
        db.insertAttendance(new MarkAttendance(101, 28.61, 77.21, 0, 2, "", today, "18:10:00"));
    }

    /** The monitoring service waits; the network comes back; the work it queued runs. */
    private List<WorkInfo> networkReturns() throws Exception {
        // startCommand runs onStartCommand, which is where the service begins waiting for a
        // network.
        NetworkMonitoringService service = Robolectric.buildService(NetworkMonitoringService.class)
                .create().startCommand(0, 1).get();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Robolectric raises no network events by itself, so every callback the service registered
        // is told the active network is available, as on reconnect.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(connectivity.getActiveNetwork());
        }
        // Once the network is back, the service is expected to queue the sync and stop itself.
        assertTrue(shadowOf(service).isStoppedBySelf());
        WorkManager workManager = WorkManager.getInstance(app);
        // The queued work waits on its constraints in the test WorkManager; marking them met lets
        // each item run.
        List<WorkInfo> queued = workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get();
        for (WorkInfo work : queued) {
            WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(work.getId());
        }
        // All states are queried so that both finished work and work queued again for a retry are
        // returned.
        return workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.values())).get();
    }

    @Test
    public void offlineMarksReachTheServerAndLeaveTheTable() throws Exception {
        saveOfflineMarks();
        List<WorkInfo> works = networkReturns();

        // Two marks were saved and two work items are expected, both finished successfully.
        assertEquals(2, works.size());
        for (WorkInfo work : works) {
            assertEquals(WorkInfo.State.SUCCEEDED, work.getState());
        }
        // Both marks end up in a single AttendanceDay for employee 101: check-in and check-out of
        // the same date.
        AttendanceDay day = server.marks(101).get(0);
        assertEquals(LocalDate.now(), day.date);
        assertEquals(LocalTime.of(9, 5), day.checkIn);
        assertEquals(LocalTime.of(18, 10), day.checkOut);
        // Marks the server accepted are removed from the local table.
        assertTrue(db.getAllAttendance().isEmpty());
    }

    @Test
    public void failedSendKeepsTheMarksAndRetries() throws Exception {
        saveOfflineMarks();
        // Stopping the server before the network returns makes each send fail.
        server.stop();
        List<WorkInfo> works = networkReturns();

        assertEquals(2, works.size());
        for (WorkInfo work : works) {
            // ENQUEUED after one run attempt means the work asked to be retried instead of
            // succeeding or failing for good.
            assertEquals(WorkInfo.State.ENQUEUED, work.getState());
            assertEquals(1, work.getRunAttemptCount());
        }
        // Failed sends leave both rows in the table for the next attempt.
        assertEquals(2, db.getAllAttendance().size());
    }

    @Test
    public void anUpdateThatRaisesTheDatabaseVersionMakesBothTablesAgain() {
        // A separate file name keeps this from touching the app's database; version 1 creates it,
        // and reopening at version 2 runs the upgrade.
        new AttendanceDbHelper(app, "upgrade.db", null, 1).getWritableDatabase().close();
        SQLiteDatabase upgraded = new AttendanceDbHelper(app, "upgrade.db", null, 2).getWritableDatabase();
        assertEquals(2, upgraded.getVersion());
        // queryNumEntries throws if the table does not exist, so a count of 0 shows the upgrade
        // made tbl_face_entry again, empty.
        assertEquals(0, DatabaseUtils.queryNumEntries(upgraded, "tbl_face_entry"));
        upgraded.close();
    }

    @Test
    public void bootStartsMonitoringOnlyWhenMarksWait() {
        // With the table empty, the boot broadcast must start no service.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Idling the main looper delivers the broadcast to the receiver before the check.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedService());

        // With marks waiting, the same broadcast starts NetworkMonitoringService.
        saveOfflineMarks();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        assertEquals(NetworkMonitoringService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void pushMessagePostsANotification() {
        // The message as Firebase hands it over: a notification payload with title and body.
        Bundle payload = new Bundle();
        payload.putString("gcm.n.e", "1");
        payload.putString("gcm.n.title", "Attendance");
        payload.putString("gcm.n.body", "Please mark your check-out");
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // onMessageReceived is called directly, skipping Firebase's delivery; exactly one
        // notification carrying the payload's title and body is expected.
        service.onMessageReceived(new RemoteMessage(payload));

        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Attendance", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Please mark your check-out", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void newTokenIsKeptAndSubscribesToTheTopic() throws Exception {
        // Android creates the manifest's providers as the process starts; Robolectric leaves that to the test.
        ProviderInfo init = app.getPackageManager().resolveContentProvider("org.dorverex.ablgeofencing.firebaseinitprovider", 0);
        // The provider's class name is read from the merged manifest, so it is loaded by name and
        // created by Robolectric, which sets Firebase up before the service runs.
        Robolectric.setupContentProvider(Class.forName(init.name).asSubclass(ContentProvider.class), init.authority);
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onNewToken("token-1");
        TestSupport.settle();

        // The new token is kept in the retained session prefs under fcm_token.
        assertEquals("token-1", SessionPrefs.getRetainedSessionPrefs().getString("fcm_token", null));
        // Firebase Messaging keeps the subscription queued until Play services (absent here) takes it.
        assertEquals("S!abas_topic,", app.getSharedPreferences("com.google.android.gms.appid", 0)
                .getString("topic_operation_queue", ""));
    }

    /**
     * Starts DownloadService with URL, file name and MIME type extras, lets it finish, checks it
     * stopped itself, and returns the notification with id 2, which reports the outcome.
     */
    private Notification download(String fileUrl, String fileName) throws InterruptedException {
        Intent intent = new Intent(app, DownloadService.class)
                .putExtra("fileUrl", fileUrl).putExtra("fileName", fileName).putExtra("mimeType", "image/jpeg");
        DownloadService service = Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1).get();
        TestSupport.settle();
        assertTrue(shadowOf(service).isStoppedBySelf());
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(2);
    }

    @Test
    public void downloadWritesTheGivenFileAndReportsIt() throws Exception {
        // The exact bytes uploaded here are compared with the downloaded file afterwards.
        byte[] photo = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, 5, (byte) 0xFF, (byte) 0xD9};
        // Uploading through the app's client makes the server hold the bytes and answer with the
        // URL they can be fetched from.
        String url = ApiClient.getService().uploadProfileImage(MultipartBody.Part.createFormData("file", "me.jpg",
                RequestBody.create(photo, MediaType.get("image/jpeg")))).execute().body().getData();

        Notification done = download(url, "photo.jpg");
        // The service saves into the app's external Downloads directory under the given file name.
        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "photo.jpg");
        assertArrayEquals(photo, Files.readAllBytes(file.toPath()));
        assertEquals("Download complete", done.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("photo.jpg", done.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void missingFileReportsAFailedDownload() throws Exception {
        // A path the server never stored, so the fetch fails and the service reports the failed
        // download.
        Notification failed = download("http://localhost:" + server.port() + "/profile/none.jpg", "none.jpg");
        assertEquals("Download failed", failed.extras.getString(Notification.EXTRA_TITLE));
    }
}
