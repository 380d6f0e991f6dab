/*
 * Single inject entry point for LoginActivity, inherited by AppComponent.
 */
package app.di

import com.valvavan.restaurants.presentation.screens.login.view.LoginActivity

interface LoginInjector {
    fun inject(target: LoginActivity)
}
