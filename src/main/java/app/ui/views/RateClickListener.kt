/*
 * Callback for rating a user's order or skipping that rating.
 */
package app.ui.views

import app.model.UserProfile

interface RateClickListener {

    fun onClickRateRt(userProfile: UserProfile, orderId: Long, disabled: Boolean = false)
    fun onRatingSkipped(orderId: Long)

}
