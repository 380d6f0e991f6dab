/*
 * Auth info type that only forwards an identifier and a code to BaseAuthInfo.
 */
package auth.model;

import androidx.annotation.RecentlyNonNull;

public class AuthProviderInfo extends BaseAuthInfo {
    public AuthProviderInfo(@RecentlyNonNull String identifier, @RecentlyNonNull String code) {
        super(identifier, code);
    }
}
