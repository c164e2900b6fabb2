package jp.jaldavel.app.player.ui.onboarding

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor

// Icon shown for an onboarding choice
internal val onboardingChoiceIcon: @Composable (String) -> Unit = {
    Icon(
        painterResource(R.drawable.ic_onboarding),
        null,
        tint = JaldavelColor.Text.LightGray,
    )
}
