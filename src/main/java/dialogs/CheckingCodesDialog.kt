/*
 * Dialog that gives a list of stores to a StoreCodesViewModel and closes when that view model
 * emits on closeDialog. newInstance puts the stores into the arguments, and onCreate reads them
 * back into viewModel.codes after injection. onCreateDialog and onCreateView both use the root of
 * the same lazily inflated binding. The view model is attached in onStart and disposed in onStop,
 * and the close subscription lives over the same span.
 */
package dialogs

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
import app.home.StoreCodesViewModel
import app.ui.binding.ButtonListBinding
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.profile.model.Store
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CheckingCodesDialog : DialogFragment() {

    private val binding: ButtonListBinding by lazy {
        DataBindingUtil.inflate<ButtonListBinding>(
                LayoutInflater.from(activity),
                R.layout.dialog_rt_checking_codes,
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
        super.onCreate(savedInstanceState)
        // Injection has to run before the next line, because viewModel is lateinit and reading it
        // earlier throws.
        AppComponentHolder.getComponent().inject(this)
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)

        arguments?.let { arg ->
            val rtStoreParcelable = arg.getParcelableArray(PROFILE_STORES)
            // Non-Store entries are filtered out and an absent array becomes an empty list, so
            // viewModel.codes is never null here.
            val rtProfileStores: List<Store> = rtStoreParcelable?.let {
                it.mapNotNull { storeParcelable ->
                    if (storeParcelable is Store) storeParcelable else null
                }
            } ?: listOf()
            viewModel.codes = rtProfileStores
        }
    }

    /**
     * The activity is preferred; requireContext throws if the fragment has no context at this
     * point.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(activity ?: requireContext())
            .setView(binding.root)
            .create()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        RecyclerViewBindings.getBindItem().bind(binding, viewModel, 22)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        viewModel.attach()
        // Each start adds a fresh subscription, and onStop clears it, so a stopped dialog does not
        // react to close signals.
        disposables.addAll(viewModel.closeDialog.subscribe(::dismissOnResult))
    }

    override fun onStop() {
        disposables.clear()
        viewModel.dispose()
        super.onStop()
    }

    private fun dismissOnResult(result: Unit) {
        dismiss()
    }

    companion object {
        private const val PROFILE_STORES = "profile_stores"

        fun newInstance(stores: List<Store>): CheckingCodesDialog {
            return CheckingCodesDialog().apply {
                arguments = Bundle().apply {
                    // The list is turned into an array so the bundle can hold it as parcelables;
                    // onCreate reads it back under the same key.
                    putParcelableArray(PROFILE_STORES, stores.toTypedArray())
                }
            }
        }
    }
}
