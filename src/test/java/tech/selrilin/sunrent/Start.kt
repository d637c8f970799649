package tech.selrilin.sunrent

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command's host, not a test: starts the stand-in server, points the app at it (sunrent.server), lets
 * Robolectric create App and the manifest's launcher activity, follows the activities the app starts and prints the
 * screen it shows. -Dtap="text;text" taps the views with those texts, one after another, as a user would.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test fun start() {
        Screens.server
        val screens = Screens().launch()
        show(screens)
        for (text in System.getProperty("tap", "").split(';').filter { it.isNotBlank() }) {
            println("tap \"$text\"")
            screens.tap(text)
            show(screens)
        }
        println("stack: " + screens.stack.joinToString(" > ") { it.get().javaClass.simpleName })
    }

    private fun show(screens: Screens) {
        println("screen: ${screens.top.javaClass.name}" + if (screens.dialog() != null) " (dialog)" else "")
        screens.texts().forEach { println("  $it") }
    }

    companion object {
        // The app's HTTP log (logcat on a device) would bury the screens; the server logs each request.
        private val okhttpLog = java.util.logging.Logger.getLogger("okhttp3").apply { level = java.util.logging.Level.WARNING }
    }
}
