/*
 * Shows the store menu as a category list with a detail pane, and routes view-model and bus
 * streams to UI actions. onCreate injects the fields, sets up the toolbar and subscribes to every
 * stream before attaching both view models and posting the toolbar label. Category and sold-out
 * events open detail fragments, click streams open shutdown dialogs, and errors become snackbars.
 * On large landscape screens, details replace the content of a side container. On other screens
 * they are stacked with search turned off, and back or up turns search on again when leaving the
 * last stacked fragment. selectedCategory and menuResponse record which entry is highlighted, so
 * that opening another entry clears the old highlight.
 */
package com.valvavan.restaurants.presentation.screens.store_menu_old.view.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.controllers.SessionManager
import app.data.model.BaseActivity
import app.data.model.AttachableViewModel
import app.extensions.ErrorMessages
import app.extensions.addFragmentToContainer
import app.extensions.hideFragment
import app.extensions.openUrl
import app.extensions.replaceFragmentInContainer
import app.extensions.showErrorSnackBar
import app.extensions.showProductCategoryDetail
import app.menu.dialog.ProductShutdownDialog
import app.orders2.MassiveShutdownDialog
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import app.storemenu.search.CategoryViewModel
import app.storemenu.search.StoreMenuCategoryViewModel
import app.storemenu.search.StoreMenuToppingsPresenter
import app.storemenu.search.StoreMenuViewModel
import app.ui.binding.ChatToolbarBinding as ActivityStoreMenuOldBinding
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.store_menu.model.ProductAvailability
import com.valvavan.restaurants.presentation.screens.store_menu.model.ProductCategory
import com.valvavan.restaurants.presentation.screens.store_menu.model.Topping
import app.di.AppComponentHolder
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import ixverex.OffIxveRex
import storemenu.CategoryProductsFragment
import storemenu.SoldOutItemsFragment

class OldStoreMenuActivity : BaseActivity() {
    @Inject
    lateinit var viewModel: StoreMenuViewModel

    @Inject
    lateinit var rxBus: RxBus

    @Inject
    lateinit var session: SessionManager

    @Inject
    lateinit var productDetailViewModel: StoreMenuToppingsPresenter

    /**
     * Gives the delegated property's getter its own JVM name, so it does not clash with the
     * getBinding() override below.
     */
    @get:JvmName("bindingLazy")

    private val binding: ActivityStoreMenuOldBinding by lazy {
        DataBindingUtil.setContentView<ActivityStoreMenuOldBinding>(this, R.layout.activity_store_menu_old)
    }

    private val compositeDisposable by lazy { CompositeDisposable() }

    /**
     * Holds the value from the last sold-out event, so its highlight can be cleared when a
     * category is opened.
     */
    private var menuResponse: StoreMenuCategoryViewModel? = null

    /**
     * Holds the last opened category, so its highlight can be cleared when a different category or
     * the sold-out list is opened.
     */
    private var selectedCategory: CategoryViewModel? = null

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, OldStoreMenuActivity::class.java)
        }
    }

    override fun getBinding(): ViewDataBinding = binding

    override fun getViewModel(): AttachableViewModel = viewModel

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        // Injection comes before super.onCreate because getViewModel() and the code below read
        // lateinit fields, which throw if they are read before injection.
        AppComponentHolder.component().inject(this)

        super.onCreate(savedInstanceState)
        setupToolbar()
        subscribeToEvents()
    }

    private fun subscribeToEvents() {
        // Set before the subscriptions and attach() below, so the first load is treated as the
        // first store selection.
        viewModel.setFirstStoreSelection(true)
        compositeDisposable.addAll(
            viewModel
                .errorStream
                .subscribe {
                    showErrorSnackBar(it, binding.root)
                },
            viewModel
                .getOpenSoldOutItemsSubject()
                .subscribe {
                    menuResponse = it
                    selectedCategory?.clearSelected()
                    // Opening the sold-out list clears any category highlight, then builds the
                    // fragment from the sold-out products and toppings.
                    showDetailFragment(SoldOutItemsFragment.newInstance(OffIxveRex(it.data.soldOutProducts, it.data.soldOutToppings)))
                },
            viewModel
                .getOpenStoreMenuCategorySubject()
                .subscribe {
                    updateSelectedCategory(it)
                    showDetailFragment(CategoryProductsFragment.newInstance(it.data))
                },
            viewModel
                .getOpenPartnerPortalSubject()
                .subscribe {
                    // The trailing lambda shows the not-found error snackbar, and openUrl decides
                    // when it runs.
                    openUrl("http://partners.example?utm_source=aliados&utm_medium=menu") {
                        showErrorSnackBar(getString(R.string.error_not_found), binding.root)
                    }
                },
            viewModel
                .getCloseFragmentSubject()
                .subscribe { clearDetailFragments() },

            viewModel
                .searcherViewModel
                .observeErrors()
                .subscribe {
                    showErrorSnackBar(it, binding.root)
                },

            viewModel
                .searcherViewModel
                .observeDeactivateProductClicks()
                .subscribe(
                    { showProductCategoryDialog(it) },
                    { ErrorMessages.getExceptionMessage(it) }
                ),

            viewModel
                .searcherViewModel
                .observeDeactivateToppingClicks()
                .subscribe(
                    { showToppingDialog(it) },
                    { ErrorMessages.getExceptionMessage(it) }
                ),

            viewModel
                .searcherViewModel
                .observeOpenProductDetail()
                .subscribe(
                    { showProductCategoryDetail(it, R.id.layout_detail_container_old) },
                    { ErrorMessages.getExceptionMessage(it) }
                ),

            rxBus
                .busSubject
                .ofType(ScreenEvent.ToppingAvailabilityChanged::class.java)
                .subscribe {
                    // Relays availability changes posted on the bus to the product detail
                    // presenter, which keeps the topping state.
                    updateToppingAvailability(it.topping, it.enabled, it.availability, it.outOfStockDate)
                },

            productDetailViewModel.massiveShutdownStream
                .subscribe {
                    MassiveShutdownDialog
                        .newInstance(
                            it.deactivatedToppings,
                            it.similarToppings,
                            it.storeId,
                            it.productAvailability,
                            it.outOfStockDate
                        )
                        .show(supportFragmentManager, null)
                },

            rxBus
                .busSubject
                .ofType(ScreenEvent.Home::class.java)
                .subscribe {
                    // On a Home event this screen simply closes itself, while the selector screen
                    // reacts to the same event by re-checking the menu type.
                    finish()
                }
        )

        // Both view models are attached only after every subscription exists, so nothing they emit
        // while attaching is missed.
        viewModel.attach()
        productDetailViewModel.attach()
        rxBus.post(ScreenEvent.LabelChanged(getString(R.string.menu_menu)))
    }

    private fun updateSelectedCategory(categoryViewModel: CategoryViewModel) {
        // If category 3 was selected and category 5 is opened, the ids differ and 3 is cleared. If
        // 3 is opened again, its highlight stays and only the reference is replaced. The sold-out
        // entry is cleared in both cases.
        if (selectedCategory?.data?.id != categoryViewModel.data.id) {
            selectedCategory?.clearSelected()
        }
        selectedCategory = categoryViewModel
        menuResponse?.clearSelected()
    }

    private fun clearDetailFragments() {
        // Hiding happens only in the two-pane layout (large screen in landscape). On other screens
        // the close event leaves the stacked fragments alone.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && resources.getBoolean(R.bool.is_large_screen_device)) {
            if (supportFragmentManager.fragments.size > 0) {
                for (fragment in supportFragmentManager.fragments) {
                    hideFragment(fragment)
                }
            }
        }
    }

    private fun showDetailFragment(fragment: Fragment) {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && resources.getBoolean(R.bool.is_large_screen_device)) {
            // In the two-pane layout the detail replaces what the side container shows, so search
            // stays as it is.
            replaceFragmentInContainer(fragment, R.id.layout_detail_container_old)
        } else {
            // Otherwise the fragment is stacked over the list, and search is turned off until back
            // or up returns to the list.
            viewModel.searchEnabled.set(false)
            addFragmentToContainer(fragment, R.id.layout_detail_container_old)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_back)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun showToppingDialog(data: Pair<Topping, View>) {
        ProductShutdownDialog
            .newInstanceForTopping(data.first)
            .show(supportFragmentManager, null)
    }

    private fun showProductCategoryDialog(data: Pair<ProductCategory, View>) {
        ProductShutdownDialog
            .newInstanceForProduct(data.first)
            .show(supportFragmentManager, null)
    }

    private fun updateToppingAvailability(topping: Topping, enabled: Boolean, availability: ProductAvailability, outOfStockDate: String) {
        productDetailViewModel?.setToppingAvailability(topping, enabled, availability, outOfStockDate)
    }

    override fun onBackPressed() {
        // Back is consumed in this order: first it hides a visible clear button, then it pops a
        // stacked fragment, and only with an empty back stack does it post Ok and finish.
        if (viewModel.clearButtonVisible.get()) {
            viewModel.clearButtonVisible.set(false)
        } else if (supportFragmentManager.backStackEntryCount > 0) {
            // Back to the list: search comes back on, as with the toolbar's up arrow.
            if (supportFragmentManager.backStackEntryCount == 1) viewModel.searchEnabled.set(true)
            super.onBackPressed()
        } else {
            // Ok is posted before finishing. The selector screen finishes itself when it receives
            // Ok, so both screens close together.
            rxBus.post(ScreenEvent.Ok())
            super.onBackPressed()
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // A count of 1 means the up arrow will pop the last detail and return to the list.
            // onBackPressed checks the same count again, so setting the flag twice is harmless.
            if (supportFragmentManager.backStackEntryCount == 1) {
                viewModel.searchEnabled.set(true)
            }
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        // Only viewModel is disposed here, while productDetailViewModel, which is also attached in
        // subscribeToEvents, is left as it is.
        viewModel.dispose()
        if (isFinishing) {
            AppComponentHolder.release()
        }
        super.onDestroy()
    }
}
