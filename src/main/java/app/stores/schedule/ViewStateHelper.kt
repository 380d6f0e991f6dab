package app.stores.schedule

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import com.valvavan.restaurants.R
import com.valvavan.restaurants.preferences.PreferenceKeys
import app.di.AppComponentHolder
import app.extensions.StringUtils
import io.reactivex.functions.Consumer

/**
 * Este Objeto contiene funciones para modificar el estado de una vista, pueden ser Botones, TextView, etc.
 */
object ViewStateHelper {

    @JvmStatic
    fun applyButtonBackground(view: View, disable: Boolean) {
        // The flag is inverted: false applies the enabled/disabled selector drawable, and true
        // applies the fixed disabled drawable.
        if (!disable) {
            view.background = ContextCompat.getDrawable(view.context, R.drawable.bg_disable_enable_button)
        } else {
            view.background = ContextCompat.getDrawable(view.context, R.drawable.bg_disabled_button)
        }
    }

    /**
     * Se modifica el BKG de las vistas basadas en 3 estados (enable, disable, e error).
     *
     * @param viewBased  son Views que pueden modificar su BKG.
     * @param state      es el estado correspondiente de la vista.
     */
    @JvmStatic
    fun setBackgroundByState(viewBased: View, state: String?) {
        // An unmatched or null state leaves the existing background in place.
        when (state) {
            "enabled" -> {
                viewBased.background = ContextCompat.getDrawable(viewBased.context, R.color.order_detail_view)
            }
            "disabled" -> {
                viewBased.background = ContextCompat.getDrawable(viewBased.context, R.drawable.bg_disabled_button)
            }
            "error" -> {
                viewBased.background = ContextCompat.getDrawable(viewBased.context, R.color.extending_closing_hours_error)
            }
        }
    }

    /**
     * Se modifica el color del texto segun el estado en que se encuentra.
     *
     * @param text       es un TextView
     * @param state      es el estado correspondiente de la vista.
     */
    @JvmStatic
    fun setTextColorByState(text: TextView, state: String?) {
        // An unmatched or null state leaves the existing text color in place.
        when (state) {
            "enabled" -> {
                text.setTextColor(ContextCompat.getColor(text.context, R.color.black_text_color))
            }
            "disabled" -> {
                text.setTextColor(ContextCompat.getColor(text.context, R.color.gray_even_lighter))
            }
            "error" -> {
                text.setTextColor(ContextCompat.getColor(text.context, R.color.extending_closing_hours_error))
            }
        }
    }

    /**
     * textViewId  es un textView
     * text        es una cadena de texto con informacion de horario.
     */
    @JvmStatic
    fun setScheduleHighlights(textViewId: TextView, text: String?) {
        val resourceProvider = AppComponentHolder.appComponent().resourceProvider
        val mPreferenceManager = AppComponentHolder.appComponent().prefsManager
        if (text != null) {
            // Text that StringUtils.isValid rejects leaves the TextView's current text unchanged,
            // the same as null does.
            val highLightText = if (StringUtils.isValid(text)) text else null
            highLightText?.run {
                val style = SpannableStringBuilder(highLightText)
                val remember = resourceProvider.getString(R.string.schedules_remember)
                val marketURl = resourceProvider.getString(R.string.schedules_partner_url)
                // The city code is normalized before the search, so the match is against that
                // normalized form rather than the stored value.
                val cityCode = StringUtils.normalize(mPreferenceManager.getString(PreferenceKeys.instance.cityCode))
                // indexOf returns -1 when a piece is absent, and that piece is then left without
                // bold styling.
                val startIder = highLightText.indexOf(remember)
                val startDer = highLightText.indexOf(marketURl)
                val startTimer = highLightText.indexOf(cityCode)

                if (startIder >= 0) style.setSpan(StyleSpan(Typeface.BOLD), startIder, startIder + remember.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (startDer >= 0) style.setSpan(StyleSpan(Typeface.BOLD), startDer, startDer + marketURl.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (startTimer >= 0) style.setSpan(StyleSpan(Typeface.BOLD), startTimer, startTimer + cityCode.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                textViewId.text = style
            }
        }
    }

    /**
     * Bulda para configurar el spinner
     *
     * @param spinner                    spinner al cual le vamos a realizar configuraciones
     * @param onHourSelected             Es un [Consumer] de tipo <Int>
     * @param items                      Es una lista con las opciones
     * @param position                   Es la posicion
     */
    @JvmStatic
    fun setupSpinner(spinner: AppCompatSpinner, onHourSelected: Consumer<Int>?, items: List<String>?, position: Int) {
        items?.run {
            spinner.adapter = ArrayAdapter(spinner.context,
                    R.layout.store_spinner_item_white, this)
            // Position 0 is never selected here; it is moved to index 1, so items needs at least
            // two entries whenever position is 0.
            spinner.setSelection(if (position == 0) 1 else position)

            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(adapterView: AdapterView<*>?) {
                    //do nothing
                }

                // This listener is set after setSelection, and the Consumer receives the raw
                // spinner index rather than the item text.
                override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, spinnerPosition: Int, l: Long) {
                    onHourSelected?.accept(spinnerPosition)
                }
            }
        }
    }
}
