/*
 * Drives a newly registered account from e-mail sign-in through the Compose onboarding screen on
 * Robolectric. onboarding() registers the account with the rule's API, walks the sign-in fragments
 * and launches the OnboardingActivity the app started next. node() and click() find semantics
 * nodes under the activity's window by TestTag and fire their actions. account() reads the
 * signed-in account back from the API with the current user's ID token, so the tests check what
 * onboarding sent. Each test registers its own address.
 */
package jp.jaldavel.app.player.ui.onboarding

import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.allViews
import com.google.firebase.auth.FirebaseAuth
import java.time.Year
import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.ui.authentication.api
import jp.jaldavel.app.player.ui.authentication.launch
import jp.jaldavel.app.player.ui.authentication.nextStarted
import jp.jaldavel.app.player.ui.authentication.screen
import jp.jaldavel.app.player.ui.authentication.signin.SignInEmailFragment
import jp.jaldavel.app.player.ui.authentication.signin.SignInFragment
import jp.jaldavel.app.player.ui.authentication.signin.SignInTopFragment
import jp.jaldavel.app.player.ui.authentication.startFreshUser
import jp.jaldavel.app.player.ui.authentication.tap
import jp.jaldavel.app.player.ui.authentication.waitFor
import jp.jaldavel.app.player.ui.main.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A new account's first sign-in goes through onboarding (profile, then choices) to the main screen. */
@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {
    /**
     * JUnit creates a new test instance, and so a new rule, for each test method.
     */
    @get:Rule val api = ApiServerRule()

    /** Registers an account with no followed channel and signs it in through the app, which opens onboarding. */
    private fun onboarding(email: String): OnboardingActivity {
        // The password here must match the one typed into the sign-in form below.
        val account = JSONObject(mapOf("name" to "新人", "email" to email, "password" to "newbie-pass1"))
        // The first of the returned pair is checked to be 200, so a failed registration stops the
        // test here rather than somewhere in sign-in.
        assertEquals(200, api("login/voicyid/register", account).first)
        val activity = startFreshUser()
        tap((activity.screen as SignInTopFragment).binding.textSignIn)
        // Each wait lets the next fragment appear, because the cast on the following line would
        // throw while the previous screen is still showing.
        waitFor { activity.screen is SignInFragment }
        tap((activity.screen as SignInFragment).binding.btnSignInWithEmail)
        waitFor { activity.screen is SignInEmailFragment }
        (activity.screen as SignInEmailFragment).binding.run {
            edtEmail.setText(email)
            edtPassword.setText("newbie-pass1")
            tap(btnSignIn)
        }
        // The intent the app started after sign-in is launched as the OnboardingActivity under
        // test.
        return launch(nextStarted(), OnboardingActivity::class.java)
    }

    /**
     * Polls until the Compose content has a node with this tag under the window's first
     * RootForTest view. getAllSemanticsNodes(false) searches the unmerged tree, so tagged children
     * are found even inside a merged parent.
     */
    private fun OnboardingActivity.node(tag: String): SemanticsNode {
        var found: SemanticsNode? = null
        waitFor {
            val root = window.decorView.allViews.filterIsInstance<RootForTest>().firstOrNull()
            found = root?.semanticsOwner?.getAllSemanticsNodes(false)
                ?.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
            found != null
        }
        return found!!
    }

    private fun OnboardingActivity.click(tag: String) {
        // Runs the node's OnClick action directly, so no layout or touch hit-testing is needed.
        // The waitFor with an always-true condition that follows gives the click's work a chance
        // to run before the next lookup.
        node(tag).config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { true }
    }

    private fun account(): JSONObject {
        // getIdToken(false) may reuse the cached token. Its Task result is read at once, which
        // throws if the task has not completed.
        val token = FirebaseAuth.getInstance().currentUser!!.getIdToken(false).result.token
        return api("account/me", token = token).second
    }

    @Test
    fun profileAnswersAreSavedAndTheChoiceOpensMain() {
        val activity = onboarding("newbie@example.com")
        activity.node("Age").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("30"))
        activity.click("Female")
        activity.click("Freelancer")
        activity.click("Next")
        // Next sends the answers asynchronously, so the test waits for sex before it reads
        // birthday and job.
        waitFor { account().optString("sex") == "female" }
        assertEquals("${Year.now().value - 30}-01-01", account().getString("birthday"))
        assertEquals("自営業・フリーランス", account().getJSONObject("job").getString("name"))
        // Tapping the "search" choice opens MainActivity. Its initial_tab extra must be the SEARCH
        // tab's value, and the default of -1 makes a missing extra fail.
        activity.click("search")
        val main = nextStarted()
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertEquals(MainActivity.TabType.SEARCH.value, main.getIntExtra("initial_tab", -1))
    }

    @Test
    fun nextWaitsForAllAnswersAndSkipSendsNothing() {
        val activity = onboarding("skipper@example.com")
        // Next starts disabled and stays disabled with only the sex answered.
        assertTrue(activity.node("Next").config.contains(SemanticsProperties.Disabled))
        activity.click("Male")
        assertTrue(activity.node("Next").config.contains(SemanticsProperties.Disabled))
        // Skip moves past the profile questions, and the "drama" choice then opens main with that
        // entry point id.
        activity.click("Skip")
        activity.click("drama")
        assertEquals("drama", nextStarted().getStringExtra("initial_entrypoint_id"))
        // For an account that skipped, the server may return sex as null or as an empty string.
        // Either one passes.
        assertTrue(account().let { it.isNull("sex") || it.getString("sex").isEmpty() })
    }
}
