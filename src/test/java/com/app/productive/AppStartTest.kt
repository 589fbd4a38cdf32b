/*
 * Boots the app under Robolectric the way Android does and follows the first-launch route. After a
 * reset, it runs the splash activity until its delayed start fires, builds the intro activity from
 * the intent that start recorded, and prints the intro's visible text.
 */
package com.app.productive

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.productive.activity.IntroActivity
import com.app.productive.activity.SplashActivity
import com.app.productive.application.Productive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts the app as Android does: the Application, then the launcher activity, and prints where it goes. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherRoutesToIntroOnFirstLaunch() {
        // The assertions below expect the first-launch route, so shared state is reset before
        // anything starts.
        TestSupport.reset()
        assertTrue(RuntimeEnvironment.getApplication() is Productive)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advancing the main looper's clock by one second lets a delayed start posted by the
        // splash run; without it nextStartedActivity may still be null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(IntroActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        // Building the intro from the recorded intent gives it the same extras the splash sent.
        val intro = Robolectric.buildActivity(IntroActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("Started ${splash.javaClass.simpleName}, went to ${intro.javaClass.simpleName}: ${texts(intro)}")
    }

    /**
     * Walks depth-first from the decor view, collecting visible non-blank TextView text; a hidden
     * parent cuts off its whole subtree.
     */
    private fun texts(activity: Activity): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }
}
