/*
 * Checks a character range of a text and sets up a locale-specific word BreakIterator over it. It
 * also computes a wider start and end range, but only the original range is handed to the
 * iterator.
 */
package text.wordbreak

import chars.CharSequenceCharacterIterator
import java.text.BreakIterator
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

class WordIterator(
    private val text: CharSequence,
    startIndex: Int,
    endIndex: Int,
    locale: Locale
) {
    private val breakIterator: BreakIterator
    private val start: Int
    private val end: Int

    companion object {}

    init {
        // Both indices must lie within 0..text.length, or an IllegalArgumentException is thrown.
        // Nothing checks that startIndex is at most endIndex.
        require(startIndex >= 0 && startIndex <= text.length) {
            "input start index is outside the CharSequence"
        }
        require(endIndex >= 0 && endIndex <= text.length) {
            "input end index is outside the CharSequence"
        }
        breakIterator = BreakIterator.getWordInstance(locale)
        // Range widened by 50 characters on each side, clamped to the text
        start = max(0, startIndex - 50)
        end = min(text.length, endIndex + 50)

        breakIterator.setText(
            CharSequenceCharacterIterator(text, startIndex, endIndex)
        )
    }


}
