/*
 * Gson-mapped severity and extra minutes for the super-high demand level, compared as a value over
 * both fields.
 */
package orders.model

import com.google.gson.annotations.SerializedName

class SuperHighDemand(
    @SerializedName("severity")
    private var severity: String? = null, @SerializedName("extra_minutes") private var extraMinutes: Int? = null
) {
    /**
     * Exposes only the minutes; severity is reachable only through equals and toString.
     */
    fun getExtraMinutes(): Int? = extraMinutes
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuperHighDemand) return false
        if (severity != other.severity) return false
        if (extraMinutes != other.extraMinutes) return false
        return true
    }

    /**
     * A null severity or null minutes contributes 0, and the rest combine with 31, so equal
     * instances hash alike.
     */
    override fun hashCode(): Int {
        var result = severity?.hashCode() ?: 0
        result = 31 * result + (extraMinutes?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SUPERHIGHDEMAND(severity=$severity, extraMinutes=$extraMinutes)"
    }
}
