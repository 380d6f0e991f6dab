/*
 * Shows the confirmation of a support request. newInstance stores the SupportConfirmation in
 * arguments, and onCreate injects SupportViewModel and passes the confirmation to setConfirmation.
 * The lazily inflated binding is both the AlertDialog's view and the view onCreateView returns.
 * While started, it subscribes to the view model's close, close-all and error subjects to dismiss
 * itself, remove all fragments or show a snackbar; onStop disposes the view model and clears those
 * subscriptions.
 */
package support.dialog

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
import app.extensions.removeAllFragments
import app.extensions.removeTaggedFragment
import app.extensions.DialogUtils
import app.extensions.showSnackbar
import io.reactivex.disposables.CompositeDisposable
import app.support.SupportViewModel
import app.ui.binding.ImageActionBinding
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.support.model.SupportConfirmation
import javax.inject.Inject

/**
 *  Shows the confirmation of a support request.
 */
class SupportConfirmationDialog : DialogFragment() {

    companion object {

        fun newInstance(supportConfirmation: SupportConfirmation): SupportConfirmationDialog {
            val dialog = SupportConfirmationDialog()
            val bundle = Bundle()
            bundle.putParcelable("support_confirmation", supportConfirmation)
            dialog.arguments = bundle
            return dialog
        }
    }

    @Inject
    lateinit var viewModel: SupportViewModel

    private val binding by lazy {
        DataBindingUtil.inflate<ImageActionBinding>(LayoutInflater.from(activity), R.layout.fragment_support_confirmation, null, false)
    }
    private val disposables by lazy { CompositeDisposable() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppComponentHolder.component().inject(this)
        // Runs only when arguments exist; the value read is passed straight to setConfirmation,
        // with no default substituted as in the other dialogs here.
        arguments?.let { viewModel.setConfirmation(it.getParcelable("support_confirmation")) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Prefers the hosting activity and falls back to the fragment's context; the !! throws if
        // neither is attached.
        val context = activity ?: context!!
        return AlertDialog.Builder(context)
                .setView(binding.root)
                .create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 22 is the binding variable id the view model is bound to
        RecyclerViewBindings.getBindItem().bind(binding, viewModel, 22)
        return binding.root
    }

    override fun onDestroy() {
        // Detaches the view model from the binding before unbinding, so the layout keeps no
        // reference to it after destruction.
        RecyclerViewBindings.getBindItem().bind(binding, null, 22)
        binding.unbind()
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? DialogInterface.OnDismissListener)?.onDismiss(dialog)
        // Forwards the dismissal to the activity only when it implements the listener, then calls
        // removeTaggedFragment.
        removeTaggedFragment()
    }

    override fun onStart() {
        super.onStart()
        DialogUtils.setDialogWidthRatioCenter(dialog)
        // Unlike NewSupportDialog, no attach call follows these subscriptions.
        disposables.addAll(
                viewModel.getCloseDialogSubject().subscribe { dismissDialog(it) },
                viewModel.getCloseAllSubject().subscribe { closeScreen(it) },
                viewModel.getErrorSubject().subscribe { showMessage(it) }
        )
    }

    override fun onStop() {
        // The view model is disposed before the subscriptions are cleared, the reverse of
        // NewSupportDialog's order.
        viewModel.dispose()
        disposables.clear()
        super.onStop()
    }

    private fun dismissDialog(unit: Unit) {
        // The Unit argument only matches the subject's element type and is not used.
        this.dismiss()
    }

    private fun closeScreen(unit: Unit) {
        // Fired by the close-all subject; it goes past this dialog and removes all fragments.
        removeAllFragments()
    }

    private fun showMessage(message: String) {
        showSnackbar(message, binding.root)
    }
}
