/*
 * Mirrors ToppingRequest field for field, with the same JSON keys and the same parcel layout, but
 * exposes toppingId, productName and replacementToppingOptions publicly. A nullable number is
 * parcelled as an int presence flag plus its value, strings go through writeString, and the option
 * list goes as a size followed by each option. Both directions of the parcel code walk the
 * properties in declaration order. Any change to the property list must be applied to the
 * constructor, writeToParcel, equals and hashCode together.
 */
package app.order.management

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ToppingResponse (

	@SerializedName("topping_id") val toppingId : Long? = null,
	@SerializedName("product_id") private val productId : Long? = null,
	@SerializedName("order_product_id") private val orderProductId : Long? = null,
	@SerializedName("product_name") val productName : String? = null,
	@SerializedName("topping_description") private val toppingDescription : String? = null,
	@SerializedName("units") private val units : Int? = null,
	@SerializedName("price") private val price : Double? = null,
	@SerializedName("type") private val type : String? = null,
	@SerializedName("image") private val image : String? = null,
	@SerializedName("topping_category_id") private val toppingCategoryId : Long? = null,
	@SerializedName("topping_category_index") private val toppingCategoryIndex : Int? = null,
	@SerializedName("topping_category_description") private val toppingCategoryDescription : String? = null,
	@SerializedName("replacement_topping_options") val replacementToppingOptions : List<ReplacementToppingOption> = arrayListOf()
) : Parcelable {

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<ToppingResponse> = object : Parcelable.Creator<ToppingResponse> {
			override fun createFromParcel(source: Parcel) = ToppingResponse(source)
			override fun newArray(size: Int) = arrayOfNulls<ToppingResponse>(size)
		}
	}

	/**
	 * Each nullable number is decoded by reading its flag and then, only when the flag is nonzero,
	 * its value. For units 3 and price null the parcel holds 1, 3, 0, and this reads 3 then null.
	 */
	constructor(source: Parcel) : this(
		if (source.readInt() == 0) null else source.readLong(),
		if (source.readInt() == 0) null else source.readLong(),
		if (source.readInt() == 0) null else source.readLong(),
		source.readString(),
		source.readString(),
		if (source.readInt() == 0) null else source.readInt(),
		if (source.readInt() == 0) null else source.readDouble(),
		source.readString(),
		source.readString(),
		if (source.readInt() == 0) null else source.readLong(),
		if (source.readInt() == 0) null else source.readInt(),
		source.readString(),
		source.readInt().let { size ->
			ArrayList<ReplacementToppingOption>(size).apply {
				// The size read just before controls how many options are rebuilt. With a size of
				// 2, the loop calls ReplacementToppingOption.CREATOR twice against the advancing
				// parcel position.
				for (i in 0..<size) {
					add(ReplacementToppingOption.CREATOR.createFromParcel(source))
				}
			}
		}
	)

	override fun describeContents() = 0

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ToppingResponse) return false

		if (toppingId != other.toppingId) return false
		if (productId != other.productId) return false
		if (orderProductId != other.orderProductId) return false
		if (productName != other.productName) return false
		if (toppingDescription != other.toppingDescription) return false
		if (units != other.units) return false
		if (price != other.price) return false
		if (type != other.type) return false
		if (image != other.image) return false
		if (toppingCategoryId != other.toppingCategoryId) return false
		if (toppingCategoryIndex != other.toppingCategoryIndex) return false
		if (toppingCategoryDescription != other.toppingCategoryDescription) return false
		// Options are compared as lists, so the lengths, the element order and each element's
		// equals must all agree.
		if (replacementToppingOptions != other.replacementToppingOptions) return false

		return true
	}

	override fun hashCode(): Int {
		// Int arithmetic silently wraps once the running total leaves the Int range. A null field
		// adds 0 but still multiplies the earlier sum by 31.
		var result = toppingId?.hashCode() ?: 0
		result = 31 * result + (productId?.hashCode() ?: 0)
		result = 31 * result + (orderProductId?.hashCode() ?: 0)
		result = 31 * result + (productName?.hashCode() ?: 0)
		result = 31 * result + (toppingDescription?.hashCode() ?: 0)
		result = 31 * result + (units?.hashCode() ?: 0)
		result = 31 * result + (price?.hashCode() ?: 0)
		result = 31 * result + (type?.hashCode() ?: 0)
		result = 31 * result + (image?.hashCode() ?: 0)
		result = 31 * result + (toppingCategoryId?.hashCode() ?: 0)
		result = 31 * result + (toppingCategoryIndex?.hashCode() ?: 0)
		result = 31 * result + (toppingCategoryDescription?.hashCode() ?: 0)
		result = 31 * result + replacementToppingOptions.hashCode()
		return result
	}

	override fun toString(): String = "OrderManagementToppingResponse(toppingId=$toppingId, productId=$productId, orderProductId=$orderProductId, productName=$productName, toppingDescription=$toppingDescription, units=$units, price=$price, type=$type, image=$image, toppingCategoryId=$toppingCategoryId, toppingCategoryIndex=$toppingCategoryIndex, toppingCategoryDescription=$toppingCategoryDescription, replacementToppingOptions=$replacementToppingOptions)"

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		if (toppingId == null) { writeInt(0) } else { writeInt(1); writeLong(toppingId) }
		if (productId == null) { writeInt(0) } else { writeInt(1); writeLong(productId) }
		if (orderProductId == null) { writeInt(0) } else { writeInt(1); writeLong(orderProductId) }
		writeString(productName)
		writeString(toppingDescription)
		if (units == null) { writeInt(0) } else { writeInt(1); writeInt(units) }
		if (price == null) { writeInt(0) } else { writeInt(1); writeDouble(price) }
		writeString(type)
		writeString(image)
		if (toppingCategoryId == null) { writeInt(0) } else { writeInt(1); writeLong(toppingCategoryId) }
		if (toppingCategoryIndex == null) { writeInt(0) } else { writeInt(1); writeInt(toppingCategoryIndex) }
		writeString(toppingCategoryDescription)
		// Writing the size before the items lets the constructor size its ArrayList and stop after
		// exactly that many options.
		writeInt(replacementToppingOptions.size)
		for (item in replacementToppingOptions) item.writeToParcel(dest, flags)
	}
}
