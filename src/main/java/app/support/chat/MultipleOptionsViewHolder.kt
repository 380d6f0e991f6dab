/*
 * Renders one support-chat message as a multiple-choice widget: either a checklist of options, or
 * rows whose sub-options act as one radio group per row. Until the message carries a
 * widgetResponse, the user picks options, the confirm button is enabled only when the selection is
 * complete, and confirming packs the picks plus a text summary into a MessageRequest passed to
 * sendResponse. Once answered, the same holder instead draws that summary text as styled lines.
 * selectedOptions and radioGroups are shared state rebuilt on every bind, and every click handler
 * reads and writes them.
 */
package app.support.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.content.ContextCompat
import app.extensions.formatTime
import app.extensions.setHorizontalMarginsRes
import app.extensions.setTextAppearanceCompat
import app.ui.binding.MultipleOptionCheckItemBinding
import app.ui.binding.MultipleOptionCheckSubItemBinding
import app.ui.binding.MultipleOptionsListBinding
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.support_chat.model.MessageRequest
import com.valvavan.restaurants.presentation.screens.support_chat.model.MessageResponse
import com.valvavan.restaurants.presentation.screens.support_chat.model.WidgetResponse
import com.valvavan.restaurants.presentation.screens.support_chat.model.widget.MultipleOptionsList
import com.valvavan.restaurants.presentation.screens.support_chat.model.widget.WidgetOption
import listener.ChatItemListener
import java.util.TreeMap

/**
 * Holder for one chat message; it passes itself as the ChatItemListener when it sends its answer.
 */
class MultipleOptionsViewHolder(
    private val message: MessageResponse,
    private val data: MultipleOptionsList,
    private val sendResponse: (MessageRequest, ChatItemListener) -> Unit
) : BaseMessageWidget<MultipleOptionsListBinding>(message), ChatItemListener {

    /**
     * Both are set at the start of bind, and every drawing or click path reads them, so nothing
     * else may run before bind.
     */
    private lateinit var binding: MultipleOptionsListBinding
    private lateinit var context: Context

    /**
     * Checklist picks are keyed by option id; radio picks are keyed by "id-parentId", which
     * matches the tag set on each radio view.
     */
    private val selectedOptions = HashMap<String, WidgetOption>()

    // One group of radio buttons per option row
    private val radioGroups = mutableListOf<MutableList<AppCompatCheckedTextView>>(mutableListOf())

    override fun createBinding(view: View) = MultipleOptionsListBinding.bind(view)
    override fun getLayoutId() = R.layout.support_chat_multiple_options_list

    /**
     * The view is rebuilt from scratch on each bind, so a reused holder never keeps views or picks
     * from a previous bind.
     */
    override fun bind(viewBinding: MultipleOptionsListBinding, position: Int) {
        binding = viewBinding
        context = viewBinding.root.context

        renderWidget()
    }
    override fun onViewRecycled() {}

    /**
     * Clearing first keeps rows, radio groups and picks from piling up when bind runs again on the
     * same holder.
     */
    private fun renderWidget() {
        radioGroups.clear()
        selectedOptions.clear()
        binding.firstLayout.removeAllViews()

        // A non-null widgetResponse means the user has already answered, so only the read-only
        // summary is shown.
        if (data.widgetResponse != null) {
            showTextResult(data.widgetResponse?.value.orEmpty())
        } else {
            showOptions()
        }
    }

    private fun showOptions() {
        binding.confirmButton.visibility = View.VISIBLE
        binding.secondLayout.visibility = View.GONE
        binding.titleText.visibility = View.GONE
        binding.firstCard.background = ContextCompat.getDrawable(context, R.drawable.bg_support_chat_widget)

        data.values?.forEach { addOptionView(it) }
        binding.confirmButton.setOnClickListener { sendResponse() }
        // Nothing is picked yet, so the button starts disabled until a click enables it.
        setSendButtonEnabled(false)
    }

    private fun showTextResult(text: String) {
        binding.confirmButton.visibility = View.GONE
        binding.secondLayout.visibility = View.VISIBLE
        binding.firstCard.background = null
        binding.secondLayout.removeAllViews()
        binding.secondLayout.setHorizontalMarginsRes(
            R.dimen.rds_spacing_6,
            R.dimen.rds_spacing_empty
        )
        binding.titleText.visibility = View.VISIBLE
        binding.titleText.text = message.time.formatTime()

        // Blank lines are dropped, so the empty lines that buildResponseText adds after each group
        // only separate entries and never become views.
        text.split("\n").filter { it.isNotEmpty() }.forEach { line ->
            val textView = TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            // "### " lines are group headers; the four-character prefix is cut off and the line
            // gets the larger caption style.
            if (line.startsWith("### ")) {
                textView.setTextAppearanceCompat(R.style.RdsBaseText_Caption1_PrimaryA)
                textView.text = line.substring(4)
            } else {
                textView.setTextAppearanceCompat(R.style.RdsBaseText_Caption2_PrimaryA)
                // Item lines keep their text but each "-" becomes a bullet, so "- Ham" shows as "•
                // Ham", indented under its header.
                textView.text = line.replace("-", "•")
                textView.setHorizontalMarginsRes(
                    R.dimen.rds_spacing_4,
                    R.dimen.support_chat_widgets_horizontal_margin
                )
            }
            binding.secondLayout.addView(textView)
        }
    }

    private fun addOptionView(option: WidgetOption) {
        val row = MultipleOptionCheckItemBinding.inflate(LayoutInflater.from(context))

        // Only checklists make the top-level row itself tickable; for other types the row is a
        // plain label over its radio sub-options.
        if (data.type == CHECKLIST_TYPE) {
            row.optionText.checkMarkDrawable =
                ContextCompat.getDrawable(context, R.drawable.ic_rds_checkbox_off)
            row.optionText.setOnClickListener {
                handleChecklistClick(option, it)
            }
        } else {
            row.optionText.checkMarkDrawable = null
        }
        row.container.removeAllViews()

        row.optionText.text = option.value

        // Every row adds a list, even a checklist row, but radio views are only added in the
        // non-checklist branch, so checklist lists stay empty.
        val radioList = mutableListOf<AppCompatCheckedTextView>()
        radioGroups.add(radioList)

        option.params?.subitems?.forEach { sub ->
            row.container.addView(createSubOptionView(sub, radioList, option.type))
        }

        // Ensures a freshly drawn row starts with no pick stored under its id.
        selectedOptions.remove(option.id)

        binding.firstLayout.addView(row.root)
    }

    private fun createSubOptionView(
        option: WidgetOption,
        radioList: MutableList<AppCompatCheckedTextView>,
        parentType: String
    ): View {
        val subBinding = MultipleOptionCheckSubItemBinding.inflate(LayoutInflater.from(context))
        if (data.type == CHECKLIST_TYPE) {
            subBinding.checkedText.checkMarkDrawable =
                ContextCompat.getDrawable(context, R.drawable.ic_rds_checkbox_off)
            subBinding.checkedText.setOnClickListener {
                handleSubChecklistClick(option, it)
            }
        } else {
            subBinding.checkedText.checkMarkDrawable =
                ContextCompat.getDrawable(context, R.drawable.ic_rds_radio_off)
            // The "id-parentId" tag is what updateSelection compares to find the clicked radio and
            // what it uses to drop picks from selectedOptions.
            subBinding.checkedText.tag = "${option.id}-${option.parentId}"
            radioList.add(subBinding.checkedText)
            subBinding.checkedText.setOnClickListener {
                // The parent row's type is passed along so withType can apply it to this
                // sub-option when it is picked.
                handleRadioClick(option, parentType, radioList, it)
            }
        }
        subBinding.checkedText.text = option.value
        return subBinding.root
    }

    /**
     * Flips one checkbox: it updates the check state, the icon and selectedOptions under option.id
     * together, so the three always agree.
     */
    private fun toggleOption(view: AppCompatCheckedTextView, option: WidgetOption) {
        if (view.isChecked) {
            view.isChecked = false
            view.checkMarkDrawable =
                ContextCompat.getDrawable(context, getUncheckedDrawable())
            selectedOptions.remove(option.id)
        } else {
            view.isChecked = true
            view.checkMarkDrawable =
                ContextCompat.getDrawable(context, getCheckedDrawable())
            selectedOptions[option.id] = option
        }
        // For checklists, any single pick is enough to allow sending.
        setSendButtonEnabled(selectedOptions.values.isNotEmpty())
    }

    private fun updateSelection(
        selected: AppCompatCheckedTextView,
        option: WidgetOption,
        group: List<AppCompatCheckedTextView>
    ) {
        // Only the view whose tag matches the clicked one stays checked; every other view in the
        // same row is unchecked and its pick is removed.
        group.forEach { view ->
            view.isChecked = view.tag == selected.tag
            if (!view.isChecked) {
                view.checkMarkDrawable =
                    ContextCompat.getDrawable(context, getUncheckedDrawable())
                selectedOptions.remove(view.tag)
            } else {
                view.checkMarkDrawable =
                    ContextCompat.getDrawable(context, getCheckedDrawable())
                selectedOptions["${option.id}-${option.parentId}"] = option
            }
        }
        updateSendButtonState()
    }

    // Sending is enabled only once every non-empty radio group has a checked item
    private fun updateSendButtonState() {
        val selectedCount = radioGroups.mapNotNull { group ->
            group.firstOrNull { it.isChecked }
        }

        if (selectedCount.size >= radioGroups.count { it.isNotEmpty() }) {
            setSendButtonEnabled(true)
        } else {
            setSendButtonEnabled(false)
        }
    }

    private fun sendResponse() {
        // The list is taken in the map's own order, which is not the click order.
        val selected = selectedOptions.values.toList()
        sendResponse.invoke(
            MessageRequest(
                orderId = message.orderId,
                key = data.key.orEmpty(),
                messageId = message.messageId.orEmpty(),
                widgetName = message.widgetName.orEmpty(),
                widgetResponse = WidgetResponse(
                    value = buildResponseText(),
                    optionsSelected = selected
                )
            ),
            this
        )
    }

    private fun handleChecklistClick(option: WidgetOption, view: View) {
        toggleOption(view as AppCompatCheckedTextView, option)
    }

    private fun handleSubChecklistClick(option: WidgetOption, view: View) {
        toggleOption(view as AppCompatCheckedTextView, option)
    }

    private fun handleRadioClick(
        option: WidgetOption,
        parentType: String,
        radioList: MutableList<AppCompatCheckedTextView>,
        view: View
    ) {
        updateSelection(view as AppCompatCheckedTextView, option.withType(parentType), radioList)
    }

    /**
     * A sub-option of type "disable_product" takes on its parent row's type; any other type is
     * kept.
     */
    private fun WidgetOption.withType(parentType: String): WidgetOption {
        return if (type == DISABLE_PRODUCT_TYPE) copy(type = parentType) else this
    }

    // Each parent becomes a "### " header followed by its "- " items;
    // top-level selections (parent 0) are written as headers unless already written as the last parent.
    private fun buildResponseText(): String {
        val builder = StringBuilder()
        var optionParent: WidgetOption? = null

        // Null parents become 0, and sorting keys in descending order puts 0 last. For example,
        // picks Cheese and Ham under parent 5 plus a top-level Drinks give "### Pizza\n- Cheese\n-
        // Ham\n\n\n### Drinks\n", where Pizza is the option whose id is "5".
        selectedOptions.values.map { if (it.parentId == null) it.copy(parentId = 0) else it }
            .groupBy { it.parentId }
            .let { TreeMap(it) }
            .descendingMap()
            .forEach { (key, value) ->
                if (key != 0L) {
                    // The parent header is looked up among the top-level options by comparing its
                    // id string with the numeric key.
                    optionParent = data.values?.firstOrNull { key.toString() == it.id }
                    builder.appendLine("### ", optionParent?.value.orEmpty())

                    value.forEachIndexed { index, option ->
                        builder.appendLine("- ", option.value)
                        if (index == value.size - 1) {
                            // This adds two more newlines after the last item, which separates
                            // groups; showTextResult later drops the blank lines.
                            builder.append("\n\n")
                        }
                    }
                } else {
                    value.filter {
                        // optionParent holds the last parent written, which is the smallest
                        // non-zero key, so only a top-level pick with that id is left out.
                        it.id != optionParent?.id
                    }.forEach {
                        builder.appendLine("### ", it.value)
                    }
                }
            }

        return builder.toString()
    }

    /**
     * Local overload that writes a prefix, a value and a newline, and returns the builder so calls
     * can be chained.
     */
    private fun StringBuilder.appendLine(prefix: String, value: String): StringBuilder {
        append(prefix)
        append(value)
        append("\n")
        return this
    }

    /**
     * Switches the background together with the enabled flag, so a disabled button also looks
     * neutral.
     */
    private fun setSendButtonEnabled(enabled: Boolean) {
        binding.confirmButton.isEnabled = enabled
        if (enabled) {
            binding.confirmButton.setBackgroundResource(R.drawable.bg_support_chat_blue_button)
        } else {
            binding.confirmButton.setBackgroundResource(R.drawable.bg_csat_button_neutral)
        }
    }

    /**
     * Checklists use checkbox icons and every other type uses radio icons, so the icons match
     * those chosen when the rows were inflated.
     */
    private fun getUncheckedDrawable(): Int {
        return when (data.type) {
            CHECKLIST_TYPE -> R.drawable.ic_rds_checkbox_off
            else -> R.drawable.ic_rds_radio_off
        }
    }

    private fun getCheckedDrawable(): Int {
        return when (data.type) {
            CHECKLIST_TYPE -> R.drawable.ic_rds_checkbox_on
            else -> R.drawable.ic_rds_radio_on
        }
    }

    private companion object {
        const val CHECKLIST_TYPE = "checklist"
        const val DISABLE_PRODUCT_TYPE = "disable_product"
    }
}
