/*
 * Provides a new CompositeDisposable for the searcher dialog's lazy property.
 */
package app.ordermanagement

import io.reactivex.disposables.CompositeDisposable

object SearcherDisposablesFactory : () -> CompositeDisposable {
    override fun invoke(): CompositeDisposable = CompositeDisposable()
}
