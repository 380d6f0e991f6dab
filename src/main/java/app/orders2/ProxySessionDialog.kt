/*
 * Hosts a dialog bound to an injected ProxySessionPresenter, which receives an order id, a
 * delivery-method string and a one-market flag from the fragment arguments. In onStart the dialog
 * is sized and subscribed to three presenter streams, and only then is the presenter attached. A
 * close event dismisses the dialog, a close-all event calls removeAllFragments, and an error shows
 * a snackbar. onStop clears those subscriptions and disposes the presenter, so the cycle repeats
 * on each start.
 */
package app.orders2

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
import app.extensions.removeAllFragments
import app.extensions.removeTaggedFragment
import app.extensions.DialogUtils.setDialogWidthRatioCenter
import app.extensions.showSnackbar
import app.di.AppComponentHolder
import app.orders.detail.ProxySessionPresenter
import app.ui.binding.GuidelineImagesBinding
import com.valvavan.restaurants.R
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

internal class ProxySessionDialog : DialogFragment() {

    companion object {
        private const val ORDER_ID = "order_id"
        private const val DELIVERY_METHOD = "delivery_method"
        private const val IS_OM = "is_om"

        fun newInstance(orderId: Long, deliveryMethod: String, isOneMarket: Boolean = false): ProxySessionDialog {
            val dialog = ProxySessionDialog()
            val arguments = Bundle()
            arguments.putLong(ORDER_ID, orderId)
            arguments.putString(DELIVERY_METHOD, deliveryMethod)
            arguments.putBoolean(IS_OM, isOneMarket)
            dialog.arguments = arguments
            return dialog
        }
    }

    private val binding: GuidelineImagesBinding by lazy({ DataBindingUtil.inflate<GuidelineImagesBinding>(LayoutInflater.from(activity), R.layout.fragment_proxy_session, null, false) })
    private val disposables: CompositeDisposable by lazy({ CompositeDisposable() })

    @Inject lateinit var viewModel: ProxySessionPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppComponentHolder.component().inject(this)

        arguments?.let {
            // The Long id is stored on the presenter as text, so 1234L becomes "1234".
            viewModel.orderId.set(it.getLong(ORDER_ID).toString())

            // The delivery-method argument is what fills sessionToken, and a missing entry becomes
            // an empty string.
            viewModel.sessionToken = it.getString(DELIVERY_METHOD).orEmpty()
            viewModel.isOm = it.getBoolean(IS_OM)
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireContext throws IllegalStateException when the fragment is not attached to a
        // context.
        return AlertDialog.Builder(activity ?: requireContext())
            .setView(binding.root)
            .create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        RecyclerViewBindings.getBindItem().bind(binding, viewModel, 22)
        return binding.root
    }

    override fun onDestroy() {
        AppComponentHolder.release()
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (activity is DialogInterface.OnDismissListener) {
            (activity as DialogInterface.OnDismissListener).onDismiss(dialog)
        }
        // Called after the host activity has been notified of the dismissal.
        removeTaggedFragment()
    }

    override fun onStart() {
        super.onStart()
        // Sizing happens after super.onStart, which shows the dialog, so its window already
        // exists.
        setDialogWidthRatioCenter(dialog)

        // Subscribing before attach puts all three handlers in place before the presenter starts
        // its work.
        disposables.addAll(
                viewModel.closeDialogStream.subscribe { onDismissEvent(it) },
                viewModel.closeAllStream.subscribe { onProceedEvent(it) },
                viewModel.showErrorStream.subscribe { onErrorMessage(it) }
        )

        viewModel.attach()
    }

    private fun onDismissEvent(unit: Unit) {
        dismiss()
    }

    /**
     * Unlike onDismissEvent, which closes only this dialog, this calls removeAllFragments.
     */
    private fun onProceedEvent(unit: Unit) {
        removeAllFragments()
    }

    private fun onErrorMessage(message: String) {
        showSnackbar(message, binding.root)
    }

    override fun onStop() {
        disposables.clear()
        viewModel.dispose()
        super.onStop()
    }
}
