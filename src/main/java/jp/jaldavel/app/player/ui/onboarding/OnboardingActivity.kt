/*
 * Runs a two-step onboarding flow in Compose, then hands off to MainActivity. A NavHost starts at
 * the profile route and can move to the choices route. Both screens share the activity's view
 * model and OnboardingLogger. They also share one OnboardingNavController, which turns their
 * requests into either a route change inside the host or a launch of MainActivity. Each launch
 * clears the task and calls finishAffinity, so MainActivity becomes the root of a fresh task.
 */
package jp.jaldavel.app.player.ui.onboarding

import android.content.Intent
import android.graphics.Color
import androidx.activity.compose.setContent
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import jp.jaldavel.app.core.ui.BaseActivity
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.ActivityOnboardingBinding
import jp.jaldavel.app.player.ui.compose.theme.JaldavelTheme
import jp.jaldavel.app.player.ui.main.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.InAppMessage

class OnboardingActivity :
    BaseActivity<ActivityOnboardingBinding, OnboardingViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_onboarding
    override val viewModel: OnboardingViewModel by viewModel()

    /**
     * The enum names are the NavHost route strings, so navigate and composable must use the same
     * constant for a destination to match.
     */
    enum class Route {
        PROFILE,
        CHOICES,
    }

    override fun onViewReady() {
        window.statusBarColor = Color.WHITE
        setContent {
            val navController = rememberNavController()
            JaldavelTheme {
                // This object is rebuilt on recomposition but always captures the remembered
                // navController, so every instance drives the same back stack.
                val navConImpl = object : OnboardingNavController {
                    override fun navigateChoices() {
                        // Pushes CHOICES above PROFILE, so system back returns to the profile
                        // screen.
                        navController.navigate(Route.CHOICES.name)
                    }

                    override fun navigateSearch() {
                        val intent = Intent(this@OnboardingActivity, MainActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        // CLEAR_TASK only takes effect together with NEW_TASK; it empties the
                        // existing task before MainActivity starts.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        // The extras use string-literal keys that MainActivity must read under the
                        // same names; here the search tab value is sent, and a coach-mark flag is
                        // set to true.
                        intent.putExtra(
                            "initial_tab",
                            MainActivity.TabType.SEARCH.value
                        )
                        intent.putExtra("show_coach_mark", true)
                        startActivity(intent)
                        // Finishes this activity and any below it in the task with the same
                        // affinity.
                        finishAffinity()
                    }

                    // Sends no extras, so MainActivity opens with whatever it shows by default.
                    override fun navigateHome() {
                        val intent = Intent(this@OnboardingActivity, MainActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        // TOPページに遷移
                        startActivity(intent)
                        finishAffinity()
                    }

                    override fun navigateDrama() {
                        val intent = Intent(this@OnboardingActivity, MainActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        // Passes "drama" as the entry point instead of naming a tab.
                        intent.putExtra(
                            "initial_entrypoint_id", "drama"
                        )
                        // ドラマを入口としてTOPページに遷移
                        startActivity(intent)
                        finishAffinity()
                    }

                    // Both IDs are forwarded unchanged, including empty ones; which detail opens
                    // is left to MainActivity.
                    override fun navigateChannelOrStoryDetail(channelViewId: String, storyViewId: String) {
                        val intent = Intent(this@OnboardingActivity, MainActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.putExtra("channel_view_id_to_open", channelViewId)
                        intent.putExtra("story_view_id_to_open", storyViewId)

                        // チャンネルまたはストーリー詳細に遷移
                        startActivity(intent)
                        finishAffinity()

                    }
                }
                // CHOICES is reachable only through navigateChoices; PROFILE is where the flow
                // always begins.
                NavHost(navController, startDestination = Route.PROFILE.name) {
                    composable(Route.PROFILE.name) {
                        // Both destinations receive the same viewModel instance, so state set on
                        // the profile screen is still there on the choices screen.
                        OnboardingProfileScreen(
                            viewModel = viewModel,
                            logger = OnboardingLogger,
                            navController = navConImpl
                        )
                    }
                    composable(Route.CHOICES.name) {
                        OnboardingChoicesScreen(
                            viewModel = viewModel,
                            logger = OnboardingLogger,
                            navController = navConImpl,
                        )
                    }
                }
            }
        }
    }

    override fun setBindingLayout() {
        // The lifecycle owner lets LiveData bound in the layout update while this activity is
        // active.
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
    }

    override fun onObserverListener() { }

    override fun handleInAppMessageClicked(
        inAppMessage: InAppMessage, action: Action
    ) { }

    override fun handleInAppMessageImpression(inAppMessage: InAppMessage) { }
}
