/*
 * Request model that holds an email and a code through BaseAuthInfo, plus an optional credential,
 * password and locale set afterwards by chained setters.
 */
package auth.model;

import androidx.annotation.RecentlyNonNull;

public final class AuthRequest extends BaseAuthInfo {
    private AuthCredential credential;
    private String password;
    private String locale;

    public AuthRequest(@RecentlyNonNull String email, @RecentlyNonNull String code) {
        super(email, code);
    }

    /**
     * Each setter returns this, so calls can chain; any value left unset stays null.
     */
    @RecentlyNonNull
    public final AuthRequest setLocale(@RecentlyNonNull String locale) {
        this.locale = locale;
        return this;
    }

    @RecentlyNonNull
    public final AuthRequest setCredential(@RecentlyNonNull AuthCredential credential) {
        this.credential = credential;
        return this;
    }


    @RecentlyNonNull
    public final AuthRequest setPassword(@RecentlyNonNull String password) {
        this.password = password;
        return this;
    }

}
