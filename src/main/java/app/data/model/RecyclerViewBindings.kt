/*
 * Data binding adapters that wire RecyclerViews and plain views to layout attributes. The
 * itemSource adapters take an Rx Observable of lists plus a ViewTypeProvider and build an adapter
 * around the shared bindItem binder. They store a transformed stream in the adapter's source, so
 * each emitted list reaches the adapter on the main scheduler, either as a full refresh or as a
 * DiffUtil result computed on the io scheduler. The endless-scroll adapter casts the existing
 * layout manager, so a LinearLayoutManager must be set before it runs.
 */
package app.data.model

import android.util.Pair
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.BindingConversion
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import actions.ClickAction
import app.resources.EndlessScrollListener
import app.resources.OrderDiffCallback
import app.schedulers.IoScheduler
import app.schedulers.MainScheduler
import app.ui.recycler.RecyclerViewUpdateCallback
import com.valvavan.restaurants.R
import io.reactivex.Observable

object RecyclerViewBindings {

    /**
     * One stateless binder shared by every adapter built here; it writes the view model, null
     * included, into whichever binding variable id the adapter passes.
     */
    private val bindItem = object : ViewBinder {
        override fun bind(binding: ViewDataBinding, viewModel: AttachableViewModel?, variable: Int) {
            binding.setVariable(variable, viewModel)
        }
    }

    @JvmStatic
    @BindingAdapter("recyclerViewSign")
    fun notifyRecyclerView(recyclerView: RecyclerView, sign: Boolean) {
        // Wakes every thread waiting on this RecyclerView's monitor; notifyAll must be called
        // while holding that monitor, hence the synchronized block.
        if (sign) {
            synchronized(recyclerView) {
                (recyclerView as java.lang.Object).notifyAll()
            }
        }
    }

    @JvmStatic
    @BindingAdapter("notifyAdapterChanged")
    fun notifyAdapterChanged(recyclerView: RecyclerView, sign: Boolean) {
        if (sign) {
            // The !! means an adapter must already be set whenever this attribute is true, or this
            // throws.
            recyclerView.adapter!!.notifyDataSetChanged()
        }
    }

    @JvmStatic
    @BindingAdapter("dividerDecoration")
    fun addDividerDecoration(recyclerView: RecyclerView, sign: Boolean) {
        if (sign) {
            // Each true binding adds another decoration, so repeated rebinding stacks dividers.
            recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL))
        }
    }

    @JvmStatic
    @BindingAdapter("adapter")
    fun setRecyclerAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
        recyclerView.adapter = adapter
    }


    @JvmStatic
    @BindingAdapter("itemSource")
    fun bindSimpleList(recyclerView: RecyclerView, items: Observable<List<ItemActions>>?, viewProvider: ViewTypeProvider?) {
        // Stays null when either the stream or the provider is missing, so the RecyclerView's
        // adapter is cleared.
        var adapter: RecyclerView.Adapter<*>? = null
        if (items != null && viewProvider != null) {
            adapter = SelectableViewModelAdapter<List<ItemActions>>(viewProvider, bindItem).also {
                // share() lets several subscribers to source reuse one upstream subscription;
                // nothing flows until source is subscribed.
                val updatedItems = items.share().observeOn(MainScheduler.get()).doOnNext { list -> updateSimpleAdapter(it, list) }
                it.source = updatedItems
            }

        }
        setRecyclerAdapter(recyclerView, adapter)
    }

    /**
     * The new list must be in the adapter before notifyDataSetChanged makes the RecyclerView read
     * it.
     */
    private fun updateSimpleAdapter(adapter: SelectableViewModelAdapter<*>, viewModels: List<ItemActions>) {
        adapter.setViewModels(viewModels)
        adapter.notifyDataSetChanged()
    }

    @JvmStatic
    @BindingAdapter("itemSource")
    fun bindList(recyclerView: RecyclerView, items: Observable<List<AttachableViewModel>>?, viewProvider: ViewTypeProvider?) {
        var adapter: RecyclerView.Adapter<*>? = null
        if (items != null && viewProvider != null) {
            adapter = ViewModelAdapter<List<AttachableViewModel>>(viewProvider, bindItem).also {
                val updatedItems = items.share().observeOn(MainScheduler.get()).doOnNext { list -> updateListAdapter(it, list) }
                it.source = updatedItems
            }

        }
        setRecyclerAdapter(recyclerView, adapter)
    }

    private fun updateListAdapter(adapter: ViewModelAdapter<*>, viewModels: List<AttachableViewModel>) {
        adapter.setViewModels(viewModels)
        adapter.notifyDataSetChanged()
    }

    @JvmStatic
    @BindingAdapter("itemSource")
    fun bindDiffList(recyclerView: RecyclerView, items: Observable<List<DataListItem>>?, viewProvider: ViewTypeProvider?) {
        var adapter: RecyclerView.Adapter<*>? = null

        // Diff results go to this callback built on the RecyclerView rather than straight to the
        // adapter; it is created even when no adapter is made.
        val callback = RecyclerViewUpdateCallback(recyclerView)

        if (items != null && viewProvider != null) {
            adapter = ViewModelAdapter<Pair<List<DataListItem>, DiffUtil.DiffResult>>(viewProvider, bindItem).also {

                val diffAlgorithm =
                        Pair.create<List<DataListItem>, DiffUtil.DiffResult>(ArrayList(), null) // Initial empty old items and no DiffResult

                // scan carries the previous list forward so each list is diffed against the one
                // before, e.g. the first list [A, B] is diffed against the empty seed and yields
                // two insertions, then [B, C] is diffed against [A, B]; calculateDiff runs on the
                // io scheduler, off the main thread.
                val updatedItems = items
                        .observeOn(IoScheduler.get()) //Compute diff algorithm on thread io
                        .scan(diffAlgorithm) { oldDiffAlgorithmClass, nextItems -> //Last emitted item of the expression, next items to compare
                            val oldItems = oldDiffAlgorithmClass.first //retrieve old items
                            Pair.create(nextItems,
                                    DiffUtil.calculateDiff(OrderDiffCallback(oldItems, nextItems))) //  Compute difference from oldItems and nextItems
                        }
                        .skip(1) //skip first diffAlgorithm class
                        .observeOn(MainScheduler.get()) //Emit on main thread always
                        .doOnNext { result ->
                            updateDiffListAdapter(result, callback, it)
                        }
                it.source = updatedItems
            }

        }
        setRecyclerAdapter(recyclerView, adapter)
    }

    /**
     * Receives only pairs emitted after skip(1), so the DiffResult is never the seed's null; the
     * view models are replaced before dispatching so the notifications describe the list the
     * adapter now holds.
     */
    private fun updateDiffListAdapter(diffAlgorithm: Pair<List<DataListItem>, DiffUtil.DiffResult>, callback: RecyclerViewUpdateCallback, adapter: ViewModelAdapter<*>) {
        val items = diffAlgorithm.first
        val diffResult = diffAlgorithm.second
        adapter.setViewModels(items)
        diffResult.dispatchUpdatesTo(callback)
    }

    @JvmStatic
    @BindingAdapter("itemSource")
    fun bindDiffListAdapter(recyclerView: RecyclerView, items: Observable<List<DataListItem>>?, viewProvider: ViewTypeProvider?) {
        var adapter: RecyclerView.Adapter<*>? = null
        if (items != null && viewProvider != null) {
            // Same pipeline as bindDiffList, but updates are dispatched directly to the adapter's
            // notify methods instead of a RecyclerViewUpdateCallback.
            adapter = ViewModelAdapter<Pair<List<DataListItem>, DiffUtil.DiffResult>>(viewProvider, bindItem).also { vmAdapter ->
                val diffAlgorithm = Pair.create<List<DataListItem>, DiffUtil.DiffResult>(ArrayList(), null)
                val updatedItems = items
                        .observeOn(IoScheduler.get())
                        .scan(diffAlgorithm) { diffAlgorithmClass, nextItems ->  //Last emitted item of the expression, next items to compare
                            val oldItems = diffAlgorithmClass.first //Assign old items
                            val callback = OrderDiffCallback(oldItems, nextItems)
                            Pair.create(nextItems, DiffUtil.calculateDiff(callback)) //  Compute difference from oldItems and nextItems
                        }
                        .skip(1)
                        .observeOn(MainScheduler.get()) //Emit on main thread always
                        .doOnNext {
                            updateDiffAdapter(vmAdapter, it)
                        }
                vmAdapter.source = updatedItems
            }
        }
        setRecyclerAdapter(recyclerView, adapter)
    }

    private fun updateDiffAdapter(adapter: ViewModelAdapter<*>, diffAlgorithm: Pair<List<DataListItem>, DiffUtil.DiffResult>) {
        val items = diffAlgorithm.first
        val diffResult = diffAlgorithm.second
        adapter.setViewModels(items)
        //Dispatching
        diffResult.dispatchUpdatesTo(adapter)
    }

    @JvmStatic
    @BindingAdapter("verticalLayout")
    fun setVerticalLayout(recyclerView: RecyclerView, vertical: Boolean) {
        // reverseLayout is false, so the first item sits at the top or start.
        val layoutManager = LinearLayoutManager(recyclerView.context,
                if (vertical) LinearLayoutManager.VERTICAL else LinearLayoutManager.HORIZONTAL, false).apply {
            isItemPrefetchEnabled = true
        }
        recyclerView.layoutManager = layoutManager
    }

    @JvmStatic
    @BindingAdapter("textColorState")
    fun setTextColorByState(textView: TextView, state: Boolean) {
        if (state)
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.green_dark))
        else
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.gray_even_lighter))
    }

    /**
     * Helps to apply Listener when scroll reaches at the end.
     *
     * @param recyclerView the RecyclerView, which must use a LinearLayoutManager.
     * @param clickAction the callback to be executed when the EndlessScrollListener detects the reaching of items thanks
     * to the developer's criteria for the endless operation.
     * @param itemCount not read by this method.
     */
    @JvmStatic
    @BindingAdapter(value = ["endLessScrollListener", "endLessScrollListenerItemCount"], requireAll = false)
    fun setScrollListener(recyclerView: RecyclerView, clickAction: ClickAction?, itemCount: Any?) {
        // A null action leaves the current scroll listeners untouched.
        if (clickAction != null) {
            // Throws if the layout manager is not a LinearLayoutManager, including when none is
            // set.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            // Removes every scroll listener on the view, including ones added elsewhere, so
            // rebinding replaces the EndlessScrollListener rather than stacking it.
            recyclerView.clearOnScrollListeners()
            recyclerView.addOnScrollListener(EndlessScrollListener(layoutManager, clickAction))
        }
    }

    @JvmStatic
    @BindingAdapter("visible")
    fun setVisible(view: View, visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden view takes no layout space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Lets layouts supply a ClickAction where an OnClickListener is expected; with a null action,
     * clicks do nothing.
     */
    @JvmStatic
    @BindingConversion
    fun createClickListener(clickAction: ClickAction?): View.OnClickListener {
        return View.OnClickListener { runClickAction(clickAction, it) }
    }

    private fun runClickAction(clickAction: ClickAction?, view: View?) {
        clickAction?.run()
    }

    /**
     * Exposes the shared binder, which sets the view model as the binding variable.
     */
    fun getBindItem(): ViewBinder {
        return bindItem
    }
}
