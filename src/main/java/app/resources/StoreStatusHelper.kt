/*
 * Each method that takes a status list first collapses it into a map keyed by StoreState. It then
 * chooses its result by which states are present, reading nothing else from the entries, and a
 * null or empty list has its own default. The saturation methods are plain lookups with a fallback
 * for null. Text is read from StoreStatusBindings.resources, which must be available before the
 * text builders run.
 */
package app.resources

import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.notifications.model.SaturationState
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreState
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreStatusCount
import app.extensions.hasItems
import storestatus.binding.StoreStatusBindings

/**
 * Maps store status counts and saturation states to drawable, color and string resources.
 */
object StoreStatusHelper {

    fun getStatusIconRes(storeStatuses: List<StoreStatusCount>?): Int {
        // associateBy keeps one entry per state, the last one for a repeated state. A null or
        // empty list gives an empty map and the green check.
        val stateMap = storeStatuses?.associateBy { it.state } ?: emptyMap()
        if (stateMap.isEmpty()) return R.drawable.ic_check_circle

        val hasActive = stateMap.containsKey(StoreState.ACTIVE)
        // Example: {ACTIVE, ON_HOLD} is not all active but has ACTIVE, so it gets the orange
        // warning, while {SUSPENDED} gets the red one.
        val allActive = stateMap.keys.all { it == StoreState.ACTIVE }

        return when {
            allActive -> R.drawable.ic_check_circle
            hasActive -> R.drawable.ic_warning_outlined_orange
            else -> R.drawable.ic_warning_outlined_red
        }
    }

    fun getStoreIconRes(isPartner: Boolean): Int =
        if (isPartner) R.drawable.ic_filled_rappitendero_purple
        else R.drawable.ic_filled_rappitendero

    fun getStatusColorRes(storeStatuses: List<StoreStatusCount>?): Int {
        val stateMap = storeStatuses?.associateBy { it.state } ?: emptyMap()
        if (stateMap.isEmpty()) return R.color.green

        // When hasItems is true, the first present state in the order ACTIVE, SUSPENDED, ON_HOLD
        // decides, and anything else gets the black text color.
        return if (storeStatuses?.hasItems() == true) {
            when {
                stateMap.containsKey(StoreState.ACTIVE) -> R.color.green
                stateMap.containsKey(StoreState.SUSPENDED) -> R.color.red
                stateMap.containsKey(StoreState.ON_HOLD) -> R.color.yellow
                else -> R.color.black_text_color
            }
        } else {
            when {
                stateMap.keys.all { it == StoreState.ACTIVE } -> R.color.green
                stateMap.containsKey(StoreState.SUSPENDED) -> R.color.red
                // ON_HOLD gives yellow only when INACTIVE is absent, so {ON_HOLD, INACTIVE} falls
                // through to black.
                stateMap.containsKey(StoreState.ON_HOLD) &&
                        !stateMap.containsKey(StoreState.SUSPENDED) &&
                        !stateMap.containsKey(StoreState.INACTIVE) -> R.color.yellow
                else -> R.color.black_text_color
            }
        }
    }

    fun getStatusTextColorRes(storeStatuses: List<StoreStatusCount>?): Int {
        val stateMap = storeStatuses?.associateBy { it.state } ?: emptyMap()
        if (stateMap.isEmpty()) return R.color.black_text_color

        // Active stores keep the default text color. The text turns red or yellow only when ACTIVE
        // is absent and SUSPENDED or ON_HOLD is present.
        return when {
            stateMap.containsKey(StoreState.ACTIVE) -> R.color.black_text_color
            stateMap.containsKey(StoreState.SUSPENDED) -> R.color.red
            stateMap.containsKey(StoreState.ON_HOLD) -> R.color.yellow
            else -> R.color.black_text_color
        }
    }

    fun getStatusText(storeStatuses: List<StoreStatusCount>?): String {
        val stateMap = storeStatuses?.associateBy { it.state } ?: emptyMap()
        // A null or empty list gives an empty label.
        if (stateMap.isEmpty()) return ""
        val resources = StoreStatusBindings.resources

        // This is the label for the branch where hasItems is false: the loading text when UNKNOWN
        // is present, otherwise the manage-stores text.
        var textStatusRes = R.string.store_status_manage_of_stores
        if (stateMap.containsKey(StoreState.UNKNOWN)) {
            textStatusRes = R.string.store_status_store_load
        }

        return if (storeStatuses?.hasItems() == true) {
            // Priority here is ACTIVE, SUSPENDED, INACTIVE, ON_HOLD, UNKNOWN. Every plural is
            // requested with quantity 1, so the singular form is used. For example, {SUSPENDED,
            // ON_HOLD} yields the suspended text.
            when {
                stateMap.containsKey(StoreState.ACTIVE) -> resources.getString(
                    R.string.store_status_store_state,
                    resources.getPlural(R.plurals.store_status_active, 1)
                )
                stateMap.containsKey(StoreState.SUSPENDED) -> resources.getString(
                    R.string.store_status_store_state,
                    resources.getPlural(R.plurals.store_status_suspended, 1)
                )
                stateMap.containsKey(StoreState.INACTIVE) -> resources.getString(
                    R.string.store_status_store_state,
                    resources.getPlural(R.plurals.store_status_deactivated, 1)
                )
                stateMap.containsKey(StoreState.ON_HOLD) -> resources.getString(
                    R.string.store_status_store_state,
                    resources.getPlural(R.plurals.store_status_closed, 1)
                )
                stateMap.containsKey(StoreState.UNKNOWN) -> resources.getString(R.string.store_status_store_load)
                else -> resources.getString(
                    R.string.store_status_store_state,
                    resources.getPlural(R.plurals.store_status_active, 1)
                )
            }
        } else {
            resources.getString(textStatusRes)
        }
    }

    fun getStoreState(storeStatuses: List<StoreStatusCount>?): StoreState {
        val stateMap = storeStatuses?.associateBy { it.state } ?: emptyMap()
        if (stateMap.isEmpty()) return StoreState.ACTIVE

        return when {
            // Here ON_HOLD is checked before INACTIVE, the reverse of getStatusText, so {ON_HOLD,
            // INACTIVE} returns ON_HOLD while the label reads deactivated. A null or empty list
            // counts as ACTIVE.
            stateMap.containsKey(StoreState.ACTIVE) -> StoreState.ACTIVE
            stateMap.containsKey(StoreState.SUSPENDED) -> StoreState.SUSPENDED
            stateMap.containsKey(StoreState.ON_HOLD) -> StoreState.ON_HOLD
            stateMap.containsKey(StoreState.INACTIVE) -> StoreState.INACTIVE
            else -> StoreState.UNKNOWN
        }
    }

    fun getSaturationBackgroundRes(saturationState: SaturationState?): Int {
        // Demand levels share backgrounds in pairs. Null and any unlisted state get the normal
        // background.
        return when (saturationState) {
            SaturationState.LOW_DEMAND -> R.color.low_saturation_bg_color
            SaturationState.FAST_OPERATION -> R.color.low_saturation_bg_color
            SaturationState.HIGH_DEMAND -> R.color.cargo_light_yellow
            SaturationState.SUPER_HIGH_DEMAND -> R.color.cargo_light_yellow
            SaturationState.SATURATED_ZONE -> R.color.fast_saturated_zone_bg_color
            SaturationState.HIDDEN -> R.color.no_saturation_bg_color
            SaturationState.DEACTIVATED -> R.color.no_saturation_bg_color
            else -> R.color.normal_saturation_bg_color
        }
    }

    fun getSaturationFontColorRes(saturationState: SaturationState?): Int {
        // Unlike the background, LOW_DEMAND and FAST_OPERATION get different font colors here.
        return when (saturationState) {
            SaturationState.LOW_DEMAND -> R.color.low_saturation_font_color
            SaturationState.FAST_OPERATION -> R.color.fast_saturation_font_color
            SaturationState.HIGH_DEMAND -> R.color.high_saturation_font_color
            SaturationState.SUPER_HIGH_DEMAND -> R.color.high_saturation_font_color
            SaturationState.SATURATED_ZONE -> R.color.fast_saturated_zone_font_color
            SaturationState.HIDDEN -> R.color.no_saturation_font_color
            SaturationState.DEACTIVATED -> R.color.no_saturation_font_color
            else -> R.color.normal_saturation_font_color
        }
    }

    fun getSaturationTextRes(saturationState: SaturationState?): Int {
        // HIDDEN and DEACTIVATED have their own colors but fall to the normal-operation text here,
        // as does null.
        return when (saturationState) {
            SaturationState.LOW_DEMAND -> R.string.saturation_low
            SaturationState.FAST_OPERATION -> R.string.saturation_fast_operation
            SaturationState.HIGH_DEMAND -> R.string.saturation_high
            SaturationState.SUPER_HIGH_DEMAND -> R.string.saturation_super_high
            SaturationState.SATURATED_ZONE -> R.string.saturation_saturated_operation
            else -> R.string.saturation_normal_operation
        }
    }

    fun buildCheckingCodeText(hasCode: Boolean, code: String): String {
        val resources = StoreStatusBindings.resources
        // Without a code, the generic multi-code string is used and the code argument is ignored.
        return if (hasCode) {
            resources.getString(R.string.checkingcode_code, code)
        } else {
            resources.getString(R.string.checkingcode_multi)
        }
    }

    fun buildDueDateText(hasCode: Boolean, dueDate: String): String {
        // Without a code, the due date is dropped and an empty string is returned.
        return if (hasCode) {
            StoreStatusBindings.resources.getString(R.string.checkingcode_date, dueDate)
        } else {
            ""
        }
    }
}
