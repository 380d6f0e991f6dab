/*
 * Marker interface that groups models under SafeParcelable without adding members.
 */
package auth.model;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public interface SafeParcelableModel extends SafeParcelable {
}
