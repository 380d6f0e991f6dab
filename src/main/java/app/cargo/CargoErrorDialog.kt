/*
 * Shows an error message in a non-cancelable-by-outside-tap dialog. newInstance stores the message
 * in the arguments. onCreate injects the view model and passes the message to it. One lazily
 * inflated data binding serves both onCreateDialog and onCreateView and is bound to the view
 * model. While started, the dialog dismisses itself when the view model signals close. onStop
 * drops that subscription and disposes the view model.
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
import app.cargo2.CargoInfoViewModel
import app.data.model.RecyclerViewBindings
import app.screen.events.RxBus
import app.ui.binding.ChatMessageBinding
import com.valvavan.restaurants.R
import io.reactivex.disposables.CompositeDisposable
import app.di.AppComponentHolder
import javax.inject.Inject

class CargoErrorDialog : DialogFragment() {

    @Inject
    lateinit var viewModel: CargoInfoViewModel
    @Inject
    lateinit var tracker: RxBus

    val viewCache = mutableMapOf<Int, View>()
    private val disposables by lazy(DisposablesFactory)
    /**
     * The binding is inflated from the attached activity on first use, and that one instance is
     * the dialog's view and the value onCreateView returns.
     */
    private val bindingLazy: Lazy<ChatMessageBinding> = lazy {
        DataBindingUtil.inflate(LayoutInflater.from(this.activity), R.layout.dialog_cargo_error, null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the view model is touched. Without arguments no text is set,
        // and a missing message key gives an empty string.
        AppComponentHolder.component().inject(this)
        arguments?.let {
            val message = it.getString("cargo_error_message", "")
            viewModel.setText(message)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(this.activity ?: requireContext())
            .setView(bindingLazy.value.root)
            .create()
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Binds the view model into the binding under variable id 22. onDestroy binds null under
        // the same id.
        fun latch() {
            RecyclerViewBindings.getBindItem().bind(bindingLazy.value, viewModel, 22)
        }
        latch()
        return bindingLazy.value.root
    }

    override fun onDestroy() {
        // Reading bindingLazy.value here inflates the binding if nothing used it before, so the
        // unbind always has an instance.
        AppComponentHolder.release()
        RecyclerViewBindings.getBindItem().bind(bindingLazy.value, null, 22)
        bindingLazy.value.unbind()
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val activity = this.activity
        // The dismissal is passed on only when the host activity implements OnDismissListener.
        if (activity is DialogInterface.OnDismissListener) {
            activity.onDismiss(dialog)
        }
    }

    override fun onStart() {
        super.onStart()
        // This subscription is made anew on each start and dropped in onStop, so the close signal
        // is acted on only while the dialog is started.
        disposables.addAll(viewModel.observeCloseDialog().subscribe { dismiss() })
    }

    override fun onStop() {
        super.onStop()
        disposables.clear()
        viewModel.dispose()
    }

    companion object {
        fun newInstance(errorMessage: String): CargoErrorDialog {
            val dialog = CargoErrorDialog()
            val args = Bundle()
            // The key must match the one read in onCreate, or the message comes out empty.
            args.putString("cargo_error_message", errorMessage)
            dialog.setArguments(args)
            return dialog
        }
    }

    /**
     * The CompositeDisposable is made only when first used in onStart.
     */
    private object DisposablesFactory : () -> CompositeDisposable {
        override fun invoke() = CompositeDisposable()
    }
}
