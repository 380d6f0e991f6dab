/*
 * Fetches the help-center menu for a country, and single articles by category and article id,
 * through the support API, running each call on the IO dispatcher inside withContext.
 */
package app.controllers

import app.menu2.Content
import app.menu2.Menu2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.api.SupportApi

class HelpCenterController(
        private val helpCenterApi: SupportApi
) {

    suspend fun getHelpCenter(country: String): Menu2 = withContext(Dispatchers.IO) {
        helpCenterApi.getSupportMenu(country)
    }

    suspend fun getArticleDetail(categoryId: String, articleId: String): Content = withContext(Dispatchers.IO) {
        helpCenterApi.getSupportArticle( categoryId, articleId)
    }

}
