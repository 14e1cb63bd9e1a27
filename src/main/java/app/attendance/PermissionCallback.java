/*
 * Receives the request code once every requested permission is granted.
 */
package app.attendance;

public interface PermissionCallback {
    public void onPermissionGranted(int requestCode);
}
