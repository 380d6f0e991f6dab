/*
 * Dialog for turning off a product, driven by TurnOffViewModel. The ProductOff and alert type
 * arrive as arguments. onCreate loads them into the view model with defaults for missing values
 * and then attaches it. Subscriptions are made in onStart and cleared in onStop, so they are live
 * only while the dialog is started. When a ScreenEvent.MessageWarning arrives on the bus, the
 * dialog shows a toast, posts ScreenEvent.Empty so ClaimDetailDialog closes too, and dismisses
 * itself.
 */
package app.notifications

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.di.AppComponentHolder
import app.data.model.RecyclerViewBindings
import app.extensions.DialogUtils
import app.extensions.showSnackbar
import app.extensions.showToast
import app.notifications2.TurnOffViewModel
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import app.ui.binding.ShutDownBinding2
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.notifications.model.ProductOff
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Dialog para desligar um produto.
 */
class TurnOffProductFragment : DialogFragment() {

    @Inject
    lateinit var viewModel: TurnOffViewModel
    @Inject
    lateinit var rxBus: RxBus

    companion object {
        fun newInstance(productOff: ProductOff, alertType: String): TurnOffProductFragment {
            return TurnOffProductFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("product_data", productOff)
                    putString("alert_type", alertType)
                }
            }
        }
    }

    private lateinit var binding: ShutDownBinding2
    private val presenter by lazy { CompositeDisposable() }
    private val productData by lazy { arguments?.getParcelable<ProductOff>("product_data") }
    private val alertType by lazy { arguments?.getString("alert_type") }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppComponentHolder.component()
            .inject(this)
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to a default ProductOff and a default alert type, so
        // loadProduct never receives null.
        viewModel.loadProduct(productData ?: ProductOff(), alertType ?: "")
        viewModel.attach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_turn_off_product, container, false
        )
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onDestroy() {
        AppComponentHolder.releaseComponent()
        RecyclerViewBindings.getBindItem().bind(binding, null, 22)
        super.onDestroy()
    }

    override fun onDestroyView() {
        presenter.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        updateDialogSize()
        // Paired with presenter.clear() in onStop. After a stop and start the subscriptions are
        // rebuilt once instead of piling up.
        presenter.addAll(
            rxBus.busSubject
                .ofType(ScreenEvent.MessageWarning::class.java)
                .subscribe { showSolutionSent(it.messageText) },
            viewModel.goBackDismiss
                .subscribe { dismiss() },
            viewModel.showError
                .subscribe { showSnackbar(it, binding.root) }
        )
    }

    override fun onStop() {
        viewModel.dispose()
        presenter.clear()
        super.onStop()
    }

    private fun updateDialogSize() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            DialogUtils.setHalfScreenWidthRight(dialog)
        } else {
            DialogUtils.setFullScreen(dialog)
        }
    }

    private fun showSolutionSent(message: String) {
        // The message follows the localized prefix after one space: prefix "Sent" and message "ok"
        // give "Sent ok".
        showToast(
            "${resources.getString(R.string.mozart_notifications_solution_sent)} $message"
        )

        // Posted before this dialog's own dismiss. ClaimDetailDialog's subscriber then calls
        // dismissAndClose, so both dialogs close.
        rxBus.post(ScreenEvent.Empty())

        dismiss()
    }
}
