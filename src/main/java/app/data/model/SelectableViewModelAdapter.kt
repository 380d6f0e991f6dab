/*
 * RecyclerView adapter over ItemActions view models in which one row at a time is selected.
 * Clicking a row runs its primary action, stores its position and rebinds every row; binding then
 * calls onSecondaryAction on the selected row and onDismiss on every other row. Each holder is the
 * lifecycle owner of its own binding, and it attaches its view model when its view enters the
 * window and disposes it when the view leaves. The source observable is subscribed once per
 * registered data observer, so it must be set before the adapter is attached to a RecyclerView.
 */
package app.data.model

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.Disposable

class SelectableViewModelAdapter<T>(
    private val viewProvider: ViewTypeProvider,
    private val binder: ViewBinder,
    private var latestViewModels: List<ItemActions> = ArrayList()
) : RecyclerView.Adapter<SelectableViewModelAdapter.SelectableHolder>() {

    private val holders = ArrayList<SelectableHolder>()

    /**
     * Source which is subscribed to whenever an adapter data observer is registered
     */
    lateinit var source: io.reactivex.Observable<T>
    private val disposables = HashMap<RecyclerView.AdapterDataObserver, Disposable>()

    /**
     * -1 means no row is selected, so every row gets onDismiss until the first click.
     */
    private var selectedPosition = -1

    fun setViewModels(viewModels: List<ItemActions>) {
        this.latestViewModels = viewModels
    }

    /* Event handling methods */

    private fun onItemClicked(viewModel: ItemActions, position: Int, it: View?) {
        viewModel.onPrimaryAction()
        selectedPosition = position
        // A full refresh is needed because the previously selected row must be rebound to receive
        // onDismiss; for example, clicking row 2 of 4 gives row 2 onSecondaryAction and rows 0, 1
        // and 3 onDismiss.
        notifyDataSetChanged()

    }

    /**
     * Bind whether the callback selected state is to be either triggered as a first or second
     * level action, informing the UI of the action going on beneath the hood
     */
    private fun bindSelection(viewModel: ItemActions, position: Int) {
        if (selectedPosition == position) {
            viewModel.onSecondaryAction()
        } else {
            viewModel.onDismiss()
        }
    }

    /* Overriden methods */

    override fun onBindViewHolder(holder: SelectableHolder, position: Int) {

        val viewModel: ItemActions = latestViewModels[position]
        with(holder) {
            itemView.setOnClickListener {
                onItemClicked(viewModel, position, it)
            }
            bindSelection(viewModel, position)
            // The model is stored on the holder so that the attach listener can call attach on it
            // when the view enters the window.
            bindViewModel(viewModel)
            binder.bind(holder.binding, viewModel)
            holder.binding.executePendingBindings()
        }
    }

    override fun getItemCount(): Int = latestViewModels.size

    override fun getItemViewType(position: Int): Int = viewProvider.getViewType(latestViewModels[position])

    /**
     * @see ViewModelAdapter.onCreateViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
        return SelectableHolder(binding).apply {
            // With the holder as lifecycle owner, LiveData in the layout is observed only while
            // the holder is STARTED or later, which is while its view is attached.
            binding.setLifecycleOwner(this)
            markCreated()
            holders.add(this)
        }
    }

    /**
     * If the view holder is recycled, its view model is unbound
     */
    override fun onViewRecycled(holder: SelectableHolder) {
        // Binding null and executing at once releases the view model from the recycled view before
        // the view is reused for another row.
        binder.bind(holder.binding, viewModel = null)
        holder.binding.executePendingBindings()
    }

    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        // Subscriptions are kept per observer and disposed when that observer
        // is unregistered.
        disposables[observer] = source.subscribe()
        super.registerAdapterDataObserver(observer)
    }

    override fun unregisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        // An observer that was never registered gives null here, so nothing is disposed.
        disposables.remove(observer)?.dispose()
        super.unregisterAdapterDataObserver(observer)
    }

    class SelectableHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root), LifecycleOwner {

        private val savedLifecycle = LifecycleRegistry(this)

        private var dispatchResume: Boolean = false

        private var viewModel: AttachableViewModel? = null

        init {
            savedLifecycle.markState(Lifecycle.State.INITIALIZED)
            binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    this@SelectableHolder.advanceLifecycle()
                    viewModel?.attach()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    viewModel?.dispose()
                    // Clearing the reference means a reattached view only attaches a model again
                    // after onBindViewHolder has stored one.
                    this@SelectableHolder.viewModel = null
                }
            })
        }

        /**
         * Moves to RESUMED only when dispatchResume is set, and then clears the flag; otherwise it
         * moves to STARTED.
         */
        fun advanceLifecycle() {
            if (dispatchResume) {
                savedLifecycle.markState(Lifecycle.State.RESUMED)
                dispatchResume = false
            } else {
                savedLifecycle.markState(Lifecycle.State.STARTED)
            }
        }

        fun markCreated() {
            savedLifecycle.markState(Lifecycle.State.CREATED)
        }

        fun bindViewModel(viewModel: AttachableViewModel) {
            this.viewModel = viewModel
        }

        override val lifecycle: Lifecycle get() = savedLifecycle
    }
}
