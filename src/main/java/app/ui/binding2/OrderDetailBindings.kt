/*
 * Data binding adapters that turn order-detail state into what Android views show: partner order
 * state, load state, turbo color state, delivery message status, drink and bag states and numeric
 * ETA codes become visibility, text, colors, drawables and circular progress values. All adapters
 * sit on one object and are called through their static forms by generated binding code whenever a
 * bound expression changes. The only shared state is a lazily resolved resource provider used for
 * string lookups. Each call sets view properties from its own arguments, but several adapters
 * leave a property untouched for unmatched input, so a reused view keeps what an earlier call set.
 * Plain wrappers at the end expose some adapters for calls from code.
 */
package app.ui.binding2

import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import at.grabner.circleprogress.CircleProgressView
import app.resources.ResourceProvider
import app.orderui.TurboColorState
import app.di.AppComponentHolder
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.orders.detail.model.DeliveryDetailsMsgStatus
import com.valvavan.restaurants.presentation.screens.orders.detail.model.DrinksState
import com.valvavan.restaurants.presentation.screens.orders.detail.model.InputBagsAndDrinksState
import com.valvavan.restaurants.presentation.screens.orders.detail.model.PredictiveCookingTime
import orders.model.LoadState
import orders.model.PartnerOrderState
import java.text.DecimalFormat

object OrderDetailBindings {
    /**
     * Resolved on the first adapter call that needs a string, not when the object loads, so the
     * app component must already be initialized by the time any text-setting adapter runs.
     */
    private val resourceProvider: ResourceProvider by lazy {
        AppComponentHolder.appComponent().resourceProvider
    }


    /**
     * Generated binding code passes attributes to parameters in order, so
     * "setOrderUserTelephoneText" feeds status and "setOrderUserName" feeds orderId. Both
     * attributes must be set for the adapter to run.
     */
    @JvmStatic
    @BindingAdapter(value = ["setOrderUserTelephoneText", "setOrderUserName"])
    fun setOrderStatusText(textView: TextView, status: String, orderId: String) {
        // Status comparison is exact and case-sensitive. For example, "success" with orderId "A12"
        // formats the call string with "A12", while "Success", an empty string or any other value
        // falls to the generic info string.
        val text = when (status) {
            "disabled" -> resourceProvider.getString(R.string.proxy_session_not_available)
            "success" -> resourceProvider.getString(R.string.proxy_session_call_user, orderId)
            else -> resourceProvider.getString(R.string.proxy_session_info)
        }
        textView.text = text
    }

    /**
     * Does nothing for a null bitmap, so the ImageView keeps whatever image it already had,
     * whether from the layout or from an earlier binding.
     */
    @JvmStatic
    @BindingAdapter("srcBitmap")
    fun setImageBitmapIfPresent(imageView: ImageView, bitmap: Bitmap?) {
        bitmap?.let { imageView.setImageBitmap(it) }
    }


    @JvmStatic
    @BindingAdapter(
        "orderStatePartner",
        "store_type_for_order",
        "order_delivered",
        "order_cancelled",
        "order_delivery_cancelled",
        "order_take_in_place"
    )
    fun updateProxyVisibility(
        view: View,
        partnerOrderState: PartnerOrderState?,
        storeType: String?,
        delivered: Boolean?,
        cancelled: Boolean?,
        deliveryCancelled: Boolean?,
        takeInPlace: Boolean?
    )
    {

        // The first branch needs delivered and cancelled both to be false. The
        // second branch applies only to the "marketplace" and "pickup" store types. Both branches
        // also require the READY_AND_PACKED state, deliveryCancelled exactly false and takeInPlace
        // not true (the bindings leave it null when the layout does not set it).
        view.visibility = if (partnerOrderState == PartnerOrderState.READY_AND_PACKED &&
            (delivered == false &&
                    cancelled == false &&
                    deliveryCancelled == false &&
                    takeInPlace != true)
        ) {
            // Example: READY_AND_PACKED with delivered, cancelled and deliveryCancelled all false
            // and takeInPlace null makes the view visible, whatever the store type.
            View.VISIBLE
        } else if (partnerOrderState == PartnerOrderState.READY_AND_PACKED && (storeType == "marketplace" ||
                    storeType == "pickup") && (
                    deliveryCancelled == false && takeInPlace != true)
        ) {
            // Reached when the first branch fails, for example because delivered is null or true.
            // A "pickup" store in READY_AND_PACKED with deliveryCancelled false still shows the
            // view.
            View.VISIBLE
        } else {
            // Covers every other case, including a null partner state and deliveryCancelled being
            // null rather than false.
            View.GONE
        }

    }

    /**
     * Only the three known codes write text. A null or unknown code leaves the TextView's current
     * text as it was.
     */
    @JvmStatic
    @BindingAdapter("setRejectReasonText")
    fun setRejectReasonText(textView: TextView, rejectCode: String?) {

        // Reading the lazy property here resolves the provider once for the whole when block.
        val provider = resourceProvider

        when (rejectCode) {
            "badly_configured_product" ->
                textView.text =
                    provider.getString(R.string.orders_reject_order_by_badly_configured_product)

            "ran_out_products" ->
                textView.text =
                    provider.getString(R.string.orders_reject_order_by_product_sold_out)

            "no_longer_handle_product" ->
                textView.text =
                    provider.getString(R.string.orders_reject_order_by_no_handle_product)
        }
    }

    /**
     * Sets the bar to light gray on every call, then changes the rim color only for Loading, Empty
     * and Error.
     */
    @JvmStatic
    @BindingAdapter("circleProgressColors")
    fun setCircleProgressColors(
        circleProgressView: CircleProgressView,
        loadState: LoadState?
    ) {
        circleProgressView.setBarColor(
            ContextCompat.getColor(
                circleProgressView.context,
                R.color.light_gray
            )
        )
        when (loadState) {
            LoadState.Loading -> {
                circleProgressView.setRimColor(
                    ContextCompat.getColor(
                        circleProgressView.context,
                        R.color.release_rt_green
                    )
                )
            }

            // Empty uses the pick-up info text color for the rim.
            LoadState.Empty -> circleProgressView.setRimColor(
                ContextCompat.getColor(
                    circleProgressView.context,
                    R.color.order_text_color_pick_up_info
                )
            )

            LoadState.Error -> {
                circleProgressView.setRimColor(
                    ContextCompat.getColor(
                        circleProgressView.context,
                        R.color.dark_red
                    )
                )
            }

            // Success and the fallback branch only reapply the same light gray bar. The rim keeps
            // the color from the previous call on this view.
            LoadState.Success -> circleProgressView.setBarColor(
                ContextCompat.getColor(
                    circleProgressView.context,
                    R.color.light_gray
                )
            )

            else -> {
                circleProgressView.setBarColor(
                    ContextCompat.getColor(
                        circleProgressView.context,
                        R.color.light_gray
                    )
                )
            }
        }
    }



    /**
     * isMinimum must not be null: the non-null assertion throws a NullPointerException when the
     * bound value is null.
     */
    @JvmStatic
    @BindingAdapter("setSubstractIcon")
    fun setSubstractIcon(imageView: ImageView, isMinimum: Boolean?) {
        when {
            // True selects the inactive minus icon, since the value cannot go lower; false selects
            // the active one.
            isMinimum!! -> {
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        imageView.context,
                        R.drawable.ic_substract_inactive_square
                    )
                )
            }
            else -> {
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        imageView.context,
                        R.drawable.ic_substract_active_square
                    )
                )
            }
        }
    }

    /**
     * Only the exact string "success" shows the view; any other value hides it with GONE, so it
     * takes no layout space.
     */
    @BindingAdapter("show_if_status_is_success")
    @JvmStatic
    fun setVisibilityForSuccess(view: View, status: String) {
        view.visibility = if (status == "success") View.VISIBLE else View.GONE
    }

    /**
     * Value is applied as is, and ProgressBar keeps it inside its own min and max range.
     */
    @BindingAdapter("setProgressValue")
    @JvmStatic
    fun setProgressValue(progressBar: ProgressBar, value: Int) {
        progressBar.progress = value
    }

    /**
     * Only a value equal to 0.0 gives the black tint. A null or any other value, such as 2.5,
     * gives white.
     */
    @BindingAdapter("setIconTintForValue")
    @JvmStatic
    fun setIconTintForValue(imageView: ImageView, value: Double?) {
        imageView.setColorFilter(
            ContextCompat.getColor(
                imageView.context,
                if (value == 0.0) R.color.black_text_color else R.color.white
            )
        )
    }

    /**
     * Sets only the left padding, in pixels. Top, right and bottom are forced to 0, which replaces
     * any padding the layout declared.
     */
    @BindingAdapter("setLayoutPadding")
    @JvmStatic
    fun setLayoutPadding(view: ConstraintLayout, padding: Int) {
        view.setPadding(padding, 0, 0, 0)
    }

    /**
     * Colored and Expired both map to the same red tag. An unmatched or null state clears the
     * image, because null is passed to setImageDrawable.
     */
    @BindingAdapter("setTurboCardIcon")
    @JvmStatic
    fun setTurboCardIcon(view: ImageView, turboColorState: TurboColorState?) {

        val context = view.context

        val iconDrawable: Drawable? = when (turboColorState) {
            TurboColorState.ColoredColorState -> {
                ContextCompat.getDrawable(context, R.drawable.tag_turbo_card_red)
            }
            TurboColorState.WarningColorState -> {
                ContextCompat.getDrawable(context, R.drawable.tag_turbo_card_yellow)
            }
            TurboColorState.NormalColorState -> {
                ContextCompat.getDrawable(context, R.drawable.tag_turbo_card)
            }
            TurboColorState.ExpiredColorState -> {
                ContextCompat.getDrawable(context, R.drawable.tag_turbo_card_red)
            }
            else -> {
                null
            }
        }

        view.setImageDrawable(iconDrawable)
    }

    /**
     * No branch exists for NormalColorState, so a normal or null state sets the background to null
     * and removes any earlier red or yellow background.
     */
    @BindingAdapter("setTurboOrderBackground")
    @JvmStatic
    fun setTurboOrderBackground(view: ConstraintLayout, turboColorState: TurboColorState?) {

        val context = view.context

        val bgDrawable: Drawable? = when (turboColorState) {
            TurboColorState.ColoredColorState -> {
                ContextCompat.getDrawable(context, R.drawable.bg_turbo_order_red)
            }
            TurboColorState.WarningColorState -> {
                ContextCompat.getDrawable(context, R.drawable.bg_turbo_order_yellow)
            }
            TurboColorState.ExpiredColorState -> {
                ContextCompat.getDrawable(context, R.drawable.bg_turbo_order_red_urgent)
            }
            else -> {
                null
            }
        }

        view.background = bgDrawable
    }


    /**
     * Colored, Normal and Warning all share the cancel-button color, and only Expired differs. For
     * null or any unmatched state the text color is left as it was.
     */
    @BindingAdapter("setTurboCardTextColor")
    @JvmStatic
    fun setTurboCardTextColor(textView: TextView, turboColorState: TurboColorState?) {

        val context = textView.context

        val textColor: Int? = when (turboColorState) {
            TurboColorState.ColoredColorState -> {
                ContextCompat.getColor(context, R.color.order_button_cancel)
            }
            TurboColorState.NormalColorState -> {
                ContextCompat.getColor(context, R.color.order_button_cancel)
            }
            TurboColorState.WarningColorState -> {
                ContextCompat.getColor(context, R.color.order_button_cancel)
            }
            TurboColorState.ExpiredColorState -> {
                ContextCompat.getColor(context, R.color.turbo_run_out_time)
            }
            else -> {
                null
            }
        }

        textColor?.let { textView.setTextColor(it) }
    }


    /**
     *function to get the delivery status text according to the status of the order
     * @param orderState the partner order state
     * @return the string resource
     */
    private fun getDeliveryStatusStringRes(orderState: PartnerOrderState?) =
            if (orderState == PartnerOrderState.COOKING) R.string.order_item_marketplace_delivery
            else R.string.order_item_marketplace_delivery_on_way

    /**
     * Only RTWaiting gets the light red rounded background. RTNotWaiting, null and any other
     * status all use the default delivery-detail drawable.
     */
    @BindingAdapter("setDeliveryDetailBackground")
    @JvmStatic
    fun setDeliveryDetailBackground(view: ConstraintLayout, status: DeliveryDetailsMsgStatus?) {

        val bgDrawable: Drawable? = when (status) {
            is DeliveryDetailsMsgStatus.RTWaiting -> {
                ContextCompat.getDrawable(view.context, R.drawable.bg_light_red_with_radius)
            }
            is DeliveryDetailsMsgStatus.RTNotWaiting -> {
                ContextCompat.getDrawable(view.context, R.drawable.bg_item_delivery_detail)
            }
            else -> {
                ContextCompat.getDrawable(view.context, R.drawable.bg_item_delivery_detail)
            }
        }

        view.background = bgDrawable
    }

    /**
     * Mirrors setDeliveryDetailBackground: red warning icon only while waiting, orange for every
     * other status including null.
     */
    @BindingAdapter("setDeliveryWarningIcon")
    @JvmStatic
    fun setDeliveryWarningIcon(imageView: ImageView, status: DeliveryDetailsMsgStatus?) {

        val warningIconDrawable: Drawable? = when (status) {
            is DeliveryDetailsMsgStatus.RTWaiting -> {
                ContextCompat.getDrawable(imageView.context, R.drawable.ic_warning_outlined_red)
            }
            is DeliveryDetailsMsgStatus.RTNotWaiting -> {
                ContextCompat.getDrawable(imageView.context, R.drawable.ic_warning_outlined_orange)
            }
            else -> {
                ContextCompat.getDrawable(imageView.context, R.drawable.ic_warning_outlined_orange)
            }
        }

        imageView.setImageDrawable(warningIconDrawable)
    }

    /**
     * Each visible branch sets visibility, text and color together, so a reused view that was
     * hidden or showed another state is fully overwritten.
     */
    @BindingAdapter("setBagsAndDrinksState")
    @JvmStatic
    fun setBagsAndDrinksState(textView: TextView, inputBagsAndDrinksState: InputBagsAndDrinksState?) {

        when (inputBagsAndDrinksState) {
            is InputBagsAndDrinksState.Complete -> {
                textView.visibility = View.VISIBLE
                textView.text = resourceProvider.getString(R.string.bags_and_drinks_state_complete)
                textView.setTextColor(
                    ContextCompat.getColor(
                        textView.context,
                        R.color.normal_saturation_font_color
                    )
                )
            }
            is InputBagsAndDrinksState.Error -> {
                textView.visibility = View.VISIBLE
                textView.text = resourceProvider.getString(R.string.bags_and_drinks_state_error)
                textView.setTextColor(
                    ContextCompat.getColor(
                        textView.context,
                        R.color.order_rejected_red_text
                    )
                )
            }
            is InputBagsAndDrinksState.Hide -> {
                // Hide keeps the text and color from the last visible state and only removes the
                // view from layout.
                textView.visibility = View.GONE
            }
            is InputBagsAndDrinksState.Saving -> {
                textView.visibility = View.VISIBLE
                textView.text = resourceProvider.getString(R.string.bags_and_drinks_state_saving)
                textView.setTextColor(
                    ContextCompat.getColor(
                        textView.context,
                        R.color.no_saturation_font_color
                    )
                )
            }
            is InputBagsAndDrinksState.Required -> {
                textView.visibility = View.VISIBLE
                textView.text = resourceProvider.getString(R.string.bags_and_drinks_required)
                textView.setTextColor(
                    ContextCompat.getColor(
                        textView.context,
                        R.color.bags_and_drinks_required_color
                    )
                )
            }
            // Null is treated like Hide, so an unset state leaves no gap in the layout.
            null -> {
                textView.visibility = View.GONE
            }
        }
    }

    /**
     * RTWaiting gets the rejected red color, while RTNotWaiting and null share the required-item
     * color.
     */
    @BindingAdapter("setDeliveryStatusTextColor")
    @JvmStatic
    fun setDeliveryStatusTextColor(textView: TextView, status: DeliveryDetailsMsgStatus?) {

        when (status) {
            is DeliveryDetailsMsgStatus.RTWaiting -> {
                textView.setTextColor(
                    ContextCompat.getColor(
                        textView.context,
                        R.color.order_rejected_red_text
                    )
                )
            }
            is DeliveryDetailsMsgStatus.RTNotWaiting -> {
                textView.setTextColor(
                    ContextCompat.getColor(
                        textView.context,
                        R.color.bags_and_drinks_required_item_color
                    )
                )
            }
            null -> {
                textView.setTextColor(
                    ContextCompat.getColor(
                        textView.context,
                        R.color.bags_and_drinks_required_item_color
                    )
                )
            }
        }
    }

    @JvmStatic
    @BindingAdapter("setBoldMinutesText")
    fun setBoldMinutesText(textView: TextView, value: Int) {
        // The text is the number followed by a typographic prime-like mark, for example 15 gives
        // "15’".
        val minutesText = "$value’"
        val spannableString = SpannableStringBuilder(minutesText)
        // The span starts at the digit count and ends at the text length, so only the trailing
        // mark is bold. For 15 the span covers index 2 to 3, and for -5 it covers index 2 to 3 of
        // "-5’".
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            value.toString().length,
            minutesText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        textView.text = spannableString
    }

    /**
     * Attributes map in order to predictiveCookingTime, percentage and isMarketplace. All three
     * must be bound for the adapter to run.
     */
    @BindingAdapter("predictiveCookingTime", "percentage", "isMarketplace")
    @JvmStatic
    fun setCookingTimeVisibility(
        view: View,
        predictiveCookingTime: PredictiveCookingTime?,
        percentage: Int?,
        isMarketplace: Boolean?
    ) {
        // Only isMarketplace == true hides the view; every other branch, including the checks on
        // defaultCookingTime and percentage, yields VISIBLE.
        view.visibility = when {
            isMarketplace == true -> View.GONE
            predictiveCookingTime?.defaultCookingTime != null ->  View.VISIBLE
            percentage == null || percentage != 0 -> View.VISIBLE
            else -> View.VISIBLE
        }
    }


    /**
     *function to change the icon to substract cooking time in order detail
     * @param imageView the imageView which will be changed
     * @param newValue the new string value of the substraction symbol
     */
    @JvmStatic
    @BindingAdapter("setSubstractIconForValue")
    fun setSubstractIconForValue(imageView: ImageView, newValue: String?) {
        // Only the exact string "-" selects the inactive icon. Null, an empty string or any number
        // selects the active one.
        when (newValue) {
            "-" -> {
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        imageView.context,
                        R.drawable.ic_substract_inactive_square
                    )
                )
            }
            else -> {
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        imageView.context,
                        R.drawable.ic_substract_active_square
                    )
                )
            }
        }
    }


    /**
     * Same rule as setVisibilityForSuccess, matching the exact string "default".
     */
    @BindingAdapter("show_if_status_is_default")
    @JvmStatic
    fun setVisibilityForDefault(view: View, status: String) {
        view.visibility = if (status == "default") View.VISIBLE else View.GONE
    }


    /**
     * Set the delivered message of the order
     * @param textView the textview which will be set the delivered message
     * @param isMarketplaceOrder the flag to determine if the marketplace delivered message is used
     */
    @JvmStatic
    @BindingAdapter(value = ["isMarketplaceOrder"])
    fun setDeliveredText(textView: TextView, isMarketplaceOrder: Boolean?) {
        // A null flag is treated as false and gives the regular delivered text.
        val stringToSet = if (isMarketplaceOrder == true)
            resourceProvider.getString(R.string.order_item_order_marketplace_delivered)
        else
            resourceProvider.getString(R.string.order_item_order_delivered)
        textView.text = stringToSet
    }

    @JvmStatic
    @BindingAdapter(value = ["deliveryCode"])
    fun setDeliveryCodeText(textView: TextView, deliveryCode: String?) {
        // A null code yields null, which clears the TextView text; otherwise the code is formatted
        // into the checking-delivery-code string.
        val deliveryCodeText =  deliveryCode?.let { resourceProvider.getString(R.string.rt_checking_delivery_code, it) }
        textView.text = deliveryCodeText
    }


    /**
     * All three states use the same bordered gray drawable and differ only in alpha: 0.3 for
     * ACTIVE and INACTIVE, 1 for SELECTED.
     */
    @BindingAdapter("setDrinksBackground")
    @JvmStatic
    fun setDrinksBackground(view: View, state: DrinksState?) {
        val backgroundDrawable: Drawable? = when (state) {
            DrinksState.ACTIVE -> {
                view.alpha = 0.3f
                ContextCompat.getDrawable(view.context, R.drawable.bg_gray_black_border)
            }
            DrinksState.INACTIVE -> {
                view.alpha = 0.3f
                ContextCompat.getDrawable(view.context, R.drawable.bg_gray_black_border)
            }
            DrinksState.SELECTED -> {
                view.alpha = 1f
                ContextCompat.getDrawable(view.context, R.drawable.bg_gray_black_border)
            }
            else -> null
        }
        // For null or any other state the background is removed, but alpha keeps its last value
        // because no branch resets it.
        view.background = backgroundDrawable
    }

    /**
     * Show the yellow pen icon when the flag is set
     * @param imageView the image to set the icon
     * @param isOrderDelayed the flag to select the yellow pen icon
     */
    @JvmStatic
    @BindingAdapter("orderExtraDelivery")
    fun setPenIcon(imageView: ImageView, isOrderDelayed: Boolean) {
        // Non-null Boolean, so the binding must always supply a value; true gives the yellow pen,
        // false the plain one.
        val iconRes = if (isOrderDelayed) R.drawable.ic_pen_yellow else R.drawable.ic_pen
        imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, iconRes))
    }

    /**
     * set the icon to represent if is a marketplace order or take place order
     * @param imageView the imageView to set the icon
     * @param deliveryBoyState the state code of the delivery boy
     * @param isOrderDelayed the flag that selects the pickup icon
     * @param orderState the flag that selects the marketplace icon
     */
    @JvmStatic
    @BindingAdapter("orderDeliveryStatus", "AtPlace", "isMarketplace")
    fun setPickupIcon(
        imageView: ImageView,
        deliveryBoyState: Int?,
        isOrderDelayed: Boolean?,
        orderState: Boolean?
    ) {
        // Attributes map by position: "orderDeliveryStatus" to deliveryBoyState, "AtPlace" to
        // isOrderDelayed and "isMarketplace" to orderState. Checks run top to bottom, so
        // isOrderDelayed true with deliveryBoyState 3 still gives the pickup icon.
        val iconRes = when {
            (isOrderDelayed == true) -> R.drawable.ic_pickup
            (orderState == true) -> R.drawable.ic_marketplace
            // State 2 and any unlisted code, such as 0 or null, both show the location icon.
            deliveryBoyState == 2 -> R.drawable.ic_location
            deliveryBoyState == 3 -> R.drawable.ic_motorcycle_new
            deliveryBoyState == 4 -> R.drawable.ic_home2
            else -> R.drawable.ic_location
        }
        imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, iconRes))
    }

    /**
     * set the text to represent if is a marketplace order or take place order
     * @param textView the textView to set the text
     * @param deliveryBoyState the state code of the delivery boy
     * @param isOrderDelayed the flag that selects the client pickup text
     * @param orderState the flag that selects the marketplace text
     * @param partnerOrderState the partner order state used for the marketplace text
     */
    @JvmStatic
    @BindingAdapter("orderStatus", "orderDeliveryStatus", "isMarketplace", "orderState")
    fun setDeliveryStatusText(
        textView: TextView,
        deliveryBoyState: Int?,
        isOrderDelayed: Boolean?,
        orderState: Boolean?,
        partnerOrderState: PartnerOrderState?
    ) {
        // Attributes map by position: "orderStatus" to deliveryBoyState, "orderDeliveryStatus" to
        // isOrderDelayed, "isMarketplace" to orderState and "orderState" to partnerOrderState. The
        // branch order matches setPickupIcon, so icon and text agree for the same inputs.
        val stringRes = when {
            (isOrderDelayed == true) -> R.string.order_item_client_get_order
            (orderState == true) -> getDeliveryStatusStringRes(partnerOrderState)
            (deliveryBoyState == 2) -> R.string.order_item_search_delivery_boy
            (deliveryBoyState == 3) -> R.string.order_item_delivery_boy_on_the_way
            (deliveryBoyState == 4) -> R.string.order_item_delivery_boy_in_store
            else -> R.string.order_item_search_delivery_boy
        }
        // Example: orderState true with partner state COOKING gives the marketplace delivery text;
        // with any other partner state, including null, it gives the on-the-way variant.
        textView.text = resourceProvider.getString(stringRes)
    }

    @JvmStatic
    @BindingAdapter("etaBackground")
    fun setEtaBackground(textView: TextView, status: Int) {
        // Codes 1 to 3 pick green, orange and red. Code 4 and any other value fall back to green,
        // unlike setEtaTextColor, which has a gray color for 4.
        val backgroundId = when (status) {
            1 -> R.drawable.bg_eta_time_radius_green
            2 -> R.drawable.bg_eta_time_radius_orange
            3 -> R.drawable.bg_eta_time_radius_red
            else -> R.drawable.bg_eta_time_radius_green
        }
        textView.setBackgroundResource(backgroundId)
    }

    /**
     * Set the text color according to the eta status
     * @param textView the text view whose text color is changed
     * @param status the eta status code
     */
    @JvmStatic
    @BindingAdapter("etaTextColor")
    fun setEtaTextColor(textView: TextView, status: Int) {
        // Example: status 4 gives gray text, while 5 or 0 fall back to green.
        val colorId = when (status) {
            1 -> R.color.rt_time_green_color
            2 -> R.color.rt_time_orange_color
            3 -> R.color.dark_red
            4 -> R.color.rt_time_gray_color
            else -> R.color.rt_time_green_color
        }
        textView.setTextColor(ContextCompat.getColor(textView.context, colorId))
    }

    /**
     * Unlike setTurboCardTextColor, each state has its own color here, with Colored and Expired
     * sharing the run-out color. For null the text color is left unchanged.
     */
    @BindingAdapter("setTurboTimeColor")
    @JvmStatic
    fun setTurboTimeColor(textView: TextView, turboColorState: TurboColorState?) {

        val context = textView.context

        val textColor: Int? = when (turboColorState) {
            TurboColorState.ColoredColorState -> {
                ContextCompat.getColor(context, R.color.turbo_run_out_time)
            }
            TurboColorState.NormalColorState -> {
                ContextCompat.getColor(context, R.color.green)
            }
            TurboColorState.WarningColorState -> {
                ContextCompat.getColor(context, R.color.turbo_mid_point_time)
            }
            TurboColorState.ExpiredColorState -> {
                ContextCompat.getColor(context, R.color.turbo_run_out_time)
            }
            else -> {
                null
            }
        }

        textColor?.let { textView.setTextColor(it) }
    }



    @JvmStatic
    @BindingAdapter("etaBackgroundForState")
    fun setEtaBackgroundForState(view: View, status: Int) {
        // Here both 1 and 4 give gray, and only unlisted codes give green. For example, 1 is gray
        // here but green in setEtaBackground.
        val backgroundId = when (status) {
            1 -> R.drawable.bg_eta_time_radius_gray
            2 -> R.drawable.bg_eta_time_radius_orange
            3 -> R.drawable.bg_eta_time_radius_red
            4 -> R.drawable.bg_eta_time_radius_gray
            else -> R.drawable.bg_eta_time_radius_green
        }
        view.setBackgroundResource(backgroundId)
    }

    @JvmStatic
    @BindingAdapter("setVisibilityWithFront")
    fun setVisibilityWithFront(textView: TextView, isVisible: Boolean) {
        // bringToFront moves the view to the top of its parent's child order so it draws above its
        // siblings. Hiding uses GONE, which frees its layout space.
        if (isVisible) {
            textView.visibility = View.VISIBLE
            textView.bringToFront()
        } else {
            textView.visibility = View.GONE
        }
    }

    /**
     * Attributes map by position: "progressValue" to maxValue, which is used as the current value,
     * and "rtDefaltProgressView" to the flag.
     */
    @JvmStatic
    @BindingAdapter(value = ["progressValue", "rtDefaltProgressView"])
    fun setProgressWithText(
        circleProgressView: CircleProgressView,
        maxValue: Float,
        rtDefaltProgressView: Boolean
    ) {
        // A view that is not VISIBLE is left untouched, so its value and text stay stale until a
        // later binding runs while it is shown.
        if (circleProgressView.visibility == View.VISIBLE) {
            val value = maxValue.toFloat()
            circleProgressView.setValue(value)
            when {
                // In the default mode the text is cleared and the bar turns dark red. In the other
                // branch the bar color is not reset, so it keeps whatever color was set last, for
                // example by setCircleProgressColors.
                rtDefaltProgressView -> {
                    circleProgressView.setText("")
                    circleProgressView.setBarColor(
                        ContextCompat.getColor(
                            circleProgressView.context,
                            R.color.dark_red
                        )
                    )
                }
                else -> circleProgressView.setText(formatMinutes(maxValue.toLong()))
            }
        }
    }

    /**
     * The pair's first element sets the maximum and its second sets the current value and the
     * label. Example: (600f, 300f) gives max 600, value 300 and text "5’". A null pair changes
     * nothing.
     */
    @JvmStatic
    @BindingAdapter("progressRange")
    fun setProgressRange(
        circleProgressView: CircleProgressView,
        progressRange: Pair<Float, Float>?
    ) {
        progressRange?.let {
            circleProgressView.setMaxValue(it.first)
            circleProgressView.setValue(it.second)
            circleProgressView.setText(formatMinutes(it.second.toLong()))
        }
    }


    @JvmStatic
    @BindingAdapter("text_if_status_is_marketplace")
    fun setReadyAndPackagingText(textView: TextView, isMarketplaceOrder: Boolean?) {
        // A null flag is treated as false and gives the regular ready-and-packaging string.
        val readyAndPackagingTextRes = if (isMarketplaceOrder == true) {
            R.string.orders_marketplace_ready_and_packaging
        } else {
            R.string.orders_ready_and_packaging
        }
        textView.text = resourceProvider.getString(readyAndPackagingTextRes)
    }

    /**
     * Attributes map by position: "cookingTimeOrSuggested" to percentage and "defaultCookingTime"
     * to minimumCookingTime.
     */
    @JvmStatic
    @BindingAdapter("cookingTimeOrSuggested", "defaultCookingTime")
    fun setCookingTimeText(textView: TextView, percentage: Int, minimumCookingTime: Int?) {
        // The minimum-time text appears only when both values are present and equal. Example: 10
        // and 10 gives the minimum text, while 12 and 10, or a null minimum, gives the increment
        // text.
        val cookingTimeText = if (minimumCookingTime == null || percentage != minimumCookingTime) {
            R.string.order_detail_increment_cooking_time
        } else {
            R.string.order_detail_minimum_cooking_time
        }
        textView.text = resourceProvider.getString(cookingTimeText)
    }


    /**
     * Divides by 60 using Long integer division, then formats with no decimals and adds the
     * trailing mark. Example: 125 gives "2’", 59 gives "0’" and -90 gives "-1’".
     */
    fun formatMinutes(minutes: Long): String {
        val numberFormat = DecimalFormat("0")
        return "${numberFormat.format(minutes / 60)}’"
    }

    /**
     * Plain delegates without BindingAdapter annotations, usable from code; each gives exactly the
     * same result as the adapter it calls.
     */
    @JvmStatic
    fun bindDrinksState(view: View, state: DrinksState?) = setDrinksBackground(view, state)

    @JvmStatic
    fun bindBagsState(textView: TextView, state: InputBagsAndDrinksState?) = setBagsAndDrinksState(textView, state)

    @JvmStatic
    fun bindOrderStatus(
        view: View,
        partnerOrderState: PartnerOrderState?,
        storeType: String?,
        delivered: Boolean?,
        cancelled: Boolean?,
        deliveryCancelled: Boolean?,
        takeInPlace: Boolean?
    ) = updateProxyVisibility(view, partnerOrderState, storeType, delivered, cancelled, deliveryCancelled, takeInPlace)

    /**
     * A null title clears the content description.
     */
    @JvmStatic
    fun bindTitle(view: View, title: String?) {
        view.contentDescription = title
    }

    /**
     * Only toggles enabled state. Appearance changes depend on the view's own state-aware
     * drawables or colors.
     */
    @JvmStatic
    fun applyPrimaryEditState(view: View, canEdit: Boolean) {
        view.isEnabled = canEdit
    }

    /**
     * Same behavior as applyPrimaryEditState.
     */
    @JvmStatic
    fun applySecondaryEditState(view: View, canEdit: Boolean) = applyPrimaryEditState(view, canEdit)

    /**
     * Uses setEtaBackground's code table, so progress must be one of the ETA status codes 1 to 3;
     * anything else gives green.
     */
    @JvmStatic
    fun setProgressBackground(textView: TextView, progress: Int) = setEtaBackground(textView, progress)

    /**
     * Uses setEtaTextColor's code table, where 4 is gray and unlisted codes are green.
     */
    @JvmStatic
    fun setProgressTextColor(textView: TextView, progress: Int) = setEtaTextColor(textView, progress)

    /**
     * false uses GONE rather than INVISIBLE, so the view gives up its layout space.
     */
    @JvmStatic
    fun setStatusFlag(view: View, flag: Boolean) {
        view.visibility = if (flag) View.VISIBLE else View.GONE
    }
}
