/*
 * Shows an alert dialog built from a data-binding layout bound to an injected
 * ActiveOrdersViewModel. While the dialog is started, error messages from the view model appear as
 * a snackbar on the dialog's root view, and a close signal dismisses it. Dismissal is passed on to
 * the hosting activity when the activity listens for it. In onDestroy the component is released
 * and the binding is bound to null and then unbound.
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
import app.home.ActiveOrdersViewModel
import app.ui.binding.CancelOrderRootBinding
import app.di.AppComponentHolder
import com.valvavan.restaurants.R
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class LogOutDialog : DialogFragment() {

    @Inject lateinit var viewModel: ActiveOrdersViewModel
    /**
     * Lazy, so the same inflated root serves both as the alert's view and as the fragment's view.
     */
    private val binding by lazy {
        DataBindingUtil
            .inflate<CancelOrderRootBinding>(LayoutInflater.from(activity),R.layout.fragment_log_out,null,false)
    }


    private val disposables:CompositeDisposable by lazy { CompositeDisposable() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppComponentHolder.mainComponent().inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog{
        return AlertDialog.Builder(activity ?:context!!)
            .setView(binding.root)
            .create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        RecyclerViewBindings.getBindItem().bind(binding, viewModel, 22)
        return binding.root
    }

    override fun onDestroy() {
        AppComponentHolder.releaseMainComponent()
        // Mirrors the bind in onCreateView, passing null for the view model before the binding is
        // unbound.
        RecyclerViewBindings.getBindItem().bind(binding, null, 22)
        binding.unbind()
        super.onDestroy()
    }

    /**
     * The hosting activity is notified only when it implements OnDismissListener; otherwise only
     * the superclass handling runs.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? DialogInterface.OnDismissListener)?.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // The view model is attached before subscriptions are added, and onStop reverses this by
        // clearing them before dispose.
        viewModel.attach()
        disposables.addAll(viewModel.getErrorObservable().subscribe(::onErrorMessage),
            viewModel.getCloseDialogObservable().subscribe(::onDismissSignal))
    }

    override fun onStop() {
        disposables.clear()
        viewModel.dispose()
        super.onStop()
    }

    private fun showMessage(message:String){
        showSnackbar(message,binding.root)
    }

    private fun onErrorMessage(message: String){
        showMessage(message)
    }
    /**
     * Takes Unit so that it matches the close stream's element type as a method reference.
     */
    private fun onDismissSignal(unit:Unit){
        dismiss()
    }
    companion object{
        fun newInstance(): LogOutDialog {

            return LogOutDialog()
        }
    }
}
