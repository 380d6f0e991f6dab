/*
 * Application entry point: onCreate publishes the instance before building the dependency graph,
 * so code reached from AppComponentHolder.initialize() can already call get().
 */
package com.valvavan.restaurants

import android.app.Application
import app.di.AppComponentHolder

/**
 * The application: keeps itself reachable for code without a context and builds the dependency
 * graph before the first screen starts.
 */
class ValvavanApplication : Application() {

    companion object {
        /**
         * An uninitialized lateinit, so reading it before onCreate has run throws.
         */
        lateinit var instance: ValvavanApplication
            private set

        @JvmStatic
        fun get(): ValvavanApplication = instance

        @JvmStatic
        fun instance(): ValvavanApplication = instance
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppComponentHolder.initialize()
    }
}
