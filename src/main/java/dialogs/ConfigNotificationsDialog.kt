/*
 * Shows a dialog that cannot be cancelled, lists the notification configurations passed in through
 * its arguments, and reacts to events from its view model and from the shared bus. newInstance
 * packs the list into a Bundle, and onCreate injects dependencies, unpacks that list into the view
 * model and makes both lists ignore touches. onCreateView binds the view model to one lazily
 * inflated layout, and onCreateDialog places that same root view in an AlertDialog. Between
 * onStart and onStop the dialog subscribes to three view-model streams and three bus event types,
 * then attaches the view model; onStop clears the subscriptions and disposes the view model.
 */
package dialogs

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
import app.extensions.showSnackbar
import app.home.OnboardingNotificationsViewModel
import app.resources.NotificationPermissionHelper
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import app.ui.binding.RecyclerContentBinding
import com.valvavan.restaurants.R
import app.di.AppComponentHolder
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import orders.model.NotificationConfig

class ConfigNotificationsDialog : DialogFragment() {

    @Inject
    lateinit var viewModel: OnboardingNotificationsViewModel
    @Inject
    lateinit var rxBus: RxBus
    /**
     * Inflated once with no parent, so onCreateView and onCreateDialog both hand out the same root
     * view; first touched in onCreate, when the activity is already attached.
     */
    private val binding: RecyclerContentBinding by lazy {
        DataBindingUtil.inflate<RecyclerContentBinding>(
            LayoutInflater.from(activity),
            R.layout.fragment_config_notifications,
            null,
            false
        )
    }
    /**
     * clear() in onStop leaves the container usable, so the next onStart can add subscriptions to
     * it again.
     */
    private val disposables: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    companion object ConfigNotificationsFactory {

        /**
         * The key must match the one onCreate reads; the list is copied into a typed array because
         * Bundle stores Parcelable arrays.
         */
        fun newInstance(configNotificationsList: List<NotificationConfig>):
                ConfigNotificationsDialog {
            val args = Bundle()
            val dialog = ConfigNotificationsDialog()
            args.putParcelableArray(
                "config_notifications_list",
                configNotificationsList.toTypedArray()
            )
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppComponentHolder.component().inject(this)
        // filterIsInstance drops any element that is not a NotificationConfig, and a missing array
        // gives an empty list; with no arguments at all, the view model's list is left as it was.
        arguments?.let { bundle ->
            viewModel.configNotifications = bundle.getParcelableArray("config_notifications_list")
                ?.filterIsInstance(NotificationConfig::class.java) ?: emptyList()
        }
        isCancelable = false
        // Returning true consumes every touch, so neither list can be scrolled or tapped by the
        // user; the first list moves only through scrollToPosition.
        binding.firstList.setOnTouchListener { View, MotionEvent ->
            return@setOnTouchListener true
        }
        binding.secondList.setOnTouchListener { View, MotionEvent ->
            return@setOnTouchListener true
        }
    }

    override fun onDestroy() {
        AppComponentHolder.release()
        super.onDestroy()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity ?: requireContext())
        builder.setView(binding.root)
        return builder.create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view model is bound to the layout before the root is returned, so the lists have
        // their data when the dialog is shown.
        RecyclerViewBindings.getBindItem().bind(binding, viewModel, 22)
        return binding.root
    }

    /**
     * Forwards the dismissal to the host activity only when it implements OnDismissListener;
     * otherwise nothing else is told.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? DialogInterface.OnDismissListener)?.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // All handlers are subscribed before attach() runs, so they are already in place when the
        // view model starts working.
        disposables.addAll(
            viewModel.getCloseDialogObservable().subscribe { onDismissRequest(it) },
            viewModel.getErrorObservable().subscribe { showMessage(it) },
            viewModel.getScrollToPositionObservable().subscribe { scrollToPosition(it) },
            rxBus.busSubject.ofType(ScreenEvent.Confirm::class.java)
                .subscribe { onDataEvent(it) },
            rxBus.busSubject.ofType(ScreenEvent.Pressed::class.java)
                .subscribe { onPermissionEvent(it) },
            rxBus.busSubject.ofType(ScreenEvent.NotificationsConfigLoaded::class.java)
                .subscribe { onConfigUpdated(it) }
        )

        viewModel.attach()
    }

    override fun onStop() {
        // Subscriptions are cleared before the view model is disposed, so no handler runs against
        // a view model that is shutting down.
        disposables.clear()
        viewModel.dispose()
        super.onStop()
    }

    /**
     * Method that dismiss the current dialog
     */
    private fun onDismissRequest(unit: Unit) {
        dismiss()
    }

    /**
     * Method that shows a snack bar message with an error
     */
    private fun showMessage(message: String) {
        showSnackbar(message, binding.root)
    }

    /**
     * Method that scrolls the adapter position
     */
    private fun scrollToPosition(position: Int) {
        // Only the first list follows scroll requests.
        binding.firstList.scrollToPosition(position)
    }

    /**
     * A Confirm event starts the overlay permission request; a Pressed event starts the background
     * data settings request.
     */
    private fun onDataEvent(event: ScreenEvent.Confirm) {
        launchAlternatePermissionFlow()
    }

    private fun onPermissionEvent(event: ScreenEvent.Pressed) {
        launchPermissionFlow()
    }

    private fun onConfigUpdated(event: ScreenEvent.NotificationsConfigLoaded) {
        // Replaces the view model's list, refreshes both adapters (which the binding must already
        // have set, or the !! throws), then moves the flow on through onNextClicked.
        viewModel.configNotifications = event.configNotificationsList
        binding.firstList.adapter!!.notifyDataSetChanged()
        binding.secondList.adapter!!.notifyDataSetChanged()
        viewModel.onNextClicked()
    }

    private fun launchPermissionFlow() {
        NotificationPermissionHelper.requestBackgroundDataSettings(requireContext(), requireActivity(), 1021)
    }

    private fun launchAlternatePermissionFlow() {
        NotificationPermissionHelper.requestOverlayPermission(requireContext(), requireActivity(), 1020)
    }
}
