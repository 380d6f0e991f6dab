/*
 * A dialog fragment whose AlertDialog shows a layout bound to an injected OrderActionsViewModel.
 * The view model is attached in onStart and disposed in onStop, together with the close
 * subscription. onDestroy binds null into the layout, so the binding no longer holds the view
 * model.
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
import app.ui.binding.AbstractStoreManagementBinding
import com.valvavan.restaurants.R
import io.reactivex.disposables.CompositeDisposable
import store.viewmodel.OrderActionsViewModel
import javax.inject.Inject

/**
 * Tells the partner that every product of their stores is available.
 */
class AllProductsEnabledDialog : DialogFragment() {

    @Inject
    lateinit var viewModel: OrderActionsViewModel

    /**
     * Inflated lazily with no parent on first use in onCreateDialog; the same root then serves as
     * the dialog's content and as the view onCreateView returns.
     */
    private val binding: AbstractStoreManagementBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_all_products_enabled, null, false)
    }
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppComponentHolder.component().inject(this)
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
        // An emission on the close stream dismisses the dialog; this subscription is cleared in
        // onStop before the view model is disposed.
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
        fun newInstance() = AllProductsEnabledDialog()
    }
}
