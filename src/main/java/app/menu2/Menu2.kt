/*
 * Gson root holding the menu categories, null when the JSON has none.
 */
package app.menu2

import com.google.gson.annotations.SerializedName

class Menu2 {

    @SerializedName("categories")
    var categories: List<Category2>? = null

}
