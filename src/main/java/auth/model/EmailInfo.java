/*
 * Email-and-code info; the email becomes BaseAuthInfo's required identifier.
 */
package auth.model;

import androidx.annotation.RecentlyNonNull;

public final class EmailInfo extends BaseAuthInfo {

    public EmailInfo(@RecentlyNonNull String email, @RecentlyNonNull String code) {
        super(email, code);
    }
}
