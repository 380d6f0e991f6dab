/*
 * Groups static view setters for data binding. Four carry @BindingAdapter attributes; the rest are
 * plain @JvmStatic helpers that set visibility, selection, typeface, colours, text, HTML or images
 * from bound values.
 */
package bindingadapters

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import app.extensions.isIntZeroOrNull
import app.extensions.isNotNullOrEmpty
import app.ui.bindings.VisibilityUtils
import com.valvavan.restaurants.R

object BindingAdapters {

    @JvmStatic
    @BindingAdapter(value = ["app:start", "app:finish"], requireAll = false)
    fun setOnboardingButtonText(
            textView: TextView,
            start: Boolean?,
            finish: Boolean?
    ) {
        // start wins over finish; with neither true, or both null, the text is the next-step
        // string.
        val resourceId = when {
            start == true -> R.string.onboarding_start
            finish == true -> R.string.onboarding_finish
            else -> R.string.onboarding_next
        }
        textView.text = textView.context.getString(resourceId)
    }

    @JvmStatic
    @BindingAdapter("backgroundTint")
    fun setProgressTint(progressBar: ProgressBar, @ColorInt color: Int) {
        // Applies the colour to the progress through a single-colour ColorStateList.
        progressBar.progressTintList = ColorStateList.valueOf(color)
    }

    @JvmStatic
    @BindingAdapter(value = ["app:progressValue", "app:progressTotal"], requireAll = false)
    fun setProgressFraction(progressBar: ProgressBar, progressValue: Int?, progressTotal: Int?) {
        // Stops when isIntZeroOrNull reports the total, and likewise the value, so the division
        // below runs only after both checks pass and the bar otherwise keeps its previous
        // progress.
        if (progressTotal.isIntZeroOrNull()) return
        val total = progressTotal ?: 0
        if (progressValue.isIntZeroOrNull()) return
        val value = progressValue ?: 0
        // The step just before the total rounds up to full: value 4 of total 5 becomes 5, giving
        // 100, while 2 of 5 gives 40; integer division drops fractions, so 1 of 3 gives 33.
        val finalValue = if (value == total - 1) value + 1 else value
        progressBar.progress = finalValue * 100 / total
    }

    @JvmStatic
    @BindingAdapter("imageUrl")
    fun setImageVisible(imageView: ImageView, imageUrl: String?) {
        // Hidden for the literal INFO and whenever isNotNullOrEmpty fails.
        imageView.visibility = if (imageUrl.isNotNullOrEmpty() && imageUrl != "INFO") {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    @JvmStatic
    fun setMultiStoreImageStyle(imageView: ImageView, multiStore: Boolean?) {
        // A null multiStore hides the image.
        imageView.visibility = if (multiStore == true) View.VISIBLE else View.GONE
    }

    /**
     * An unseen notification is shown in bold.
     */
    @JvmStatic
    fun setSeenStyle(textView: TextView, seen: Boolean) {
        textView.setTypeface(null, if (seen) Typeface.NORMAL else Typeface.BOLD)
    }

    @JvmStatic
    fun setGroundedStyle(textView: TextView, grounded: Boolean) {
        textView.visibility = if (grounded) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setGroundedBackground(view: View, grounded: Boolean) {
        // Sets the activated state so a state-list background can switch on grounded.
        view.isActivated = grounded
    }

    @JvmStatic
    fun setMultiStoreBackground(view: View, multiStore: Boolean?) {
        // A null multiStore counts as not selected.
        view.isSelected = multiStore == true
    }

    @JvmStatic
    fun setExpanded(view: View, expanded: Boolean) {
        view.visibility = if (expanded) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setWebViewBackgroundColor(webView: WebView, @ColorInt color: Int) {
        webView.setBackgroundColor(color)
    }

    @JvmStatic
    fun loadHtml(webView: WebView, html: String?) {
        // A null html loads an empty document in place of the previous content.
        webView.loadDataWithBaseURL(null, html ?: "", "text/html", "UTF-8", null)
    }

    /**
     * Sets the text and, when a colour resource is given, its colour.
     */
    @JvmStatic
    fun setTextWithColor(textView: TextView, text: String?, @ColorRes colorId: Int) {
        textView.text = text
        if (colorId != 0) textView.setTextColor(ContextCompat.getColor(textView.context, colorId))
    }

    @JvmStatic
    fun setButtonText(textView: TextView, state: String?) {
        textView.text = state
    }

    @JvmStatic
    fun setTypeImage(imageView: ImageView, imageUrl: String?) {
        VisibilityUtils.loadImage(imageView, imageUrl, null)
    }

    /**
     * Loads the url into the view when it is an image; other views keep their look.
     */
    @JvmStatic
    fun setImageUrl(view: View, url: String?) {
        if (view is ImageView) VisibilityUtils.loadImage(view, url, null)
    }
}
