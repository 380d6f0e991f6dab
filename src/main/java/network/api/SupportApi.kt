/*
 * Suspend Retrofit calls for help-center content: a support menu per subject and an article by
 * subject and id, both returning parsed models or throwing on failure.
 */
package network.api

import app.menu2.Content
import app.menu2.Menu2
import retrofit2.http.GET
import retrofit2.http.Path

interface SupportApi {
    @GET("support-actions-manager/help-center/{subject}/support-menu")
    suspend fun getSupportMenu(@Path("subject") subject: String, ): Menu2

    @GET("support-actions-manager/help-center/{subject}/support-options/article/{id}")
    suspend fun getSupportArticle(@Path("subject") subject: String, @Path("id") id: String): Content
}
