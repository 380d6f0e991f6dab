/*
 * create only builds and colours the snack bar; the caller still has to show it.
 */
package snackbar

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.valvavan.restaurants.R

/**
 * Builds the app's snack bars; the type ("type_error", "type_message", "type_info") picks the
 * background colour. The duration is a Snackbar length (0 is LENGTH_LONG).
 */
object SnackbarFactory {

    fun create(type: String, view: View, message: String, duration: Int): Snackbar {
        val snackbar = Snackbar.make(view, message, duration)
        // Any other type, "type_message" included, falls back to black_text_color.
        val color = when (type) {
            "type_error" -> R.color.dark_red
            "type_info" -> R.color.green
            else -> R.color.black_text_color
        }
        // The colour is read through the view's own context, so that context's theme resources
        // apply.
        snackbar.view.setBackgroundColor(ContextCompat.getColor(view.context, color))
        return snackbar
    }
}
