package androidx.databinding;

/**
 * Normally generated into the app by the data-binding compiler (it is stripped from the runtime's
 * classes.jar). The app has no instance binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
