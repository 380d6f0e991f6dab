/*
 * Holds one topping entry with its product, category and replacement options. Gson reads it from
 * JSON through the SerializedName keys, and it is also Parcelable. Every field is optional: a
 * nullable number goes to the parcel as an int flag, 0 for null or 1 followed by the value.
 * Strings go through writeString, and the replacement list goes as a count followed by each
 * option's own parcel form. The Parcel constructor must consume exactly what writeToParcel
 * produces, field by field in declaration order. Adding, removing or reordering a property
 * therefore means changing both of them, and equals and hashCode too.
 */
package app.order.management

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * All fields are private, so outside code can only build, compare, print or parcel an instance.
 * Because every parameter has a default, Kotlin also emits a parameterless constructor on the JVM.
 */
class ToppingRequest (

	@SerializedName("topping_id") private val toppingId : Long? = null,
	@SerializedName("product_id") private val productId : Long? = null,
	@SerializedName("order_product_id") private val orderProductId : Long? = null,
	@SerializedName("product_name") private val productName : String? = null,
	@SerializedName("topping_description") private val toppingDescription : String? = null,
	@SerializedName("units") private val units : Int? = null,
	@SerializedName("price") private val price : Double? = null,
	@SerializedName("type") private val type : String? = null,
	@SerializedName("image") private val image : String? = null,
	@SerializedName("topping_category_id") private val toppingCategoryId : Long? = null,
	@SerializedName("topping_category_index") private val toppingCategoryIndex : Int? = null,
	@SerializedName("topping_category_description") private val toppingCategoryDescription : String? = null,
	@SerializedName("replacement_topping_options") private val replacementToppingOptions : List<ReplacementToppingOption> = arrayListOf()
) : Parcelable {

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<ToppingRequest> = object : Parcelable.Creator<ToppingRequest> {
			override fun createFromParcel(source: Parcel) = ToppingRequest(source)
			override fun newArray(size: Int) = arrayOfNulls<ToppingRequest>(size)
		}
	}

	/**
	 * Arguments are evaluated in order, so each value is read only after its flag and only when
	 * that flag was 1. For example, toppingId 5 and productId null are written as 1, 5L, 0, and
	 * reading them back yields 5 then null.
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
				// 0..<size runs no iterations for a count of 0. A negative count would already
				// fail in the ArrayList constructor.
				for (i in 0..<size) {
					add(ReplacementToppingOption.CREATOR.createFromParcel(source))
				}
			}
		}
	)

	override fun describeContents() = 0

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ToppingRequest) return false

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
		// List equality is element-wise and order-sensitive, so the same options in another order
		// make the objects unequal.
		if (replacementToppingOptions != other.replacementToppingOptions) return false

		return true
	}

	override fun hashCode(): Int {
		// A null field contributes 0, which matches equals treating two nulls as equal. The 31
		// multiplier makes the result depend on field order.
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

	override fun toString(): String = "OrderManagementToppingRequest(toppingId=$toppingId, productId=$productId, orderProductId=$orderProductId, productName=$productName, toppingDescription=$toppingDescription, units=$units, price=$price, type=$type, image=$image, toppingCategoryId=$toppingCategoryId, toppingCategoryIndex=$toppingCategoryIndex, toppingCategoryDescription=$toppingCategoryDescription, replacementToppingOptions=$replacementToppingOptions)"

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
		// The count goes first so the reader knows how many options to rebuild through
		// ReplacementToppingOption.CREATOR.
		writeInt(replacementToppingOptions.size)
		for (item in replacementToppingOptions) item.writeToParcel(dest, flags)
	}
}
