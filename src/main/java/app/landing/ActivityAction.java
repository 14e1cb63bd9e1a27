/*
 * Back-press handler whose behaviour is chosen by an integer type set at construction. Types 0 to
 * 2 act on one particular activity passed in as target, and type 3 pops the back stack of a
 * fragment manager. The activity constructor registers the callback enabled, while the
 * fragment-manager constructor registers it disabled, so that one pops only once something enables
 * it. The casts in handleOnBackPressed must match the type, or a ClassCastException follows.
 */
package app.landing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;

import java.util.concurrent.CopyOnWriteArrayList;

import app.resource.StringResourceIds;
import kotlin.jvm.functions.Function0;
import org.dorverex.ablgeofencing.common.AppController;
import org.dorverex.ablgeofencing.view.AttendanceReportActivity;
import org.dorverex.ablgeofencing.view.ProfileActivity;
import org.dorverex.ablgeofencing.view.ResultActivity;

public final class ActivityAction extends OnBackPressedCallback {

    /**
     * Copy of the enabled flag passed to the constructor.
     */
    public boolean active;

    public final CopyOnWriteArrayList cancellables;

    public Function0 callback;

    /**
     * Selects the branch in handleOnBackPressed: 0 is the report screen, 1 the profile screen, 2
     * the result screen, and any other value the fragment manager.
     */
    public int type;

    /**
     * An activity or a FragmentManager, whichever the type says; handleOnBackPressed casts it
     * without checking.
     */
    public Object target;

    /**
     * Both other constructors chain here, so the base class's enabled state and active always
     * start equal.
     */
    public ActivityAction(boolean enabled) {
        super(enabled);
        this.active = enabled;
        this.cancellables = new CopyOnWriteArrayList();
    }

    /**
     * Starts enabled, so back presses are taken as soon as the callback is registered; the
     * activity must be the subclass that type names.
     */
    public ActivityAction(LocalizedActivity activity, int type) {
        this(true);
        this.type = type;
        this.target = activity;
    }

    /**
     * Starts disabled, so the back stack is popped only after setEnabled(true).
     */
    public ActivityAction(FragmentManager fragmentManager) {
        this(false);
        this.type = 3;
        this.target = fragmentManager;
    }

    // Back handling depends on which screen or fragment manager registered this action
    @Override
    public final void handleOnBackPressed() {
        switch (this.type) {
            case 0: {
                // The activity is finished first, then the fade transition replaces the default
                // exit animation.
                Activity activity = (AttendanceReportActivity) this.target;
                activity.finish();
                AppController.applyFadeTransition(activity);
                return;
            }
            case 1: {
                ProfileActivity profileActivity = (ProfileActivity) this.target;
                // RESULT_OK is set only after a profile update, and the flag is cleared before
                // finishing.
                if (profileActivity.photoSaved) {
                    profileActivity.photoSaved = false;
                    profileActivity.setResult(Activity.RESULT_OK, new Intent());
                }
                profileActivity.finish();
                AppController.applyFadeTransition(profileActivity);
                return;
            }
            case 2: {
                // This branch never finishes the activity: a back press only shows a toast, so the
                // result screen can't be left with back.
                Context context = (ResultActivity) this.target;
                Toast.makeText(context.getApplicationContext(), context.getString(StringResourceIds.txt_select_happiness_index), Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                FragmentManager fragmentManager = (FragmentManager) this.target;
                // Runs queued transactions first, so popBackStackImmediate sees the current stack.
                fragmentManager.executePendingTransactions();
                if (isEnabled()) {
                    fragmentManager.popBackStackImmediate();
                } else {
                    // the activity's dispatcher, which would take the back press here, is not reachable
                }
                return;
            }
        }
    }
}
