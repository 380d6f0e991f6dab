/*
 * Turns a data-binding ObservableField into an Rx Observable. On subscribe it emits the field's
 * current value, then re-reads and emits the field on every property change. It removes its
 * callback when the subscription is disposed. Null values are skipped and never emitted.
 */
package app.data.model

import androidx.databinding.Observable.OnPropertyChangedCallback
import androidx.databinding.ObservableField
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

object ObservableFieldRx {
    fun <T> observeField(field: ObservableField<T>): Observable<T> {
        return Observable.create<T> { emitter: ObservableEmitter<T> -> subscribeFieldChanges(field, emitter) }
    }


    private fun <T> subscribeFieldChanges(field: ObservableField<T>, emitter: ObservableEmitter<T>) {
        // current value
        field.get()?.run(emitter::onNext)

        // listener for value changes
        val observer = object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable, propertyId: Int) {
                field.get()?.run(emitter::onNext)
            }
        }

        // Observable.create runs this per subscriber, so each subscriber gets its own callback and
        // its own first emission.
        field.addOnPropertyChangedCallback(observer)

        // clean listener on dispose
        emitter.setCancellable { this.removeFieldCallback(field, observer) }
    }

    private fun removeFieldCallback(field: ObservableField<*>, observer: OnPropertyChangedCallback) = field.removeOnPropertyChangedCallback(observer)
}
