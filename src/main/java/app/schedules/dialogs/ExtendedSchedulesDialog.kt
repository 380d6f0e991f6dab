/*
 * Shows a dialog for editing a store's extended schedules, backed by an injected
 * ExtendedSchedulesViewModel. newInstance packs the store id, partner id and store state into the
 * arguments, and onCreate copies them into the view model. onStart attaches the view model and
 * subscribes to its close, error and overlap streams. A true overlap event runs bindSchedules,
 * which feeds each schedule item's selections and times back into the view model. onStop clears
 * every subscription and disposes the view model, so each start begins with fresh subscriptions.
 */
package app.schedules.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreState
import app.ui.binding.ItemListDialogBinding
import app.di.AppComponentHolder
import app.extensions.showSnackbar
import app.extensions.toObservable
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable
import app.data.model.RecyclerViewBindings
import app.schedule2.ExtendedSchedulesViewModel

class ExtendedSchedulesDialog : DialogFragment() {

    @Inject
    lateinit var viewModel: ExtendedSchedulesViewModel
    /**
     * Inflated once with no parent and shared by onCreateDialog and onCreateView, so the dialog
     * and the fragment view use the same root.
     */
    private val binding by lazy { DataBindingUtil.inflate<ItemListDialogBinding>(LayoutInflater.from(activity), R.layout.fragment_extended_schedules, null, false) }
    /**
     * onStop calls clear() rather than dispose(), which keeps the container usable for the
     * subscriptions added on the next onStart.
     */
    private val disposables by lazy { CompositeDisposable() }

    companion object ExtendedSchedulesDialogFactory {
        fun newInstance(
            storeId: Long,
            partnerId: Long,
            storeState: StoreState
        ): ExtendedSchedulesDialog {
            return ExtendedSchedulesDialog().apply {
                val bundle = Bundle()
                bundle.putLong("storeId", storeId)
                bundle.putLong("partnerId", partnerId)
                bundle.putSerializable("storeState", storeState)
                arguments = bundle
            }
        }
    }

    /**
     * Needs at least one entry in scheduleItems. Each call adds a new set of subscriptions, which
     * stay until onStop clears them.
     */
    fun bindSchedules() {
        for (scheduleItem in viewModel.scheduleItems) {
            // last selected index of this item, used to update the matching time range
            var schedulePosition = 0
            // The time subscriptions below share schedulePosition, so a time is written to the
            // range at the item's latest index. For example, if an item selects 2 and then emits
            // "10:00", timeRanges[2].startsTime becomes "10:00". A null time is stored as "".
            disposables.add(scheduleItem.selectedIndex.toObservable().subscribe {
                viewModel.selectedScheduleIndex = it
                schedulePosition = it
            })
            disposables.add(scheduleItem.lastStartTime.toObservable().subscribe {
                viewModel.timeRanges[schedulePosition].startsTime = it.orEmpty()
            })
            disposables.add(scheduleItem.lastEndTime.toObservable().subscribe {
                viewModel.timeRanges[schedulePosition].endsTime = it.orEmpty()
            })
            // Every item writes to the same flag, so the last value emitted by any item decides
            // whether saving is blocked.
            disposables.add(scheduleItem.hasError.toObservable().subscribe {
                viewModel.saveBlocked.set(it)
            })
        }
        // Only the first item's allDay changes refresh the descriptions.
        disposables.add(viewModel.scheduleItems[0].allDay.toObservable().subscribe {
            viewModel.updateDescriptions()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // viewModel is lateinit, so it must be injected before the arguments below are copied into
        // it.
        AppComponentHolder.component().inject(this)
        super.onCreate(savedInstanceState)
        arguments?.let {
            viewModel.storeId = it.getLong("storeId")
            // The partner id is passed as text through selectedCount.
            viewModel.selectedCount = it.getLong("partnerId").toString()
            // The cast throws if "storeState" is missing, so the dialog should be created through
            // newInstance.
            viewModel.storeState = it.get("storeState") as StoreState
        }
        viewModel.trackExtendedClick()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Falls back to the fragment's context, and the !! throws when neither is available.
        val context = activity ?: context!!
        return AlertDialog.Builder(context).setView(binding.root).create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        RecyclerViewBindings.getBindItem().bind(binding, viewModel, 22)
        return binding.root
    }

    override fun onDestroy() {
        // Binds null under the same id used in onCreateView, which drops the layout's reference to
        // the view model before unbinding.
        RecyclerViewBindings.getBindItem().bind(binding, null, 22)
        binding.unbind()
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val activity = activity
        // The dismissal is passed to the host activity only if it implements the listener.
        if (activity is DialogInterface.OnDismissListener) {
            activity.onDismiss(dialog)
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.attach()
        disposables.addAll(viewModel.closeDialogStream.subscribe {
            // The collected time ranges are cleared before dismissal, so they do not carry over to
            // the next use of the view model.
            viewModel.timeRanges.clear()
            dismiss()
        },
                viewModel.errorStream.subscribe {
                    showSnackbar(it, binding.root)
                },
                viewModel.overlapStream.subscribe {
                    if (it) {
                        bindSchedules()
                    }
                })
    }

    override fun onStop() {
        // Subscriptions are removed before the view model is disposed, so no handler runs against
        // a disposed view model.
        disposables.clear()
        viewModel.dispose()
        super.onStop()
    }
}
