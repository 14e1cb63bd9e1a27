/*
 * Robolectric tests of the attendance report screen against a stub attendance server that is
 * started and signed in as one employee before each test and stopped after it. Each test posts
 * marks through DashboardTest.mark, opens the screen, picks a From or To date through the screen's
 * date pickers and then checks the rows held by attendanceAdapter and attendanceDetailsList. The
 * helpers call TestSupport.settle after each step, so the report request that the step starts has
 * finished before anything is asserted.
 */
package org.dorverex.ablgeofencing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import org.dorverex.ablgeofencing.repository.beans.AttendanceDetails;
import org.dorverex.ablgeofencing.view.AttendanceReportActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import stubserver.AttendanceServer;

/** Issue 10: the attendance report, paged by date range. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceReportTest {
    /**
     * Marks and expected dates are both taken as day offsets from this one value, so the two agree
     * within a run.
     */
    static final LocalDate TODAY = LocalDate.now();

    AttendanceServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets a new server, so marks and sessions from another test never carry over.
        server = TestSupport.startServer();
        TestSupport.signIn(server, "9876543210");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static AttendanceReportActivity openReport() throws Exception {
        // setup() takes the screen through create, start and resume; settle then lets the first
        // report request finish before the screen is returned.
        AttendanceReportActivity report = Robolectric.buildActivity(AttendanceReportActivity.class).setup().get();
        TestSupport.settle();
        return report;
    }

    /** Taps the From or To field and sets the date in the picker it opens. */
    static void pick(AttendanceReportActivity report, int field, LocalDate date) throws Exception {
        report.findViewById(field).performClick();
        ShadowLooper.idleMainLooper();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0 while LocalDate counts them from 1, so June (6) is
        // passed as 5.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
    }

    static String dateOf(AttendanceReportActivity report, int row) {
        return ((AttendanceDetails) report.attendanceDetailsList.get(row)).getAttendanceDate();
    }

    @Test
    public void twoPagesOfMarksLoadNewestFirst() throws Exception {
        // Fifteen days each get a check-in (flag 1) and a check-out (flag 2), and the report later
        // shows 15 rows, one for each day.
        for (int day = 0; day < 15; day++) {
            DashboardTest.mark(TODAY.minusDays(day), "09:00:00", 1);
            DashboardTest.mark(TODAY.minusDays(day), "17:30:00", 2);
        }
        AttendanceReportActivity report = openReport();
        // A From date 14 days back covers all 15 marked days, but only the first page of ten rows
        // comes back.
        pick(report, R.id.constraintFromDate, TODAY.minusDays(14));
        assertEquals(10, report.attendanceAdapter.getItemCount());
        RecyclerView list = report.findViewById(R.id.attendanceRecyclerView);
        assertEquals(DashboardTest.DATE.format(TODAY), DashboardTest.text(report, R.id.txtAttendanceDate));
        // A check-in at 09:00 and a check-out at 17:30 the same day give 8 h 30 min, shown as
        // 08:30.
        assertEquals("08:30", DashboardTest.text(report, R.id.txtWorkDuration));

        // The list reports its changes so that RecyclerView's count follows the rows: just the rows
        // a page adds (less the loading row), or a whole new list on a reload.
        int[] shown = {report.attendanceAdapter.getItemCount()};
        report.attendanceAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                shown[0] = report.attendanceAdapter.getItemCount();
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                shown[0] += count;
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                shown[0] -= count;
            }
        });
        // Scrolling far past the end reaches the last row, which loads the second page with the
        // remaining 5 of the 15 rows.
        list.scrollBy(0, 100000);
        TestSupport.settle();

        assertEquals(15, report.attendanceAdapter.getItemCount());
        // The observer's running total must match the adapter's count, so each insert and removal
        // was reported with the right size.
        assertEquals(15, shown[0]);
        // Newest first: row n holds the date n days before today.
        for (int row = 0; row < 15; row++) {
            assertEquals(DashboardTest.DATE.format(TODAY.minusDays(row)), dateOf(report, row));
        }

        // A new date after paging reloads from the first page.
        pick(report, R.id.constraintFromDate, TODAY.minusDays(12));
        // The new range starts again at page one, so there are ten rows, with today's row first.
        assertEquals(10, report.attendanceAdapter.getItemCount());
        assertEquals(10, shown[0]);
        assertEquals(DashboardTest.DATE.format(TODAY), dateOf(report, 0));
    }

    @Test
    public void aRangeWithoutMarksShowsNotFound() throws Exception {
        DashboardTest.mark(TODAY, "09:00:00", 1);
        ActivityController<AttendanceReportActivity> controller = Robolectric.buildActivity(AttendanceReportActivity.class).setup();
        TestSupport.settle();
        AttendanceReportActivity report = controller.get();
        // A 30-day range still contains today's mark, so the list is showing before the range is
        // narrowed.
        pick(report, R.id.constraintFromDate, TODAY.minusDays(30));
        assertEquals(View.VISIBLE, report.findViewById(R.id.attendanceRecyclerView).getVisibility());

        // A range from 30 to 20 days back holds no marks, because the only mark is today.
        pick(report, R.id.constraintToDate, TODAY.minusDays(20));

        assertEquals(View.VISIBLE, report.findViewById(R.id.txtAttendanceNotFound).getVisibility());
        assertEquals(View.GONE, report.findViewById(R.id.attendanceRecyclerView).getVisibility());

        // Turned, the screen keeps the picked range, so a refresh still finds nothing.
        report = controller.recreate().get();
        // The recreated screen asks the server again, using the range it kept across the
        // recreation.
        report.onRefresh();
        TestSupport.settle();
        assertEquals(View.VISIBLE, report.findViewById(R.id.txtAttendanceNotFound).getVisibility());
    }

    @Test
    public void aServerErrorOffersRetryAndCancel() throws Exception {
        // A restarted server knows no session, so it refuses the report.
        server.stop();
        // No sign-in follows this restart, so the first report request fails with the server's
        // "Missing token" message.
        server = TestSupport.startServer();
        AttendanceReportActivity report = openReport();

        AlertDialog dialog = report.errorDialog;
        assertTrue(dialog.isShowing());
        assertEquals("Missing token", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(report.getString(R.string.txt_retry), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(report.getString(R.string.txt_cancel), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        // Signed in again, Retry asks again for the same range.
        TestSupport.signIn(server, "9876543210");
        DashboardTest.mark(TODAY, "09:00:00", 1);
        // Retry sends the same request again, now with a session and one mark on the server.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
        assertFalse(dialog.isShowing());
        // The single check-in made today gives one report row.
        assertEquals(1, report.attendanceAdapter.getItemCount());
    }
}
