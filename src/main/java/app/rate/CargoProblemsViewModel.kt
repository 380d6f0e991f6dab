/*
 * List item view model that shows its text through dataObservable and sets hasProblems from a
 * cargo store lookup. It exposes dataObservable on attach, and starts the lookup from its
 * constructor.
 */
package app.rate

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.controllers.CargoRepository
import app.data.model.DataListItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class CargoProblemsViewModel(
    override val data: String,
    private val cargoController: CargoRepository
) : DataListItem {
    private val disposables = CompositeDisposable()

    val dataObservable = ObservableField<String>()
    val hasProblems = ObservableBoolean(false)

    init {
        // Loading starts at construction rather than in attach, so hasProblems may change before
        // the item is bound.
        loadProblems()
    }

    override fun attach() {
        dataObservable.set(data)
    }

    override fun dispose() {
    }

    private fun loadProblems() {
        disposables.add(
            cargoController.getCargoStores()
            .doOnSubscribe { }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { stores ->
                    hasProblems.set(!(stores == null || stores.isEmpty()))
                },
                {
                    // A failed lookup is treated the same as an empty or null store list.
                    hasProblems.set(false)
                }
            )
        )
    }

}
