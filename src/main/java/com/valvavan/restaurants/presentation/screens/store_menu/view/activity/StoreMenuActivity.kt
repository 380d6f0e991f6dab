/*
 * Runs the store menu screen: it shows a data-binding layout with a search toolbar, turns
 * view-model subjects and RxBus events into fragments, dialogs and bottom sheets, and decides what
 * back navigation does. onCreate must inject dependencies before super.onCreate, then set up the
 * toolbar, the observers and the search field. bindObservers subscribes first and only then calls
 * attach and posts the screen label. All subscriptions share one CompositeDisposable that
 * onDestroy clears. Screen orientation and the is_large_screen_device flag pick between
 * side-by-side detail containers and dialogs on one side, and bottom sheets or added fragments on
 * the other.
 */
package com.valvavan.restaurants.presentation.screens.store_menu.view.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.data.model.AttachableViewModel
import app.data.model.BaseActivity
import com.google.android.gms.common.util.DeviceProperties
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.store_menu.model.SoldOutItem
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.Categories
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.Items
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.MenuCatalog
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.MenuCatalogDeactivationType
import app.ui.binding.SearchToolbarBinding
import app.ui.binding.ShutDownBinding
import app.menu.dialog.MenuDeactivationDialog
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import app.extensions.addFragmentToContainer
import app.extensions.hideFragment
import app.extensions.replaceFragmentInContainer
import app.extensions.showErrorSnackBar
import app.extensions.showProductDetail
import app.extensions.showToast
import app.di.AppComponentHolder
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.menu.CategoryProductsFragment
import app.menu.MenuDeactivationFragment
import app.menu.ProductDetailSheet
import app.menu.SoldOutItemsFragment
import app.controllers.SessionManager
import app.storemenu.availability.BaseViewModel
import app.storemenu.availability.CategoryViewModel
import app.storemenu.availability.StoreMenuViewModel
import app.storemenu.availability.SuspendedItemsViewModel

class StoreMenuActivity : BaseActivity() {

  /**
   * The lateinit fields are read from onCreate onward; reading one before it is assigned throws
   * UninitializedPropertyAccessException.
   */
  lateinit var viewModel: StoreMenuViewModel
  lateinit var analyticsTracker: SessionManager
  lateinit var navigator: BaseViewModel
  /**
   * Holds the last value emitted by the sold-out subject, and stays null until that first
   * emission; its banner is hidden whenever a category gets selected.
   */
  private var lastMenuCatalog: SuspendedItemsViewModel? = null
  /**
   * The category whose products are showing. stopLoading is called on it when the selection
   * changes, when sold-out items open, and when back pops its entry.
   */
  private var selectedCategory: CategoryViewModel? = null
  lateinit var rxBus: RxBus
  private val disposables by lazy { CompositeDisposable() }
  /**
   * Renamed on the JVM because the property's getter would otherwise be getBinding() and clash
   * with the override below.
   */
  @get:JvmName("bindingLazy")
  private val binding by lazy {
    // setContentView runs on first access, so the first read of binding inflates and attaches the
    // layout.
    DataBindingUtil.setContentView<SearchToolbarBinding>(this, R.layout.activity_store_menu)
  }

  companion object {
    fun createIntent(context: Context) = Intent(context, StoreMenuActivity::class.java)
  }

  /**
   * The first call forces the lazy inflation, so the base class gets a live binding even if it
   * asks before onCreate has touched it.
   */
  override fun getBinding(): ViewDataBinding = binding
  override fun getViewModel(): AttachableViewModel = viewModel

  private fun bindObservers() {
    viewModel.run {
      firstLoad = true
      disposables.addAll(
        errorStream.subscribe { msg ->
          showErrorSnackBar(msg, binding.root)
        },
        getOpenSoldOutItemsSubject().subscribe { menuCatalog ->
          lastMenuCatalog = menuCatalog
          // Opening sold-out items ends the loading state of any category still selected.
          selectedCategory?.stopLoading()
          showFragment(SoldOutItemsFragment.newInstance(SoldOutItem(items, modifierGroups)))
        },
        getOpenStoreMenuCategorySubject().subscribe { category ->
          updateSelectedCategory(category)
          // The selection is updated in every case, but the products fragment opens only when a
          // menu catalog is present.
          storeFilter?.menuCatalog?.let {
            showFragment(CategoryProductsFragment.newInstance(category.data))
          }
        },
        getCloseFragmentSubject().subscribe { refreshDetailFragments() },
        viewModel.searcher.errors.subscribe { msg ->
          showErrorSnackBar(msg, binding.root)
        },
        rxBus.events().ofType(ScreenEvent.MenuCatalogUpdate::class.java).subscribe { event ->
          loading2.set(true)
          showDisableCategory(event.categories, event.items, event.deactivationType,
            event.menuCatalog)
        },
        rxBus.events().ofType(ScreenEvent.ProductSummary::class.java).subscribe { prod ->
          when (prod.active) {
            true -> updateCategoryActive(prod.count.toLong(), true)
            false -> {
              if (DeviceProperties.isTablet(this@StoreMenuActivity))
                showDisableCategoryDialog(prod.productName, prod.count)
              else showDisableCategoryBottomSheet(prod.productName, prod.count)
            }
          }
        },
        getDeactivationMessages().subscribe { showToast(it) },
        rxBus.events().ofType(ScreenEvent.Home::class.java).subscribe { finish() },
        rxBus.events().ofType(ScreenEvent.ProductClicked::class.java).subscribe {
          showProductDetail(it.product)
        }
      )

      // Called only once every subscription is in place.
      attach()
      rxBus.post(ScreenEvent.LabelChanged(getString(R.string.menu_menu)))
      showDefaultStoreMenu()
    }
  }

  /**
   * Stops the previous category's loading only when the ids differ. With id 5 selected, picking 7
   * stops 5, while picking 5 again leaves it loading.
   */
  private fun updateSelectedCategory(selected: CategoryViewModel) {
    val clearSelection = selectedCategory?.data?.id != selected.data.id
    if (clearSelection) selectedCategory?.stopLoading()
    selectedCategory = selected
    lastMenuCatalog?.hideBanner()
  }

  /**
   * Hides every attached fragment, but only on large-screen devices; on other devices it does
   * nothing.
   */
  private fun refreshDetailFragments() {
    if (resources.getBoolean(R.bool.is_large_screen_device)) {
      if (supportFragmentManager.fragments.size > 0) {
        supportFragmentManager.fragments.forEach { fragment ->
          hideFragment(fragment)
        }
      }
    }
  }

  /**
   * The end icon switches between search and close as the text empties or fills, and a tap on the
   * close icon clears the field.
   */
  private fun setupSearchField() {
    val searchDrawable = ContextCompat.getDrawable(this, R.drawable.icon_search)
    val closeDrawable = ContextCompat.getDrawable(this, R.drawable.icon_filled_close)
    binding.searchEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
      searchDrawable, null)
    binding.searchEditText.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(editable: Editable?) {}
      override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int,
        after: Int) {
      }

      override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // The !! throws if the watcher is ever handed a null sequence.
        if (charSequence!!.isNotEmpty()) {
          binding.searchEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
            closeDrawable, null)
        } else {
          binding.searchEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
            searchDrawable, null)
        }
      }
    })
    // Only a touch release on the close icon clears the text. Returning false lets
    // the EditText still handle the touch for focus and the cursor.
    binding.searchEditText.setOnTouchListener { _, event ->
      val field = binding.searchEditText
      // Relative compound drawables are ordered start, top, end, bottom, so index 2 is the end
      // icon.
      val icon = field.compoundDrawablesRelative[2]
      if (event.action == MotionEvent.ACTION_UP && icon != null && field.text.isNotEmpty()) {
        // The hit test measures from the end edge. In LTR with a width of 400, right padding of 16
        // and an icon 24 wide, a release at x >= 360 clears the text.
        val onIcon = if (field.layoutDirection == View.LAYOUT_DIRECTION_RTL)
          event.x <= field.paddingLeft + icon.bounds.width()
        else event.x >= field.width - field.paddingRight - icon.bounds.width()
        if (onIcon) field.text.clear()
      }
      false
    }
  }

  /**
   * A landscape screen gets a dialog; otherwise a fragment is added to the disable-products
   * container.
   */
  private fun showDisableCategory(categories: Categories?, items: Items?,
    type: MenuCatalogDeactivationType, catalog: MenuCatalog) {
    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      showMenuCatalogDialog(categories, items, type)
    } else {
      showDisableProductsFragment(categories, items, type)
    }
  }

  /**
   * This private overload takes one argument, so the two-argument call inside it resolves to the
   * imported extension rather than recursing.
   */
  private fun showProductDetail(product: Items) {
    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      showProductDetail(product, R.id.layout_detail_container)
    } else {
      val fragment = ProductDetailSheet()
      val bundle = Bundle()
      // The sheet reads the product from the "product" argument key.
      bundle.putParcelable("product", product)
      fragment.arguments = bundle
      fragment.show(supportFragmentManager, "PRODUCT_DETAIL_SHEET_DIALOG")
    }
  }

  /**
   * Pops one back-stack entry, then replaces the detail container on large landscape screens or
   * adds to it everywhere else.
   */
  private fun showFragment(fragment: Fragment) {
    clearBackStack()
    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE &&
      resources.getBoolean(R.bool.is_large_screen_device)) {
      replaceFragmentInContainer(fragment, R.id.layout_detail_container)
    } else addFragmentToContainer(fragment, R.id.layout_detail_container)
  }

  private fun clearBackStack() {
    // Pops only the top entry, and does so synchronously so the next transaction starts from the
    // popped state.
    if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStackImmediate()
  }

  private fun setupToolbar() {
    setSupportActionBar(binding.toolbar)
    supportActionBar?.run {
      setHomeAsUpIndicator(R.drawable.ic_filled_arrow_back)
      setDisplayHomeAsUpEnabled(true)
    }
  }

  /**
   * The sheet cannot be cancelled, so only its three views close it. Cancel and the close icon
   * notify the item event, and Disable deactivates the category by its id.
   */
  private fun showDisableCategoryBottomSheet(prodName: String, id: Int) {
    val bottomSheetDialog = BottomSheetDialog(this)
    bottomSheetDialog.setCancelable(false)
    val sheetView = LayoutInflater.from(this).inflate(R.layout.dialog_menu_disable_category, null)
    sheetView.findViewById<TextView>(R.id.buttonCancel).setOnClickListener {
      viewModel.notifyItemEvent(id)
      bottomSheetDialog.dismiss()
    }
    sheetView.findViewById<Button>(R.id.buttonDisable).setOnClickListener {
      viewModel.updateCategoryActive(id.toLong(), false)
      bottomSheetDialog.dismiss()
    }
    sheetView.findViewById<ImageView>(R.id.imageViewClose).setOnClickListener {
      viewModel.notifyItemEvent(id)
      bottomSheetDialog.dismiss()
    }
    // The name fills both placeholders of the description string.
    val closeMsg = getString(R.string.store_menu_turn_off_category_description, prodName, prodName)

    sheetView.findViewById<TextView>(R.id.textViewDescription).text = closeMsg
    bottomSheetDialog.setContentView(sheetView)
    bottomSheetDialog.show()
  }

  /**
   * The tablet counterpart of the bottom sheet, with the same three actions bound through
   * ShutDownBinding views and a dialog that cannot be cancelled.
   */
  private fun showDisableCategoryDialog(prodName: String, id: Int) {
    val binding: ShutDownBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
      R.layout.dialog_menu_disable_category, null, false)
    val dialog = AlertDialog.Builder(this).setView(binding.root).setCancelable(false).create()
    dialog.setCancelable(false)
    binding.labelText.text = getString(R.string.store_menu_turn_off_category_description, prodName,
      prodName)
    binding.messageText.setOnClickListener {
      viewModel.notifyItemEvent(id)
      dialog.dismiss()
    }
    binding.iconView.setOnClickListener {
      viewModel.notifyItemEvent(id)
      dialog.dismiss()
    }
    binding.actionButton.setOnClickListener {
      viewModel.updateCategoryActive(id.toLong(), false)
      dialog.dismiss()
    }
    dialog.show()
  }

  /**
   * On large landscape screens, posts Disabled after one second. The coroutine runs in
   * lifecycleScope, so it is cancelled if the activity is destroyed first.
   */
  private fun showDefaultStoreMenu() {
    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE &&
      resources.getBoolean(R.bool.is_large_screen_device)) {
      lifecycleScope.launch {
        delay(1000)
        rxBus.post(ScreenEvent.Disabled())
      }
    }
  }

  private fun showMenuCatalogDialog(categories: Categories?, items: Items?,
    type: MenuCatalogDeactivationType) =
    MenuDeactivationDialog.newInstance(categories, items, type).show(supportFragmentManager, null)

  private fun showDisableProductsFragment(categories: Categories?, items: Items?,
    type: MenuCatalogDeactivationType) {
    val fragment = MenuDeactivationFragment.newInstance(categories, items, type) {
      // Dismissing the deactivation fragment clears the loading flag that the MenuCatalogUpdate
      // handler set.
      viewModel.loading2.set(false)
    }
    addFragmentToContainer(fragment, R.id.layout_disable_products)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection happens before super.onCreate, so the fields it fills are ready before the base
    // class runs.
    AppComponentHolder.component().inject(this)
    super.onCreate(savedInstanceState)
    setupToolbar()
    bindObservers()
    setupSearchField()
  }

  /**
   * Back runs in priority order: it hides the search clear state first, then pops a back-stack
   * entry if one exists, and only otherwise leaves the screen.
   */
  override fun onBackPressed() {
    if (viewModel.searchClearVisible.get()) {
      viewModel.searchClearVisible.set(false)
      return
    }
    // With an empty stack, Ok is posted before the activity closes.
    if (supportFragmentManager.backStackEntryCount == 0) {
      rxBus.post(ScreenEvent.Ok())
      super.onBackPressed()
      finish()
    } else {
      supportFragmentManager.popBackStackImmediate()
      // Back from a category: its entry, disabled while it opened, can be tapped again.
      selectedCategory?.stopLoading()
    }
  }

  /**
   * Subscriptions and the view model are disposed on every destroy, but the component is released
   * only when finishing, so a configuration change keeps it.
   */
  override fun onDestroy() {
    disposables.clear()
    viewModel.dispose()
    if (isFinishing) {
      AppComponentHolder.release()
    }
    super.onDestroy()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      // Refresh is flagged only when exactly one entry remains, which means this press returns to
      // the base screen.
      if (supportFragmentManager.backStackEntryCount == 1) viewModel.refreshing.set(true)
      onBackPressed()
    }
    // The superclass result is returned even when home was handled here.
    return super.onOptionsItemSelected(item)
  }
}
