/*
 * Lists the database paths of the non-live chat types; getChatTypes builds a new list on each
 * call.
 */
package chat

/**
 * Chat types of the non-live support chat; a chat opened with one of them is started as the
 * user's non-live chat.
 */
object NonLiveChatTypes {
    fun getChatTypes(): List<String> = listOf(
        "support_non_live_chats/tablet_support",
        "support_non_live_chats/client_partner"
    )
}
