/*
 * Formats doubles as grouped text, using fixed comma-decimal symbols in formatEuropean and the
 * default locale's symbols in the other two.
 */
package app.resources

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object DecimalFormatter {
    private fun formatWithPattern(value: Double, pattern: String): String {
        val df = DecimalFormat(pattern)
        return df.format(value)
    }

    fun formatEuropean(value: Double): String {
        val symbols = DecimalFormatSymbols(Locale.getDefault()).apply {
            // With these symbols, 1234.5 formats as "1.234,50" whatever the device locale.
            decimalSeparator = ','
            groupingSeparator = '.'
        }
        val df = DecimalFormat("#,##0.00", symbols)
        return df.format(value)
    }

    fun format2Decimals(value: Double): String = formatWithPattern(value, "#,##0.00")
    /**
     * DecimalFormat rounds half-even, so 1234.5 gives "1,234" in a US locale and 1235.5 gives
     * "1,236".
     */
    fun formatInteger(value: Double): String = formatWithPattern(value, "#,##0")
}
