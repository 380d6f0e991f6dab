/*
 * A dialog fragment built through newInstance(), which stores a StoreSummary in its arguments.
 * onCreate injects the DisabledProductDialogViewModel and hands it that summary before anything is
 * bound. The view model is attached while the dialog is started and disposed when it stops.
 * onDestroy binds null into the layout.
 */
package ze

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.data.model.RecyclerViewBindings
import app.di.AppComponentHolder
import app.ui.binding.ActionsLayoutBinding
import com.valvavan.restaurants.R
import io.reactivex.disposables.CompositeDisposable
import orders.model.StoreSummary
import store.viewmodel.DisabledProductDialogViewModel
import javax.inject.Inject

/**
 * Shows the products and toppings that are off in the partner's only store with some disabled.
 */
class OneStoreWithProductsDisabledDialog : DialogFragment() {

    @Inject
    lateinit var viewModel: DisabledProductDialogViewModel

    private val binding: ActionsLayoutBinding by lazy {
        // Inflated lazily with no parent on first use in onCreateDialog, so the dialog's content
        // and the view returned from onCreateView are the same root.
        DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_one_store_with_products_disabled, null, false)
    }
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppComponentHolder.component().inject(this)
        // The !! throws a NullPointerException when the dialog was created without newInstance(),
        // so that argument is a precondition; it is assigned after injection because the view
        // model exists only from then on.
        viewModel.disabledProduct = requireArguments().getParcelable(DISABLED_PRODUCT)!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setView(binding.root).create()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        RecyclerViewBindings.getBindItem().bind(binding, viewModel, 22)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        viewModel.attach()
        disposables.add(viewModel.observeCloseDialog().subscribe { dismiss() })
    }

    override fun onStop() {
        disposables.clear()
        viewModel.dispose()
        super.onStop()
    }

    override fun onDestroy() {
        RecyclerViewBindings.getBindItem().bind(binding, null, 22)
        super.onDestroy()
    }

    companion object {
        private const val DISABLED_PRODUCT = "disabled_product"

        fun newInstance(storeSummary: StoreSummary) = OneStoreWithProductsDisabledDialog().apply {
            arguments = Bundle().apply { putParcelable(DISABLED_PRODUCT, storeSummary) }
        }
    }
}
