/*
 * One serialized PublishSubject carries every event, and post and send are the same call. events
 * exposes the subject itself, so a subscriber sees only events posted after it subscribes.
 */
package app.screen.events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * The app's event bus: screens and controllers post events (ScreenEvent, RxEvent) and observe
 * the ones they handle with ofType. Posting is safe from any thread.
 */
class RxBus {

    val busSubject: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) = busSubject.onNext(event)

    fun send(event: Any) = post(event)

    fun events(): Observable<Any> = busSubject
}
