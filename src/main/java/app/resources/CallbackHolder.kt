/*
 * A row view model built with null text that carries an optional no-argument callback, which only
 * this class can assign.
 */
package app.resources

class CallbackHolder protected constructor() : ItemRowViewModel(null) {

    var callback : (() -> Unit)? = null
        private set

}
