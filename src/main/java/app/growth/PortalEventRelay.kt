/*
 * Relays two argument-free events, opening the portal and downloading the growth app, from whoever
 * emits them to any subscribers; attach and dispose do nothing, so no lifecycle calls are needed.
 */
package app.growth

import app.data.model.AttachableViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class PortalEventRelay: AttachableViewModel {
    override fun attach() = Unit

    override fun dispose() = Unit

    /**
     * PublishSubject keeps no history, so an emit made before anyone subscribes is lost.
     */
    private val downloadGrowthAppSubject = PublishSubject.create<Unit>()
    private val openPortalSubject = PublishSubject.create<Unit>()

    /**
     * hide() exposes only the Observable side, so subscribers cannot push events in.
     */
    fun openPortalEvents(): Observable<Unit> = openPortalSubject.hide()

    fun downloadGrowthEvents(): Observable<Unit> = downloadGrowthAppSubject.hide()

    fun emitDownloadGrowth() {
        downloadGrowthAppSubject.onNext(Unit)
    }

    fun emitOpenPortal() {
        openPortalSubject.onNext(Unit)
    }
}
