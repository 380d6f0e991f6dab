/*
 * Runs a marketing screen that turns two click-event streams from the injected view model into
 * outside links. onCreate injects dependencies before super.onCreate and then sets up the toolbar.
 * The lazy binding sets the layout the first time it is read. Subscriptions exist only between
 * onResume and onPause: onResume binds the view model, subscribes to both streams and then calls
 * attach. onPause calls dispose on the view model and clears the subscriptions, so each resume
 * starts fresh without stacking duplicate handlers.
 */
package com.valvavan.restaurants.presentation.screens.marketing.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import app.data.model.AttachableViewModel
import app.data.model.BaseActivity
import com.google.android.material.snackbar.Snackbar
import com.valvavan.restaurants.R
import androidx.databinding.ViewDataBinding
import app.ui.binding.ActivityMarketingBinding
import app.di.AppComponentHolder
import app.extensions.showErrorSnackBar
import app.growth.PortalEventRelay
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable

class MarketingActivity : BaseActivity() {

    companion object Launcher {

        /**
         * Builds a plain explicit intent with no extras, so the screen needs no input to start.
         */
        fun newIntent(context: Context): Intent {

            return Intent(context, MarketingActivity::class.java)

        }
    }


    /**
     * Hands BaseActivity the injected relay as this screen's view model.
     */
    override fun getViewModel(): AttachableViewModel {

        return marketingViewModel

    }

    override fun getBinding(): ViewDataBinding = marketingBinding

    /**
     * The first read calls setContentView, and later reads reuse that same binding, so the layout
     * is set only once.
     */
    private val marketingBinding: ActivityMarketingBinding by lazy {

        DataBindingUtil.setContentView<ActivityMarketingBinding>(this, R.layout.activity_marketing)


    }


    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection runs before super.onCreate so the lateinit view model is set before base code
        // can reach getViewModel; reading it earlier would throw
        // UninitializedPropertyAccessException.
        val appComponent = AppComponentHolder.component()

        appComponent.inject(this)



        super.onCreate(savedInstanceState)

        setupToolbar()


    }


    override fun onDestroy() {

        // The component is released only when the screen is really closing, so a
        // configuration-change recreation keeps it.
        if (isFinishing) {
            AppComponentHolder.release()
        }

        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes the screen, and the item still goes to super for the
        // return value.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onPause() {


        marketingViewModel.dispose()

        // clear, unlike dispose, leaves the CompositeDisposable reusable for the next onResume.
        disposables.clear()

        super.onPause()
    }




    override fun onResume() {

        super.onResume()

        marketingBinding.viewModel = marketingViewModel

        // Both subscriptions go into one container so onPause can drop them together.
        disposables.addAll(
            marketingViewModel.downloadGrowthEvents().subscribe {
                handlePlayStoreClick(it)
            },
            marketingViewModel.openPortalEvents().subscribe {
                handlePartnersClick(it)
            }
        )


        // attach is called only after both streams have subscribers.
        marketingViewModel.attach()

    }


    @Inject
    lateinit var marketingViewModel: PortalEventRelay

    private val disposables by lazy { CompositeDisposable() }

    /**
     * The Unit payload carries no data; only the emission matters.
     */
    private fun handlePlayStoreClick(it: Unit) {
        openPlayStore()

    }


    private fun handlePartnersClick(it: Unit) {

        openPartnersWebsite()


    }

    private fun openPartnersWebsite() {

        // startActivity throws ActivityNotFoundException when no app can view the link, and the
        // catch turns that into a snackbar that stays until dismissed.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://partners.example")
                )
            )
        } catch (e: Exception) {

            this.showErrorSnackBar(getString(com.valvavan.restaurants.R.string.error_not_found), marketingBinding.root, Snackbar.LENGTH_INDEFINITE)

        }
    }

    private fun openPlayStore() {

        // The market scheme is tried first, and the web listing is the fallback.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.example.partners")
                )
            )
        } catch (e: Exception) {
            // No store app handled the market link, so try the web listing instead
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.partners")
                    )
                )
            } catch (e: Exception) {
                // Both store links failed, so the same error snackbar used for the partners site
                // is shown.
                this.showErrorSnackBar(getString(com.valvavan.restaurants.R.string.error_not_found), marketingBinding.root, Snackbar.LENGTH_INDEFINITE)
            }

        }

    }


    private fun setupToolbar() {


        setSupportActionBar(marketingBinding.toolbar)

        // run is skipped when there is no support action bar.
        supportActionBar?.run {
            setHomeAsUpIndicator(R.drawable.ic_back)
            setDisplayHomeAsUpEnabled(true)
            setTitle(getString(R.string.marketing_title))
        }

    }


}
