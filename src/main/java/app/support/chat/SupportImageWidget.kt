/*
 * Shows an image message in a chat row. w labels the row with the formatted message time, builds a
 * GlideUrl from message.data, and hands it to Glide with viewBinding.icon as the target. k gives
 * the layout id, and z binds a view to SupportChatImageBinding.
 */
package app.support.chat

import android.view.View
import app.extensions.StringUtils
import app.ui.binding.SupportChatImageBinding
import com.bumptech.glide.Glide
import com.valvavan.restaurants.R
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.preferences.PrefsManager
import com.valvavan.restaurants.presentation.screens.support_chat.model.MessageResponse
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

class SupportImageWidget(
    private val message: MessageResponse,
    private val prefsManager: PrefsManager
) : BaseMessageWidget<SupportChatImageBinding>(message) {

    override fun w(viewBinding: SupportChatImageBinding, position: Int) {
        // The token is read on every bind rather than at construction, so each bind uses whatever
        // value is currently stored.
        val accessToken = prefsManager.getString(PreferenceKeys.ACCESS_TOKEN)
        val context = viewBinding.root.context
        viewBinding.label.text = StringUtils.formatTime(message.time)
        // Image request carries the session token as a bearer header
        val glideUrl = GlideUrl(
            message.data,
            LazyHeaders.a_2().a("Authorization", "Bearer $accessToken").c()
        )

        Glide.t(context)
            .p(glideUrl)
            .s0(viewBinding.icon)
    }

    override fun z(view: View) = SupportChatImageBinding.bind(view)

    override fun k() = R.layout.support_chat_support_image_view
}
