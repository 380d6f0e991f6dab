package com.valvavan.restaurants.api.models

import com.google.gson.annotations.SerializedName

/**
 * The tablet's country and hardware as registered with the partner gateway: screen density bucket,
 * RAM and disk sizes in megabytes (total and available).
 */
class DeviceInfo(
    @SerializedName("country_code")
    val countryCode: String,
    @SerializedName("device_info_density")
    val deviceInfoDensity: String,
    @SerializedName("device_info_ram_total")
    val deviceInfoRamTotal: Long,
    @SerializedName("device_info_ram_available")
    val deviceInfoRamAvailable: Long,
    @SerializedName("device_info_disk_total")
    val deviceInfoDiskTotal: Long,
    @SerializedName("device_info_disk_available")
    val deviceInfoDiskAvailable: Long
)
