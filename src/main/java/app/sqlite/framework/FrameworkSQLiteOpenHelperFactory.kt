/*
 * Builds a FrameworkSQLiteOpenHelper from configuration fields a through e, passed in that order,
 * and returns the result of passing it to e_2.n.
 */
package app.sqlite.framework

import io.sentry.android.sqlite.e_2
import j3.k_2

/**
 * Wraps the framework open helper with Sentry's SQLite instrumentation.
 */
class FrameworkSQLiteOpenHelperFactory : k_2.c_2 {

    override fun a(configuration: k_2.b_2): k_2 {
        return e_2.n(
            FrameworkSQLiteOpenHelper(
                configuration.a,
                configuration.b,
                configuration.c,
                configuration.d,
                configuration.e
            )
        )
    }
}
