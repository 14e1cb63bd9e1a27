package org.dorverex.ablgeofencing;

import app.attendance.SessionPrefs;
import com.google.gson.Gson;
import encoding.RequestEncoder;
import network.ApiClient;
import org.dorverex.ablgeofencing.repository.beans.InputParam;
import org.dorverex.ablgeofencing.repository.beans.UserDetails;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import stubserver.AttendanceServer;

/** Shared by the tests: the stub server on the port of base_url, a clean session, a seeded employee signed in. */
public final class TestSupport {

    /** Starts the stub server and clears both preference files the app keeps. */
    public static AttendanceServer startServer() throws Exception {
        SessionPrefs.getSessionPrefs().edit().clear().commit();
        SessionPrefs.getRetainedSessionPrefs().edit().clear().commit();
        String url = RuntimeEnvironment.getApplication().getString(R.string.base_url);
        return AttendanceServer.start(java.net.URI.create(url).getPort());
    }

    /** Signs a seeded employee in through the app's own client and saves the session as the OTP screen does. */
    public static UserDetails signIn(AttendanceServer server, String mobile) throws Exception {
        InputParam login = new InputParam();
        login.setMobileNumber(mobile);
        ApiClient.getService().login(RequestEncoder.encode(new Gson().toJson(login))).execute();
        InputParam verify = new InputParam();
        verify.setEmailOrMobile(mobile);
        verify.setOtp(server.lastOtp(mobile));
        UserDetails user = ApiClient.getService().verifyOtp(RequestEncoder.encode(new Gson().toJson(verify))).execute().body().getData();
        SessionPrefs.saveUserDetails(user);
        SessionPrefs.getSessionPrefs().edit().putBoolean("is_logged_in", true).commit();
        return user;
    }

    /** Waits for the stub server's reply to reach the main thread and runs what it posts there. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(40);
            ShadowLooper.idleMainLooper();
        }
    }
}
