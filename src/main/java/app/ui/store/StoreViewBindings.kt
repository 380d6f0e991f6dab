/*
 * Java-callable static helpers that turn a store action or a disabled flag into a color or
 * drawable resource and apply it through ContextCompat, so the view's own context resolves the
 * resource.
 */
package app.ui.store

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import com.valvavan.restaurants.R
import app.di.AppComponentHolder
import app.storestate.StoreStateActions

object StoreViewBindings {

    private val repository by lazy { AppComponentHolder.appComponent().orderRepository }

    @JvmStatic
    fun setStatusTextColor(view: TextView, action: StoreStateActions?) {
        // A null action leaves the view's current color untouched instead of resetting it.
        action?.apply {
            // This when has no else branch, so StoreStateActions gains a constant only when this
            // and setStatusIcon get matching branches, or they will not compile.
            val color = when (this) {
                StoreStateActions.EXTEND_HOURS -> {
                    R.color.button_login_background
                }
                StoreStateActions.PAUSE_STORE -> {
                    R.color.order_text_color_cashless
                }
            }
            view.setTextColor(getColor(view.context, color))
        }
    }


    @JvmStatic
    fun setStatusIcon(view: ImageView, action: StoreStateActions?) {
        // Same null rule as setStatusTextColor: without an action the existing image stays.
        action?.apply {
            val drawable = when (this) {
                StoreStateActions.EXTEND_HOURS -> {
                    R.drawable.ic_clock
                }
                StoreStateActions.PAUSE_STORE -> {
                    R.drawable.ic_pause_store
                }
            }
            view.setImageDrawable(getDrawable(view.context, drawable))
        }
    }

    @JvmStatic
    fun setBorderBackground(relativeLayout: RelativeLayout, disabled: Boolean) {
        // Unlike the action-based helpers, this one always replaces the background.
        val drawable = if (disabled) {
            R.drawable.bg_gray_border
        } else {
            R.drawable.bg_light_green_gray_border
        }
        relativeLayout.background = getDrawable(relativeLayout.context, drawable)
    }

    @JvmStatic
    fun setTextColorByState(textview: TextView, disabled: Boolean) {
        // Disabled text turns light gray, while enabled text reuses the EXTEND_HOURS action color.
        val color = if (disabled) {
            R.color.gray_light
        } else {
            R.color.button_login_background
        }
        textview.setTextColor(getColor(textview.context, color))
    }
}
