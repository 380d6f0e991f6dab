/*
 * Username and password pair; the username becomes the required non-empty identifier.
 */
package auth.model;

import androidx.annotation.RecentlyNonNull;

public final class PhoneAuthInfo extends BaseAuthInfo {

    public PhoneAuthInfo(@RecentlyNonNull String username, @RecentlyNonNull String password) {
        super(username, password);
    }
}
