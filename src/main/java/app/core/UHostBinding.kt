/*
 * A single shared instance whose resources getter asks the app graph each time, building that
 * graph on first use.
 */
package app.core

import app.di.AppComponentHolder
import app.resources.ResourceProvider

/**
 * Gives binding helpers that have no context the app's resources.
 */
class UHostBinding private constructor() {

    val resources: ResourceProvider
        get() = AppComponentHolder.appComponent().resourceProvider

    companion object {
        @JvmStatic
        val instance = UHostBinding()
    }
}
