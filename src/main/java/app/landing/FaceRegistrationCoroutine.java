/*
 * Runs as a coroutine body that reads the captured picture file, turns it upright from its EXIF
 * orientation and runs face detection with liveness checking enabled. When exactly one face is
 * found, it crops that face, extracts a template from the full image and inserts the user id,
 * name, PNG face image and template into tbl_face_entry. The result is a Pair of a localized
 * message and a Boolean; only the path that gets through the insert returns TRUE and sets the
 * face_registered preference. create binds a fresh instance to the same activity, and invoke runs
 * it by calling invokeSuspend with Unit.
 */
package app.landing;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import com.kbyai.facesdk.FaceBox;
import com.kbyai.facesdk.FaceDetectionParam;
import com.kbyai.facesdk.FaceSDK;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.attendance.AttendanceDbHelper;
import app.attendance.SessionPrefs;
import image.ImageUtils;
import app.resource.StringResourceIds;
import org.dorverex.ablgeofencing.common.AppController;
import org.dorverex.ablgeofencing.repository.beans.Person;
import org.dorverex.ablgeofencing.view.LandingActivity;

/**
 * Detects the face in the captured picture, stores it for the signed-in user
 * and returns a message together with whether registration succeeded.
 */
public final class FaceRegistrationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Supplies the application context for the content resolver and database helper, and the
     * localized strings of every returned message.
     */
    public final LandingActivity activity;

    /**
     * The arity 2 passed up matches the two arguments of Function2.invoke.
     */
    public FaceRegistrationCoroutine(LandingActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; each run gets a new instance tied only to the same
        // activity.
        return new FaceRegistrationCoroutine(this.activity, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        // The scope argument only reaches create, which ignores it, so the run depends on the
        // activity alone.
        return ((FaceRegistrationCoroutine) create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Rethrows a failure carried by the resume value before any file or database work
            // starts.
            ResultKt.throwOnFailure(obj);
            // A file URI lets the content resolver decode the picture and, through getPath, lets
            // ExifInterface read the same file by path.
            Uri uri = Uri.fromFile(AppController.instance.getPictureFile());
            Context applicationContext = this.activity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            Intrinsics.checkNotNull(uri);
            InputStream openInputStream = applicationContext.getContentResolver()
                    .openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(openInputStream);
            // openInputStream can return null, so the stream is closed only when present; EXIF is
            // read afterwards through its own access by path.
            if (openInputStream != null) {
                openInputStream.close();
            }
            String path = uri.getPath();
            Intrinsics.checkNotNull(path);
            ExifInterface exifHelper = new ExifInterface(path);
            // A missing tag reads as ORIENTATION_NORMAL, which has no case below, so the bitmap
            // stays as decoded; the same holds for any other value without a case.
            int orientation = exifHelper.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    Intrinsics.checkNotNull(bitmap);
                    Matrix horizontalFlip = new Matrix();
                    // Scaling x by -1 around the centre mirrors the image in place: in a
                    // 400-pixel-wide picture, x=100 maps to 300.
                    horizontalFlip.postScale(-1.0f, 1.0f, bitmap.getWidth() / 2.0f, bitmap.getHeight() / 2.0f);
                    // Filtering is on, and the output keeps the source width and height because a
                    // flip does not change the size.
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0,
                            bitmap.getWidth(), bitmap.getHeight(), horizontalFlip, true);
                    Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    Intrinsics.checkNotNull(bitmap);
                    bitmap = ImageUtils.rotate(bitmap, 180);
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    Intrinsics.checkNotNull(bitmap);
                    Matrix verticalFlip = new Matrix();
                    // Same as the horizontal flip but on the y axis, so row 0 of a 300-pixel-high
                    // picture ends up at row 300.
                    verticalFlip.postScale(1.0f, -1.0f, bitmap.getWidth() / 2.0f, bitmap.getHeight() / 2.0f);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0,
                            bitmap.getWidth(), bitmap.getHeight(), verticalFlip, true);
                    Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    Intrinsics.checkNotNull(bitmap);
                    bitmap = ImageUtils.rotate(bitmap, 90);
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                // TRANSVERSE shares the 270-degree branch, so it gets the rotation with no added
                // flip.
                case ExifInterface.ORIENTATION_ROTATE_270:
                    Intrinsics.checkNotNull(bitmap);
                    bitmap = ImageUtils.rotate(bitmap, 270);
                    break;
            }

            FaceDetectionParam params = new FaceDetectionParam();
            // Asks the detector to also run its liveness check, at level 1.
            params.check_liveness = true;
            params.check_liveness_level = 1;

            List<FaceBox> faceBoxes = FaceSDK.faceDetection(bitmap, params);
            // A null or empty list returns the no-face message with FALSE, and nothing is stored.
            if (faceBoxes == null || faceBoxes.isEmpty()) {
                return new Pair(this.activity.getString(StringResourceIds.txt_no_face_detected), Boolean.FALSE);
            } else if (faceBoxes.size() > 1) {
                return new Pair(this.activity.getString(StringResourceIds.txt_multiple_faces), Boolean.FALSE);
            }

            Intrinsics.checkNotNull(bitmap);
            FaceBox faceBox = faceBoxes.get(0);
            // The cropped face becomes the stored picture, while the template comes from the full
            // upright bitmap and the face box.
            Bitmap faceBitmap = ImageUtils.crop(bitmap, faceBox);
            byte[] templates = FaceSDK.templateExtraction(bitmap, faceBox);

            // Build the person from the stored session
            String name = String.valueOf(SessionPrefs.getSessionPrefs().getString("name", ""));
            // The employee id comes from the session, alongside the session name read just above.
            int empId = SessionPrefs.getEmpId();
            Intrinsics.checkNotNull(templates);
            Person person = new Person(name, empId, faceBitmap, templates);

            Context ctx = this.activity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(ctx, "getApplicationContext(...)");
            // The helper is fetched through getInstance with the application context, not the
            // activity, so it does not hold the activity.
            SQLiteOpenHelper db = AttendanceDbHelper.getInstance(ctx);

            ByteArrayOutputStream pictureOut = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 has no effect; the bytes go into the
            // face_bmp column.
            person.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, pictureOut);
            byte[] picture = pictureOut.toByteArray();

            // getWritableDatabase may create or upgrade the database on first use, which is one
            // reason this must run off the main thread.
            SQLiteDatabase writableDb = db.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("user_id", person.getUserId());
            values.put("name", person.getName());
            values.put("face_bmp", picture);
            values.put("face_tmp", person.getTemplates());
            // Every successful registration inserts a new row. Nothing here replaces an existing
            // entry for the same user_id; a failed insert (-1) sets no flag and reports failure.
            if (writableDb.insert("tbl_face_entry", null, values) == -1) {
                return new Pair(this.activity.getString(StringResourceIds.txt_something_wrong), Boolean.FALSE);
            }

            // The flag is set only after the insert, and apply() writes it
            // asynchronously.
            SessionPrefs.getSessionPrefs().edit()
                    .putBoolean("face_registered", true)
                    .apply();

            // This is the only return that carries TRUE.
            return new Pair(this.activity.getString(StringResourceIds.txt_registered_successfully), Boolean.TRUE);
        } catch (Throwable error) {
            // Every throwable from the body, including failed null checks and I/O errors, reaches
            // the caller unchanged; the early Pair returns are not affected.
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked stream exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets the call site write throw.
        throw (T) thrown;
    }
}
