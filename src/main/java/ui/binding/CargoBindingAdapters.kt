/*
 * Static helpers that data-binding layouts can call to reflect form and delivery state on views.
 * The form-check methods read ObservableField strings, write the result into an ObservableBoolean
 * and swap the view background between the enabled and disabled drawables, so the flag and the
 * look change together. The code-driven methods map an integer code (200, 401, 402 or anything
 * else) to a background, color or tint. The status binder maps order status strings to localized
 * text. The send-button and set... methods only delegate to these, so each alias gives the same
 * result as its target.
 */
package ui.binding

import android.content.res.ColorStateList
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.di.AppComponentHolder
import com.valvavan.restaurants.R
import io.reactivex.functions.Consumer

object CargoBindingAdapters {

    /**
     * Enables the form only when name, address and total are all non-null and non-empty; a single
     * blank field, for example an empty total, sets the flag to false and shows the disabled
     * background.
     */
    @JvmStatic
    fun bindCreateRtEnabled(view: View, name: ObservableField<String>,
                            address: ObservableField<String>,
                            total: ObservableField<String>, observable: ObservableBoolean) {
        return if (!name.get().isNullOrEmpty() &&
            !address.get().isNullOrEmpty() &&
            !total.get().isNullOrEmpty()) {
            observable.set(true)
            view.setBackgroundResource(R.drawable.bg_enabled_button)
        } else {
            observable.set(false)
            view.setBackgroundResource(R.drawable.bg_disabled_button)
        }
    }

    /**
     * Only code 200 gets the enabled background; every other value, including the default 0 of a
     * fresh ObservableInt, gets the disabled one.
     */
    @JvmStatic
    fun bindRtCode(textView: TextView, code: ObservableInt) {
        return if (code.get() == 200) {
            textView.setBackgroundResource(R.drawable.bg_enabled_button)
        } else {
            textView.setBackgroundResource(R.drawable.bg_disabled_button)
        }
    }

    /**
     * Same rule as bindCreateRtEnabled over six fields: name, phone, address, address complement,
     * total and store address must all hold text before the flag turns true.
     */
    @JvmStatic
    fun bindCargoButtonEnabled(view: View, name: ObservableField<String>,
                               phone: ObservableField<String>,
                               address: ObservableField<String>,
                               addressComplement: ObservableField<String>,
                               total: ObservableField<String>,
                               observable: ObservableBoolean,
                               storeAddress: ObservableField<String>) {
        return if (!name.get().isNullOrEmpty() &&
            !phone.get().isNullOrEmpty() &&
            !address.get().isNullOrEmpty() &&
            !addressComplement.get().isNullOrEmpty() &&
            !total.get().isNullOrEmpty() &&
            !storeAddress.get().isNullOrEmpty()) {
            observable.set(true)
            view.setBackgroundResource(R.drawable.bg_enabled_button)
        } else {
            observable.set(false)
            view.setBackgroundResource(R.drawable.bg_disabled_button)
        }
    }

    /**
     * A null status leaves the current text untouched, and so does any string not listed below,
     * for example "cancelled"; matching is exact and case-sensitive.
     */
    @JvmStatic
    fun bindOrderStatusText(textView: TextView, status: String?) {
        // Resolved before the null check, so the app component is accessed even when status is
        // null.
        val resources = AppComponentHolder.appComponent().resourceProvider
        status?.let {
            when (it) {
                "created", "finding_courier" -> {
                    textView.text = resources.getString(R.string.order_item_search_delivery_boy)
                }
                "in_progress" -> {
                    textView.text = resources.getString(R.string.cargo_rt_assigned)
                }
                "on_the_route" -> {
                    textView.text = resources.getString(R.string.rt_tracking_rt_in_way)
                }
                "in_store" -> {
                    textView.text = resources.getString(R.string.rt_tracking_rt_in_store)
                }
                "arrive" -> {
                    textView.text = resources.getString(R.string.cargo_rt_has_arrived)
                }
                "delivered_to_user" -> {
                    textView.text = resources.getString(R.string.orders_status_delivered)
                }
            }
        }
    }

    /**
     * Installs an ArrayAdapter built from items with the given row layout resource and reports
     * each selection to onSelect as the position index, not the item itself.
     */
    @JvmStatic
    fun <T> bindSpinnerItems(spinner: AppCompatSpinner, items: List<T>?,
                             resource: Int,
                             onSelect: Consumer<Int>?) {
        // A null list leaves the spinner's current adapter and listener in place.
        items?.let {
            spinner.adapter = ArrayAdapter(spinner.context, resource, items)
            // Each rebind of the list resets the spinner to its first row.
            spinner.setSelection(0)
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int,
                                            id: Long) {
                    // With a null onSelect, selections are ignored.
                    onSelect?.accept(position)
                }

                // A cleared selection is not reported to onSelect.
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        }
    }

    /**
     * Strong background: 200 gives cargo_blue, 402 gives cargo_out_of_coverage, and 401 plus any
     * other code, such as 0 or 500, fall back to cargo_no_rt_available.
     */
    @JvmStatic
    fun bindRtCodeColorNoRt(view: View, code: ObservableInt) {
        val color = when (code.get()) {
            200 -> {
                ContextCompat.getColor(view.context, R.color.cargo_blue)
            }
            401 -> {
                ContextCompat.getColor(view.context, R.color.cargo_no_rt_available)
            }
            402 -> {
                ContextCompat.getColor(view.context, R.color.cargo_out_of_coverage)
            }
            else -> {
                ContextCompat.getColor(view.context, R.color.cargo_no_rt_available)
            }
        }
        view.setBackgroundColor(color)
    }

    /**
     * Same mapping as bindRtCodeColorNoRt, but it takes a plain Int and applies the color as the
     * image tint instead of the background.
     */
    @JvmStatic
    fun bindRtCodeTintColor(imageView: ImageView, rtCode: Int) {
        val color = when (rtCode) {
            200 -> {
                ContextCompat.getColor(imageView.context, R.color.cargo_blue)
            }
            401 -> {
                ContextCompat.getColor(imageView.context, R.color.cargo_no_rt_available)
            }
            402 -> {
                ContextCompat.getColor(imageView.context, R.color.cargo_out_of_coverage)
            }
            else -> {
                ContextCompat.getColor(imageView.context, R.color.cargo_no_rt_available)
            }
        }
        // The single color is wrapped in a ColorStateList, so every view state shows the same
        // tint.
        ColorStateList.valueOf(color).also { colorStateList -> imageView.imageTintList = colorStateList }
    }

    /**
     * Light background: 200 gives cargo_light_blue, 402 gives cargo_light_yellow, and 401 or any
     * unlisted code gives cargo_light_red.
     */
    @JvmStatic
    fun bindRtCodeColor(view: View, code: ObservableInt) {
        val color = when (code.get()) {
            200 -> {
                ContextCompat.getColor(view.context, R.color.cargo_light_blue)
            }
            401 -> {
                ContextCompat.getColor(view.context, R.color.cargo_light_red)
            }
            402 -> {
                ContextCompat.getColor(view.context, R.color.cargo_light_yellow)
            }
            else -> {
                ContextCompat.getColor(view.context, R.color.cargo_light_red)
            }
        }
        view.setBackgroundColor(color)
    }

    /**
     * Same checks and side effects as bindCargoButtonEnabled, under a second name.
     */
    @JvmStatic
    fun bindRtSendButton(view: View, name: ObservableField<String>, phone: ObservableField<String>,
                         address: ObservableField<String>, addressComplement: ObservableField<String>,
                         total: ObservableField<String>, observable: ObservableBoolean,
                         storeAddress: ObservableField<String>) =
        bindCargoButtonEnabled(view, name, phone, address, addressComplement, total, observable, storeAddress)

    /**
     * Delegates to the three-field check of bindCreateRtEnabled.
     */
    @JvmStatic
    fun bindMarketplaceSendButton(view: View, name: ObservableField<String>, address: ObservableField<String>,
                                  total: ObservableField<String>, observable: ObservableBoolean) =
        bindCreateRtEnabled(view, name, address, total, observable)

    /**
     * Alias of bindSpinnerItems.
     */
    @JvmStatic
    fun <T> setStoreEntries(spinner: AppCompatSpinner, items: List<T>?, resource: Int, onSelect: Consumer<Int>?) =
        bindSpinnerItems(spinner, items, resource, onSelect)

    /**
     * The four set... methods map coverage roles to the code binders: status to the light
     * background, icon to the tint, action to the button background and divider to the strong
     * background.
     */
    @JvmStatic
    fun setCoverageStatus(view: View, code: ObservableInt) = bindRtCodeColor(view, code)

    @JvmStatic
    fun setCoverageIcon(imageView: ImageView, code: Int) = bindRtCodeTintColor(imageView, code)

    @JvmStatic
    fun setCoverageAction(textView: TextView, code: ObservableInt) = bindRtCode(textView, code)

    @JvmStatic
    fun setCoverageDivider(view: View, code: ObservableInt) = bindRtCodeColorNoRt(view, code)
}
