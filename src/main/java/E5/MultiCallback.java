package E5;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/* Not compiled: library-internal classes (firebase-messaging, transport-runtime) that are not public.
import R1.k_2;
import R1.l_2;

import S1.j_2;

import a4.B_2;
import a4.t_2;
import a4.w_2;
import a4.z_2;
*/

import network.ApiClient;

import app.viewmodel.OtpViewModel;
import app.viewmodel.ProfileCallback;
import app.viewmodel.ProfileViewModel;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import app.resource.StringResourceIds;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;

import kotlin.jvm.functions.Function1;

import org.dorverex.ablgeofencing.repository.beans.Resource;
import org.dorverex.ablgeofencing.view.OtpVerifyActivity;
import org.dorverex.ablgeofencing.view.ProfileActivity;

import com.canhub.cropper.CropImageView.CropResult;

// Several small callbacks in one class; type selects the behaviour and target holds the captured value.
public final class MultiCallback implements ComponentFactory, OnSuccessListener, ActivityResultCallback, Continuation<Bundle, Object>, OnFailureListener, OnCompleteListener
{

    /**
     * Chooses the branch in the methods that switch on it: in onActivityResult only 10 does
     * anything, and in onComplete every value takes the same path.
     */
    public final int type;

    /**
     * Its expected class depends on the callback that fires: ProfileActivity for a type 10 result,
     * ScheduledFuture in onComplete, View in onCommitContent, OtpVerifyActivity in onFailure and
     * Function1 in onSuccess. A mismatch shows up only as a ClassCastException at call time.
     */
    public final Object target;

    /* Not compiled: the firebase-messaging lambdas of kind 11 (TopicsSubscriber.subscribeToTopic; the app now calls
       FirebaseMessaging.subscribeToTopic) and of the unidentified default value; their library classes are not public.
    public MultiCallback(int type)
    {
        this.type = type;
        switch (type)
        {
            case 11:
                target = "abas_topic";
                return;
            default:
                D5.b_2 defaultValue = D5.b_2.e;
                target = defaultValue;
                return;
        }
    }

    // Queues a topic subscription and returns a task that completes once it has been processed.
    @Override
    public o_2 c(Object obj)
    {
        ArrayDeque pending;
        String topic = (String) this.target;
        w_2 subscriber = (w_2) obj;
        t_2 operation = new t_2("S", topic);
        a4.u_2 store = subscriber.h;
        synchronized (store)
        {
            u_2 queue = store.a;
            String serialized = operation.c;
            // An empty operation is never queued, and one whose serialized form contains queue.d
            // is skipped as well, so it is neither added nor persisted.
            if (!TextUtils.isEmpty(serialized) && !serialized.contains((String) queue.d))
            {
                synchronized ((ArrayDeque) queue.e)
                {
                    // The persist task runs only when add() reports a change, and it runs on
                    // queue.f rather than under either lock.
                    if (((ArrayDeque) queue.e).add(serialized))
                    {
                        F.a_2 persistTask = new F.a_2(queue, 8);
                        ((Executor) queue.f).execute(persistTask);
                    }
                }
            }
        }
        // Each caller gets its own completion source, filed under the serialized operation so that
        // several callers asking for the same topic all wait on one list.
        c3.i completionSource = new c3.i();
        synchronized (subscriber.e)
        {
            String key = operation.c;
            if (subscriber.e.containsKey(key))
            {
                pending = (ArrayDeque) subscriber.e.getOrDefault(key, null);
            }
            else
            {
                pending = new ArrayDeque<>();
                subscriber.e.put(key, pending);
            }
            pending.add(completionSource);
        }
        o_2 task = completionSource.a;
        // A sync starts only when the store has a pending head and none is already running; g is
        // read under the subscriber lock so a second sync is not started.
        if (subscriber.h.a() != null)
        {
            boolean syncing;
            synchronized (subscriber)
            {
                syncing = subscriber.g;
            }
            if (!syncing)
            {
                // A delay of 0 starts the sync at once.
                subscriber.e(0L);
            }
        }
        return task;
    }
    */

    @Override
    public Object create(ComponentContainer container)
    {
        // The same captured object is handed back on every call, so each request for the component
        // gets one shared instance.
        return this.target;
    }

    /* Not compiled: transport-runtime lambdas (SQLiteEventStore, Uploader, WorkInitializer); their members are not
       public, and ClientMetrics / LogEventDropped are not in transport-runtime 3.0.0.
    @Override
    public Object a(Object obj)
    {
        Cursor cursor = (Cursor) obj;
        j_2 eventStore = (j_2) this.target;
        while (cursor.moveToNext())
        {
            // Each row holds an event id and a transport name, and each is recorded as dropped
            // with MESSAGE_TOO_OLD.
            eventStore.e(cursor.getInt(0), O1.c_2.MESSAGE_TOO_OLD, cursor.getString(1));
        }
        return null;
    }

    @Override
    public Object execute()
    {
        Object target = this.target;
        switch (this.type)
        {
            case 2:
            {
                j_2 eventStore = (j_2) target;
                a4.r_2 metricsBuilder = new a4.r_2(3);
                HashMap droppedEvents = new HashMap<>();
                SQLiteDatabase database = eventStore.a();
                database.beginTransaction();
                try
                {
                    O1.a_2 metrics = (O1.a_2) j_2.j(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new Q1.a_2(eventStore, droppedEvents, metricsBuilder, 3));
                    database.setTransactionSuccessful();
                    return metrics;
                }
                finally
                {
                    database.endTransaction();
                }
            }
            case 3:
            {
                j_2 eventStore = (j_2) target;
                // The cutoff is the current clock minus a fixed age. For example, with a clock of
                // 10,000 and an age of 3,000, events stamped before 7,000 are removed.
                long cutoff = eventStore.t.a() - eventStore.v.d;
                SQLiteDatabase database = eventStore.a();
                database.beginTransaction();
                try
                {
                    String[] selectionArgs = {String.valueOf(cutoff)};
                    // Drops are counted per transport before the delete, inside the same
                    // transaction, so the counts match exactly the rows that are removed.
                    j_2.j(database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", selectionArgs), new MultiCallback(eventStore, 6));
                    int delete = database.delete("events", "timestamp_ms < ?", selectionArgs);
                    database.setTransactionSuccessful();
                    return Integer.valueOf(delete);
                }
                finally
                {
                    database.endTransaction();
                }
            }
            case 4:
            {
                j_2 eventStore = (j_2) ((k_2) target).i;
                SQLiteDatabase database = eventStore.a();
                database.beginTransaction();
                try
                {
                    // The drop counters are cleared in the same transaction that stamps the upload
                    // time, so counts are never reported twice or lost between the two steps.
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    String str = "UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.t.a();
                    database.compileStatement(str).execute();
                    database.setTransactionSuccessful();
                    return null;
                }
                finally
                {
                    database.endTransaction();
                }
            }
            default:
                l_2 uploader = (l_2) target;
                // Every transport context returned by the store is passed on with attempt number 1
                // and the flag false.
                for (L1.j_2 transportContext : (Iterable<L1.j_2>) ((j_2) uploader.b).c(new o.a_2(18)))
                {
                    uploader.c.a(transportContext, 1, false);
                }
                return null;
        }
    }
    */

    @Override
    public void onComplete(Task task)
    {
        // Every type reaches the default branch, so target must be a ScheduledFuture.
        // cancel(false) stops a pending run but lets one already in progress finish.
        switch (this.type)
        {
            // The task result is ignored here; only completion matters. Type 13 completes the
            // WakeLockHolder's wakeful intent and type 14 sets the BindRequest's result to null.
            /* Not compiled: firebase-messaging WakeLockHolder / WithinAppServiceConnection.BindRequest are not public.
            case 13:
                z_2.b((Intent) this.target);
                return;
            case 14:
                ((B_2) this.target).b.d(null);
                return;
            */
            default:
                ((ScheduledFuture) this.target).cancel(false);
                return;
        }
    }

    /**
     * Turns the response Bundle into a string result or an IOException. The checks run in a fixed
     * order, so a bundle holding both an id and an error still succeeds.
     */
    @Override
    public Object then(Task<Bundle> task) throws IOException
    {
        // getResult(IOException.class) rethrows an IOException carried by the task directly; any
        // other failure surfaces as it stands.
        Bundle bundle = task.getResult(IOException.class);
        if (bundle != null)
        {
            // A registration id is preferred, then an "unregistered" value; either one counts as
            // success.
            String registrationId = bundle.getString("registration_id");
            if (registrationId != null)
            {
                return registrationId;
            }
            String unregistered = bundle.getString("unregistered");
            if (unregistered != null)
            {
                return unregistered;
            }
            String error = bundle.getString("error");
            // "RST" is mapped to its own message so that callers can tell a reset apart from other
            // errors.
            if ("RST".equals(error))
            {
                throw new IOException("INSTANCE_ID_RESET");
            }
            // Any other error string becomes the exception message unchanged.
            if (error != null)
            {
                throw new IOException(error);
            }
            // A bundle with none of the expected keys is logged with a fresh Throwable so the log
            // records where this was reached.
            Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // A null bundle has nothing to inspect and is reported the same way as an unexpected one,
        // as SERVICE_NOT_AVAILABLE.
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    /**
     * The interface cannot declare IOException, so the copy and close failures below are rethrown
     * unchecked through sneakyThrow.
     */
    @Override
    public void onActivityResult(Object obj)
    {
        try
        {
            Uri uri = null;
            switch (this.type)
            {
                case 10:
                    CropResult cropResult = (CropResult) obj;
                    // For type 10 the result must be a CropResult and target the ProfileActivity
                    // that launched the crop.
                    ProfileActivity activity = (ProfileActivity) this.target;
                    Throwable error = cropResult.getError();
                    if (error == null)
                    {
                        uri = cropResult.getUriContent();
                        // photoUri is stored before the copy, so it keeps the crop result,
                        // possibly null, even when the copy or upload fails.
                        activity.photoUri = uri;
                        Context applicationContext = activity.getApplicationContext();
                        String filePathFromUri;
                        if (uri == null)
                        {
                            filePathFromUri = null;
                        }
                        else
                        {
                            String path = uri.getPath();
                            if (path == null || !path.contains("file://"))
                            {
                                // Copy the picked content into the cache directory so it can be uploaded as a file.
                                String extension;
                                // A content URI takes its extension from the resolver's MIME type.
                                // An unknown type gives null and so an empty suffix.
                                if ("content".equals(uri.getScheme()))
                                {
                                    extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(applicationContext.getContentResolver().getType(uri));
                                }
                                else
                                {
                                    String uriPath = uri.getPath();
                                    if (uriPath == null)
                                    {
                                        extension = null;
                                    }
                                    else
                                    {
                                        // Other URIs take the extension from the end of the path,
                                        // and a path without one yields an empty string.
                                        extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uriPath)).toString());
                                    }
                                }
                                String suffix = extension == null ? "" : extension;
                                // This formatted timestamp is not used; the name is fixed, so each
                                // pick overwrites the same cache file.
                                new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                                // With extension "jpg" the name is "temp_file_.jpg". With an empty
                                // suffix it is "temp_file_." ending in a dot.
                                String fileName = "temp_file_.".concat(suffix);
                                File cacheFile = new File(applicationContext.getCacheDir(), fileName);
                                // An existing file makes this return false, and the stream opened
                                // below truncates it either way.
                                cacheFile.createNewFile();
                                InputStream input = null;
                                FileOutputStream output = null;
                                try
                                {
                                    // The output is opened before the input, so if openInputStream
                                    // throws, the finally block still closes the output.
                                    output = new FileOutputStream(cacheFile);
                                    input = applicationContext.getContentResolver().openInputStream(uri);
                                    if (input != null)
                                    {
                                        byte[] buffer = new byte[8192];
                                        int read;
                                        // The loop stops on a read of 0 or -1. A null stream
                                        // leaves an empty file, which is still uploaded.
                                        while ((read = input.read(buffer)) > 0)
                                        {
                                            output.write(buffer, 0, read);
                                        }
                                    }
                                    output.flush();
                                }
                                catch (Exception e)
                                {
                                    // A copy failure is logged and shown, and nothing is uploaded;
                                    // close failures surface through sneakyThrow.
                                    e.printStackTrace();
                                    Toast.makeText(applicationContext, StringResourceIds.txt_something_wrong, Toast.LENGTH_LONG).show();
                                    // Returning here skips the loading state and the upload, and
                                    // the finally block still runs first.
                                    return;
                                }
                                finally
                                {
                                    if (input != null)
                                    {
                                        input.close();
                                    }
                                    if (output != null)
                                    {
                                        output.close();
                                    }
                                }
                                // The upload reads from the cache copy, not from the original URI.
                                filePathFromUri = cacheFile.getPath();
                            }
                            else
                            {
                                filePathFromUri = uri.getPath();
                                Objects.requireNonNull(filePathFromUri);
                            }
                        }
                        ProfileViewModel profileViewModel = activity.profileViewModel;
                        Resource resource = Resource.Companion.loading(true);
                        // The loading state is posted before the upload is queued so the UI shows
                        // progress straight away; ProfileCallback reports the outcome.
                        profileViewModel.callback.onResourceReceived(resource);
                        // When the crop gave no URI the path is still null here, and this throws
                        // NullPointerException.
                        Objects.requireNonNull(filePathFromUri);
                        File file = new File(filePathFromUri);

                        MediaType contentType = null;
                        try
                        {
                            // If the type cannot be parsed, the body is sent without a content
                            // type.
                            contentType = MediaType.get("image/*");
                        }
                        catch (IllegalArgumentException ignored)
                        {
                        }

                        // OkHttp reads the file when the request body is written, so the cache
                        // file must still be in place when the call runs.
                        RequestBody requestBody = RequestBody.create(file, contentType);
                        // The part goes out under the form field name "file", with the cached name
                        // as its file name, for example temp_file_.jpg.
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                        // enqueue returns at once. ProfileCallback runs when the call finishes and
                        // reports the result to the view model.
                        ApiClient.getService().uploadProfileImage(part)
                                .enqueue(new ProfileCallback(profileViewModel));
                    }
                    else
                    {
                        Context applicationContext = activity.getApplicationContext();
                        String message = error.getMessage();
                        // A crop error with no message throws here instead of showing a blank
                        // toast.
                        Objects.requireNonNull(message);
                        Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show();
                    }
                    return;
                // Any other type does nothing and returns.
                default:
                    /* Not compiled: canhub CropImageActivity's picker-result lambda (private members of the library).
                    ActivityResult activityResult = (ActivityResult) obj;
                    u_2 launcher = (u_2) this.target;
                    int resultCode = activityResult.s;
                    i3.b_2 resultHandler = (i3.b_2) launcher.b;
                    // -1 is Activity.RESULT_OK. Any other code cancels the crop.
                    if (resultCode == -1)
                    {
                        Intent intent = activityResult.t;
                        if (intent != null)
                        {
                            uri = intent.getData();
                        }
                        if (uri == null)
                        {
                            // When the picker returns no data, the URI held by the launcher is
                            // used as a fallback.
                            uri = (Uri) launcher.e;
                        }
                        CropImageActivity cropImageActivity = (CropImageActivity) resultHandler.s;
                        if (uri == null)
                        {
                            // With no image at all, the crop screen closes as cancelled.
                            cropImageActivity.setResult(0);
                            cropImageActivity.finish();
                            return;
                        }
                        cropImageActivity.S = uri;
                        CropImageView cropImageView = cropImageActivity.U;
                        if (cropImageView != null)
                        {
                            // The image loads only once the crop view exists; the saved S keeps
                            // the URI either way.
                            cropImageView.setImageUriAsync(uri);
                            return;
                        }
                        return;
                    }
                    CropImageActivity cropImageActivity2 = (CropImageActivity) resultHandler.s;
                    cropImageActivity2.setResult(0);
                    cropImageActivity2.finish();
                    return;
                    */
            }
        }
        catch (IOException e)
        {
            // The IOException leaves as it is, still a checked exception that this method does not
            // declare.
            throw sneakyThrow(e);
        }
    }

    // Hands content committed by an input method to the view as a content payload.
    public boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts)
    {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean handled = false;
        // The grant flag asks for read permission on the content. This is only attempted from API
        // 25 up, and if the grant fails the content is rejected.
        if (sdkInt >= 25 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0)
        {
            try
            {
                inputContentInfo.requestPermission();
            }
            catch (Exception e)
            {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // handled is still false here, so the content is reported as not taken.
                return handled;
            }
            // This branch runs only from API 25 up, where unwrap yields the platform content info
            // that the cast to Parcelable relies on.
            Parcelable parcelable = (Parcelable) inputContentInfo.unwrap();
            if (opts == null)
            {
                opts = new Bundle();
            }
            else
            {
                // The caller's bundle is copied, not changed, before the content info is added.
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        // The clip holds a single item, the content URI, described by the input method's
        // description.
        ClipData data = new ClipData(inputContentInfo.getDescription(), new ClipData.Item(inputContentInfo.getContentUri()));
        ContentInfoCompat.Builder builder;
        // From API 31 the platform payload builder is used; older versions fill the compat builder
        // by hand.
        if (sdkInt >= 31)
        {
            builder = new ContentInfoCompat.Builder(data, ContentInfoCompat.SOURCE_INPUT_METHOD);
        }
        else
        {
            ContentInfoCompat.Builder compatBuilder = new ContentInfoCompat.Builder(data, ContentInfoCompat.SOURCE_INPUT_METHOD);
            builder = compatBuilder;
            compatBuilder.setClip(data);
            compatBuilder.setSource(ContentInfoCompat.SOURCE_INPUT_METHOD);
        }
        // The link URI may be null, in which case the payload carries none.
        builder.setLinkUri(inputContentInfo.getLinkUri());
        // opts stays null when the grant flag is absent or the device is below API 25, so the
        // payload may have no extras.
        builder.setExtras(opts);
        ContentInfoCompat payload = builder.build();
        // A null return means the view used all of the content, so it counts as handled; any
        // leftover means it was not.
        if (ViewCompat.performReceiveContent((View) this.target, payload) == null)
        {
            handled = true;
        }
        return handled;
    }

    @Override
    public void onFailure(Exception e)
    {
        // target must be the OtpVerifyActivity that registered this listener.
        OtpVerifyActivity activity = (OtpVerifyActivity) this.target;
        OtpViewModel otpViewModel = activity.otpViewModel;
        // The failure's message, which may be null, becomes the OTP error shown to the user.
        otpViewModel.showError(e.getMessage());
    }

    @Override
    public void onSuccess(Object result)
    {
        // target is a Kotlin Function1, and the value it returns is discarded.
        Function1 callback = (Function1) this.target;
        callback.invoke(result);
    }

    /**
     * No check ties type to the class of target. The pairing is only tested when a callback casts
     * target.
     */
    public MultiCallback(Object target, int type)
    {
        this.type = type;
        this.target = target;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // Erasure turns this cast into a no-op, so the checked exception propagates as is. The
        // declared return value is never reached and only lets callers write "throw".
        throw (T) thrown;
    }
}
