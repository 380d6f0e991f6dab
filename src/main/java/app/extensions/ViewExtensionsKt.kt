/*
 * View helpers that check and toggle a bottom sheet's state, apply a text appearance on any API
 * level, set start and end margins from dimension resources, and render text wrapped in "**" pairs
 * as bold.
 */
package app.extensions

import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.regex.Pattern

fun BottomSheetBehavior<ConstraintLayout>.isBottomSheetExpanded(): Boolean =
    state == BottomSheetBehavior.STATE_EXPANDED

// Shows text wrapped in "**" as bold and strips all asterisks from the displayed text.
fun AppCompatTextView.setMarkdownBoldText(data: String) {

    // The escaped form \*\* is first turned into real markers. The displayed text then has every
    // asterisk removed.
    val temp = data.replace("\\*\\*", "**")
    val plainText = temp.replace("*", "")

    var decoratedString: Spannable = SpannableString(plainText)

    val matcher = Pattern.compile("\\*\\*(.*?)\\*\\*").matcher(temp)

    var i = 0

    var applied = false

    while (matcher.find()) {
        applied = true

        try {
            // Each earlier pair removed four characters, so i shifts the start, and the end also
            // drops this pair's four. For example, "a **b** c **d**" gives spans 2..3 and then
            // 6..7 in "a b c d".
            decoratedString.setSpan(StyleSpan(Typeface.BOLD), matcher.start() - i, matcher.end() - i - 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            i += 4
        } catch (e: Exception) {
            continue
        }

    }

    // If no pair matched, the original string is shown as it is, with its asterisks.
    if (applied) {
        text = decoratedString
    } else
        setText(data)

}

fun TextView.setTextAppearanceCompat(resId: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        setTextAppearance(resId)
    } else {
        @Suppress("DEPRECATION")
        setTextAppearance(context, resId)
    }
}

fun BottomSheetBehavior<ConstraintLayout>.toggleBottomSheetState() {
    // Any state other than expanded, including hidden or dragging, switches to expanded.
    state = if(state == BottomSheetBehavior.STATE_EXPANDED) BottomSheetBehavior.STATE_COLLAPSED
    else  BottomSheetBehavior.STATE_EXPANDED
}

fun View.setHorizontalMarginsRes(@DimenRes start: Int, @DimenRes end: Int) {
    (this.layoutParams as ViewGroup.MarginLayoutParams).run {
        // Dimension resources are converted to whole pixel sizes. The cast fails if the layout
        // params do not support margins.
        marginStart = resources.getDimensionPixelSize(start)
        marginEnd = resources.getDimensionPixelSize(end)
    }
}
