/*
 * Shows a dialog where a product alert is marked as already solved with an optional comment, and
 * closes on results that arrive over the app event bus. The product and alert type travel in the
 * fragment arguments set by create and are handed to TurnOffViewModel once, in onCreate, and the
 * layout is data-bound to that view model. Each onStart attaches the view model and subscribes to
 * the bus, and each onStop disposes both, so the two callbacks must stay paired. Typing in the
 * comment field forwards the text to the view model. An alert or info message shows a toast, posts
 * an empty event and dismisses.
 */
package app.notifications

import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.data.model.RecyclerViewBindings
import app.extensions.DialogUtils
import app.extensions.showToast
import app.notifications2.TurnOffViewModel
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import app.ui.binding.SolutionSelectionBinding
import app.di.AppComponentHolder
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.notifications.model.ProductOff
import io.reactivex.disposables.CompositeDisposable

class AlreadySolvedFragment : DialogFragment() {

    /**
     * Set by the injection in onCreate, so reading either field before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: TurnOffViewModel
    lateinit var rxBus: RxBus

    /**
     * Assigned in onCreateView and read again in onDestroy to unbind it.
     */
    private lateinit var binding: SolutionSelectionBinding
    /**
     * Created once and reused: clear() disposes the current subscriptions but leaves the container
     * usable for the next onStart.
     */
    private val disposables by lazy { CompositeDisposable() }

    /**
     * Read from the arguments on first use, which is in onCreate. It is null when create was not
     * used or the key is absent.
     */
    private val productData by lazy { arguments?.getParcelable<ProductOff>(KEY_PRODUCT_DATA) }
    private val alertType by lazy { arguments?.getString(KEY_ALERT_TYPE) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModel and rxBus are set before the load
        // below uses them.
        AppComponentHolder.component().inject(this)
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to an empty ProductOff and an empty alert type rather than
        // failing.
        viewModel.loadProduct(productData ?: ProductOff(), alertType ?: "")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_already_solved,
            container,
            false
        )
        binding.setViewModel(viewModel)
        // Touches outside the dialog do not cancel it. It closes through the dismiss calls driven
        // by bus events.
        dialog?.setCanceledOnTouchOutside(false)
        return binding.root
    }

    override fun onDestroy() {
        AppComponentHolder.clear()
        // Passes null through the shared binder so the binding drops the value bound to it.
        RecyclerViewBindings.getBindItem().bind(binding, null, 22)
        super.onDestroy()
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        adjustDialogSize()
        viewModel.attach()
        // These subscriptions are made on every start and cleared in onStop and onDestroyView.
        // Events posted while the dialog is stopped are not received.
        disposables.addAll(
            rxBus.events()
                .ofType(ScreenEvent.Empty::class.java)
                .subscribe(this::onDismissEvent),
            rxBus.events()
                .ofType(ScreenEvent.MessageAlert::class.java)
                .subscribe(this::onSolutionEvent),
            rxBus.events()
                .ofType(ScreenEvent.MessageInfo::class.java)
                .subscribe(this::onMessageEvent)
        )
    }

    override fun onStop() {
        // The view model is disposed on every stop and attached again in onStart.
        viewModel.dispose()
        disposables.clear()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.commentInput?.addTextChangedListener(object : TextWatcher {
            // Runs after every edit, so the view model holds the whole current text. After the
            // field is cleared, that text is the empty string.
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                viewModel.setSolutionComment(text)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no-op
            }
        })
    }

    private fun onSolutionEvent(event: ScreenEvent.MessageAlert) {
        event.let {
            showSolutionSent(it.messageText)
        }
    }

    private fun onMessageEvent(event: ScreenEvent.MessageInfo) {
        event.let {
            showSolutionSentError(it.messageText)
        }
    }

    private fun onDismissEvent(event: ScreenEvent.Empty) {
        dismiss()
    }

    /**
     * The posted empty event reaches every bus subscriber of ScreenEvent.Empty, such as
     * NotificationsFragment2, which dismisses itself. This dialog's own subscription to the same
     * event also calls dismiss.
     */
    private fun showSolutionSent(message: String) {
        showToast(resources.getString(R.string.mozart_notifications_solution_sent) + " $message")
        rxBus.post(ScreenEvent.Empty())
        dismiss()
    }

    /**
     * Shows the same toast text, posts the same event and dismisses just like a sent solution.
     * Only the event that triggers it differs.
     */
    private fun showSolutionSentError(message: String) {
        showToast(resources.getString(R.string.mozart_notifications_solution_sent) + " $message")
        rxBus.post(ScreenEvent.Empty())
        dismiss()
    }

    /**
     * Landscape places the dialog in the right half of the screen. Any other orientation value
     * makes it fill the screen.
     */
    private fun adjustDialogSize() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            DialogUtils.setHalfScreenWidthRight(dialog)
        } else {
            DialogUtils.setFullScreen(dialog)
        }
    }

    companion object Factory {

        private const val KEY_PRODUCT_DATA = "product_data"
        private const val KEY_ALERT_TYPE = "alert_type"

        /**
         * Both values go into the arguments bundle, so they survive fragment recreation. onCreate
         * reads them lazily.
         */
        fun create(productData: ProductOff, alertType: String): AlreadySolvedFragment {
            val fragment = AlreadySolvedFragment()
            val bundle = Bundle()
            bundle.putParcelable(KEY_PRODUCT_DATA, productData)
            bundle.putString(KEY_ALERT_TYPE, alertType)
            fragment.arguments = bundle
            return fragment
        }

    }
}
