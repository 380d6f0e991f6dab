/*
 * Non-cancelable alert about a store's state. It binds a StoreStateDetail to a
 * StoreSuspensionViewModel and can play an alarm through SoundService. newInstance packs the
 * detail and two flags into the arguments, and onCreate hands the detail and the blocking flag to
 * the view model and may start the sound. While started, the dialog stops the sound and dismisses
 * when the view model signals close, shows view model errors as snackbars, and opens store
 * management on every Retry event from the RxBus. Dismissal is passed on to the hosting activity
 * when it listens for it.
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
import app.data.model.RecyclerViewBindings
import app.di.AppComponentHolder
import app.extensions.showSnackbar
import app.home.StoreSuspensionViewModel
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import app.ui.binding.ProductItemBinding5
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.notifications.model.CtaType
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreStateDetail
import com.valvavan.restaurants.presentation.screens.store_management.view.StoreManagementActivity
import com.valvavan.restaurants.services.SoundService
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Dialog that binds the store state detail to its view model.
 */
class SuspensionAlertDialog : DialogFragment() {

    /**
     * Inflated lazily with no parent; onCreateDialog and onCreateView both return its root.
     */
    private val binding: ProductItemBinding5 by lazy {
        DataBindingUtil.inflate<ProductItemBinding5>(
                LayoutInflater.from(activity),
                R.layout.fragment_suspension_alert,
                null,
                false
        )
    }

    @Inject
    lateinit var viewModel: StoreSuspensionViewModel
    /**
     * Shared event bus, from which only ScreenEvent.Retry events are taken in onStart.
     */
    @Inject
    lateinit var rxBus: RxBus

    private val disposables: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppComponentHolder.getComponent().inject(this)
        arguments?.let { arg ->
            val storeState = arg.getParcelable<StoreStateDetail>(EXTRA_STORE_STATE)
            // The block-activation flag from newInstance is what becomes isSuspended.
            viewModel.isSuspended = arg.getBoolean(EXTRA_BLOCK_ACTIVATE_STORE_BUTTON)
            // The detail is required: a bundle without it throws here, and newInstance always
            // supplies it.
            viewModel.bindStoreState(storeState!!)
            // Runs during onCreate, so a requested alarm starts as soon as the fragment is
            // created, before the dialog is shown.
            playAlarmIfNeeded(storeState, arg.getBoolean(EXTRA_IS_ALERT_WITH_ALARM))
        }
        // Back presses and outside touches cannot close the dialog, which leaves the close signal
        // handled in stopAlarmAndDismiss as the path shown here for dismissing it.
        isCancelable = false
    }

    /**
     * Method that create dialog view of fragment.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(activity
                    ?: context!!)
                    .setView(binding.root)
                    .create()

    /**
     * Hands the view model to the binding; the view model already holds the store state bound in
     * onCreate.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        RecyclerViewBindings.getBindItem().bind(binding, viewModel, 22)
        return binding.root
    }

    override fun onDestroy() {
        AppComponentHolder.clear()
        super.onDestroy()
    }

    /**
     * The safe cast means hosts that are not OnDismissListener get no callback.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? DialogInterface.OnDismissListener)?.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // All three subscriptions last until onStop clears them; a Retry opens store management
        // but leaves the dialog open.
        disposables.addAll(
                viewModel.getCloseDialogObservable().subscribe(::stopAlarmAndDismiss),
                viewModel.getShowErrorObservable().subscribe(::showMessage),
                rxBus.busSubject
                        .ofType(ScreenEvent.Retry::class.java)
                        .subscribe(::openStoreManagement)
        )

        viewModel.attach()
    }

    override fun onStop() {
        disposables.clear()
        viewModel.dispose()
        super.onStop()
    }

    private fun stopAlarmAndDismiss(result: Unit) {
        context?.let {
            // The stop action is sent whether or not onCreate started an alarm, so dismissing
            // always silences the service.
            it.startService(SoundService.createIntent(it, ACTION_STOP))
        }
        dismiss()
    }

    private fun showMessage(message: String) {
        showSnackbar(message, binding.root)
    }

    private fun openStoreManagement(event: ScreenEvent.Retry) {
        // Only reached between onStart and onStop, while the fragment has a context for the
        // non-null assertion.
        startActivity(StoreManagementActivity.newIntent(context!!))
    }

    companion object {
        private const val EXTRA_STORE_STATE = "store_state_detail"
        private const val EXTRA_IS_ALERT_WITH_ALARM = "is_alert_with_alarm"
        private const val EXTRA_BLOCK_ACTIVATE_STORE_BUTTON = "block_activate_store_button"
        private const val ACTION_STOP = "action_stop"
        private const val ACTION_PLAY = "action_play"

        fun newInstance(
                storeStateDetail: StoreStateDetail,
                isAlertWithAlarm: Boolean,
                blockActivateStoreButton: Boolean
        ): SuspensionAlertDialog {
            return SuspensionAlertDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_STORE_STATE, storeStateDetail)
                    putBoolean(EXTRA_IS_ALERT_WITH_ALARM, isAlertWithAlarm)
                    putBoolean(EXTRA_BLOCK_ACTIVATE_STORE_BUTTON, blockActivateStoreButton)
                }
            }
        }
    }

    private fun playAlarmIfNeeded(stateDetail: StoreStateDetail?, isAlertWithAlarm: Boolean) {
        // Sound is played only when the caller asked for an alarm and ctaType is CTA_DESUSPENDED.
        // Any other ctaType, or a null detail, yields a null intent and nothing is started.
        if (isAlertWithAlarm) {
            context?.let {
                // The when produces the intent to send, or null for every case without a sound.
                val result: Intent? = when (stateDetail?.ctaType) {
                    CtaType.CTA_DESUSPENDED -> SoundService.createIntent(
                        it,
                        ACTION_PLAY,
                        R.raw.deactivated_alarm
                    )
                    else -> null
                }
                if (result != null) {
                    // Starts SoundService with ACTION_PLAY and the raw alarm resource;
                    // stopAlarmAndDismiss later sends ACTION_STOP to the same service.
                    it.startService(result)
                }
            }
        }
    }
}
