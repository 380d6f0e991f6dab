/*
 * Represents the UI state of loading a profile: a loaded Profile, a progress flag, or a failure
 * message that defaults to empty.
 */
package com.valvavan.restaurants.api.models

import com.valvavan.restaurants.presentation.screens.profile.model.Profile

sealed class ProfileUiModel {
    class Success(val profileInfo: Profile) : ProfileUiModel()
    class InProgress(val inProgress: Boolean = false) : ProfileUiModel()
    class Fail(val errorMessage: String = "") : ProfileUiModel()
}
