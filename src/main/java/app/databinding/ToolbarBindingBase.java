/*
 * Stores the given excited, happy and sad buttons, image views, toolbar and name text in final
 * fields for a subclass to bind. The ResultViewModel field and setViewModel are left to that
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.viewmodel.ResultViewModel;

/**
 * Base binding of the face result screen that holds its views and a ResultViewModel.
 */
public abstract class ToolbarBindingBase extends BindingBase {
    public static final int NO_FLAGS = 0;

    public final ImageButton excitedButton;
    public final ImageButton happyButton;
    public final ImageButton sadButton;
    public final ImageView enrolledFaceView;
    public final ImageView gifPlayerView;
    public final ImageView identifiedFaceView;
    public final Toolbar toolbar;
    public final TextView identifiedNameText;
    /**
     * The subclass's setVariable writes this field and its executeBindings reads it. It stays null
     * until a view model is set.
     */
    public ResultViewModel viewModel;

    public ToolbarBindingBase(
            View view,
            ImageButton excitedButton,
            ImageButton happyButton,
            ImageButton sadButton,
            ImageView enrolledFaceView,
            ImageView gifPlayerView,
            ImageView identifiedFaceView,
            Toolbar toolbar,
            TextView identifiedNameText) {
        // 0 is passed as the third argument, and FaceResultBinding registers no observable fields.
        super(null, view, 0);
        this.excitedButton = excitedButton;
        this.happyButton = happyButton;
        this.sadButton = sadButton;
        this.enrolledFaceView = enrolledFaceView;
        this.gifPlayerView = gifPlayerView;
        this.identifiedFaceView = identifiedFaceView;
        this.toolbar = toolbar;
        this.identifiedNameText = identifiedNameText;
    }

    public abstract void setViewModel(ResultViewModel viewModel);
}
