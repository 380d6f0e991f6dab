/*
 * Credential for the github.com provider that wraps one token, which can be copied, written as
 * safe-parcel field 1 and turned into a zzxv verify request.
 */
package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.internal.firebase_auth_api.zzxv;

@SafeParcelable.Class(creator = "GithubAuthCredentialCreator")
public class GithubAuthCredential extends AuthCredential {
    @RecentlyNonNull
    public static final Parcelable.Creator<GithubAuthCredential> CREATOR = new GithubAuthCreator();
    private @SafeParcelable.Field(
            id = 1,
            getter = "getToken"
    ) String token;

    @SafeParcelable.Constructor
    GithubAuthCredential(@SafeParcelable.Param(
            id = 1
    ) String token) {
        // checkNotEmpty throws on a null or empty token, so every instance built here holds a
        // non-empty token.
        this.token = Preconditions.checkNotEmpty(token);
    }

    @Override
    public String getProvider() {
        return "github.com";
    }

    @Override
    @RecentlyNonNull
    public final AuthCredential copy() {
        return new GithubAuthCredential(this.token);
    }


    /*
     * 生成用于验证的 zzxv 对象
     */
    public static zzxv toVerifyRequest(GithubAuthCredential credential, String sessionId) {
        Preconditions.checkNotNull(credential);
        // Only the token, the provider id and the session id go in; the other zzxv arguments are
        // null, and the token sits in the second slot.
        return new zzxv(null, credential.token, credential.getProvider(), null, null, null, sessionId, null, null);
    }

    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel dest, int flags) {
        // The header start is saved so that finishObjectHeader can write the object's size once
        // field 1 is written.
        int beginObjectHeader =
                SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, this.token, false);
        SafeParcelWriter.finishObjectHeader(dest, beginObjectHeader);
    }

}
