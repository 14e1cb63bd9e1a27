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

/**
 * Date picker that reports the chosen date as dd-MM-yyyy under requestKey, along with isStartDate.
 */
public final class DatePickerFragment extends LocalizedFragment implements DatePickerDialog.OnDateSetListener {
    public String selectedDate = "";

    public boolean isStartDate;

    public String requestKey;

    public String minMaxDate;

    /**
     * Returns null when the text does not match dd-MM-yyyy. SimpleDateFormat is lenient by
     * default, so out-of-range days roll over instead of failing.
     */
    public static Date parseDate(String from) {
        Date date;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        try {
            date = simpleDateFormat.parse(from);
        } catch (ParseException e2) {
            e2.printStackTrace();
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
            // A missing selected_date falls back to AppController.getCurrentDate(), which must
            // also be in dd-MM-yyyy.
            String string = bundle.getString("selected_date", AppController.getCurrentDate());
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            this.selectedDate = string;
        }
        Log.e("Current Date", this.selectedDate);
        Calendar calendar = new GregorianCalendar();
        Date dateParseDate = parseDate(this.selectedDate);
        // An unparsable selected date throws here.
        Intrinsics.checkNotNull(dateParseDate);
        calendar.setTime(dateParseDate);
        // Calendar fields 1, 2 and 5 are YEAR, MONTH (zero-based) and DAY_OF_MONTH, as
        // DatePickerDialog expects.
        int i2 = calendar.get(1);
        int i6 = calendar.get(2);
        int i7 = calendar.get(5);
        DatePickerDialog datePickerDialog = new DatePickerDialog(requireContext(), this, i2, i6, i7);
        // A null or empty min_max_date leaves the picker unbounded. A non-empty value that does
        // not parse throws.
        String limitDate = this.minMaxDate;
        // A start date is capped by the given date, an end date starts from it
        if (limitDate != null && limitDate.length() != 0) {
            if (this.isStartDate) {
                DatePicker datePicker = datePickerDialog.getDatePicker();
                String str = this.minMaxDate;
                Intrinsics.checkNotNull(str);
                Date dateParseDate2 = parseDate(str);
                Intrinsics.checkNotNull(dateParseDate2);
                datePicker.setMaxDate(dateParseDate2.getTime());
            } else {
                DatePicker datePicker2 = datePickerDialog.getDatePicker();
                String str2 = this.minMaxDate;
                Intrinsics.checkNotNull(str2);
                Date dateParseDate3 = parseDate(str2);
                Intrinsics.checkNotNull(dateParseDate3);
                datePicker2.setMinDate(dateParseDate3.getTime());
            }
        }
        return datePickerDialog;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Intrinsics.checkNotNullParameter(view, "view");
        // month is zero-based, hence the +1. Day and month are padded to two digits, so month 2
        // and day 7 give 07-03 before the year.
        String str = String.valueOf(month + 1);
        String str2 = String.valueOf(dayOfMonth);
        if (month + 1 < 10) {
            str = "0".concat(str);
        }
        if (dayOfMonth < 10) {
            str2 = "0".concat(str2);
        }
        String str3 = str2 + "-" + str + "-" + year;
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_start_date", this.isStartDate);
        bundle.putString("date", str3);
        String key = this.requestKey;
        Intrinsics.checkNotNull(key);
        // requestKey must be set, or checkNotNull throws before the result is sent.
        getParentFragmentManager().setFragmentResult(key, bundle);
    }
}
