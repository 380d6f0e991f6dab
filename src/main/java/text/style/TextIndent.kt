package text.style

import y1.x_2
import y1.y_2

/**
 * TextIndent defines the indentation of the paragraph.
 *
 * @param firstLine indentation applied to the first line of a paragraph.
 * @param restLine indentation applied to lines in the paragraph other than the first line.
 */

class TextIndent(
    val firstLine: Long = y_2.d(0),
    val restLine: Long = y_2.d(0)
) {

    /**
     * none uses both defaults, so it equals any TextIndent built without arguments.
     */
    companion object {
        /**
         * Indentation of zero for every line.
         *
         * @see TextIndent
         */
        val none = TextIndent()
    }

    /**
     * Fields are compared through x_2.e rather than ==. hashCode below goes through x_2.i for the
     * same two fields, so the two stay in step.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextIndent) return false

        if (!x_2.e(firstLine, other.firstLine)) return false
        if (!x_2.e(restLine, other.restLine)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = x_2.i(firstLine)
        result = 31 * result + x_2.i(restLine)
        return result
    }

    override fun toString(): String {
        return "TextIndent(" +
                "firstLine=${x_2.j(firstLine)}, " +
                "restLine=${x_2.j(restLine)})"
    }
}
