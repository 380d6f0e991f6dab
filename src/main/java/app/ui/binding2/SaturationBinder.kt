/*
 * Provides data binding adapters that turn a store state, a saturation type, a demand state or a
 * raw demand string into the text, text color, tint, icon or background of a view. Each adapter
 * picks a resource id with a when whose else branch also catches null, then applies it to the
 * view. Colors and drawables are resolved through ContextCompat with the view's context, and
 * strings through the app component's resource provider. In most adapters that take a saturation
 * type, DEACTIVATED selects no_saturation_font_color and replaces any demand-based color.
 */
package app.ui.binding2

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import app.di.AppComponentHolder
import app.resources.ResourceProvider
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.notifications.model.SaturationState
import com.valvavan.restaurants.presentation.screens.notifications.model.SaturationState.FAST_OPERATION
import com.valvavan.restaurants.presentation.screens.notifications.model.SaturationState.HIGH_DEMAND
import com.valvavan.restaurants.presentation.screens.notifications.model.SaturationState.LOW_DEMAND
import com.valvavan.restaurants.presentation.screens.notifications.model.SaturationState.REGULAR_DEMAND
import com.valvavan.restaurants.presentation.screens.notifications.model.SaturationState.SUPER_HIGH_DEMAND
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreState
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreState.ACTIVE
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreState.INACTIVE
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreState.ON_HOLD
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreState.SUSPENDED
import orders.model.SaturationTypeState
import orders.model.SaturationTypeState.ACTIVATED
import orders.model.SaturationTypeState.DEACTIVATED
import orders.model.SaturationTypeState.SELECTED

object SaturationBinder {

    private val serviceLazy by lazy { AppComponentHolder.appComponent() }

    @JvmStatic
    @BindingAdapter("storeDescription")
    fun bindStoreDescription(textView: TextView, state: StoreState?) {
        val textId = when (state) {
            SUSPENDED -> R.string.store_management_suspended_store_description
            INACTIVE -> R.string.store_management_disabled_store_description
            else -> R.string.store_management_closed_store_description
        }
        textView.text = AppComponentHolder.appComponent().resourceProvider.getString(textId)
    }

    /**
     * Uses the same three-way split as bindStoreDescription, so a title and description bound to
     * the same state always describe the same case.
     */
    @JvmStatic
    @BindingAdapter("storeTitle")
    fun bindStoreTitle(textView: TextView, state: StoreState?) {
        val textId = when (state) {
            SUSPENDED -> R.string.store_management_suspended_store_title
            INACTIVE -> R.string.store_management_disabled_store_title
            else -> R.string.store_management_closed_store_title
        }
        textView.text = AppComponentHolder.appComponent().resourceProvider.getString(textId)
    }

    /**
     * DEACTIVATED greys the icon, while ACTIVATED, SELECTED and null all leave it black;
     * setColorFilter tints the drawn image with that single color.
     */
    @JvmStatic
    @BindingAdapter("imageTint2")
    fun bindImageTint(imageView: ImageView, saturationType: SaturationTypeState?) {
        val colorId = when (saturationType) {
            DEACTIVATED -> R.color.no_saturation_font_color
            else -> R.color.black_text_color
        }

        imageView.setColorFilter(ContextCompat.getColor(imageView.context, colorId))
    }

    /**
     * Uses the same split as bindImageTint, so text and icon bound to one saturation type end up
     * in matching colors.
     */
    @JvmStatic
    @BindingAdapter("textTint2")
    fun bindTextTint(textView: TextView, saturationType: SaturationTypeState?) {
        val colorId = when (saturationType) {
            DEACTIVATED -> R.color.no_saturation_font_color
            else -> R.color.black_text_color
        }

        textView.setTextColor(ContextCompat.getColor(textView.context, colorId))
    }

    /**
     * Shows the full string with its first occurrence of the portion string in bold; both
     * arguments are string resource ids, and the portion text is expected to occur inside the full
     * text.
     */
    private fun setHighlightedText(view: TextView, @StringRes all: Int, @StringRes portion: Int) {
        val tv = view
        // The initializer still reads the Int parameter, because a local val is not in scope
        // within its own initializer; from here on `all` and `portion` mean the resolved strings.
        val all: String = AppComponentHolder.appComponent().resourceProvider.getString(all)
        val portion: String = AppComponentHolder.appComponent().resourceProvider.getString(portion)
        val sb = SpannableStringBuilder(all)

        // indexOf finds the first occurrence only, and returns -1 when the portion is absent.
        val start = all.indexOf(portion)
        // Example: full text "wait 10 more minutes" with portion "10 more" gives start 5 and a
        // bold span over 5 until 12; the exclusive flags keep text inserted at either edge from
        // turning bold.
        sb.setSpan(StyleSpan(Typeface.BOLD), start, start + portion.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv.text = sb
    }

    /**
     * With both attributes listed and requireAll at its default of true, data binding calls this
     * only when a layout sets both binder_icon2 and binder_saturation_type2.
     */
    @JvmStatic
    @BindingAdapter(value = ["binder_icon2", "binder_saturation_type2"])
    fun bindDemandIcon(imageView: ImageView, demand: String?, saturationType: SaturationTypeState?) {

        // Demand arrives as a raw string here; "super_high_demand" shares the high-demand icon, and
        // unknown or null values fall to the else branch with the normal-saturation icon.
        val (iconId, colorId) = when (demand) {
            "regular_demand" -> R.drawable.ic_normal_operation to R.color.normal_saturation_font_color
            "high_demand", "super_high_demand" -> R.drawable.ic_high_saturation_white to R.color.high_saturation_font_color
            "low_demand" -> R.drawable.ic_low_saturation_white to R.color.cargo_blue
            "fast_operation" -> R.drawable.ic_fast_operation to R.color.cargo_blue
            else -> R.drawable.ic_normal_saturation to R.color.normal_saturation_font_color
        }

        // DEACTIVATED changes only the tint, not the icon: "high_demand" with DEACTIVATED shows
        // the high-saturation icon tinted with no_saturation_font_color.
        val colorIdParsed = when (saturationType) {
            DEACTIVATED -> R.color.no_saturation_font_color
            else -> colorId
        }


        imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, iconId))

        val color = ContextCompat.getColor(imageView.context, colorIdParsed)
        imageView.setColorFilter(color)

    }


    /**
     * hasSelectedSaturation is a non-null Boolean, so this adapter applies only when the layout
     * supplies a real true or false value.
     */
    @JvmStatic
    @BindingAdapter(value = ["demandTextColor2", "hasSelectedSaturation2"])
    fun bindDemandTextColor(textView: TextView, state: SaturationState?, hasSelectedSaturation: Boolean) {

        // Selection turns low, fast, high and super-high demand text white, but REGULAR_DEMAND
        // keeps its normal color either way; for example, HIGH_DEMAND unselected gives
        // high_saturation_font_color, and null gives cargo_blue.
        val colorId = when (state) {
            LOW_DEMAND, FAST_OPERATION -> {
                if (hasSelectedSaturation) R.color.white
                else R.color.cargo_blue
            }
            HIGH_DEMAND, SUPER_HIGH_DEMAND -> {
                if (hasSelectedSaturation) R.color.white
                else R.color.high_saturation_font_color
            }
            REGULAR_DEMAND -> R.color.normal_saturation_font_color
            else -> R.color.cargo_blue
        }

        textView.setTextColor(ContextCompat.getColor(textView.context, colorId))
    }

    @JvmStatic
    @BindingAdapter("itemOrderBackgroundSaturation2")
    fun bindBackground(view: View, saturationType: SaturationTypeState?) {
        // Only ACTIVATED gets the blue background; SELECTED, DEACTIVATED and null all get the gray
        // one.
        when (saturationType) {
            ACTIVATED -> view.setBackgroundResource(R.drawable.bg_blue_light_border_radius)
            else -> view.setBackgroundResource(R.drawable.bg_gray_with_radius)
        }
    }

    @JvmStatic
    @BindingAdapter("imageSchedule2")
    fun bindIconTint(imageView: ImageView, saturationType: SaturationTypeState?) {
        // Non-deactivated types, null included, take fast_saturation_font_color rather than the
        // black used by bindImageTint.
        val colorId = when (saturationType) {
            DEACTIVATED -> R.color.no_saturation_font_color
            else -> R.color.fast_saturation_font_color
        }

        imageView.setColorFilter(ContextCompat.getColor(imageView.context, colorId))
    }

    @JvmStatic
    @BindingAdapter(value = ["itemTimeBackgroundSaturation2", "hasSelectedSaturation2"])
    fun bindTimeBackground(view: View, state: SaturationState?, hasSelectedSaturation: Boolean) {
        // Each listed demand has a filled variant when selected; example: LOW_DEMAND selected
        // gives bg_low_saturation_time_filled, while a null state gives the same white background
        // as REGULAR_DEMAND unselected.
        val backgroundId = when (state) {
            LOW_DEMAND, FAST_OPERATION -> {
                if (hasSelectedSaturation) R.drawable.bg_low_saturation_time_filled
                else R.drawable.bg_low_saturation_time
            }
            HIGH_DEMAND, SUPER_HIGH_DEMAND -> {
                if (hasSelectedSaturation) R.drawable.bg_high_saturation_time_filled
                else R.drawable.bg_high_saturation_time
            }
            REGULAR_DEMAND -> {
                if (hasSelectedSaturation) R.drawable.bg_regular_saturation
                else R.drawable.bg_white_border_radius
            }
            else -> R.drawable.bg_white_border_radius
        }


        view.setBackgroundResource(backgroundId)
    }

    @JvmStatic
    @BindingAdapter("itemStoreBackground2")
    fun bindStoreBackground(view: View, state: StoreState?) {
        // Only SUSPENDED stands out with the light red background; ACTIVE, INACTIVE, ON_HOLD and
        // null share the gray-bordered one.
        val backgroundId = when (state) {
            SUSPENDED -> R.drawable.bg_red_light_order_rejected
            else -> R.drawable.bg_white_gray_border
        }

        view.background = ContextCompat.getDrawable(view.context, backgroundId)
    }

    @JvmStatic
    @BindingAdapter("itemStoreTextColor2")
    fun bindStoreTextColor(textView: TextView, state: StoreState?) {

        // ON_HOLD and INACTIVE share the light gray, SUSPENDED is dark red, and ACTIVE and null
        // both fall to black.
        val colorId = when (state) {
            ON_HOLD -> R.color.gray_even_lighter
            ACTIVE -> R.color.black_text_color
            SUSPENDED -> R.color.dark_red
            INACTIVE -> R.color.gray_even_lighter
            else -> R.color.black_text_color
        }

        textView.setTextColor(ContextCompat.getColor(textView.context, colorId))
    }

    @JvmStatic
    @BindingAdapter("textSelection2")
    fun bindSelectionTextColor(textView: TextView, saturationType: SaturationTypeState?) {
        // Only DEACTIVATED greys the text; ACTIVATED, SELECTED and null all show cargo_blue.
        when (saturationType) {
            DEACTIVATED -> textView.setTextColor(ContextCompat.getColor(textView.context, R.color.no_saturation_font_color))
            else -> textView.setTextColor(ContextCompat.getColor(textView.context, R.color.cargo_blue))
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["demandLabel2", "binder_saturation_type3"])
    fun bindDemandLabel(textView: TextView, demand: String?, saturationType: SaturationTypeState?) {

        // Unlike the icon adapter, "super_high_demand" gets its own label while sharing the high
        // color. An unknown or null demand shows the low-saturation label but in
        // low_saturation_font_color, so it differs from "low_demand", which uses cargo_blue.
        val (textId, colorId) = when (demand) {
            "regular_demand" -> R.string.saturation_normal_operation to R.color.normal_saturation_font_color
            "high_demand" -> R.string.saturation_high to R.color.high_saturation_font_color
            "super_high_demand" -> R.string.saturation_super_high to R.color.high_saturation_font_color
            "low_demand" -> R.string.saturation_low to R.color.cargo_blue
            "fast_operation" -> R.string.saturation_fast_operation to R.color.cargo_blue
            else -> R.string.saturation_low to R.color.low_saturation_font_color
        }

        val colorIdParsed = when (saturationType) {
            DEACTIVATED -> R.color.no_saturation_font_color
            else -> colorId
        }

        textView.text = AppComponentHolder.appComponent().resourceProvider.getString(textId)
        val color = ContextCompat.getColor(textView.context, colorIdParsed)
        textView.setTextColor(color)
    }


    @JvmStatic
    @BindingAdapter(value = ["demandDescription2", "binder_saturation_type4"])
    fun bindDemandDescription(textView: TextView, demand: String?, saturationType: SaturationTypeState?) {
        // Every branch assigns all three values: regular demand and the fallback set no bold
        // portion, the other demands name one, and the color is black_text_color in every branch,
        // so only DEACTIVATED changes it.
        var allTextId: Int?
        val portion: Int?
        val colorId: Int?

        when (demand) {
            "regular_demand" -> {
                allTextId = R.string.saturation_normal_operation_description
                portion = null
                colorId = R.color.black_text_color
            }
            "super_high_demand", "high_demand" -> {
                allTextId = R.string.saturation_delayed_operation_description
                portion = R.string.saturation_delayed_operation_description_bold
                colorId = R.color.black_text_color
            }
            "low_demand" -> {
                allTextId = R.string.saturation_less_time
                portion = R.string.saturation_less_time_bold
                colorId = R.color.black_text_color
            }
            "fast_operation" -> {
                allTextId = R.string.saturation_fast_operation_description
                portion = R.string.saturation_fast_operation_description_bold
                colorId = R.color.black_text_color
            }
            else -> {
                allTextId = R.string.saturation_low
                portion = null
                colorId = R.color.black_text_color
            }
        }

        val colorIdParsed = when (saturationType) {
            DEACTIVATED -> R.color.no_saturation_font_color
            else -> colorId
        }

        // A present portion routes through setHighlightedText for bold styling; otherwise the full
        // string is set as plain text.
        if (portion != null) setHighlightedText(textView, allTextId, portion)
        else textView.text = AppComponentHolder.appComponent().resourceProvider.getString(allTextId)

        val color = ContextCompat.getColor(textView.context, colorIdParsed)
        textView.setTextColor(color)
    }

    @JvmStatic
    @BindingAdapter(value = ["saturationSelected2", "demandSelected"])
    fun bindSelectedBackground(view: View, saturationType: SaturationTypeState?, demand: SaturationState?) {
        // A val assigned exactly once in each branch, which Kotlin checks before the value is
        // used.
        val backgroundId: Int?

        when (saturationType) {
            // Only SELECTED consults the demand; FAST_OPERATION has no branch here, so even when
            // selected it gets the white background, unlike the adapters above that group it with
            // LOW_DEMAND.
            SELECTED -> {
                when (demand) {
                    LOW_DEMAND -> backgroundId = R.drawable.bg_saturation_low
                    HIGH_DEMAND, SUPER_HIGH_DEMAND -> backgroundId = R.drawable.bg_high_saturation
                    REGULAR_DEMAND -> backgroundId = R.drawable.bg_normal_saturation
                    else -> backgroundId = R.drawable.bg_white_border_radius
                }
            }
            else -> {
                backgroundId = R.drawable.bg_white_border_radius
            }
        }

        view.setBackgroundResource(backgroundId)
    }

    @JvmStatic
    @BindingAdapter(value = ["binder_saturation_off2"])
    fun bindMinutesLabel(textView: TextView, demand: SaturationState?) {
        // Only LOW_DEMAND gets the saturation_how_many_time prompt; every other state and null get
        // the minutes prompt.
        val minutesId = when (demand) {
            SaturationState.LOW_DEMAND -> R.string.saturation_how_many_time
            else -> R.string.saturation_how_many_minutes
        }
        textView.text = AppComponentHolder.appComponent().resourceProvider.getString(minutesId)
    }

}
