/*
 * Produces OnboardingApi through NetworkModule.provideOnBoardingApi, fed with a Retrofit resolved
 * lazily from its provider, so building the factory triggers no Retrofit setup.
 */
package modules;

import app.di2.NetworkModule;
import javax.inject.Provider;
import network.api.OnboardingApi;
import retrofit2.Retrofit;

/**
 * Calls NetworkModule.provideOnBoardingApi on every get(); the component decides whether the
 * result is shared.
 */
public final class OnboardingApiFactory implements Provider<OnboardingApi> {
    private final NetworkModule module;
    private final Provider<Retrofit> retrofit;

    private OnboardingApiFactory(NetworkModule module, Provider<Retrofit> retrofit) {
        this.module = module;
        this.retrofit = retrofit;
    }

    /**
     * Static creator because the constructor is private; it validates nothing, so null inputs fail
     * later inside get().
     */
    public static OnboardingApiFactory create(NetworkModule module, Provider<Retrofit> retrofit) {
        return new OnboardingApiFactory(module, retrofit);
    }

    @Override
    public OnboardingApi get() {
        return module.provideOnBoardingApi(retrofit.get());
    }
}
