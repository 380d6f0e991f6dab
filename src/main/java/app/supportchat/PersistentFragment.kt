/*
 * Hosts the support inbox, bound to an injected SupportChatViewModel through InboxHeaderBinding,
 * and hands both to BaseFragment through the two getters. getBinding throws until onCreateView has
 * set the lateinit binding. Once the view exists, the view model is started and any SupportRequest
 * from the arguments is shown. Callers holding the fragment can call show later for further
 * requests. The view model is disposed only in onDestroy, not when the view goes.
 */
package app.supportchat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.data.model.AttachableViewModel
import app.data.model.BaseFragment
import app.di.AppComponentHolder
import app.ui.binding.InboxHeaderBinding
import com.valvavan.restaurants.R
import supportchat.SupportChatViewModel
import support.SupportRequest
import javax.inject.Inject

/**
 * The support inbox beside the orders board. It stays in the fragment manager while hidden, so
 * the inbox keeps its state between openings.
 */
class PersistentFragment : BaseFragment() {

    @Inject
    lateinit var viewModel: SupportChatViewModel

    private lateinit var binding: InboxHeaderBinding

    override fun getBinding(): ViewDataBinding = binding

    override fun getViewModel(): AttachableViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so viewModel is already set if the base class
        // reads it through getViewModel.
        AppComponentHolder.component().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_support_inbox, container, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.start()
        // This runs on every view creation, so the argument request is shown again whenever the
        // view is recreated.
        arguments?.getParcelable<SupportRequest>(KEY_REQUEST)?.let { show(it) }
    }

    /**
     * Opens what the request asks for: the chat of its order.
     */
    fun show(request: SupportRequest) {
        // A request whose target is null or empty leaves the inbox as it is.
        if (!request.target.isNullOrEmpty()) {
            viewModel.show(request)
        }
    }

    override fun onDestroy() {
        viewModel.dispose()
        super.onDestroy()
    }

    companion object {
        private const val KEY_REQUEST = "support_request"

        fun newInstance(request: SupportRequest): PersistentFragment = PersistentFragment().apply {
            arguments = Bundle().apply { putParcelable(KEY_REQUEST, request) }
        }
    }
}
