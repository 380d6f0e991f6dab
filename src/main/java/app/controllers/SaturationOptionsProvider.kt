/*
 * Builds the lists of choices shown for saturation and severity, each option pairing a localized
 * title from the resource provider with a duration in minutes. Saturation options are fixed at 20,
 * 40 and 60 minutes plus an all-day entry. Severity options carry a demand state instead and a
 * zero duration.
 */
package app.controllers

import app.resources.ResourceProvider
import app.resources.minutesUntilMidnight
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.notifications.model.SaturationState
import orders.model.SaturationTime
import orders.model.SeverityTimes

class SaturationOptionsProvider(
    private val androidProvider: ResourceProvider
) {

    fun getSaturationOptions(): List<SaturationTime> = ArrayList<SaturationTime>().apply {
        add(
            SaturationTime(
                title = androidProvider.getString(R.string.saturation_twenty_minutes),
                timeInMinutes = 20
            )
        )
        add(
            SaturationTime(
                title = androidProvider.getString(R.string.saturation_forty_minutes),
                timeInMinutes = 40
            )
        )
        add(
            SaturationTime(
                title = androidProvider.getString(R.string.saturation_sixty_minutes),
                timeInMinutes = 60
            )
        )
        // Unlike the three fixed entries, this duration comes from minutesUntilMidnight on every
        // call, so each call builds a fresh list.
        add(
            SaturationTime(
                title = androidProvider.getString(R.string.saturation_all_day),
                timeInMinutes = minutesUntilMidnight()
            )
        )
    }


    fun getSeverityOptions(severityTimes: SeverityTimes): List<SaturationTime> = ArrayList<SaturationTime>().apply {
        // A missing HIGHDEMAND or SUPERHIGHDEMAND entry puts 0 in the title's minute placeholder
        // rather than failing.
        add(SaturationTime(
            title = androidProvider.getString(
                R.string.saturation_minutes,
                severityTimes.HIGHDEMAND?.extraMinutes ?: 0
            ),
            saturationState = SaturationState.HIGH_DEMAND,
            timeInMinutes = 0
        ))

        add(SaturationTime(
            title = androidProvider.getString(
                R.string.saturation_minutes,
                severityTimes.SUPERHIGHDEMAND?.getExtraMinutes() ?: 0
            ),
            saturationState = SaturationState.SUPER_HIGH_DEMAND,
            timeInMinutes = 0
        ))
    }

}
