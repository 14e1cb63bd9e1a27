/*
 * Receives a Resource through its single method, onResourceReceived.
 */
package app.attendance;

import org.dorverex.ablgeofencing.repository.beans.Resource;

public interface ResourceCallback {
    void onResourceReceived(Resource resource);
}
