package app.databinding;

import android.view.View;
import android.widget.ImageButton;


public abstract class MoodBaseBinding extends BindingBase
{
    public final ImageButton mExcitedButton;
    public final ImageButton mSadButton;
    public final ImageButton mHappyButton;

    /**
     * Subclasses pass the buttons in excited, happy, sad order. Each field is set once here.
     */
    public MoodBaseBinding(final View view, final ImageButton mExcitedButton, final ImageButton mHappyButton, final ImageButton mSadButton) {
        super(null, view, 0);
        this.mExcitedButton = mExcitedButton;
        this.mHappyButton = mHappyButton;
        this.mSadButton = mSadButton;
    }
}
