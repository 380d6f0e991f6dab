/*
 * Shows a satisfaction-rating widget. A SeekBar picks an index into data.values, and the text of
 * that option appears in optionTwo beside an optional text field. bindItem must run first, because
 * binding and context are lateinit; it wires the views and calls enableInput(false). Each progress
 * change restyles the seek bar, the rating labels and the submit button. A submit builds a
 * MessageRequest, hands it to sendResponse with this holder as the listener, then resets the form.
 */
package app.support.chat

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.extensions.orZeroInt
import app.extensions.setTextAppearanceCompat
import app.support.listener.ChatItemListener
import app.ui.binding.CsatWidgetBinding
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.support_chat.model.MessageRequest
import com.valvavan.restaurants.presentation.screens.support_chat.model.MessageResponse
import com.valvavan.restaurants.presentation.screens.support_chat.model.WidgetResponse
import com.valvavan.restaurants.presentation.screens.support_chat.model.widget.Csat

class CsatWidgetViewHolder(
    private val messageResponse: MessageResponse,
    private val data: Csat,
    private val sendResponse: (MessageRequest, ChatItemListener) -> Unit,
    private val enableInput: (Boolean) -> Unit
) : BaseMessageWidget<CsatWidgetBinding>(messageResponse), SeekBar.OnSeekBarChangeListener, ChatItemListener {

    /**
     * Set only in bindItem. Reading either field earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: CsatWidgetBinding
    private lateinit var context: Context

    private fun bindViews() {
        binding.optionOne.text = data.textareaTitle.orEmpty()
        binding.inputField.hint = data.textareaPlaceholder.orEmpty()
        // The max is the last option index, so progress can index data.values directly.
        binding.progressBar.max = getMaxSeekValue()
        // Starts with the first option's text, which matches the initial progress of 0.
        binding.optionTwo.text = data.values?.firstOrNull()?.value.orEmpty()
        binding.progressBar.setOnSeekBarChangeListener(this)
        binding.submitButton.text = data.sendButtonText
        // A function reference with the (View) -> Unit shape that View.OnClickListener needs.
        binding.submitButton.setOnClickListener(::onSubmitClick)
    }

    private fun onSubmitClick(view: View) {
        submitResponse()
    }

    // Each seek position maps to an option index.
    private fun getMaxSeekValue(): Int {
        // For example, five values give a max of 4, so the positions are 0 to 4. When the size is
        // not above zero, the size result is used as it is.
        return if( data.values?.size.orZeroInt() > 0 ) data.values?.size.orZeroInt() - 1
            else data.values?.size.orZeroInt()

    }
    private fun submitResponse() {
        // conversationId comes from orderId. csat is the raw seek position, meaning the option
        // index, not the option's value.
        val response = MessageRequest(
            conversationId = messageResponse.orderId,
            messageId = messageResponse.messageId.orEmpty(),
            widgetName = messageResponse.widgetName.orEmpty(),
            userResponse = WidgetResponse(
                csat = binding.progressBar.progress,
                textarea = binding.inputField.text.toString()
            ),
            key = data.key.orEmpty()
        )
        // Passes this holder as the ChatItemListener, together with the request.
        sendResponse(response, this)
        // Setting progress from code fires onProgressChanged with fromUser false whenever the
        // value changes. So this reset also restores the neutral style and disables submit.
        binding.progressBar.progress = 0
        binding.inputField.setText("")
    }

    private fun updateSubmitButton(progress: Int) {
        // Position 0 keeps submit disabled, so a rating of index 0 can never be sent.
        if (progress > 0) {
            binding.submitButton.isEnabled = true
            binding.submitButton.setBackgroundResource(R.drawable.bg_csat_button_positive)
        } else {
            binding.submitButton.isEnabled = false
            binding.submitButton.setBackgroundResource(R.drawable.bg_csat_button_neutral)
        }
    }

    private fun updateRatingLabels(progress: Int) {
        val container: ViewGroup = binding.layoutCsatRatingValues
        for (i in 0 until container.childCount) {
            val view = container.getChildAt(i) as? TextView ?: continue
            // Every TextView child needs a String tag. A label is active when its tag equals the
            // progress as text; for example, tag "3" matches progress 3.
            val isActive = progress.toString() == view.tag as String
            // Same thresholds as updateSeekBarStyle: 1–3 gives the negative style, 4 and up gives
            // the positive style, and anything else gives the caption style.
            val colorRes = when {
                isActive && progress in 1..3 -> R.style.RdsBaseText_Headline1_Negative
                isActive && progress >= 4 -> R.style.RdsBaseText_Headline1_Positive
                else -> R.style.RdsBaseText_Caption4_ContentC
            }
            view.setTextAppearanceCompat(style = colorRes)
        }
    }

    private fun applySeekBarTint(colorRes: Int, thumbRes: Int) {
        binding.progressBar.progressTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
        binding.progressBar.setThumb(ContextCompat.getDrawable(context, thumbRes))
    }

    private fun updateSeekBarStyle(progress: Int) {
        when {
            progress == 0 -> applySeekBarTint(R.color.rds_dark_content_C, R.drawable.rating_thumb_csat_seekbar)
            progress in 1..3 -> applySeekBarTint(R.color.rds_negative, R.drawable.rating_thumb_csat_seekbar_negative)
            progress >= 4 -> applySeekBarTint(R.color.rds_positive, R.drawable.rating_thumb_csat_seekbar_positive)
        }
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Progress stays within 0..max, which is the index range of data.values. A null list
        // yields an empty label.
        binding.optionTwo.text = data.values?.get(progress)?.value.orEmpty()
        updateSeekBarStyle(progress)
        updateRatingLabels(progress)
        updateSubmitButton(progress)
    }

    override fun bindItem(viewBinding: CsatWidgetBinding, position: Int) {
        binding = viewBinding
        context = viewBinding.root.context
        bindViews()
        enableInput(false)
    }

    override fun createBinding(view: View): CsatWidgetBinding {
        return CsatWidgetBinding.bind(view)
    }

    override fun unbind() { }

    override fun onStartTrackingTouch(seekBar: SeekBar?) { }

    override fun onStopTrackingTouch(seekBar: SeekBar?) { }

    override fun getLayoutId(): Int {
        return R.layout.support_chat_csat_widget
    }
}
