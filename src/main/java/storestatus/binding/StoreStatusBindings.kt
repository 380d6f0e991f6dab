/*
 * Turns view-model values into resources on Android views: saturation states, alert ids, lists of
 * store status counts, status strings and checking-code flags. Every public function is @JvmStatic
 * on one object, takes its target view as the first argument and writes into that view without
 * returning anything. Strings come through a lazily resolved ResourceProvider from the app
 * component. Drawables and colors are read through ContextCompat from the view's own context. Two
 * functions attach listeners: one forwards spinner positions to an RxJava Consumer, the other
 * forwards tab selection to a MutableLiveData.
 */
package storestatus.binding

import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.extensions.hasItems
import app.resources.ResourceProvider
import app.di.AppComponentHolder
import com.google.android.material.tabs.TabLayout
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.notifications.model.SaturationState
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreState
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreStatusCount
import io.reactivex.functions.Consumer

/**
 * Binding helpers that set texts, icons, colors and backgrounds of store status,
 * saturation, alert and checking code views.
 */
@Suppress("TooManyFunctions")
internal object StoreStatusBindings {

    // Resolved from the app component on first use.
    val resources: ResourceProvider by lazy { AppComponentHolder.appComponent().resourceProvider }

    @JvmStatic
    fun setEnabledForSaturation(view: View, saturation: SaturationState?) {
        // A null saturation leaves the view enabled; only DEACTIVATED disables it.
        view.isEnabled = saturation != SaturationState.DEACTIVATED
    }

    @JvmStatic
    fun bindStoreAlertText(alertTextInfo: TextView, alertId: String?, rejectReason: String?) {
        // A null or unlisted alertId matches no branch, so the view keeps its previous text. For
        // "cbpi" and "cbpr" a non-null rejectReason is shown in place of the local string.
        when (alertId) {
            "storeDeactivatedFromBack" ->
                alertTextInfo.text = resources.getString(R.string.store_alert_deactivated_from_back_info)
            "turnOffStore" ->
                alertTextInfo.text = resources.getString(R.string.store_alert_deactivate_store_info)
            "cbpi" -> setTextOrFallback(
                rejectReason,
                alertTextInfo,
                resources.getString(R.string.store_alert_not_accepted_orders)
            )
            "cbpr" -> setTextOrFallback(
                rejectReason,
                alertTextInfo,
                resources.getString(R.string.store_alert_rejected_order)
            )
            "pullingError" ->
                alertTextInfo.text = resources.getString(R.string.store_alert_default_error_info)
            "storeWithoutInternet" ->
                alertTextInfo.text = resources.getString(R.string.store_alert_no_internet_info)
            "activateStore" ->
                alertTextInfo.text = resources.getString(R.string.store_alert_activate_store_info)
        }
    }

    /**
     * Only null triggers the fallback, so an empty rejectText is shown as empty text rather than
     * the fallback.
     */
    private fun setTextOrFallback(rejectText: String?, view: TextView, fallback: String) {
        view.text = rejectText ?: fallback
    }

    @JvmStatic
    fun bindStoreAlertErrorText(alertError: TextView, alertId: String?, rejectReason: String?) {
        // Uses the same alert ids as bindStoreAlertText but different strings. "cbpi" and "cbpr"
        // share one fallback, and "storeDeactivatedFromBack" and "pullingError" share another. An
        // unlisted or null id leaves the text unchanged.
        when (alertId) {
            "storeDeactivatedFromBack" -> alertError.text =
                resources.getString(R.string.store_alert_error_happened)
            "turnOffStore" ->
                alertError.text = resources.getString(R.string.store_alert_deactivate_store)
            "cbpi" -> setTextOrFallback(
                rejectReason,
                alertError,
                resources.getString(R.string.store_alert_we_deactivated_your_store)
            )
            "cbpr" -> setTextOrFallback(
                rejectReason,
                alertError,
                resources.getString(R.string.store_alert_we_deactivated_your_store)
            )
            "pullingError" -> alertError.text =
                resources.getString(R.string.store_alert_error_happened)
            "storeWithoutInternet" ->
                alertError.text = resources.getString(R.string.store_alert_no_internet)
            "activateStore" ->
                alertError.text = resources.getString(R.string.store_alert_activate_store)
        }
    }

    @JvmStatic
    fun setSaturationBackground(backgroundLayout: LinearLayout, saturation: SaturationState?) {
        // LOW_DEMAND and FAST_OPERATION share the low background. SATURATED_ZONE gets its own.
        // Null and any state not listed fall to the normal background.
        val backgroundId = when (saturation) {
            SaturationState.LOW_DEMAND, SaturationState.FAST_OPERATION ->
                R.drawable.bg_low_saturation_time_main_status
            SaturationState.HIGH_DEMAND, SaturationState.SUPER_HIGH_DEMAND ->
                R.drawable.bg_high_saturation_time_main_status
            SaturationState.HIDDEN, SaturationState.DEACTIVATED ->
                R.drawable.bg_no_saturation
            SaturationState.SATURATED_ZONE ->
                R.drawable.bg_saturated_zone_status
            else ->
                R.drawable.bg_normal_saturation_time_main_status
        }
        // The drawable is resolved with the layout's own context, so it follows that view's theme.
        backgroundLayout.background = ContextCompat.getDrawable(backgroundLayout.context, backgroundId)
    }

    @JvmStatic
    fun bindStoreAlertButton(alertButton: TextView, alertId: String?) {
        // The five ids that deactivate or offer to activate the store all get the activate label,
        // and the two connection-related ids get the accept label. Any other id leaves the button
        // text as it was.
        when (alertId) {
            "storeDeactivatedFromBack", "turnOffStore", "cbpi", "cbpr", "activateStore" ->
                alertButton.text = resources.getString(R.string.store_alert_activate)
            "pullingError", "storeWithoutInternet" ->
                alertButton.text = resources.getString(R.string.accept)
        }
    }

    @JvmStatic
    fun setStoreStatusText(textView: TextView, statusList: List<StoreStatusCount>?) {
        // associateBy keys entries by state, and a later entry with the same state replaces an
        // earlier one. Only key presence is read below; the counts themselves are never used. A
        // null list gives an empty map.
        val states = statusList?.associateBy { it.state } ?: emptyMap()

        // A null or empty list clears the text rather than leaving stale content.
        if (states.isEmpty()) {
            textView.text = ""
        } else {
            // Because states is non-empty here, statusList is already non-null, so this flag
            // reduces to what hasItems() reports for the list.
            val isListNotEmpty: Boolean = statusList != null && statusList.hasItems()
            textView.text = when {
                // Reached only when hasItems() reports false for a list that still produced
                // states. UNKNOWN then means the loading text, and anything else means the
                // manage-stores text.
                !isListNotEmpty -> {
                    when {
                        states.containsKey(StoreState.UNKNOWN) ->
                            resources.getString(R.string.store_status_store_load)
                        else -> resources.getString(R.string.store_status_manage_of_stores)
                    }
                }
                // The first present state wins, in the order ACTIVE, SUSPENDED, INACTIVE, ON_HOLD,
                // UNKNOWN. For example, a list holding SUSPENDED and ON_HOLD shows the suspended
                // wording. Each plural is requested with quantity 1, so the singular form is used
                // whatever the counts are.
                states.containsKey(StoreState.ACTIVE) -> {
                    resources.getString(
                        R.string.store_status_store_state,
                        resources.getPlural(R.plurals.store_status_active, 1)
                    )
                }
                states.containsKey(StoreState.SUSPENDED) -> {
                    resources.getString(
                        R.string.store_status_store_state,
                        resources.getPlural(R.plurals.store_status_suspended, 1)
                    )
                }
                states.containsKey(StoreState.INACTIVE) -> {
                    resources.getString(
                        R.string.store_status_store_state,
                        resources.getPlural(R.plurals.store_status_deactivated, 1)
                    )
                }
                states.containsKey(StoreState.ON_HOLD) -> {
                    resources.getString(
                        R.string.store_status_store_state,
                        resources.getPlural(R.plurals.store_status_closed, 1)
                    )
                }
                // UNKNOWN shows the loading text only when none of the four named states is
                // present.
                states.containsKey(StoreState.UNKNOWN) -> {
                    resources.getString(R.string.store_status_store_load)
                }
                else -> {
                    // Reached when only states outside the five checked above are present; the
                    // active wording is used as the default.
                    resources.getString(
                        R.string.store_status_store_state,
                        resources.getPlural(R.plurals.store_status_active, 1)
                    )
                }
            }
        }
    }

    @JvmStatic
    fun setStoreStatusIcon(imageView: ImageView, statusList: List<StoreStatusCount>?) {
        val states = statusList?.associateBy { it.state } ?: emptyMap()

        // An empty or null list returns without touching the image, so the previous drawable
        // stays.
        if (states.isEmpty()) return

        val isListNotEmpty = statusList != null && statusList.hasItems()

        // The priority here is ACTIVE, SUSPENDED, ON_HOLD, then deactivated. This differs from
        // setStoreStatusText: for a list with ON_HOLD and INACTIVE, the text uses the deactivated
        // wording but this branch shows the closed icon.
        if (isListNotEmpty) {
            imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    imageView.context,
                    when {
                        states.containsKey(StoreState.ACTIVE) -> R.drawable.ic_open_stores
                        states.containsKey(StoreState.SUSPENDED) -> R.drawable.ic_suspended_stores
                        states.containsKey(StoreState.ON_HOLD) -> R.drawable.ic_closed_stores
                        else -> R.drawable.ic_deactivated_stores
                    }
                )
            )
        } else {
            // The open icon is shown only when every state present is ACTIVE.
            val hasNotActiveStores = states.keys.any { it != StoreState.ACTIVE }

            // In this branch SUSPENDED wins first. ON_HOLD gives the closed icon only when
            // INACTIVE is absent, so a list with ON_HOLD and INACTIVE gets the deactivated icon
            // here. UNKNOWN alone also ends up deactivated.
            if (hasNotActiveStores) {
                if (states.containsKey(StoreState.SUSPENDED)) {
                    imageView.setImageDrawable(
                        ContextCompat.getDrawable(imageView.context, R.drawable.ic_suspended_stores)
                    )
                } else if (states.containsKey(StoreState.ON_HOLD) && !states.containsKey(StoreState.SUSPENDED) &&
                    !states.containsKey(StoreState.INACTIVE)
                ) {
                    imageView.setImageDrawable(
                        ContextCompat.getDrawable(imageView.context, R.drawable.ic_closed_stores)
                    )
                } else {
                    imageView.setImageDrawable(
                        ContextCompat.getDrawable(imageView.context, R.drawable.ic_deactivated_stores)
                    )
                }
            } else {
                // Only reached when every key is ACTIVE.
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(imageView.context, R.drawable.ic_open_stores)
                )
            }
        }
    }

    @JvmStatic
    fun setSaturationIcon(icon: ImageView, saturation: SaturationState?) {
        // Unlike the background and text color, FAST_OPERATION and SATURATED_ZONE are not listed
        // here, so both fall to the normal icon, as does null.
        val iconRes = when (saturation) {
            SaturationState.LOW_DEMAND ->
                R.drawable.ic_low_saturation
            SaturationState.HIGH_DEMAND, SaturationState.SUPER_HIGH_DEMAND ->
                R.drawable.ic_high_saturation
            SaturationState.HIDDEN, SaturationState.DEACTIVATED ->
                R.drawable.ic_no_saturation
            else ->
                R.drawable.ic_normal_saturation
        }

        icon.setImageDrawable(ContextCompat.getDrawable(icon.context, iconRes))
    }

    @JvmStatic
    fun setSaturationTextColor(text: TextView, saturation: SaturationState?) {
        // SATURATED_ZONE shares the high-demand font color, and FAST_OPERATION shares the low one.
        // Null falls to the normal color.
        val fontColorId = when (saturation) {
            SaturationState.LOW_DEMAND, SaturationState.FAST_OPERATION ->
                R.color.low_saturation_font_color
            SaturationState.HIGH_DEMAND, SaturationState.SUPER_HIGH_DEMAND, SaturationState.SATURATED_ZONE ->
                R.color.high_saturation_font_color
            SaturationState.HIDDEN, SaturationState.DEACTIVATED ->
                R.color.no_saturation_font_color
            else ->
                R.color.normal_saturation_font_color
        }

        text.setTextColor(ContextCompat.getColor(text.context, fontColorId))
    }

    @JvmStatic
    fun setUpdateStateInfo(textView: TextView, info: String?) {
        // Both null and an empty string fall back to the default info string.
        textView.text = if (info.isNullOrEmpty()) resources.getString(R.string.update_state_info) else info
    }

    @JvmStatic
    fun setUpdateStateTitle(textView: TextView, title: String?) {
        // Same rule as setUpdateStateInfo: null or empty uses the default title.
        textView.text = if (title.isNullOrEmpty()) resources.getString(R.string.update_state_title) else title
    }

    @JvmStatic
    fun <T> setSpinnerItems(
        spinner: AppCompatSpinner,
        items: List<T>?,
        dropDownResId: Int,
        itemSelectedListener: Consumer<Int>?
    ) {
        // A null list leaves the spinner as it was, including any earlier adapter and listener.
        if (items != null) {
            val arrayAdapter =
                ArrayAdapter(spinner.context, dropDownResId, items)
            // ArrayAdapter renders each item through its toString() inside the given layout
            // resource.
            spinner.adapter = arrayAdapter
            // Selecting index 0 on every rebind means a previous selection is not carried over to
            // a new list.
            spinner.setSelection(0)

            // The listener replaces any earlier one on this spinner, so only the most recent
            // consumer receives positions.
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // position is the 0-based index into items, matching the adapter order.
                    itemSelectedListener?.accept(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // Losing the selection is ignored; the consumer is not told.
                    Unit
                }
            }
        }
    }

    @JvmStatic
    fun setScheduleBackgroundColor(container: View, status: String?) {
        // Only "control_tower_suspension" gets a distinct color. The four listed statuses, any
        // other value and null all map to the same info color. The three functions below follow
        // the same split.
        val colorId = when (status) {
            "defect_rate",
            "defect_rate_exceeded",
            "rt_exceeded_time_in_store",
            "menu_items_reactivation" ->
                R.color.schedules_background_info
            "control_tower_suspension" ->
                R.color.red_background_support_button
            else ->
                R.color.schedules_background_info
        }

        container.setBackgroundColor(ContextCompat.getColor(container.context, colorId))
    }

    @JvmStatic
    fun setBorderBackground(backgroundText: View, status: String?) {
        // Purple border for everything except "control_tower_suspension", which gets the red
        // border.
        val drawableId = when (status) {
            "defect_rate",
            "defect_rate_exceeded",
            "rt_exceeded_time_in_store",
            "menu_items_reactivation" ->
                R.drawable.bg_purple_border_radius
            "control_tower_suspension" ->
                R.drawable.bg_red_border_radius
            else ->
                R.drawable.bg_purple_border_radius
        }

        backgroundText.background = ContextCompat.getDrawable(backgroundText.context, drawableId)
    }

    @JvmStatic
    fun setCancelIcon(ivIcon: ImageView, status: String?) {
        // "control_tower_suspension" uses the plain cancel icon; every other status, including
        // null, uses the purple one.
        val drawableId = when (status) {
            "defect_rate",
            "defect_rate_exceeded",
            "rt_exceeded_time_in_store",
            "menu_items_reactivation" ->
                R.drawable.ic_cancel_purple
            "control_tower_suspension" ->
                R.drawable.ic_cancel
            else ->
                R.drawable.ic_cancel_purple
        }

        ivIcon.setImageDrawable(ContextCompat.getDrawable(ivIcon.context, drawableId))
    }

    @JvmStatic
    fun setStatusTextColor(textView: TextView, status: String?) {
        // The text color follows the same split as the background, border and icon above, so one
        // status string keeps these four views consistent.
        val color = when (status) {
            "defect_rate",
            "defect_rate_exceeded",
            "rt_exceeded_time_in_store",
            "menu_items_reactivation" ->
                R.color.order_text_color_product_info
            "control_tower_suspension" ->
                R.color.splash_background
            else ->
                R.color.order_text_color_product_info
        }

        textView.setTextColor(ContextCompat.getColor(textView.context, color))
    }

    @JvmStatic
    fun setSaturationText(textView: TextView, saturation: SaturationState?) {
        // Each state has its own string except HIDDEN and DEACTIVATED, which share the
        // no-saturation text. Null and unlisted states fall to normal operation.
        val stringId = when (saturation) {
            SaturationState.LOW_DEMAND -> R.string.saturation_low
            SaturationState.FAST_OPERATION -> R.string.saturation_fast_operation
            SaturationState.HIGH_DEMAND -> R.string.saturation_high
            SaturationState.SUPER_HIGH_DEMAND -> R.string.saturation_super_high
            SaturationState.HIDDEN, SaturationState.DEACTIVATED -> R.string.saturation_no_saturation
            SaturationState.SATURATED_ZONE -> R.string.saturation_saturated_operation
            else -> R.string.saturation_normal_operation
        }

        textView.text = resources.getString(stringId)
    }

    @JvmStatic
    fun setArrowIcon(imageView: ImageView, expanded: Boolean) {
        // An expanded section shows the down arrow, and a collapsed one shows the up arrow.
        imageView.setImageResource(if (expanded) R.drawable.ic_arrow_down else R.drawable.ic_arrow_up)
    }

    @JvmStatic
    fun setCheckingCodeText(textView: TextView, singleCode: Boolean, code: String) {
        // With a single code the code is formatted into the string. Otherwise a generic multi-code
        // text is shown and the layout is adjusted.
        if (singleCode) {
            textView.text = resources.getString(R.string.checkingcode_code, code)
        } else {
            textView.text = resources.getString(R.string.checkingcode_multi)
            // These new RelativeLayout params fully replace the view's existing ones, so rules and
            // margins from XML are dropped. The call expects the parent to be a RelativeLayout.
            // The single-code branch never resets the params.
            val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The 20 top margin is in raw pixels, not dp, so its visual size changes with screen
            // density.
            params.setMargins(0, 20, 0, 0)
            textView.layoutParams = params
        }
    }

    @JvmStatic
    fun setCheckingDateText(textView: TextView, singleCode: Boolean, lastHistoryDate: String) {
        // The date is shown only for a single code. GONE otherwise, so the view takes no space in
        // the layout.
        if (singleCode) {
            textView.visibility = View.VISIBLE
            textView.text = resources.getString(R.string.checkingcode_date, lastHistoryDate)
        } else {
            textView.visibility = View.GONE
        }
    }

    @JvmStatic
    fun bindTabSelection(
        tabLayout: TabLayout,
        itemSelectedListener: MutableLiveData<Boolean>?
    ) {
        // Each call adds a further listener rather than replacing one, so binding the same
        // TabLayout twice delivers every selection twice.
        tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabUnselected(tab: TabLayout.Tab) {
                    Unit
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Posts true for any tab after the first and false for the first tab. setValue
                    // runs synchronously, which relies on tab callbacks arriving on the main
                    // thread.
                    itemSelectedListener?.setValue(tab.position > 0)
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                    Unit
                }
            }
        )
    }
}
