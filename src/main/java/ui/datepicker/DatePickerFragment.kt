/*
 * Dialog fragment that shows a date picker limited to a range and passes the chosen date on to a
 * listener. setDateRange must be called before the dialog is created, because onCreateDialog reads
 * the stored bounds. The fragment receives the picker's callback itself, then forwards it with a
 * one-based month.
 */
package ui.datepicker

import android.app.DatePickerDialog
import android.app.DatePickerDialog.OnDateSetListener
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import java.util.Calendar

class DatePickerFragment : DialogFragment(), OnDateSetListener {
    /**
     * When minDate and maxDate are both null, both bounds become today, so today is the only date
     * that can be picked.
     */
    private var minDate: Calendar? = null
    private var maxDate: Calendar? = null
    /**
     * Listener for the chosen date. If it was never set, a chosen date is dropped silently.
     */
    private var listener: OnDateSetListener? = null

    fun setDateRange(
        minDate: Calendar?,
        maxDate: Calendar? = null,
        onDateSetListener: OnDateSetListener
    ) {
        this.minDate = minDate
        this.maxDate = maxDate
        listener = onDateSetListener
    }

    /**
     * Captured when the fragment instance is created, not when the dialog opens.
     */
    private val today: Calendar = Calendar.getInstance()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The picker first shows today's date, whatever range has been set.
        val dialog = DatePickerDialog(
            activity ?: context!!,
            this,
            today[Calendar.YEAR],
            today[Calendar.MONTH],
            today[Calendar.DAY_OF_MONTH]
        )
        dialog.datePicker.minDate = (minDate ?: today).timeInMillis
        dialog.datePicker.maxDate = (maxDate ?: today).timeInMillis
        return dialog
    }

    override fun onDateSet(
        view: DatePicker,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        /**
         * DatePicker months are zero-based, so the month is passed on one-based
         */
        listener?.onDateSet(view, year, month + 1, dayOfMonth)
    }


}
