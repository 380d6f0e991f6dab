/*
 * Describes a store read from JSON through Gson and lets it pass between Android components as a
 * Parcelable. The secondary constructor reads fields in exactly the order writeToParcel writes
 * them. Nullable numbers and the schedule list are preceded by an int presence flag. Each schedule
 * is written and read by StoreSchedule's own parcel code.
 */
package com.valvavan.restaurants.presentation.screens.profile.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and Gson can
 * keep these defaults for keys missing from the JSON; the id is filled from either "id" or
 * "store_id".
 */
data class Store(
    @SerializedName(
        value = "id",
        alternate = ["store_id"]
    ) var id: Long = 0,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("address")
    var address: String = "",
    @SerializedName("phone")
    var phone: String? = "",
    @SerializedName("logo")
    var logo: String? = "",
    @SerializedName("min_cooking_time")
    var minCookingTime: Int = 5,
    @SerializedName("max_cooking_time")
    var maxCookingTime: Int = 40,
    @SerializedName("extra_cooking_time")
    val extraCookingTime: Int? = 0,
    @SerializedName("default_cooking_time")
    val defaultCookingTime: Int = 0,
    @SerializedName("city_address")
    var cityAddress: String? = "",
    @SerializedName("lat")
    val lat: Double? = 0.0,
    @SerializedName("lng")
    val lng: Double? = 0.0,
    @SerializedName("schedules")
    val schedules: List<StoreSchedule>? = emptyList(),
    @SerializedName("partner_id")
    val partnerId: String? = "",
    @SerializedName("checkin_code")
    var checkinCode: String? = "",
    @SerializedName("expired_at")
    var expiredAt: String? = "",
    var suspendedMessage: String? = ""
) : Parcelable {
    /**
     * Each read must line up with the write order in writeToParcel, or every later field is
     * misread; name and address use !! because writeToParcel always writes them from non-null
     * properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else mutableListOf<StoreSchedule>().apply {
            // The size written after the flag decides how many entries are read; a flag of 1
            // followed by a size of 2 reads two StoreSchedule entries, while a flag of 0 gives
            // null and reads no size.
            repeat(parcel.readInt()) {
                add(StoreSchedule.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Nothing written here is a file descriptor, so no content flags are reported.
     */
    override fun describeContents() = 0
    /**
     * with(out) returns the Unit produced by the block, which serves as this override's return
     * value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeLong(id)
        writeString(name)
        writeString(address)
        writeString(phone)
        writeString(logo)
        writeInt(minCookingTime)
        writeInt(maxCookingTime)
        // A null value writes only 0; a value such as 15 writes 1 and then 15, which is the pair
        // the constructor checks.
        if (extraCookingTime == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(extraCookingTime)
        }
        writeInt(defaultCookingTime)
        writeString(cityAddress)
        // lat and lng each get their own flag, so either one can be null while the other is kept.
        if (lat == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(lat)
        }
        if (lng == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(lng)
        }
        // An empty list writes 1 and then 0, so it reads back as an empty list rather than null.
        if (schedules == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(schedules.size)
            schedules.forEach {
                it.writeToParcel(out, flags)
            }
        }
        writeString(partnerId)
        writeString(checkinCode)
        writeString(expiredAt)
        writeString(suspendedMessage)
    }

    /**
     * Naming the companion CREATOR lets the Android framework find it when unparcelling a Store,
     * including a Store nested in another parcel.
     */
    companion object CREATOR : Parcelable.Creator<Store> {
        override fun createFromParcel(parcel: Parcel): Store {
            return Store(parcel)
        }

        override fun newArray(size: Int): Array<Store?> {
            return arrayOfNulls(size)
        }
    }
}
