package app.orders.detail

import com.valvavan.restaurants.presentation.screens.orders.detail.model.Product
import java.util.Comparator

/**
 * [Comparator] that sorts products whose defect rate report flag is false to the end
 */
internal class ProductDefectRateComparator : Comparator<Product> {
    /**
     * false sorts before true, so products whose flag is false (and not null) go last; null and
     * true compare equal.
     */
    override fun compare(first: Product, second: Product): Int =
        compareValues(first.hasDefectRateReport == false, second.hasDefectRateReport == false)
}
