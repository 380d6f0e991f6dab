/*
 * Shows an alert dialog bound to an injected StoreDeactivationViewModel, which is seeded from the
 * arguments with a saturation flag and a sold-out product. The flag sets two view-model fields at
 * once, and a missing product falls back to a default ProductSoldOut. While the dialog is started,
 * a close signal dismisses it and error strings show as a snackbar. Dismissal is passed on to a
 * listening activity. This dialog injects through AppComponentHolder.component() and pairs that
 * call with release() in onDestroy, unlike the other dialogs here, which use the main component.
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
import app.extensions.showSnackbar
import app.home.StoreDeactivationViewModel
import app.ui.binding.ViewModelBinding2
import app.di.AppComponentHolder
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.orders.detail.model.ProductSoldOut
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ProductSoldOutDialog : DialogFragment() {
    @Inject lateinit var viewModel: StoreDeactivationViewModel

    private val binding by lazy {
        DataBindingUtil
            .inflate<ViewModelBinding2>(LayoutInflater.from(activity),R.layout.fragment_update_state_store,null,false)
    }
    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs with AppComponentHolder.release in onDestroy; changing one of the two needs the
        // other to match.
        AppComponentHolder.component().injectDialogCanceledOrders(this)
        arguments?.let { args ->
            with(args.getBoolean(IS_SATURATED_STORE)) {
                viewModel.partnerConnected.set(this)
                viewModel.rejectVisible.set(this)
            }
            // When arguments exist, product is never null, because an absent or null parcelable
            // becomes a new ProductSoldOut().
            viewModel.product = args.getParcelable(PRODUCT_SOLD_OUT) ?: ProductSoldOut()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog{
        return AlertDialog.Builder(activity ?:context!!)
            .setView(binding.root).create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View {
        RecyclerViewBindings.getBindItem().bind(binding, viewModel, 22)
        return binding.root
    }

    override fun onDestroy() {
        AppComponentHolder.release()
        // Rebinds with null before unbind, reversing the bind done in onCreateView.
        RecyclerViewBindings.getBindItem().bind(binding, null, 22)
        binding.unbind()
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? DialogInterface.OnDismissListener)?.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        viewModel.attach()
        // Both subscriptions are cleared in onStop before dispose, so no dismiss or snackbar runs
        // after the dialog stops.
        disposables.addAll(viewModel.closeDialogStream.subscribe(::onDismissSignal),
        viewModel.showErrorStream.subscribe(::showMessage))
    }

    override fun onStop() {
        disposables.clear()
        viewModel.dispose()
        super.onStop()
    }

    private fun showMessage(message:String){
        showSnackbar(message,binding.root)
    }

    private fun onDismissSignal(unit: Unit){
        dismiss()
    }

    companion object{
        private const val IS_SATURATED_STORE = "is_saturated_store"
        private const val PRODUCT_SOLD_OUT = "product_sold_out"

        /**
         * Calling this with no arguments stores false and a null parcelable, which onCreate turns
         * into an empty ProductSoldOut.
         */
        fun newInstance(isSaturatedStore:Boolean=false,productSoldOut:ProductSoldOut?=null): ProductSoldOutDialog {
            return ProductSoldOutDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_SATURATED_STORE,isSaturatedStore)
                    putParcelable(PRODUCT_SOLD_OUT,productSoldOut)
                }
            }
        }
    }
}
