/*
 * Lists autocomplete suggestions as rows showing each item's text. The whole list is replaced on
 * each submit. A row tap hands its item to the listener set through setOnItemClick.
 */
package app.cargo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemAutocompleteSuggestionBinding
import app.model2.AutocompleteResult

class AutocompleteAdapter : RecyclerView.Adapter<AutocompleteAdapter.AutocompleteViewHolder>() {
    private val items = mutableListOf<AutocompleteResult>()
    private var onItemClick: ((AutocompleteResult) -> Unit)? = null

    fun setOnItemClick(listener: (AutocompleteResult) -> Unit) {
        onItemClick = listener
    }

    fun submitItems(newItems: List<AutocompleteResult>) {
        items.clear()
        items.addAll(newItems)
        // Every submit redraws all rows, since the list is swapped wholesale with no diff.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutocompleteViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemAutocompleteSuggestionBinding.inflate(inflater, parent, false)
        return AutocompleteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AutocompleteViewHolder, position: Int) {
        // The listener is read at bind time, so a listener set later reaches only rows bound after
        // that.
        holder.bind(items[position], onItemClick)
    }

    override fun getItemCount(): Int = items.size

    class AutocompleteViewHolder(
        private val binding: ItemAutocompleteSuggestionBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AutocompleteResult, onItemClick: ((AutocompleteResult) -> Unit)?) {
            binding.suggestionText.text = item.text
            binding.root.setOnClickListener {
                // With no listener set, a tap does nothing.
                onItemClick?.invoke(item)
            }
        }
    }
}
