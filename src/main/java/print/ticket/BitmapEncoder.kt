/*
 * Prepares a picture for a receipt printer: toRaster scales it to the paper width, then
 * toRasterBytes packs it into a raster command. Each dot comes from isDark, one pixel per dot with
 * no dithering.
 */
package print.ticket

import android.graphics.Bitmap
import android.graphics.Color

/**
 * Turns images into ESC/POS raster bit images (GS v 0): one bit per dot, dark dots printed.
 */
object BitmapEncoder {

    /**
     * Scales the image to the width in dots; a height of 0 keeps the aspect ratio.
     */
    fun scaleToWidth(bitmap: Bitmap, width: Int, height: Int): Bitmap {
        // Example: a 600x400 image at width 384 gives 400*384/600 = 256. A very wide strip whose
        // height rounds to 0 is raised to 1.
        val targetHeight = if (height > 0) height else (bitmap.height * width.toFloat() / bitmap.width).toInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(bitmap, width, targetHeight, true)
    }

    /**
     * The image ready to encode: scaled to the width when one is given (0 keeps the image's size).
     */
    fun toRaster(bitmap: Bitmap, width: Int, height: Int): Bitmap =
        if (width > 0) scaleToWidth(bitmap, width, height) else bitmap

    fun toEscPosBytes(raster: Bitmap): ByteArray = toRasterBytes(raster)

    fun toRasterBytes(bitmap: Bitmap): ByteArray {
        // Each row is padded to whole bytes: a width of 10 gives 2 bytes, and the 6 spare bits
        // stay 0, so they print nothing.
        val widthBytes = (bitmap.width + 7) / 8
        val height = bitmap.height
        val data = ByteArray(8 + widthBytes * height)
        data[0] = 0x1D
        data[1] = 0x76
        data[2] = 0x30
        data[3] = 0x00
        // The width in bytes and the height in rows are each written low byte first, then high
        // byte.
        data[4] = (widthBytes and 0xFF).toByte()
        data[5] = (widthBytes shr 8 and 0xFF).toByte()
        data[6] = (height and 0xFF).toByte()
        data[7] = (height shr 8 and 0xFF).toByte()
        for (y in 0 until height) {
            for (x in 0 until bitmap.width) {
                if (isDark(bitmap.getPixel(x, y))) {
                    // Bits run left to right from the high bit: x = 9 lands in row byte 1 with
                    // mask 0x80 shr 1 = 0x40.
                    val index = 8 + y * widthBytes + x / 8
                    data[index] = (data[index].toInt() or (0x80 shr (x % 8))).toByte()
                }
            }
        }
        return data
    }

    private fun isDark(pixel: Int): Boolean {
        if (Color.alpha(pixel) < 128) return false
        // Weighted grey on a 0..255 scale: pure red gives 76 and prints, while mid grey gives 128
        // and does not.
        val luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000
        return luminance < 128
    }
}
