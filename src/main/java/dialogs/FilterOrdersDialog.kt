/*
 * Dialog for picking the stores that filter the orders, with the picked ids held in a
 * ProfileStoresViewModel. newInstance stores the preselected ids in the arguments, onCreate copies
 * them into the view model's selected set, and onCreateView binds the view to that view model.
 * Between onStart and onStop, error messages from the view model appear as snackbars and a
 * closeDialog signal dismisses the dialog. On dismissal, the hosting activity is told if it
 * implements OnDismissListener.
 */
package dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.data.model.RecyclerViewBindings
import app.di.AppComponentHolder
import app.extensions.showSnackbar
import app.home.ProfileStoresViewModel
import app.ui.binding.SimpleLabelBinding
import com.valvavan.restaurants.R
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class FilterOrdersDialog : DialogFragment() {

    private val binding: SimpleLabelBinding by lazy {
        DataBindingUtil.inflate<SimpleLabelBinding>(
            LayoutInflater.from(activity),
            R.layout.fragment_filter_orders,
            null,
            false
        )
    }

    @Inject
    lateinit var viewModel: ProfileStoresViewModel

    private val disposables: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppComponentHolder.getComponent().inject(this)
        // When there are no arguments at all, selectedStoreIds keeps whatever value the view model
        // already holds.
        arguments?.let { arg ->
            val storeIds =
                arg.getLongArray(STORES_IDS)?.toSet() ?: mutableSetOf()
            // toMutableSet makes a new set, so the view model can add and remove ids without
            // changing the set built from the arguments.
            viewModel.selectedStoreIds = storeIds.toMutableSet()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(activity ?: context!!)
            .setView(binding.root)
            .create()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        RecyclerViewBindings.getBindItem().bind(binding, viewModel, 22)
        return binding.root
    }

    override fun onDestroy() {
        AppComponentHolder.clear()
        // Takes the view model back out of the binding before unbinding, undoing the bind made in
        // onCreateView.
        RecyclerViewBindings.getBindItem().bind(binding, null, 22)

        binding.unbind()

        super.onDestroy()
    }

    /**
     * The safe cast skips hosts that do not implement OnDismissListener, so those get no callback.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? DialogInterface.OnDismissListener)?.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()

        viewModel.attach()
        // Both streams are tied to the started state and are released together by clear in onStop.
        disposables.addAll(
            viewModel.showError.subscribe(::showMessage),
            viewModel.closeDialog.subscribe(::dismissOnResult)
        )
    }

    override fun onStop() {
        disposables.clear()
        viewModel.dispose()
        super.onStop()
    }

    private fun showMessage(message: String) {
        // The message is shown against the dialog's own root view.
        showSnackbar(message, binding.root)
    }

    private fun dismissOnResult(result: Unit) {
        dismiss()
    }

    companion object {
        private const val STORES_IDS = "stores_ids"

        fun newInstance(storesIds: List<Long>): FilterOrdersDialog {
            return FilterOrdersDialog().apply {
                arguments = Bundle().apply {
                    // Converted to a primitive long array for the bundle; onCreate reads it back
                    // under STORES_IDS.
                    putLongArray(STORES_IDS, storesIds.toLongArray())
                }
            }
        }
    }
}
