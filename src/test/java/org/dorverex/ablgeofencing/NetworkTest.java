/*
 * Checks ApiClient and RequestEncoder against a local AttendanceServer: a registered number's
 * encoded login gets a valid reply and a six-digit OTP, and an unknown number gets a non-zero
 * code, a message and no OTP. setUp starts a fresh server for each test.
 */
package org.dorverex.ablgeofencing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import encoding.RequestEncoder;
import network.ApiClient;

import org.dorverex.ablgeofencing.repository.beans.InputParam;
import org.dorverex.ablgeofencing.repository.beans.Result;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.AttendanceServer;

/** The app's own ApiClient and RequestEncoder against the stub server (issue 3). */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private AttendanceServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds the login JSON with Gson, encodes it as the app does, and returns the decoded Result
     * body.
     */
    private Result<Object> login(String mobile) throws Exception {
        InputParam login = new InputParam();
        login.setMobileNumber(mobile);
        return ApiClient.getService().login(RequestEncoder.encode(new Gson().toJson(login))).execute().body();
    }

    @Test
    public void encodedLoginReachesServerWhichIssuesOtp() throws Exception {
        Result<Object> reply = login("9876543210");

        assertTrue(reply.isValidResult());
        assertEquals("OTP sent to 9876543210", reply.getResult());
        assertTrue(server.lastOtp("9876543210").matches("\\d{6}"));
    }

    @Test
    public void unknownNumberGetsErrorReplyWithMessage() throws Exception {
        Result<Object> reply = login("9000000000");

        // Any non-zero code counts as an error reply; a null lastOtp shows no code was issued.
        assertNotEquals(0, reply.getCode());
        assertEquals("9000000000 is not registered", reply.getResult());
        assertNull(server.lastOtp("9000000000"));
    }
}
