/*
 * Supplies the currency symbol by delegating to the currencySymbol extension when invoked.
 */
package print.ticket

import app.extensions.currencySymbol

internal object CurrencySymbolProvider : () -> String {
    override fun invoke(): String = currencySymbol()
}
