/*
 * Abstract screen base that joins a localized activity with the resource, fragment-result and
 * permission callback contracts.
 */
package app.landing;

import app.attendance.PermissionCallback;
import app.attendance.ResourceCallback;

public abstract class BaseScreen extends LocalizedActivity implements ResourceCallback, androidx.fragment.app.FragmentResultListener, PermissionCallback {

}
