/*
 * Each fragment is created for one conversation. newInstance packs the type, order, request and
 * optional client id into arguments. onCreate injects ChatViewModel, sets up the conversation from
 * those arguments and adds the view model as a lifecycle observer. The view model reports what to
 * show through its actions LiveData, which handleAction turns into list updates, input visibility
 * and sends; connect runs on every resume. The send icon's visibility follows sendEnabled through
 * an Rx subscription that lives only as long as the view.
 */
package app.supportchat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.model.AttachableViewModel
import app.data.model.BaseFragment
import app.data.model.ObservableFieldRx
import app.di.AppComponentHolder
import app.order.management.OrderManagementRequest
import app.ui.binding.SupportChatFragmentBinding
import com.valvavan.restaurants.presentation.screens.support_chat.model.ChatActions
import com.valvavan.restaurants.presentation.screens.support_chat.model.MessageResponse
import com.valvavan.restaurants.presentation.screens.support_chat.model.inbox.ConversationType
import com.valvavan.restaurants.presentation.screens.support_chat.viewmodel.ChatViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * A support chat beside the orders board: with support (PARTNER), about an order (ORDER) or with
 * an order's client (CLIENT_PARTNER). It shows the messages the chat view model hears and sends
 * what the partner writes.
 */
class SupportChatFragment : BaseFragment() {

    @Inject
    lateinit var viewModel: ChatViewModel

    /**
     * Set in onCreateView; reading it earlier, through getBinding or handleAction, throws.
     */
    lateinit var binding: SupportChatFragmentBinding

    override val bindingVariable = 1

    /**
     * Created with the fragment, not the view, so its list survives a view rebuild and is attached
     * to the new RecyclerView in onCreateView.
     */
    private val messages = MessagesAdapter()

    /**
     * Holds only subscriptions tied to the view. onDestroyView clears it, and after clear it
     * accepts the next view's subscriptions.
     */
    private val viewDisposables = CompositeDisposable()

    override fun getBinding(): ViewDataBinding = binding

    override fun getViewModel(): AttachableViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        AppComponentHolder.component().inject(this)
        super.onCreate(savedInstanceState)
        // newInstance always sets arguments and the type. Without them, requireArguments or the
        // ConversationType cast would throw here.
        val args = requireArguments()
        viewModel.initConversation(
            args.getSerializable(KEY_TYPE) as ConversationType,
            args.getString(KEY_ORDER_ID),
            args.getString(KEY_ORDER_NAME),
            args.getBoolean(KEY_IS_ORDER),
            args.getParcelable(KEY_REQUEST)
        )
        // a chat with an order's customer: messages go to that customer
        args.getString(KEY_CLIENT_ID)?.let { viewModel.setClientInfo(args.getString(KEY_ORDER_NAME).orEmpty(), it) }
        // Added after initConversation and setClientInfo, so any lifecycle event the view model
        // receives comes after the conversation is set up.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent. The list gets its layout manager and the fragment-held
        // adapter before super.onCreateView returns the view.
        binding = SupportChatFragmentBinding.inflate(inflater)
        binding.messagesList.layoutManager = LinearLayoutManager(requireContext())
        binding.messagesList.adapter = messages
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner, so each new view observes afresh and a destroyed view
        // receives nothing.
        viewModel.actions.observe(viewLifecycleOwner, Observer { handleAction(it) })
        // customer and order chats hide the support chat's send icon (sendEnabled); their own
        // send-message icon takes its place
        binding.emojiIcon.setOnClickListener { viewModel.onSendIconClick() }
        // it == true treats a null value as hidden.
        viewDisposables.add(ObservableFieldRx.observeField(viewModel.sendEnabled).subscribe { binding.emojiIcon.isVisible = it == true })
    }

    override fun onDestroyView() {
        viewDisposables.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.connect()
    }

    private fun handleAction(action: ChatActions) {
        // Messages arrive as pairs, and only their first part is listed. Actions not handled here
        // fall to else and are ignored. For ShowBottomSheet, a true sendEnabled toggles the
        // footer, and anything else toggles the input binding's root.
        when (action) {
            is ChatActions.ShowMessages -> messages.show(action.messages.map { it.first })
            is ChatActions.AddMessage -> messages.add(action.message.first)
            is ChatActions.ClearChat -> messages.show(emptyList())
            is ChatActions.ShowBottomInput ->
                binding.inputContainer.visibility = if (action.show) View.VISIBLE else View.GONE
            is ChatActions.OnBackPressed -> viewModel.emitChatState(true)
            // shows or hides the sheet that ends the chat: a customer chat's or support's
            is ChatActions.ShowBottomSheet ->
                (if (viewModel.sendEnabled.get() == true) binding.footerBinding else binding.inputBinding).root.run { isVisible = !isVisible }
            is ChatActions.WriteMassage -> {
                // The text is read before the field is cleared, so the typed text is what gets
                // sent; an empty input is passed on as an empty string.
                viewModel.sendText(binding.messageInput.text.toString())
                binding.messageInput.setText("")
            }
            else -> Unit
        }
    }

    /**
     * One line of text per message: its text, or the body of the widget it carries.
     */
    private class MessagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The adapter's own copy: show replaces it wholesale, and add appends unless the messageId
         * is already present.
         */
        private val items = mutableListOf<MessageResponse>()

        /**
         * notifyDataSetChanged redraws every row, because the new list is not compared with the
         * old one.
         */
        fun show(list: List<MessageResponse>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        /**
         * Example: with messages 1 and 2 shown, an AddMessage for 2 changes nothing, while 3 is
         * appended at position 2.
         */
        fun add(message: MessageResponse) {
            // a message already listed with the whole chat is not listed again
            if (items.any { it.messageId == message.messageId }) return
            items.add(message)
            // Only the new last row is announced, so existing rows are not redrawn.
            notifyItemInserted(items.size - 1)
        }

        override fun getItemCount() = items.size

        /**
         * Every row is a bare TextView made in code, with one view type for all messages.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // A message with null or empty data falls back to its widget's toString; with neither,
            // the row is empty.
            val message = items[position]
            (holder.itemView as TextView).text = message.data?.takeIf { it.isNotEmpty() } ?: message.widget?.toString().orEmpty()
        }
    }

    companion object {
        private const val KEY_TYPE = "conversation_type"
        private const val KEY_ORDER_ID = "order_id"
        private const val KEY_ORDER_NAME = "order_name"
        private const val KEY_IS_ORDER = "is_order"
        private const val KEY_REQUEST = "order_request"
        private const val KEY_CLIENT_ID = "client_id"

        /**
         * Example: newInstance(PARTNER) stores the type, null for the order id, name, request and
         * client id, and false for isOrder, so onCreate sets no client info.
         */
        fun newInstance(
            type: ConversationType,
            orderId: String? = null,
            orderName: String? = null,
            isOrder: Boolean = false,
            request: OrderManagementRequest? = null,
            clientId: String? = null
        ): SupportChatFragment = SupportChatFragment().apply {
            arguments = Bundle().apply {
                putSerializable(KEY_TYPE, type)
                putString(KEY_ORDER_ID, orderId)
                putString(KEY_ORDER_NAME, orderName)
                putBoolean(KEY_IS_ORDER, isOrder)
                putParcelable(KEY_REQUEST, request)
                putString(KEY_CLIENT_ID, clientId)
            }
        }
    }
}
