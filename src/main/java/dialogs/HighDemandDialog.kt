/*
 * Shows an alert dialog whose only view is a data-binding layout bound to an injected
 * HighDemandDialogViewModel, and passes the type stored by newInstance to the view model's
 * showDialog in onCreate. The component is injected in onCreate and released in onDestroy. Between
 * onStart and onStop the view model is attached, and each saturation-stream emission opens a
 * saturation sheet over the host. A close event dismisses the dialog. onStop clears the
 * subscriptions and disposes the view model, so the two methods must stay paired.
 */
package dialogs

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import app.data.model.RecyclerViewBindings
import app.home.HighDemandDialogViewModel
import app.ui.binding.ThreeTextBinding
import app.di.AppComponentHolder
import com.valvavan.restaurants.R
import io.reactivex.disposables.CompositeDisposable
import orders.model.DialogType as HighDemandDialogType
import javax.inject.Inject

class HighDemandDialog : DialogFragment() {

    @Inject lateinit var viewModel: HighDemandDialogViewModel

    /**
     * Inflated once with no parent, so onCreateDialog and onCreateView share one view instance.
     */
    private val binding by lazy {
        DataBindingUtil.inflate<ThreeTextBinding>(LayoutInflater.from(activity),
            R.layout.dialog_alert_high_demand,null,false)
    }
    /**
     * onStop uses clear rather than dispose, so the container can take new subscriptions on the
     * next onStart.
     */
    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before viewModel is read below, because reading a lateinit property before
        // injection throws.
        AppComponentHolder.mainComponent().inject(this)
        // Arguments are set only by newInstance; if there are none, showDialog is never called.
        arguments?.let { args ->
            viewModel.showDialog(args.getSerializable(DIALOG_TYPE) as HighDemandDialogType)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog{

        return AlertDialog.Builder(activity ?:requireContext())
            .setView(binding.root).create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View {
        RecyclerViewBindings.getBindItem().bind(binding, viewModel, 22)
        return binding.root
    }

    override fun onDestroy() {
        AppComponentHolder.releaseMainComponent()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The Boolean emitted is ignored, so every emission opens another sheet, whether the value
        // is true or false.
        disposables.addAll(viewModel.saturationStream.subscribe(::onStateChanged)
        )
        // Any event dismisses the dialog; the observer is bound to this fragment's lifecycle.
        viewModel.closeDialogEvent.observe(this, Observer { dismiss() })
        viewModel.attach()
    }

    override fun onStop() {
        disposables.clear()
        viewModel.dispose()
        super.onStop()
    }

    private fun isPortrait():Boolean{
        resources.let{
            return it.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        }
    }

    private fun showSaturationSheet(){
        // Portrait opens a tagged bottom sheet and other orientations open an untagged dialog,
        // both on the parent manager rather than this dialog's child manager.
        if(isPortrait())
            SaturationBottomSheet.newInstance().show(parentFragmentManager,"SATURATION_SHEET_DIALOG")
        else
            SaturationDialogFragment.newInstance().show(parentFragmentManager,null)
    }

    private fun onStateChanged(isStateOn:Boolean){
        showSaturationSheet()
    }

    companion object{
        private const val DIALOG_TYPE = "dialog_type"

        /**
         * Stores the type under DIALOG_TYPE so that onCreate can read it back.
         */
        fun newInstance(highDemandDialogType: HighDemandDialogType): HighDemandDialog {
            return HighDemandDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(DIALOG_TYPE,highDemandDialogType)
                }
            }
        }
    }
}
