/*
 * Shows a dialog whose content is a data-bound layout driven by a StoreDiagnosticsViewModel for
 * one store id. The id reaches the view model through the fragment arguments in onCreate.
 * onCreateDialog wraps the lazily inflated binding root in an AlertDialog, and onCreateView binds
 * the view model into that same layout. Between onStart and onStop the fragment observes error
 * messages, which it shows as snackbars, and the reload signal, which dismisses the dialog; the
 * view model is attached and disposed within that same window.
 */
package app.lordeto

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import app.data.model.RecyclerViewBindings
import app.di.AppComponentHolder
import app.extensions.showSnackbar
import app.profile.stores.StoreDiagnosticsViewModel
import app.ui.binding.AbstractOrderSummaryBinding
import com.valvavan.restaurants.R
import javax.inject.Inject

class LordeToFragment : DialogFragment() {

    companion object {
        /**
         * The id goes into the arguments Bundle, which the framework keeps when it recreates the
         * fragment.
         */
        fun newInstance(storeId: Long): LordeToFragment {
            return LordeToFragment().apply {
                arguments = Bundle().apply { putLong("store_id", storeId) }
            }
        }
    }

    @Inject
    lateinit var viewModel: StoreDiagnosticsViewModel

    /**
     * Inflated without a parent on first access, so onCreate, onCreateDialog and onCreateView all
     * work on one view tree.
     */
    private val binding: AbstractOrderSummaryBinding by lazy {
        DataBindingUtil.inflate<AbstractOrderSummaryBinding>(LayoutInflater.from(activity),
            R.layout.fragment_store_diagnostic,
            null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the arguments block below, which writes storeId into the
        // lateinit viewModel.
        AppComponentHolder.component().inject(this)
        binding.setLifecycleOwner(this)
        arguments?.let { viewModel.storeId = it.getLong("store_id") }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(this.activity ?: context!!)
            .setView(binding.root)
            .create()
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Binding the view model here is paired with the same call passing null in onDestroy, just
        // before unbind.
        RecyclerViewBindings.getBindItem().bind(binding, viewModel, 22)
        return binding.root
    }

    override fun onDestroy() {
        AppComponentHolder.release()
        RecyclerViewBindings.getBindItem().bind(binding, null, 22)
        binding.unbind()
        super.onDestroy()
    }

    /**
     * Passes the dismissal on to the hosting activity when it implements
     * DialogInterface.OnDismissListener, so the host can react without holding this fragment.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activity?.let {
            if (it is DialogInterface.OnDismissListener)
                it.onDismiss(dialog)
        }
    }

    override fun onStart() {
        super.onStart()

        viewModel.errorMessage.observe(this, Observer { message ->
            this@LordeToFragment.showSnackbar(message = message,
                view = binding.root)
        })

        viewModel.reloadSignal.observe(this, Observer { this@LordeToFragment.dismiss() })

        // Both observers are registered before attach, so they are in place when the view model
        // starts work.
        viewModel.attach()
    }

    override fun onStop() {
        viewModel.errorMessage.removeObservers(this)
        viewModel.reloadSignal.removeObservers(this)
        viewModel.dispose()
        super.onStop()
    }

}
