/*
 * Lists the names of products and toppings about to be deleted, in a dialog bound to
 * ProductsToDeleteViewModel. newInstance puts the names into the arguments. Each onStart
 * subscribes dismiss to the view model's close stream and submits the names. The view model is
 * attached when the view is created and disposed on each onStop.
 */
package app.ordermanagement

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.data.model.RecyclerViewBindings
import app.di.AppComponentHolder
import app.extensions.DialogUtils
import app.options.ProductsToDeleteViewModel
import app.screen.events.RxBus
import app.ui.binding.ListPanelBinding
import com.valvavan.restaurants.R
import io.reactivex.disposables.CompositeDisposable

class ReviewChangesDialog : DialogFragment() {

  private val binding by lazy {
    DataBindingUtil.inflate<ListPanelBinding>(
      LayoutInflater.from(activity),
      R.layout.dialog_review_changes,
      null,
      false
    )
  }

  private val disposables by lazy { CompositeDisposable() }

  lateinit var viewModel: ProductsToDeleteViewModel
  lateinit var rxBus: RxBus

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    AppComponentHolder.component().inject(this)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

    val builder = AlertDialog.Builder(activity ?: requireContext())
      .setView(binding.root)

    val dialog = builder.create()
    dialog.setCanceledOnTouchOutside(false)
    return dialog
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

    // attach runs once per view creation, while dispose runs on every onStop.
    RecyclerViewBindings.getBindItem().bind(binding, viewModel, 22)
    viewModel.attach()

    return binding.root
  }

  override fun onDestroy() {
      AppComponentHolder.release()
      RecyclerViewBindings.getBindItem().bind(binding, null, 22)
      binding.unbind()
      super.onDestroy()
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    (activity as? DialogInterface.OnDismissListener)?.onDismiss(dialog)
  }

  override fun onStart() {
    super.onStart()
    // A large screen in landscape gets 40% of the width, and everything else gets 90%; both are
    // centered.
    if (DialogUtils.isLargeScreen(dialog) && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      DialogUtils.setDialogWidthRatioCenter(dialog, 0.4f)
    } else {
      DialogUtils.setDialogWidthRatioCenter(dialog, 0.9f)
    }

    // A close signal from the view model dismisses the dialog.
    disposables.addAll(viewModel.getCloseDialogStream().subscribe { dismiss() })

    // Without arguments the subscription still stands, but nothing is submitted.
    val arguments = this.arguments ?: return
    // A missing list submits an empty list instead of null.
    val list = arguments.getStringArrayList(PRODUCTS_TO_DELETE_KEY) ?: emptyList<String>()
    viewModel.submitProductsToDelete(list)
  }

  override fun onStop() {
    super.onStop()

    disposables.clear()
    viewModel.dispose()
  }

  companion object {

    fun newInstance(namesOfProductsAndToppings: List<String>): ReviewChangesDialog {
      val dialog = ReviewChangesDialog()
      val arguments = Bundle()
      // Copied into an ArrayList because the Bundle call accepts only ArrayList.
      arguments.putStringArrayList(PRODUCTS_TO_DELETE_KEY, ArrayList(namesOfProductsAndToppings))
      dialog.arguments = arguments
      return dialog
    }

    /**
     * This key is shared by newInstance, which writes the list, and onStart, which reads it.
     */
    const val PRODUCTS_TO_DELETE_KEY = "products_to_delete"
  }
}
