/*
 * Reacts to the result screen's view model streams in one of two modes. Mode 0 shows each non-null
 * message as a toast and then clears the error stream. Any other mode takes click pairs of a
 * pending flag and a view id, and marks attendance with a mood chosen from the clicked button.
 */
package app.landing;

import android.widget.Toast;

import app.resource.DrawableRes;
import app.resource.IdRes;
import app.viewmodel.ResultViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.dorverex.ablgeofencing.view.ResultActivity;
import kotlin.Pair;
import kotlin.Unit;

public final class ResultEventObserver extends Lambda implements Function1 {
    public final int mode;
    public final ResultActivity activity;

    public ResultEventObserver(ResultActivity activity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                String message = (String) obj;
                if (message != null) {
                    ResultActivity resultActivity = this.activity;
                    Toast.makeText(resultActivity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    ResultViewModel resultViewModel = resultActivity.viewModel;
                    if (resultViewModel != null) {
                        resultViewModel.errorLiveData.setValue(null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                break;
            }
            default: {
                Pair pair = (Pair) obj;
                boolean booleanValue = ((Boolean) pair.getFirst()).booleanValue();
                ResultActivity resultActivity = this.activity;
                // Clicks whose flag is false are skipped; unlike the other screens' observers,
                // this one does not reset the click stream afterwards.
                if (booleanValue) {
                    int intValue = ((Number) pair.getSecond()).intValue();
                    int btnHappy = IdRes.btnHappy;
                    // Happy and excited share one branch. Happy maps to the happy gif and code 1,
                    // and excited maps to the very happy gif and code 2; for example, a click on
                    // btnExcited calls markAttendance with gif_very_happy and 2.
                    if (intValue == btnHappy || intValue == IdRes.btnExcited) {
                        int gifRes = DrawableRes.gif_happy;
                        if (intValue != btnHappy) {
                            gifRes = DrawableRes.gif_very_happy;
                        }
                        ResultActivity.markAttendance(resultActivity, gifRes, intValue == btnHappy ? 1 : 2);
                    } else if (intValue == IdRes.btnSad) {
                        // Sad uses its own gif with code 3; any other id is ignored.
                        ResultActivity.markAttendance(resultActivity, DrawableRes.gif_sad_2, 3);
                    }
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
