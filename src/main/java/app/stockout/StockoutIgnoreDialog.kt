package app.stockout

import androidx.fragment.app.DialogFragment

/**
 * The stock-out dialog the screen injector names; no screen opens it, so it has nothing to show yet.
 */
class StockoutIgnoreDialog : DialogFragment()
