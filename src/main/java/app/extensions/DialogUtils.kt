/*
 * Sizes and places a dialog's window: width as a share of the screen, full or wrapped size, and
 * gravity to the centre, end or bottom right.
 */
package app.extensions

import android.app.Dialog
import android.content.res.Resources
import android.graphics.Point
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import com.valvavan.restaurants.R

object DialogUtils {

fun isLargeScreen(dialog: Dialog?): Boolean {
    // A null dialog, context or resources counts as not large.
    return dialog?.context?.resources?.getBoolean(R.bool.is_large_screen_device) == true
}

fun setDialogWidthRatioRight(dialog: Dialog?, widthRatio: Float = 0.75f) {
    dialog?.window?.let {
        val size = Point()

        it.windowManager?.defaultDisplay?.getSize(size)

        // The ratio applies to the display width, so 1200 px at 0.75 gives a 900 px wide window at
        // full display height, pinned to the end edge.
        it.setLayout((size.x * widthRatio).toInt(), size.y)
        it.setGravity(Gravity.END)
    }
}

fun setFullScreen(dialog: Dialog?) {
    // The dialog and its window must be non-null here, because !! throws otherwise.
    dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    dialog.window!!.setGravity(Gravity.CENTER)
}

fun setDialogWidthRatioCenter(dialog: Dialog?, widthRatio: Float = 0.85f) {
    dialog?.window?.let {
        val size = Point()

        it.windowManager?.defaultDisplay?.getSize(size)
        it.setLayout((size.x * widthRatio).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        it.setGravity(Gravity.CENTER)
    }
}

fun setWrapWidthFullHeightBottomEnd(dialog: Dialog?) {
    dialog!!.window!!.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
    dialog.window!!.setGravity(Gravity.BOTTOM or Gravity.RIGHT)
}

fun setHalfScreenWidthRight(dialog: Dialog?) {
    dialog?.window?.let {
        val attr = it.attributes
        attr.width = (Resources.getSystem().displayMetrics.widthPixels * 0.5).toInt()
        attr.height = WindowManager.LayoutParams.MATCH_PARENT
        attr.gravity = Gravity.END
        // The width comes from the system display metrics, so 1600 px becomes 800. Writing the
        // attributes back applies the change.
        it.attributes = attr
    }
}
}
