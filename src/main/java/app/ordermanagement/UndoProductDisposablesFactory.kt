/*
 * Provides a new CompositeDisposable for the undo-product dialog's lazy property.
 */
package app.ordermanagement

import io.reactivex.disposables.CompositeDisposable

object UndoProductDisposablesFactory : () -> CompositeDisposable {
    override fun invoke(): CompositeDisposable = CompositeDisposable()
}
