/*
 * Provides a new CompositeDisposable for the sold-out dialog's lazy property.
 */
package app.ordermanagement

import io.reactivex.disposables.CompositeDisposable

object SoldOutDisposablesFactory : () -> CompositeDisposable {
    override fun invoke(): CompositeDisposable = CompositeDisposable()
}
