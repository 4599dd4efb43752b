/*
 * Drives each screen under Robolectric and checks where it leads, which ads it shows and what it
 * tells StartApp. Screens are built and resumed, a button is pressed by its Next text, and started
 * intents are read back through the activity shadow. Ad showings are counted from the log lines
 * the stub ad classes write, matched by screen class name. Delays are checked by advancing the
 * main looper's clock by set amounts, so no test waits in real time.
 */
package com.galterex.tweakbox

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import com.startapp.android.publish.adsCommon.StartAppSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    /**
     * setup runs create, start and resume, so anything a screen posts in those steps is already
     * queued when this returns.
     */
    private fun <T : Activity> open(screen: Class<T>): T = Robolectric.buildActivity(screen).setup().get()

    /**
     * Reading removes the intent from the queue, so a second read gives null unless another start
     * happened.
     */
    private fun nextStarted(activity: Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    private fun tapNext(activity: Activity) {
        val found = ArrayList<View>()
        // This matches views whose text contains Next, ignoring case; single throws unless exactly
        // one such view is found.
        activity.window.decorView.findViewsWithText(found, "Next", View.FIND_VIEWS_WITH_TEXT)
        found.single().performClick()
    }

    /**
     * Both stubs end their lines with over and the class name, so for StartAppAd this also counts
     * back-press ads; logs pile up over a loop, but each screen appears once per map.
     */
    private fun adsShownOver(tag: String, activity: Activity) =
        ShadowLog.getLogsForTag(tag).count { it.msg.endsWith("over " + activity.javaClass.simpleName) }

    @Test
    fun launcherOpensMainActivityWhoseNextOpensMain1() {
        val app = RuntimeEnvironment.getApplication()
        // The intent comes from the manifest's launcher entry, so the test fails if another screen
        // becomes the launcher; !! throws if the package has none.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val screen = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(screen, launch).setup().get()
        println("Screen shown: " + activity.javaClass.simpleName)

        assertEquals(MainActivity::class.java, activity.javaClass)
        tapNext(activity)
        assertEquals(Main1Activity::class.java.name, nextStarted(activity))
    }

    /**
     * Each loading screen maps to the screen it must open by itself once its delay runs out.
     */
    private val loadingNext = mapOf(
        Main1Activity::class.java to Main4Activity::class.java,
        Main4ActivityLoading::class.java to Main5Activity::class.java,
        Main5ActivityLoading::class.java to Main6Activity::class.java,
        Main6ActivityLoading::class.java to Main7Activity::class.java)

    @Test
    fun loadingScreensOpenTheirNextScreenAndAStartAppAdAfterThreeSeconds() {
        for ((screen, after) in loadingNext) {
            val started = System.currentTimeMillis()
            val activity = open(screen)
            // consentAccepted is a Boolean?, so a value never set also fails here; the object
            // keeps its state between passes, hence the timestamp check against this pass's start.
            assertEquals(false, StartAppSDK.consentAccepted)
            assertTrue(StartAppSDK.consentTimestamp >= started)

            // Nothing may happen by 2900 ms and both the start and the ad must happen by 3000 ms,
            // so the delay falls in (2900, 3000].
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
            assertNull(nextStarted(activity))
            assertEquals(0, adsShownOver("StartAppAd", activity))

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            assertEquals(after.name, nextStarted(activity))
            assertEquals(1, adsShownOver("StartAppAd", activity))
        }
    }

    @Test
    @Suppress("DEPRECATION")
    fun leavingOrRotatingALoadingScreenDropsItsPendingNextScreen() {
        for ((screen, after) in loadingNext) {
            val left = Robolectric.buildActivity(screen).setup()
            left.get().onBackPressed()
            // This drains the intent the back press starts, so the null check below sees only what
            // the delay would start.
            nextStarted(left.get())
            left.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
            assertNull(nextStarted(left.get()))
            // An exact match is used, so the back-press ad logged by onBackPressed is not counted.
            assertTrue(ShadowLog.getLogsForTag("StartAppAd").none { it.msg == "StartApp ad shown over " + screen.simpleName })

            val rotated = Robolectric.buildActivity(screen).setup().recreate()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
            assertEquals(after.name, nextStarted(rotated.get()))
            // The second read must be empty, so recreating does not leave two pending starts.
            assertNull(nextStarted(rotated.get()))
        }
    }

    @Test
    fun nextOnStepScreensOpensTheNextScreenAndShowsAFreshInterstitialEachTime() {
        val next = mapOf(
            Main2Activity::class.java to Main6ActivityLoading::class.java,
            Main4Activity::class.java to Main4ActivityLoading::class.java,
            Main5Activity::class.java to Main5ActivityLoading::class.java,
            Main6Activity::class.java to Main6ActivityLoading::class.java,
            Main7Activity::class.java to Main2Activity::class.java)
        for ((screen, after) in next) {
            val activity = open(screen)
            tapNext(activity)
            assertEquals(after.name, nextStarted(activity))
            assertEquals(1, adsShownOver("InterstitialAd", activity))

            tapNext(activity)
            // The stub's show returns early unless a load came after the last show, so a count of
            // 2 proves the ad was loaded again.
            assertEquals(2, adsShownOver("InterstitialAd", activity))
        }
    }

    @Test
    fun countrySpinnerListsTheCountriesAndKeepsAPick() {
        val activity = open(Main6Activity::class.java)
        val spinner = activity.findViewById<Spinner>(R.id.positionSpinner)
        val countries = activity.resources.getStringArray(R.array.countries)

        // The spinner's items must equal R.array.countries in order; setSelection(2) needs at
        // least three of them.
        assertEquals(countries.toList(), (0 until spinner.count).map { spinner.getItemAtPosition(it) })
        spinner.setSelection(2)
        assertEquals(countries[2], spinner.selectedItem)
    }

    @Test
    fun randomNumberHasFourDigits() {
        val shown = open(Main7Activity::class.java).findViewById<TextView>(R.id.randomNumtxt).text.toString()
        // The shown text is the failure message; text that is not a number makes toInt throw.
        assertTrue(shown, shown.toInt() in 1000..9999)
    }

    @Test
    @Suppress("DEPRECATION")
    fun backOpensTheScreenItNamesAndTellsStartApp() {
        val back = mapOf(
            Main1Activity::class.java to MainActivity::class.java,
            Main4ActivityLoading::class.java to Main2Activity::class.java,
            Main5ActivityLoading::class.java to Main2Activity::class.java,
            Main6ActivityLoading::class.java to Main2Activity::class.java,
            Main2Activity::class.java to Main1Activity::class.java,
            Main4Activity::class.java to Main1Activity::class.java,
            Main5Activity::class.java to Main1Activity::class.java,
            Main6Activity::class.java to Main1Activity::class.java,
            Main7Activity::class.java to Main1Activity::class.java)
        for ((screen, previous) in back) {
            val activity = open(screen)
            activity.onBackPressed()
            assertEquals(previous.name, nextStarted(activity))
            assertTrue(activity.isFinishing)
            assertTrue(ShadowLog.getLogsForTag("StartAppAd").any { it.msg == "StartApp back-press ad shown over " + screen.simpleName })
        }
    }
}
