/*
 * UI helpers for Activities that show snackbars in error, message and info styles, run fragment
 * transactions, show a custom toast and check screen size. Each public snackbar function posts
 * through runOnUiThread to a private builder, so it can be called from a background thread. Every
 * fragment transaction helper first checks isStateSaved and does nothing once state is saved,
 * which avoids the exception commit throws at that point. The add, remove and replace helpers then
 * call executePendingTransactions, so the change is applied before they return.
 */
package app.extensions

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.menu.dialog.ProductDetailDialog
import app.menu.dialog.ProductDetailDialogFactory
import com.google.android.material.snackbar.Snackbar
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.store_menu.model.ProductCategory
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.Items
import app.di.AppComponentHolder
import snackbar.SnackbarFactory

fun Activity.showErrorSnackBar(
    message: String,
    view: View,
    duration: Int = Snackbar.LENGTH_LONG
) = runOnUiThread {
    showErrorSnackBarNow(view, message, duration)
}

private fun showErrorSnackBarNow(
    baseview: View,
    message: String,
    duration: Int
) {
    val snackbar = SnackbarFactory.create("type_error", baseview, message, duration)
    (snackbar.view.findViewById<View>(R.id.snackbar_text) as TextView).isSingleLine = false
    snackbar.show()
}

fun Activity.showErrorSnackBarWithAction(
    message: String,
    view: View,
    duration: Int,
    @StringRes primaryActionTextRes: Int,
    function: (View) -> Unit
) = runOnUiThread {
    showErrorSnackBarWithActionNow(
            view,
            message,
            duration,
            this,
            primaryActionTextRes,
            function)
}

private fun showErrorSnackBarWithActionNow(
    baseview: View,
    message: String,
    duration: Int,
    activity: Activity,
    primaryActionTextRes: Int,
    primaryAction: (View) -> Unit
) {
    val snackbar = SnackbarFactory.create("type_error", baseview, message, duration)
    // This error variant with an action leaves the text in its default line mode and colours the
    // action text white. The click handler receives the clicked view.
    snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.white))
    snackbar.setAction(primaryActionTextRes) {
        primaryAction(it)
    }
    snackbar.show()
}

fun AppCompatActivity.replaceFragment(fragment: Fragment) {
    // This function only removes the given fragment and adds nothing in its place.
    if (!supportFragmentManager.isStateSaved) {
        supportFragmentManager.beginTransaction()
                .remove(fragment)
                .commit()
        supportFragmentManager.executePendingTransactions()
    }
}

fun Activity.showMessageSnackBar(message: String, view: View, duration: Int) =
    runOnUiThread { showMessageSnackBarNow(view, message, duration) }

private fun showMessageSnackBarNow(
    baseview: View,
    message: String,
    duration: Int
) {
    val snackbar = SnackbarFactory.create("type_message", baseview, message, duration)
    // The safe cast skips the multi-line change if the view is missing or is not a TextView.
    val sb = snackbar.view.findViewById<View>(R.id.snackbar_text) as? TextView
    sb?.isSingleLine = false
    snackbar.show()
}

fun Activity.showMessageSnackBarWithAction(
    message: String,
    view: View,
    duration: Int,
    @StringRes primaryActionTextRes: Int,
    function: (View) -> Unit
) = runOnUiThread {
    showMessageSnackBarWithActionNow(
            view,
            message,
            duration,
            this,
            primaryActionTextRes,
            function)
}

private fun showMessageSnackBarWithActionNow(
    baseview: View,
    message: String,
    duration: Int,
    activity: Activity,
    primaryActionTextRes: Int,
    primaryAction: (View) -> Unit
) {
    val snackbar = SnackbarFactory.create("type_message", baseview, message, duration)
    val sb = snackbar.view.findViewById<View>(R.id.snackbar_text) as? TextView
    sb?.isSingleLine = false
    snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.button_login_background))
    snackbar.setAction(primaryActionTextRes) {
        primaryAction(it)
    }
    snackbar.show()
}

fun Activity.showInfoSnackBar(
    message: String,
    view: View,
    duration: Int = Snackbar.LENGTH_LONG
) = runOnUiThread {
    showInfoSnackBarNow(view, message, duration)
}

private fun showInfoSnackBarNow(
    baseview: View,
    message: String,
    duration: Int
) {
    // The info style keeps the snackbar's default text line mode.
    SnackbarFactory.create("type_info", baseview, message, duration).show()
}

fun AppCompatActivity.showDialogFragment(
    dialog: String,
    dialogFragment: DialogFragment,
    tag: String? = null
) {
    // The dialog is recorded by the tracker only when it is actually shown. The dialog name goes
    // to the tracker, while the tag goes to the fragment manager.
    if (supportFragmentManager != null && !supportFragmentManager.isStateSaved) {
        AppComponentHolder.component().dialogTracker().trackDialogShown(dialog)
        dialogFragment.show(supportFragmentManager, tag)
    }
}

fun AppCompatActivity.addFragmentToContainer(
    fragment: Fragment,
    containerResId: Int,
    tag: String? = null
) {
    if (!supportFragmentManager.isStateSaved) {
        // The same tag is used as the fragment tag and as the back-stack entry name, so pressing
        // back pops this addition.
        supportFragmentManager
                .beginTransaction()
                .add(containerResId, fragment, tag)
                .addToBackStack(tag)
                .commit()
        supportFragmentManager.executePendingTransactions()
    }
}

fun AppCompatActivity.detachFragmentByTag(tag: String) {
    if (!supportFragmentManager.isStateSaved) {
        // An unknown tag is a no-op. Detach keeps the fragment in the manager but tears down its
        // view.
        supportFragmentManager.findFragmentByTag(tag)?.let {
            supportFragmentManager
                    .beginTransaction()
                    .detach(it)
                    .commit()
        }
    }
}

// A screen diagonal of at least 7 inches counts as a tablet.
fun isTablet(context: Context): Boolean {
    try {
        // Pixels divided by dpi gives physical inches. For example, 1200x1920 px at 213 dpi gives
        // 5.63 by 9.01 inches, a diagonal of about 10.6, so the device counts as a tablet. Any
        // exception gives false.
        val dm = context.resources.displayMetrics
        val screenWidth = dm.widthPixels / dm.xdpi
        val screenHeight = dm.heightPixels / dm.ydpi
        val size =
            Math.sqrt(screenWidth * screenWidth + screenHeight * screenHeight.toDouble())
        return size >= 7.0
    } catch (t: Exception) {
    }
    return false
}

fun AppCompatActivity.isFragmentVisibleByTag(tag: String): Boolean? {
    // Null means the state is already saved and the answer is unknown, which is different from
    // false. isVisible also requires the fragment to be added and not hidden.
    return if (!supportFragmentManager.isStateSaved) {
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        fragment != null && fragment.isVisible
    } else {
        null
    }
}

/**
 * The flag is read from resources, so its value follows the resource qualifiers for the current
 * screen.
 */
fun Activity.isLargeScreenDevice(): Boolean =
    resources.getBoolean(R.bool.is_large_screen_device)

fun Activity.isLandscapeTablet(): Boolean =
    (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) &&
        resources.getBoolean(R.bool.is_large_screen_device)

fun isActivityAlive(activity: Activity?): Boolean {
    if (activity == null) return false
    return !activity.isDestroyed
}

fun AppCompatActivity.showProductDetail(product: Items, portraitContainerId: Int) {
    // This always shows a dialog tagged "product_detail", whatever the screen size.
    ProductDetailDialog.newInstance(product).show(this.supportFragmentManager, "product_detail")
}

fun AppCompatActivity.showProductCategoryDetail(
    productCategory: ProductCategory,
    portraitContainerId: Int
) {
    // Large screens get a dialog chosen by the factory. Other screens replace the portrait
    // container's content with a fragment and add a back-stack entry.
    if (resources.getBoolean(R.bool.is_large_screen_device)) {
        ProductDetailDialogFactory.getProductDetailDialog(productCategory)
            .show(supportFragmentManager, "product_detail")
    } else {
        replaceFragmentInContainer(
            storemenu.ProductDetailFragment.Companion.newInstance(productCategory, ""),
            portraitContainerId
        )
    }
}

fun AppCompatActivity.hideFragment(fragment: Fragment) {
    // Hide keeps the fragment and its view and only makes it invisible. The commit runs
    // asynchronously.
    if (!supportFragmentManager.isStateSaved) {
        supportFragmentManager
            .beginTransaction()
            .hide(fragment)
            .commit()
    }
}

fun AppCompatActivity.hideFragmentByTag(tag: String) {
    if (!supportFragmentManager.isStateSaved) {
        supportFragmentManager.findFragmentByTag(tag)?.let {
            supportFragmentManager
                .beginTransaction()
                .hide(it)
                .commit() }
    }
}

fun AppCompatActivity.replaceFragmentInContainer(
    fragment: Fragment,
    containerResId: Int,
    tag: String? = null
) {
    if (!supportFragmentManager.isStateSaved) {
        // Replace removes the fragments already in the container. addToBackStack(null) lets back
        // restore them, and the tag is only used for later lookup.
        supportFragmentManager
            .beginTransaction()
            .replace(containerResId, fragment, tag)
            .addToBackStack(null)
            .commit()
        supportFragmentManager.executePendingTransactions()
    }
}

fun AppCompatActivity.showToast(
    message: String,
    duration: Int = Toast.LENGTH_LONG
) {
    // The message is set both on the toast and on the inflated layout_toast view. That custom view
    // is what gets displayed.
    val toast = Toast.makeText(this, "", duration)
    toast.setDuration(duration)
    toast.setGravity(Gravity.BOTTOM, 0, 0)
    toast.setText(message)
    val toastView = this.layoutInflater.inflate(R.layout.layout_toast, null)
    val tvMessage = toastView.findViewById<TextView>(R.id.textView_toast_message)
    tvMessage.text = message
    toast.view = toastView
    toast.show()
}
