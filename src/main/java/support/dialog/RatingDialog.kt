/*
 * Shows a rating dialog for a support chat. newInstance stores the RatingBody in arguments, and
 * onCreate injects SupportChatPresenter and OrderNotifier, resets the presenter with that body and
 * attaches it right away. Chat is switched off on the notifier from creation until onDestroy,
 * which switches it back on and disposes the presenter. While started, the dialog listens to the
 * presenter's close and error streams to dismiss itself or show a snackbar.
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
import app.extensions.removeTaggedFragment
import app.extensions.DialogUtils
import app.extensions.showSnackbar
import app.orders.OrderNotifier
import io.reactivex.disposables.CompositeDisposable
import app.support.SupportChatPresenter
import app.ui.binding.BaseListBinding
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.support.model.RatingBody
import javax.inject.Inject

class RatingDialog : DialogFragment() {

    companion object {

        fun newInstance(ratingBody: RatingBody): RatingDialog {
            val dialog = RatingDialog()
            val bundle = Bundle()
            bundle.putParcelable("rating_body", ratingBody)
            dialog.arguments = bundle
            return dialog
        }
    }

    @Inject
    lateinit var viewModel: SupportChatPresenter

    @Inject
    lateinit var notificationsManager: OrderNotifier

    private val binding by lazy {
        DataBindingUtil.inflate<BaseListBinding>(LayoutInflater.from(activity), R.layout.fragment_support, null, false)
    }
    private val disposables by lazy { CompositeDisposable() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppComponentHolder.component().inject(this)

        // A missing parcel yields a default RatingBody.
        val ratingBody = arguments?.getParcelable<RatingBody>("rating_body") ?: RatingBody()
        // The order is dispose, set body, attach; unlike NewSupportDialog, attach happens once
        // here, not in each onStart.
        viewModel.dispose()
        viewModel.setRatingBody(ratingBody)
        viewModel.attach()

        // Paired with setChatEnabled(true) in onDestroy, so chat stays disabled for the whole life
        // of this dialog.
        notificationsManager.setChatEnabled(false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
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
        // Mirrors onCreate by re-enabling chat and disposing the presenter before the binding is
        // detached and unbound.
        notificationsManager.setChatEnabled(true)
        viewModel.dispose()
        RecyclerViewBindings.getBindItem().bind(binding, null, 22)
        binding.unbind()
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? DialogInterface.OnDismissListener)?.onDismiss(dialog)
        removeTaggedFragment()
    }

    override fun onStart() {
        super.onStart()
        DialogUtils.setDialogWidthRatioCenter(dialog)
        // No attach follows these subscriptions, because the presenter was already attached in
        // onCreate.
        disposables.addAll(
                viewModel.closeDialogStream.subscribe { dismissDialog(it) },
                viewModel.errorStream.subscribe { showMessage(it) }
        )
    }

    override fun onStop() {
        // Only the stream subscriptions are cleared; the presenter stays attached across stop and
        // start.
        disposables.clear()
        super.onStop()
    }

    private fun dismissDialog(unit: Unit) {
        this.dismiss()
    }

    /**
     * The snackbar is anchored to the dialog's own root view.
     */
    private fun showMessage(message: String) {
        showSnackbar(message, binding.root)
    }
}
