/*
 * Holds the suggested products and toppings of a search response, either of which may be null.
 * Gson fills products from the "products" key. toppings has no annotation, so Gson fills it from
 * its field name.
 */
package app.order.management

import com.google.gson.annotations.SerializedName

class SearchResponse(
            @SerializedName("products") val products: List<SuggestedProductResponse>? = null,
            toppings: SuggestedToppingsResponse? = null
) {

    // The toppings argument is stored as given.
    val toppings: SuggestedToppingsResponse? = toppings

    /**
     * Equality depends on products and toppings.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchResponse) return false

        if (products != other.products) return false
        if (toppings != other.toppings) return false

        return true
    }

    /**
     * Hashes products, then toppings, with the 31 multiplier, counting a null side as 0. A
     * response with both sides null therefore hashes to 0.
     */
    override fun hashCode(): Int {
        var result = products?.hashCode() ?: 0
        result = 31 * result + (toppings?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SearchResponse(products=$products, toppings=$toppings)"
    }
}
