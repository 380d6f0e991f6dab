/*
 * Provides static helpers that attach a position callback and a list of strings to an
 * AppCompatSpinner. The @JvmStatic annotation lets them be called as plain static methods from
 * Java.
 */
package app.ui.spinner

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner
import io.reactivex.functions.Consumer

object SpinnerBinder {

    @JvmStatic
    fun bindItemSelected(spinner: AppCompatSpinner,
                         onSelectionChanged: Consumer<Int>?) {
        // A null consumer leaves any listener already on the spinner unchanged.
        if (onSelectionChanged != null) {
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // Nothing to do here
                }

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The callback receives the zero-based position, not the row id.
                    onSelectionChanged.accept(position)
                }
            }
        }
    }

    @JvmStatic
    fun bindAdapter(spinner: AppCompatSpinner, element: MutableList<String>?,
                    layout: Int) {
        // A null list leaves the spinner's current adapter in place.
        if (element != null) {
            val adapter = ArrayAdapter(spinner.context, layout, element)
            spinner.adapter = adapter
            // With two or more entries, index 1 is selected first. With a single entry, the
            // spinner keeps its default of 0.
            if (element.size > 1) {
                spinner.setSelection(1)
            }
        }
    }
}
