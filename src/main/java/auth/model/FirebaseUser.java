/*
 * Abstract contract for a signed-in user that can be parceled, exposing its token, provider data,
 * metadata and contact fields for subclasses to supply.
 */
package auth.model;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.firebase_auth_api.zzwv;

import java.util.List;

public abstract class FirebaseUser extends AbstractSafeParcelable implements ProviderUserInfo {

    @RecentlyNonNull
    public abstract FirebaseUser detach();

    /**
     * The token setter and getter share a zzwv value; getTokenJson and getTokenString are declared
     * to return non-null strings.
     */
    public abstract void setAccessToken(zzwv token);

    public abstract zzwv getAccessToken();

    // Set Provider list data info
    public abstract void setUserInfos(@RecentlyNonNull List<ProviderEntry> list);

    public abstract boolean isAnonymous();

    @RecentlyNullable
    public abstract String getPhoneNumber();

    public abstract String getEmail();

    @RecentlyNonNull
    public abstract String getTokenJson();

    @RecentlyNonNull
    public abstract String getTokenString();

    /**
     * Takes a provider list typed by ProviderUserInfo, whereas setUserInfos takes ProviderEntry
     * items.
     */
    public abstract FirebaseUser withProviderData(@RecentlyNonNull List<? extends ProviderUserInfo> userInfos);

    public abstract UserMetadata getMetadata();

    public abstract List<? extends ProviderUserInfo> getProviderData();

    @RecentlyNullable
    public abstract List<String> getProviderIds();
}
