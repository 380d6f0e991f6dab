/*
 * Profile update request that carries a display name, a photo URL and two removal flags; it parses
 * the URL into a Uri at construction and parcels the four values as fields 2 to 5.
 */
package auth.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * Field id 1 is reserved, so the creator has no case for it and fields start at 2.
 */
@SafeParcelable.Class(creator = "UserProfileChangeRequestCreator")
@SafeParcelable.Reserved(1)
public class UserProfileChangeRequest extends AbstractSafeParcelable {
    @SafeParcelable.Field(id = 2, getter = "getDisplayName")
    private String displayName;
    @SafeParcelable.Field(id = 3, getter = "getPhotoUrl")
    private String photoUrl;
    @SafeParcelable.Field(id = 4, getter = "shouldRemoveDisplayName")
    private boolean removeDisplayName;
    @SafeParcelable.Field(id = 5, getter = "shouldRemovePhotoUri")
    private boolean removePhotoUri;
    /**
     * Derived from photoUrl in the constructor and not written to the parcel, so it is rebuilt on
     * each decode.
     */
    private Uri photoUri;
    @RecentlyNonNull
    public static final Parcelable.Creator<UserProfileChangeRequest> CREATOR = new UserProfileChangeRequestCreator();

    @SafeParcelable.Constructor
    UserProfileChangeRequest(
            @SafeParcelable.Param(id = 2) String name,
            @SafeParcelable.Param(id = 3) String photoUrl,
            @SafeParcelable.Param(id = 4) boolean removeDisplayName,
            @SafeParcelable.Param(id = 5) boolean removePhotoUri
    ) {
        this.displayName = name;
        this.photoUrl = photoUrl;
        this.removeDisplayName = removeDisplayName;
        this.removePhotoUri = removePhotoUri;
        // TextUtils.isEmpty treats both null and zero-length text as empty, which gives a null
        // Uri; any other text goes through Uri.parse.
        this.photoUri = TextUtils.isEmpty(this.photoUrl) ? null : Uri.parse(this.photoUrl);
    }

    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel out, int flags) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(out);
        // The display name is written through its getter and the other fields are read directly;
        // passing false means a null string is left out of the parcel, so the reader keeps its
        // null default.
        SafeParcelWriter.writeString(out, 2, getDisplayName(), false);
        SafeParcelWriter.writeString(out, 3, this.photoUrl, false);
        SafeParcelWriter.writeBoolean(out, 4, this.removeDisplayName);
        SafeParcelWriter.writeBoolean(out, 5, this.removePhotoUri);
        SafeParcelWriter.finishObjectHeader(out, beginObjectHeader);
    }

    @RecentlyNullable
    public String getDisplayName() {
        return this.displayName;
    }

    @RecentlyNullable
    public Uri getPhotoUri() {
        return this.photoUri;
    }

    @RecentlyNullable
    public final String getPhotoUrl() {
        return this.photoUrl;
    }

    /**
     * The removal flags travel as fields 4 and 5, separately from the name and URL values.
     */
    public final boolean shouldRemoveDisplayName() {
        return this.removeDisplayName;
    }

    public final boolean shouldRemovePhotoUri() {
        return this.removePhotoUri;
    }
}
