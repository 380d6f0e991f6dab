package app.controllers

import app.onboarding.OnboardingFlow
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.api.OnboardingApi

/**
 * Controller for onboarding items.
 */
class OnBoardingController(private val onBoardingApi: OnboardingApi) {
    /**
     * Gets the onboarding items.
     *
     * @return List of OnboardingFlow
     */
    fun getOnBoardingItems(): Single<List<OnboardingFlow>> {
        // The request runs on the IO scheduler, and subscribers receive the list on the main
        // thread.
        return onBoardingApi.getDeliveryMethodFlows()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
