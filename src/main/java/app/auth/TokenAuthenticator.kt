/*
 * Refreshes expired access tokens for OkHttp when a request is challenged, then retries that
 * request with the new bearer token. Tokens are read from and saved to PrefsManager, and the
 * refresh call runs synchronously through AuthApi. If the refresh itself gets a 401, preferences
 * are cleared except for two groups, the partner service is stopped and the login screen is
 * opened.
 */
package app.auth

import android.content.Context
import android.content.Intent
import app.extensions.stopPartnerService
import com.valvavan.restaurants.api.models.RefreshTokenBody
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.preferences.PrefsManager
import com.valvavan.restaurants.presentation.screens.login.view.LoginActivity
import network.api.AuthApi
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(private val context: Context, private val prefsManager: PrefsManager,
                         private val authenticator: AuthApi) : Authenticator {

    companion object {}

    /**
     * Synchronized so that parallel failures take turns, and a waiting caller finds the token
     * already saved by the first caller.
     */
    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        val requestUrl = response.request.url.toString()
        // Login, logout and token refresh calls are never retried with a refreshed token
        return if (!requestUrl.contains("partners/login") &&
                !requestUrl.contains("api/auth/refresh_access_token") &&
                !requestUrl.contains("partners/logout")) {
            // Another thread may already have refreshed the tokens; retry with the stored ones.
            val storedAccessToken = prefsManager.getString(PreferenceKeys.instance.accessToken)
            // Example: a request sent with Bearer A, while the store now holds B, is retried with
            // B. Requests without an Authorization header fall through to a refresh.
            if (!storedAccessToken.isNullOrEmpty() && response.request.header("Authorization") != null &&
                    response.request.header("Authorization") != "Bearer $storedAccessToken") {
                return response.request.newBuilder()
                        .header("Authorization", "Bearer $storedAccessToken")
                        .build()
            }
            val refreshTokenBody = RefreshTokenBody(
                    refreshToken = prefsManager.getString(PreferenceKeys.instance.refreshToken))
            // This is a blocking call on the OkHttp thread. Returning null from this method makes
            // OkHttp stop retrying and deliver the 401 response.
            val retrofitResponse = authenticator.refreshAccessToken(refreshTokenBody).execute()
            if (retrofitResponse.isSuccessful && retrofitResponse.body() != null) {
                retrofitResponse.body()?.let {
                    prefsManager.save(PreferenceKeys.instance.accessToken, it.accessToken)
                    prefsManager.save(PreferenceKeys.instance.refreshToken, it.refreshToken)
                    response.request.newBuilder()
                            .header("Authorization", "Bearer ${it.accessToken}")
                            .build()
                }
            } else if (retrofitResponse.code() == 401) {
                // A 401 on the refresh call clears all preferences except the two named groups,
                // then forces a new login.
                prefsManager.removeAllExcept(arrayOf("LOGINPREFERENCES", "BLUETOOTHPREFERENCES"))
                context.stopPartnerService()
                context.startActivity(LoginActivity.createIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                null
            } else {
                // Other refresh failures, such as server errors, give up without logging the user
                // out.
                null
            }
        } else {
            null
        }
    }

}
