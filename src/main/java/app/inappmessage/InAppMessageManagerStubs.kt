/*
 * Static counterparts of in-app message manager listener callbacks that ignore the listener passed
 * in, whether it is null or not. The lifecycle notifications (ready, view created, shown, resumed,
 * dismissed) return Unit and do nothing, while shouldHandleButtonClick and shouldDisplayMessage
 * return false for any message or button. The two handlers that also take an InAppMessageCloser,
 * handleButtonClick and handleMessageClose, throw BrazeFunctionNotImplemented instead of returning
 * a Boolean, so every call to them ends in that exception.
 */
package app.inappmessage

import android.view.View
import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.inappmessage.MessageButton
import com.braze.support.BrazeFunctionNotImplemented
import com.braze.ui.inappmessage.InAppMessageCloser
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener

object InAppMessageManagerStubs {
    @JvmStatic
    fun onMessageReady(listener: IInAppMessageManagerListener?, inAppMessage: IInAppMessage) =
        Unit

    @JvmStatic
    fun onViewCreated(
        listener: IInAppMessageManagerListener?,
        inAppMessageView: View,
        inAppMessage: IInAppMessage
    ) =
        Unit

    @JvmStatic
    fun onViewShown(
        listener: IInAppMessageManagerListener?,
        inAppMessageView: View,
        inAppMessage: IInAppMessage
    ) =
        Unit

    @JvmStatic
    fun onViewResumed(
        listener: IInAppMessageManagerListener?,
        inAppMessageView: View,
        inAppMessage: IInAppMessage
    ) = Unit

    @JvmStatic
    fun shouldHandleButtonClick(
        listener: IInAppMessageManagerListener?,
        inAppMessage: IInAppMessage,
        button: MessageButton
    ) =
        false

    /**
     * Declares a Boolean result but never returns one: each call reaches the throw below.
     */
    @JvmStatic
    fun handleButtonClick(
        listener: IInAppMessageManagerListener?,
        inAppMessage: IInAppMessage,
        button: MessageButton,
        closer: InAppMessageCloser?
    ): Boolean {
        throw BrazeFunctionNotImplemented
    }

    @JvmStatic
    fun shouldDisplayMessage(
        listener: IInAppMessageManagerListener?,
        inAppMessage: IInAppMessage
    ) = false

    @JvmStatic
    fun handleMessageClose(
        listener: IInAppMessageManagerListener?,
        inAppMessage: IInAppMessage,
        closer: InAppMessageCloser?
    ): Boolean {
        throw BrazeFunctionNotImplemented
    }

    @JvmStatic
    fun onMessageDismissed(listener: IInAppMessageManagerListener?, inAppMessage: IInAppMessage) =
        Unit
}
