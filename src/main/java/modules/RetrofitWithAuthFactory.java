/*
 * Assembles a Retrofit through NetworkModule.provideRetrofitWithAuth from five inputs: base URL
 * provider, Gson, token authenticator, URL interceptor and an OkHttpClient.Builder. It differs
 * from RetrofitWithoutAuthFactory only in the TokenAuthenticator argument. Both implement
 * Provider<Retrofit>, so the component picks which one each API factory receives.
 */
package modules;

import app.auth.BaseUrlProvider;
import app.auth.TokenAuthenticator;
import app.auth.UrlInterceptor;
import app.di2.NetworkModule;
import com.google.gson.Gson;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Calls NetworkModule.provideRetrofitWithAuth on every get(); the component decides whether the
 * result is shared.
 */
public final class RetrofitWithAuthFactory implements Provider<Retrofit> {
    private final NetworkModule module;
    private final Provider<BaseUrlProvider> baseUrlProvider;
    private final Provider<Gson> gson;
    private final Provider<TokenAuthenticator> authenticator;
    private final Provider<UrlInterceptor> urlInterceptor;
    private final Provider<OkHttpClient.Builder> httpClientBuilder;

    private RetrofitWithAuthFactory(NetworkModule module, Provider<BaseUrlProvider> baseUrlProvider, Provider<Gson> gson, Provider<TokenAuthenticator> authenticator, Provider<UrlInterceptor> urlInterceptor, Provider<OkHttpClient.Builder> httpClientBuilder) {
        this.module = module;
        this.baseUrlProvider = baseUrlProvider;
        this.gson = gson;
        this.authenticator = authenticator;
        this.urlInterceptor = urlInterceptor;
        this.httpClientBuilder = httpClientBuilder;
    }

    /**
     * Sole way to build the factory; null arguments are stored unchecked and only fail on get().
     */
    public static RetrofitWithAuthFactory create(NetworkModule module, Provider<BaseUrlProvider> baseUrlProvider, Provider<Gson> gson, Provider<TokenAuthenticator> authenticator, Provider<UrlInterceptor> urlInterceptor, Provider<OkHttpClient.Builder> httpClientBuilder) {
        return new RetrofitWithAuthFactory(module, baseUrlProvider, gson, authenticator, urlInterceptor, httpClientBuilder);
    }

    @Override
    public Retrofit get() {
        // Providers are called left to right, baseUrlProvider first and httpClientBuilder last;
        // with HttpClientBuilderFactory behind the last one, that call also pulls a
        // DynamicHeaderInterceptor.
        return module.provideRetrofitWithAuth(baseUrlProvider.get(), gson.get(), authenticator.get(), urlInterceptor.get(), httpClientBuilder.get());
    }
}
