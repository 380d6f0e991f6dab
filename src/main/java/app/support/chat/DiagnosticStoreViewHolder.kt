/*
 * Renders a diagnostic report as nested views. Each section in data.values gets an inflated header
 * with a title and an icon. Each value inside a section becomes a row with its body and result
 * text, colored by the result string. bindItem stores binding and context before renderSections,
 * because every inflation reads that context.
 */
package app.support.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.extensions.orZeroInt
import app.ui.binding.DiagnosticStoreSectionBinding
import app.ui.binding.DiagnosticStoreValueBinding
import app.ui.binding.DiagnosticStoreWidgetBinding
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.support_chat.model.MessageResponse
import com.valvavan.restaurants.presentation.screens.support_chat.model.SectionIcon
import com.valvavan.restaurants.presentation.screens.support_chat.model.widget.DiagnosticStore
import com.valvavan.restaurants.presentation.screens.support_chat.model.widget.DiagnosticStoreSection
import com.valvavan.restaurants.presentation.screens.support_chat.model.widget.DiagnosticStoreValue

class DiagnosticStoreViewHolder(
    private val message: MessageResponse,
    private val data: DiagnosticStore
) : BaseMessageWidget<DiagnosticStoreWidgetBinding>(message) {

    private lateinit var binding: DiagnosticStoreWidgetBinding
    private lateinit var context: Context

    override fun bindItem(viewBinding: DiagnosticStoreWidgetBinding, position: Int) {
        binding = viewBinding
        context = viewBinding.root.context
        renderSections()
    }

    override fun createBinding(view: View): DiagnosticStoreWidgetBinding {
        return DiagnosticStoreWidgetBinding.bind(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.support_chat_diagnostic_store_widget
    }

    private fun renderSections() {
        binding.container.apply {
            // Clears earlier rows so that rebinding the same view does not stack the sections
            // twice.
            removeAllViews()
            data.values?.forEach { section ->
                addView(getHeaderView(section))
            }
        }
    }

    private fun getHeaderView(section: DiagnosticStoreSection): View {
        // Passing the parent with attachToRoot false gives the view the container's layout params.
        // The view is then added explicitly by renderSections.
        val headerBinding = DiagnosticStoreSectionBinding.inflate(
            LayoutInflater.from(context),
            binding.container,
            false
        )

        headerBinding.apply {
            this.text.text = section.title
            // fromName may return null, and orZeroInt supplies the Int passed to setImageResource
            // in that case.
            icon.setImageResource(SectionIcon.fromName(section.icon.orEmpty())?.image.orZeroInt())
            section.values?.forEach { value ->
                linearLayoutValuesContainer.addView(getValueRow(value, linearLayoutValuesContainer))
            }
        }

        return headerBinding.root
    }

    private fun getValueRow(value: DiagnosticStoreValue, parent: ViewGroup): View {
        val valueBinding = DiagnosticStoreValueBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        // Captured with an explicit label because inside valueText.apply a plain `context` would
        // resolve to the TextView's own context.
        val holderContext = this@DiagnosticStoreViewHolder.context

        with(valueBinding) {
            titleText.text = value.body
            valueText.apply {
                text = value.resultText
                // The match is case-sensitive and has no else branch. Any other result keeps the
                // layout's default color and background. Each row is freshly inflated, so no style
                // carries over from an earlier bind.
                when (value.result) {
                    "SUCCESS" -> {
                        setTextColor(ContextCompat.getColor(holderContext, R.color.rds_positive))
                        setBackgroundResource(R.drawable.bg_diagnostic_store_success)
                    }
                    "WARNING" -> {
                        setTextColor(ContextCompat.getColor(holderContext, R.color.support_chat_diagnostic_stoe_text))
                        setBackgroundResource(R.drawable.bg_diagnostic_store_warning)
                    }
                    "FAIL" -> {
                        setTextColor(ContextCompat.getColor(holderContext, R.color.rds_negative))
                        setBackgroundResource(R.drawable.bg_diagnostic_store_fail)
                    }
                }
            }
        }

        return valueBinding.root
    }
}
