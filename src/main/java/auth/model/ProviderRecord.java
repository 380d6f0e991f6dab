/*
 * Extends AuthProviderInfo with a tenant id that, unlike the email id, is unchecked and may be
 * null.
 */
package auth.model;

import androidx.annotation.RecentlyNonNull;

public final class ProviderRecord extends AuthProviderInfo {
    private final String tenantId;

    public ProviderRecord(@RecentlyNonNull String emailId, @RecentlyNonNull String password, String tenantId) {
        super(emailId, password);
        this.tenantId = tenantId;
    }
}
