/*
 * Colors order detail text gray when its amount string is exactly "$ 0", and a stronger color
 * otherwise.
 */
package app.ui.colors

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.valvavan.restaurants.R

object TextColors {
    @JvmStatic
    fun applyBlackTextColor(textView: TextView, count: String?) {
        // Only the exact string "$ 0" matches; null, "$0" or "$ 0.00" get the strong color.
        val textColorResId = if (count == "$ 0") {
            R.color.order_detail_gray_text
        } else {
            R.color.black_text_color_order_detail_strong
        }

        textView.setTextColor(ContextCompat.getColor(textView.context, textColorResId))
    }

    @JvmStatic
    fun applyBagsAndDrinksColor(textView: TextView, count: String?) {
        // Same rule as above, using the bags and drinks color for any other amount.
        val textColorResId = if (count == "$ 0") {
            R.color.order_detail_gray_text
        } else {
            R.color.bags_and_drinks_required_color
        }

        textView.setTextColor(ContextCompat.getColor(textView.context, textColorResId))
    }


}
