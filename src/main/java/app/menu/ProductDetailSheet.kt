/*
 * Bottom sheet showing one product through BaseViewModel, opened fully expanded. onCreateView
 * binds the view model into the layout and gives it the product from the arguments. While the
 * sheet is resumed, the sheet disposable sends the view model's errors to snackbars and dismisses
 * the sheet when the close subject fires; onPause disposes the view model and clears both
 * subscriptions. When the view is destroyed, productId is posted as the screen label on the bus.
 */
package app.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.Items
import app.data.model.RecyclerViewBindings
import app.di.AppComponentHolder
import app.extensions.showSnackbar
import io.reactivex.disposables.CompositeDisposable
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import app.storemenu.availability.BaseViewModel
import app.ui.binding.BaseInnerBinding

class ProductDetailSheet : BottomSheetDialogFragment() {

    companion object {}

    lateinit var viewModel: BaseViewModel

    private val binding: BaseInnerBinding by lazy {
        DataBindingUtil.inflate<BaseInnerBinding>(LayoutInflater.from(activity),
            R.layout.fragment_product_detail,
            null, false)
    }

    private val sheet: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    lateinit var rxBus: RxBus

    private var productId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModel and rxBus are set before
        // onCreateView, which needs both.
        AppComponentHolder.component().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        RecyclerViewBindings.getBindItem().bind(binding, viewModel, 22)

        arguments?.let {
            // A missing product parcel falls back to an empty Items, so product is set whenever
            // arguments exist.
            viewModel.product = it.getParcelable("product") ?: Items()
        }
        return binding.root
    }

    override fun onDestroyView() {
        rxBus.send(ScreenEvent.LabelChanged(label = productId))
        super.onDestroyView()
    }

    override fun onPause() {
        viewModel.dispose()
        sheet.clear()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Subscribing before attach means errors and close requests are handled from the moment
        // the view model starts work.
        sheet.addAll(
            viewModel.getShowError().subscribe { message ->
                showSnackbar(message = message,
                    view = binding.root)
            },
            viewModel.getCloseSubject().subscribe { dismiss() }
        )
        viewModel.attach()
    }

    override fun onStart() {
        super.onStart()
        // The content view's parent is the container the bottom-sheet behavior is attached to, and
        // setting STATE_EXPANDED there opens the sheet at full height.
        val bottomSheet = requireView().parent as View
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
    }
}
