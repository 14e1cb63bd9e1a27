package download;

import app.attendance.BaseReceiver;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import org.dorverex.ablgeofencing.common.DownloadService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * DownloadService's download callback: writes the body into fileName in the app's Downloads folder,
 * showing the progress, then broadcasts the result to BaseReceiver and stops the service.
 */
public final class DownloadCallback implements Callback<ResponseBody> {
    public final DownloadService service;
    public final String fileName;
    public final String mimeType;

    public DownloadCallback(DownloadService service, String fileName, String mimeType) {
        this.service = service;
        this.fileName = fileName;
        this.mimeType = mimeType;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        ResponseBody body = response.body();
        // An error status or a missing body writes nothing and only sends the failure broadcast.
        if (!response.isSuccessful() || body == null) {
            service.sendFailureBroadcast();
            return;
        }
        // Retrofit calls back on the main thread; the streamed body is read on its own thread.
        new Thread(() -> save(body)).start();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        service.sendFailureBroadcast();
    }

    private void save(ResponseBody body) {
        // A file of the same name is overwritten.
        File file = new File(service.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        long total = body.contentLength();
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            long done = 0;
            int shown = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                // Only a changed percentage updates the notification; an unknown length shows none.
                if (total > 0 && (int) (done * 100 / total) != shown) {
                    // done * 100 is computed in long, so bodies over about 21 MB don't overflow
                    // int. For example, 40960 of 819200 bytes shows 5.
                    shown = (int) (done * 100 / total);
                    service.updateProgress(shown);
                }
            }
        } catch (IOException e) {
            // The partly written file is not deleted, and the completion broadcast and the stop
            // below are skipped.
            service.sendFailureBroadcast();
            return;
        }
        // Reached only after the whole body is written and both streams are closed by
        // try-with-resources. This runs on the download thread.
        Intent intent = new Intent(service, BaseReceiver.class);
        intent.putExtra("contentTitle", "Download complete");
        intent.putExtra("contentText", fileName);
        service.sendBroadcast(intent);
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
        service.stopSelf();
    }
}
