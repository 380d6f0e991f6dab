/*
 * Wraps the controller's category source in subjects. start and refresh subscribe to
 * getStoreMenuCategories. Each result goes into a BehaviorSubject, so late observers of categories
 * get the latest value at once. Failures go to a separate PublishSubject instead of ending the
 * categories stream. emitCategory lets callers push a category directly through the same path.
 */
package app.storemenu.availability

import app.controllers.StoreMenuController
import com.valvavan.restaurants.presentation.screens.store_menu.model.StoreMenuCategory
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class StoreMenuCategoryStream(private val storeMenuController: StoreMenuController) {

    /**
     * Replays the latest category to each new observer.
     */
    private val categorySubject: BehaviorSubject<StoreMenuCategory> = BehaviorSubject.create()
    /**
     * Errors are not replayed; only observers already subscribed see them.
     */
    private val errorSubject = PublishSubject.create<Throwable>()
    private val disposables by lazy { CompositeDisposable() }

    val categories: Observable<StoreMenuCategory>
        get() = categorySubject.hide()

    val errors: Observable<Throwable>
        get() = errorSubject.hide()

    private fun subscribeToCategories() {
        disposables.add(
            storeMenuController.getStoreMenuCategories()
                .subscribe({ onCategory(it) }, { onError(it) })
        )
    }

    private fun onCategory(category: StoreMenuCategory) {
        emitCategory(category)
    }

    /**
     * The failure is passed on to observers through errors; the categories stream stays open.
     */
    private fun onError(error: Throwable) {
        errorSubject.onNext(error)
    }

    fun emitCategory(storeMenuCategory: StoreMenuCategory) {
        categorySubject.onNext(storeMenuCategory)
    }

    fun start() {
        subscribeToCategories()
    }

    /**
     * Each call adds another controller subscription to disposables, alongside any earlier ones.
     */
    fun refresh() {
        subscribeToCategories()
    }
}
