/*
 * Static helpers, exposed to Java through @JvmStatic, that write values straight into Android
 * views: visibility, enabled and selected flags, RecyclerView layout managers, tints, icons,
 * prices, ratings, circle-cropped images and styled text. Many are aliases routed through
 * toVisibility, setVisibility, setHasFixedSize, setChangedText or bindSelectedState, so changing
 * one of those also changes its aliases. Styled text is built with StyleSpan or UnderlineSpan over
 * end-exclusive character ranges of the final string. Most helpers return early on null input and
 * leave the view as it was.
 */
package app.ui.bindings

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import actions.ClickAction
import app.core.UHostBinding
import app.extensions.currencySymbol
import app.extensions.formatPrice
import app.extensions.formatPriceString
import app.extensions.isContextAlive
import app.extensions.isNotNullOrEmpty
import app.resources.LocationPresenter
import app.resources.MessageText
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.support_chat.model.CountryCodeAndFlag
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import java.util.Locale

object VisibilityUtils {

    @JvmStatic
    fun setLinearLayout(recyclerView: RecyclerView,
                        isVertical: Boolean) {
        val orientation = when {
            isVertical -> LinearLayoutManager.VERTICAL
            else -> LinearLayoutManager.HORIZONTAL
        }
        // Always replaces the current layout manager; the false third argument keeps items in
        // normal, non-reversed order.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context,
                orientation,
                false)
    }

    @JvmStatic
    fun toVisibility(constraint: Boolean?) = when {
        // A null constraint counts as false, so the result is only ever VISIBLE or GONE and never
        // INVISIBLE; for example, null gives GONE and true gives VISIBLE.
        constraint ?: false -> View.VISIBLE
        else -> View.GONE
    }

    @JvmStatic
    fun setRatingChangeListener(ratingBar: RatingBar,
                                setRating: ObservableInt?,
                                canShowRate: ObservableBoolean?,
                                action : ClickAction?) {
        // Setting this property replaces any earlier listener on the bar. Because fromUser is
        // ignored, a rating set in code also updates setRating and may run the action.
        ratingBar.onRatingBarChangeListener =
                RatingBar.OnRatingBarChangeListener { bar: RatingBar?, rating: Float, fromUser: Boolean ->
                    val value = rating.toInt()
                    setRating?.set(value)
                    // A rating of 4 or 5 clears canShowRate and runs the action; anything else,
                    // including 0 after a reset, sets canShowRate back to true.
                    when (value) {
                        in 4..5 -> {
                            canShowRate?.set(false)
                            action?.run()
                        }
                        else -> canShowRate?.set(true)
                    }
                }
    }

    @JvmStatic
    fun setDeliveryStatusBackground(view: View, status: String?) {
        // The status string is matched exactly and case-sensitively; any status not in the list,
        // and null, gets the disabled background.
        when (status) {
            "scheduled", "arrive", "on_the_route", "in_progress", "finished",
            "in_store", "created", "pending_review" -> view.setBackgroundResource(R.drawable.bg_extra_rt_enabled)
            else ->view.setBackgroundResource(R.drawable.bg_extra_rt_disabled)
        }
    }

    @JvmStatic
    fun setTextColorForState(textView: TextView, state: Boolean) {
        val context = textView.context
        when {
            state -> textView.setTextColor(
                    ContextCompat.getColor(
                            context,
                            R.color.black_text_color
                    )
            )
            else -> textView.setTextColor(
                    ContextCompat.getColor(
                            context,
                            R.color.rds_grays_light_content_C
                    )
            )
        }
    }

    @JvmStatic
    fun setImageTint(imageView: ImageView, isEnabled: Boolean) {
        val context = imageView.context
        val colorRes = when {
            isEnabled -> R.color.cargo_purple
            else -> R.color.rds_grays_light_content_C
        }
        val color = ContextCompat.getColor(context, colorRes)
        imageView.setColorFilter(color)
    }

    /**
     * Appends the store_menu_products_and_toppings_are_off string after a space, then styles two
     * ranges: bold over mergedText and normal over the five characters that start at that space.
     * Only the style flag of each Typeface reaches StyleSpan, not its family. For example,
     * mergedText "2 products " (11 chars) gives bold over 0–11 and normal over 11–16, so the
     * appended string needs at least four characters for the second range to fit.
     */
    private fun buildStyledLabel(mergedText: String): SpannableString {
        val bold = Typeface.create("poppins_bold", Typeface.BOLD)
        val normal = Typeface.create("poppins_bold", Typeface.NORMAL)

        val fullLabel = "$mergedText ${UHostBinding.instance.resources.getString(R.string.store_menu_products_and_toppings_are_off)}"
        val spannable = SpannableString(fullLabel)


        spannable.setSpan(
            StyleSpan(bold.style),
            0,
            mergedText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        val start = mergedText.length
        val end = start + 5
        spannable.setSpan(
            StyleSpan(normal.style),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }

    @JvmStatic
    fun setSummaryText(textView: TextView, summaryDesc: String?, orderCurrency: String?) {
        // A null summary leaves the text as it was. Otherwise the currency is joined to the
        // summary with a space and wrapped in brackets, so "EUR" and "12.50" become "[EUR 12.50]".
        summaryDesc ?: return
        val value = orderCurrency + " " + summaryDesc
        val markedText = "[$value]"

        val formattedText = UHostBinding.instance.resources.getString(R.string.order_management_summary_desc, markedText)
        // The bracketed value is first formatted into the summary string. That whole string, the
        // bracketed value and the bold phrase then go to LocationPresenter.formatSpans, and its
        // result is what the view shows.
        val formattedTextSpanned = LocationPresenter.instance.formatSpans(
            formattedText,
            MessageText(markedText),
            MessageText(UHostBinding.instance.resources.getString(R.string.order_management_summary_desc_bold))
        )

        textView.text = formattedTextSpanned
    }

    @JvmStatic
    fun setStatusIcon(imageView: ImageView, isError: Boolean) {
        val context = imageView.context
        val drawableRes = when {
            isError -> R.drawable.ic_red_alert
            else -> R.drawable.ic_check_circle
        }
        imageView.setImageDrawable(
                ContextCompat.getDrawable(
                        context,
                        drawableRes
                )
        )
    }

    @JvmStatic
    fun setBoldPrefixText(
        textView: TextView,
        searchValue: String?,
        boldStringPrefix: String?
    ) {
        // Returns without touching the view unless both strings pass isNotNullOrEmpty; the !!
        // below relies on that check.
        if (!searchValue.isNotNullOrEmpty() || !boldStringPrefix.isNotNullOrEmpty()) return
        val builder = SpannableStringBuilder("$boldStringPrefix $searchValue")
        val styleSpan = StyleSpan(Typeface.BOLD)
        // Only the prefix is bolded: prefix "Found:" and value "pizza" give "Found: pizza" with
        // bold over 0–6, and the joining space stays plain.
        builder.setSpan(
                styleSpan,
                0,
                boldStringPrefix!!.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = builder
    }

    @JvmStatic
    fun setGridColumns(recyclerView: RecyclerView, spanCount: Int) {
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, spanCount)
    }

    @JvmStatic
    fun setSelectedState(view: View, isSelected: Boolean) {
        view.isSelected = isSelected
    }

    @JvmStatic
    fun setPriceText(textView: TextView, basePrice: Double?) {
        basePrice ?: return
        // A null price leaves the old text; the symbol is prefixed with no space before the
        // formatted amount.
        textView.text = currencySymbol() + formatPrice(basePrice)
    }

    @JvmStatic
    fun setPriceString(textView: TextView, text: String?) {
        text ?: return
        textView.text = currencySymbol() + text.formatPriceString()
    }

    @JvmStatic
    fun setRatingValue(ratingBar: RatingBar, rating: Int?) {
        ratingBar.rating = rating?.toFloat() ?: 0F
    }

    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?,
                  placeholder: Drawable?) {
        // A null url returns before Glide is touched, so the view keeps whatever image it had.
        url ?: return

        val context = imageView.context
        // The load starts only when isContextAlive accepts the context. Each load is
        // circle-cropped and shows the placeholder, which may be null, until the image arrives.
        if (isContextAlive(context)) {
            Glide.with(context)
                    .load(url)
                    .placeholder(placeholder)
                    .apply(RequestOptions.circleCropTransform())
                    .into(imageView)
        }
    }

    @JvmStatic
    fun bindTextChanges(editText: EditText, textChangeSubject: BehaviorSubject<String>?) {
        textChangeSubject ?: return

        // Each call adds another watcher and none is ever removed, so binding the same EditText
        // twice emits every edit twice. afterTextChanged also fires for text set in code.
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                textChangeSubject.onNext(p0.toString())
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) = Unit

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) = Unit
        })
    }

    @JvmStatic
    fun setValidationIcon(imageView: ImageView, valid: Boolean) {
        val context = imageView.context
        val drawableRes = when {
            valid -> R.drawable.ic_checked_green
            else -> R.drawable.ic_warning_rounded_red
        }
        imageView.setImageDrawable(
                ContextCompat.getDrawable(
                        context,
                        drawableRes
                )
        )
    }

    @JvmStatic
    fun setProductsAndToppingsText(textView: TextView, products: String?, toppings: String?){
        var name = ""

        // A count that is empty or "0" adds nothing. Any other count must parse as an Int, because
        // toInt picks the plural form. The products part is lowercased with the default locale and
        // ends in a space.
        if (products.isNotNullOrEmpty() && products!= "0") {
            name = (products!! + " " + UHostBinding.instance.resources.getPlural(
                R.plurals.order_detail_products,
                products.toInt()
            ) +" ").lowercase(Locale.getDefault())
        }

        if (toppings.isNotNullOrEmpty() && toppings != "0") {
            // The joining word is added only when a products part came first, so toppings alone
            // begin with a space; the toppings part is not lowercased.
            if (name.isNotNullOrEmpty()) {
                name += UHostBinding.instance.resources.getString(R.string.store_menu_and)
            }
            name += " " + toppings!! +" "+ UHostBinding.instance.resources.getPlural(
                R.plurals.store_menu_toppings,
                toppings.toInt()
            ) + " "
        }

        // When both counts are missing or zero, the view keeps its old text. For "2" and "1", the
        // products phrase, the joining word and " 1 " with the toppings plural all go to
        // buildStyledLabel, which bolds the whole phrase.
        if(name.isNotEmpty()) {
            textView.text = buildStyledLabel(name)
        }
    }

    @JvmStatic
    fun setHighlightedText(textView: TextView,textValue:String?, replacement: String?, searched: String?) {
        textValue?.let {
            // A null replacement or searched value becomes an empty MessageText instead of being
            // dropped; a null textValue leaves the view untouched.
            val placeholderRec = replacement ?: ""
            val placeholderSea = searched ?: ""
            textView.text = LocationPresenter.instance.formatSpans(
                it,
                MessageText(placeholderRec),
                MessageText(placeholderSea)
            )
        }
    }

    @JvmStatic
    fun setBoldLeadingText(textView: TextView, text: String?, lengthBold:Int) {
        // lengthBold must not exceed the text length. When the text is empty or lengthBold is 0 or
        // less, the plain text is set with no span, and a null text clears the view.
        if (text.isNotNullOrEmpty() && lengthBold > 0 ) {
            val spannedText = SpannableStringBuilder(text)
            val styleSpan = StyleSpan(Typeface.BOLD)
            spannedText.setSpan(styleSpan, 0, lengthBold, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = spannedText
        } else{
            textView.text = text
        }
    }

    @JvmStatic
    fun setButtonTint(imageView: ImageView, isTrue: Boolean) {
        val context = imageView.context
        // This branch yields the resolved colour int, not a resource id: the login-button colour
        // when true and the cancel-order colour when false.
        val colorRes = when {
            isTrue ->ContextCompat.getColor(
                context,
                R.color.button_login_background)
            else -> ContextCompat.getColor(
                context,
                R.color.order_button_cancel
            )
        }
        imageView.setColorFilter(colorRes)
    }

    @JvmStatic
    fun setBoldSubstring(
        textView: TextView,
        o_number: String?,
        o_substring: String?
    ) {
        // Bolds the first occurrence of the substring, so the substring must occur in the text for
        // indexOf to give a valid start. For example, "ORD-12345" with "123" bolds 4–7.
        if (!o_number.isNotNullOrEmpty() || !o_substring.isNotNullOrEmpty()) return
        val builder = SpannableStringBuilder(o_number)
        val start = o_number!!.indexOf(o_substring!!)
        val end = start + o_substring.length
        val styleSpan = StyleSpan(Typeface.BOLD)

        builder.setSpan(
            styleSpan,
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        textView.text = builder
    }

    @JvmStatic
    fun setWrapContentHeight(view: View, setWrapContent: Boolean) {
        // The view must already have layout params. Wrap content is written back through the
        // layoutParams setter, while height 0 is changed in place and collapses the view;
        // requestLayout re-measures the view in both cases.
        val layoutParams = view.layoutParams
        if (setWrapContent) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            view.layoutParams = layoutParams
        } else {
            layoutParams.height = 0
        }
        view.requestLayout()
    }

    /**
     * fromBoolean, visibilityOf and visibleOrGone all apply the same toVisibility mapping.
     */
    @JvmStatic
    fun fromBoolean(constraint: Boolean?) = toVisibility(constraint)

    @JvmStatic
    fun visibilityOf(constraint: Boolean?) = toVisibility(constraint)

    @JvmStatic
    fun visibleOrGone(constraint: Boolean?) = toVisibility(constraint)

    @JvmStatic
    fun setVisibility(view: View, visible: Boolean) {
        view.visibility = toVisibility(visible)
    }

    /**
     * setVisibleFlag and setToggleState both forward unchanged to setVisibility.
     */
    @JvmStatic
    fun setVisibleFlag(view: View, visible: Boolean) = setVisibility(view, visible)

    @JvmStatic
    fun setToggleState(view: View, shouldShow: Boolean) = setVisibility(view, shouldShow)

    @JvmStatic
    fun hideIfEmpty(view: View, text: String?) {
        // Only null or "" hides the view; text made only of spaces keeps it visible.
        view.visibility = toVisibility(!text.isNullOrEmpty())
    }

    @JvmStatic
    fun setEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
    }

    @JvmStatic
    fun setViewEnabled(view: View, enabled: ObservableBoolean?) {
        // Reads the ObservableBoolean once. A null one disables the view, and later changes to it
        // are not observed here.
        view.isEnabled = enabled?.get() ?: false
    }

    @JvmStatic
    fun bindSelectedState(view: View, selected: Boolean) {
        view.isSelected = selected
    }

    @JvmStatic
    fun bindSelectedIcon(imageView: ImageView, selected: Boolean) = bindSelectedState(imageView, selected)

    /**
     * Fixed size is applied only when it is requested and the height is not WRAP_CONTENT; missing
     * layout params count as not wrap content. For example, true with a MATCH_PARENT height gives
     * true, and true with WRAP_CONTENT gives false.
     */
    @JvmStatic
    fun setHasFixedSize(recyclerView: RecyclerView, hasFixedSize: Boolean) {
        // A list sized by its rows (wrap_content) is measured again as its rows arrive.
        recyclerView.setHasFixedSize(hasFixedSize && recyclerView.layoutParams?.height != ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * configureList and setRecyclerOption both forward to setHasFixedSize.
     */
    @JvmStatic
    fun configureList(recyclerView: RecyclerView, hasFixedSize: Boolean) = setHasFixedSize(recyclerView, hasFixedSize)

    @JvmStatic
    fun setRecyclerOption(recyclerView: RecyclerView, hasFixedSize: Boolean) = setHasFixedSize(recyclerView, hasFixedSize)

    @JvmStatic
    fun setNestedScroll(recyclerView: RecyclerView, enabled: Boolean) {
        recyclerView.isNestedScrollingEnabled = enabled
    }

    /**
     * Sets the new text only when it differs from the old one, so an unchanged value keeps the
     * cursor and spans of the view.
     */
    @JvmStatic
    fun setChangedText(textView: TextView, oldText: String?, newText: String?) {
        // Compares by value, so a null new text that differs from the old one clears the view.
        if (oldText != newText) {
            textView.text = newText
        }
    }

    @JvmStatic
    fun updateText(textView: TextView, oldText: String?, newText: String?) = setChangedText(textView, oldText, newText)

    /**
     * Shows the text, and hides the view when there is none.
     */
    @JvmStatic
    fun setTextOrHide(textView: TextView, text: String?) {
        textView.text = text
        hideIfEmpty(textView, text)
    }

    @JvmStatic
    fun setTextOrFallback(textView: TextView, text: String?, fallback: String?) {
        // An empty text also falls back, and a null fallback then clears the view.
        textView.text = if (text.isNullOrEmpty()) fallback else text
    }

    @JvmStatic
    fun setHintedText(textView: TextView, text: String?, hint: String?) {
        textView.hint = hint
        textView.text = text
    }

    /**
     * Bolds each of the given parts that occurs in the text; null parts are skipped.
     */
    @JvmStatic
    fun setStyledText(textView: TextView, text: String?, vararg boldParts: String?) {
        text ?: return
        val builder = SpannableStringBuilder(text)
        // Empty parts are dropped before indexOf, which would match them at 0. Only the first
        // occurrence of each part is bolded: text "Order 42 for 42" with part "42" bolds 6–8 only.
        boldParts.filterNotNull().filter { it.isNotEmpty() }.forEach { part ->
            val start = text.indexOf(part)
            if (start >= 0) {
                builder.setSpan(StyleSpan(Typeface.BOLD), start, start + part.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        textView.text = builder
    }

    /**
     * Colours the picked stars by the rating the binding passes: a low one (1-3) in the accent
     * colour, a high one (4-5) in the primary colour.
     */
    @JvmStatic
    fun setRatingColor(ratingBar: RatingBar, rating: Int) {
        // Any value outside 4..5, including 0 or a negative rating, takes the accent colour.
        val color = if (rating in 4..5) R.color.theme_primary else R.color.theme_accent
        ratingBar.progressTintList = ColorStateList.valueOf(ContextCompat.getColor(ratingBar.context, color))
    }

    /**
     * Passes every edit of the text to the listener.
     */
    @JvmStatic
    fun setTextListener(editText: EditText, listener: Consumer<String>?) {
        listener ?: return
        // Like bindTextChanges, every call adds one more watcher that is never removed, so
        // repeated binding delivers each edit more than once.
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                listener.accept(editable.toString())
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * Fills the format's placeholder with the value and bolds the value.
     */
    @JvmStatic
    fun setFormattedText(textView: TextView, format: String?, value: String?) {
        format ?: return
        // Uses the default locale. A null value inserts an empty string and is skipped by
        // setStyledText, so nothing is bolded. For example, "Total: %s" with "9.90" shows "Total:
        // 9.90" with bold over 7–11.
        val text = String.format(format, value ?: "")
        setStyledText(textView, text, value)
    }

    /**
     * Shows the text followed by the link text, the link part underlined.
     */
    @JvmStatic
    fun setTextWithLink(textView: TextView, text: String?, linkText: String?) {
        // A null text counts as empty, so no leading space is added and the link stands alone. For
        // example, "Read the" and "terms" give "Read the terms" with underline over 9–14. Only an
        // UnderlineSpan is set, with no click handling.
        val builder = SpannableStringBuilder(text ?: "")
        if (!linkText.isNullOrEmpty()) {
            if (builder.isNotEmpty()) builder.append(" ")
            val start = builder.length
            builder.append(linkText)
            builder.setSpan(UnderlineSpan(), start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = builder
    }

    /**
     * A disabled view tells why through its description.
     */
    @JvmStatic
    fun setDisabledMessage(view: View, message: String?, enabled: Boolean) {
        view.isEnabled = enabled
        // Enabling the view clears the description, so the message is exposed only while the view
        // is disabled.
        view.contentDescription = if (enabled) null else message
    }

    /**
     * Shows the country's flag followed by its phone prefix.
     */
    @JvmStatic
    fun setCountryCodeAndFlag(textView: TextView, country: CountryCodeAndFlag?) {
        // A null country gives an empty text, and a missing flag or prefix is left out along with
        // its joining space.
        textView.text = listOfNotNull(country?.flag, country?.phonePrefix).joinToString(" ")
    }
}
