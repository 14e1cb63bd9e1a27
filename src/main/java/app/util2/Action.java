package app.util2;

/**
 * An object capable of performing an action.
 */
public interface Action {
    /**
     * Performs the action.
     */
    void run();
}
