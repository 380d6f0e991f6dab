/*
 * Holds a session id as the required identifier, an IdP token as the second value, and a set of
 * action code settings.
 */
package auth.model;

import androidx.annotation.RecentlyNonNull;

public class FederatedInfo extends BaseAuthInfo {

    private ActionCodeSettings settings;

    public FederatedInfo(@RecentlyNonNull String sessionId, @RecentlyNonNull String idpToken, @RecentlyNonNull ActionCodeSettings settings) {
        super(sessionId, idpToken);
        this.settings = settings;
    }
}
