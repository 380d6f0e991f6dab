/*
 * Text helpers that return the first space-separated word of a string or check a URL against
 * Android's web URL pattern.
 */
package app.resources

import android.util.Patterns

fun firstWord(text: String): String {
    return if (text == "") {
        text
    } else {
        val words = text.split(" ").toTypedArray()
        words[0]
    }
}

fun isValidUrl(url: String): Boolean {
    return Patterns.WEB_URL.matcher(url).matches()
}
