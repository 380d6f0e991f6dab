/*
 * Creates a WordIterator that covers a whole character sequence for one locale.
 */
package text.wordbreak

import java.util.Locale

class WordIteratorHolder(
    locale: Locale,
    seq: CharSequence
) {
    /**
     * The range 0..seq.length always passes the index checks, including for an empty sequence.
     */
    private val iterator: WordIterator = WordIterator(
        text = seq,
        startIndex = 0,
        endIndex = seq.length,
        locale = locale
    )
}
