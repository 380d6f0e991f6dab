package app.notifications2

import androidx.lifecycle.MutableLiveData
import app.data.model.DataListItem
import com.valvavan.restaurants.presentation.screens.notifications.model.Link
import hj.m_2

class ItemPresenter : DataListItem {
    private lateinit var link: Link
    private var notificationId: Long? = null
    private lateinit var onClickLink: ((link: Link, notificationId: Long?) -> Unit)
    lateinit var text: MutableLiveData<String>
        private set

    /**
     * The link must be assigned before bind or onClick runs. A null link text leaves text null.
     */
    override fun bind() {
        text.m(data.text?.let { m_2.n(it) })
    }

    override fun getData(): Link = link

    override fun dispose() = Unit

    /**
     * The notification id passed on stays null unless assigned.
     */
    fun onClick() {
        onClickLink(data, notificationId)
    }
}
