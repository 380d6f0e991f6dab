/*
 * Declares two content card hooks: handleCardAction always returns false, and handleCardClick does
 * nothing with its listener, context or card.
 */
package app.contentcards

import android.content.Context
import com.braze.models.cards.Card
import com.braze.ui.actions.IAction
import com.braze.ui.contentcards.listeners.IContentCardsActionListener

fun handleCardAction(
    brazeContentCardsListener: IContentCardsActionListener?,
    context: Context,
    card: Card,
    action: IAction?
): Boolean {
    return false
}

fun handleCardClick(
    brazeContentCardsListener: IContentCardsActionListener?,
    context: Context,
    card: Card
) {
}
