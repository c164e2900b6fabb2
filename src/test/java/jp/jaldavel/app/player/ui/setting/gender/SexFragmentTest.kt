/*
 * Signs hanako in, changes her gender from female to male and picks the third job in the list. A
 * newly opened account screen must then show both. The gender save is checked through
 * UserPreference's account data. The job save is checked through the Saved toast.
 */
package jp.jaldavel.app.player.ui.setting.gender

import androidx.recyclerview.widget.RecyclerView
import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.setting.SettingScreens
import jp.jaldavel.app.player.ui.setting.job.JobFragment
import jp.jaldavel.app.player.utils.OpenScreen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Gender and job are chosen, saved to the API stand-in and shown on the account screen. */
@RunWith(RobolectricTestRunner::class)
class SexFragmentTest {
    @get:Rule val api = ApiServerRule()

    @Test
    fun genderAndJobAreSavedAndShown() {
        SettingScreens.signIn()
        var activity = SettingScreens.open(OpenScreen.ACCOUNT_SETTING).get()
        // The account loads asynchronously, so the test waits for tv_sex before reading it.
        SettingScreens.idleUntil { SettingScreens.text(activity, R.id.tv_sex).isNotEmpty() }
        assertEquals(activity.getString(R.string.gender_female), SettingScreens.text(activity, R.id.tv_sex))

        SettingScreens.click(activity, R.id.layout_sex_setting)
        SettingScreens.click(activity, R.id.rd_male)
        SettingScreens.click(activity, R.id.tv_right)
        // The saved sex is read from the account data kept in UserPreference, which the test polls
        // until it reads male.
        SettingScreens.idleUntil { SettingScreens.prefs.getAccountData()?.sex == "male" }
        assertEquals("male", SettingScreens.prefs.getAccountData()?.sex)

        // Back returns from the gender editor to the account list, so the job row can be tapped.
        activity.onBackPressed()
        SettingScreens.click(activity, R.id.layout_job_setting)
        assertEquals(JobFragment::class.java, activity.supportFragmentManager.fragments.last()::class.java)
        val jobs = activity.findViewById<RecyclerView>(R.id.rv_job)!!
        // The test waits for the job list to fill before requiring exactly 9 entries.
        SettingScreens.idleUntil { (jobs.adapter?.itemCount ?: 0) >= 3 }
        assertEquals(9, jobs.adapter?.itemCount)
        // The list is laid out by hand at 1080x1920 so position 2 has a view holder to tap.
        jobs.measure(0, 0); jobs.layout(0, 0, 1080, 1920)
        // Row 2 is the job the fresh screen must show as 学生. tap waits past the ClickGuard.
        SettingScreens.tap(jobs.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<android.view.View>(R.id.item_content)!!)
        SettingScreens.click(activity, R.id.tv_right)
        SettingScreens.idleUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.saved) }

        // a fresh screen reads both back from the API stand-in
        activity = SettingScreens.open(OpenScreen.ACCOUNT_SETTING).get()
        // The new activity loads the account again, so both values shown come from the API.
        SettingScreens.idleUntil { SettingScreens.text(activity, R.id.tv_sex) == activity.getString(R.string.gender_male) }
        assertEquals(activity.getString(R.string.gender_male), SettingScreens.text(activity, R.id.tv_sex))
        assertEquals("学生", SettingScreens.text(activity, R.id.tv_job))
    }
}
