package factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.attendance.ResourceCallback;

/**
 * Builds the screens' view models, each with the activity as its ResourceCallback (the view
 * models' only constructor argument).
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    private final ResourceCallback callback;

    public ViewModelFactory(ResourceCallback callback) {
        this.callback = callback;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            // Needs a public constructor taking exactly one ResourceCallback. Any other view model
            // class fails here with a RuntimeException.
            return modelClass.getConstructor(ResourceCallback.class).newInstance(callback);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
