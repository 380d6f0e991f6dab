/*
 * Shows the news notifications list through a data-bound layout. newInstance copies the list into
 * the arguments Bundle. onCreate injects NewsViewModel, passes it the list and attaches it, and
 * the binding then reads from that view model.
 */
package app.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.di.AppComponentHolder
import app.notifications2.NewsViewModel
import app.ui.binding.ViewModelBinding
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.notifications.model.Notification
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Fragment que exibe a lista de novidades.
 */
class NewsListFragment : Fragment() {
    companion object {
        fun newInstance(newsList: List<Notification>): NewsListFragment {
            return NewsListFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("news_list", ArrayList(newsList))
                }
            }
        }
    }

    @Inject
    internal lateinit var viewModel: NewsViewModel

    private lateinit var binding: ViewModelBinding
    private val presenter by lazy { CompositeDisposable() }
    private var newsItems: List<Notification> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because viewModel is used a few lines below.
        AppComponentHolder.component().inject(this)
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the key is absent, the list is empty rather than null.
            newsItems = it.getParcelableArrayList<Notification>("news_list") ?: emptyList()
            // Without arguments this assignment is skipped, and attach runs with whatever
            // notifications the view model already holds.
            viewModel.notifications = newsItems
        }
        viewModel.attach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_news, container, false
        )
        binding.setViewModel(viewModel)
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
    }
}
