/*
 * Shows a dialog for editing a special schedule for one store, backed by an injected
 * ScheduleEditViewModel. newInstance stores the store id in the arguments, and onCreate hands it
 * to the view model. While the dialog is started, the view model's events close the dialog, open a
 * date picker or show a snackbar. A date picked in DatePickerFragment goes back to the view model
 * through onDateSelected.
 */
package app.schedules.dialogs

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.valvavan.restaurants.R
import app.ui.binding.LinearLayoutBinding
import app.di.AppComponentHolder
import app.extensions.showSnackbar
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable
import app.data.model.RecyclerViewBindings
import app.schedule2.ScheduleEditViewModel
import ui.datepicker.DatePickerFragment

class SpecialScheduleDialog : DialogFragment() {

    @Inject
    lateinit var viewModel: ScheduleEditViewModel
    private val binding by lazy { DataBindingUtil.inflate<LinearLayoutBinding>(LayoutInflater.from(activity), R.layout.fragment_special_schedule, null, false) }
    private val disposables by lazy { CompositeDisposable() }

    companion object SpecialScheduleDialogFactory {
        fun newInstance(
            storeId: Long
        ): SpecialScheduleDialog {
            return SpecialScheduleDialog().apply {
                val bundle = Bundle()
                bundle.putLong("storeId", storeId)
                arguments = bundle
            }
        }
    }

    /**
     * The picker gets today and the current selection from the view model. The listener passes the
     * Android values on unchanged in day, month, year order, so month stays zero-based: for
     * example, 5 March arrives as (5, 2, year).
     */
    private fun showDatePicker() {
        val picker = DatePickerFragment()
        picker.setDateRange(viewModel.today,
                viewModel.selectedDate,
                DatePickerDialog.OnDateSetListener { _, year, month, day ->
                    viewModel.onDateSelected(day, month, year)
                })
        val fragmentManager = fragmentManager
        // Without a fragment manager, such as when the fragment is detached, the picker is not
        // shown and no date is reported.
        if (fragmentManager != null) {
            picker.show(fragmentManager, "datePicker")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppComponentHolder.component().inject(this)
        // With no arguments, setStoreId is never called.
        arguments?.let {
            viewModel.setStoreId(it.getLong("storeId"))
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = activity ?: context!!
        return AlertDialog.Builder(context).setView(binding.root).create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binds the view model into the layout under id 22. onDestroy binds null under the same
        // id.
        RecyclerViewBindings.getBindItem().bind(binding, viewModel, 22)
        return binding.root
    }

    override fun onDestroy() {
        RecyclerViewBindings.getBindItem().bind(binding, null, 22)
        binding.unbind()
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val activity = activity
        if (activity is DialogInterface.OnDismissListener) {
            activity.onDismiss(dialog)
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.attach()

        // These subscriptions live only from onStart to onStop. An event emitted while the dialog
        // is stopped is not handled here.
        disposables.addAll(viewModel.closeDialogEvents.subscribe {
            dismiss()
        },
                viewModel.showDatePickerEvents.subscribe {
                    showDatePicker()
                },
                viewModel.showErrorEvents.subscribe {
                    showSnackbar(it, binding.root)
                })
    }

    override fun onStop() {
        disposables.clear()
        // The view model is disposed on each stop and restarted by attach() in the next onStart.
        viewModel.dispose()
        super.onStop()
    }
}
