/*
 * Class initialization builds SCOPES once, from an ErrorMapper constructed with 3, and creates
 * Scope objects for profile and email.
 */
package app.auth;

import com.google.android.gms.common.api.Scope;

import mapping.ErrorMapper;

public abstract class SignInScopes {
    public static final ErrorMapper SCOPES;

    static {
        ErrorMapper errorMapper = new ErrorMapper(3);
        SCOPES = errorMapper;
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
