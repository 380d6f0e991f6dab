/*
 * Static setters for views shown around a loader. The loading flag toggles a text's visibility,
 * texts and the selected state are set directly, and images go through VisibilityUtils.loadImage.
 */
package app.ui.bindings

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * Binding adapters for views that show a loader: the text of a loading button, loaded texts and
 * images.
 */
object LoaderUtils {

    /**
     * Hides the button text while its loader runs, keeping the button's size.
     */
    @JvmStatic
    fun setLoading(textView: TextView, loading: Boolean) {
        textView.visibility = if (loading) View.INVISIBLE else View.VISIBLE
    }

    @JvmStatic
    fun setLoaderText(textView: TextView, text: String?) {
        textView.text = text
    }

    @JvmStatic
    fun loadText(textView: TextView, text: String?) = setLoaderText(textView, text)

    @JvmStatic
    fun applyState(view: View, state: Boolean) {
        // The state drives isSelected, so a selector drawable or colour on the view can show it.
        view.isSelected = state
    }

    /**
     * Loads the url with its placeholder; the availability text describes the image.
     */
    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?, placeholder: Drawable?, availability: String?) {
        // Set before the load starts, so the description is in place whether or not the image
        // arrives.
        imageView.contentDescription = availability
        VisibilityUtils.loadImage(imageView, url, placeholder)
    }
}
