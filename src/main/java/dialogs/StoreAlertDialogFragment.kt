/*
 * Shows a dialog the user cannot cancel for a TrackingEvent passed in the arguments, and starts an
 * alarm chosen by that event's origin. onCreate injects the view model, gives it the event and
 * starts the sound through SoundService. onStart subscribes to the view model's close and error
 * streams and only then attaches it. A close emission sends a stop action to SoundService and
 * dismisses the dialog, while errors appear as snackbars. onStop clears the subscriptions and
 * disposes the view model, and dismissal is forwarded to the activity when it listens for it.
 */
package dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ui.binding.BaseFragmentBinding
import com.valvavan.restaurants.R
import com.valvavan.restaurants.services.SoundService
import app.di.AppComponentHolder
import app.extensions.showSnackbar
import app.data.model.RecyclerViewBindings
import orders.model.TrackingEvent
import io.reactivex.disposables.CompositeDisposable
import app.home.PartnerConnectionViewModel

class StoreAlertDialogFragment : DialogFragment() {

    /**
     * Lazy and parentless, so the same root is used by onCreateDialog, onCreateView and the error
     * snackbar.
     */
    private val binding: BaseFragmentBinding by lazy {
        return@lazy DataBindingUtil.inflate<BaseFragmentBinding>(
            LayoutInflater.from(activity), R.layout.fragment_store_alert, null, false
        )
    }

    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }


    companion object {

        fun newInstance(storeAlert: TrackingEvent): StoreAlertDialogFragment {
            return StoreAlertDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("alert_type", storeAlert)
                }
            }
        }

        /**
         * Stops the alarm before dismissing so the sound does not outlive the dialog; without a
         * context no stop intent is sent, but the dialog still closes.
         */
        private fun stopAlarmAndDismiss(fragment: StoreAlertDialogFragment, event: Unit) {

            fragment.context?.let {
                it.startService(SoundService.createIntent(it, "action_stop"))
            }

            fragment.dismiss()
        }

        private fun showMessage(fragment: StoreAlertDialogFragment, message: String) {
            fragment.showSnackbar(message, fragment.binding.root)
        }

    }

    lateinit var viewModel: PartnerConnectionViewModel

    // Plays the alarm that matches the origin of the alert
    private fun playAlertSound(storeAlert: TrackingEvent?) {
        context?.let { appContext ->
            storeAlert?.origin?.let {
                // Five origins share deactivated_alarm, while "activateStore" sends a play action
                // with no sound resource. Any other origin, or a null alert or origin, yields no
                // intent and plays nothing.
                val intent: Intent? =  when (it) {
                    "storeDeactivatedFromBack" -> SoundService.createIntent(appContext, "action_play", R.raw.deactivated_alarm)
                    "cbpi" -> SoundService.createIntent(appContext, "action_play", R.raw.deactivated_alarm)
                    "cbpr" -> SoundService.createIntent(appContext, "action_play", R.raw.deactivated_alarm)
                    "pullingError" -> SoundService.createIntent(appContext, "action_play", R.raw.deactivated_alarm)
                    "storeWithoutInternet" -> SoundService.createIntent(appContext, "action_play", R.raw.deactivated_alarm)
                    "activateStore" -> SoundService.createIntent(appContext, "action_play")
                    else -> null
                }
                intent?.let { appContext.startService(it) }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        AppComponentHolder.component().inject(this)

        arguments?.let { args ->
            val storeAlert = args.getParcelable<TrackingEvent>("alert_type")
            // The event may be null when the key is absent; setAction still receives it, and
            // playAlertSound then plays nothing.
            viewModel.setAction(storeAlert)
            playAlertSound(storeAlert)
        }

        // Back presses and outside taps cannot close the dialog, so the close stream is the only
        // way out.
        isCancelable = false

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the fragment context when no activity is attached and throws if both are null.
        val context = activity ?: this.context!!

        return AlertDialog.Builder(context).setView(binding.root).create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        RecyclerViewBindings.getBindItem().bind(binding, viewModel, 22)

        return binding.root
    }

    override fun onDestroy() {
        // Releases the component that was obtained for injection in onCreate.
        AppComponentHolder.release()

        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val activity = activity
        // Lets the hosting activity react to the dismissal when it implements the listener.
        if (activity is DialogInterface.OnDismissListener) {
            activity.onDismiss(dialog)
        }
    }

    override fun onStart() {
        super.onStart()


        // Both subscriptions are made before attach, so emissions triggered by attaching are not
        // missed.
        disposables.addAll(
            viewModel.observeCloseDialog().subscribe { dialog -> stopAlarmAndDismiss(this, dialog) },
            viewModel.observeErrors().subscribe { message -> showMessage(this, message) }
        )

        viewModel.attach()

    }

    override fun onStop() {
        // Clearing keeps the container reusable, because onStart adds new subscriptions on every
        // start.
        disposables.clear()
        viewModel.dispose()

        super.onStop()
    }

}
