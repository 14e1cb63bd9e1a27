// Stand-in for the app's attendance server, which cannot be had: one employee's attendance on one day.
package stubserver;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * One day's row: a check-in creates it, a check-out completes it (or creates it, when the
 * check-out arrives first from the offline queue). Missing times are null.
 */
public final class AttendanceDay {
    static final DateTimeFormatter SHOWN_TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);

    public final LocalDate date;
    public LocalTime checkIn;
    public LocalTime checkOut;
    public String checkInLocation = "-";
    public String checkOutLocation = "-";
    public int happinessIndexId;

    AttendanceDay(LocalDate date) {
        this.date = date;
    }

    /** "hh:mm a", or "-" when the time is missing. */
    static String shown(LocalTime time) {
        return time == null ? "-" : SHOWN_TIME.format(time);
    }

    /** Worked time as "HH:mm", or "-" until both times are known. */
    public String duration() {
        if (checkIn == null || checkOut == null || checkOut.isBefore(checkIn)) {
            return "-";
        }
        long minutes = Duration.between(checkIn, checkOut).toMinutes();
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }
}
