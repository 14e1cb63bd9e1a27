package app.validation;

/**
 * Checks a new password as it is typed against the reset screen's rules.
 */
public interface PasswordValidator {
    /**
     * Returns nothing; an implementation reports the outcome itself.
     */
    void validatePassword(CharSequence password);
}
