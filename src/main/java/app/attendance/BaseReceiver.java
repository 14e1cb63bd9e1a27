package app.attendance;

import android.content.BroadcastReceiver;

/**
 * Base class for broadcast receivers.
 */
public abstract class BaseReceiver extends BroadcastReceiver {
}
