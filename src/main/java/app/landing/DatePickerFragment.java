/*
 * Date-picker dialog that exchanges dates as dd-MM-yyyy strings. Its arguments give the initial
 * date, a request key, whether a start date is being picked, and an optional bound date that caps
 * a start date or floors an end date. The picked date is formatted back to dd-MM-yyyy and posted
 * to the parent fragment manager under the request key, together with the start-date flag, so the
 * caller can tell which field to fill.
 */
package app.landing;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import org.dorverex.ablgeofencing.common.AppController;

public final class DatePickerFragment extends LocalizedFragment implements DatePickerDialog.OnDateSetListener {
    /**
     * onCreateDialog replaces this from the arguments; by then it must be a parseable dd-MM-yyyy
     * date, or the checkNotNull on the parse result throws.
     */
    public String selectedDate = "";

    public boolean isStartDate;

    public String requestKey;

    public String minMaxDate;

    /**
     * Uses the US locale so digits parse the same whatever the app language. On a ParseException
     * it prints the trace and returns null instead of throwing.
     */
    public static Date parseDate(String from) {
        Date date;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        try {
            date = simpleDateFormat.parse(from);
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        return date;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.requestKey = bundle.getString("request_key");
            this.isStartDate = bundle.getBoolean("is_start_date");
            this.minMaxDate = bundle.getString("min_max_date");
            // Falls back to the current date when the key is absent or maps to null.
            String selectedDate = bundle.getString("selected_date", AppController.getCurrentDate());
            Intrinsics.checkNotNullExpressionValue(selectedDate, "getString(...)");
            this.selectedDate = selectedDate;
        }
        Log.e("Current Date", this.selectedDate);
        Calendar calendar = new GregorianCalendar();
        Date selectedDateParsed = parseDate(this.selectedDate);
        // A date that doesn't parse throws here, before any dialog is built.
        Intrinsics.checkNotNull(selectedDateParsed);
        calendar.setTime(selectedDateParsed);
        // MONTH is zero-based, as DatePickerDialog expects.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(requireContext(), this, year, month, day);
        String limitDate = this.minMaxDate;
        // A start date is capped by the given date, an end date starts from it
        if (limitDate != null && limitDate.length() != 0) {
            if (this.isStartDate) {
                DatePicker datePicker = datePickerDialog.getDatePicker();
                String maxDate = this.minMaxDate;
                Intrinsics.checkNotNull(maxDate);
                Date maxDateParsed = parseDate(maxDate);
                Intrinsics.checkNotNull(maxDateParsed);
                // setMaxDate takes epoch milliseconds; the parsed bound is midnight of that day in
                // the default time zone.
                datePicker.setMaxDate(maxDateParsed.getTime());
            } else {
                DatePicker datePicker = datePickerDialog.getDatePicker();
                String minDate = this.minMaxDate;
                Intrinsics.checkNotNull(minDate);
                Date minDateParsed = parseDate(minDate);
                Intrinsics.checkNotNull(minDateParsed);
                datePicker.setMinDate(minDateParsed.getTime());
            }
        }
        return datePickerDialog;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Intrinsics.checkNotNullParameter(view, "view");
        // DatePicker months are zero-based, so +1 gives the calendar month. Month 0 and day 7
        // become "07-01-" followed by the year.
        String monthText = String.valueOf(month + 1);
        String dayText = String.valueOf(dayOfMonth);
        if (month + 1 < 10) {
            monthText = "0".concat(monthText);
        }
        if (dayOfMonth < 10) {
            dayText = "0".concat(dayText);
        }
        // Uses the same layout that parseDate reads, so a returned date can be passed back as
        // selected_date or min_max_date.
        String date = dayText + "-" + monthText + "-" + year;
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_start_date", this.isStartDate);
        bundle.putString("date", date);
        String key = this.requestKey;
        // requestKey must be supplied in the arguments, or this throws when a date is picked.
        Intrinsics.checkNotNull(key);
        getParentFragmentManager().setFragmentResult(key, bundle);
    }
}
