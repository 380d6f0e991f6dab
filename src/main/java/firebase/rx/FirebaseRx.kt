/*
 * Wraps Firebase Realtime Database query listeners as RxJava streams. Each function registers its
 * listener inside the create block. The continuous streams, child additions and chat message
 * lists, install a cancellable that removes their listener when the subscriber disposes. The
 * single-event variant turns one read into a Maybe that succeeds with existing data or completes
 * empty.
 */
package firebase.rx

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.Query
import com.valvavan.restaurants.presentation.screens.support.model.ChatMessage
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter

fun Query.observeChildEvent(): Flowable<DataSnapshot> {
    // BUFFER keeps every added child until the subscriber requests it.
    return Flowable.create<DataSnapshot>({ attachChildListener(this, it)}, BackpressureStrategy.BUFFER)
}

private fun attachChildListener(reference: Query, emitter: FlowableEmitter<DataSnapshot>) {
    val listener = object : ChildEventListener {
        override fun onCancelled(error: DatabaseError) {}

        override fun onChildChanged(dataSnapshot: DataSnapshot, previousChild: String?) {}

        // Only additions are emitted; changes, moves, removals and cancellation emit nothing.
        override fun onChildAdded(dataSnapshot: DataSnapshot, previousChild: String?) {
            emitter.onNext(dataSnapshot)
        }

        override fun onChildMoved(dataSnapshot: DataSnapshot, previousChild: String?) {}

        override fun onChildRemoved(dataSnapshot: DataSnapshot) {}
    }

    // The cancellable is set before the listener is added, so disposing at any later point removes
    // it.
    emitter.setCancellable { detachChildListener(reference, listener) }
    reference.addChildEventListener(listener)
}

private fun detachChildListener(reference: Query, listener: ChildEventListener) {
    reference.removeEventListener(listener)
}

/**
 * The chat messages under this location, the whole list again on every change; disposing removes
 * the listener.
 */
fun Query.observeChatMessages(): Flowable<List<ChatMessage>> {
    // LATEST keeps only the newest list when the subscriber falls behind, which is enough because
    // each emission is the complete list.
    return Flowable.create<List<ChatMessage>>({ emitter ->
        val listener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // mapNotNull drops any child for which getValue returns null.
                emitter.onNext(dataSnapshot.children.mapNotNull { it.getValue(ChatMessage::class.java) })
            }

            override fun onCancelled(databaseError: DatabaseError) {
                // Cancellation ends the stream with an error carrying the database message.
                emitter.onError(Exception(databaseError.message))
            }
        }
        emitter.setCancellable { removeEventListener(listener) }
        addValueEventListener(listener)
    }, BackpressureStrategy.LATEST)
}

fun Query.observeSingleEvent(): Maybe<DataSnapshot> {
    return Maybe.create<DataSnapshot>({ attachSingleListener(this, it)})
}

private fun attachSingleListener(reference: Query, emitter: MaybeEmitter<DataSnapshot>) {
    reference.addListenerForSingleValueEvent(object : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            try {
                // Emits the snapshot when exists() is true and otherwise completes empty. A throw here
                // becomes onError.
                if (dataSnapshot.exists()) {
                    emitter.onSuccess(dataSnapshot)
                } else {
                    emitter.onComplete()
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }

        override fun onCancelled(databaseError: DatabaseError) {
            // The failure goes downstream wrapped in a plain Exception built from the message.
            emitter.onError(Exception(databaseError.message))
        }
    })
}
