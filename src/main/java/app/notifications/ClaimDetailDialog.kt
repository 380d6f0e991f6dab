/*
 * Shows one claim notification in a dialog and turns the view model's outcome streams into
 * follow-up dialogs. The claim travels in the arguments Bundle and is read lazily in onCreate,
 * which injects dependencies and hands the claim to the view model before attach. onViewCreated
 * subscribes to four view-model streams and to the RxBus. All five subscriptions are held in
 * presenter and dropped in onDestroyView. A turn-off event opens TurnOffProductFragment, while
 * already-solved and turn-on events open AlreadySolvedFragment with different type strings. A
 * ScreenEvent.Empty on the bus closes this dialog, and TurnOffProductFragment posts that event
 * after a solution is sent.
 */
package app.notifications

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.data.model.RecyclerViewBindings
import app.di.AppComponentHolder
import app.extensions.DialogUtils
import app.extensions.showDialog
import app.notifications2.DefectClaimViewModel
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import app.ui.binding.CartSummaryBinding2
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.notifications.model.Notification
import com.valvavan.restaurants.presentation.screens.notifications.model.ProductOff
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Dialog para exibir detalhes de reclamação de produto.
 */
class ClaimDetailDialog : DialogFragment() {
    companion object {
        /**
         * The claim is stored under "claim_data", the same key claimData reads back. Keeping it in
         * arguments lets it survive recreation of the fragment.
         */
        fun newInstance(claimData: Notification.NotificationLite): ClaimDetailDialog {
            return ClaimDetailDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("claim_data", claimData)
                }
            }
        }
    }

    @Inject
    lateinit var viewModel: DefectClaimViewModel

    private lateinit var binding: CartSummaryBinding2
    private val presenter by lazy { CompositeDisposable() }
    /**
     * Evaluated on first access in onCreate. It is null when there are no arguments or the key is
     * absent.
     */
    private val claimData by lazy { arguments?.getParcelable<Notification.NotificationLite>("claim_data") }
    
    @Inject
    lateinit var rxBus: RxBus
    
    override fun onCreate(savedInstanceState: Bundle?) {
        AppComponentHolder.component()
            .inject(this)
        super.onCreate(savedInstanceState)
        // A missing claim is replaced by NotificationLite.EMPTY, so the view model never receives
        // null.
        viewModel.setClaimData(claimData ?: Notification.NotificationLite.EMPTY)
        viewModel.attach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_claim_detail, container, false
        )
        binding.setViewModel(viewModel)
        // With the view's lifecycle as owner, LiveData bound in the layout stops updating once the
        // view is destroyed.
        binding.setLifecycleOwner(viewLifecycleOwner)
        // A touch outside does not close the dialog. It closes only through goBackStream or a
        // ScreenEvent.Empty.
        dialog?.setCanceledOnTouchOutside(false)
        return binding.root
    }

    override fun onDestroy() {
        viewModel.dispose()
        // Releases the component obtained in onCreate.
        AppComponentHolder.releaseComponent()
        RecyclerViewBindings.getBindItem().bind(binding, null, 22)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // clear() rather than dispose() keeps the composite usable, so a recreated view can add
        // new subscriptions to the same lazy instance.
        presenter.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, when the dialog window exists, and again on every start, so a rotation
        // picks up the new size.
        updateDialogSize()
    }

    override fun onStop() {
        super.onStop()
    }

    private fun updateDialogSize() {
        // Landscape uses the right half of the screen and any other orientation uses the full
        // screen.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            DialogUtils.setHalfScreenWidthRight(dialog)
        } else {
            DialogUtils.setFullScreen(dialog)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first three streams are moved to the main thread because their handlers open
        // dialogs.
        presenter.addAll(
            viewModel.turnOffStream
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { productOff -> showTurnOffFlow(productOff) },
            viewModel.alreadySolvedStream
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { productOff -> showDefectWarning(productOff) },
            viewModel.turnOnStream
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { productOff -> showGroundedFlow(productOff) },
            viewModel.goBackStream
                .subscribe { dismiss() },
            // Fecha o dialog ao receber ScreenEvent.Empty
            rxBus.busSubject.ofType(ScreenEvent.Empty::class.java)
                .subscribe { dismissAndClose() }
        )
    }
    
    private fun dismissAndClose() {
        dismiss()
        // Clearing here stops further callbacks immediately instead of waiting for onDestroyView.
        presenter.clear()
    }

    /**
     * Minha loja já tinha resolvido (DEFECT_WARNING)
     */
    private fun showDefectWarning(productOff: ProductOff) {
        // Shares its tag with showGroundedFlow; only the type string passed to
        // AlreadySolvedFragment differs.
        showDialog("mozart_flow_already_solved",
            AlreadySolvedFragment.create(productOff, "DEFECT_WARNING"))
    }

    /**
     * Minha loja já tinha resolvido (DEFECT_GROUNDED)
     */
    private fun showGroundedFlow(productOff: ProductOff) {
        showDialog("mozart_flow_already_solved",
            AlreadySolvedFragment.create(productOff, "DEFECT_GROUNDED"))
    }

    /**
     * Abre o TurnOffProductFragment para o lojista desligar o produto em sua loja.
     */
    private fun showTurnOffFlow(productOff: ProductOff) {
        // The alert type is forwarded by TurnOffProductFragment to its view model.
        showDialog("mozart_flow_turn_off",
            TurnOffProductFragment.newInstance(productOff, "DEFECT_WARNING"))
    }
}
