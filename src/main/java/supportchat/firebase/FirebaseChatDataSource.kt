/*
 * Turns a Firebase Realtime Database query into RxJava streams for the support chat. Three
 * listeners push raw events into private subjects: whole-value list updates, per-child updates
 * tagged with a FirebaseAction, and chat metadata. Nothing flows until connect runs. It wires
 * pipelines that forward good values to the subjects behind getListItems, getSingleItems and
 * getMetadata, and it turns timeouts and failed events into an error signal that re-runs the
 * fallback Single a bounded number of times. It then attaches the listeners.
 */
package supportchat.firebase

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseException
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.Query
import com.valvavan.restaurants.presentation.screens.support_chat.model.FirebaseAction
import com.valvavan.restaurants.presentation.screens.support_chat.model.SupportChatMetadata
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import io.reactivex.Single
import app.controllers.SupportChatDataSource
import java.util.concurrent.TimeUnit

class FirebaseChatDataSource<T>(
    private val databaseReferenceImpl: DatabaseReferenceProvider,
    private val listParser: ((String, Any) -> List<T>)?,
    private val singleParser: ((String, Any) -> T)?
) : SupportChatDataSource<T> {

    /**
     * Kept apart from metadataReference so a metadata connect and a list connect can hold
     * listeners on different paths at the same time.
     */
    private var reference: Query? = null
    private var metadataReference: Query? = null

    /**
     * A var because clear disposes it, and a disposed CompositeDisposable disposes anything added
     * later; connect swaps in a fresh one in that case.
     */
    private var disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Internal raw streams: a null value paired with an exception marks a cancelled listener,
     * which the connect pipelines turn into an error signal.
     */
    private val firebaseListSubject by lazy { io.reactivex.subjects.PublishSubject.create<Pair<List<T>?, DatabaseException?>>() }
    private val firebaseSingleSubject by lazy { io.reactivex.subjects.PublishSubject.create<Triple<T?, FirebaseAction?, DatabaseException?>>() }
    private val metadataItem by lazy { io.reactivex.subjects.PublishSubject.create<SupportChatMetadata>() }

    private val listItems by lazy { io.reactivex.subjects.PublishSubject.create<List<T>>() }
    private val singleItem by lazy { io.reactivex.subjects.PublishSubject.create<Pair<T, FirebaseAction>>() }

    private val firebaseMetadataSubject by lazy { io.reactivex.subjects.PublishSubject.create<SupportChatMetadata>() }
    private val errorSignal = io.reactivex.subjects.PublishSubject.create<Unit>()

    val listListener by lazy {
        object : ValueEventListener {
            override fun onCancelled(databaseError: DatabaseError) {
                firebaseListSubject.onNext(Pair(null, databaseError.toException()))
            }

            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // A snapshot without a value returns early, so an empty path emits nothing; apart
                // from cancellation, only the list timeout then raises the error signal.
                listParser?.invoke(dataSnapshot.key, dataSnapshot.value ?: return)?.let {
                    firebaseListSubject.onNext(Pair(it, null))
                }
            }
        }
    }

    val singleListener by lazy {
        object : ChildEventListener {
            override fun onCancelled(databaseError: DatabaseError) {
                firebaseSingleSubject.onNext(Triple(null, null, databaseError.toException()))
            }

            override fun onChildChanged(dataSnapshot: DataSnapshot, previousKey: String?) {
                singleParser?.invoke(dataSnapshot.key, dataSnapshot.value)?.let {
                    firebaseSingleSubject.onNext(Triple(it, FirebaseAction.CHANGED, null))
                }
            }

            override fun onChildAdded(dataSnapshot: DataSnapshot, previousKey: String?) {
                singleParser?.invoke(dataSnapshot.key, dataSnapshot.value)?.let {
                    firebaseSingleSubject.onNext(Triple(it, FirebaseAction.ADDED, null))
                }
            }

            override fun onChildMoved(dataSnapshot: DataSnapshot, previousKey: String?) {
                singleParser?.invoke(dataSnapshot.key, dataSnapshot.value)?.let {
                    firebaseSingleSubject.onNext(Triple(it, FirebaseAction.MOVED, null))
                }
            }

            override fun onChildRemoved(dataSnapshot: DataSnapshot) {
                singleParser?.invoke(dataSnapshot.key, dataSnapshot.value)?.let {
                    firebaseSingleSubject.onNext(Triple(it, FirebaseAction.DELETED, null))
                }
            }
        }
    }

    val metadataListener by lazy {
        object : ValueEventListener {
            override fun onCancelled(databaseError: DatabaseError) {
                firebaseListSubject.onNext(Pair(null, databaseError.toException()))
            }

            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // A node with no value, or one that getValue maps to null, yields a default
                // SupportChatMetadata, so metadata subscribers get an object rather than an error.
                val metadata = dataSnapshot.value?.let { dataSnapshot.getValue(SupportChatMetadata::class.java) }

                if (metadata != null) {
                    firebaseMetadataSubject.onNext(metadata)
                } else {
                    firebaseMetadataSubject.onNext(SupportChatMetadata())
                }
            }
        }
    }

    @Suppress("CheckResult")
    override fun connect(
        baseUrl: String,
        path: String,
        timeout: Long,
        timeUnit: TimeUnit,
        fallback: Single<List<T>>?,
        retryTimes: Long,
        isMetadata: Boolean
    ) {

        if (disposables.isDisposed) {
            disposables = io.reactivex.disposables.CompositeDisposable()
        }

        // Throws IllegalArgumentException before any pipeline is wired or any listener is
        // attached.
        requireNotNull(fallback) { "The fallback passed by constructor cannot be null" }

        // Fallback results enter firebaseListSubject as if they came from Firebase, so they reach
        // getListItems through the list pipeline; fallback errors are ignored.
        fun resubscribeFallback() {
            disposables.add(fallback.subscribe({ results ->
                results?.let {
                    firebaseListSubject.onNext(Pair(it, null))
                }
            }, {
            }))
        }

        // With retryTimes 3, the first three signals each start a new fallback subscription, and
        // later signals find the stream completed; with 0, take completes at once and the fallback
        // never runs. Each Firebase pipeline below times out when no event arrives within timeout
        // of subscribing or of the previous event. It then raises the signal in doOnError, and
        // retry() resubscribes with a fresh timer. So a silent path with a 10 second timeout
        // signals at 10, 20, 30 seconds and on. An exception thrown inside doOnNext is also
        // retried, but without raising the signal.
        disposables.addAll(
            //on each error, resubscribe to the fallback, at most retryTimes times
            errorSignal.doOnNext { resubscribeFallback() }
                .take(retryTimes)
                .ignoreElements()
                .subscribe({}, {}),

            //on list firebase event
            firebaseListSubject
                .timeout(timeout, timeUnit, Schedulers.computation())
                .doOnError { errorSignal.onNext(Unit) }
                .doOnNext {
                    val items = it.first

                    if (items == null) {
                        // Reached on onCancelled; signalling here instead of failing keeps the
                        // pipeline subscribed.
                        errorSignal.onNext(Unit)
                    } else {
                        listItems.onNext(items)
                    }
                }
                .retry()
                .ignoreElements()
                .subscribe({}, {}),


            //on single firebase event
            firebaseSingleSubject
                .timeout(timeout, timeUnit, Schedulers.computation())
                .doOnError { errorSignal.onNext(Unit) }
                .doOnNext {
                    val item = it.first

                    if (item == null) {
                        errorSignal.onNext(Unit)
                    } else {
                        // Non-null here, because the single listener sets the action whenever it
                        // sets an item.
                        singleItem.onNext(Pair(item, it.second!!))
                    }
                }
                .retry()
                .ignoreElements()
                .subscribe({}, {}),

            //on metadata firebase event
            firebaseMetadataSubject
                .timeout(timeout, timeUnit, Schedulers.computation())
                .doOnError { errorSignal.onNext(Unit) }
                .doOnNext {
                    if (it == null) {
                        errorSignal.onNext(Unit)
                    } else {
                        metadataItem.onNext(it)
                    }
                }
                .retry()
                .ignoreElements()
                .subscribe({}, {})
        )

        val shouldRetrieveOnlyMetadata = isMetadata

        // Metadata mode attaches only the metadata listener; list and single listeners are
        // attached only when their parser was supplied. Each listener first leaves the reference
        // it was attached to; the metadata one is kept apart, as subscribePath listens to both.
        if (shouldRetrieveOnlyMetadata) {
            //subscribe to update metadata
            metadataReference?.removeEventListener(metadataListener)
            metadataReference = databaseReferenceImpl.getDatabaseReference(baseUrl, path)
            metadataReference?.addValueEventListener(metadataListener)
        } else {
            reference?.removeEventListener(listListener)
            reference?.removeEventListener(singleListener)
            reference = databaseReferenceImpl.getDatabaseReference(baseUrl, path)
            //subscribe to list updates
            listParser?.let {
                // Firebase calls a value listener once with the current value on attach and again
                // on every change; a child listener first gets onChildAdded for each existing
                // child.
                reference?.addValueEventListener(listListener)
            }

            //subscribe to single updates
            singleParser?.let {
                reference?.addChildEventListener(singleListener)
            }
        }
    }

    /**
     * Listeners are removed but the references are kept, and the public subjects are not
     * completed. Existing subscribers therefore stay subscribed and receive values again after the
     * next connect.
     */
    override fun clear() {
        reference?.removeEventListener(listListener)
        reference?.removeEventListener(singleListener)
        metadataReference?.removeEventListener(metadataListener)
        disposables.dispose()
    }

    /**
     * Only drops subscriptions: Firebase listeners stay attached and their events go into internal
     * subjects that nothing forwards, and the next connect reuses the same CompositeDisposable.
     */
    override fun disconnect() {
        disposables.clear()
    }

    /**
     * hide() stops callers from pushing into the subject; as a PublishSubject, it gives each
     * subscriber only the emissions made after it subscribes.
     */
    override fun getSingleItems(): Observable<Pair<T, FirebaseAction>> {
        return singleItem.hide()
    }

    override fun getListItems(): Observable<List<T>> {
        return listItems.hide()
    }

    override fun getMetadata(): Observable<SupportChatMetadata> {
        return metadataItem.hide()
    }
}
