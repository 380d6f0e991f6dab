/*
 * Shows a list of disabled products in a dialog whose content is a data-binding layout bound to an
 * injected view model. The response comes in as a parcelable argument set by newInstance, is cut
 * down in landscape and handed to the view model in onCreate, which also picks the list layout.
 * From onStart to onStop the dialog listens to the view model's error and close streams, showing
 * errors as a snackbar and dismissing on close. Dismissal is passed on to the host activity when
 * it listens for it.
 */
package ze

import store.viewmodel.DisabledProductsViewModel
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.binding.CancelOrderPartialBinding
import app.di.AppComponentHolder
import com.valvavan.restaurants.R
import orders.model.DisabledProductsResponse
import orders.model.StoreSummary
import app.extensions.showSnackbar
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import app.data.model.RecyclerViewBindings

class DisabledProductsDialog : DialogFragment() {

    @Inject
    lateinit var viewModel: DisabledProductsViewModel

    /**
     * Inflated on first access with the activity's inflater; the same root serves as the dialog's
     * view and as the view returned by onCreateView.
     */
    private val binding: CancelOrderPartialBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_products_disabled, null, false)
    }
    private val disposables: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come first, since the argument block below writes into the injected view
        // model.
        AppComponentHolder.component().inject(this)

        // The argument is required: a bundle without it makes the !! throw.
        arguments?.run {
            val disabledProductsResponse = getParcelable<DisabledProductsResponse>("disabledProductsResponse")
            viewModel.disabledProductsResponse = limitProducts(disabledProductsResponse!!)
        }
        setupRecyclerLayout()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = activity ?: this.context!!
        return AlertDialog.Builder(context)
            .setView(binding.root)
            .create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attach the view model to the binding
        RecyclerViewBindings.getBindItem().bind(binding, viewModel, 22)
        return binding.root
    }

    override fun onDestroy() {
        // detach the view model from the binding
        RecyclerViewBindings.getBindItem().bind(binding, null, 22)
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (activity is DialogInterface.OnDismissListener) {
            (activity as DialogInterface.OnDismissListener).onDismiss(dialog)
        }
    }

    /**
     * Subscriptions are added before attach so events the view model emits once attached reach
     * these handlers; the window layout is set here because the dialog exists by now.
     */
    override fun onStart() {
        super.onStart()

        disposables.addAll(
            viewModel.observeErrors().subscribe(this::showMessage),
            viewModel.observeCloseDialog().subscribe(this::dismissOnEvent)
        )

        viewModel.attach()
        applyLandscapeLayout()
    }

    override fun onStop() {
        viewModel.dispose()
        // clear rather than dispose keeps the composite usable for the next onStart.
        disposables.clear()
        super.onStop()
    }

    private fun showMessage(message: String) {
        showSnackbar(message, binding.root)
    }

    private fun dismissOnEvent(@Suppress("UNUSED_PARAMETER") unit: Unit) {
        dismiss()
    }

    /**
     * In landscape the dialog spans the full width, with height fitting its content.
     */
    private fun applyLandscapeLayout() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val dialog = dialog
            if (dialog != null) {
                dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    /**
     * In landscape the last manager set wins, so the list ends as a three-column vertical
     * staggered grid; portrait sets nothing here.
     */
    private fun setupRecyclerLayout() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.recyclerViewItems.layoutManager = GridLayoutManager(activity, 2)

            val layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
            binding.recyclerViewItems.layoutManager = layoutManager
            binding.recyclerViewItems.isNestedScrollingEnabled = false
        }
    }

    /**
     * Only landscape trims, to the first MAX_ITEMS - 2 = 6 items: 10 items become 6, while exactly
     * 6 stay as they are. A null product list throws in landscape.
     */
    private fun limitProducts(disabledProductsResponse: DisabledProductsResponse): DisabledProductsResponse {
        val orientation = resources.configuration.orientation
        var newDisabledProductsResponse = disabledProductsResponse
        val list = mutableListOf<StoreSummary>()
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (newDisabledProductsResponse.disabledProducts!!.size > MAX_ITEMS - 2) {
                for (i in 0 until MAX_ITEMS - 2) {
                    list.add(newDisabledProductsResponse.disabledProducts[i])
                }
                newDisabledProductsResponse = DisabledProductsResponse(list)
            }
        }
        return newDisabledProductsResponse
    }

    companion object Factory {
        const val MAX_ITEMS = 8
        /**
         * The bundle key must match the one read in onCreate.
         */
        fun newInstance(disabledProductsResponse: DisabledProductsResponse) = DisabledProductsDialog().apply {
            arguments = Bundle().apply {
                putParcelable("disabledProductsResponse", disabledProductsResponse)
            }
        }
    }
}
