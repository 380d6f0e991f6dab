/*
 * Turns a DynamicHeaderInterceptor into an OkHttpClient.Builder via
 * NetworkModule.provideHttpClientBuilder. Each get() pulls an interceptor from its provider, and
 * DynamicHeaderInterceptorFactory builds a new one per get(). Unless the component shares a value,
 * each builder therefore gets its own interceptor.
 */
package modules;

import app.auth.DynamicHeaderInterceptor;
import app.di2.NetworkModule;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Calls NetworkModule.provideHttpClientBuilder on every get(); the component decides whether the
 * result is shared.
 */
public final class HttpClientBuilderFactory implements Provider<OkHttpClient.Builder> {
    private final NetworkModule module;
    private final Provider<DynamicHeaderInterceptor> dynamicHeaderInterceptor;

    private HttpClientBuilderFactory(NetworkModule module, Provider<DynamicHeaderInterceptor> dynamicHeaderInterceptor) {
        this.module = module;
        this.dynamicHeaderInterceptor = dynamicHeaderInterceptor;
    }

    public static HttpClientBuilderFactory create(NetworkModule module, Provider<DynamicHeaderInterceptor> dynamicHeaderInterceptor) {
        return new HttpClientBuilderFactory(module, dynamicHeaderInterceptor);
    }

    @Override
    public OkHttpClient.Builder get() {
        return module.provideHttpClientBuilder(dynamicHeaderInterceptor.get());
    }
}
