package orders.model

import com.google.gson.annotations.SerializedName

/**
 * Title and message stay null when the JSON omits them.
 */
class MessageContent {
    @SerializedName("title")
    private var title: String? = null

    @SerializedName("message")
    private var message: String? = null

    fun getMessage(): String? = message

    fun getTitle(): String? = title
}
