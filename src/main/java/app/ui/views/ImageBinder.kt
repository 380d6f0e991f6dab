/*
 * View extensions for order rows. A status string picks one of three fixed color pairs, a nullable
 * flag picks or hides a thumb icon, and a circle-cropped image loads with Glide once the context
 * is alive. The JvmName lets Java code reach the extensions as static ImageBinder methods.
 */
@file:JvmName("ImageBinder")

package app.ui.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.ContextCompat.getColor
import app.extensions.isContextAlive
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.valvavan.restaurants.R

fun TextView.setStatusColors(status: String?) {
    // Matching is exact and case-sensitive. "arrive", "finished", "on_the_route" and
    // "pending_review" share one pair. "in_progress", "scheduled", "in_store" and "created" share
    // the pick-up pair. A null or unknown status, such as "Finished", falls to the else branch.
    when (status) {

        "arrive" -> {
            setTextColor(getColor(context, R.color.button_login_background))
            setBackgroundColor(getColor(context, R.color.order_finished_background))
        }

        "in_progress" -> {
            setTextColor(getColor(context, R.color.order_text_color_pick_up_info))
            setBackgroundColor(getColor(context, R.color.order_background_pick_up_info))
        }

        "finished" -> {
            setTextColor(getColor(context, R.color.button_login_background))
            setBackgroundColor(getColor(context, R.color.order_finished_background))
        }

        "on_the_route" -> {
            setTextColor(getColor(context, R.color.button_login_background))
            setBackgroundColor(getColor(context, R.color.order_finished_background))
        }

        "scheduled" -> {
            setTextColor(getColor(context, R.color.order_text_color_pick_up_info))
            setBackgroundColor(getColor(context, R.color.order_background_pick_up_info))
        }
        "in_store" -> {
            setTextColor(getColor(context, R.color.order_text_color_pick_up_info))
            setBackgroundColor(getColor(context, R.color.order_background_pick_up_info))
        }
        "created" -> {
            setTextColor(getColor(context, R.color.order_text_color_pick_up_info))
            setBackgroundColor(getColor(context, R.color.order_background_pick_up_info))
        }

        "pending_review" -> {
            setTextColor(getColor(context, R.color.button_login_background))
            setBackgroundColor(getColor(context, R.color.order_finished_background))
        }

        else -> {
            setTextColor(getColor(context, R.color.splash_background))
            setBackgroundColor(getColor(context, R.color.red_background_support_button))
        }
    }
}

fun ImageView.setThumbIcon(isUp: Boolean?) {
    // Null hides the view with GONE, so it takes no layout space. The icon is set as the
    // background, not the image source.
    if (isUp != null) {
        visibility = View.VISIBLE
        setBackgroundResource(if (isUp) R.drawable.ic_thumb_up else R.drawable.ic_thumb_down)
    } else {
        visibility = View.GONE
    }
}

fun ImageView.loadPickupImage(pickup: Boolean, url: String?) {
    // A null URL or a dead context does nothing, so the view keeps its previous image. With pickup
    // true, the local pickup drawable replaces the URL, but the URL must still be non-null.
    if (url != null && isContextAlive(context)) {
            Glide.with(context)
                .load(if (pickup) R.drawable.ic_pickup else url)
                .placeholder(ContextCompat.getDrawable(context, R.drawable.ic_circle_mustache))
                .apply(RequestOptions.circleCropTransform())
                .into(this)
        }
}
