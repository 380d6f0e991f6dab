/*
 * Both setters pick a string resource by flow and write it into the TextView; setTexts also
 * formats the order id into the subtitle.
 */
package app.ui.text

import android.widget.TextView
import com.valvavan.restaurants.R

/**
 * Texts of the support confirmation, chosen by its flow ("release_rt" or "cancel_order"); any other
 * flow leaves the text empty.
 */
object ButtonTextBinder {

    @JvmStatic
    fun setText(textView: TextView, flow: String?) {
        textView.text = when (flow) {
            "release_rt" -> textView.context.getString(R.string.support_confirmation_release_rt_title)
            "cancel_order" -> textView.context.getString(R.string.support_confirmation_cancel_order_title)
            else -> ""
        }
    }

    @JvmStatic
    fun setTexts(textView: TextView, flow: String?, orderId: String?) {
        // A null orderId is formatted as an empty string, so cancel_order with no id still shows
        // the cancel subtitle; a null flow falls to the else branch.
        textView.text = when (flow) {
            "release_rt" -> textView.context.getString(R.string.support_confirmation_release_rt_subtitle, orderId ?: "")
            "cancel_order" -> textView.context.getString(R.string.support_confirmation_cancel_order_subtitle, orderId ?: "")
            else -> ""
        }
    }
}
