/*
 * Serves NotificationApi by calling NetworkModule.provideNotificationsApi with the Retrofit its
 * provider gives on each get(); both fields are final and set once in the private constructor.
 */
package modules;

import app.di2.NetworkModule;
import javax.inject.Provider;
import network.api.NotificationApi;
import retrofit2.Retrofit;

/**
 * Calls NetworkModule.provideNotificationsApi on every get(); the component decides whether the
 * result is shared.
 */
public final class NotificationApiFactory implements Provider<NotificationApi> {
    private final NetworkModule module;
    private final Provider<Retrofit> retrofit;

    private NotificationApiFactory(NetworkModule module, Provider<Retrofit> retrofit) {
        this.module = module;
        this.retrofit = retrofit;
    }

    public static NotificationApiFactory create(NetworkModule module, Provider<Retrofit> retrofit) {
        return new NotificationApiFactory(module, retrofit);
    }

    @Override
    public NotificationApi get() {
        // If the Retrofit provider throws, the exception leaves get() unchanged, since nothing
        // here catches it.
        return module.provideNotificationsApi(retrofit.get());
    }
}
