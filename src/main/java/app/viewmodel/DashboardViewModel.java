/*
 * Keeps the dashboard's screen state and turns attendance figures into a pie chart. loadProfile
 * fills the photo, name and language fields from session preferences. fetchDashboard and
 * markAttendance send network requests and hand the replies to ResultCallback and ValueCallback.
 * bindDashboard takes fresh details or, when given null, the saved copy. For the saved copy it
 * first resets the check-in state if a new day has begun. It then publishes the check-in state, a
 * label in the saved language, the check-in and check-out times, and a finished PieData. A tapped
 * slice reaches selectedEntry through chartListener.
 */
package app.viewmodel;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.FormStyle;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;
import kotlin.Pair;
import encoding.RequestEncoder;
import network.ApiClient;
import androidx.databinding.ObservableField;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.dorverex.ablgeofencing.common.AppController;
import org.dorverex.ablgeofencing.repository.beans.DashboardDetails;
import org.dorverex.ablgeofencing.repository.beans.MarkAttendance;
import org.dorverex.ablgeofencing.repository.beans.Resource;
import app.attendance.ResourceCallback;
import app.attendance.SessionPrefs;
import app.resource.StringResourceIds;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * DashboardViewModel
 *
 * <p>
 * Binds dashboard UI state, handles API interaction,
 * and manages check-in/check-out dashboard information.
 *
 * </p>
 */
public final class DashboardViewModel extends ViewModel {

    /**
     * Receives markAttendance's loading(true) before the request goes out. The constructor rejects
     * a null callback.
     */
    @NotNull
    public final ResourceCallback callback;
    @NotNull
    public final ObservableField profilePhoto;
    @NotNull
    public final ObservableField userName;
    @NotNull
    public final ObservableField language;
    @NotNull
    public final ObservableField checkInTime;
    @NotNull
    public final ObservableField checkOutTime;
    /**
     * Starts at 0. bindDashboard then sets it to details.isCheckInEnabled(), where 1 selects the
     * check-in label.
     */
    @NotNull
    public final MutableLiveData checkInEnabledState;
    @NotNull
    public final MutableLiveData progressVisible;
    @NotNull
    public final MutableLiveData uiState;
    @NotNull
    public final MutableLiveData errorMessage;
    @NotNull
    public final ObservableField checkInLabel;
    @NotNull
    public final ObservableField checkInEnabledFlag;
    @NotNull
    public final ObservableField checkInEnabledStatus;
    /**
     * Holds no value until bindDashboard stores a fully built PieData as its last step.
     */
    @NotNull
    public final ObservableField chartData;
    @NotNull
    public final OnChartValueSelectedListener chartListener;
    /**
     * Holds the last entry passed to chartListener.onValueSelected, or whatever an observer later
     * writes back.
     */
    @NotNull
    public final MutableLiveData selectedEntry;

    /**
     * Nothing in this class assigns this. fetchDashboard publishes loading only when it has been
     * set from outside.
     */
    public MutableLiveData loadingData;

    /**
     * @param viewModelCallback callback for sharing dashboard data
     */
    public DashboardViewModel(@NotNull final ResourceCallback viewModelCallback) {

        // Fails at construction when the callback is null, so every later callback call can skip a
        // null check.
        Intrinsics.checkNotNullParameter(viewModelCallback, "viewModelCallback");

        callback = viewModelCallback;

        // The text fields start as "" so that bound views show blank text, not null, before
        // loadProfile or bindDashboard runs.
        profilePhoto = new ObservableField("");

        userName = new ObservableField("");

        language = new ObservableField("");

        checkInTime = new ObservableField("");

        checkOutTime = new ObservableField("");

        checkInLabel = new ObservableField("");

        checkInEnabledFlag =
                new ObservableField(Boolean.TRUE);

        checkInEnabledStatus =
                new ObservableField(Boolean.TRUE);

        chartData = new ObservableField();

        selectedEntry = new MutableLiveData();

        checkInEnabledState = new MutableLiveData(0);

        progressVisible = new MutableLiveData(null);

        uiState = new MutableLiveData(new Pair(false, 0));

        errorMessage = new MutableLiveData(null);

        // A tapped pie slice goes to selectedEntry, where LandingObserver reads the PieEntry and then
        // resets it to null. Tapping outside the slices does nothing.
        chartListener = new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The entry is a PieEntry from bindDashboard. Its data tag is 1 for present, 2 for
                // absent and 3 for remaining.
                selectedEntry.setValue(e);
            }

            @Override
            public void onNothingSelected() {
            }
        };
    }

    /**
     * Fetches dashboard information from API.
     */
    public final void fetchDashboard() {

        // When loadingData is null the request is still sent, just without a loading signal.
        if (loadingData != null) {
            loadingData.setValue(
                    Resource.Companion.loading(true)
            );
        }

        // Runs asynchronously. getDashboard takes no request body, and the reply goes to a
        // ResultCallback that holds this view model.
        ApiClient
                .getService()
                .getDashboard()
                .enqueue(new ResultCallback(this));
    }

    /**
     * Loads profile image, name,
     * and language from SessionPrefs.
     */
    public final void loadProfile() {

        // Both keys default to "" when absent. String.valueOf turns a null result into the text
        // "null".
        profilePhoto.set(
                String.valueOf(
                        SessionPrefs
                                .getSessionPrefs()
                                .getString(
                                        "profile_photo",
                                        ""
                                )
                )
        );

        userName.set(
                String.valueOf(
                        SessionPrefs
                                .getSessionPrefs()
                                .getString(
                                        "name",
                                        ""
                                )
                )
        );

        // The language comes from the retained preference store, not the session store used above,
        // and defaults to "English".
        language.set(
                String.valueOf(
                        SessionPrefs
                                .getRetainedSessionPrefs()
                                .getString(
                                        "selected_language",
                                        "English"
                                )
                )
        );
    }

    public final void showError(
            @NotNull String message
    ) {
        // LiveData.setValue is main-thread only, so this must be called on the main thread.
        errorMessage.setValue(message);
    }

    /**
     * The two paths merge after the if/else. Non-null details are saved as the latest copy and
     * used as they are. With null, the saved copy is loaded and reset if its date is an earlier
     * day. Both paths then publish the check-in state, the label, the times and the chart, in that
     * order.
     */
    public final void bindDashboard(
            @Nullable DashboardDetails dashboardDetails
    ) {

        DashboardDetails details =
                dashboardDetails;

        if (dashboardDetails != null) {

            // Saving here lets a later call with null rebuild the screen from these details. The
            // day check is skipped because the details are fresh.
            SessionPrefs.saveDashboardDetails(dashboardDetails);

        } else {

            details =
                    SessionPrefs.loadDashboardDetails();

            // Nothing saved yet gives an empty date, which the catch below treats as an earlier day.
            String updatedDate =
                    details.getUpdatedDate();

            // Throws if the saved details carry a null date, before any parsing is tried.
            Intrinsics.checkNotNullParameter(
                    updatedDate,
                    "date"
            );

            Calendar calendar =
                    Calendar.getInstance();

            // The ENGLISH locale keeps dd-MM-yyyy parsing the same whatever the default locale is,
            // which this method itself changes further down.
            DateFormat dateFormatter =
                    new SimpleDateFormat(
                            "dd-MM-yyyy",
                            Locale.ENGLISH
                    );

            Date storedDate;

            Date currentCalendarDate;

            try {

                storedDate =
                        dateFormatter.parse(updatedDate);

                // Formatting now and parsing it back drops the time of day, giving today's
                // midnight. A stored date of yesterday then parses to an earlier midnight, so
                // after() is true. A stored date of today gives equal dates, so after() is false
                // and nothing is reset.
                currentCalendarDate =
                        dateFormatter.parse(
                                dateFormatter.format(
                                        calendar.getTime()
                                )
                        );

            } catch (ParseException parseException) {
                // An empty stored date (nothing saved yet) or one that does not match dd-MM-yyyy
                // counts as an earlier day, so the details are reset to a fresh day below.
                storedDate = new Date(0L);

                currentCalendarDate = calendar.getTime();
            }

            // Reset the stored check-in state once a new day has started
            if (storedDate != null
                    && currentCalendarDate != null
                    && currentCalendarDate.after(storedDate)) {

                // The reset writes today's date, "-" for both times and 1 for check-in enabled.
                // With 1, the label below becomes check-in.
                details.setUpdatedDate(AppController.getCurrentDate());

                details.setCheckInTime("-");

                details.setCheckOutTime("-");

                details.setCheckInEnabled(1);

                // Saving the reset copy stamps it with today's date, so later calls on the same
                // day find equal dates and keep it.
                SessionPrefs.saveDashboardDetails(details);
            }
        }

        // The value comes from either the fresh details or the saved, possibly reset, copy.
        checkInEnabledState.setValue(
                details.isCheckInEnabled()
        );

        // AppController.instance is the base context. Strings are read through a copy configured
        // with the saved language, not through the current activity.
        Context context =
                AppController.instance;

        String languageCode =
                SessionPrefs.getLanguageCode();

        Locale locale = new Locale(languageCode);

        // Locale.setDefault changes the default locale for the whole process, not only for this
        // method.
        Locale.setDefault(locale);

        // The configuration is copied so that the shared resources keep their own configuration.
        // createConfigurationContext returns a separate context that uses the copy.
        Configuration localeConfiguration =
                new Configuration(context.getResources().getConfiguration());

        localeConfiguration.setLocale(locale);

        // Layout direction follows the locale, so a right-to-left language also gets right-to-left
        // layout.
        localeConfiguration.setLayoutDirection(locale);

        Context localizedContext =
                context.createConfigurationContext(localeConfiguration);

        Intrinsics.checkNotNullExpressionValue(
                localizedContext,
                "createConfigurationContext(...)"
        );

        String checkInCheckOut;

        // Any value other than 1 selects the check-out label.
        if (details.isCheckInEnabled() == 1) {

            checkInCheckOut =
                    localizedContext.getString(
                            StringResourceIds.txt_check_in
                    );

        } else {

            checkInCheckOut =
                    localizedContext.getString(
                            StringResourceIds.txt_check_out
                    );
        }

        Intrinsics.checkNotNull(checkInCheckOut);

        checkInLabel.set(checkInCheckOut);

        // These are the stored texts, which are "-" right after a daily reset.
        checkInTime.set(
                details.getCheckInTime()
        );

        checkOutTime.set(
                details.getCheckOutTime()
        );

        String absentLabel =
                localizedContext.getString(
                        StringResourceIds.txt_absent_label
                );

        Intrinsics.checkNotNullExpressionValue(
                absentLabel,
                "getString(...)"
        );

        String presentLabel =
                localizedContext.getString(
                        StringResourceIds.txt_present_label
                );

        Intrinsics.checkNotNullExpressionValue(
                presentLabel,
                "getString(...)"
        );

        String remainingLabel =
                localizedContext.getString(
                        StringResourceIds.txt_remaining_label
                );

        Intrinsics.checkNotNullExpressionValue(
                remainingLabel,
                "getString(...)"
        );

        // Entries are added in a fixed order: present, absent, remaining. The colors below are
        // matched to slices by this position.
        ArrayList entries = new ArrayList();

        float presentCount =
                details.getPresentCount();

        // The label is the localized text, a space and the count as an int; a count of 12 gives
        // the label followed by " 12". The third argument is stored as the entry's data.
        PieEntry presentEntry =
                new PieEntry(
                        presentCount,
                        presentLabel + " " + (int) details.getPresentCount(),
                        1
                );

        entries.add(presentEntry);

        float absentCount =
                details.getAbsentCount();

        PieEntry absentEntry =
                new PieEntry(
                        absentCount,
                        absentLabel + " " + (int) details.getAbsentCount(),
                        2
                );

        entries.add(absentEntry);

        float remainingCount =
                details.getRemainingCount();

        PieEntry remainingEntry =
                new PieEntry(
                        remainingCount,
                        remainingLabel + " " + (int) details.getRemainingCount(),
                        3
                );

        entries.add(remainingEntry);

        // The data set's fields are assigned directly. Several of them are set twice, and the
        // later value is the one that stays.
        PieDataSet dataSet = new PieDataSet();

        dataSet.colors = null;

        dataSet.valueColors = null;

        dataSet.label = "DataSet";

        dataSet.axisDependency = 1;

        dataSet.highlightEnabled = true;

        dataSet.form = 3;

        dataSet.formSize = Float.NaN;

        dataSet.formLineWidth = Float.NaN;

        dataSet.drawValues = true;

        dataSet.formStyle =
                new FormStyle(0);

        dataSet.valueTextSize = 17.0F;

        dataSet.visible = true;

        dataSet.colors =
                new ArrayList();

        ArrayList valueColors =
                new ArrayList();

        dataSet.valueColors = valueColors;

        dataSet.colors.add(
                Color.rgb(
                        140,
                        234,
                        255
                )
        );

        valueColors.add(Color.BLACK);

        // The data set's label is finally empty, replacing "DataSet".
        dataSet.label = "";

        // The extreme starting values make sure any real value replaces them when the entries are
        // scanned.
        dataSet.yMax = -Float.MAX_VALUE;

        dataSet.yMin = Float.MAX_VALUE;

        dataSet.xMax = -Float.MAX_VALUE;

        dataSet.xMin = Float.MAX_VALUE;

        dataSet.entries = entries;

        List entryList =
                dataSet.entries;

        // Only y values are scanned. For counts 12, 3 and 5 this gives yMin 3 and yMax 12. An
        // empty list keeps the starting values.
        if (!entryList.isEmpty()) {

            dataSet.yMax = -Float.MAX_VALUE;

            dataSet.yMin = Float.MAX_VALUE;

            dataSet.xMax = -Float.MAX_VALUE;

            dataSet.xMin = Float.MAX_VALUE;

            Iterator iterator =
                    entryList.iterator();

            while (iterator.hasNext()) {

                Entry entry =
                        (Entry) iterator.next();

                if (entry != null) {

                    float y = entry.getY();

                    if (y < dataSet.yMin) {
                        dataSet.yMin = y;
                    }

                    if (y > dataSet.yMax) {
                        dataSet.yMax = y;
                    }
                }
            }
        }

        dataSet.sliceSpace = 0.0F;

        // Sets how far a highlighted slice moves out from the pie.
        dataSet.selectionShift = 18.0F;

        dataSet.xValuePosition = 1;

        dataSet.yValuePosition = 1;

        dataSet.valueLineColor = Color.BLACK;

        dataSet.valueLineWidth = 1.0F;

        dataSet.valueLinePart1OffsetPercentage = 75.0F;

        dataSet.valueLinePart1Length = 0.3F;

        dataSet.valueLinePart2Length = 0.4F;

        dataSet.valueLineVariableLength = true;

        // The final slice gap is 3 dp converted to pixels, replacing the 0 set earlier.
        dataSet.sliceSpace =
                Utils.convertDpToPixel(3.0F);

        dataSet.drawValues = true;

        // Value text becomes white, replacing the black set earlier.
        dataSet.valueColors.clear();

        dataSet.valueColors.add(Color.WHITE);

        // The final value text size is 14 dp converted to pixels, replacing the 17 set earlier.
        dataSet.valueTextSize =
                Utils.convertDpToPixel(14.0F);

        // There is one color per entry, in entry order: present, absent, remaining.
        int[] pieColors = {

                Color.parseColor("#5FCC4F"),

                Color.parseColor("#FF5B5B"),

                Color.parseColor("#0F7BAA")
        };

        int defaultColor =
                ColorTemplate.DEFAULT_COLOR;

        ArrayList copiedColors =
                new ArrayList();

        int index = 0;

        // Exactly three colors are copied, one for each of the three entries.
        while (index < 3) {

            copiedColors.add(
                    pieColors[index]
            );

            index++;
        }

        dataSet.colors = copiedColors;

        // The data-wide bounds start at extreme values, so the first data set's bounds replace
        // them.
        ChartData pieData = new PieData();

        pieData.yMax = -Float.MAX_VALUE;

        pieData.yMin = Float.MAX_VALUE;

        pieData.xMax = -Float.MAX_VALUE;

        pieData.xMin = Float.MAX_VALUE;

        pieData.leftAxisMax = -Float.MAX_VALUE;

        pieData.leftAxisMin = Float.MAX_VALUE;

        pieData.rightAxisMax = -Float.MAX_VALUE;

        pieData.rightAxisMin = Float.MAX_VALUE;

        ArrayList dataSets = new ArrayList();

        dataSets.add(dataSet);

        pieData.dataSets = dataSets;

        pieData.yMax = -Float.MAX_VALUE;

        pieData.yMin = Float.MAX_VALUE;

        pieData.xMax = -Float.MAX_VALUE;

        pieData.xMin = Float.MAX_VALUE;

        // With a single data set, the overall y range equals that set's range, for example 3 to
        // 12. Its axisDependency of 1 sends the same range to the left-axis bounds.
        Iterator rangeIterator =
                dataSets.iterator();

        while (rangeIterator.hasNext()) {

            PieDataSet chartDataSet =
                    (PieDataSet) rangeIterator.next();

            if (pieData.yMax < chartDataSet.yMax) {
                pieData.yMax = chartDataSet.yMax;
            }

            if (pieData.yMin > chartDataSet.yMin) {
                pieData.yMin = chartDataSet.yMin;
            }

            if (pieData.xMax < chartDataSet.xMax) {
                pieData.xMax = chartDataSet.xMax;
            }

            if (pieData.xMin > chartDataSet.xMin) {
                pieData.xMin = chartDataSet.xMin;
            }

            if (chartDataSet.axisDependency == 1) {

                if (pieData.leftAxisMax < chartDataSet.yMax) {
                    pieData.leftAxisMax = chartDataSet.yMax;
                }

                if (pieData.leftAxisMin > chartDataSet.yMin) {
                    pieData.leftAxisMin = chartDataSet.yMin;
                }

            } else {

                if (pieData.rightAxisMax < chartDataSet.yMax) {
                    pieData.rightAxisMax = chartDataSet.yMax;
                }

                if (pieData.rightAxisMin > chartDataSet.yMin) {
                    pieData.rightAxisMin = chartDataSet.yMin;
                }
            }
        }

        // The left and right bounds are reset and rebuilt. The first set with axisDependency 1
        // seeds the left range, and later sets with 1 can only widen it.
        pieData.leftAxisMax = -Float.MAX_VALUE;

        pieData.leftAxisMin = Float.MAX_VALUE;

        pieData.rightAxisMax = -Float.MAX_VALUE;

        pieData.rightAxisMin = Float.MAX_VALUE;

        PieDataSet leftAxisDataSet = null;

        Iterator leftAxisIterator =
                dataSets.iterator();

        while (leftAxisIterator.hasNext()) {

            PieDataSet chartDataSet =
                    (PieDataSet) leftAxisIterator.next();

            if (chartDataSet.axisDependency == 1) {

                leftAxisDataSet =
                        chartDataSet;

                break;
            }
        }

        if (leftAxisDataSet != null) {

            pieData.leftAxisMax =
                    leftAxisDataSet.yMax;

            pieData.leftAxisMin =
                    leftAxisDataSet.yMin;

            Iterator leftRangeIterator =
                    dataSets.iterator();

            while (leftRangeIterator.hasNext()) {

                PieDataSet nextDataSet =
                        (PieDataSet) leftRangeIterator.next();

                if (nextDataSet.axisDependency == 1) {

                    if (nextDataSet.yMin < pieData.leftAxisMin) {
                        pieData.leftAxisMin = nextDataSet.yMin;
                    }

                    if (nextDataSet.yMax > pieData.leftAxisMax) {
                        pieData.leftAxisMax = nextDataSet.yMax;
                    }
                }
            }
        }

        // The right range is built the same way from sets with axisDependency 2. The only set here
        // has 1, so the right bounds keep their extreme starting values.
        PieDataSet rightAxisDataSet = null;

        Iterator rightAxisIterator =
                dataSets.iterator();

        while (rightAxisIterator.hasNext()) {

            PieDataSet nextDataSet =
                    (PieDataSet) rightAxisIterator.next();

            if (nextDataSet.axisDependency == 2) {

                rightAxisDataSet =
                        nextDataSet;

                break;
            }
        }

        if (rightAxisDataSet != null) {

            pieData.rightAxisMax =
                    rightAxisDataSet.yMax;

            pieData.rightAxisMin =
                    rightAxisDataSet.yMin;

            Iterator rightRangeIterator =
                    dataSets.iterator();

            while (rightRangeIterator.hasNext()) {

                PieDataSet rightDataSet =
                        (PieDataSet) rightRangeIterator.next();

                if (rightDataSet.axisDependency == 2) {

                    if (rightDataSet.yMin < pieData.rightAxisMin) {
                        pieData.rightAxisMin = rightDataSet.yMin;
                    }

                    if (rightDataSet.yMax > pieData.rightAxisMax) {
                        pieData.rightAxisMax = rightDataSet.yMax;
                    }
                }
            }
        }

        DefaultValueFormatter formatter =
                new DefaultValueFormatter();

        // Values show one decimal place with thousands grouping; 12 shows as "12.0" and 1234.5 as
        // "1,234.5".
        formatter.decimalFormat =
                new DecimalFormat("###,###,##0.0");

        Iterator formatterIterator =
                pieData
                        .dataSets
                        .iterator();

        // All data sets share one formatter instance.
        while (formatterIterator.hasNext()) {

            PieDataSet formattedDataSet =
                    (PieDataSet) formatterIterator.next();

            formattedDataSet.valueFormatter =
                    formatter;
        }

        // Setting chartData only after every field is filled means observers receive the finished
        // object.
        chartData.set(pieData);
    }

    /**
     * Re-reads the profile photo, name and language, for example after the profile screen saved a
     * new photo.
     */
    public final void refresh() {
        loadProfile();
    }

    /**
     * Sends one attendance mark for the signed-in employee. ValueCallback clears the loading state
     * and reports the result or the error to the callback.
     */
    public final void markAttendance(
            double latitude,
            double longitude,
            int attendanceType,
            int happinessIndexId,
            @NotNull String photo,
            @NotNull String date,
            @NotNull String time
    ) {

        // Loading is reported through the callback before the request is built and sent.
        callback.onResourceReceived(
                Resource.Companion.loading(true)
        );

        // The employee id comes from session preferences at call time. The other fields are passed
        // through unchanged.
        MarkAttendance markAttendance =
                new MarkAttendance(
                        SessionPrefs.getEmpId(),
                        latitude,
                        longitude,
                        attendanceType,
                        happinessIndexId,
                        photo,
                        date,
                        time
                );

        // The MarkAttendance object is turned into JSON by Gson, encoded by RequestEncoder, and
        // the result becomes the request body.
        String requestBody =
                RequestEncoder.encode(
                        new Gson().toJson(markAttendance)
                );

        // Runs asynchronously, and the reply goes to a ValueCallback that holds this view model.
        ApiClient
                .getService()
                .submitAttendance(requestBody)
                .enqueue(new ValueCallback(this));
    }
}
