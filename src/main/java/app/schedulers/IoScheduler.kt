/*
 * get delegates to io, so both return RxJava's shared Schedulers.io() pool.
 */
package app.schedulers

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * The scheduler for network and disk work.
 */
object IoScheduler {
    @JvmStatic
    fun io(): Scheduler = Schedulers.io()

    @JvmStatic
    fun get(): Scheduler = io()
}
