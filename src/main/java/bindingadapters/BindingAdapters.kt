package bindingadapters

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter
import app.extensions.isIntZeroOrNull
import app.extensions.isNotNullOrEmpty
import com.valvavan.restaurants.R

object BindingAdapters {

    @JvmStatic
    @BindingAdapter(value = ["app:start", "app:finish"], requireAll = false)
    fun setOnboardingButtonText(
            textView: TextView,
            start: Boolean?,
            finish: Boolean?
    ) {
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
        progressBar.progressTintList = ColorStateList.valueOf(color)
    }

    @JvmStatic
    @BindingAdapter(value = ["app:progressValue", "app:progressTotal"], requireAll = false)
    fun setProgressFraction(progressBar: ProgressBar, progressValue: Int?, progressTotal: Int?) {
        // A null or zero total returns early, which also keeps the division below from dividing by
        // zero.
        if (progressTotal.isIntZeroOrNull()) return
        val total = progressTotal ?: 0
        // A null or zero value leaves the bar's previous progress in place instead of setting it
        // to 0.
        if (progressValue.isIntZeroOrNull()) return
        val value = progressValue ?: 0
        // The step just before the last is shown as complete: value 3 of total 4 becomes 4, giving
        // 100 rather than 75.
        val finalValue = if (value == total - 1) value + 1 else value
        // Integer percentage, truncated: 1 of 3 gives 33.
        progressBar.progress = finalValue * 100 / total
    }

    @JvmStatic
    @BindingAdapter("imageUrl")
    fun setImageVisible(imageView: ImageView, imageUrl: String?) {
        // The literal "INFO" hides the image just like a missing URL.
        imageView.visibility = if (imageUrl.isNotNullOrEmpty() && imageUrl != "INFO") {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
