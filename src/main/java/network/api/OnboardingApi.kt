package network.api

import app.onboarding.OnboardingFlow
import io.reactivex.y_2
import retrofit2.http.GET

interface OnboardingApi {

    /**
     * The platform query is fixed in the path, so callers cannot change it.
     */
    @GET("api/rs-aliados-gateway/groot/partners/on-boarding/flows/delivery-method?platform=tablet")
    fun getDeliveryMethodFlows (): y_2<List<OnboardingFlow>>
}
