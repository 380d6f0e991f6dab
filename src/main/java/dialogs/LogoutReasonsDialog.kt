/*
 * Shows a logout-reasons layout bound to an injected view model and reacts to three of its streams
 * while started: errors become snackbars, a close signal dismisses the dialog, and an open-login
 * signal runs logout. Injection in onCreate must come before onCreateView hands the view model to
 * the binding. Subscriptions made in onStart are cleared in onStop together with
 * viewModel.dispose, and onDestroy releases the component holder and unbinds. Dismissal is passed
 * on to the host activity when it implements DialogInterface.OnDismissListener.
 */
package dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.analytics.Analytics
import app.data.model.RecyclerViewBindings
import app.extensions.showSnackbar
import app.home.LogoutReasonsViewModel
import app.ui.binding.RecyclerBinding
import app.di.AppComponentHolder
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.login.view.LoginActivity
import com.valvavan.restaurants.services.SoundService
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class LogoutReasonsDialog : DialogFragment() {

    /**
     * Set by the injection in onCreate; being lateinit, reading it earlier throws.
     */
    @Inject
    lateinit var viewModel: LogoutReasonsViewModel

    /**
     * Inflated with no parent on first access, which is onCreateView, and the same root is
     * returned on later calls.
     */
    private val binding: RecyclerBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.fragment_log_out_reasons, null, false)
    }

    /**
     * Created once; clear() in onStop keeps it usable for the next start's subscriptions.
     */
    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    /* =================== Lifecycle =================== */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppComponentHolder.component().inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Leaves the soft input state and adjustment unspecified, so the window uses its
            // defaults.
            window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // 22 is the binding variable id of the view model
        RecyclerViewBindings.getBindItem().bind(binding, viewModel, 22)
        return binding.root
    }

    override fun onDestroy() {
        AppComponentHolder.release()
        // Setting the view model variable to null before unbind drops the binding's reference to
        // it.
        RecyclerViewBindings.getBindItem().bind(binding, null, 22)
        binding.unbind()
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val activity = activity
        // Only a host activity that implements the listener hears about the dismissal; otherwise
        // nothing more happens.
        if (activity is DialogInterface.OnDismissListener) {
            activity.onDismiss(dialog)

        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.attach()
        // Each stream is subscribed anew on every start, since onStop clears them all.
        disposables.addAll(
            viewModel.observeErrors().subscribe { showSnackbar(it) },
            viewModel.observeCloseDialog().subscribe { dismiss() },
            viewModel.observeOpenLogin().subscribe { logout() }
        )
    }

    override fun onStop() {
        // Subscriptions go first, then the view model is disposed; onStart re-attaches and
        // re-subscribes on the next start.
        disposables.clear()
        viewModel.dispose()
        super.onStop()
    }

    /* =================== Listeners =================== */
    private fun logout() {
        // Falls back to the fragment's own context when there is no activity; the !! throws if
        // neither exists.
        val context = activity ?: context!!
        context.startService(SoundService.createIntent(context, "action_stop"))

        Analytics.logEvent("event_logout")

        // The host activity is finished, then the login screen is started from the context
        // captured above.
        activity?.finish()
        startActivity(LoginActivity.createIntent(context))
    }

    private fun showSnackbar(message: String) {
        // The binding root is the anchor view for the snackbar.
        showSnackbar(message, binding.root)
    }

    /* =================== comp. =================== */
    companion object {
        fun newInstance() = LogoutReasonsDialog()
    }
}
