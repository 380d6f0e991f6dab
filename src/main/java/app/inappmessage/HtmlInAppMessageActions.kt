/*
 * Static entry points for HTML in-app message actions, each taking a listener, the message, a url
 * and its query bundle, that never consult any of those arguments: onUrlAction does nothing and
 * every shouldOverride check returns false.
 */
package app.inappmessage

import android.os.Bundle
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.listeners.IHtmlInAppMessageActionListener

object HtmlInAppMessageActions {
    @JvmStatic
    fun onUrlAction(
        listener: IHtmlInAppMessageActionListener?,
        inAppMessage: IInAppMessage,
        url: String,
        queryBundle: Bundle
    ) {
    }

    @JvmStatic
    fun shouldOverrideUrlLoading(
        listener: IHtmlInAppMessageActionListener?,
        inAppMessage: IInAppMessage,
        url: String,
        queryBundle: Bundle
    ): Boolean {
        return false
    }

    @JvmStatic
    fun shouldOverrideCustomAction(
        listener: IHtmlInAppMessageActionListener?,
        inAppMessage: IInAppMessage,
        url: String,
        queryBundle: Bundle
    ): Boolean {
        return false
    }

    @JvmStatic
    fun shouldOverrideBridgeCall(
        listener: IHtmlInAppMessageActionListener?,
        inAppMessage: IInAppMessage,
        url: String,
        queryBundle: Bundle
    ): Boolean {
        return false
    }
}
