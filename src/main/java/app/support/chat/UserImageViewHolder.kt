/*
 * Shows an image the user sent in the chat, together with the message time. It loads message.data
 * through Glide and adds a bearer Authorization header, using the access token read from
 * PrefsManager on every bind.
 */
package app.support.chat

import android.view.View
import app.extensions.formatTime
import app.ui.binding.UserImageViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.valvavan.restaurants.R
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.preferences.PrefsManager
import com.valvavan.restaurants.presentation.screens.support_chat.model.MessageResponse

class UserImageViewHolder(
    private val message: MessageResponse,
    private val prefsManager: PrefsManager
) : BaseMessageWidget<UserImageViewBinding>(message) {

    override fun createBinding(view: View) = UserImageViewBinding.bind(view)
    override fun getLayoutId() = R.layout.support_chat_user_image_view

    override fun bind(viewBinding: UserImageViewBinding, position: Int) {
        // The token is read again on each bind, so an image uses the token held at that moment.
        val accessToken = prefsManager.getString(PreferenceKeys.Defaults.accessToken())

        viewBinding.nameText.text = message.time.formatTime()

        // The image is protected, so it is requested with the user's token
        val glideUrl = GlideUrl(message.data, LazyHeaders.Builder().addHeader(
            "Authorization",
            "Bearer $accessToken"
        ).build())

        // Glide is tied to the row's context, so the load follows that context's lifecycle.
        Glide.with(viewBinding.root.context)
            .load(glideUrl)
            .into(viewBinding.avatarImage)
    }
}
