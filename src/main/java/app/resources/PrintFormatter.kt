/*
 * Builds a plain-text order summary for printing, using localised labels from a ResourceProvider
 * fetched lazily from the app component. The text has a padded headline, a title, the date and the
 * store, then a finished block and a canceled block, each with a count and a total. Sections are
 * separated by blank lines.
 */
package app.resources

import app.di.AppComponentHolder
import com.valvavan.restaurants.R

object PrintFormatter {

    /**
     * Resolved on first access, so the app component only has to be available once a receipt is
     * built.
     */
    val resources: ResourceProvider by lazy {
        AppComponentHolder.appComponent().resourceProvider
    }

    /**
     * Totals are inserted exactly as passed in, already formatted; counts are written as plain
     * integers.
     */
    fun buildReceipt(
        store: String,
        summaryDate: String,
        totalFinished: String,
        finishedOrders: Int,
        totalCanceled: String,
        canceledOrders: Int
    ): String {
        val builder = StringBuilder()

        // The range 0..10 is inclusive, so eleven spaces precede the headline.
        for (i in 0..10) {
            builder.append(" ")

        }
        builder.append(resources.getString(R.string.print_valvavan_headline))
        builder.append('\n')
        builder.append('\n')
        builder.append(resources.getString(R.string.order_summary))
        builder.append('\n')
        // The date is passed as a format argument to the print_date string rather than appended
        // after it.
        builder.append(resources.getString(R.string.print_date, summaryDate))
        builder.append('\n')
        builder.append('\n')
        builder.append("${resources.getString(R.string.order_summary_store)}:\n$store\n")
        builder.append('\n')
        builder.append(resources.getString(R.string.order_summary_finished))
        builder.append('\n')
        builder.append("${resources.getString(R.string.order_summary_quantity)}: $finishedOrders")
        builder.append('\n')
        builder.append("${resources.getString(R.string.order_summary_total)}: $totalFinished\n")
        builder.append('\n')
        builder.append(resources.getString(R.string.order_summary_canceled))
        builder.append('\n')
        builder.append("${resources.getString(R.string.order_summary_quantity)}: $canceledOrders")
        builder.append('\n')
        // Each block ends with its own newline plus a blank line, so the result ends in two
        // newlines.
        builder.append("${resources.getString(R.string.order_summary_total)}: $totalCanceled\n")
        builder.append('\n')

        return builder.toString()
    }
}
