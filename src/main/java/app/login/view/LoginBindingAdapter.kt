/*
 * Adapts login screen state to Android views: validation flags and error messages decide whether
 * an error text shows and whether an input gets a gray or red border, a message gets one word
 * colored, and a country list fills a spinner. Each public function is a stateless static helper,
 * and several alias functions forward to the same four implementations so that different binding
 * names reach one behavior. The highlight word is read through the app component's resource
 * provider, so that component has to be available when the message binding runs.
 */
package app.login.view

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import app.di.AppComponentHolder
import com.google.android.material.textfield.TextInputLayout
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.login.model.Country
import com.valvavan.restaurants.presentation.screens.login.model.CountryArrayAdapter
import io.reactivex.functions.Consumer

object LoginBindingAdapter {

    @JvmStatic
    fun setTextOrHide(
        textView: TextView,
        isValid: Boolean,
        errorMessage: String?
    ) {
        // The view is visible only when the field is invalid and a non-empty message exists; for
        // example, isValid=false with an empty message still hides it. Only visibility changes
        // here, and the text itself is not touched.
        textView.visibility = if (isValid || errorMessage.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    @JvmStatic
    fun setInputBackground(
        textInputLayout: com.google.android.material.textfield.TextInputLayout,
        isEmailValid: Boolean,
        emailErrorMessage: String?
    ) {
        val context = textInputLayout.context
        // Same rule as setTextOrHide: a red border appears only for an invalid field that also has
        // a message, so an invalid field without a message stays gray.
        val background = if (isEmailValid || emailErrorMessage.isNullOrEmpty()) {
            ContextCompat.getDrawable(context, R.drawable.bg_gray_border)
        } else {
            ContextCompat.getDrawable(context, R.drawable.bg_red_border)
        }
        textInputLayout.background = background
    }

    @JvmStatic
    fun setHighlightedMessage(textView: TextView, message: String) {
        val resourceProvider = AppComponentHolder.appComponent().resourceProvider
        val aliadoWord: String = resourceProvider.getString(R.string.login_aliado)
        val highlightColor = ContextCompat.getColor(textView.context, R.color.order_button_reject_order)
        val spannable = SpannableStringBuilder(message)

        // Only the first occurrence of the word is colored, so a second occurrence stays plain; if
        // the word is absent, the message is shown without styling.
        val wordIndex = message.indexOf(aliadoWord)

        if (wordIndex >= 0) {
            // Exclusive-exclusive means the span covers exactly the word's characters and does not
            // grow when text is inserted at either edge.
            spannable.setSpan(
                ForegroundColorSpan(highlightColor),
                wordIndex,
                wordIndex + aliadoWord.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        val normalizedSpannable = normalizeNewlines(spannable)

        textView.text = normalizedSpannable
    }

    // The names the layouts call the adapters above by.
    @JvmStatic
    fun setErrorText(textView: TextView, isValid: Boolean, errorMessage: String?) = setTextOrHide(textView, isValid, errorMessage)

    @JvmStatic
    fun bindInputMessage(textView: TextView, isValid: Boolean, errorMessage: String?) = setTextOrHide(textView, isValid, errorMessage)

    @JvmStatic
    fun bindLoginState(textView: TextView, isValid: Boolean, errorMessage: String?) = setTextOrHide(textView, isValid, errorMessage)

    @JvmStatic
    fun setInputError(textInputLayout: TextInputLayout, isValid: Boolean, errorMessage: String?) =
        setInputBackground(textInputLayout, isValid, errorMessage)

    @JvmStatic
    fun bindInputLayout(textInputLayout: TextInputLayout, isValid: Boolean, errorMessage: String?) =
        setInputBackground(textInputLayout, isValid, errorMessage)

    @JvmStatic
    fun bindText(textView: TextView, message: String) = setHighlightedMessage(textView, message)

    @JvmStatic
    fun setCountries(spinner: AppCompatSpinner, itemSelectedCallback: Consumer<Int>?, countryList: List<Country>?, selectedIndex: Int) =
        setupCountrySpinner(spinner, itemSelectedCallback, countryList, selectedIndex)

    @JvmStatic
    fun bindCountries(spinner: AppCompatSpinner, itemSelectedCallback: Consumer<Int>?, countryList: List<Country>?, selectedIndex: Int) =
        setupCountrySpinner(spinner, itemSelectedCallback, countryList, selectedIndex)

    private fun normalizeNewlines(spannable: SpannableStringBuilder): SpannableStringBuilder {
        val pattern = "\n" // Literal newline for normalization
        var startIndex = spannable.indexOf(pattern)

        while (startIndex >= 0) {
            val endIndex = startIndex + pattern.length
            spannable.replace(startIndex, endIndex, "\n") // Normalize newlines
            startIndex = spannable.indexOf(pattern, endIndex)
        }

        return spannable
    }

    @JvmStatic
    fun setupCountrySpinner(
        spinner: AppCompatSpinner,
        itemSelectedCallback: Consumer<Int>?,
        countryList: List<Country>?,
        defaultSelectedIndex: Int
    ) {
        // A null list leaves the spinner untouched, including its adapter and its listener.
        countryList?.let { countries ->
            val adapter = CountryArrayAdapter(spinner.context, countries)
            adapter.setDropDownViewResource(R.layout.country_item_spinner_drop_down)
            spinner.adapter = adapter
            // The index is applied only after the adapter is attached, because selecting a
            // position needs the adapter's items.
            spinner.setSelection(defaultSelectedIndex)

            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Forwards the spinner position of the chosen row; with no callback, the
                    // selection is ignored.
                    itemSelectedCallback?.accept(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
    }
}
