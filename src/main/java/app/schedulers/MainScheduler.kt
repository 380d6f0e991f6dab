/*
 * get delegates to mainThread, so both return AndroidSchedulers.mainThread(); @JvmStatic lets Java
 * call them without INSTANCE.
 */
package app.schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The scheduler of the main (UI) thread.
 */
object MainScheduler {
    @JvmStatic
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()

    @JvmStatic
    fun get(): Scheduler = mainThread()
}
