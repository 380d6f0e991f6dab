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

class ViewModelAdapter<T>(
    private val viewProvider: ViewTypeProvider,
    private val binder: ViewBinder,
    private var latestViewModels: List<AttachableViewModel> = ArrayList()
) : RecyclerView.Adapter<ViewModelAdapter.ViewModelHolder>() {

    /**
     * Holds every holder ever created so their lifecycles can be moved to DESTROYED when the
     * source subscription ends; entries are never removed.
     */
    private val holders = ArrayList<ViewModelHolder>()

    /**
     * Source which is subscribed to for as long as an adapter data observer is registered
     */
    lateinit var source: io.reactivex.Observable<T>

    /**
     * Subscriptions to the source, keyed by the data observer which caused them,
     * so that they can be disposed once that data observer is unregistered.
     * @see registerAdapterDataObserver
     */
    private val disposables = HashMap<RecyclerView.AdapterDataObserver, Disposable>()

    /**
     * Set the AttachableViewModels which are to be contained within the Adapter.
     *
     * @param viewModels The view models to be contained by the adapter
     */
    fun setViewModels(viewModels: List<AttachableViewModel>) {
        // Does not notify observers; callers must trigger a refresh themselves.
        this.latestViewModels = viewModels
    }

    /**
     * Called when the RecyclerView Adapter expects a new view to be instantiated
     * in order to hold the data at the position requested.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewModelHolder {

        // viewType is used directly as the layout resource id, as returned by viewProvider.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
        return ViewModelHolder(binding).also { holder ->
            binding.setLifecycleOwner(holder)
            holder.markCreated()
            holders.add(holder)
        }
    }

    /**
     * Binds the view model at the position to the holder
     * and executes the pending bindings
     */
    override fun onBindViewHolder(holder: ViewModelHolder, position: Int) {

        latestViewModels[position].also {

            holder.bindViewModel(it)
            // The holder keeps the view model so attach and dispose follow the view's window
            // attachment.
            binder.bind(holder.binding, it)
            holder.binding.executePendingBindings()
        }
    }

    /**
     * If the view holder is recycled, its view model is unbound
     */
    override fun onViewRecycled(holder: ViewModelHolder) {
        binder.bind(holder.binding, viewModel = null)
        holder.binding.executePendingBindings()
    }

    /**
     * Returns the size of the adapter
     */
    override fun getItemCount(): Int = latestViewModels.size

    /**
     * Returns the type of the item at a specific position, which is used as its layout id
     */
    override fun getItemViewType(position: Int): Int = viewProvider.getViewType(latestViewModels[position])

    /* Detachable data observer */

    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        // One subscription per observer; registering the same observer twice replaces the entry
        // and the earlier subscription is no longer tracked.
        disposables[observer] = source.subscribe()
        super.registerAdapterDataObserver(observer)
    }

    override fun unregisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        val disposable = disposables.remove(observer)

        // Holders are destroyed only when a live subscription is actually disposed here.
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
            holders.forEach { it.markDestroyed() }
        }
        super.unregisterAdapterDataObserver(observer)
    }

    class ViewModelHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root), LifecycleOwner {

        private val savedLifecycle = LifecycleRegistry(this)

        private var dispatchResume: Boolean = false

        private var viewModel: AttachableViewModel? = null

        init {
            // Lifecycle goes INITIALIZED, then CREATED at creation, STARTED on first attach,
            // CREATED on detach and RESUMED on each later reattach.
            savedLifecycle.markState(Lifecycle.State.INITIALIZED)
            binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    this@ViewModelHolder.advanceLifecycle()
                    viewModel?.attach()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    // The view model is cleared on detach, so a reattached view only attaches a
                    // view model if it was rebound in between.
                    viewModel?.dispose()
                    this@ViewModelHolder.viewModel = null
                    this@ViewModelHolder.pauseLifecycle()
                }
            })
        }

        fun advanceLifecycle() {
            // A holder is only resumed after it has been paused once; the first attach stops at
            // STARTED.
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

        fun markDestroyed() {
            savedLifecycle.markState(Lifecycle.State.DESTROYED)
        }

        fun pauseLifecycle() {
            dispatchResume = true
            savedLifecycle.markState(Lifecycle.State.CREATED)
        }

        fun bindViewModel(viewModel: AttachableViewModel) {
            this.viewModel = viewModel
        }

        override val lifecycle: Lifecycle get() = savedLifecycle
    }

}
