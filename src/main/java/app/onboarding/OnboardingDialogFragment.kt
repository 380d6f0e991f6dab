/*
 * Shows onboarding as an AlertDialog whose content is one data-binding layout, driven by an
 * injected OnboardingViewModel. onCreate injects dependencies and reads the trigger source and
 * cancelable flag from the arguments newInstance builds. It then subscribes to the view model's
 * close and error streams before calling attach. A close event saves the onboarding preference as
 * false and dismisses the dialog. onDestroy disposes the subscriptions and the view model,
 * releases the component and clears the binding. A host activity implementing OnDismissListener is
 * told of each dismissal.
 */
package app.onboarding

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
import app.extensions.DialogUtils
import app.extensions.ErrorMessages
import app.extensions.showSnackbar
import app.ui.binding.DialogBinding
import com.valvavan.restaurants.R
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.preferences.PrefsManager
import app.di.AppComponentHolder
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import onboarding.OnboardingViewModel

class OnboardingDialogFragment : DialogFragment() {

    @Inject
    lateinit var prefsManager: PrefsManager

    @Inject
    lateinit var viewModel: OnboardingViewModel

    /**
     * Inflated lazily with no parent, so onCreateDialog and onCreateView both return the same root
     * view. It is first touched in bindViewModel during onCreate.
     */
    private val binding: DialogBinding by lazy {
        DataBindingUtil.inflate<DialogBinding>(
            LayoutInflater.from(activity), R.layout.fragment_onboarding,
            null, false
        )
    }
    /**
     * Holds the subscriptions made in bindViewModel; they are disposed together in onDestroy.
     */
    private val disposables = CompositeDisposable()

    /**
     * Subscriptions are added before attach(), so the handlers are already in place when attach
     * runs.
     */
    private fun bindViewModel() {
        binding.setViewModel(viewModel)

        viewModel.trackStartFlow()

        disposables.addAll(
            viewModel.closeDialog.subscribe(
                this::onFinishRequested,
                this::onObserveError
            ),
            viewModel.showError.subscribe(this::showMessage)
        )

        viewModel.attach()
    }

    private fun onFinishRequested(unused: Unit) {
        markOnboardingSeenAndDismiss()
    }

    private fun onObserveError(error: Throwable) {
        ErrorMessages.getErrorMessage(error)
    }

    private fun showMessage(message: String) {
        showSnackbar(message, binding.root)
    }

    private fun markOnboardingSeenAndDismiss() {
        // Records that onboarding no longer needs to be shown, then closes the dialog.
        prefsManager.save(PreferenceKeys.instance.requiresOnBoardingDialog, false)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppComponentHolder.component().inject(this)

        // Without arguments, source, backVisible and isCancelable keep their defaults. A missing
        // trigger string becomes an empty source.
        arguments?.let {
            val isCancelable = it.getBoolean(BUNDLE_KEY_IS_CANCELABLE)
            viewModel.source = it.getString(BUNDLE_KEY_TRIGGER)?: ""
            // One flag sets both the back control's visibility and whether the dialog can be
            // cancelled.
            viewModel.backVisible.set(isCancelable)
            this.isCancelable = isCancelable
        }

        bindViewModel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Falls back to context when activity is null; if both are null, the !! throws.
        return AlertDialog.Builder(activity ?: context!!)
            .setView(binding.root)
            .create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        RecyclerViewBindings.getBindItem().bind(binding, viewModel, 22)
        viewModel.useAltText = DialogUtils.isLargeScreen(dialog)

        return binding.root
    }

    override fun onDestroy() {
        // Subscriptions are disposed before the view model, so no late event reaches this fragment
        // during teardown.
        disposables.dispose()
        viewModel.dispose()
        AppComponentHolder.release()

        with(binding) {
            RecyclerViewBindings.getBindItem().bind(binding, null, 22)
            unbind()
            unbind()
        }
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Forwards the dismissal only when the host activity implements OnDismissListener.
        if (activity is DialogInterface.OnDismissListener) {
            (activity as DialogInterface.OnDismissListener).onDismiss(dialog)
        }
    }

    companion object {
        private const val BUNDLE_KEY_TRIGGER = "triggered_by"
        private const val BUNDLE_KEY_IS_CANCELABLE = "is_cancelable"

        /**
         * isCancelable defaults to false, so unless asked the dialog cannot be cancelled and the
         * back control is hidden.
         */
        fun newInstance(triggeredBy: String, isCancelable: Boolean = false): OnboardingDialogFragment {
            val fragment = OnboardingDialogFragment()
            val args = Bundle().apply {
                putString(BUNDLE_KEY_TRIGGER, triggeredBy)
                putBoolean(BUNDLE_KEY_IS_CANCELABLE, isCancelable)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
