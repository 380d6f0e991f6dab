/*
 * Holds the detail state of one defect claim. setClaimData copies a notification into LiveData
 * fields, attach then emits the stored comments as item view models, and the button handlers build
 * a ProductOff from the current fields. That ProductOff goes out on one of three replaying
 * streams, while other buttons post navigation or dismiss events. Many layout-facing properties
 * are aliases of the same few LiveData fields, so one write updates every alias. setClaimData must
 * run before any submit handler, since those force-unwrap the product id and throw if it was never
 * set.
 */
package app.notifications2

import androidx.lifecycle.MutableLiveData
import com.valvavan.restaurants.presentation.screens.notifications.model.Comment
import com.valvavan.restaurants.presentation.screens.notifications.model.Notification
import com.valvavan.restaurants.presentation.screens.notifications.model.ProductOff
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import app.data.model.AttachableViewModel
import app.data.model.DataListItem
import app.resources.ResourceProvider

class DefectClaimViewModel(private val androidProvider: ResourceProvider, private val rxBus: RxBus) : AttachableViewModel {

    /** Visible data  */
    val titleData = MutableLiveData<String>()

    val imageData = MutableLiveData<String>()

    val textData = MutableLiveData<String>()

    val commentsCountData = MutableLiveData<String>()

    val createdByData = MutableLiveData<String>()

    val warningData = MutableLiveData<Boolean>()

    val seenData = MutableLiveData<Boolean>()

    /** Hidden data  */
    private val createdAtData = MutableLiveData<String>()

    private val productIdData = MutableLiveData<Long>()

    private val storeIdData = MutableLiveData<Long>()

    private val partnerIdData = MutableLiveData<Long>()

    private val claimIdData = MutableLiveData<Long>()

    private val firstFlagData = MutableLiveData<Boolean>()

    private val secondFlagData = MutableLiveData<Boolean>()

    /** Emitters  */
    val commentsStream: Observable<List<AttachableViewModel>>
        get() = commentsItems
    /**
     * hide() returns a plain Observable, so subscribers cannot cast it back to the subject and
     * push values themselves.
     */
    val turnOnStream: Observable<ProductOff>
        get() = turnOnSubject.hide()
    val alreadySolvedStream: Observable<ProductOff>
        get() = alreadySolvedSubject.hide()
    val goBackStream: Observable<String>
        get() = goBackDismissSubject.hide()
    val turnOffStream: Observable<ProductOff>
        get() = turnOffSubject.hide()

    /** The claim detail layouts (default and configuration variants) read the data above as: */
    val title get() = titleData
    val state get() = createdByData
    val imageUrl get() = imageData
    val items get() = commentsStream
    val price get() = commentsCountData
    val defect get() = textData
    val actionVisible get() = warningData
    val contentHidden get() = seenData
    val nameText get() = createdByData
    val detailText get() = titleData
    val titleVisible get() = warningData
    val priceText get() = commentsCountData
    val footerHidden get() = seenData
    val labelText get() = textData
    val taxText get() = titleData
    val totalText get() = commentsCountData
    val discountText get() = textData
    val imageUrlRestaurantId get() = imageData
    val linkItemTypeLabel get() = titleData
    val linkPriceVisible get() = warningData
    val dailyMenuItems get() = commentsStream
    val textTitleQuantityItems get() = commentsCountData
    val minOptionsSelectedVisible get() = seenData
    val minOptionsSelectedText get() = textData
    val name get() = createdByData
    val image get() = titleData
    val recyclerItems get() = commentsStream
    val available get() = warningData
    val visible get() = seenData
    val description get() = textData
    val subtitle get() = commentsCountData

    private var currentProductOff = ProductOff()
    private var comments = listOf<Comment>()

    /**
     * A BehaviorSubject replays the latest comment list to each new subscriber. The ProductOff
     * subjects below replay their last value in the same way.
     */
    private val commentsSubject = BehaviorSubject.create<List<Comment>>()
    private val turnOffSubject = BehaviorSubject.create<ProductOff>()
    private val alreadySolvedSubject = BehaviorSubject.create<ProductOff>()
    private val turnOnSubject = BehaviorSubject.create<ProductOff>()
    /**
     * A PublishSubject does not replay, so only subscribers present when notifyGoBack runs see the
     * event.
     */
    private val goBackDismissSubject = PublishSubject.create<String>()

    /**
     * This must stay declared after commentsSubject. Property initializers run in order, and an
     * earlier declaration would map over a subject that is still null. Every emission builds fresh
     * CommentItemViewModel instances.
     */
    private val commentsItems: Observable<List<AttachableViewModel>> =
        commentsSubject.map(this::mapComments)

    private fun mapComments(items: List<Comment>): List<DataListItem> {
        return items.map(::CommentItemViewModel)
    }

    /**
     * Emits whatever comments setClaimData last stored. If attach runs first, subscribers get an
     * empty list, and later comments appear only after attach runs again.
     */
    override fun attach() {
        commentsSubject.onNext(comments)
    }

    override fun dispose() {
    }

    /** Bind data from Lite object */
    fun setClaimData(claimData: Notification.NotificationLite) {
        titleData.setValue(claimData.title)
        createdAtData.setValue(claimData.createdAt)
        imageData.setValue(claimData.image)
        textData.setValue(claimData.text)

        // Stores the comments without emitting them; they reach commentsStream on the next attach.
        comments = claimData.extraData.comments

        commentsCountData.setValue(comments.size.toString())
        claimIdData.setValue(claimData.id)
        storeIdData.setValue(claimData.storeId?.toLong())

        // A missing creator falls back to "DEFECT_GROUNDED", which leaves the warning flag false
        // and later routes submitDefect to the turn-on stream.
        createdByData.setValue(claimData.createdBy ?: "DEFECT_GROUNDED")
        // A missing product id becomes 0 here. That keeps the force-unwrap in the submit handlers
        // from throwing once this method has run.
        productIdData.setValue(claimData.productId?.toLong() ?: 0)

        seenData.setValue(claimData.seen)
        partnerIdData.setValue(claimData.partnerId)

        // The template reads the value set just above, so it is never null here. For example,
        // createdBy "DEFECT_WARNING" sets warningData to true.
        updateWarningFlag("${createdByData.value}")
    }

    /**
     * Marks the claim as already solved. A missing store or claim id becomes 0, but a missing
     * product id throws.
     */
    fun submitClaim() {
        val productOff =
            ProductOff(
                productId = productIdData.value!!,
                title = titleData.value,
                image = imageData.value,
                storeId = storeIdData.value ?: 0,
                notificationId = claimIdData.value ?: 0
            )

        currentProductOff = productOff
        alreadySolvedSubject.onNext(productOff)
    }

    fun openClaimsList() {
        rxBus.post(ScreenEvent.OpenClaimsList())
    }

    /**
     * Unlike submitClaim, this also force-unwraps the claim id and carries the text as info and
     * the partner id as parentId.
     */
    fun submitDefect() {
        val productOff =
            ProductOff(
                productId = productIdData.value!!,
                title = titleData.value,
                image = imageData.value,
                notificationId = claimIdData.value!!,
                storeId = storeIdData.value ?: 0,
                info = textData.value,
                parentId = partnerIdData.value ?: 0,
            )

        currentProductOff = productOff

        // Only the exact string "DEFECT_WARNING" emits on the turn-off stream. "DEFECT_GROUNDED"
        // and any other value emit on the turn-on stream.
        if (createdByData.value == "DEFECT_WARNING") {
            emitTurnOff(productOff)
        } else {
            emitTurnOn(productOff)
        }
    }

    // The layouts' four buttons: claims list, close, the defect action and, shown for a warning,
    // already solved
    fun onDefectClick() = openClaimsList()
    fun onBackClicked() = openClaimsList()
    fun onIncreaseClick() = openClaimsList()
    fun onAddClicked() = openClaimsList()
    fun onStartButtonClick() = openClaimsList()
    fun onAddClick() = notifyGoBack()
    fun onCloseClicked() = notifyGoBack()
    fun onDecreaseClick() = notifyGoBack()
    fun onRemoveClicked() = notifyGoBack()
    fun onEndButtonClick() = notifyGoBack()
    fun onRemoveClick() = submitDefect()
    fun onCheckoutClicked() = submitDefect()
    fun onActionClick() = submitDefect()
    fun onDetailClicked() = submitDefect()
    fun onDetailClick() = submitClaim()
    fun onTitleClicked() = submitClaim()
    fun onProductClick() = submitClaim()
    fun onFooterActionClick() = submitClaim()

    fun notifyGoBack() {
        goBackDismissSubject.onNext("")
    }

    /**
     * The grounded case and the fallback both give false, so only "DEFECT_WARNING" shows the
     * warning.
     */
    private fun updateWarningFlag(type: String?) {
        val isWarning = when (type) {
            "DEFECT_WARNING" -> true
            "DEFECT_GROUNDED" -> false
            else -> false
        }
        warningData.setValue(isWarning)
    }

    private fun emitTurnOff(item: ProductOff) {
        turnOffSubject.onNext(item)
    }

    private fun emitTurnOn(item: ProductOff) {
        turnOnSubject.onNext(item)
    }
}
