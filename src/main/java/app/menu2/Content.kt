/*
 * A Gson model carrying a named text body, with both fields defaulting to null.
 */
package app.menu2

import com.google.gson.annotations.SerializedName

class Content {

    @SerializedName("name")
    val name: String? = null

    @SerializedName("body")
    val body: String? = null

}
