/*
 * Builds an Article from a pair of string resources and posts it on the RxBus as a
 * ScreenEvent.ArticleSelected event; the two senders differ only in which id and category
 * resources they read.
 */
package app.controllers

import app.menu2.Article
import app.resources.ResourceProvider
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.R

class ArticleEventSender(
    private val androidProvider: ResourceProvider,
    private val rxBus: RxBus
) {

    fun sendScheduleArticleEvent() {
        // Only id and category are set, so every other Article field keeps its default.
        val article = Article()
        article.id = androidProvider.getString(R.string.article_schedule_id)
        article.category = androidProvider.getString(R.string.article_schedule_category)
        rxBus.post(ScreenEvent.ArticleSelected(article))
    }

    fun sendSuspendArticleEvent() {
        val article = Article()
        article.id = androidProvider.getString(R.string.article_suspend_id)
        article.category = androidProvider.getString(R.string.article_suspend_category)
        rxBus.post(ScreenEvent.ArticleSelected(article))
    }
}
