/*
 * Shows a side panel dialog that takes a product category or a topping out of availability until a
 * chosen date, with ProductDeactivationViewModel holding the state. The factory methods put the
 * item in the arguments, and onCreate injects the view model and binds that item. The layout
 * binding is inflated once and shared by onCreateDialog and onCreateView. onStart and onResume
 * subscribe to view model streams that open the date picker, dismiss the dialog or write the
 * selected date into the description. onStop disposes the view model and clears these
 * subscriptions, so they are rebuilt on each start, and cancelling resets the shutdown state.
 */
package app.menu.dialog

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.data.model.RecyclerViewBindings
import app.extensions.DateUtils
import app.storemenu.availability.ProductDeactivationViewModel
import app.ui.binding.ShutDownOptionsBinding
import app.di.AppComponentHolder
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.store_menu.model.ProductCategory
import com.valvavan.restaurants.presentation.screens.store_menu.model.Topping
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import javax.inject.Inject
import ui.datepicker.DatePickerFragment

/**
 * Dialog which is displayed in order to shut down products or [Topping]s.
 * The user can set a custom date using a date picker dialog.
 */
class ProductShutdownDialog : DialogFragment() {

    /**
     * Injected in onCreate, so nothing in the lifecycle may read it before onCreate has run.
     */
    @Inject
    lateinit var viewModel: ProductDeactivationViewModel

    /**
     * Holds the subscriptions made in onStart and onResume; onStop calls clear, which disposes
     * them but keeps the container usable for the next start.
     */
    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * Inflated lazily with no parent on first access, so the same view tree serves as the
     * AlertDialog content and as the onCreateView result.
     */
    private val binding: ShutDownOptionsBinding by lazy {
        DataBindingUtil.inflate<ShutDownOptionsBinding>(
            LayoutInflater.from(activity),
            R.layout.dialog_product_shutdown, null, false
        )
    }


    companion object {

        private const val PRODUCT_CATEGORY_KEY = "product_category"
        private const val TOPPING_CATEGORY_KEY = "topping_category"

        /**
         * Each factory stores exactly one key; onCreate checks for the product key and otherwise
         * treats the dialog as a topping dialog.
         */
        fun newInstanceForProduct(productCategory: ProductCategory): ProductShutdownDialog {
            return ProductShutdownDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(PRODUCT_CATEGORY_KEY, productCategory)
                }
            }
        }

        fun newInstanceForTopping(toppingCategory: Topping): ProductShutdownDialog {
            return ProductShutdownDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(TOPPING_CATEGORY_KEY, toppingCategory)
                }
            }
        }
    }

    private var dayOfMonth: Int = DateUtils.formatCurrentDate("dd").toInt()
    private var month: Int = DateUtils.formatCurrentDate("MM").toInt()
    private val minDate: Calendar = Calendar.getInstance().apply {
        add(Calendar.DATE, 0)
    }
    private val maxDate: Calendar = Calendar.getInstance().apply {
        set(Calendar.MONTH, month + 1)
        set(Calendar.DATE, dayOfMonth)
    }

    /**
     * Puts the localized product_not_available_until text in front of the selected date; the
     * onResume subscription uses this method, while showAvailableUntilText sets the same text for
     * the onStart subscription.
     */
    private fun showAvailableUntil(availableUntilText: String) {
        binding.textViewDescription.text =
            context?.resources?.getString(R.string.product_not_available_until) + availableUntilText
    }

    private fun showAvailableUntilText(serverTime: String) {
        binding.textViewDescription.text = context?.resources?.getString(R.string.product_not_available_until) + serverTime
    }

    /**
     * Limits the picker to the view model's todayCal to scheduleCal range and passes the picked
     * date back as day, month, year, where month is zero-based as DatePickerDialog delivers it;
     * nothing is shown when there is no fragment manager.
     */
    private fun showDatePicker() {
        DatePickerFragment().apply {
            setDateRange(viewModel.todayCal, viewModel.scheduleCal,
                DatePickerDialog.OnDateSetListener { _, year, month, day ->
                    viewModel.setScheduleDate(day, month, year)
                })
        }.also { datePicker ->
            fragmentManager?.let { datePicker.show(it, "datePicker") }
        }
    }

    //MARK: Dialog fragment override

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Hands the view model to the layout binding under id 22; onDestroy passes null under the
        // same id to release it before unbinding.
        RecyclerViewBindings.getBindItem().bind(binding, viewModel, 22)
        // Pins the dialog to the right edge. With setFullHeight it sits as a full-height panel.
        dialog?.window?.setGravity(Gravity.RIGHT)

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // attach runs before the subscriptions are added and is paired with dispose in onStop, so
        // each start and stop attaches and disposes once.
        viewModel.attach()

        disposables.addAll(
            viewModel.observeDatePicker().subscribe { showDatePicker() },
            viewModel.observeClose().subscribe { dismiss() },
            viewModel.observeSelectedDate().subscribe { showAvailableUntilText(it) })
    }


    /**
     * Forwards the dismissal to the host activity when it implements OnDismissListener, so the
     * host hears about both dismiss calls and cancels.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? DialogInterface.OnDismissListener)?.onDismiss(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppComponentHolder.component.inject(this)
        // With the product key present, a product is bound, or an empty ProductCategory if the
        // value cannot be read. Otherwise a topping is bound, falling back to an empty Topping.
        // With no arguments at all, nothing is bound.
        if (arguments?.containsKey(PRODUCT_CATEGORY_KEY) == true) {
            arguments?.let {
                viewModel.bindProduct(
                    it.getParcelable(PRODUCT_CATEGORY_KEY)
                        ?: ProductCategory()
                )
            }
        } else {
            arguments?.let {
                viewModel.bindTopping(
                    it.getParcelable(TOPPING_CATEGORY_KEY)
                        ?: Topping()
                )
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after the dialog window exists, so the layout set by setFullHeight applies to it.
        setFullHeight()
    }

    /**
     * Sets wrap-content width and match-parent height.
     */
    fun DialogFragment.setFullHeight() {
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroy() {
        RecyclerViewBindings.getBindItem().bind(binding, null, 22)
        binding.unbind()
        super.onDestroy()
    }

    /**
     * DialogFragment creates the dialog before calling onCreateView, so this is where the lazy
     * binding is first inflated and attached as the AlertDialog view.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog
            .Builder(activity ?: requireContext())
            .setView(binding.root)
            .create()
    }

    override fun onResume() {
        super.onResume()
        // Restores the view model's shutdown state, then subscribes to the selected date for
        // showAvailableUntil; this subscription goes into the same composite that onStop clears.
        viewModel.restoreShutDownState()
        disposables.addAll(viewModel.observeSelectedDate().subscribe { showAvailableUntil(it) })
    }

    override fun onStop() {
        // Disposes the view model before clearing the local subscriptions; the next onStart
        // attaches again.
        viewModel.dispose()
        disposables.clear()
        super.onStop()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Only a cancel, such as a back press or a touch outside, resets the shutdown state; a
        // dismiss triggered by the close stream does not.
        viewModel.resetShutDownState()
    }
}
