/*
 * Shows a fixed-size dialog for deactivating a menu category or item, now or on a chosen date, and
 * hands each user decision to StoreMenuDeactivationPresenter. newInstance packs the category, item
 * and deactivation type into arguments, and onCreate copies them into the presenter before calling
 * attach(). One lazily inflated binding serves as the dialog content, and onStart pins the window
 * to the bottom-right and subscribes to the presenter's streams. Those streams open a date picker,
 * show toasts, close the dialog, or ask for confirmation in an alert on tablets or a bottom sheet
 * on phones. Subscriptions are cleared in onStop, and the presenter is disposed in onDestroy.
 */
package app.menu.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.data.model.RecyclerViewBindings
import app.di.AppComponentHolder
import app.extensions.DialogUtils
import app.extensions.showToast
import app.screen.events.RxBus
import app.storemenu.availability.StoreMenuDeactivationPresenter
import app.ui.binding.SettingsBinding
import app.ui.binding.ShutDownBinding
import ui.datepicker.DatePickerFragment
import com.google.android.gms.common.util.DeviceProperties
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.Categories
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.Items
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.MenuCatalogDeactivationType
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class MenuDeactivationDialog : DialogFragment() {

    companion object {

        /**
         * Either model may be null. The type is stored by its enum name so onCreate can rebuild it
         * with valueOf, and the three keys must match the ones read there.
         */
        fun newInstance(categories: Categories?, items: Items?, menuCatalogDeactivationType: MenuCatalogDeactivationType): MenuDeactivationDialog {
            return MenuDeactivationDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("menu_category", categories)
                    putParcelable("menu_item", items)
                    putString("menu_Catalog_Deactivation_Type", menuCatalogDeactivationType.name)
                }
            }
        }
    }

    /**
     * Filled by the component injection in onCreate, so no member may read it before that call has
     * run.
     */
    lateinit var viewModel: StoreMenuDeactivationPresenter
        @Inject set
    lateinit var viewModelFactory: RxBus
        @Inject set

    /**
     * One binding, inflated without a parent, backs both the dialog content and the view returned
     * by onCreateView. Its first access happens in onCreateDialog, when the fragment already has
     * an activity.
     */
    private val binding: SettingsBinding by lazy {
        DataBindingUtil.inflate<SettingsBinding>(LayoutInflater.from(activity),
                R.layout.dialog_menu_product_deactivation, null, false)
    }

    /**
     * Holds the stream subscriptions made in onStart. clear() in onStop drops them but keeps the
     * container usable for the next onStart.
     */
    private val tracker: CompositeDisposable by lazy { CompositeDisposable() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that viewModel is set before the argument
        // handling below uses it.
        AppComponentHolder.component().inject(this)
        super.onCreate(savedInstanceState)

        // The selection and type are pushed into the presenter before attach() is called at the
        // end of onCreate.
        arguments?.let {
            viewModel.setSelectedCategory(it.getParcelable("menu_category"))
            viewModel.setSelectedItem(it.getParcelable("menu_item"))
            (it.getString("menu_Catalog_Deactivation_Type") ?: "")
                    .let { deactivationType ->
                        viewModel.setDeactivationType(MenuCatalogDeactivationType.valueOf(deactivationType))
                    }
        }

        // The style must be set here because the dialog itself is only built later, in
        // onCreateDialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.adjustResizeStyle)
        viewModel.attach()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Falls back to requireContext() only when activity is null.
        return AlertDialog.Builder(activity
                ?: requireContext()).setView(binding.root).create()
                .also {
                    // Turning off cancel on the fragment blocks the back key and outside taps, so
                    // the dialog closes only through dismiss() from the close stream.
                    setCancelable(false)
                }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The presenter is bound into the shared binding here, and onDestroy binds null in its
        // place to release it.
        RecyclerViewBindings.getBindItem().bind(binding, viewModel, 22)
        return binding.root
    }

    override fun onDestroy() {
        // The presenter is disposed first, then the component is released, and finally the layout
        // is unbound.
        viewModel.dispose()
        AppComponentHolder.release()
        RecyclerViewBindings.getBindItem().bind(binding, null, 22)
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // The width ratio is applied first. setLayout then keeps the width wrapping its content,
        // forces full height and anchors the window to the bottom-right corner.
        DialogUtils.setDialogWidthRatioRight(dialog)
        dialog?.apply {
            window!!.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window!!.setGravity(Gravity.BOTTOM or Gravity.RIGHT)
        }
        // These handlers are subscribed on every start and cleared on every stop, so presenter
        // events act only while the dialog is visible.
        tracker.addAll(viewModel.closeStream.subscribe { onDisableEvent() },
                viewModel.datePickerStream.subscribe { onDatePickerEvent() },
                viewModel.deactivateCategoryStream.subscribe { onCategoryEvent() },
                viewModel.deactivationMessageStream.subscribe { showToast(it, Toast.LENGTH_SHORT) },
                viewModel.deactivationErrorStream.subscribe { showToast(it, Toast.LENGTH_SHORT) })
    }

    override fun onStop() {
        tracker.clear()
        super.onStop()
    }

    private fun onDisableEvent() {
        dismiss()
    }

    private fun onDatePickerEvent() {
        showDatePicker()
    }

    private fun onCategoryEvent() {
        // On a tablet, confirmation uses an alert dialog, and on a phone it uses a bottom sheet.
        // Both need categoryTitle to be set when the category event fires, because of the !!.
        if (DeviceProperties.isTablet(requireContext())) {
            viewModel.categoryTitle.get().let { title -> showDisableDialog(title!!) }
        } else {
            viewModel.categoryTitle.get().let { title -> showDisableSheet(title!!) }
        }
    }

    private fun showDatePicker() {
        DatePickerFragment().apply {
            // The picker is limited to the presenter's from/until calendars and reports the chosen
            // date to onDateSelected. If fragmentManager is null, the picker is never shown.
            setDateRange(viewModel.fromCalendar, viewModel.untilCalendar, ::onDateSelected)
            show(this@MenuDeactivationDialog.fragmentManager ?: return, "datePicker")
        }
    }

    private fun onDateSelected(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // The order is reversed to day, month, year, and month is passed on zero-based, as
        // DatePicker reports it.
        viewModel.setScheduledDate(dayOfMonth, month, year)
    }

    private fun showDisableSheet(category: String) {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_menu_disable_category, null)
        // Cancel and the close icon only dismiss the sheet. Only the disable button confirms the
        // deactivation.
        view.findViewById<TextView>(R.id.buttonCancel).setOnClickListener { bottomSheetDialog.dismiss() }
        view.findViewById<Button>(R.id.buttonDisable).setOnClickListener {
            viewModel.confirmDeactivation()
            bottomSheetDialog.dismiss()
        }
        view.findViewById<ImageView>(R.id.imageViewClose).setOnClickListener { bottomSheetDialog.dismiss() }
        // The category title fills both placeholders of the description string.
        view.findViewById<TextView>(R.id.textViewDescription).text =
                getString(R.string.store_menu_turn_off_category_description, category, category)
        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.show()
    }

    private fun showDisableDialog(category: String) {
        // Inflates the same layout as the bottom sheet, but through data binding, so views are
        // reached as binding fields.
        val shutDown: ShutDownBinding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()),
                R.layout.dialog_menu_disable_category, null, false)

        // The alert is shown before its text and listeners are set. Because it cannot be
        // cancelled, it closes only through these three views.
        val dialog = AlertDialog.Builder(requireContext()).setView(shutDown.root).setCancelable(false).show()
        shutDown.labelText.text =
                getString(R.string.store_menu_turn_off_category_description, category, category)
        shutDown.messageText.setOnClickListener { dialog.dismiss() }
        shutDown.iconView.setOnClickListener { dialog.dismiss() }
        // Confirming tells the presenter first and then closes the alert. The message text and
        // icon above close it without confirming.
        shutDown.actionButton.setOnClickListener {
            viewModel.confirmDeactivation()
            dialog.dismiss()
        }
    }
}
