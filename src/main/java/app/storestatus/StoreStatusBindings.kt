/*
 * Data binding adapters that turn a store's state, call-to-action type and counts into text,
 * colors, backgrounds, icons and visibility. Text is read through one ResourceProvider fetched
 * lazily from the app component, so that component must exist before any text adapter runs. The
 * border, icon and state-text adapters give ON_HOLD, INACTIVE and SUSPENDED their own look and
 * send ACTIVE, null and any other value to the active one. The remaining state adapters split on
 * ON_HOLD alone, except visibility, which also keeps ACTIVE.
 */
package app.storestatus

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableInt
import app.di.AppComponentHolder
import app.resources.ResourceProvider
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.notifications.model.CtaType
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreState

object StoreStatusBindings {

    /**
     * Resolved on first access rather than when the object loads, and then reused by every later
     * text lookup.
     */
    val strings: ResourceProvider by lazy {
        AppComponentHolder.appComponent()
            .resourceProvider
    }

    @BindingAdapter("setStoreBackground")
    @JvmStatic
    fun setStoreBackground(view: View, state: StoreState?) {
        // Only ON_HOLD gets the transparent background; null and every other state get the
        // bordered light one.
        if (state == StoreState.ON_HOLD) {
            view.setBackgroundResource(R.color.transparent)
        } else {
            view.setBackgroundResource(R.drawable.bg_light_green_gray_border)
        }
    }

    @BindingAdapter("productsDisabledCount", "toppingsDisabledCount")
    @JvmStatic
    fun setProductsDisabledText(textView: TextView,
                                productsDisabledCount: ObservableInt,
                                toppingsDisabledCount: ObservableInt) {
        // The format receives the product count first and the topping count second, each read once
        // when the binding runs.
        textView.text = strings.getString(R.string.store_status_store_products_disabled_description,
            productsDisabledCount.get(),
            toppingsDisabledCount.get())
    }

    @BindingAdapter("productsDisabledCount", "toppingsDisabledCount")
    @JvmStatic
    fun setOneStoreDisabledText(textView: TextView,
                                productsDisabledCount: ObservableInt,
                                toppingsDisabledCount: ObservableInt) {
        // Same two counts in the same order, formatted with the one-store wording instead.
        textView.text = strings.getString(R.string.store_status_store_products_disabled_one_store_description,
            productsDisabledCount.get(),
            toppingsDisabledCount.get())
    }

    @BindingAdapter("ctaType")
    @JvmStatic
    fun setCtaText(textView: TextView, ctaType: CtaType?) {
        // CTA_ACTIVATE and CTA_DESUSPENDED share the turn-on text; null and any unlisted type fall
        // to the turn-off text.
        val stringRes =
            when (ctaType) {
                CtaType.CTA_EDIT_SCHEDULES -> R.string.store_status_edit_schedules
                CtaType.CTA_CONTACT_SUPPORT -> R.string.store_status_contact_support
                CtaType.CTA_ACTIVATE,
                CtaType.CTA_DESUSPENDED -> R.string.store_status_turn_on_store
                CtaType.CTA_DEACTIVATE -> R.string.store_management_inactive_store
                CtaType.CTA_MORE_INFO -> R.string.store_status_more_info
                else -> R.string.store_status_turn_off_store
            }

        textView.text = strings.getString(stringRes)
    }

    @BindingAdapter("storeState")
    @JvmStatic
    fun setStateBorder(textView: TextView, storeStatus: StoreState?) {
        val drawable =
            when (storeStatus) {
                StoreState.ON_HOLD -> R.drawable.bg_yellow_border_large_radius
                StoreState.INACTIVE -> R.drawable.bg_black_border_large_radius
                StoreState.SUSPENDED -> R.drawable.bg_red_border_large_radius
                StoreState.ACTIVE -> R.drawable.bg_green_border_large_radius
                else -> R.drawable.bg_green_border_large_radius
            }

        textView.background = ContextCompat.getDrawable(textView.context, drawable)
    }

    @BindingAdapter("storesCount")
    @JvmStatic
    @SuppressLint("SetTextI18n")
    fun setStoresCount(textView: TextView, storesCount: Int?) {
        // A null count leaves the existing text unchanged; for 3 the text is "3 " followed by the
        // plural form chosen for quantity 3.
        storesCount?.let {
            val pluralString = strings.getPlural(R.plurals.store_status_stores, storesCount)
            textView.text = "${storesCount} $pluralString"
        }
    }

    @BindingAdapter("storeStateIcon")
    @JvmStatic
    fun setStateIcon(imageView: ImageView, storeStatus: StoreState?) {
        val drawable =
            when (storeStatus) {
                StoreState.ON_HOLD -> R.drawable.ic_closed_store
                StoreState.INACTIVE -> R.drawable.ic_deactivated_store
                StoreState.SUSPENDED -> R.drawable.ic_suspended_store
                StoreState.ACTIVE -> R.drawable.ic_active_store
                else -> R.drawable.ic_active_store
            }

        imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, drawable))
    }

    @BindingAdapter("storeStateText", "storesCount")
    @JvmStatic
    fun setStateText(textView: TextView, storeStatus: StoreState?, storesCount: Int?) {
        val pluralRes =
            when (storeStatus) {
                StoreState.ON_HOLD -> R.plurals.store_status_closed
                StoreState.INACTIVE -> R.plurals.store_status_deactivated
                StoreState.SUSPENDED -> R.plurals.store_status_suspended
                StoreState.ACTIVE -> R.plurals.store_status_active
                else -> R.plurals.store_status_active
            }

        // A null count picks the quantity-1 form of the state's plural.
        val storeString = strings.getPlural(pluralRes, storesCount ?: 1)
        textView.text = storeString
    }

    @BindingAdapter("storeStateTextStyle")
    @JvmStatic
    fun setStateTextStyle(textView: TextView, storeStatus: StoreState?) {
        // ON_HOLD is shown bold in one color; every other state, including null, gets another
        // color and is set back to normal weight.
        if (storeStatus == StoreState.ON_HOLD) {
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.rds_grays_light_content_C))
            textView.setTypeface(textView.typeface, Typeface.BOLD)
        } else {
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.order_detail_view))
            textView.setTypeface(textView.typeface, Typeface.NORMAL)
        }
    }

    @BindingAdapter("storeActionText")
    @JvmStatic
    fun setStateActionText(textView: TextView, storeStatus: StoreState?) {
        // ON_HOLD offers opening the store now; every other state, including null, offers
        // extending the regular schedule.
        val stringResource =
            if (storeStatus == StoreState.ON_HOLD) {
                R.string.schedules_i_want_to_open_now
            } else {
                R.string.schedules_regular_extend_schedule
            }

        textView.text = strings.getString(stringResource)
    }

    @BindingAdapter("storeStateView")
    @JvmStatic
    fun setVisibilityByState(view: View, storeStatus: StoreState?) {
        // Visible only for ON_HOLD and ACTIVE; INACTIVE, SUSPENDED and null remove the view from
        // layout with GONE.
        if (storeStatus == StoreState.ON_HOLD || storeStatus == StoreState.ACTIVE) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }
}
