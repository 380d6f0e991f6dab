/*
 * Gson-filled title and message text, both null until a payload sets them.
 */
package orders.model

import com.google.gson.annotations.SerializedName

class MessageContent {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("message")
    var message: String? = null
}
