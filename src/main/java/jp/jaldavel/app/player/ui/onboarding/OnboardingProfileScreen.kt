/*
 * Collects an optional listener profile of age, gender and job during onboarding, then decides
 * where the user goes next. Form state lives in three remembered values inside the composable, and
 * nothing reaches the view model until Next is tapped. Next sends all three as strings and moves
 * on only through the success callback. Skip logs and moves on at once without sending anything.
 * Both paths end in moveToNextScreen, which reads the view model's drama flag and its channel and
 * story ids to pick the drama screen, a channel or story detail, or the choices screen.
 */
package jp.jaldavel.app.player.ui.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.flowlayout.FlowRow
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor
import jp.jaldavel.app.player.ui.compose.theme.JaldavelTheme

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
            // The preview view model has moveToDrama false and empty ids, so moveToNextScreen
            // would take the choices branch here.
            override var moveToDrama: Boolean = false
                private set
            override val channelViewIdToShow: String = ""
            override val storyViewIdToShow: String = ""
            override val liveViewId: String = ""

            // This never calls either callback, so in this preview Next never navigates.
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

@Composable
fun OnboardingProfileScreen(
    viewModel: OnboardingProfileViewModelInterface,
    logger: OnboardingProfileLoggerInterface,
    navController: OnboardingNavController,
) {
    // Keyed on viewModel, so the launch notice and impression log run once per view model
    // instance. They run again only if a different instance is passed in.
    LaunchedEffect(viewModel) {
        viewModel.profileViewLaunched()
        // The impression log is given the view model's channel, story and live view ids, in that
        // order.
        logger.sendImpProfileLog(viewModel.channelViewIdToShow,
            viewModel.storyViewIdToShow,
            viewModel.liveViewId
        )
    }

    // An empty string or null means nothing has been chosen yet, and the Next button's enabled
    // check depends on that. remember keeps these values across recompositions, but they are lost
    // when the composable leaves the composition.
    val age = remember { mutableStateOf("") }
    val selectedJob = remember { mutableStateOf<Job?>(null) }
    val selectedGender = remember { mutableStateOf("") }

    Column(
        Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        // The form scrolls in the remaining height; the buttons below stay fixed at the bottom
        Column(Modifier
            .weight(1f)
            .verticalScroll(rememberScrollState())
        ) {

            Text(
                modifier = Modifier.padding(top = 28.dp),
                text = stringResource(id = R.string.onboarding_title),
                fontSize = 24.sp,
                fontWeight = FontWeight.W600,
                lineHeight = 32.sp,
            )

            Text(
                modifier = Modifier.padding(top = 20.dp),
                text = stringResource(R.string.onboarding_enter_your_profile),
                fontSize = 14.sp,
                fontWeight = FontWeight.W400,
            )

            Text(
                modifier = Modifier.padding(top = 48.dp),
                text = stringResource(R.string.onboarding_age_title),
                fontSize = 13.sp,
                color = JaldavelColor.gray,
            )

            Row(
                modifier = Modifier.padding(top = 12.dp),
                verticalAlignment = Alignment.Bottom
            ) {
                // The number keyboard is only a hint. onValueChange stores whatever text arrives,
                // and that exact string is later passed as age.
                BasicTextField(
                    value = age.value,
                    onValueChange = {
                        age.value = it
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done,
                    ),
                    singleLine = true,
                    textStyle = TextStyle.Default.copy(
                        fontSize = 13.sp,
                        fontWeight = FontWeight.W600,
                        lineHeight = 13.sp
                    ),
                    modifier = Modifier
                        .size(width = 62.dp, height = 37.dp)
                        .border(
                            width = 1.dp,
                            color = JaldavelColor.Divider.moreLightGray,
                            shape = RoundedCornerShape(4.dp),
                        )
                        .wrapContentHeight(Alignment.CenterVertically)
                        .padding(horizontal = 12.dp)
                        .testTag("Age")
                )

                Text(
                    modifier = Modifier.padding(start = 8.dp),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.W600,
                    text = stringResource(id = R.string.onboarding_age),
                )
            }

            Text(
                modifier = Modifier.padding(top = 24.dp),
                text = stringResource(R.string.onboarding_gender_title),
                fontSize = 13.sp,
                color = JaldavelColor.gray,
            )

            // The row scrolls sideways so all three options stay reachable on narrow screens.
            Row(
                modifier = Modifier
                    .horizontalScroll(rememberScrollState()),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each button is on when selectedGender equals its string, and tapping it writes
                // that string, so at most one is on. The strings male, female and unspecified are
                // what fillListenerInfo receives as gender.
                RadioButton(
                    modifier = Modifier.testTag("Male") ,
                    selected = selectedGender.value == "male",
                    onClick = { selectedGender.value = "male" }
                )
                Text(
                    text = stringResource(R.string.onboarding_gender_male),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.W600,
                )

                RadioButton(
                    modifier = Modifier.testTag("Female"),
                    selected = selectedGender.value == "female",
                    onClick = { selectedGender.value = "female" }
                )
                Text(
                    text = stringResource(R.string.onboarding_gender_female),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.W600,
                )

                RadioButton(
                    modifier = Modifier.testTag("Unspecified"),
                    selected = selectedGender.value == "unspecified",
                    onClick = { selectedGender.value = "unspecified" }
                )
                Text(
                    text = stringResource(R.string.onboarding_gender_unspecified),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.W600,
                )
            }

            Text(
                modifier = Modifier.padding(top = 24.dp),
                text = stringResource(R.string.onboarding_job_title),
                fontSize = 13.sp,
                color = JaldavelColor.gray,
            )

            // The unselected chip has a 1dp border with 20dp rounded corners. The selected chip is
            // clipped to the same shape and filled black. Padding comes last in both chains, so it
            // sits inside the border or background.
            val unselectedChipModifier = Modifier
                .border(1.dp,JaldavelColor.Divider.extraLightGray, RoundedCornerShape(20.dp))
                .padding(horizontal = 12.dp, vertical = 10.dp)
            val selectedChipModifier = Modifier
                .clip(RoundedCornerShape(20.dp))
                .background(JaldavelColor.Button.black)
                .padding(horizontal = 12.dp, vertical = 10.dp)

            val selectedTextStyle = TextStyle(
                fontSize = 13.sp,
                fontWeight = FontWeight.W600,
                lineHeight = 13.sp,
            )

            FlowRow(modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth(),
                mainAxisSpacing = 10.dp,
                crossAxisSpacing = 10.dp,
            ) {
                // One chip per Job, in declaration order. The when is an expression over the enum,
                // so a new Job constant will not compile until it gets a label here.
                Job.values().forEach { job ->
                    val jobTextRes = when(job) {
                        Job.Employee -> R.string.onboarding_job_employee
                        Job.CivilServant -> R.string.onboarding_job_civil_servant
                        Job.Freelancer -> R.string.onboarding_job_freelancer
                        Job.Executive -> R.string.onboarding_job_executive
                        Job.HouseWifeOrHusband -> R.string.onboarding_job_house_wife_or_husband
                        Job.PartTimer -> R.string.onboarding_job_part_timer
                        Job.Student -> R.string.onboarding_job_student
                        Job.Unemployed -> R.string.onboarding_job_unemployed
                    }

                    // A tap replaces the selection, so at most one job is chosen. The test tag is
                    // the constant name, e.g. CivilServant, while the value sent is civil_servant.
                    Text(
                        modifier = (if (selectedJob.value == job) selectedChipModifier else unselectedChipModifier)
                            .clickable { selectedJob.value = job }
                            .testTag(job.name),
                        style = selectedTextStyle,
                        color = if (selectedJob.value == job) JaldavelColor.Text.white else JaldavelColor.Text.black,
                        text = stringResource(jobTextRes)
                    )
                }
            }
        }

        // This column sits outside the weighted, scrolling form, so the buttons stay pinned at the
        // bottom.
        Column(modifier = Modifier
            .padding(top = 8.dp, bottom = 28.dp)
            .fillMaxWidth()) {
            // Enabled only when age is not blank, a gender is set and a job is set. For example,
            // an age of only spaces keeps it disabled, since isNotBlank ignores whitespace. That
            // same check keeps selectedJob.value!! from throwing on tap. The Confirm log is sent
            // as soon as fillListenerInfo returns, whether or not the fill succeeds. Navigation
            // waits for the success callback, and the failure callback does nothing, so the user
            // stays on the form.
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .testTag("Next"),
                colors = ButtonDefaults.buttonColors(
                    containerColor = JaldavelColor.Button.orange,
                    disabledContainerColor = JaldavelColor.Button.orange.copy(alpha = 0.3f),
                    disabledContentColor = JaldavelColor.Text.white
                ),
                enabled = age.value.isNotBlank() && selectedGender.value.isNotBlank() && selectedJob.value != null,
                onClick = {
                    viewModel.fillListenerInfo(
                        age = age.value,
                        gender = selectedGender.value,
                        job = selectedJob.value!!.value,
                        success = { moveToNextScreen(viewModel, navController) },
                        failure = {}
                    )
                    logger.sendTapProfileCompleteLog(ActionName.Confirm)
                }
            ) { Text(text = stringResource(R.string.onboarding_next)) }

            Text(
                modifier = Modifier
                    .padding(top = 28.dp)
                    .clickable {
                        // Skip logs first and then navigates straight away, whatever the form
                        // holds, without sending any profile data.
                        logger.sendTapProfileCompleteLog(ActionName.Skip)
                        moveToNextScreen(viewModel, navController)
                    }
                    .align(Alignment.CenterHorizontally)
                    .testTag("Skip"),
                fontSize = 14.sp,
                fontWeight = FontWeight.W400,
                text = stringResource(R.string.onboarding_skip),
            )
        }
    }
}

/**
 * Picks the next step in priority order: moveToDrama wins, then a non-empty channelViewIdToShow,
 * and otherwise the choices screen. skipOnboarding is called after navigating in the first two
 * branches, but not when falling through to choices.
 */
private fun moveToNextScreen(
    viewModel: OnboardingProfileViewModelInterface,
    navController: OnboardingNavController
) {
    if (viewModel.moveToDrama) {
        navController.navigateDrama()
        viewModel.skipOnboarding()
    } else {
        if (viewModel.channelViewIdToShow
                .isNotEmpty()
        ) {
            val channelViewId = viewModel.channelViewIdToShow
            // For example, channel "c1" with story "" navigates with ("c1", ""), and story "s9"
            // gives ("c1", "s9").
            val liveViewId = viewModel.storyViewIdToShow
            if (liveViewId.isEmpty()) {
                navController.navigateChannelOrStoryDetail(channelViewId, "")
            } else {
                navController.navigateChannelOrStoryDetail(channelViewId, liveViewId)
            }
            viewModel.skipOnboarding()
        } else {
            navController.navigateChoices()
        }
    }
}

/**
 * Uses the Test implementations inside the app theme at 320 by 568 dp.
 */
@Preview(widthDp = 320, heightDp = 568)
@Composable
fun PreviewOnboardingProfileScreen() {
    JaldavelTheme {
        OnboardingProfileScreen(
            TestOnboardingProfileViewModel(),
            TestOnboardingProfileLogger(),
            TestOnboardingNavController(),
        )
    }
}

/**
 * The same content at 480dp height, where the scrolling form has less room above the fixed
 * buttons.
 */
@Preview(widthDp = 320, heightDp = 480)
@Composable
fun PreviewOnboardingProfileScreenSmall() {
    PreviewOnboardingProfileScreen()
}

/**
 * value is the string sent as job to fillListenerInfo, and declaration order sets chip order.
 */
private enum class Job(val value: String) {
    Employee("employee"),
    CivilServant("civil_servant"),
    Freelancer("freelancer"),
    Executive("executive"),
    HouseWifeOrHusband("house_wife_or_husband"),
    PartTimer("part_timer"),
    Student("student"),
    Unemployed("unemployed"),
}
