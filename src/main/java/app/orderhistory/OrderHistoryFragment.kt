package app.orderhistory

import androidx.fragment.app.Fragment

/**
 * The order history as a fragment. The screen component lists it as an injection target but has
 * nothing to give it; OrderHistoryActivity shows the history itself.
 */
class OrderHistoryFragment : Fragment()
