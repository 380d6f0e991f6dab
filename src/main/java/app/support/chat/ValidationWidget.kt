/*
 * Shows a validation result row. w keeps the binding and calls applyValidation, which writes the
 * body text and chooses an icon from status. k gives the layout id, and z binds a view to
 * ChatValidationWidgetBinding.
 */
package app.support.chat

import android.view.View
import app.extensions.setMarkdownBoldText
import app.ui.binding.ChatValidationWidgetBinding
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.support_chat.model.MessageResponse
import com.valvavan.restaurants.presentation.screens.support_chat.model.widget.Validation

class ValidationWidget(private val message: MessageResponse, private val data: Validation) :
    BaseMessageWidget<ChatValidationWidgetBinding>(message) {

    private lateinit var binding: ChatValidationWidgetBinding

    private fun applyValidation() {
        // A null body becomes empty text.
        binding.textViewValidationTitle.setMarkdownBoldText(data.body ?: "")
        // Statuses other than success, fail and warning set no icon, so the view keeps whatever
        // image it already held.
        when (data.status) {
            "success" -> binding.icon.setImageResource(R.drawable.ic_accept)
            "fail" -> binding.icon.setImageResource(R.drawable.ic_cancel)
            "warning" -> binding.icon.setImageResource(R.drawable.ic_warning)
        }
    }

    override fun w(viewBinding: ChatValidationWidgetBinding, position: Int) {
        binding = viewBinding
        applyValidation()
    }

    override fun z(view: View) = ChatValidationWidgetBinding.bind(view)

    override fun k() = R.layout.support_chat_validation_widget
}
