/*
 * Reads device facts from Build, StatFs, ActivityManager and display metrics. It returns them as
 * short strings or as megabyte pairs of available and total.
 */
package app.extensions

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs

@SuppressLint("SdCardPath")
fun getCpuInfo() = try {
    "Available cores: ${Runtime.getRuntime().availableProcessors()}, " +
            "Manufacturer: ${Build.HARDWARE.uppercase()}, " +
            "Architecture: ${Build.SUPPORTED_ABIS.firstOrNull() ?: "-"}"
} catch (ex: Exception) {
    "No info available"
}

fun getStorageSizeMb(): Pair<Long, Long> {
    val stat = StatFs(Environment.getDataDirectory().path)
    val bytesAvailable = stat.blockSizeLong * stat.availableBlocksLong
    val bytesTotal = stat.blockSizeLong * stat.blockCountLong

    // Block size times block count gives bytes, and dividing by 1024 × 1024 gives MB. For example,
    // 262144 blocks of 4096 bytes report 1024.
    return Pair(bytesAvailable / (1024L * 1024L), bytesTotal / (1024L * 1024L))
}

fun Context.getMemorySizeMb(): Pair<Long, Long> {
    val actManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val memInfo = ActivityManager.MemoryInfo()
    actManager.getMemoryInfo(memInfo)

    val available = memInfo.availMem / (1024L * 1024L) // available memory in mb
    val total = memInfo.totalMem / (1024L * 1024L) // total memory in mb

    return Pair(available, total)
}

fun Context.getScreenDensityBucket(): String {
    val density = resources.displayMetrics.density.toDouble()
    return when {
        // Thresholds are checked from the highest down, so a density of 2.625 falls into xhdpi.
        density >= 4.0 -> "xxxhdpi"
        density >= 3.0 -> "xxhdpi"
        density >= 2.0 -> "xhdpi"
        density >= 1.5 -> "hdpi"
        density >= 1.0 -> "mdpi"
        else -> "ldpi"
    }
}

fun Context.getTotalMemoryGb(): String {
    val totalMemory = getMemorySizeMb().second.toDouble()
    // Divides megabytes by 1000, so 3800 MB reads "3.8 GB".
    return "${totalMemory / 1000f} GB"
}
