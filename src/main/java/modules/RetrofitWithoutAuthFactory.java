/*
 * Builds the Retrofit variant without a TokenAuthenticator via
 * NetworkModule.provideRetrofitWithoutAuth, from base URL provider, Gson, URL interceptor and
 * OkHttpClient.Builder, all fetched from providers at each get(). Nothing is stored between calls,
 * so every get() reaches the module again.
 */
package modules;

import app.auth.BaseUrlProvider;
import app.auth.UrlInterceptor;
import app.di2.NetworkModule;
import com.google.gson.Gson;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Calls NetworkModule.provideRetrofitWithoutAuth on every get(); the component decides whether the
 * result is shared.
 */
public final class RetrofitWithoutAuthFactory implements Provider<Retrofit> {
    private final NetworkModule module;
    private final Provider<BaseUrlProvider> baseUrlProvider;
    private final Provider<Gson> gson;
    private final Provider<UrlInterceptor> urlInterceptor;
    private final Provider<OkHttpClient.Builder> httpClientBuilder;

    private RetrofitWithoutAuthFactory(NetworkModule module, Provider<BaseUrlProvider> baseUrlProvider, Provider<Gson> gson, Provider<UrlInterceptor> urlInterceptor, Provider<OkHttpClient.Builder> httpClientBuilder) {
        this.module = module;
        this.baseUrlProvider = baseUrlProvider;
        this.gson = gson;
        this.urlInterceptor = urlInterceptor;
        this.httpClientBuilder = httpClientBuilder;
    }

    /**
     * Takes the same providers as RetrofitWithAuthFactory minus the authenticator, so both can be
     * wired to the same Gson, URL and builder providers.
     */
    public static RetrofitWithoutAuthFactory create(NetworkModule module, Provider<BaseUrlProvider> baseUrlProvider, Provider<Gson> gson, Provider<UrlInterceptor> urlInterceptor, Provider<OkHttpClient.Builder> httpClientBuilder) {
        return new RetrofitWithoutAuthFactory(module, baseUrlProvider, gson, urlInterceptor, httpClientBuilder);
    }

    @Override
    public Retrofit get() {
        // The arguments are evaluated in the order baseUrlProvider, gson, urlInterceptor,
        // httpClientBuilder.
        return module.provideRetrofitWithoutAuth(baseUrlProvider.get(), gson.get(), urlInterceptor.get(), httpClientBuilder.get());
    }
}
