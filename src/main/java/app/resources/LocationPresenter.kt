/*
 * Used through the shared instance; null and empty parts are skipped, and each remaining part is
 * searched for independently.
 */
package app.resources

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

/**
 * Formats a text with spans: every occurrence of each given part is shown bold.
 */
class LocationPresenter {

    companion object {
        val instance = LocationPresenter()
    }

    fun formatSpans(text: String, vararg parts: MessageText): CharSequence {
        val spanned = SpannableString(text)
        parts.mapNotNull { it.text }.filter { it.isNotEmpty() }.forEach { part ->
            var start = text.indexOf(part)
            while (start >= 0) {
                spanned.setSpan(StyleSpan(Typeface.BOLD), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The search resumes after the end of the match. Example: in aaaa the part aa is
                // bolded at 0–2 and 2–4, never at 1–3.
                start = text.indexOf(part, start + part.length)
            }
        }
        return spanned
    }
}
