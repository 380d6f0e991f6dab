/*
 * Hands a list of Store objects from its arguments to a StoreCodesViewModel and shows them in a
 * bottom sheet that closes when the view model emits on closeDialog. onCreate injects the view
 * model and fills viewModel.codes before calling super. onCreateView passes the view model to the
 * binding. onStart expands the sheet, subscribes to closeDialog and attaches the view model.
 * onStop disposes the view model and drops the subscription, and onDestroy detaches the view model
 * from the binding.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.data.model.RecyclerViewBindings
import app.di.AppComponentHolder
import app.home.StoreCodesViewModel
import app.ui.binding.ListFooterBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.profile.model.Store
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CheckingCodesBottomSheet : BottomSheetDialogFragment() {

    /**
     * Inflated with no parent, so it exists before onCreateView; the first access, in onCreate,
     * creates it.
     */
    private val binding by lazy {
        DataBindingUtil.inflate<ListFooterBinding>(
                LayoutInflater.from(activity),
                R.layout.bottom_sheet_rt_checking_codes,
                null,
                false
        )
    }

    @Inject
    lateinit var viewModel: StoreCodesViewModel

    private val disposables: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before any use of viewModel, since reading a lateinit property before
        // injection throws.
        AppComponentHolder.getComponent().inject(this)
        binding.setLifecycleOwner(this)
        arguments?.let { arg ->
            val rtStoreParcelable = arg.getParcelableArray(PROFILE_STORES)
            // Entries that are not Store are dropped, and a missing array gives an empty list; for
            // example, three entries where one is some other Parcelable yield two stores.
            val rtProfileStores: List<Store> = rtStoreParcelable?.let {
                it.mapNotNull { storeParcelable ->
                    if (storeParcelable is Store) storeParcelable else null
                }
            } ?: listOf()
            viewModel.codes = rtProfileStores
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        RecyclerViewBindings.getBindItem().bind(binding, viewModel, 22)
        return binding.root
    }

    override fun onDestroy() {
        AppComponentHolder.clear()
        // Passing null removes the view model from the same binding slot that onCreateView filled,
        // before the binding is unbound.
        RecyclerViewBindings.getBindItem().bind(binding, null, 22)
        binding.unbind()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The parent of this fragment's view is the sheet container; setting its behaviour to
        // expanded opens the sheet at full height rather than at the peek height.
        BottomSheetBehavior.from(requireView().parent as View)
            .state = BottomSheetBehavior.STATE_EXPANDED
        disposables.addAll(viewModel.closeDialog.subscribe(::dismissOnResult))
        viewModel.attach()
    }

    override fun onStop() {
        viewModel.dispose()
        // clear rather than dispose keeps the composite usable, so the next onStart can add a new
        // subscription.
        disposables.clear()
        super.onStop()
    }

    private fun dismissOnResult(result: Unit) {
        dismiss()
    }

    companion object {
        private const val PROFILE_STORES = "profile_stores"
    }
}
