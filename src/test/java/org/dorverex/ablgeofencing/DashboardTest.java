/*
 * Robolectric tests of LandingActivity's dashboard: today's times and the attendance button label,
 * the pie chart of present, absent and remaining counts, the fallback to the last saved dashboard
 * when the fetch fails, and the tiles and slices that open other screens. Marks are seeded through
 * the app's own ApiClient so the server holds them in the form the app sends. openLanding builds
 * the activity and settles its dashboard request before anything is checked. tapSlice turns a
 * slice index into touch coordinates so a selection goes through the chart's own hit testing.
 */
package org.dorverex.ablgeofencing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import app.attendance.SessionPrefs;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.google.gson.Gson;
import encoding.RequestEncoder;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import network.ApiClient;
import org.dorverex.ablgeofencing.repository.beans.DashboardDetails;
import org.dorverex.ablgeofencing.repository.beans.MarkAttendance;
import org.dorverex.ablgeofencing.view.AttendanceReportActivity;
import org.dorverex.ablgeofencing.view.LandingActivity;
import org.dorverex.ablgeofencing.view.LanguageSelectionActivity;
import org.dorverex.ablgeofencing.view.ProfileActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import stubserver.AttendanceServer;

/** Issue 7: the landing screen's dashboard, online and offline, and its pie chart. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /**
     * The dd-MM-yyyy form used by the marks and by the saved dashboard.
     */
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    AttendanceServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.signIn(server, "9876543210");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Seeds a mark through the app's own client, as the landing screen sends it. */
    static void mark(LocalDate date, String time, int flag) throws Exception {
        // The employee id comes from the signed-in session; flag 1 makes the mark a check-in, and
        // 0 would make it a check-out.
        MarkAttendance mark = new MarkAttendance(SessionPrefs.getEmpId(), 19.07, 72.87, flag, 1, "", DATE.format(date), time);
        // The JSON is encoded as the app sends it; the reply is not checked.
        ApiClient.getService().submitAttendance(RequestEncoder.encode(new Gson().toJson(mark))).execute();
    }

    static LandingActivity openLanding() throws Exception {
        // setup takes the activity through create, start and resume, so its dashboard request has
        // started before settle.
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        TestSupport.settle();
        return landing;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheServersDayAndCountsAndTheLicenceMessage() throws Exception {
        mark(LocalDate.now(), "09:05:00", 1);
        // The counts are fetched directly because they depend on the day of the month; the chart
        // must match them.
        DashboardDetails server = ApiClient.getService().getDashboard().execute().body().getData();

        LandingActivity landing = openLanding();

        // The face SDK stand-in refuses every licence, so the dashboard shows the licence message.
        assertEquals(landing.getString(R.string.txt_invalid_license), ShadowToast.getTextOfLatestToast());
        assertEquals("Asha Verma", text(landing, R.id.txtUsername));
        // With only a check-in, check-out shows "-" and the button offers Check Out.
        assertEquals("09:05 AM", text(landing, R.id.txtCheckInTime));
        assertEquals("-", text(landing, R.id.txtCheckOutTime));
        assertEquals("Check Out", text(landing, R.id.btnAttendance));
        PieDataSet slices = ((PieChart) landing.findViewById(R.id.pieChart)).getData().getDataSet();
        // Slice 0's label uses the present count cast to int, so 1.0 shows as "Present 1"; slices
        // 1 and 2 hold absent and remaining as their values.
        assertEquals("Present " + (int) server.getPresentCount(), slices.getEntryForIndex(0).getLabel());
        assertEquals(server.getAbsentCount(), slices.getEntryForIndex(1).getY(), 0f);
        assertEquals(server.getRemainingCount(), slices.getEntryForIndex(2).getY(), 0f);
    }

    @Test
    public void failedFetchShowsTheSavedDashboard() throws Exception {
        mark(LocalDate.now(), "08:30:00", 1);
        // The first opening, online, saves the dashboard; the second opens with the server down
        // and has to show that saved copy.
        openLanding();
        server.stop();

        LandingActivity offline = openLanding();

        assertEquals("08:30 AM", text(offline, R.id.txtCheckInTime));
        assertEquals("Check Out", text(offline, R.id.btnAttendance));
        assertEquals("Present 1", ((PieChart) offline.findViewById(R.id.pieChart)).getData().getDataSet().getEntryForIndex(0).getLabel());
    }

    @Test
    public void failedFetchWithNothingOrAnOldDaySavedShowsAFreshDay() throws Exception {
        server.stop();
        LandingActivity empty = openLanding();
        assertEquals("-", text(empty, R.id.txtCheckInTime));
        assertEquals("Check In", text(empty, R.id.btnAttendance));

        // A saved dashboard dated yesterday: with the fetch failing, its times are ignored and the
        // screen starts a fresh day.
        SessionPrefs.saveDashboardDetails(new DashboardDetails("09:00 AM", "06:00 PM",
                DATE.format(LocalDate.now().minusDays(1)), 0, "P1", 0, 3f, 1f, 26f));
        LandingActivity nextDay = openLanding();
        assertEquals("-", text(nextDay, R.id.txtCheckOutTime));
        assertEquals("Check In", text(nextDay, R.id.btnAttendance));
    }

    @Test
    public void tappingSlicesOpensTheReportOrShowsTheLabel() throws Exception {
        mark(LocalDate.now(), "09:05:00", 1);
        LandingActivity landing = openLanding();
        PieChart chart = landing.findViewById(R.id.pieChart);

        tapSlice(chart, 0);
        Intent report = shadowOf(landing).getNextStartedActivity();
        assertEquals(AttendanceReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(1, report.getIntExtra("flag", 0));

        // Absent is empty on the first of a month, remaining on its last day.
        int other = chart.getData().getDataSet().getEntryForIndex(1).getY() > 0 ? 1 : 2;
        tapSlice(chart, other);
        TestSupport.settle();
        // Slices other than present show their label as a toast and open no screen.
        assertNull(shadowOf(landing).getNextStartedActivity());
        assertEquals(chart.getData().getDataSet().getEntryForIndex(other).getLabel(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tilesOpenTheirScreens() throws Exception {
        LandingActivity landing = openLanding();

        landing.findViewById(R.id.constraintAttendanceList).performClick();
        Intent report = shadowOf(landing).getNextStartedActivity();
        assertEquals(AttendanceReportActivity.class.getName(), report.getComponent().getClassName());
        // The list tile opens the report without the flag extra, unlike the present slice, which
        // passes 1.
        assertFalse(report.hasExtra("flag"));
        landing.findViewById(R.id.imgProfilePhoto).performClick();
        assertEquals(ProfileActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
        landing.findViewById(R.id.btnSelectLanguage).performClick();
        assertEquals(LanguageSelectionActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
        landing.findViewById(R.id.constraintEss).performClick();
        Intent browser = shadowOf(landing).getNextStartedActivity();
        // The ESS tile opens the portal address through a selector limited to browser apps.
        assertTrue(browser.getSelector().hasCategory(Intent.CATEGORY_APP_BROWSER));
        assertEquals("https://hr-portal.example:50001/irj/portal", browser.getDataString());
        landing.findViewById(R.id.constraintService).performClick();
        assertEquals(landing.getString(R.string.txt_coming_soon), ShadowToast.getTextOfLatestToast());
    }

    /** A finger tap in the middle of slice index's ring (slices run clockwise from 12 o'clock). */
    static void tapSlice(PieChart chart, int index) {
        PieDataSet set = chart.getData().getDataSet();
        float start = 0f;
        for (int i = 0; i < index; i++) {
            // Start angle of the slice in degrees: each earlier slice takes value/sum of 360.
            // Example: values 1, 0, 26 put slice 2's start at 1/27*360, about 13.3 degrees.
            start += set.getEntryForIndex(i).getY() / set.getYValueSum() * 360f;
        }
        // Adding half the slice's sweep (value/sum*180) reaches its middle; 270 degrees points to
        // 12 o'clock because screen y grows downward.
        double angle = Math.toRadians(270f + start + set.getEntryForIndex(index).getY() / set.getYValueSum() * 180f);
        // The radius leaves out the selection shift, and 0.85 of it keeps the point inside the
        // slice, short of its outer edge.
        float r = Math.min(chart.getWidth(), chart.getHeight()) / 2f - set.getSelectionShift();
        float x = chart.getWidth() / 2f + (float) Math.cos(angle) * r * 0.85f;
        float y = chart.getHeight() / 2f + (float) Math.sin(angle) * r * 0.85f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart count as a tap.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
