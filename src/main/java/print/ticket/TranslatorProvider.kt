/*
 * Supplies the app component's resource provider, looked up each time the provider is invoked.
 */
package print.ticket

import app.di.AppComponentHolder
import app.resources.ResourceProvider

internal object TranslatorProvider : () -> ResourceProvider {
    override fun invoke(): ResourceProvider = AppComponentHolder.appComponent().resourceProvider
}
