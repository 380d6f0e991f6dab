/*
 * Puts RxJava work on the io scheduler with results delivered on the main thread, and turns
 * databinding fields and iterables into Observables. Most helpers here are aliases of that one
 * scheduler pairing, so changing applySchedulers changes all of them. The retry helper
 * resubscribes a failing Single after a fixed pause.
 */
package app.extensions

import androidx.databinding.ObservableField
import app.data.model.ObservableFieldRx
import app.schedulers.IoScheduler
import app.schedulers.MainScheduler
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Returns the same Disposable after adding it, so a subscribe call can chain straight into the
 * container that is cleared later.
 */
fun Disposable.addTo(disposables: CompositeDisposable): Disposable = also { disposables.add(it) }

/**
 * Work on the io scheduler, results on the main thread.
 */
fun <T> Single<T>.applySchedulers(): Single<T> = subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())

/**
 * subscribeOn sets where the upstream work starts, and observeOn moves every downstream emission
 * to the main thread.
 */
fun <T> Observable<T>.applySchedulers(): Observable<T> = subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())

fun Completable.applySchedulers(): Completable = subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())

/**
 * Delegates to applySchedulers, as do the next four functions.
 */
fun <T> Single<T>.applySingleSchedulers(): Single<T> = applySchedulers()

fun <T> Observable<T>.applyObservableSchedulers(): Observable<T> = applySchedulers()

fun Completable.applyCompletableSchedulers(): Completable = applySchedulers()

/**
 * Converts nothing: the same Single comes back with the io and main-thread schedulers applied.
 */
fun <T> Single<T>.toSingle(): Single<T> = applySchedulers()

fun Completable.toCompletable(): Completable = applySchedulers()

/**
 * Only the subscription moves; observers are called on whatever thread upstream emits on.
 */
fun <T> Single<T>.subscribeOnBg(): Single<T> = subscribeOn(IoScheduler.io())

fun <T> ObservableField<T>.toObservable(): Observable<T> = ObservableFieldRx.observeField(this)

fun <T> Iterable<T>.toObservable(): Observable<T> = Observable.fromIterable(this)

/**
 * retryWithDelay pairs each failure with a number from 1 to attempts + 1. Numbers up to attempts
 * wait delaySeconds and then resubscribe, and the next one ends with that error. With attempts =
 * 2, failures 1 and 2 retry and the third fails the Single; with attempts = 0 the first failure
 * passes straight through.
 */
object RxExtensions {

    /**
     * Runs the source again after delaySeconds when it fails, at most attempts more times.
     */
    fun <T> retryWithDelay(source: Single<T>, attempts: Int, delaySeconds: Long): Single<T> =
        source.retryWhen { errors ->
            errors.zipWith(1..attempts + 1) { error: Throwable, attempt: Int -> Pair(error, attempt) }
                .flatMap { (error, attempt) ->
                    if (attempt > attempts) io.reactivex.Flowable.error(error)
                    else io.reactivex.Flowable.timer(delaySeconds, TimeUnit.SECONDS)
                }
        }

    /**
     * The text of the field, now and on every change.
     */
    fun observeText(field: ObservableField<String>): Observable<String> = ObservableFieldRx.observeField(field)
}
