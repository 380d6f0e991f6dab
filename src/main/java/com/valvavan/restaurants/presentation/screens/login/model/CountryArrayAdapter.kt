/*
 * Builds the rows of a country picker on top of ArrayAdapter. The closed view and the drop-down
 * rows both go through initView. It reuses a recycled row or inflates country_spinner_item, loads
 * the flag into a circle with Glide, and sets the country name.
 */
package com.valvavan.restaurants.presentation.screens.login.model

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.valvavan.restaurants.R
import app.extensions.isContextAlive

class CountryArrayAdapter(context: Context, countryList: List<Country>) :
    ArrayAdapter<Country>(context, 0, countryList) {

    private fun initView(pos: Int, cv: View?, parent: ViewGroup): View {

        val country = getItem(pos)

        // Reuses cv when the list recycles a row. Passing false for attachToRoot leaves attaching
        // to the parent.
        val view = cv ?: LayoutInflater.from(context)
            .inflate(R.layout.country_spinner_item, parent, false)

        // Looked up as a plain View and cast to ImageView only in the Glide call, so imageFlag
        // must be an ImageView.
        val image = view.findViewById<View>(R.id.imageFlag)
        val name = view.findViewById<TextView>(R.id.countryName)

        country?.let {
            // Glide is skipped when isContextAlive returns false, and the row keeps whatever image
            // it last showed.
            if (isContextAlive(context)) {
                Glide.with(context)
                    .load(country.flag)
                    .placeholder(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_circle_mustache
                        )
                    )
                    .apply(RequestOptions.circleCropTransform())
                    .into(image as ImageView)
            }
        }
        // A null item sets null text, which clears the name.
        name.text = country?.name

        return view
    }

    /**
     * Sharing initView makes the selected item look like its drop-down row.
     */
    override fun getDropDownView(pos: Int, cv: View?, parent: ViewGroup): View = initView(pos, cv, parent)

    override fun getView(pos: Int, cv: View?, parent: ViewGroup): View = initView(pos, cv, parent)

}
