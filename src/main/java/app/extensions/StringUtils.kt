/*
 * Null and blank checks for strings and collections, email and password checks, display formatting
 * of cities, logos, quantities, units and times, and conversion of text to bitmaps. Bitmaps come
 * either from Base64 image text or from a QR code drawn with ZXing. The top-level extensions
 * delegate to StringUtils where the logic is shared, and the conversions return null instead of
 * throwing.
 */
package app.extensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.Base64
import android.util.Patterns
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The "Empty" checks treat "  " as having a value, while the "Blank" checks (hasText,
 * isNotNullOrBlank, isNotBlank) do not. All of them treat null as having no value.
 */
fun String?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

fun String?.isNotNullOrBlank(): Boolean = !isNullOrBlank()

fun String?.isNotBlank(): Boolean = !isNullOrBlank()

fun String?.hasText(): Boolean = !isNullOrBlank()

fun String?.hasValue(): Boolean = !isNullOrEmpty()

fun String?.hasNoValue(): Boolean = isNullOrEmpty()

/**
 * False for null and for an empty collection.
 */
fun Collection<*>?.hasItems(): Boolean = !isNullOrEmpty()

/**
 * The whole address must match Android's Patterns.EMAIL_ADDRESS, not just part of it.
 */
fun isEmailValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

/**
 * Any password with at least one non-whitespace character passes; there is no length rule.
 */
fun isPasswordValid(password: String): Boolean = password.isNotBlank()

/**
 * A QR code of this text, for printing or showing.
 */
fun String.toQrBitmap(): Bitmap? = StringUtils.generateQrBitmap(this)

/**
 * Decodes an image sent as Base64 text; null when the text is not an image.
 */
fun String.toBitmap(): Bitmap? = try {
    // Bad Base64 raises IllegalArgumentException, which is caught below. Bytes that are not an
    // image make decodeByteArray return null, so both cases give null.
    val bytes = Base64.decode(this, Base64.DEFAULT)
    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
} catch (e: IllegalArgumentException) {
    null
}

object StringUtils {

    /**
     * The requested width and height of the QR code, in pixels.
     */
    private const val QR_SIZE = 256

    fun isEmpty(text: String?): Boolean = text.isNullOrEmpty()

    fun isNullOrEmpty(text: String?): Boolean = text.isNullOrEmpty()

    fun isNotNullOrEmpty(text: String?): Boolean = !text.isNullOrEmpty()

    fun hasText(text: String?): Boolean = !text.isNullOrBlank()

    fun hasValue(text: String?): Boolean = !text.isNullOrEmpty()

    fun isValid(text: String?): Boolean = !text.isNullOrBlank()

    /** Trimmed, in lower case with its first letter in upper case: "BURGERS" gives "Burgers". */
    fun normalize(text: String?): String =
        text.orEmpty().trim().lowercase(Locale.getDefault()).replaceFirstChar { it.titlecase(Locale.getDefault()) }

    /**
     * The city code as the profile and schedules titles show it: normalized, the form their
     * highlight (ViewStateHelper) looks for in them.
     */
    fun formatCity(cityCode: String?): String = normalize(cityCode)

    /**
     * Same as formatCity, which normalizes "  LIMA " to "Lima"; null gives "".
     */
    fun formatCityName(cityCode: String?): String = formatCity(cityCode)

    /**
     * A logo given as a full address is used as it is; a bare file name is looked up under the
     * country's folder.
     */
    fun formatLogoUrl(cityCode: String, logo: String?): String = when {
        // A null or empty logo gives "" and not a folder path.
        logo.isNullOrEmpty() -> ""
        // Any text starting with "http", https included, is kept as it is. Otherwise ("xx",
        // "a.png") gives "xx/a.png".
        logo.startsWith("http") -> logo
        else -> "$cityCode/$logo"
    }

    /**
     * The whole number in the text, ignoring anything that is not a digit; 0 when there is none.
     */
    fun toInteger(text: String): Int = text.filter { it.isDigit() }.toIntOrNull() ?: 0

    /**
     * Uses toString of any value, so 3 gives "3x" and null gives "0x".
     */
    fun formatQuantity(quantity: Any?): String = "${quantity ?: 0}x"

    /**
     * "5" gives "x5" and null gives "x0".
     */
    fun formatUnits(units: String?): String = "x${units ?: 0}"

    /**
     * A message time in epoch milliseconds as 24-hour time.
     */
    fun formatTime(time: Long?): String =
        SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(time ?: 0L))

    /**
     * The chat path under the given base, without a trailing slash.
     */
    fun buildPath(basePath: String): String = basePath.trimEnd('/')

    /**
     * A black on white QR code of the text; null when the text cannot be encoded.
     */
    fun generateQrBitmap(text: String): Bitmap? = try {
        // Asks for a QR_SIZE square BitMatrix. Text that cannot be encoded throws and is caught
        // below.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE)
        // RGB_565 has no alpha channel, which is enough for a two-colour image.
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.RGB_565)
        for (x in 0 until matrix.width) {
            for (y in 0 until matrix.height) {
                // A set module becomes black and every other pixel white, one setPixel call per
                // pixel (65,536 for 256 by 256).
                bitmap.setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }
        bitmap
    } catch (e: Exception) {
        // Any Exception, from encoding or from creating the bitmap, gives null.
        null
    }
}
