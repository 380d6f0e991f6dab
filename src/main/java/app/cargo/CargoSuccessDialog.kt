/*
 * Shows a success dialog whose text is a string resource formatted with a cargo order id.
 * newInstance stores the id in the arguments, and onCreate injects the view model and gives it the
 * formatted text. One lazily inflated data binding is both the dialog's view and the fragment view
 * and is bound to the view model. While started, the dialog dismisses when the view model signals
 * close. onStop drops that subscription and disposes the view model, and dismissal is forwarded to
 * a listening activity.
 */
package app.cargo

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.cargo2.CargoHelpViewModel
import app.data.model.RecyclerViewBindings
import app.screen.events.RxBus
import app.ui.binding.DetailHeaderBinding
import com.valvavan.restaurants.R
import io.reactivex.disposables.CompositeDisposable
import app.di.AppComponentHolder
import javax.inject.Inject

class CargoSuccessDialog : DialogFragment() {

    @Inject
    lateinit var viewModel: CargoHelpViewModel
    @Inject
    lateinit var tracker: RxBus

    val viewCache = mutableMapOf<Int, View>()
    private val disposables by lazy(DisposablesFactory)
    /**
     * The binding is inflated from the attached activity on first access, and that single instance
     * is shared by onCreateDialog, onCreateView and onDestroy.
     */
    private val bindingLazy: Lazy<DetailHeaderBinding> = lazy {
        DataBindingUtil.inflate(LayoutInflater.from(this.activity), R.layout.dialog_cargo_successful, null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppComponentHolder.component().inject(this)
        arguments?.let {
            // An id of "A17" is formatted into cargo_successful_text as its argument. A missing id
            // formats an empty string, and missing arguments set no text at all.
            val orderId = it.getString(ARG_CARGO_ORDER_ID, "")
            val text = getString(R.string.cargo_successful_text, orderId)
            viewModel.setText(text)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(this.activity ?: requireContext())
            .setView(bindingLazy.value.root)
            .create()
        // Only a close signal from the view model, the back key or another dismiss call ends the
        // dialog; an outside tap does not.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fun latch() {
            // Binds the view model under variable id 22, the same id that onDestroy resets to
            // null.
            RecyclerViewBindings.getBindItem().bind(bindingLazy.value, viewModel, 22)
        }
        latch()
        return bindingLazy.value.root
    }

    override fun onDestroy() {
        // The component is released before the binding is cleared. If the binding was never used,
        // reading its value here inflates it just to unbind it.
        AppComponentHolder.release()
        RecyclerViewBindings.getBindItem().bind(bindingLazy.value, null, 22)
        bindingLazy.value.unbind()
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val activity = this.activity
        // The dismissal reaches the activity only when the activity implements OnDismissListener.
        if (activity is DialogInterface.OnDismissListener) {
            activity.onDismiss(dialog)
        }
    }

    override fun onStart() {
        super.onStart()
        // Each start subscribes again, and onStop clears that subscription, so close signals are
        // handled only between start and stop.
        disposables.addAll(viewModel.observeCloseDialog().subscribe { dismiss() })
    }

    override fun onStop() {
        super.onStop()
        disposables.clear()
        viewModel.dispose()
    }

    companion object {
        /**
         * The same key is used both to write the id in newInstance and to read it in onCreate.
         */
        private const val ARG_CARGO_ORDER_ID = "cargo_order_id"

        fun newInstance(cargoOrderId: String): CargoSuccessDialog {
            val dialog = CargoSuccessDialog()
            val args = Bundle()
            args.putString(ARG_CARGO_ORDER_ID, cargoOrderId)
            dialog.setArguments(args)
            return dialog
        }
    }

    private object DisposablesFactory : () -> CompositeDisposable {
        override fun invoke() = CompositeDisposable()
    }
}
