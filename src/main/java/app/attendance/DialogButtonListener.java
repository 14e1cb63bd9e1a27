/*
 * Closes a dialog when one of its buttons is clicked: actions 0 and 1 cancel the dialog, which
 * also runs any cancel listener, and every other action value only dismisses it.
 */
package app.attendance;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int action;

    public DialogButtonListener(int action) {
        this.action = action;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The clicked button index is not read; only the action fixed at construction picks cancel
        // or dismiss.
        switch (this.action) {
            case 0:
                dialogInterface.cancel();
                return;
            case 1: {
                dialogInterface.cancel();
                return;
            }
            case 2: {
                dialogInterface.dismiss();
                return;
            }
            case 3: {
                dialogInterface.dismiss();
                return;
            }
            case 4: {
                dialogInterface.dismiss();
                return;
            }
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
