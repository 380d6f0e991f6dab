/*
 * Shows a full-screen launch screen that decides where the app goes next. It injects a view model,
 * subscribes to its three streams and only then calls attach(). An error shows a snackbar. A
 * forced update opens a dialog that cannot be cancelled and leads to the app's store listing. A
 * session result starts either the kanban screen or login and finishes this activity. onDestroy
 * disposes both the view model and the local subscriptions.
 */
package com.valvavan.restaurants.presentation.screens.splash.view

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.android.material.snackbar.Snackbar
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.login.view.LoginActivity
import app.ui.binding.RelativeContainerBindingBase
import app.extensions.createKanbanIntent
import app.extensions.showErrorSnackBar
import app.di.AppComponentHolder
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import app.splash.RelativeViewModel

class SplashActivity : AppCompatActivity() {

    companion object {

        fun newIntent(context: Context): Intent {
            return Intent(context, SplashActivity::class.java)
        }
    }

    @Inject
    lateinit var splashViewModel: RelativeViewModel

    /**
     * Lazy, so setContentView runs on first access (the viewModel assignment in onCreate), after
     * the window feature and fullscreen flags are already set.
     */
    val binding: RelativeContainerBindingBase by lazy {
        DataBindingUtil.setContentView<RelativeContainerBindingBase>(this, R.layout.activity_splash)
    }

    private val disposables by lazy { CompositeDisposable() }

    @Suppress("deprecation")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must precede setting content, so binding must not be touched before
        // this line or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Injection has to come before binding.viewModel is assigned, because reading the lateinit
        // splashViewModel earlier would throw UninitializedPropertyAccessException.
        AppComponentHolder.appComponent().inject(this)

        binding.viewModel = splashViewModel
        subscribeToViewModel()
    }

    override fun onDestroy() {
        splashViewModel.dispose()
        disposables.dispose()
        super.onDestroy()
    }

    private fun subscribeToViewModel() {
        disposables.addAll(
                splashViewModel.errorObservable
                        .subscribe { errorMessage -> showErrorSnackbar(errorMessage) },
                splashViewModel.forceUpdateObservable
                        .subscribe { onUpdateRequired() },
                splashViewModel.navigateForwardObservable
                        .subscribe { isValid -> onSessionResult(isValid) }
        )
        splashViewModel.attach()
    }

    private fun showErrorSnackbar(errorMessage: String) {
        showErrorSnackBar(
                message = errorMessage,
                view = binding.root
        )
    }

    private fun onUpdateRequired() {
        showUpdateDialog()
    }

    private fun onSessionResult(isValid: Boolean) {
        navigateNext(isValid)
    }

    /**
     * Example: true starts the kanban intent and false starts LoginActivity; either way finish()
     * drops the splash, so Back cannot return to it.
     */
    private fun navigateNext(isSessionValid: Boolean) {
        if (isSessionValid) {
            startActivity(createKanbanIntent())
        } else {
            startActivity(LoginActivity.createIntent(this))
        }
        finish()
    }

    /**
     * This is a three-step fallback. First it tries the market-scheme intent. If starting that
     * throws (for example, because no app handles it), it tries the web URL from resources. If
     * that also fails, it shows an indefinite snackbar so the message stays on screen.
     */
    private fun openPlayStore() {
        try {
            startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.valvavan.restaurants"))
            )
        } catch (e: Exception) {

            try {
                startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_valvavan_aliado)))
                )
            } catch (err: Exception) {

                showErrorSnackBar(
                        message = getString(R.string.error_upgrade_app),
                        view = binding.root,
                        duration = Snackbar.LENGTH_INDEFINITE
                )
            }
        }
    }

    @Suppress("deprecation")
    private fun showUpdateDialog() {
        // The dialog cannot be cancelled and has only a positive button, so the only way out is
        // confirming, which runs openPlayStore().
        AlertDialog.Builder(this)
                .setTitle(R.string.new_version)
                .setMessage(R.string.get_latest_version)
                .setPositiveButton(android.R.string.yes) { _, _ -> onUpdateConfirmed() }
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setCancelable(false)
                .show()
    }

    private fun onUpdateConfirmed() = openPlayStore()
}
