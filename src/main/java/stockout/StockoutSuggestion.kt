/*
 * Holds one stockout suggestion that Gson reads or writes under the snake_case JSON keys, and
 * gives it value semantics over all four fields.
 */
package stockout

import com.google.gson.annotations.SerializedName

class StockoutSuggestion(
		@SerializedName("partner_suggestion") private val partnerSuggestion: String,
		@SerializedName("product_id_to_replace") private val productIdToReplace: Long,
        @SerializedName("refuse_reason_comment") private val refuseReasonComment: String,
        @SerializedName("refuse_reason_enum") private val refuseReasonEnum: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StockoutSuggestion) return false
        // Equal only when all four fields match, since negating the OR of the inequalities is the
        // same as ANDing the equalities.
        return !(partnerSuggestion != other.partnerSuggestion
				||
				productIdToReplace != other.productIdToReplace
				||
                refuseReasonComment != other.refuseReasonComment
				||
                refuseReasonEnum != other.refuseReasonEnum)
    }

    override fun hashCode(): Int {
        // Folds the same four fields as equals, in the same order, so equal instances hash alike;
        // each step computes 31 * previous + next field hash.
        var result = partnerSuggestion.hashCode()
		result = 31 * result + productIdToReplace.hashCode()
        result = 31 * result + refuseReasonComment.hashCode()
        result = 31 * result + refuseReasonEnum.hashCode()
		return result
    }

    override fun toString(): String {
        // The id is printed under the label productId, not under its field name.
        return "StockoutSuggestion(partnerSuggestion=$partnerSuggestion" + ", " +
				"productId=$productIdToReplace" + ", " +
                "refuseReasonComment=$refuseReasonComment" + ", " +
                "refuseReasonEnum=$refuseReasonEnum)"
    }
}
