/*
 * Shows the rating dialog from fragment_rate_rt, bound to an injected RateRtViewModel. newInstance
 * packs the courier id, name and order id into arguments. onCreate injects the view model and
 * hands it those values before any view exists. Between onStart and onStop the fragment attaches
 * the view model and listens to its close and error streams. The view model is disposed at every
 * stop and attached again at every start.
 */
package app.rate

import android.app.Dialog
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
import app.ui.binding.HeaderBinding2
import com.valvavan.restaurants.R
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Asks the partner to rate the courier of an order: a good rating, or one of the problems listed.
 */
class OrderDetailResultArgs : DialogFragment() {

    @Inject
    lateinit var viewModel: RateRtViewModel

    /**
     * Inflated on first use with no parent, so onCreateDialog and onCreateView share the one view.
     */
    private val binding: HeaderBinding2 by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.fragment_rate_rt, null, false)
    }
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppComponentHolder.component().inject(this)
        // Missing ids arrive as 0, because getLong defaults to 0; a missing name becomes empty.
        arguments?.run {
            viewModel.setRtInfo(getLong(RT_ID), getString(RT_NAME).orEmpty(), getLong(ORDER_ID))
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setView(binding.root).create()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        RecyclerViewBindings.getBindItem().bind(binding, viewModel, 22)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        viewModel.attach()
        disposables.addAll(
            viewModel.closeDialogEvents.subscribe { dismiss() },
            viewModel.closeAllEvents.subscribe { dismiss() },
            viewModel.showErrors.subscribe { showSnackbar(it, binding.root) }
        )
    }

    override fun onStop() {
        // Subscriptions are dropped before the view model is disposed, so no close or error event
        // reaches a stopped fragment.
        disposables.clear()
        viewModel.dispose()
        super.onStop()
    }

    override fun onDestroy() {
        RecyclerViewBindings.getBindItem().bind(binding, null, 22)
        super.onDestroy()
    }

    companion object {
        private const val RT_ID = "rt_id"
        private const val RT_NAME = "rt_name"
        private const val ORDER_ID = "order_id"

        fun newInstance(rtId: Long, name: String, orderId: Long) = OrderDetailResultArgs().apply {
            arguments = Bundle().apply {
                putLong(RT_ID, rtId)
                putString(RT_NAME, name)
                putLong(ORDER_ID, orderId)
            }
        }
    }
}
