/*
 * Provides a new CompositeDisposable for the undo-order dialog's lazy property.
 */
package app.ordermanagement

import io.reactivex.disposables.CompositeDisposable

object UndoOrderDisposablesFactory : () -> CompositeDisposable {
    override fun invoke(): CompositeDisposable = CompositeDisposable()
}
