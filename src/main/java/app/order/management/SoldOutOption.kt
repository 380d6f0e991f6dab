/*
 * A plain value holding a title, a message, an option id and a SoldOutProductType. Equality and
 * hashing cover all four fields, and it has no Parcelable support.
 */
package app.order.management

class SoldOutOption(
            val title: String,
            val message: String,
            val optionId: Int,
            val soldOutProductType: SoldOutProductType
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SoldOutOption) return false

        if (title != other.title) return false
        if (message != other.message) return false
        if (optionId != other.optionId) return false
        if (soldOutProductType != other.soldOutProductType) return false

        return true
    }

    /**
     * optionId's hash is the Int itself. For two options with the same title, message and type,
     * ids 1 and 2 give final hashes that differ by 31.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + optionId.hashCode()
        result = 31 * result + soldOutProductType.hashCode()
        return result
    }

    /**
     * The option id appears under the label id rather than optionId.
     */
    override fun toString(): String =
                "SoldOutOption(title=$title, " +
                            "message=$message, " +
                            "id=$optionId, " +
                            "soldOutProductType=$soldOutProductType)"
}
