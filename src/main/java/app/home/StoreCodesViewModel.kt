/*
 * Lists store check-in codes: the caller assigns codes, attach publishes that list, and viewModels
 * turns each emission into StoreViewModel rows. closeDialog emits on the stream of the same name.
 */
package app.home

import app.data.model.AttachableViewModel
import app.resources.ResourceProvider
import com.valvavan.restaurants.presentation.screens.profile.model.Store
import io.reactivex.Observable

class StoreCodesViewModel(
        private val resourceProvider: ResourceProvider
) : AttachableViewModel {

    private val codesSubject = io.reactivex.subjects.BehaviorSubject.create<List<Store>>()
    private val closeDialogSubject = io.reactivex.subjects.PublishSubject.create<Unit>()

    var codes = listOf<Store>()

    val viewModels: Observable<List<AttachableViewModel>> = codesSubject.map { codes ->
        val storesWithActiveCheckins = codes.filter {
            !it.expiredAt.isNullOrEmpty()
        }
        storesWithActiveCheckins.map { code ->
            StoreViewModel(code, resourceProvider)
        }.toMutableList()
    }

    override fun attach() {
        codesSubject.onNext(codes)
    }

    override fun dispose() {
    }

    fun closeDialog() = closeDialogSubject.onNext(Unit)

    val closeDialog get() = closeDialogSubject.hide()

}
