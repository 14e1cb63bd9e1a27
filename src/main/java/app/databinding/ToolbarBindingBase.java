package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.viewmodel.ResultViewModel;

/**
 * Base toolbar binding that holds the header views and a ResultViewModel.
 */
public abstract class ToolbarBindingBase extends BindingBase {
    /**
     * Zero value for dirty flags, meaning no pending work.
     */
    public static final int NO_FLAGS = 0;

    public final ImageButton backButton;
    public final ImageButton helpButton;
    public final ImageButton menuButton;
    public final ImageView logoView;
    public final ImageView avatarView;
    public final ImageView iconView;
    public final Toolbar toolbar;
    public final TextView titleView;
    public ResultViewModel viewModel;

    public ToolbarBindingBase(
            View view,
            ImageButton imageButton,
            ImageButton imageButton2,
            ImageButton imageButton3,
            ImageView imageView,
            ImageView imageView2,
            ImageView imageView3,
            Toolbar toolbar,
            TextView textView) {
        // 0 observable slots: subclasses listen to no observable fields, only to the variable.
        super(null, view, 0);
        this.backButton = imageButton;
        this.helpButton = imageButton2;
        this.menuButton = imageButton3;
        this.logoView = imageView;
        this.avatarView = imageView2;
        this.iconView = imageView3;
        this.toolbar = toolbar;
        this.titleView = textView;
    }

    public abstract void setViewModel(ResultViewModel viewModel);
}
