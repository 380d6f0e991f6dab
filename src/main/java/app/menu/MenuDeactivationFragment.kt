/*
 * Runs the screen for switching off a menu category or item, driven by
 * StoreMenuDeactivationPresenter. newInstance puts the category, the item and the deactivation
 * type name into the arguments and keeps the confirmation callback in a companion field; onCreate
 * injects dependencies, copies the arguments into the presenter and attaches it. Between onStart
 * and onStop, disableSheet holds subscriptions to the presenter's streams. The close stream pops
 * the back stack, and the date stream opens a picker. The category stream asks for confirmation
 * through a dialog on tablets or a bottom sheet on phones, and the message and error streams show
 * toasts. onDestroy invokes the stored callback and then disposes the presenter and unbinds it
 * from the layout.
 */
package app.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.google.android.gms.common.util.DeviceProperties
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.Categories
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.Items
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.MenuCatalogDeactivationType
import app.data.model.AttachableViewModel
import app.data.model.BaseFragment
import app.data.model.RecyclerViewBindings
import app.di.AppComponentHolder
import app.extensions.showToast
import io.reactivex.disposables.CompositeDisposable
import app.screen.events.RxBus
import app.storemenu.availability.StoreMenuDeactivationPresenter
import app.ui.binding.ProductDetailBindingBase
import app.ui.binding.ShutDownBinding
import ui.datepicker.DatePickerFragment

class MenuDeactivationFragment : BaseFragment(false) {

    companion object {

        /**
         * Because it lives in the companion, every instance shares it, and each newInstance call
         * replaces the callback left by the previous call.
         */
        private var deactivationCallback: (() -> Unit)? = null

        fun newInstance(
            category: Categories?,
            item: Items?,
            menuCatalogDeactivationType: MenuCatalogDeactivationType,
            onDeactivationConfirmed: () -> Unit
        ): MenuDeactivationFragment {
            deactivationCallback = onDeactivationConfirmed
            return MenuDeactivationFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("menu_category", category)
                    putParcelable("menu_item", item)
                    // Stored by enum name and read back with valueOf in onCreate, so the string
                    // must match a MenuCatalogDeactivationType constant.
                    putString("menu_Catalog_Deactivation_Type", menuCatalogDeactivationType.name)
                }
            }
        }
    } // companion object

    lateinit var viewModel: StoreMenuDeactivationPresenter

    lateinit var rxBus: RxBus

    private val disableSheet: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    @get:JvmName("bindingLazy")

    private val binding: ProductDetailBindingBase by lazy {
        DataBindingUtil.inflate<ProductDetailBindingBase>(LayoutInflater.from(activity),
            R.layout.fragment_menu_product_deactivation,
            null,
            false)
    }

    override fun getBinding(): ProductDetailBindingBase =
        binding

    override fun getViewModel(): AttachableViewModel =
        viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate here, so the lateinit fields are set before
        // BaseFragment's onCreate runs.
        AppComponentHolder.component().inject(this)
        super.onCreate(savedInstanceState)
        arguments?.let { arguments ->
            viewModel.setSelectedCategory(arguments.getParcelable("menu_category"))
            viewModel.setSelectedItem(arguments.getParcelable("menu_item"))
            viewModel.setDeactivationType(MenuCatalogDeactivationType.valueOf(arguments
                .getString("menu_Catalog_Deactivation_Type") ?: ""))
        }
        // Attached once per creation, after the category, item and type are set, and disposed only
        // in onDestroy, so the presenter stays attached while the screen is stopped.
        viewModel.attach()
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Binds the presenter into the layout through the shared bind item; onDestroy repeats the
        // call with null to drop it.
        RecyclerViewBindings.getBindItem().bind(binding, viewModel, 22)
        return binding.root
    }

    override fun onDestroy() {
        // The panel is gone, confirmed or cancelled; a mere stop (the app in the background) keeps
        // it open.
        deactivationCallback?.invoke()
        viewModel.dispose()
        AppComponentHolder.release()
        RecyclerViewBindings.getBindItem().bind(binding, null, 22)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // These subscriptions live from onStart to onStop; clear in onStop empties disableSheet
        // but leaves it reusable, so a restart subscribes afresh without doubling handlers.
        disableSheet.addAll(
            viewModel.closeStream.subscribe { parentFragmentManager.popBackStack() }
        )

        disableSheet.addAll(
            viewModel.datePickerStream.subscribe { showDatePicker() }
        )

        disableSheet.addAll(
            viewModel.deactivateCategoryStream.subscribe {
                if (DeviceProperties.isTablet(requireContext())) {
                    // Both branches read categoryTitle with !!, so the presenter must have set it
                    // before it emits on this stream.
                    showDisableCategoryDialog(viewModel.categoryTitle.get()!!)
                } else {
                    showDisableCategorySheet(viewModel.categoryTitle.get()!!)
                }
            }
        )

        disableSheet.addAll(
            viewModel.deactivationMessageStream
                .subscribe { message ->
                    showToast(message, Toast.LENGTH_SHORT)
                }
        )

        disableSheet.addAll(
            viewModel.deactivationErrorStream
                .subscribe { message ->
                    showToast(message, Toast.LENGTH_SHORT)
                }
        )
    }

    override fun onStop() {
        disableSheet.clear()
        super.onStop()
    }

    /**
     * Phone variant: a bottom sheet with cancel, close and disable controls, each of which
     * dismisses it; only the disable button calls confirmDeactivation.
     */
    private fun showDisableCategorySheet(categoryName: String) {
        val dialog = BottomSheetDialog(requireContext())
        val sheetView = LayoutInflater
            .from(requireContext())
            .inflate(R.layout.dialog_menu_disable_category, null)

        // Set click listeners for the buttons
        sheetView.findViewById<TextView>(R.id.buttonCancel).setOnClickListener {
            dialog.dismiss()
        }

        sheetView.findViewById<Button>(R.id.buttonDisable).setOnClickListener {
            viewModel.confirmDeactivation()
            dialog.dismiss()
        }

        sheetView.findViewById<ImageView>(R.id.imageViewClose).setOnClickListener {
            dialog.dismiss()
        }

        // The description format receives the category name twice, as two separate format
        // arguments.
        sheetView.findViewById<TextView>(R.id.textViewDescription).text =
            getString(R.string.store_menu_turn_off_category_description,
                categoryName,
                categoryName)

        // Set the custom view to the BottomSheetDialog
        dialog.setContentView(sheetView)
        dialog.show()
    }

    /**
     * Tablet variant: inflates the same layout through ShutDownBinding into an AlertDialog that is
     * not cancelable, so back presses and outside taps leave it open. actionButton confirms and
     * closes it, while messageText and iconView only dismiss.
     */
    private fun showDisableCategoryDialog(categoryName: String) {
        val customLayoutBinding: ShutDownBinding = DataBindingUtil.inflate(LayoutInflater.from(
            requireContext()), R.layout.dialog_menu_disable_category, null, false)
        val dialog: AlertDialog = AlertDialog.Builder(requireContext())
            .setView(customLayoutBinding.getRoot())
            .setCancelable(false)
            .show()

        // The text and listeners are set after show, on the views already inside the visible
        // dialog.
        customLayoutBinding.labelText.text =
            getString(R.string.store_menu_turn_off_category_description,
                categoryName,
                categoryName)
        customLayoutBinding.messageText.setOnClickListener { v: View? -> dialog.dismiss() }
        customLayoutBinding.actionButton.setOnClickListener { v: View? ->
            viewModel.confirmDeactivation()
            dialog.dismiss()
        }
        customLayoutBinding.iconView.setOnClickListener { v: View? -> dialog.dismiss() }
    }

    /**
     * Limits the choice to the presenter's fromCalendar to untilCalendar range, and reverses the
     * listener's year, month, day order when it calls setScheduledDate.
     */
    private fun showDatePicker() {
        val d = DatePickerFragment().apply {
            setDateRange(
                viewModel.fromCalendar,
                viewModel.untilCalendar
            ) { _, year, monthOfYear, dayOfMonth ->
                viewModel.setScheduledDate(dayOfMonth, monthOfYear, year)
            }
        }
        // The picker is shown only when a fragment manager is present; otherwise the request is
        // dropped without notice.
        fragmentManager?.let { fm ->
            d.show(fm, "datePicker")
        }
    }


} // class MenuDeactivationFragment
