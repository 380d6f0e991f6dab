/*
 * Carries one store order as Gson maps it from JSON and as Android passes it between components in
 * a Parcel. writeToParcel writes the fields in a fixed sequence, and the Parcel constructor reads
 * them back in that same sequence through its named arguments, which Kotlin evaluates in the order
 * written. OrderCreator, published as CREATOR, calls that constructor. Nullable fields go through
 * a presence flag, booleans travel as ints, the enum goes as its constant name, and nested objects
 * go through their own writeToParcel and CREATOR. Any field that is added, removed or moved must
 * change identically on both sides.
 */
package orders.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.valvavan.restaurants.presentation.screens.orders.detail.model.QrInformation

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Gson
 * uses it, and JSON keys that are absent keep these defaults, for example partnerOrderState
 * NEW_ORDER and state "in_store".
 */
class Order2(
    @SerializedName("id")
    val orderId: Long = 0,
    @SerializedName("user")
    val user: String? = null,
    @SerializedName("store_id")
    val storeId: Long = 0,
    @SerializedName("store_name")
    val storeName: String? = null,
    @SerializedName("cooking_time")
    val cookingTime: Int? = null,
    @SerializedName("cooking_time_started_at")
    val cookingTimeStartedAt: String? = null,
    @SerializedName("partner_order_state")
    var partnerOrderState: PartnerOrderState? = PartnerOrderState.NEW_ORDER,
    @SerializedName("state")
    val state: String? = "in_store",
    @SerializedName("created_at")
    val createdAt: String = "",
    @SerializedName("delivery_method")
    var deliveryMethod: String? = null,
    @SerializedName("show_button_rt_order_ready")
    var showButtonRtOrderReady: Boolean? = false,
    @SerializedName("rt_waiting_since")
    var rtWaitingSince: String? = null,
    @SerializedName("show_counter")
    var showCounter: Boolean? = false,
    @SerializedName("rt_waiting_time_exceeded")
    var rtWaitingTimeExceeded: Boolean? = false,
    @SerializedName("eta_steps")
    var etaSteps: SaturationStep? = SaturationStep(),
    @SerializedName("bundle_id")
    var bundleId: String? = "",
    @SerializedName("store_keeper_info")
    var storeKeeperInfo: UserProfile? = UserProfile(),
    @SerializedName("deliveryboy_id")
    val deliveryboyId: Long? = null,
    @SerializedName("eta_to_store")
    val etaToStore: Double? = null,
    @SerializedName("eta_to_store_created_at")
    val etaToStoreCreatedAt: String? = null,
    @SerializedName("zone_id")
    var zoneId: String = "",
    @SerializedName("notification_rtsound")
    val notificationRtsound: Boolean? = false,
    @SerializedName("state_order_management")
    val stateOrderManagement: OrderSummary? = null,
    @SerializedName("special_order")
    val specialOrder: List<String> = emptyList(),
    @SerializedName("qr_information")
    val qrInformation: QrInformation? = null,
    @SerializedName("is_bags_quantity_set")
    var isBagsQuantitySet: Boolean = false,
    @SerializedName("has_input_mandatory_message")
    val hasInputMandatoryMessage: Boolean? = false,
    @SerializedName("is_auditable")
    val isAuditable: Boolean? = false
) : Parcelable {
    // Returns the nullable flag unchanged, so null is not turned into false.
    fun getIsAuditable(): Boolean? = isAuditable

    // Returns 0 because no file descriptors are declared among the written contents.
    override fun describeContents(): Int = 0

    // Each nullable value is preceded by a 0/1 flag telling whether the value follows.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Inside apply every bare write call targets out, and the sequence of writes here is the
        // contract that the Parcel constructor reads against.
        out.apply {
            writeLong(orderId)
            writeString(user)
            writeLong(storeId)
            writeString(storeName)
            // For a nullable Int, 15 is written as the ints 1 then 15, and null as a single 0, so
            // the reader knows whether a second int follows.
            val cookingTime = cookingTime
            if (cookingTime == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(cookingTime)
            }
            writeString(cookingTimeStartedAt)
            // The local copy lets the var be smart-cast to non-null in the branch below.
            val partnerOrderState = partnerOrderState
            if (partnerOrderState == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The enum goes as its constant name, for example "COOKING", which the reader
                // turns back with valueOf; valueOf throws for a name that matches no constant.
                writeString(partnerOrderState.name)
            }
            writeString(state)
            writeString(createdAt)
            writeString(deliveryMethod)
            val showButtonRtOrderReady = showButtonRtOrderReady
            if (showButtonRtOrderReady == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Booleans travel as ints, with true as 1 and false as 0, and are read back as !=
                // 0.
                writeInt(if (showButtonRtOrderReady) 1 else 0)
            }
            writeString(rtWaitingSince)
            val showCounter = showCounter
            if (showCounter == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (showCounter) 1 else 0)
            }
            val rtWaitingTimeExceeded = rtWaitingTimeExceeded
            if (rtWaitingTimeExceeded == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (rtWaitingTimeExceeded) 1 else 0)
            }
            val etaSteps = etaSteps
            if (etaSteps == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The nested object writes its own data into the same parcel right after the flag,
                // and the reader hands the parcel to SaturationStep.CREATOR at the matching point.
                etaSteps.writeToParcel(this, flags)
            }
            writeString(bundleId)
            val storeKeeperInfo = storeKeeperInfo
            if (storeKeeperInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                storeKeeperInfo.writeToParcel(this, flags)
            }
            val deliveryboyId = deliveryboyId
            if (deliveryboyId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(deliveryboyId)
            }
            val etaToStore = etaToStore
            if (etaToStore == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(etaToStore)
            }
            writeString(etaToStoreCreatedAt)
            writeString(zoneId)
            val notificationRtsound = notificationRtsound
            if (notificationRtsound == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (notificationRtsound) 1 else 0)
            }
            val stateOrderManagement = stateOrderManagement
            if (stateOrderManagement == null) {
                writeInt(0)
            } else {
                writeInt(1)
                stateOrderManagement.writeToParcel(this, flags)
            }
            // No presence flag is written because specialOrder is non-null; writeStringList
            // records the list length, which createStringArrayList reads back.
            writeStringList(specialOrder)
            val qrInformation = qrInformation
            if (qrInformation == null) {
                writeInt(0)
            } else {
                writeInt(1)
                qrInformation.writeToParcel(this, flags)
            }
            // A non-null Boolean, so it is written as a single int with no flag.
            writeInt(if (isBagsQuantitySet) 1 else 0)
            val hasInputMandatoryMessage = hasInputMandatoryMessage
            if (hasInputMandatoryMessage == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (hasInputMandatoryMessage) 1 else 0)
            }
            val isAuditable = isAuditable
            if (isAuditable == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isAuditable) 1 else 0)
            }
        }
    }

    // Rebuilds an order by reading in exactly the write order. Within each conditional the flag
    // int is read before the value, so the two reads per field stay in step. createdAt, zoneId and
    // specialOrder use !! because their types are non-null, and a null read there throws.
    constructor(parcel: Parcel) : this(
        orderId = parcel.readLong(),
        user = parcel.readString(),
        storeId = parcel.readLong(),
        storeName = parcel.readString(),
        cookingTime = if (parcel.readInt() == 0) null else parcel.readInt(),
        cookingTimeStartedAt = parcel.readString(),
        partnerOrderState = if (parcel.readInt() == 0) null else PartnerOrderState.valueOf(parcel.readString()!!),
        state = parcel.readString(),
        createdAt = parcel.readString()!!,
        deliveryMethod = parcel.readString(),
        showButtonRtOrderReady = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        rtWaitingSince = parcel.readString(),
        showCounter = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        rtWaitingTimeExceeded = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        etaSteps = if (parcel.readInt() == 0) null else SaturationStep.CREATOR.createFromParcel(parcel),
        bundleId = parcel.readString(),
        storeKeeperInfo = if (parcel.readInt() == 0) null else UserProfile.CREATOR.createFromParcel(parcel),
        deliveryboyId = if (parcel.readInt() == 0) null else parcel.readLong(),
        etaToStore = if (parcel.readInt() == 0) null else parcel.readDouble(),
        etaToStoreCreatedAt = parcel.readString(),
        zoneId = parcel.readString()!!,
        notificationRtsound = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        stateOrderManagement = if (parcel.readInt() == 0) null else OrderSummary.CREATOR.createFromParcel(parcel),
        specialOrder = parcel.createStringArrayList()!!,
        qrInformation = if (parcel.readInt() == 0) null else QrInformation.CREATOR.createFromParcel(parcel),
        isBagsQuantitySet = parcel.readInt() != 0,
        hasInputMandatoryMessage = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        isAuditable = if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    // Android looks for a static CREATOR field to unparcel a Parcelable, and @JvmField exposes
    // this property as that plain static field instead of a getter.
    companion object {
        @JvmField
        val CREATOR = OrderCreator()
    }

    // The creator handed to Android; createFromParcel delegates to the Parcel constructor.
    class OrderCreator : Parcelable.Creator<Order2> {
        override fun createFromParcel(parcel: Parcel): Order2 = Order2(parcel)

        /**
         * Arrays used for typed parcel reads start with every slot null.
         */
        override fun newArray(size: Int): Array<Order2?> = arrayOfNulls(size)
    }
}
