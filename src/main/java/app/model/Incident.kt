/*
 * Carries one incident report for an order: the rule, an incident flag, a comment, and the order,
 * partner and storekeeper ids. Gson maps it to JSON and a Parcel moves it between Android
 * components. The secondary constructor reads fields in exactly the order writeToParcel writes
 * them, and CREATOR hands each parcel to that constructor.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Incident (
    @SerializedName("rule_id")
    private var ruleId: Long?,
    @SerializedName("incident")
    private var incident: Boolean?,
    @SerializedName("incident_comment")
    private var incidentComment: String?,
    @SerializedName("order_id")
    private var orderId: Long?,
    @SerializedName("partner_id")
    private var partnerId: Long?,
    @SerializedName("storekeeper_id")
    private var storekeeperId: Long?
): Parcelable {
    /**
     * readValue restores a null written by writeValue for the boxed Long and Boolean fields. A
     * value of another type becomes null through the safe cast rather than throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long
    )

    /**
     * Write order must match the constructor's read order; swapping two writes would shift every
     * later value on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(ruleId)
        parcel.writeValue(incident)
        parcel.writeString(incidentComment)
        parcel.writeValue(orderId)
        parcel.writeValue(partnerId)
        parcel.writeValue(storekeeperId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Incident> {
        override fun createFromParcel(parcel: Parcel): Incident {
            return Incident(parcel)
        }

        override fun newArray(size: Int): Array<Incident?> {
            return arrayOfNulls(size)
        }
    }
}
