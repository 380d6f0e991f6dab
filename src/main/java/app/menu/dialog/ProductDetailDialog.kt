/*
 * Shows one product in a dialog pinned to the bottom-right of the screen, with BaseViewModel
 * driving its content. The product passed to newInstance is read back in onCreate and assigned to
 * the view model. Each onResume subscribes to the error and close streams and then calls attach().
 * Each onStop disposes the view model and clears those subscriptions. Errors appear as a snackbar
 * over the dialog's root, a close event dismisses the dialog, and the dismissal is forwarded to
 * the activity when it implements DialogInterface.OnDismissListener.
 */
package app.menu.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.data.model.RecyclerViewBindings
import app.di.AppComponentHolder
import app.extensions.DialogUtils
import app.extensions.showSnackbar
import app.storemenu.availability.BaseViewModel
import app.ui.binding.BaseViewModelBinding3
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.Items
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ProductDetailDialog : DialogFragment() {

    companion object {

        /**
         * The product is stored under "product", the key onCreate reads back.
         */
        fun newInstance(product: Items): ProductDetailDialog {
            return ProductDetailDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("product", product)
                }
            }
        }
    }

    lateinit var viewModel: BaseViewModel
        @Inject set

    /**
     * The same lazily inflated binding is returned as both the dialog content and the fragment
     * view.
     */
    private val binding: BaseViewModelBinding3 by lazy {
        DataBindingUtil.inflate<BaseViewModelBinding3>(LayoutInflater.from(activity), R.layout.dialog_product_detail, null, false)
    }

    private val tracker: CompositeDisposable by lazy { CompositeDisposable() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unlike MenuDeactivationDialog, injection runs after super.onCreate, but it still comes
        // before viewModel is touched.
        AppComponentHolder.component().inject(this)
        arguments?.let {
            // When the argument is missing, a default-constructed Items() is used, so
            // viewModel.product is always assigned when arguments exist.
            val product = it.getParcelable<Items>("product") ?: Items()
            viewModel.product = product
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(activity
                ?: context!!).setView(binding.root).create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view model is bound here, and onDestroy binds null and then unbinds the layout.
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
        // A null activity fails the is-check, so the dismissal is forwarded only to an attached
        // activity that implements the listener.
        activity.let {
            if (it is DialogInterface.OnDismissListener) it.onDismiss(dialog)
        }
    }

    override fun onResume() {
        tracker.addAll(viewModel.getShowError().subscribe(::showMessage),
                viewModel.getCloseSubject().subscribe { onCloseEvent() })
        // attach() is called on every resume, after streams are subscribed so early emissions are
        // caught.
        viewModel.attach()
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        DialogUtils.setDialogWidthRatioRight(dialog)
        dialog?.apply {
            window!!.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window!!.setGravity(Gravity.BOTTOM or Gravity.RIGHT)
        }
    }

    override fun onStop() {
        // This pairs with attach() in onResume, so each resume and stop cycle attaches and
        // disposes the view model once.
        viewModel.dispose()
        tracker.clear()
        super.onStop()
    }

    private fun showMessage(message: String) {
        showSnackbar(message, binding.root)
    }

    private fun onCloseEvent() {
        dismiss()
    }
}
