/*
 * Shows a store's schedules and turns view-model and event-bus emissions into dialogs, time
 * pickers and error snack bars. onCreate injects dependencies, sets up the toolbar, copies the
 * "store_index" extra into viewModel.selectedDate, then subscribes and attaches. Every Rx
 * subscription is held in one CompositeDisposable, which is disposed on destroy before the view
 * model. The component holder is released only when the activity is finishing.
 */
package com.valvavan.restaurants.presentation.screens.schedules.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.data.model.AttachableViewModel
import app.data.model.BaseActivity
import com.valvavan.restaurants.R
import app.ui.binding.ButtonBarBaseBinding
import app.ui.binding.ToolbarLayoutBinding
import app.di.AppComponentHolder
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import app.extensions.ErrorMessages
import app.extensions.showErrorSnackBar
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import app.resources.showTimePicker
import app.schedule.ScheduleHoliday
import app.schedules.dialogs.SpecialScheduleDialog
import app.schedule2.StoreSchedulesViewModel

class StoreSchedulesActivity : BaseActivity() {

    companion object {
        /**
         * A nullable Int is stored as a boxed extra. For example, createIntent(ctx, 3) later reads
         * back as 3, while createIntent(ctx, null) stores null, and getInt then returns its
         * default of 0.
         */
        fun createIntent(context: Context, storeIndex: Int? = 0): Intent =
            Intent(context, StoreSchedulesActivity::class.java).putExtra("store_index", storeIndex)
    }

    @Inject
    lateinit var rxBus: RxBus

    /**
     * Same rename as in other activities, which avoids a JVM clash with the getBinding() override.
     */
    @get:JvmName("bindingLazy")

    private val binding: ToolbarLayoutBinding by lazy {
        DataBindingUtil.setContentView<ToolbarLayoutBinding>(
            this, R.layout.activity_store_schedules)
    }

    @Inject
    lateinit var viewModel: StoreSchedulesViewModel

    private val disposables: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    override fun getBinding(): ViewDataBinding = binding
    override fun getViewModel(): AttachableViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        AppComponentHolder.component().inject(this)
        super.onCreate(savedInstanceState)

        setupToolbar()

        // With no extras at all, selectedDate.set is never called.
        intent?.extras?.let {
            // If extras exist but have no "store_index", getInt returns 0.
            viewModel.selectedDate.set(it.getInt("store_index"))
        }

        subscribeToViewModel()

    }

    override fun onDestroy() {
        // Subscriptions are cut before the view model is disposed, so no handler runs against a
        // disposed view model.
        disposables.dispose()
        viewModel.dispose()
        // On a recreation that is not finishing, the component is kept for the new instance.
        if (isFinishing) {
            AppComponentHolder.release()
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_back)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Asks the user to confirm deleting one special schedule. Because the dialog cannot be
     * cancelled, only its two buttons close it.
     */
    private fun showDeleteScheduleDialog(specialSchedule: ScheduleHoliday) {
        val view = DataBindingUtil.inflate<ButtonBarBaseBinding>(LayoutInflater.from(this),
            R.layout.layout_delete_special_schedule, null, false)

        // show() returns the dialog it builds, and the button listeners capture that dialog to
        // dismiss it.
        val dialog = AlertDialog.Builder(this)
            .setView(view.root)
            .setCancelable(false)
            .show()

        view.cancelButton.setOnClickListener { dialog.dismiss() }
        // The dialog is dismissed before the schedule captured in this call is passed to the view
        // model.
        view.deleteButton.setOnClickListener {
            dialog.dismiss()
            viewModel.deleteSpecialSchedule(specialSchedule)
        }
    }

    private fun subscribeToViewModel() {
        // Registers five subscriptions. ScheduleChanged events from the bus open a time picker
        // with the event's id and schedule. MessageSet events show their message, using an empty
        // string when the message is null. Only the ScheduleChanged subscription has an error
        // handler.
        disposables.addAll(
            viewModel.errorStream.subscribe { showErrorSnackBar(
                it, binding.root) },
            viewModel.getShowDeleteSpecialDate().subscribe { showDeleteScheduleDialog(it) },
            viewModel.getShowAddSpecialSchedule().subscribe {
                // The first bus subscription sends errors to ErrorMessages.getExceptionMessage, so
                // a failure in showTimePicker does not crash the app. The result is not shown.
                SpecialScheduleDialog.newInstance(it).show(supportFragmentManager, null) },
            rxBus.busSubject.ofType<ScreenEvent.ScheduleChanged>(ScreenEvent.ScheduleChanged::class.java)
                .subscribe({ event -> showTimePicker(event.id, event.schedule, rxBus, this)
                }, { ErrorMessages.getExceptionMessage(it)})
            , rxBus.busSubject.ofType<ScreenEvent.MessageSet>(ScreenEvent.MessageSet::class.java)
                .subscribe { showErrorSnackBar(it.message.orEmpty(), binding.root) }
        )
        // attach is called only after every subscription is in place.
        viewModel.attach()
    }

}
