package app.product

import androidx.fragment.app.Fragment

/**
 * A product screen the screen injector names; no screen opens it, so it has nothing to show yet.
 */
class ProductFragment : Fragment()
