/*
 * Base fragment that binds its view model into its data binding when the view is created and
 * unbinds it in onDestroy. It also registers a back-press callback with the activity in onCreate;
 * while that callback is enabled, a back press is only logged through logBackPressed.
 */
package app.data.model

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * The base class for all fragments
 *
 * @see Fragment
 * @see BaseActivity
 * @see BackPressCallback
 */
abstract class BaseFragment(backPressEnabled: Boolean = false): Fragment() {

    protected open val bindingVariable: Int = 22
    val views = mutableMapOf<Int, View>()


    /**
     * Registered with this fragment as its lifecycle owner, so the dispatcher drops it once the
     * fragment is destroyed.
     */
    private val backCallback by lazy {
        BackPressCallback(backPressEnabled)
    }

    protected abstract fun getBinding(): ViewDataBinding

    protected abstract fun getViewModel(): AttachableViewModel

    open fun logBackPressed() {
        Log.d("$this::class.java.simpleName", "> Fragment lifecycle onBackPressed [${this::class.java.simpleName}]")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    /**
     * getBinding is called twice here, so subclasses must return the same binding instance each
     * time.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        RecyclerViewBindings.getBindItem().bind(getBinding(), getViewModel(), bindingVariable)
        return getBinding().root
    }

    /**
     * Disabling first makes the dispatcher skip this callback, so the press goes on to the next
     * handler instead of being logged again.
     */
    protected fun dispatchBackPress() {
        backCallback.isEnabled = false
        requireActivity().onBackPressed()
    }

    override fun onDestroy() {
        RecyclerViewBindings.getBindItem().bind(getBinding(), null, bindingVariable)
        getBinding().executePendingBindings()
        super.onDestroy()
    }

    inner class BackPressCallback(enabled: Boolean): OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() {
            logBackPressed()
        }
    }
}
