/*
 * A singleton callback that looks up the resource provider through AppComponent on every invoke,
 * since the object stores nothing itself.
 */
package app.cart

import di.AppComponent

import kotlin.jvm.internal.Lambda

import app.resources.ResourceProvider

import yi.a_2

internal object SessionProvider : Lambda<ResourceProvider>(0), a_2<ResourceProvider> {

    override fun invoke(): ResourceProvider =
        AppComponent.INSTANCE.appComponent().resourceProvider()
}
