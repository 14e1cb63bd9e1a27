package app.databinding;

import android.view.View;
import android.widget.ImageButton;


public abstract class MoodBaseBinding extends BindingBase
{
    public final ImageButton mBackButton;
    public final ImageButton mMenuButton;
    public final ImageButton mNextButton;

    /**
     * Subclasses pass the buttons in back, next, menu order. Each field is set once here.
     */
    public MoodBaseBinding(final View view, final ImageButton mBackButton, final ImageButton mNextButton, final ImageButton mMenuButton) {
        super(null, view, 0);
        this.mBackButton = mBackButton;
        this.mNextButton = mNextButton;
        this.mMenuButton = mMenuButton;
    }
}
