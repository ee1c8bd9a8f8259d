/*
 * Robolectric tests that start MainActivity while a local HTTPS server serves a chosen config
 * file. launch wraps each run in ConfigHost, polls for the Custom Tab intent, and returns the
 * activity, that intent and the request count for assertions.
 */
package com.rallato.moviesda

import android.content.Intent
import android.os.Looper
import androidx.browser.customtabs.CustomTabsIntent
import java.io.File
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Starts the app by its launcher intent on a served [config]; prints what it did. */
fun launch(config: File) = ConfigHost(config).use { host ->
    val app = RuntimeEnvironment.getApplication()
    // The !! fails fast if the package declares no launcher activity.
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    var started: Intent? = null
    // Each round idles the main looper and then checks for a started activity. The 100 ms sleep
    // gives work off the looper time to post back, so 50 rounds wait about 5 s before giving up
    // with null.
    for (i in 1..50) {
        shadowOf(Looper.getMainLooper()).idle()
        started = shadowOf(app).nextStartedActivity
        if (started != null) break
        Thread.sleep(100)
    }
    println(started?.let { "Custom Tab opened: ${it.data}" } ?: "No tab opened: ${ShadowToast.getTextOfLatestToast()}")
    // This is read inside use, before close stops the server, so the request count is final.
    Triple(activity, started, host.requests)
}

@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        // The "config" system property must be set; if it is missing, File gets null and throws.
        launch(File(System.getProperty("config")))
    }
}

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun opensTargetUrlInCustomTabWithoutTitleAndFinishes() {
        val (activity, tab, requests) = launch(File("stubs/config.json"))
        assertTrue(requests > 0)
        assertEquals(Intent.ACTION_VIEW, tab!!.action)
        assertEquals("https://example.com/movies", tab.dataString)
        // The default of -1 separates an absent extra from one set to NO_TITLE.
        assertEquals(CustomTabsIntent.NO_TITLE, tab.getIntExtra(CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE, -1))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun configWithoutTargetUrlShowsMessageAndFinishes() {
        // An empty JSON object is a config that has no target URL.
        val (activity, tab, requests) = launch(File.createTempFile("config", ".json").apply { writeText("{}") })
        assertTrue(requests > 0)
        assertNull(tab)
        assertNotNull(ShadowToast.getLatestToast())
        assertTrue(activity.isFinishing)
    }
}
