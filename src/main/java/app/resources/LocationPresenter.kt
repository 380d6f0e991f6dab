package app.resources

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

/**
 * Formats a text with the given parts in bold, wherever each part occurs in it.
 */
class LocationPresenter private constructor() {

    fun formatSpans(text: String, vararg parts: MessageText): Spanned {
        val spannable = SpannableString(text)
        for (part in parts) {
            val partText = part.text
            if (partText.isNullOrEmpty()) continue
            var start = text.indexOf(partText)
            while (start >= 0) {
                spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + partText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = text.indexOf(partText, start + partText.length)
            }
        }
        return spannable
    }

    companion object {
        @JvmStatic
        val instance = LocationPresenter()
    }
}
