/*
 * Fragment extension helpers that show, add, remove and detach fragments and dialogs through the
 * fragment's fragment manager, show toasts and snackbars, and open a product detail screen. Every
 * transaction helper first checks that a fragment manager exists and that its state is not saved,
 * and otherwise does nothing. Dialogs shown through these helpers are recorded in the shared
 * dialog tracker before they are shown, and removeTaggedFragment later reads the tracker's current
 * tag to find and remove that dialog. The snackbar helpers only forward to activity extensions, so
 * they show nothing when the fragment has no activity.
 */
package app.extensions

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.di.AppComponentHolder
import com.google.android.material.snackbar.Snackbar
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.store_menu.model.ProductCategory
import app.supportchat.PersistentFragment
import storemenu.ProductDetailFragment
import app.menu.dialog.ProductDetailDialogFactory

fun Fragment.showDialog(dialog: String, dialogFragment: DialogFragment, tag: String? = null) {
    // Nothing happens when there is no fragment manager or its state is saved; the dialog is then
    // neither tracked nor shown.
    fragmentManager?.takeIf { !it.isStateSaved }?.let {
        AppComponentHolder.component().dialogTracker().trackDialog(dialog)
        dialogFragment.show(it, tag)
    }
}

fun Fragment.removeDialogFragment(dialog: String) {
    fragmentManager?.takeIf { !it.isStateSaved }?.let {
        it.beginTransaction()
            .remove(this).commit()
    }
}

/**
 * Removes this fragment and then tracks and shows the dialog on the same manager; commit() only
 * queues the removal, so both changes run in the order they were issued.
 */
fun Fragment.removeAndShowDialog(dialog: String, dialogFragment: DialogFragment, tag: String? = null) {
    fragmentManager?.takeIf { !it.isStateSaved }?.let { fm ->
        fm.beginTransaction()
            .remove(this).commit()
        AppComponentHolder.component().dialogTracker().trackDialog(dialog)
        dialogFragment.show(fm, tag)
    }
}

/**
 * Three steps run against one manager in this order, each as its own commit: remove this fragment,
 * track and show the dialog, then detach this fragment.
 */
fun Fragment.showDialogAndDetach(dialog: String, dialogFragment: DialogFragment, tag: String?) {
    fragmentManager?.takeIf { !it.isStateSaved }?.let { fm ->
        fm.beginTransaction()
            .remove(this).commit()
        AppComponentHolder.component().dialogTracker().trackDialog(dialog)
        dialogFragment.show(fm, tag)
        fm.beginTransaction()
            .detach(this).commit()
    }
}

fun Fragment.detachFragment(fragment: Fragment) {
    fragmentManager?.takeIf { !it.isStateSaved }?.let {
        it.beginTransaction()
            .detach(fragment).commit()
    }
}

/**
 * The tag serves both as the fragment tag and as the back stack entry name, so a back press pops
 * the added fragment; a null tag gives an unnamed back stack entry.
 */
fun Fragment.addFragment(fragment: Fragment, @IdRes containerId: Int, tag: String? = null) {
    fragmentManager?.takeIf { !it.isStateSaved }?.let {
        it.beginTransaction()
            .add(containerId, fragment, tag).addToBackStack(tag).commit()
    }
}

/**
 * Does nothing when the tracker has no current tag or when no fragment in the manager carries that
 * tag.
 */
fun Fragment.removeTaggedFragment() {
    fragmentManager?.takeIf { !it.isStateSaved }?.let {
        AppComponentHolder.component().dialogTracker().currentDialogTag()?.let { tag ->
            it.findFragmentByTag(tag)?.let { fragment ->
                it.beginTransaction()
                    .remove(fragment).commit()
            }
        }
    }
}

/**
 * Each fragment that is not a PersistentFragment is detached in its own transaction, so persistent
 * fragments stay attached; detached fragments remain known to the manager.
 */
fun Fragment.removeAllFragments() {
    fragmentManager?.takeIf { !it.isStateSaved }?.let {
        it.fragments.forEach { fragment ->
            if (fragment !is PersistentFragment) {
                it.beginTransaction()
                    .detach(fragment).commit()
            }
        }
    }
}

fun Fragment.showToast(message: String, duration: Int = Toast.LENGTH_LONG) {
    val toast = Toast.makeText(requireActivity(), "", duration)
    toast.duration = duration
    toast.setGravity(Gravity.CENTER_VERTICAL or Gravity.BOTTOM, 0, 0)
    toast.setText(message)

    val inflater: LayoutInflater = layoutInflater
    // Inflated with no parent; the custom layout replaces the toast's default view and shows the
    // message in its own text view.
    val layout: View = inflater.inflate(R.layout.layout_toast, null)
    val textView: TextView = layout.findViewById(R.id.textView_toast_message)
    textView.text = message

    toast.view = layout
    toast.show()
}

/**
 * Forwards to the activity's showErrorSnackBar with the given duration; shows nothing when
 * activity is null.
 */
fun Fragment.showSnackbar(message: String, view: View, duration: Int = Snackbar.LENGTH_LONG) {
    activity?.showErrorSnackBar(message, view, duration)
}

fun Fragment.showErrorSnackbar(message: String, root: View) {
    activity?.showErrorSnackBar(message, root)
}

fun Fragment.showSuccessSnackbar(message: String, root: View) {
    activity?.showInfoSnackBar(message, root)
}

fun Fragment.showSnackbarWithAction(
    message: String,
    view: View,
    duration: Int,
    actionId: Int,
    function: (View) -> Unit
) {
    activity?.showErrorSnackBarWithAction(message, view, duration, actionId, function)
}

fun Fragment.showSnackbarWithDuration(message: String, view: View, duration: Int = Snackbar.LENGTH_LONG) {
    activity?.showMessageSnackBar(message, view, duration)
}

fun Fragment.showSnackbarWithActionAndDuration(
    message: String,
    view: View,
    duration: Int,
    actionId: Int,
    function: (View) -> Unit
) {
    activity?.showMessageSnackBarWithAction(message, view, duration, actionId, function)
}

fun Fragment.showProductDetail(productCategory: ProductCategory, containerViewId: Int) {
    // The boolean resource picks the presentation: large screens get a modal dialog tagged
    // "product_detail", all others get a fragment added to the container with a back stack entry.
    if (resources.getBoolean(R.bool.is_large_screen_device)) {
        // Mostrar modal en pantallas grandes
        fragmentManager?.let { fm ->
            val modal = ProductDetailDialogFactory.getProductDetailDialog(productCategory)
            modal.show(fm, "product_detail")
        }
    } else {
        // Mostrar fragmento en pantallas pequeñas
        val container = activity?.findViewById<View>(containerViewId) ?: view?.findViewById<View>(containerViewId)

        // The container is looked up in the activity first and then in this fragment's own view;
        // if neither has it, an IllegalArgumentException is thrown instead of adding the fragment.
        if (container != null) {
            val productDetailFragment = ProductDetailFragment.newInstance(productCategory, "")

            addFragment(productDetailFragment, containerViewId)
        } else {
            throw IllegalArgumentException("Container view with id $containerViewId not found")
        }
    }
}
