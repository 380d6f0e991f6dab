/*
 * Shows a code string and its caption, both taken from the fragment arguments, in an AlertDialog
 * built around a data-binding layout. newInstance writes both strings to the bundle; onCreate
 * injects the view model, copies them into its observable fields and attaches it. While started,
 * the view model's close stream dismisses the dialog, and onStop disposes the view model and
 * clears that subscription. onDestroy releases the component holder and unbinds.
 */
package dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.data.model.RecyclerViewBindings
import app.home.QrCodeViewModel
import app.ui.binding.BaseContentBinding
import app.di.AppComponentHolder
import com.valvavan.restaurants.R
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class RtCodeDialogFragment : DialogFragment() {

    /**
     * First touched in onCreate, so the root view already exists when onCreateDialog places it in
     * the AlertDialog.
     */
    private val binding: BaseContentBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.fragment_rt_code, null, false)
    }

    @Inject
    lateinit var viewModel: QrCodeViewModel

    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }


    /* =================== Lifecycle =================== */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppComponentHolder.component().inject(this)
        // Lets LiveData bound in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this

        // Skipped when no arguments were set; the !! reads throw if either key is missing from the
        // bundle.
        arguments?.let {
            viewModel.encodedQrCode.set(it.getString(RT_CODE_STRING)!!)
            viewModel.qrCaption.set(it.getString(RT_CONFIRMATION_CODE)!!)
            viewModel.attach()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = activity ?: context!!
        // The dialog wraps the binding root instead of a view inflated by onCreateView.
        return AlertDialog.Builder(context).setView(binding.root).create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // 22 is the binding variable id of the view model
        RecyclerViewBindings.getBindItem().bind(binding, viewModel, 22)
        // Runs only when a dialog exists, clearing the default window background so only the
        // layout's own drawing shows.
        dialog?.run {
            window?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                requestFeature(Window.FEATURE_NO_TITLE)
            }
        }
        return binding.root
    }

    override fun onDestroy() {
        AppComponentHolder.release()
        // Nulls the view model variable before unbind so the binding stops referencing it.
        RecyclerViewBindings.getBindItem().bind(binding, null, 22)
        binding.unbind()
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val activity = activity
        // The dismissal reaches the host activity only if it implements the listener.
        if (activity is DialogInterface.OnDismissListener) {
            activity.onDismiss(dialog)
        }
    }

    override fun onStart() {
        super.onStart()
        // The close subscription is in place before attach runs.
        disposables.add(viewModel.closeDialogStream.subscribe { dismiss() })
        viewModel.attach()
    }

    override fun onStop() {
        // The view model is disposed before the subscription is cleared; onStart restores both.
        viewModel.dispose()
        disposables.clear()
        super.onStop()
    }

    /* ===================  comp. =================== */
    companion object {
        /**
         * Bundle keys; private, so only newInstance writes them.
         */
        private const val RT_CODE_STRING = "RT_CODE_STRING"
        private const val RT_CONFIRMATION_CODE = "RT_CONFIRMATION_CODE"

        /**
         * Both strings are non-null here, which is what the !! reads in onCreate rely on.
         */
        fun newInstance(rtCodeString: String, rtConfirmationCode: String): RtCodeDialogFragment {
            val fragment = RtCodeDialogFragment()
            val bundle = Bundle()
            bundle.putString(RT_CODE_STRING, rtCodeString)
            bundle.putString(RT_CONFIRMATION_CODE, rtConfirmationCode)
            fragment.arguments = bundle
            return fragment
        }
    }
}
