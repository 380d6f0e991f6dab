/*
 * Credential for the twitter.com provider that holds a token and a secret, both required; it
 * copies itself, parcels the two as fields 1 and 2, and builds a zzxv verify request.
 */
package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.internal.firebase_auth_api.zzxv;

@SafeParcelable.Class(creator = "TwitterAuthCredentialCreator")
public class TwitterAuthCredential extends AuthCredential {
    @SafeParcelable.Field(id = 1, getter = "getToken")
    private String token;
    @SafeParcelable.Field(id = 2, getter = "getSecret")
    private String secret;
    @RecentlyNonNull
    public static final Parcelable.Creator<TwitterAuthCredential> CREATOR = new TwitterAuthCreator();

    @SafeParcelable.Constructor
    TwitterAuthCredential(@SafeParcelable.Param(id = 1) String token, @SafeParcelable.Param(id = 2) String secret) {
        // Both values pass through checkNotEmpty, so a null or empty token or secret throws here.
        this.token = Preconditions.checkNotEmpty(token);
        this.secret = Preconditions.checkNotEmpty(secret);
    }

    @Override
    public String getProvider() {
        return "twitter.com";
    }

    @Override
    @RecentlyNonNull
    public final AuthCredential copy() {
        // The copy passes the same token and secret through the constructor, so they are checked
        // again.
        return new TwitterAuthCredential(this.token, this.secret);
    }


    /**
     * zzxv 对象用于向外进行验证使用
     */
    public static zzxv toVerifyRequest(TwitterAuthCredential credential, String sessionId) {
        Preconditions.checkNotNull(credential);
        // The token goes in the second slot and the secret in the fifth, alongside the provider
        // and the session id; the remaining zzxv arguments are null.
        return new zzxv(null, credential.token, credential.getProvider(), null, credential.secret, null, sessionId, null, null);
    }


    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel dest, int flags) {
        // Fields are written between begin and finish so that the header records the object's size
        // for the reader.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, this.token, false);
        SafeParcelWriter.writeString(dest, 2, this.secret, false);
        SafeParcelWriter.finishObjectHeader(dest, beginObjectHeader);
    }
}
