/*
 * Robolectric tests that launch real activities and check three things: ad loading, the review
 * prompt and the one-time guide overlays. They judge the results by logged messages, shown dialogs
 * and GuideView nodes in the window's view tree. setUp calls TestSupport.reset and
 * TestSupport.signIn, reports a connected network and marks the guides of screens not under test
 * as seen. After each action TestSupport.settle runs, so that posted work finishes before the
 * assertions.
 */
package com.app.productive

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.app.productive.activity.ChooseHabitActivity
import com.app.productive.activity.CreateCustomHabitActivity
import com.app.productive.activity.CreateHabitActivity
import com.app.productive.activity.HomeActivity
import com.app.productive.application.Productive
import com.app.productive.model.HabitActivityType
import com.app.productive.util.AppOpenManager
import com.app.productive.util.AppPreference
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkInfo
import smartdevelop.ir.eram.showcaseviewlib.GuideView

/** Ads (Remote Config ph_8958), the review prompt (ph_8957) and the first-use guides, as the user meets them. */
@RunWith(RobolectricTestRunner::class)
class AdsReviewGuidesTest {

    private val ctx: Context get() = RuntimeEnvironment.getApplication()
    /**
     * The double-bang fails the test at once if no preference instance can be obtained.
     */
    private val prefs get() = AppPreference.getInstance(ctx)!!

    @Before
    fun setUp() {
        TestSupport.reset()
        TestSupport.signIn()
        // A connected Wi-Fi network is reported, so code that checks for internet access takes its
        // online path.
        shadowOf(ctx.getSystemService(ConnectivityManager::class.java)!!).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        // The guides of the screens not under test are taken as seen.
        listOf("Habit", "Todo", "Habit First", "Todo First", "Habit Custom", "Habit Sort")
            .forEach { prefs.writeInt("SharedPreference $it SpotView Pending", 1) }
    }

    /** The review prompt is an AppCompat AlertDialog; the progress dialog is a platform one. */
    private fun reviewDialogs() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()

    /**
     * True when any message logged under the tag equals msg exactly; ShadowLog captures the Log
     * calls of the process under test.
     */
    private fun logged(tag: String, msg: String) = ShadowLog.getLogsForTag(tag).any { it.msg == msg }

    /**
     * setup() drives the activity through create, start and resume, and then posted work is
     * settled.
     */
    private fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { TestSupport.settle() }

    /**
     * Collects, in tree order, the text of each GuideView's first child, read as a TextView. The
     * walk does not descend into a GuideView once it is found.
     */
    private fun guides(activity: Activity): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v is GuideView) out.add((v.getChildAt(0) as TextView).text.toString())
            else if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /**
     * Clicks the first GuideView found depth-first. The double-bang fails the test when no guide
     * is shown. The settle then lets the next guide appear.
     */
    private fun tapGuide(activity: Activity) {
        fun find(v: View): GuideView? = v as? GuideView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(activity.window.decorView)!!.performClick()
        TestSupport.settle()
    }

    /**
     * A custom count habit, passed as JSON in the intents that open the create screens; hCategory
     * and hId are set after construction.
     */
    private val customHabit = HabitActivityType(
        "4DC2D0", 1L, "count", "PH_write.png", "-1", "Custom", "single", "iDidit",
        arrayListOf("It's your habit time"), ArrayList(), 0, true, false
    ).apply { hCategory = "Custom"; hId = "-1" }

    @Test
    fun appOpenAdIsFetchedAtStartAndShownOnChooseHabit() {
        // A new process: no manager yet, then the Application starts.
        AppOpenManager::class.java.getDeclaredField("appOpenManager").apply { isAccessible = true }.set(null, null)
        (ctx as Productive).onCreate()
        TestSupport.settle()
        assertTrue(logged("OpenAd", "onAdLoaded"))
        assertTrue(!logged("OpenAd", "onAdShowedFullScreenContent"))

        home()

        // Only after ChooseHabitActivity opens and settles are both the shown and the dismissed
        // callbacks logged.
        Robolectric.buildActivity(ChooseHabitActivity::class.java, Intent(ctx, ChooseHabitActivity::class.java)
            .putExtra("Habit Id List", arrayListOf<String>())).setup()
        TestSupport.settle()

        assertTrue(logged("OpenAd", "onAdShowedFullScreenContent"))
        assertTrue(logged("OpenAd", "onAdDismissedFullScreenContent"))
    }

    @Test
    fun homeLoadsTheBannerAfterRemoteConfigFetch() {
        // A settled home screen is enough for both the ads flag line and the banner line to be
        // logged.
        home()
        assertTrue(logged("res", "adsOn home 1"))
        assertTrue(logged("res", "bannerAd"))
    }

    @Test
    fun creatingAHabitShowsTheInterstitial() {
        home()
        Robolectric.buildActivity(CreateHabitActivity::class.java, Intent(ctx, CreateHabitActivity::class.java)
            .putExtra("Habit Activity Type", Gson().toJson(customHabit))).setup()
        TestSupport.settle()
        assertTrue(logged("advt", "Ad was loaded."))
    }

    @Test
    fun everyThirdTabSwitchAsksForAReviewUntilGiven() {
        // The first switch shows no prompt and the second shows one. Accepting it stores 1 under
        // the review key.
        val home = home()
        home.binding.imageViewHomeAnalytics.performClick()
        TestSupport.settle()
        assertEquals(0, reviewDialogs().size)
        home.binding.imageViewHomeHabit.performClick()
        TestSupport.settle()

        val dialog = reviewDialogs().single()
        assertEquals(ctx.getString(R.string.review_message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSupport.settle()
        assertEquals(1, prefs.readInt("SharedPreference Review Pending", 0))

        // After the review has been given, three more switches add no dialog, so the shown list
        // still holds only the first one.
        repeat(3) { home.binding.imageViewHomeHabit.performClick(); TestSupport.settle() }
        assertEquals(listOf(dialog), reviewDialogs())
    }

    @Test
    fun homeTourIsShownOnceAndRemembered() {
        // Setting the key to 0 starts the home tour. Three taps pass through its guides until none
        // is left, the key becomes 1, and a second HomeActivity shows no guide.
        prefs.writeInt("SharedPreference Habit SpotView Pending", 0)
        val home = home()
        assertEquals(listOf("Track your daily habits."), guides(home))
        tapGuide(home)
        assertEquals(listOf("Track your daily todo task."), guides(home))
        tapGuide(home)
        tapGuide(home)
        assertEquals(emptyList<String>(), guides(home))
        assertEquals(1, prefs.readInt("SharedPreference Habit SpotView Pending", 0))

        assertEquals(emptyList<String>(), guides(home()))
    }

    @Test
    fun customHabitUnitHintIsShownOnce() {
        // The same pattern applies to the custom habit screen: one hint, one tap, and then the key
        // reads 1.
        prefs.writeInt("SharedPreference Habit Custom SpotView Pending", 0)
        val intent = Intent(ctx, CreateCustomHabitActivity::class.java).putExtra("Habit Activity Type", Gson().toJson(customHabit))
        val screen = Robolectric.buildActivity(CreateCustomHabitActivity::class.java, intent).setup().get()
        TestSupport.settle()
        assertEquals(listOf("Click here for change habit unit type."), guides(screen))
        tapGuide(screen)
        assertEquals(1, prefs.readInt("SharedPreference Habit Custom SpotView Pending", 0))
    }
}
