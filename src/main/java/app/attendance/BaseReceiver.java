package app.attendance;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * Receives DownloadService's result broadcast and shows its contentTitle and contentText as a
 * notification on the download channel.
 */
public class BaseReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "DOWNLOAD_CHANNEL")
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle(intent.getStringExtra("contentTitle"))
                .setContentText(intent.getStringExtra("contentText"))
                .setAutoCancel(true);
        // Id 2, so neither the download progress nor the network service notification (both 1)
        // is replaced.
        NotificationManagerCompat.from(context).notify(2, builder.build());
    }
}
