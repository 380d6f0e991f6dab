/*
 * Gson-mapped severity and extra minutes for the regular demand level, compared as a value over
 * both fields.
 */
package orders.model

import com.google.gson.annotations.SerializedName

class RegularDemand(
    @SerializedName("severity")
    private var severity: String? = null, @SerializedName("extra_minutes") private var extraMinutes: Int? = null
) {
    /**
     * Only the minutes are readable from outside; severity shows up only in equals and toString.
     */
    fun getExtraMinutes(): Int? = extraMinutes
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegularDemand) return false
        if (severity != other.severity) return false
        if (extraMinutes != other.extraMinutes) return false
        return true
    }

    /**
     * Uses the 31 multiplier with a null field counting as 0, which keeps the hash consistent with
     * equals.
     */
    override fun hashCode(): Int {
        var result = severity?.hashCode() ?: 0
        result = 31 * result + (extraMinutes?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "REGULARDEMAND(severity=$severity, extraMinutes=$extraMinutes)"
    }
}
