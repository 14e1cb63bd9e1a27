package app.attendance;

/**
 * Marks the screen that hosts the language list. LanguageClickListener casts it back to
 * LanguageSelectionActivity to store the choice and relabel the screen.
 */
public interface LanguageListener {
}
