/*
 * Lays out the onboarding step where the user picks how to find content: a bold title led by an
 * inline icon, then two tappable images for search and drama. The screen depends only on three
 * interfaces, a view model, a logger and a navigation controller, so the preview can pass empty
 * objects. An impression is logged when the screen enters composition. Each image tap requests
 * navigation, records the motivation in the view model and logs the tap, in that order.
 */
package jp.jaldavel.app.player.ui.onboarding

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Icon shown for an onboarding choice
internal val onboardingChoiceIcon: @Composable (String) -> Unit = {
    Icon(
        painterResource(R.drawable.ic_onboarding),
        null,
        tint = JaldavelColor.Text.lightGray,
    )
}

/**
 * Navigation is requested before selectMotivation and the tap log, so both run after the route
 * change has been asked for.
 */
@Composable
fun OnboardingChoicesScreen(
    viewModel: OnboardingChoiceViewModelInterface,
    logger: OnboardingChoicesLoggerInterface,
    navController: OnboardingNavController,
) {
    // imps_onboarding_motivationログ
    LaunchedEffect(true) {
        // The key true never changes, so this runs once per entry into composition and not on
        // recomposition.
        logger.sendImpChoicesLog()
    }

    Column(
        modifier = Modifier
            .fillMaxHeight()
            .padding(horizontal = 24.dp)
    ) {
        // 選択肢:タイトル
        val id = "iconId"
        // The title starts with an inline-content placeholder keyed by id; the same id must key
        // the inlineContent map below or the header icon is not drawn.
        val title = buildAnnotatedString {
            appendInlineContent(id)
            append(stringResource(id = R.string.onboarding_choice_title))
        }
        // The placeholder reserves 32sp by 24sp above the baseline for the icon, and tint
        // Color.Unspecified keeps the drawable's own colours instead of tinting it.
        Text(
            modifier = Modifier
                .padding(top = 28.dp),
            text = title,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 32.sp,
            inlineContent = mapOf(
                id to InlineTextContent(
                    Placeholder(
                        width = 32.sp,
                        height = 24.sp,
                        placeholderVerticalAlign = PlaceholderVerticalAlign.AboveBaseline,
                    ),
                    children = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_onboarding_choice_emoji_header),
                            contentDescription = null,
                            tint = Color.Unspecified
                        )
                    }
                )
            )
        )

        // 選択肢:検索
        Image(
            modifier = Modifier
                .padding(top = 28.dp)
                .clickable {
                    navController.navigateSearch()
                    // The view model only sees a boolean, false here, while the log uses the
                    // MotivationType Personality for the same tap.
                    viewModel.selectMotivation(isDrama = false)
                    logger.sendTapChoicesLog(MotivationType.Personality)
                }
                .testTag("search"),
            painter = painterResource(id = R.drawable.im_onboarding_choices_search),
            contentDescription = stringResource(id = R.string.onboarding_choice_search)
        )

        // 選択肢:ドラマ
        Image(
            modifier = Modifier
                .padding(top = 28.dp)
                .clickable {
                    navController.navigateDrama()
                    // isDrama = true pairs with the Drama log value and the drama route.
                    viewModel.selectMotivation(isDrama = true)
                    logger.sendTapChoicesLog(MotivationType.Drama)
                }
                .testTag("drama"),
            painter = painterResource(id = R.drawable.im_onboarding_choices_drama),
            contentDescription = stringResource(id = R.string.onboarding_choice_drama)
        )
    }
}

@Preview
@Composable
fun PreviewOnboardingSelectScreen() {
    // No-op implementations of all three interfaces, so taps and logs in the preview do nothing.
    OnboardingChoicesScreen(object : OnboardingChoiceViewModelInterface {
        override fun selectMotivation(isDrama: Boolean) {}
    }, object : OnboardingChoicesLoggerInterface {
        override fun sendImpChoicesLog() {}

        override fun sendTapChoicesLog(motivationType: MotivationType) {}
    }, object : OnboardingNavController {
        override fun navigateHome() {}

        override fun navigateChoices() {}

        override fun navigateSearch() {}

        override fun navigateDrama() {}

        override fun navigateChannelOrStoryDetail(channelViewId: String, storyViewId: String) {}
    })
}
