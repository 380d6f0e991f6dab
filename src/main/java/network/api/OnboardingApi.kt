/*
 * Fetches delivery-method onboarding flows; the platform query parameter is fixed inside the path
 * string itself.
 */
package network.api

import app.onboarding.OnboardingFlow
import io.reactivex.Single
import retrofit2.http.GET

interface OnboardingApi {

    @GET("api/rs-aliados-gateway/groot/partners/on-boarding/flows/delivery-method?platform=tablet")
    fun getDeliveryMethodFlows (): Single<List<OnboardingFlow>>
}
