/*
 * Shows the front camera preview for a face check of the employee given by the emp_id extra, along
 * with the latitude, longitude and check-in flag passed in. onCreate reads that employee's stored
 * face row (name, face image and template bytes) into person, then builds a Fotoapparat controller
 * that hands preview frames to CameraFrameListener and starts DetectionThread; both are given this
 * activity. The camera runs only while the CAMERA permission is granted: onCreate, onResume and
 * the permission result can each start it, and onPause stops it and clears the drawn face boxes.
 */
package org.dorverex.ablgeofencing.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.TextView;

import app.attendance.AttendanceDbHelper;
import app.landing.LocalizedActivity;
import landing.CameraFrameListener;
import landing.DetectionThread;
import app.resource.IdRes;
import app.resource.LayoutRes;

import io.fotoapparat.view.CameraView;

import io.fotoapparat.selector.LensPositionSelectorsKt;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import io.fotoapparat.Fotoapparat;

import org.dorverex.ablgeofencing.common.FaceView;
import org.dorverex.ablgeofencing.repository.beans.Person;

public final class CameraActivity extends LocalizedActivity {
    public CameraView cameraView;
    public FaceView faceView;
    /**
     * Read from the emp_id extra and stays 0 when the activity is started without extras; it
     * selects which face row is loaded.
     */
    public int empId;
    public double latitude;
    public double longitude;
    /**
     * Read as an int from the is_check_in_enabled extra, not as a boolean.
     */
    public int checkInEnabled;
    public boolean isPaused;
    public TextView timerText;
    /**
     * Stays null when no face row matches empId.
     */
    public Person person;
    /**
     * Built with this activity when the activity is constructed, but started only once, at the end
     * of onCreate.
     */
    public final DetectionThread detectionThread = new DetectionThread(this);
    public Fotoapparat cameraController;
    public CameraActivity self;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_camera);
        Bundle params = getIntent().getExtras();
        if (params != null) {
            this.empId = params.getInt("emp_id");
            this.latitude = params.getDouble("latitude");
            this.longitude = params.getDouble("longitude");
            this.checkInEnabled = params.getInt("is_check_in_enabled");
        }
        // Load the stored face entry of this employee; the last matching row wins
        SQLiteDatabase db = AttendanceDbHelper.getInstance(getApplicationContext()).getReadableDatabase();
        // The query filters on user_id alone with no ordering, so which row counts as the last one
        // depends on the order the database returns them in.
        Cursor cursor = db.query("tbl_face_entry", new String[]{"id", "user_id", "name", "face_bmp", "face_tmp"}, "user_id = ?", new String[]{String.valueOf(this.empId)}, null, null, null);
        while (cursor.moveToNext()) {
            int userId = cursor.getInt(cursor.getColumnIndexOrThrow("user_id"));
            String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            byte[] bitmapData = cursor.getBlob(cursor.getColumnIndexOrThrow("face_bmp"));
            byte[] embeddingData = cursor.getBlob(cursor.getColumnIndexOrThrow("face_tmp"));
            // decodeByteArray returns null when the blob is not a decodable image; the check below
            // then throws instead of building a Person without a face.
            Bitmap faceBitmap = BitmapFactory.decodeByteArray(bitmapData, 0, bitmapData.length);
            Intrinsics.checkNotNull(name);
            Intrinsics.checkNotNull(faceBitmap);
            Intrinsics.checkNotNull(embeddingData);
            this.person = new Person(name, userId, faceBitmap, embeddingData);
        }
        cursor.close();
        self = this;
        this.timerText = findViewById(IdRes.txtTimer);
        this.cameraView = findViewById(IdRes.preview);
        this.faceView = findViewById(IdRes.faceView);
        // The front camera's preview frames go to CameraFrameListener.
        this.cameraController = Fotoapparat.with(this).into(this.cameraView).lensPosition(LensPositionSelectorsKt.front()).frameProcessor(new CameraFrameListener(this)).build();
        // When the camera permission is denied, the camera is started from
        // onRequestPermissionsResult once the user grants it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            // Request code 1 is the value onRequestPermissionsResult matches on.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            this.cameraController.start();
        }
        // The detection thread is started whether or not the camera was started above.
        this.detectionThread.start();
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.cameraController.stop();
        // Passing null clears the boxes so outlines from the last frame are not left on screen
        // while the camera is stopped.
        this.faceView.setFaceBoxes(null);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // The permission is checked again instead of reading grantResults, so the camera
            // starts only once the permission is actually held.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            this.cameraController.start();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.isPaused = false;
        // Without the permission the camera stays off here and is started from
        // onRequestPermissionsResult. On a first launch with the permission already held, both
        // onCreate and onResume call start.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        this.cameraController.start();
    }

}
