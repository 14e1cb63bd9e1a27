package app.sms;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import attendance.LoginSuccessListener;
import org.dorverex.ablgeofencing.view.OtpVerifyActivity;

/**
 * Receivers of the OTP screen, selected by kind: 2 reads the code from the SMS Retriever
 * broadcast and hands it to listener; 3 ends the login once the facial photo download is done.
 */
public final class SmsBroadcastReceiver extends BroadcastReceiver {

    /**
     * Chooses the branch in onReceive: 3 is the download case, and any other value takes the SMS
     * path.
     */
    public final int kind;

    public final OtpVerifyActivity activity;

    // The OTP screen: set when it registers this receiver, so a code is taken also where the
    // retriever cannot start (no Play services), and again once the retriever has started.
    public LoginSuccessListener listener;

    /**
     * Leaves activity null; the SMS path does not read it, and listener is set separately.
     */
    public SmsBroadcastReceiver(int kind) {
        this(null, kind);
    }

    public SmsBroadcastReceiver(OtpVerifyActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 3: {
                // Only the download of the facial photo counts; the broadcast comes for every
                // download, failed ones included.
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
                // downloadId is compared when the broadcast arrives, so it must already hold the
                // facial photo download's id.
                if (id == this.activity.downloadId) {
                    this.activity.onLoginSuccess(this.activity.userDetails);
                }
                break;
            }
            default: {
                Bundle extras = intent.getExtras();
                // Other actions and broadcasts without extras are ignored.
                if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || extras == null) {
                    break;
                }
                Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
                String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
                // A timeout, any other status code, or missing text ends here without calling the
                // listener.
                if (status != null && status.getStatusCode() == CommonStatusCodes.SUCCESS && message != null) {
                    // The OTP is the first run of six digits in the message.
                    Matcher matcher = Pattern.compile("\\d{6}").matcher(message);
                    // With no listener set, the code is dropped, not kept for later.
                    if (matcher.find() && this.listener != null) {
                        this.listener.onOtpReceived(matcher.group());
                    }
                }
                break;
            }
        }
    }
}
