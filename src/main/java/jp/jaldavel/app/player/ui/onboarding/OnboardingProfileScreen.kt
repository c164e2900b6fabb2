package jp.jaldavel.app.player.ui.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

// Label of the "next" button
internal val onboardingNextButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.onboarding_next),
        fontWeight = FontWeight.Bold,
    )
}

// Preview content with no-op dependencies
internal val onboardingProfileScreenPreviewContent: @Composable () -> Unit = {
    OnboardingProfileScreen(
        object : OnboardingProfileViewModelInterface {
            // Private setter keeps this false, so the preview never takes the drama branch.
            override var moveToDrama: Boolean = false
                private set
            override val channelViewIdToShow: String = ""
            override val storyViewIdToShow: String = ""
            override val liveViewId: String = ""

            // Calls neither onSuccess nor onError, so a submit in preview never completes.
            override fun fillListenerInfo(
                age: String,
                gender: String,
                job: String,
                onSuccess: () -> Unit,
                onError: () -> Unit,
            ) {}

            override fun profileViewLaunched() {}

            override fun skipOnboarding() {}
        },
        object : OnboardingProfileLoggerInterface {
            override fun sendImpProfileLog(age: String?, gender: String?, job: String?) {}

            override fun sendTapProfileCompleteLog(action: ActionName) {}
        },
        object : OnboardingNavController {
            override fun navigateChannelOrStoryDetail(channelViewId: String, storyViewId: String) {}

            override fun navigateChoices() {}

            override fun navigateDrama() {}

            override fun navigateHome() {}

            override fun navigateSearch() {}
        },
    )
}
