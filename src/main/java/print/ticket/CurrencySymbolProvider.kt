package print.ticket

import extensions.currencySymbol

/**
 * Supplies the currency symbol for the file-level lazy value.
 */
internal object CurrencySymbolProvider : () -> String {
    override fun invoke(): String = currencySymbol()
}
