/*
 * Produces OnBoardingController instances from an OnboardingApi provider, despite the class name;
 * callers receive an OnBoardingController, as the implemented Provider type says. get() resolves
 * the API on each call and wraps it in a new controller.
 */
package controllers;

import app.controllers.OnBoardingController;
import javax.inject.Provider;
import network.api.OnboardingApi;

/**
 * Builds a new OnBoardingController (the graph's search controller binding) from its provider on
 * every get(); the component decides whether the result is shared.
 */
public final class SearchControllerFactory implements Provider<OnBoardingController> {
    private final Provider<OnboardingApi> onBoardingApi;

    private SearchControllerFactory(Provider<OnboardingApi> onBoardingApi) {
        this.onBoardingApi = onBoardingApi;
    }

    public static SearchControllerFactory create(Provider<OnboardingApi> onBoardingApi) {
        return new SearchControllerFactory(onBoardingApi);
    }

    @Override
    public OnBoardingController get() {
        return new OnBoardingController(onBoardingApi.get());
    }
}
