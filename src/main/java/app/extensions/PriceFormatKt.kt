/*
 * Reads currency and city preferences from the app component's preferences manager to build a
 * currency symbol and a city-dependent price string.
 */
package app.extensions

import app.resources.DecimalFormatter
import app.di.AppComponentHolder
import com.valvavan.restaurants.preferences.PreferenceKeys

/**
 * A null or empty preference falls back to "$".
 */
fun currencySymbol() = AppComponentHolder.appComponent().prefsManager.getString(PreferenceKeys.Defaults.currencyPrefix).let {
    if (it.isNullOrEmpty()) {
        "$"
    } else {
        it
    }
}

/**
 * Unlisted city codes use Double.toString, so 12.5 gives "12.5".
 */
fun formatPrice(price: Double) =
    when (AppComponentHolder.appComponent().prefsManager.getString(PreferenceKeys.Defaults.cityCode).lowercase()) {
        "mx", "pe" -> DecimalFormatter.format2Decimals(price)
        "cl", "co" -> DecimalFormatter.formatInteger(price)
        "ar", "br", "cr", "ec", "uy" -> DecimalFormatter.formatEuropean(price)
        else -> price.toString()
    }

/**
 * Null, empty or unparseable strings are formatted as 0.0.
 */
fun String.formatPriceString() = formatPrice(if (isNotNullOrEmpty()) toDoubleOrNull() ?: 0.0 else 0.0)
