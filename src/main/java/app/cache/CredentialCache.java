package app.cache;

import android.text.TextUtils;

import com.google.firebase.installations.local.PersistedInstallationEntry;

import com.google.firebase.installations.time.Clock;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class CredentialCache {
    public static final long EXPIRY_SECONDS = TimeUnit.HOURS.toSeconds(1);
    /**
     * Matches only a whole string: "A" then exactly 38 word characters or hyphens, 39 in all.
     */
    public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static CredentialCache instance;
    public final Clock clock;

    public CredentialCache(Clock clock) {
        this.clock = clock;
    }

    // A token needs refreshing when it is missing or expires within EXPIRY_SECONDS.
    public final boolean needsRefresh(PersistedInstallationEntry credential) {
        if (TextUtils.isEmpty(credential.getAuthToken())) {
            return true;
        }
        long expiresAt = credential.getTokenCreationEpochInSecs() + credential.getExpiresInSecs();
        // The clock access has no effect on the result; the check uses only the credential fields
        // and System.currentTimeMillis().
        this.clock.getClass();
        // Seconds since epoch, so a token issued at 1000 with 3600 to live needs refresh once now
        // passes 1000 seconds.
        return expiresAt < TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + EXPIRY_SECONDS;
    }
}
