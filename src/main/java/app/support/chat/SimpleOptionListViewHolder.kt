/*
 * Renders a support-chat message that offers a list of options, either as a summary of the answer
 * once the widget carries a response, or as tappable rows while it does not. bind must run first,
 * because viewBinding and context are lateinit; it stores both and calls updateView, which
 * rebuilds the option container from scratch. toggleViewMore changes visibleOptionCount and calls
 * updateView again. A tap builds a MessageRequest and passes it to sendResponse with this holder
 * as the ChatWidgetCallback, so clearSelection and onPartnerChatCreated come back here. Which row
 * is chosen is held only in the isSelected flags of the container's child views.
 */
package app.support.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import app.extensions.StringUtils
import app.extensions.setHorizontalMarginsRes
import app.ui.binding.OptionListItemBinding
import app.ui.binding.SupportChatOptionBindingBase
import app.ui.binding.SupportChatRadioButtonBinding
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.support_chat.model.MessageRequest
import com.valvavan.restaurants.presentation.screens.support_chat.model.MessageResponse
import com.valvavan.restaurants.presentation.screens.support_chat.model.WidgetResponse
import com.valvavan.restaurants.presentation.screens.support_chat.model.widget.SimpleOptionListWidget
import com.valvavan.restaurants.presentation.screens.support_chat.model.widget.WidgetOption
import nf.ChatWidgetCallback

class SimpleOptionListViewHolder(
    private val message: MessageResponse,
    private val data: SimpleOptionListWidget,
    private val sendResponse: (MessageRequest, ChatWidgetCallback) -> Unit,
    private val hideMessages: () -> Unit,
    private val createChatClientPartner: (MessageResponse, String, String) -> Unit,
    private val chatClientPartnerCreated: () -> Unit
) : BaseMessageWidget<SupportChatOptionBindingBase>(message), ChatWidgetCallback {

    private lateinit var viewBinding: SupportChatOptionBindingBase
    private lateinit var context: Context

    /**
     * The list shows 5 rows when collapsed in the client_partner chat type and 3 otherwise. For
     * example, a client_partner list of 8 values shows 5 rows until it is expanded.
     */
    private val collapsedOptionCount = if (message.chatType == "support_non_live_chats/client_partner") 5 else 3
    /**
     * toggleViewMore sets this to the full list size or back to the collapsed count. It lives on
     * this holder object, so a rebind of the same holder keeps the expanded state.
     */
    private var visibleOptionCount = collapsedOptionCount

    override val layoutId: Int
        get() = R.layout.support_chat_simple_option_list_widget

    override fun bind(viewBinding: SupportChatOptionBindingBase, position: Int) {
        this.viewBinding = viewBinding
        this.context = viewBinding.root.context
        updateView()
    }

    override fun createViewBinding(view: View): SupportChatOptionBindingBase {
        return SupportChatOptionBindingBase.bind(view)
    }

    private fun updateView() {
        // Clearing the rows first stops repeated updateView calls, such as after a toggle, from
        // adding the rows twice.
        viewBinding.layoutSupportChatSingleOptionsContainer.removeAllViews()

        val response = data.widgetResponse
        if (response != null) {
            viewBinding.layoutViewMoreContainer.isVisible = false
            bindResponse(response)

            // This runs every time an answered widget is laid out. The "{name}" text goes in as
            // the format argument, and a missing response id becomes an empty string.
            if (response.params?.action == "show_allow_reply" &&
                message.chatType == "support_non_live_chats/client_partner"
            ) {
                createChatClientPartner(
                    message,
                    context.getString(R.string.support_chat_other_issue_initial_message, "{name}"),
                    response.id.orEmpty()
                )
            }
        } else {
            viewBinding.layoutResponseSimpleOptionList.isVisible = false
            viewBinding.layoutSupportChatSingleOptionsContainer.isVisible = true

            // The "simple" type shows every value with no view-more control. Other types use the
            // collapsible radio list.
            if (data.type == "simple") {
                viewBinding.layoutViewMoreContainer.isVisible = false
                data.values?.forEach { option ->
                    addSimpleOptionView(option)
                }
            } else {
                setupViewMore()
                // take returns null only when values is null, so the run block handles only a
                // missing list. An empty list makes forEach return Unit, and hideMessages is not
                // called.
                data.values?.take(visibleOptionCount)?.forEach { option ->
                    addOptionView(option)
                } ?: run {
                    if (message.chatType == "support_non_live_chats/client_partner") {
                        hideMessages.invoke()
                    }
                }
            }
        }
    }

    /**
     * Each call also sets the background and margins of the shared card container, so the same
     * values are written once per row.
     */
    private fun addOptionView(option: WidgetOption) {
        val radioButtonBinding = SupportChatRadioButtonBinding.inflate(LayoutInflater.from(context))
        radioButtonBinding.radioButton.text = option.value

        if (data.type == "store") {
            radioButtonBinding.label.text = context.getString(R.string.support_chat_option_store_id, option.id)
            radioButtonBinding.label.isVisible = true
        } else {
            radioButtonBinding.label.isVisible = false
        }

        // The click listener finds the row through this tag, by matching option ids.
        radioButtonBinding.root.tag = option.id
        radioButtonBinding.radioButton.isSelected = option.checked

        // Once a response exists, rows are shown for display only and take no taps.
        if (data.widgetResponse == null) {
            radioButtonBinding.radioButton.setOnClickListener(createOptionClickListener(option))
        }

        viewBinding.cardViewSupportChatRadioContainer.background =
            ContextCompat.getDrawable(radioButtonBinding.root.context, R.drawable.bg_support_chat_widget)
        viewBinding.cardViewSupportChatRadioContainer.setHorizontalMarginsRes(
            R.dimen.rds_spacing_5,
            R.dimen.rds_spacing_5
        )
        viewBinding.layoutSupportChatSingleOptionsContainer.addView(radioButtonBinding.root)
    }

    /**
     * Unlike radio rows, simple rows clear the card container's background.
     */
    private fun addSimpleOptionView(option: WidgetOption) {
        val simpleOptionBinding = OptionListItemBinding.inflate(LayoutInflater.from(context))
        simpleOptionBinding.titleText.text = option.value
        simpleOptionBinding.root.tag = option.id
        simpleOptionBinding.titleText.isSelected = option.checked

        if (data.widgetResponse == null) {
            simpleOptionBinding.root.setOnClickListener(createOptionClickListener(option))
        }

        viewBinding.layoutSupportChatSingleOptionsContainer.addView(simpleOptionBinding.root)
        viewBinding.cardViewSupportChatRadioContainer.background = null
    }

    /**
     * The listener acts only when no row in the container is selected. After one tap sends a
     * request, further taps do nothing until clearSelection resets the flags.
     */
    private fun createOptionClickListener(option: WidgetOption): View.OnClickListener {
        return View.OnClickListener {
            if (allOptionsUnselected()) {
                val widgetResponse = WidgetResponse(
                    id = option.id,
                    type = resolveWidgetType(),
                    value = option.value,
                    checked = false,
                    params = option.params
                )

                // When the option's type is "order", the option id is used as the order id.
                // Otherwise the message's own orderId is used.
                val request = MessageRequest(
                    orderId = if (option.type == "order") option.id else message.orderId,
                    option = widgetResponse,
                    chatId = message.messageId.orEmpty(),
                    widgetName = message.widgetName.orEmpty(),
                    key = data.key.orEmpty()
                )

                // Only the first row whose tag equals the option id is marked as selected.
                viewBinding.layoutSupportChatSingleOptionsContainer.children
                    .firstOrNull { row -> row.tag == option.id }?.isSelected = true

                sendResponse.invoke(request, this)
            }
        }
    }

    /**
     * A client_partner chat whose monitoring flow is CHAT_PARTNER_ORDERS_LIST_WIDGET always
     * reports "order". Otherwise the widget type is used, and a null type falls back to "order".
     */
    private fun resolveWidgetType(): String {
        return if (message.chatType == "support_non_live_chats/client_partner" &&
            message.monitoringData?.flowWidget == "CHAT_PARTNER_ORDERS_LIST_WIDGET"
        ) {
            "order"
        } else {
            data.type ?: "order"
        }
    }

    /**
     * This returns true for an empty container, because all() is true when there are no children.
     */
    private fun allOptionsUnselected(): Boolean {
        return viewBinding.layoutSupportChatSingleOptionsContainer.children.all { !it.isSelected }
    }

    /**
     * Every row becomes unselected and clickable again, so the next tap can send a new request.
     */
    override fun clearSelection() {
        viewBinding.layoutSupportChatSingleOptionsContainer.children.forEach { view ->
            view.isSelected = false
            view.isClickable = true
        }
    }

    /**
     * The toggle reads its state from the label text, while setupViewMore writes the label from
     * visibleOptionCount. The label strings and the count must stay in step, or the toggle runs in
     * the wrong direction.
     */
    private fun isViewMoreOrdersLabel() =
        viewBinding.viewMoreText.text == context.getString(R.string.support_chat_view_more_orders) ||
            viewBinding.viewMoreText.text == context.getString(R.string.support_chat_view_more_stores)

    /**
     * The option rows are hidden, and the chosen value is shown with the message time as formatted
     * by StringUtils.
     */
    private fun bindResponse(response: WidgetResponse) {
        viewBinding.layoutSupportChatSingleOptionsContainer.isVisible = false
        viewBinding.responseText.text = response.value
        viewBinding.timeText.text = StringUtils.formatTime(message.time)
        viewBinding.layoutResponseSimpleOptionList.setHorizontalMarginsRes(
            R.dimen.support_chat_widgets_response_start_margin,
            R.dimen.support_chat_widgets_horizontal_margin
        )
        viewBinding.layoutResponseSimpleOptionList.isVisible = true
    }

    private fun setupViewMore() {
        // The control is shown only when there are more values than the collapsed count. For
        // example, 4 values with a count of 3 show it, and exactly 3 values hide it.
        viewBinding.layoutViewMoreContainer.isVisible = data.values.orEmpty().size > collapsedOptionCount

        // The label follows the current count, so a collapsed list shows the "view more" label.
        if (visibleOptionCount == collapsedOptionCount) {
            setViewMoreLabel(viewBinding, data.type.orEmpty())
        } else {
            setViewLessLabel(viewBinding, data.type.orEmpty())
        }

        // The listener is set again on every update, and each time it replaces the previous one.
        viewBinding.layoutViewMoreContainer.setOnClickListener { toggleViewMore() }
    }

    /**
     * The "store" type gets store wording, and every other type, including an empty one, gets
     * order wording.
     */
    private fun setViewMoreLabel(viewBinding: SupportChatOptionBindingBase, widgetType: String) {
        viewBinding.viewMoreText.text = if (widgetType == "store") {
            context.getString(R.string.support_chat_view_more_stores)
        } else {
            context.getString(R.string.support_chat_view_more_orders)
        }
    }

    private fun setViewLessLabel(viewBinding: SupportChatOptionBindingBase, widgetType: String) {
        viewBinding.viewMoreText.text = if (widgetType == "store") {
            context.getString(R.string.support_chat_view_less_stores)
        } else {
            context.getString(R.string.support_chat_view_less_orders)
        }
    }

    /**
     * After the count changes, updateView rebuilds the rows, and setupViewMore writes the same
     * label again from the new count. A rotation of 180 points the arrow for the expanded list,
     * and 360 matches 0 for the collapsed list.
     */
    private fun toggleViewMore() {
        if (isViewMoreOrdersLabel()) {
            setViewLessLabel(viewBinding, data.type.orEmpty())
            viewBinding.arrowImage.rotation = 180f
            visibleOptionCount = data.values.orEmpty().size
        } else {
            setViewMoreLabel(viewBinding, data.type.orEmpty())
            viewBinding.arrowImage.rotation = 360f
            visibleOptionCount = collapsedOptionCount
        }
        updateView()
    }

    /**
     * A successful send changes nothing here, so the tapped row stays selected.
     */
    override fun onSuccess() {
        // no-op
    }

    /**
     * This forwards the partner-chat-created event to the owner through the constructor lambda.
     */
    override fun onPartnerChatCreated() {
        chatClientPartnerCreated.invoke()
    }
}
