package tech.selrilin.sunrent

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.server.StandinServer

/**
 * The start command's host, not a test: starts the stand-in server, points the app at it (sunrent.server), lets
 * Robolectric create App and the manifest's launcher activity, follows the activities the app starts and prints the
 * screen it shows. -Dtap="text;text" taps the views with those texts, one after another, as a user would.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val stopped = HashSet<ActivityController<out Activity>>()

    @Test fun start() {
        val app = RuntimeEnvironment.getApplication()
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        settle()
        for (text in System.getProperty("tap", "").split(';').filter { it.isNotBlank() }) {
            val top = stack.last().get()
            val view = find(top.window.decorView, text) ?: error("no \"$text\" on ${top.javaClass.simpleName}")
            println("tap \"$text\"")
            view.performClick()
            settle()
        }
        println("stack: " + stack.joinToString(" > ") { it.get().javaClass.simpleName })
    }

    // Runs the main looper until for two seconds no activity starts or finishes, then prints the top screen.
    private fun settle() {
        var quiet = 0
        while (quiet < 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
            // Robolectric hands out the started activities last first.
            val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList().asReversed()
            val finished = stack.filter { it.get().isFinishing }
            if (started.isNotEmpty()) started.forEach { launch(it) } else finished.forEach { close(it) }
            quiet = if (started.isNotEmpty() || finished.isNotEmpty()) 0 else quiet + 1
        }
        val top = stack.lastOrNull()?.get() ?: return
        println("screen: ${top.javaClass.name}")
        texts(top.window.decorView).forEach { println("  $it") }
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { d ->
            println("dialog:")
            texts(d.window!!.decorView).forEach { println("  $it") }
        }
    }

    private fun launch(intent: Intent) {
        val name = intent.component?.className ?: return println("opens ${intent.action} ${intent.data}")
        println("started ${name.substringAfterLast('.')}")
        val below = stack.lastOrNull()?.takeIf { it !in stopped }
        below?.pause()
        @Suppress("UNCHECKED_CAST")
        stack += Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup()
        below?.stop()?.also { stopped += it }
    }

    private fun close(c: ActivityController<out Activity>) {
        val wasTop = stack.last() == c
        if (c !in stopped) c.pause().stop()
        c.destroy()
        stack.remove(c); stopped.remove(c)
        if (wasTop) stack.lastOrNull()?.let { stopped.remove(it); it.restart().resume() }
    }

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() && v.getGlobalVisibleRect(android.graphics.Rect()) })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(v: View, text: String): View? = when {
        !v.isShown -> null
        v is TextView && v.text.toString().equals(text, ignoreCase = true) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    companion object {
        private lateinit var server: StandinServer
        // The app's HTTP log (logcat on a device) would bury the screens; the server logs each request.
        private val okhttpLog = java.util.logging.Logger.getLogger("okhttp3").apply { level = java.util.logging.Level.WARNING }

        @BeforeClass @JvmStatic fun startServer() {
            server = StandinServer().start()
            System.setProperty("sunrent.server", server.url)
        }

        @AfterClass @JvmStatic fun stopServer() {
            server.stop()
        }
    }
}
