/*
 * Stores geofencing attendance marks in a local SQLite table and reads them back as
 * GeofencingLocalData. saveAttendance looks for a row already stored for the same user, date and
 * flag; it updates that row in place, or hands off to insertAttendance when there is none.
 * getAllAttendance returns every stored row. The schema comes from onCreate, which makes the
 * attendance table and a face-entry table, and onUpgrade drops both and calls onCreate again.
 */
package app.attendance;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Objects;

import org.dorverex.ablgeofencing.repository.beans.GeofencingLocalData;
import org.dorverex.ablgeofencing.repository.beans.MarkAttendance;

/**
 * SQLite database helper for geofencing attendance.
 */
public final class AttendanceDbHelper extends SQLiteOpenHelper {
    /**
     * The one helper of the app, made by getInstance on first use.
     */
    public static AttendanceDbHelper instance;

    /**
     * Every caller shares one helper on the application context, over the file
     * "abl_geofencing.db", version 1.
     */
    public static synchronized AttendanceDbHelper getInstance(Context context) {
        // The check and the create run under the class lock, so two threads calling at once cannot
        // make two helpers; a later context argument is ignored once the instance exists.
        if (instance == null) {
            // Taking the application context keeps the shared helper from holding on to an
            // activity that passed itself in.
            instance = new AttendanceDbHelper(context.getApplicationContext(), "abl_geofencing.db", null, 1);
        }
        return instance;
    }

    /**
     * Opening is lazy: SQLiteOpenHelper creates or upgrades the file only on the first
     * getReadableDatabase or getWritableDatabase call, and runs onCreate or onUpgrade at that
     * point.
     */
    public AttendanceDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int dbVersion) {
        super(context, name, factory, dbVersion);
    }


    public final void saveAttendance(MarkAttendance markAttendance) {
        String[] columns = new String[]{"id"};
        // Only a row with the same flag for the same date and user is updated in place; otherwise
        // a new row is inserted.
        String selection = "attendance_date = ? AND attendance_flag = ? AND user_id = ?";
        // The flag is matched as the same getFlag() value insertAttendance stores in the INTEGER
        // column.
        String[] selectionArgs = new String[]{markAttendance.getDate(), String.valueOf(markAttendance.getFlag()), String.valueOf(markAttendance.getEmpId())};

        // Only the id column is fetched, because the match alone decides between update and
        // insert.
        Cursor cursor = this.getReadableDatabase().query(
                "tbl_geofencing_attendance",
                columns,
                selection,
                selectionArgs,
                null,
                null,
                null
        );

        // Zero means no match; rows added by insertAttendance get SQLite rowids from 1 up, so a
        // real id is never 0.
        int existingId = 0;
        // If several rows match, only the first one returned is updated and the others stay as
        // they are.
        if (cursor.moveToFirst()) {
            existingId = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
        }

        // The cursor is closed before writing, so it is not left open on either branch.
        cursor.close();
        if (existingId == 0) {
            insertAttendance(markAttendance);
        } else {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            // User, date and flag are not rewritten because they are what matched. For example, a
            // second save with the same flag on the same date replaces the stored location,
            // happiness index, photo and time.
            values.put("user_latitude", Double.valueOf(markAttendance.getUserLatitude()));
            values.put("user_longitude", Double.valueOf(markAttendance.getUserLongitude()));
            values.put("happiness_index_id", markAttendance.getHappinessIndexId());
            values.put("photo", markAttendance.getPhoto());
            values.put("attendance_time", markAttendance.getTime());
            db.update("tbl_geofencing_attendance", values, "id = ?", new String[]{String.valueOf(existingId)});
        }
    }


    /**
     * Returns a raw ArrayList of GeofencingLocalData in whatever order SQLite yields, since there
     * is no ORDER BY; an empty table gives an empty list.
     */
    public final ArrayList getAllAttendance() {
        Cursor cursor = this.getReadableDatabase().query("tbl_geofencing_attendance",
                new String[]{"id", "user_id", "user_latitude", "user_longitude", "happiness_index_id", "photo",
                        "attendance_date", "attendance_time", "attendance_flag"},
                null, null, null, null, null);

        ArrayList list = new ArrayList<>();
        while (cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
            int userId = cursor.getInt(cursor.getColumnIndexOrThrow("user_id"));
            double userLatitude = cursor.getDouble(cursor.getColumnIndexOrThrow("user_latitude"));
            double userLongitude = cursor.getDouble(cursor.getColumnIndexOrThrow("user_longitude"));
            int happinessIndexId = cursor.getInt(cursor.getColumnIndexOrThrow("happiness_index_id"));
            String photo = cursor.getString(cursor.getColumnIndexOrThrow("photo"));
            String attendanceDate = cursor.getString(cursor.getColumnIndexOrThrow("attendance_date"));
            String attendanceTime = cursor.getString(cursor.getColumnIndexOrThrow("attendance_time"));
            int attendanceFlag = cursor.getInt(cursor.getColumnIndexOrThrow("attendance_flag"));
            // A row with a null photo, date or time throws NullPointerException here, and the
            // whole read fails.
            Objects.requireNonNull(photo);
            Objects.requireNonNull(attendanceDate);
            Objects.requireNonNull(attendanceTime);

            list.add(new GeofencingLocalData(id, userId, userLatitude, userLongitude, happinessIndexId, photo, attendanceDate, attendanceTime, attendanceFlag));
        }

        cursor.close();
        return list;
    }

    /**
     * The id is left out so SQLite assigns the next rowid, which saveAttendance relies on being
     * nonzero.
     */
    public final void insertAttendance(MarkAttendance markAttendance) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("user_id", Integer.valueOf(markAttendance.getEmpId()));
        values.put("user_latitude", Double.valueOf(markAttendance.getUserLatitude()));
        values.put("user_longitude", Double.valueOf(markAttendance.getUserLongitude()));
        values.put("happiness_index_id", markAttendance.getHappinessIndexId());
        values.put("photo", markAttendance.getPhoto());
        values.put("attendance_date", markAttendance.getDate());
        values.put("attendance_time", markAttendance.getTime());
        values.put("attendance_flag", markAttendance.getFlag());
        db.insert("tbl_geofencing_attendance", null, values);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // SQLite accepts these type names through its affinity rules: DOUBLE gets REAL, LONGTEXT
        // gets TEXT, and STRING gets NUMERIC, so a text value that reads as a number is stored as
        // a number.
        db.execSQL("CREATE TABLE tbl_geofencing_attendance (\n    id INTEGER PRIMARY KEY,\n    user_id INTEGER,\n    user_latitude DOUBLE,\n    user_longitude DOUBLE,\n    happiness_index_id INTEGER,\n    photo LONGTEXT,\n    attendance_date STRING,\n    attendance_time STRING,\n    attendance_flag INTEGER\n)");
        db.execSQL("CREATE TABLE tbl_face_entry (\n    id INTEGER PRIMARY KEY,\n    user_id INTEGER,\n    name TEXT,\n    face_bmp BLOB,\n    face_tmp BLOB\n    \n)");
    }

    /**
     * SQLiteOpenHelper calls this when the version passed to the constructor is higher than the
     * stored one; getInstance passes 1, so raising that number is what triggers it.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading discards every stored attendance row and face entry before onCreate makes
        // both tables again.
        db.execSQL("DROP TABLE IF EXISTS tbl_geofencing_attendance");
        db.execSQL("DROP TABLE IF EXISTS tbl_face_entry");
        // Rebuilding through onCreate keeps a single schema definition for both a fresh install
        // and an upgrade.
        this.onCreate(db);
    }
}
