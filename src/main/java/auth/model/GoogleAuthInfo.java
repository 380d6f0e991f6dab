/*
 * Passes the IdP token as the required identifier and the client id as the second value.
 */
package auth.model;

import androidx.annotation.RecentlyNonNull;

public class GoogleAuthInfo extends BaseAuthInfo {

    public GoogleAuthInfo(@RecentlyNonNull String idpToken, @RecentlyNonNull String clientId) {
        super(idpToken, clientId);
    }

}
