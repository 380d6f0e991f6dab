/*
 * Renders a support-chat widget that lists options, each with nested sub-items, and lets the user
 * pick them with checkboxes when the widget type is "checklist" or with one radio group per parent
 * otherwise, then sends the picks as a TURN_OFF_PRODUCTS request. bind stores the binding and
 * context and calls rebuildOptions, which is also the redraw path after every view more/less
 * toggle. If the widget already carries a response, its products are split into products and
 * toppings and a single out-of-stock chat message is produced; otherwise the option list is drawn.
 * Picks live in selectedOptions and the expand flags and visible counts live in fields, so each
 * rebuild redraws fresh views and restores their checked state from that shared state.
 */
package app.support.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.content.ContextCompat

import extensions.orZeroInt
import app.ui.binding.CheckItemBinding
import app.ui.binding.MultipleOptionCheckSubItemBinding
import app.ui.binding.OutOfProductsBinding

import com.bumptech.glide.Glide
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.support_chat.model.MessageRequest
import com.valvavan.restaurants.presentation.screens.support_chat.model.MessageResponse
import com.valvavan.restaurants.presentation.screens.support_chat.model.WidgetResponse
import com.valvavan.restaurants.presentation.screens.support_chat.model.widget.MultipleOptionsList
import com.valvavan.restaurants.presentation.screens.support_chat.model.widget.WidgetOption

import listeners.ChatItemListener

/**
 * sendResponse receives the built request together with this holder as its listener;
 * createChatClientPartner receives the message, the generated out-of-stock text and a fixed type
 * string.
 */
class MultipleOptionsHolder(
    private val message: MessageResponse,
    private val data: MultipleOptionsList,
    private val sendResponse: (MessageRequest, ChatItemListener) -> Unit,
    private val createChatClientPartner: (MessageResponse, String, String) -> Unit,
    private val storeId: String
) : BaseMessageWidget<OutOfProductsBinding>(message), ChatItemListener {

    private lateinit var binding: OutOfProductsBinding
    private lateinit var context: Context
    private var products: List<WidgetOption>? = null
    private var toppings: List<WidgetOption>? = null
    /**
     * Checklist picks are keyed by option.id, radio picks by "id-parentId", so the same sub-item
     * id under two parents gives two separate radio entries.
     */
    private val selectedOptions = HashMap<String, WidgetOption>()
    /**
     * True means sub-item lists are trimmed to subItemVisibleCount and the toggle label offers
     * "view more". One flag and one count are shared by the sub-item list of every parent.
     */
    private var subItemsExpanded = true
    private var subItemVisibleCount = 3
    /**
     * One entry per drawn parent option, used to decide whether every radio group has a pick. The
     * initial empty list is cleared by rebuildOptions before any group is added.
     */
    private val subItemGroups = mutableListOf<MutableList<AppCompatCheckedTextView>>(mutableListOf())
    /**
     * Same meaning as subItemsExpanded, but for the top-level option list.
     */
    private var mainExpanded = true
    private var mainVisibleCount = 3
    /**
     * Kept across rebinds so an answered widget produces its chat message once per holder
     * instance.
     */
    private var outOfStockMessageSent = false

    override fun bind(viewBinding: OutOfProductsBinding, position: Int) {
        binding = viewBinding
        context = binding.root.context
        rebuildOptions()
    }

    private fun rebuildOptions() {
        // addParentOption appends a new group for each parent on every rebuild. Without this
        // clear, groups holding detached views from earlier passes would be counted in
        // updateSendButtonState.
        subItemGroups.clear()
        binding.productsLayout.removeAllViews()

        val widgetResponse = data.widgetResponse
        // Items whose type is "product" go to first and every other type goes to second. For types
        // [product, topping, product], two products and one topping result.
        val products = widgetResponse?.let {
            binding.headerLayout.removeAllViews()

            Pair(
                it.products?.partition { it.type == "product" }?.first,
                it.products?.partition { it.type == "product" }?.second
            )
        }
        this.products = products?.first
        this.toppings = products?.second
        // An answered widget triggers the out-of-stock chat message only the first time, not on
        // every bind or rebuild.
        if (widgetResponse != null) {
            if (!outOfStockMessageSent) {
                outOfStockMessageSent = true
                sendOutOfStockMessage()
            }
        } else {
            showOptionsList()
        }
    }

    private fun showOptionsList() {
        val binding = binding

        binding.buttonMultipleOptionsSend.visibility = View.VISIBLE
        binding.layoutMultipleOptionsContainerValues.visibility = View.GONE
        binding.textViewMultipleOptionResponseTime.visibility = View.GONE

        binding.headerLayout.background =
            ContextCompat.getDrawable(context, R.drawable.bg_support_chat_widget)

        bindViewMoreToggle(
            data.values,
            binding.layoutViewMoreContainer,
            mainExpanded,
            binding.textViewViewMoreText,
            binding.imageViewViewMoreImage,
            isMain = true
        )

        // take copes with a count larger than the list, so after expanding, all options are drawn.
        data.values?.take(mainVisibleCount)?.forEach { option ->
            addParentOption(option)
        }
        binding.buttonMultipleOptionsSend.setOnClickListener {
            sendSelections()
        }
    }

    private fun addParentOption(option: WidgetOption) {
        val itemBinding = CheckItemBinding.inflate(LayoutInflater.from(context))

        // Any type other than "checklist" is treated as radio mode. In that mode parent rows get
        // no check mark and no click handler, so only sub-items can be picked.
        if (data.type == "checklist") {
            itemBinding.checkedItem.checkMarkDrawable =
                ContextCompat.getDrawable(context, R.drawable.ic_rds_checkbox_off)

            // Restores a pick made before a view more/less rebuild, since the row views are newly
            // inflated.
            if (selectedOptions.containsKey(option.id)) {
                itemBinding.checkedItem.isChecked = true
                itemBinding.checkedItem.checkMarkDrawable =
                    ContextCompat.getDrawable(context, getCheckedIconRes())
            }

            itemBinding.checkedItem.setOnClickListener {
                toggleCheckItem(it as AppCompatCheckedTextView, option)
            }
        } else {
            itemBinding.checkedItem.checkMarkDrawable = null
        }

        itemBinding.containerTwo.removeAllViews()
        itemBinding.checkedItem.text = option.value

        Glide.with(context)
            .load(option.params?.image ?: "")
            .into(itemBinding.iconOne)

        val radioItemList = mutableListOf<AppCompatCheckedTextView>()
        // A group is added even for a parent without sub-items. Such empty groups are skipped by
        // the count in updateSendButtonState.
        subItemGroups.add(radioItemList)
        val subitems = option.params?.subitems

        bindViewMoreToggle(
            subitems,
            itemBinding.layoutViewMoreContainer,
            subItemsExpanded,
            itemBinding.textViewViewMoreText,
            itemBinding.imageViewViewMoreImage,
            isMain = false
        )

        option.params?.subitems?.take(subItemVisibleCount)?.forEach { item ->
            val view = createSubItemView(item, radioItemList)
            itemBinding.containerTwo.addView(view)
        }

        binding.productsLayout.addView(itemBinding.root)
    }

    private fun bindViewMoreToggle(
        list: List<WidgetOption>?,
        container: LinearLayout,
        isExpanded: Boolean,
        labelText: TextView,
        arrowIcon: ImageView,
        isMain: Boolean
    ) {
        // The toggle appears only for more than 3 items, which matches the default visible count
        // of 3.
        if (list?.size.orZeroInt() > 3) {
            container.visibility = View.VISIBLE
        } else {
            container.visibility = View.GONE
        }

        // isExpanded true is the trimmed state, so the label offers to show more.
        if (isExpanded) {
            labelText.text = context.getString(R.string.support_chat_view_more)
        } else {
            labelText.text = context.getString(R.string.support_chat_view_less)
        }

        // Captures the flag value current at bind time. This stays correct because every toggle
        // ends in rebuildOptions, which attaches a new listener.
        container.setOnClickListener {
            toggleViewMore(
                list,
                isExpanded,
                labelText,
                arrowIcon,
                isMain
            )
        }
    }

    private fun createSubItemView(
        item: WidgetOption,
        radioItemList: MutableList<AppCompatCheckedTextView>
    ): View {
        val itemBinding = MultipleOptionCheckSubItemBinding.inflate(LayoutInflater.from(context))

        if (data.type == "checklist") {
            itemBinding.textViewMultipleOptionCheckSubItemTitle.checkMarkDrawable =
                ContextCompat.getDrawable(context, R.drawable.ic_rds_checkbox_off)
            if (selectedOptions.containsKey(item.id)) {
                itemBinding.textViewMultipleOptionCheckSubItemTitle.isChecked = true
                itemBinding.textViewMultipleOptionCheckSubItemTitle.checkMarkDrawable =
                    ContextCompat.getDrawable(context, getCheckedIconRes())
            }
            itemBinding.textViewMultipleOptionCheckSubItemTitle.setOnClickListener {
                toggleCheckItem(it as AppCompatCheckedTextView, item)
            }
        } else {
            itemBinding.textViewMultipleOptionCheckSubItemTitle.checkMarkDrawable =
                ContextCompat.getDrawable(context, R.drawable.ic_rds_radio_off)

            // The tag equals this sub-item's key in selectedOptions, so selectRadioItem can
            // compare rows by tag and remove picks by tag.
            itemBinding.textViewMultipleOptionCheckSubItemTitle.tag = "${item.id}-${item.parentId}"
            if (selectedOptions.containsKey("${item.id}-${item.parentId}")) {
                itemBinding.textViewMultipleOptionCheckSubItemTitle.isChecked = true
                itemBinding.textViewMultipleOptionCheckSubItemTitle.checkMarkDrawable =
                    ContextCompat.getDrawable(context, getCheckedIconRes())
            }
            radioItemList.add(itemBinding.textViewMultipleOptionCheckSubItemTitle)

            itemBinding.textViewMultipleOptionCheckSubItemTitle.setOnClickListener {
                selectRadioItem(
                    it as AppCompatCheckedTextView,
                    item,
                    radioItemList
                )
            }
        }

        itemBinding.textViewMultipleOptionCheckSubItemTitle.text = item.value
        return itemBinding.root
    }


    private fun selectRadioItem(
        view: AppCompatCheckedTextView,
        option: WidgetOption,
        radioItemList: MutableList<AppCompatCheckedTextView>
    ) {
        // Example: tags "a-p" and "b-p" are in the group and "b-p" is tapped. "a-p" is unchecked
        // and removed from selectedOptions, and "b-p" is checked and stored. Groups of other
        // parents are untouched.
        radioItemList.forEach { checkedText ->
            checkedText.isChecked = checkedText.tag == view.tag
            if (!checkedText.isChecked) {
                checkedText.checkMarkDrawable =
                    ContextCompat.getDrawable(context, getUncheckedIconRes())
                selectedOptions.remove(checkedText.tag)
            } else {
                checkedText.checkMarkDrawable =
                    ContextCompat.getDrawable(context, getCheckedIconRes())
                selectedOptions["${option.id}-${option.parentId}"] = option
            }
        }

        updateSendButtonState()
    }

    private fun toggleCheckItem(
        view: AppCompatCheckedTextView,
        option: WidgetOption
    ) {
        if (view.isChecked) {
            view.isChecked = false
            view.checkMarkDrawable =
                ContextCompat.getDrawable(context, getUncheckedIconRes())
            // Removal is by option.id, the same key used when checking.
            selectedOptions.remove(option.id)
        } else {
            view.isChecked = true
            view.checkMarkDrawable =
                ContextCompat.getDrawable(context, getCheckedIconRes())
            selectedOptions[option.id] = option
        }

        // In checklist mode any single pick enables sending. Radio mode instead needs a pick in
        // every group.
        setSendButtonEnabled(selectedOptions.values.isNotEmpty())
    }

    private fun setSendButtonEnabled(
        enabled: Boolean
    ) {
        if (enabled) {
            binding.buttonMultipleOptionsSend.setBackgroundResource(R.drawable.bg_support_chat_blue_button)
        } else {
            binding.buttonMultipleOptionsSend.setBackgroundResource(R.drawable.bg_csat_button_neutral)
        }
        binding.buttonMultipleOptionsSend.isEnabled = enabled
    }

    private fun getUncheckedIconRes() =
        if (data.type == "checklist") {
            R.drawable.ic_rds_checkbox_off
        } else {
            R.drawable.ic_rds_radio_off
        }

    private fun getCheckedIconRes() =
        if (data.type == "checklist") {
            R.drawable.ic_rds_checkbox_on
        } else {
            R.drawable.ic_rds_radio_on
        }

    private fun sendSelections() {
        // values follow HashMap iteration order, not the order in which items were tapped.
        val request = MessageRequest(
            orderId = message.orderId,
            messageId = message.messageId.orEmpty(),
            widgetName = message.widgetName.orEmpty(),
            action = "TURN_OFF_PRODUCTS",
            widgetResponse = WidgetResponse(
                storeId = storeId,
                values = selectedOptions.values.toList()
            ),
            key = data.key.orEmpty()
        )

        sendResponse.invoke(request, this)
    }

    private fun sendOutOfStockMessage() {
        // Both counts are 0 when the stored response had no products.
        val productSize = this.products?.size.orZeroInt()
        val toppingSize = this.toppings?.size.orZeroInt()

        // Any other key sends no message, although outOfStockMessageSent is still set by the
        // caller.
        if (data.key == "chat_bot_client_partner_products_and_toppings") {
            // The plural quantity follows productSize in the first two branches and toppingSize
            // otherwise. The else branch also covers zero products with zero toppings. Example: 2
            // products and 1 topping take the first branch with quantity 2.
            val message = when {
                (productSize > 0 && toppingSize > 0) -> {
                    context.resources.getQuantityString(
                        R.plurals.support_chat_out_of_product_and_topping_init_message,
                        productSize,
                        "{name}",
                        productSize,
                        toppingSize
                    )
                }

                (productSize > 0 && toppingSize == 0) -> {
                    context.resources.getQuantityString(
                        R.plurals.support_chat_out_of_product_init_message,
                        productSize,
                        "{name}",
                        productSize
                    )
                }

                else -> {
                    context.resources.getQuantityString(
                        R.plurals.support_chat_out_of_topping_init_message,
                        toppingSize,
                        "{name}",
                        toppingSize
                    )
                }
            }
            // Each name ends in a line break, so products A and B with topping C append
            // "\nA\nB\nC\n" after the plural text.
            val options =
                "\n" + buildString {
                    this@MultipleOptionsHolder.products?.forEach {
                        appendLine(it.value)
                    }
                    this@MultipleOptionsHolder.toppings?.forEach {
                        appendLine(it.value)
                    }
                }

            createChatClientPartner.invoke(
                this.message,
                message + options,
                "option_out_of_product_topping"
            )
        }
    }

    private fun toggleViewMore(
        list: List<WidgetOption>?,
        isExpanded: Boolean,
        labelText: TextView,
        arrowIcon: ImageView,
        isMain: Boolean
    ) {
        // Expanded here means the list is currently trimmed, so this branch shows all items by
        // raising the visible count to the list size.
        if (isExpanded) {
            // Show the whole list
            labelText.text = context.getString(R.string.support_chat_view_less)
            arrowIcon.rotation = 180f

            if (isMain) {
                mainExpanded = false
                mainVisibleCount = list?.size.orZeroInt()
            } else {
                subItemsExpanded = false
                subItemVisibleCount = list?.size.orZeroInt()
            }
        } else {
            // Show only the first items
            labelText.text = context.getString(R.string.support_chat_view_more)
            // Rotation 360 draws the same as 0, which returns the arrow to its starting direction.
            arrowIcon.rotation = 360f

            if (isMain) {
                mainExpanded = true
                mainVisibleCount = 3 // trim to first 3 again
            } else {
                subItemsExpanded = true
                subItemVisibleCount = 3 // trim to first 3 again
            }
        }

        // Redraws from scratch, and picks come back from selectedOptions. Because the sub-item
        // count is shared, toggling one parent's list changes how many sub-items every parent
        // shows.
        rebuildOptions()
    }

    private fun updateSendButtonState() {
        // Holds at most one checked view per group, so its size is the number of groups that have
        // a pick.
        val allGroupsHaveSelection = subItemGroups.mapNotNull { group ->
            group.firstOrNull { it.isChecked }
        }

        // Send is enabled only when every non-empty group has a selection. With 3 groups of which 2
        // have a pick, 2 >= 3 is false and the button stays disabled.
        setSendButtonEnabled(allGroupsHaveSelection.size >= subItemGroups.count { it.isNotEmpty() })
    }

    override fun getLayoutId(): Int = R.layout.support_chat_out_of_products

    override fun onRecycled() {}

    /**
     * Binds the generated view binding to the inflated layout returned by getLayoutId.
     */
    override fun getBinding(view: View): OutOfProductsBinding {
        return OutOfProductsBinding.bind(view)
    }
}
