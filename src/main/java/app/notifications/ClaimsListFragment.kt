/*
 * Shows the claim notifications list and swallows the system back action while its view exists.
 * newInstance copies the list into the arguments. onCreate injects the view model, hands it the
 * list and then attaches it. onViewCreated registers a back callback bound to the view lifecycle,
 * so it is removed when the view is destroyed.
 */
package app.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.di.AppComponentHolder
import app.notifications2.NotificationsListViewModel
import app.ui.binding.BaseFrameBinding
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.notifications.model.Notification
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Fragment que exibe a lista de reclamações/notificações.
 * 
 * Enquanto esta tela está visível, o botão VOLTAR fica desabilitado.
 */
class ClaimsListFragment : Fragment() {
    companion object {
        fun newInstance(claimsList: List<Notification>): ClaimsListFragment {
            return ClaimsListFragment().apply {
                arguments = Bundle().apply {
                    // putParcelableArrayList accepts only an ArrayList, hence the copy of any
                    // List.
                    putParcelableArrayList("claims_list", ArrayList(claimsList))
                }
            }
        }
    }

    @Inject
    lateinit var viewModel: NotificationsListViewModel

    private lateinit var binding: BaseFrameBinding
    private val presenter by lazy { CompositeDisposable() }
    private var claims: List<Notification> = emptyList()
    
    /**
     * The callback is created enabled, so the dispatcher delivers back presses to it instead of
     * the default handling.
     */
    class BackPressHandler : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Consome o evento de voltar sem fazer nada.
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        AppComponentHolder.component()
            .inject(this)
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key yields an empty list rather than null.
            claims = it.getParcelableArrayList<Notification>("claims_list") ?: emptyList()
            viewModel.notifications = claims
        }
        viewModel.attach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_claims, container, false
        )
        binding.setItem(viewModel)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dispatcher calls the most recently added enabled callback first, so this one takes
        // precedence over earlier callbacks while the view is alive.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressHandler())
    }
}
