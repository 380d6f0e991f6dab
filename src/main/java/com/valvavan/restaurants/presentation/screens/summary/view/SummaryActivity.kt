/*
 * Shows the order summary screen, while the injected PrintSummaryViewModel does the work. onCreate
 * injects dependencies, attaches the view model and sets up the toolbar. While the screen is
 * resumed, three view-model event streams open a date picker or show error snackbars. A picked
 * date goes back to the view model, and onDestroy disposes it.
 */
package com.valvavan.restaurants.presentation.screens.summary.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.DatePicker
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.binding.AppBarBinding3
import app.di.AppComponentHolder
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.settings.view.SettingsActivity
import app.report.PrintSummaryViewModel
import app.extensions.showErrorSnackBar
import app.extensions.showErrorSnackBarWithAction
import io.reactivex.disposables.CompositeDisposable
import app.data.model.AttachableViewModel
import app.data.model.BaseActivity
import ui.datepicker.DatePickerFragment

class SummaryActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SummaryActivity::class.java)
        }
    }

    /**
     * Set by the injection in onCreate; reading it before then throws because it is lateinit.
     */
    lateinit var summaryViewModel: PrintSummaryViewModel

    /**
     * Holds only the subscriptions made in onResume, so it is cleared on each pause.
     */
    private val disposables: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * The JVM getter name is changed because a property getter named getBinding would clash with
     * the overridden getBinding() below.
     */
    @get:JvmName("bindingLazy")
    private val binding: AppBarBinding3 by lazy {
        DataBindingUtil.setContentView<AppBarBinding3>(this, R.layout.activity_order_summary)
    }

    override fun getBinding(): ViewDataBinding = binding

    override fun getViewModel(): AttachableViewModel = summaryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that summaryViewModel is set before anything reads it
        // through getViewModel().
        AppComponentHolder.component().inject(this)
        super.onCreate(savedInstanceState)
        summaryViewModel.attach()
        summaryViewModel.setActivity(this)
        setupToolbar()
    }

    override fun onDestroy() {
        // The shared component is released only when the activity is really closing, not when it
        // is recreated, for example on rotation.
        if (isFinishing) {
            AppComponentHolder.release()
        }
        summaryViewModel.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // clear() rather than dispose() keeps the container usable, so onResume can add new
        // subscriptions on the next resume.
        disposables.clear()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Subscribing here and clearing in onPause means that date-picker and error events cause
        // UI work only while the screen is in the foreground.
        disposables.addAll(
            summaryViewModel.getShowDatePicker()
                .subscribe { onDatePickerRequested(it) },
            summaryViewModel.getShowError()
                .subscribe { showMessage(it) },
            summaryViewModel.getShowErrorPrint()
                .subscribe { showMessageWithSettings(it) }
        )
    }

    private fun onDatePicked(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        summaryViewModel.onDateSelected(dayOfMonth, month, year)
    }

    /**
     * The Unit value only signals the event and is ignored.
     */
    private fun onDatePickerRequested(unit: Unit) {
        showDatePicker()
    }

    private fun showMessage(message: String) {
        showErrorSnackBar(message, binding.root)
    }

    private fun showMessageWithSettings(message: String) {
        // The snackbar action opens the settings screen so the user can deal with the print error.
        showErrorSnackBarWithAction(message, binding.root, 0, R.string.scan) {
            SettingsActivity.createIntent(this).let { startActivity(it) }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_back)
            setDisplayHomeAsUpEnabled(true)
            setTitle(getString(R.string.order_summary))
        }
    }

    fun showDatePicker() {
        val newFragment = DatePickerFragment()
        // Dates are limited from summaryViewModel.oneYearAgo onward; the picker's month is
        // zero-based, and onDatePicked passes day, month and year to the view model in that order.
        newFragment.setDateRange(summaryViewModel.oneYearAgo) { view, year, month, dayOfMonth ->
            onDatePicked(view, year, month, dayOfMonth)
        }
        newFragment.show(supportFragmentManager, "datePicker")
    }
}
