/*
 * Decides which store menu screen to open and forwards the user to it. onCreate injects the
 * fields, subscribes to the view model's deactivation-type stream and to the Home and Ok bus
 * events, and only then calls attach() so the first emissions are caught. A non-NONE type opens
 * the new or old catalog screen, or goes back, and is then reset. A Home event asks the view model
 * to check the menu type again, and an Ok event closes this screen. onDestroy clears the
 * subscriptions and disposes the view model.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.view.activity

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import app.storemenu.availability.ItemState
import app.ui.binding.ProgressContentBinding as ActivityStoreMenuSelectorBinding
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.store_menu.model.StoreMenuDeactivationType
import com.valvavan.restaurants.presentation.screens.store_menu_old.view.activity.OldStoreMenuActivity
import app.di.AppComponentHolder
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class StoreMenuSelectorActivity : AppCompatActivity() {

    @Inject
    lateinit var rxBus: RxBus

    @Inject
    lateinit var viewModel: ItemState
    private val compositeDisposable by lazy { CompositeDisposable() }

    /**
     * The first read of binding inflates the layout and sets it as the content view, which happens
     * at the lifecycleOwner assignment after super.onCreate.
     */
    private val binding: ActivityStoreMenuSelectorBinding by lazy {
        DataBindingUtil.setContentView<ActivityStoreMenuSelectorBinding>(this, R.layout.activity_store_menu_selector)
    }

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, StoreMenuSelectorActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        // Injection must come first because subscribeToEvents reads the lateinit rxBus and
        // viewModel, which throw if they are read before they are assigned.
        AppComponentHolder.component().inject(this)

        // Subscriptions are made before super.onCreate, so events emitted by viewModel.attach()
        // already have listeners.
        subscribeToEvents()
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        viewModel.setOwner(this)
        binding.setItem(viewModel)
    }

    private fun subscribeToEvents() {
        compositeDisposable.addAll(
            viewModel
                .getDeactivationType()
                .subscribe { deactivationType ->
                    if(deactivationType != StoreMenuDeactivationType.NONE){
                        // NEW_MENU_CATALOG opens StoreMenuActivity, OLD_MENU_CATALOG opens
                        // OldStoreMenuActivity, and any other non-NONE type falls through to
                        // onBackPressed.
                        navigateAfterDeactivation(deactivationType)
                        viewModel.resetDeactivationType()
                    }
                },

            rxBus
                .busSubject
                .ofType(ScreenEvent.Home::class.java)
                .subscribe {
                    viewModel.checkStoreMenuType()
                },

            rxBus
                .busSubject
                .ofType(ScreenEvent.Ok::class.java)
                .subscribe {
                    finish()

                }

        )
        viewModel.attach()
    }

    private fun navigateAfterDeactivation(deactivationType: StoreMenuDeactivationType) {
        if (deactivationType == StoreMenuDeactivationType.NEW_MENU_CATALOG) {
            val intent = StoreMenuActivity.createIntent(this)
            startActivity(intent)
        }
        else
        if (deactivationType == StoreMenuDeactivationType.OLD_MENU_CATALOG) {
            val intent = OldStoreMenuActivity.newIntent(this)
            startActivity(intent)
        }else{
            onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        viewModel.dispose()
        // The component is released only when the activity is really finishing, not when the
        // system destroys it to recreate it, for example on rotation.
        if (isFinishing) {
            AppComponentHolder.release()
        }
        super.onDestroy()
    }

}
