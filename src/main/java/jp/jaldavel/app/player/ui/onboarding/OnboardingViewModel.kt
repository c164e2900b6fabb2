/*
 * Records how a listener finishes onboarding and forwards profile and category choices to the home
 * repository. Deferred deep-link values are read from user preferences once, when the view model
 * is built, and exposed to the profile and choice screens. Skipping onboarding clears them in
 * preferences but not in these already-read fields. Finishing through selectMotivation and
 * skipping both mark onboarding as passed.
 */
package jp.jaldavel.app.player.ui.onboarding

import androidx.lifecycle.ViewModel
import jp.jaldavel.app.player.data.api.request.FillListenerInfoRequest
import jp.jaldavel.app.player.data.api.request.SaveOnboardingCategoriesRequest
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.repository.home.HomeRepository
import jp.jaldavel.app.player.utils.OnBoardingState
import jp.jaldavel.app.player.utils.handleApiDefault

class OnboardingViewModel(private val homeRepository: HomeRepository, userPreference: UserPreference) :
    ViewModel(), OnboardingProfileViewModelInterface,
    OnboardingChoiceViewModelInterface {

    /**
     * Each value is a snapshot taken at construction, and a missing view id becomes an empty
     * string rather than null.
     */
    override val moveToDrama: Boolean = userPreference.deferredDeepLinkToDrama
    override val channelViewIdToShow: String = userPreference.deferredDeepLinkOnboardingChannelViewId.orEmpty()
    override val storyViewIdToShow: String = userPreference.deferredDeepLinkOnboardingStoryViewId.orEmpty()
    override val liveViewId: String = userPreference.deferredDeepLinkOnboardingLiveViewId.orEmpty()
    private val userPreference: UserPreference = userPreference

    /**
     * Sends one fixed category, and the repository callback does nothing with the response.
     */
    private fun sendDramaCategory() {
        homeRepository.saveOnboardingCategories(SaveOnboardingCategoriesRequest(listOf("drama"))) {
        }
    }

    override fun fillListenerInfo(
        age: String,
        gender: String,
        job: String,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        // When age or gender is blank, no request is sent and neither onSuccess nor onError is
        // invoked.
        if (age.isNotBlank() && gender.isNotBlank()) {
            homeRepository.fillListenerInformation(FillListenerInfoRequest(age.toInt(), gender, job)) { res ->
                handleApiDefault(res, { onSuccess() }, { onError() })
            }
        }
    }

    /**
     * If the deep link asked for drama, the drama category is sent as soon as the profile screen
     * opens.
     */
    override fun profileViewLaunched() {
        if (moveToDrama) sendDramaCategory()
    }

    override fun selectMotivation(isDramaSelected: Boolean) {
        userPreference.onBoardingState = OnBoardingState.PASSED // onboarding done, regardless of the end state
        if (isDramaSelected) sendDramaCategory()
    }

    override fun skipOnboarding() {
        userPreference.onBoardingState = OnBoardingState.PASSED
        userPreference.clearDeferredDeepLinkToDrama()
        userPreference.clearDeferredDeepLinkOnboardingChannelViewId()
        userPreference.clearDeferredDeepLinkOnboardingStoryViewId()
        userPreference.clearDeferredDeepLinkOnboardingLiveViewId()
    }
}
