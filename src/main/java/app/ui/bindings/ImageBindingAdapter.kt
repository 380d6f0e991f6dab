/*
 * Static image setters for binding code. A resource id or a drawable goes straight into the
 * ImageView, while a url is loaded through VisibilityUtils.loadImage with its placeholder.
 * setImage is a second name for setImageDrawable.
 */
package app.ui.bindings

import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * Binding adapters that put an image into an ImageView: a resource, a drawable or a url loaded
 * with a placeholder.
 */
object ImageBindingAdapter {

    @JvmStatic
    fun setImageResource(imageView: ImageView, resource: Int) {
        imageView.setImageResource(resource)
    }

    @JvmStatic
    fun setImageDrawable(imageView: ImageView, drawable: Drawable?) {
        imageView.setImageDrawable(drawable)
    }

    @JvmStatic
    fun setImage(imageView: ImageView, drawable: Drawable?) = setImageDrawable(imageView, drawable)

    @JvmStatic
    fun setImageUrl(imageView: ImageView, url: String?, placeholder: Drawable?) =
        VisibilityUtils.loadImage(imageView, url, placeholder)
}
