/*
 * Gson-mapped pair of a severity string and extra minutes, treated as a value: equality and
 * hashing use both fields.
 */
package orders.model

import com.google.gson.annotations.SerializedName

class LowDemand(
    @SerializedName("severity")
    private var severity: String? = null, @SerializedName("extra_minutes") private var extraMinutes: Int? = null
) {
    /**
     * Only the minutes are exposed; severity can be seen only through equals and toString.
     */
    fun getExtraMinutes(): Int? = extraMinutes

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LowDemand) return false
        if (severity != other.severity) return false
        if (extraMinutes != other.extraMinutes) return false
        return true
    }

    /**
     * Combines both fields with the usual 31 multiplier, with a null field counting as 0, so equal
     * objects hash alike.
     */
    override fun hashCode(): Int {
        var result = severity?.hashCode() ?: 0
        result = 31 * result + (extraMinutes?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LOWDEMAND(severity=$severity, extraMinutes=$extraMinutes)"
    }
}
