/*
 * Builds the OkHttp and Retrofit stack and turns it into API service objects. Calls run in order:
 * provideGson, provideUrlInterceptor and provideHttpClientBuilder feed provideRetrofitWithAuth or
 * provideRetrofitWithoutAuth, and each Retrofit provider adds the URL interceptor, builds a client
 * and reads the base URL. Each API provider then creates one interface proxy from whichever
 * Retrofit instance the caller passes in. The two Retrofit variants differ only in whether a
 * TokenAuthenticator is set.
 */
package app.di2

import network.api.AppConfigApi
import network.api.AuthApi as AuthenticatorApi
import network.api.CargoOrderApi as CargoApi
import network.api.ConnectivityApi
import network.api.SupportApi as HelpCenterApi
import network.api.NotificationApi as NotificationsApi
import network.api.OnboardingApi as OnBoardingApi
import network.api.OrderApi
import network.api.PartnerGatewayApi as ProfileApi
import network.api.RealtimeDatabasesApi as RealtimeDataBaseApi
import network.api.StoreSwitchApi as StoreManagementApi
import network.api.StoreMenuApi
import network.api.ScheduleApi as StoreSchedulesApi
import network.api.SupportApi
import app.auth.BaseUrlProvider
import app.auth.TokenAuthenticator
import network.api.SupportChatApi
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.preferences.PrefsManager
import app.auth.DynamicHeaderInterceptor
import app.auth.UrlInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class NetworkModule {

    /**
     * Shared Retrofit setup: the RxJava2 adapter lets API methods return Rx types, and Gson
     * converts request and response bodies. The builder is returned unbuilt, so callers finish it
     * with build().
     */
    private fun createRetrofitBuilder(
        client: OkHttpClient,
        baseUrl: String,
        gson: Gson,
    ): Retrofit.Builder {
        return Retrofit.Builder()
            .client(client)
            .baseUrl(baseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
    }

    /**
     * retrofit.create makes a proxy whose calls go through this Retrofit's client, so auth
     * handling depends on which Retrofit the caller passes.
     */
    fun provideAuthenticatorApi(retrofit: Retrofit): AuthenticatorApi = retrofit.create(
        AuthenticatorApi::class.java,
    )

    fun provideCargoApi(retrofit: Retrofit): CargoApi = retrofit.create(
        CargoApi::class.java,
    )

    fun provideConnectivityApi(retrofit: Retrofit): ConnectivityApi = retrofit.create(
        ConnectivityApi::class.java,
    )

    /**
     * A plain Gson with default settings: no custom adapters, naming policy or null serialization.
     */
    fun provideGson(): Gson {
        val builder = GsonBuilder()
        return builder.create()
    }

    /**
     * HelpCenterApi is an import alias of network.api.SupportApi, so this returns the same
     * interface type as provideSupportApi.
     */
    fun provideHelpCenterApi(retrofit: Retrofit): HelpCenterApi = retrofit.create(
        HelpCenterApi::class.java,
    )

    /**
     * Returns a builder, not a client, because the Retrofit providers add more to it. They change
     * the builder they get, so one builder passed to both would carry the URL interceptor twice.
     * Interceptors run in the order added: the dynamic header interceptor first, then the URL
     * interceptor.
     */
    fun provideHttpClientBuilder(dynamicHeaderInterceptor: DynamicHeaderInterceptor): OkHttpClient.Builder =
        OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(dynamicHeaderInterceptor)

    fun provideAppConfigApi(retrofit: Retrofit): AppConfigApi = retrofit.create(
        AppConfigApi::class.java,
    )

    fun provideNotificationsApi(retrofit: Retrofit): NotificationsApi = retrofit.create(
        NotificationsApi::class.java,
    )

    fun provideOnBoardingApi(retrofit: Retrofit): OnBoardingApi = retrofit.create(
        OnBoardingApi::class.java,
    )

    fun provideOrderApi(retrofit: Retrofit): OrderApi = retrofit.create(
        OrderApi::class.java,
    )

    fun provideProfileApi(retrofit: Retrofit): ProfileApi = retrofit.create(
        ProfileApi::class.java,
    )

    fun provideRealtimeDataBaseApi(retrofit: Retrofit): RealtimeDataBaseApi = retrofit.create(
        RealtimeDataBaseApi::class.java,
    )

    /**
     * OkHttp calls the authenticator on a 401 response so the request can be retried with new
     * credentials. The !! throws at build time when no base URL resolves, and Retrofit rejects a
     * base URL that does not end in a slash.
     */
    fun provideRetrofitWithAuth(
        apiConfig: BaseUrlProvider,
        gson: Gson,
        authenticator: TokenAuthenticator,
        urlInterceptor: UrlInterceptor,
        httpClientBuilder: OkHttpClient.Builder,
    ): Retrofit {
        return createRetrofitBuilder(
            httpClientBuilder
                .addInterceptor(urlInterceptor)
                .authenticator(authenticator)
                .build(),
            apiConfig.resolveBaseUrl()!!,
            gson,
        ).build()
    }

    /**
     * Same setup without an authenticator, so 401 responses reach the caller unchanged.
     */
    fun provideRetrofitWithoutAuth(
        apiConfig: BaseUrlProvider,
        gson: Gson,
        urlInterceptor: UrlInterceptor,
        httpClientBuilder: OkHttpClient.Builder,
    ): Retrofit = createRetrofitBuilder(
        httpClientBuilder
            .addInterceptor(urlInterceptor)
            .build(),
        apiConfig.resolveBaseUrl()!!,
        gson,
    )
        .build()

    fun provideStoreManagementApi(retrofit: Retrofit): StoreManagementApi = retrofit.create(
        StoreManagementApi::class.java,
    )

    fun provideStoreMenuApi(retrofit: Retrofit): StoreMenuApi = retrofit.create(
        StoreMenuApi::class.java,
    )

    fun provideStoreSchedulesApi(retrofit: Retrofit): StoreSchedulesApi = retrofit.create(
        StoreSchedulesApi::class.java,
    )

    fun provideSupportApi(retrofit: Retrofit): SupportApi = retrofit.create(
        SupportApi::class.java,
    )

    fun provideSupportChatApi(retrofit: Retrofit): SupportChatApi = retrofit.create(
        SupportChatApi::class.java,
    )

    /**
     * This SupportChatApi comes from app.support.chat2; the full name keeps it apart from the
     * imported network.api.SupportChatApi.
     */
    fun provideSupportChatBubbleApi(retrofit: Retrofit): app.support.chat2.SupportChatApi = retrofit.create(
        app.support.chat2.SupportChatApi::class.java,
    )

    /**
     * Both Retrofit providers take this interceptor, so build it before either of them.
     */
    fun provideUrlInterceptor(prefsManager: PrefsManager): UrlInterceptor {
        return UrlInterceptor(prefsManager, PreferenceKeys.servicesBaseUrl)
    }
}
