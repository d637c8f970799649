package tech.selrilin.sunrent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.server.StandinServer

/**
 * Runs the app as a user would under Robolectric: starts activities, follows the ones the app starts or finishes,
 * and finds and taps views by their text. The stand-in server runs once per JVM; the app is pointed at it.
 */
class Screens {
    val stack = ArrayList<ActivityController<out Activity>>()
    private val stopped = HashSet<ActivityController<out Activity>>()
    val app: Context get() = RuntimeEnvironment.getApplication()
    val top: Activity get() = stack.last().get()

    /** Starts the stand-in server if it is not up yet, then the manifest's launcher activity, and settles. */
    fun launch(): Screens = apply { server.url; open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!); settle() }

    fun open(intent: Intent) {
        val name = intent.component?.className ?: return println("opens ${intent.action} ${intent.data}")
        println("started ${name.substringAfterLast('.')}")
        val below = stack.lastOrNull()?.takeIf { it !in stopped }
        below?.pause()
        @Suppress("UNCHECKED_CAST")
        stack += Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup()
        below?.stop()?.also { stopped += it }
    }

    /** Runs the main looper until for [quietMs] no activity starts or finishes; returns the intents of other apps. */
    fun settle(quietMs: Long = 1500): List<Intent> {
        val outside = ArrayList<Intent>()
        var quiet = 0L
        while (quiet < quietMs) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
            // Robolectric hands out the most recent start first: open them in the order the app started them.
            val next = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList().asReversed()
            val finished = stack.filter { it.get().isFinishing }
            outside += next.filter { it.component == null }
            if (next.isNotEmpty()) next.forEach { open(it) } else finished.forEach { close(it) }
            quiet = if (next.isNotEmpty() || finished.isNotEmpty()) 0 else quiet + 100
        }
        return outside
    }

    private fun close(c: ActivityController<out Activity>) {
        val wasTop = stack.last() == c
        if (c !in stopped) c.pause().stop()
        c.destroy()
        stack.remove(c); stopped.remove(c)
        if (wasTop) stack.lastOrNull()?.let { stopped.remove(it); it.restart(); giveResult(c.get(), it.get()); it.resume() }
    }

    /** As Android does, a screen started for a result (startActivityForResult) hands it to the screen below on its return. */
    private fun giveResult(done: Activity, to: Activity) {
        try {
            shadowOf(to).receiveResult(done.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent)
        } catch (e: NullPointerException) {
            if (e.message?.startsWith("No intent matches") != true) throw e // else it was not started for a result
        }
    }

    /** The visible texts of the top screen, or of the showing dialog when there is one. */
    fun texts(): List<String> = texts(dialog()?.window?.decorView ?: top.window.decorView)

    fun dialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The names of the open screens, the first started first. */
    fun screens() = stack.map { it.get().javaClass.simpleName }

    /** The visible view with this text (the dialog's first). */
    fun view(text: String): View = dialog()?.window?.decorView?.let { find(it, text) } ?: find(top.window.decorView, text)
        ?: error("no \"$text\" on ${top.javaClass.simpleName}: ${texts()}")

    /** Taps the visible view with this text (the dialog's first), then settles. */
    fun tap(text: String, settle: Boolean = true): List<Intent> {
        view(text).performClick()
        return if (settle) settle() else emptyList()
    }

    /** Taps this text as a finger does: the click goes to its nearest clickable view (a list row), then settles. */
    fun tapRow(text: String): List<Intent> {
        generateSequence(view(text)) { it.parent as? View }.first { it.isClickable }.performClick()
        return settle()
    }

    /** Taps the view with this id, then settles. */
    fun click(id: Int) = top.findViewById<View>(id)!!.performClick().let { settle() }

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(v: View, text: String): View? = when {
        !v.isShown -> null
        v is TextView && v.text.toString().equals(text, ignoreCase = true) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /**
     * Compose screens: their texts (of the top screen, or of the showing dialog). Compose lays out, and composes lazy
     * lists and pager pages, when it draws, which Robolectric doesn't: so each call lays them out and settles first.
     */
    fun nodeTexts(): List<String> = compose().let { nodes().mapNotNull { text(it) } }

    /** Taps the Compose node with this text, or else the clickable one beside it (an icon by its label), then settles. */
    fun tapNode(text: String): List<Intent> {
        val outside = compose()
        val node = nodes().firstOrNull { text(it).equals(text, true) } ?: error("no \"$text\" node on ${top.javaClass.simpleName}: ${nodeTexts()}")
        val click = generateSequence(node) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick) }
            ?: node.parent!!.children.let { it.drop(it.indexOfFirst { c -> c.id == node.id }) }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }
        click.action!!.invoke()
        return outside + settle() + compose()
    }

    private fun text(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")

    private fun roots(v: View): List<ViewRootForTest> = (if (v is ViewRootForTest) listOf(v) else emptyList()) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    @OptIn(ExperimentalComposeUiApi::class)
    private fun compose(): List<Intent> = (1..3).flatMap {
        (listOfNotNull(dialog()?.window?.decorView) + top.window.decorView).flatMap { roots(it) }.forEach { it.measureAndLayoutForTest() }
        settle(300)
    }

    private fun nodes(): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return roots(dialog()?.window?.decorView ?: top.window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    companion object {
        val server: StandinServer by lazy { StandinServer().start().also { System.setProperty("sunrent.server", it.url) } }

        /**
         * The app as it is after an earlier run: [country] chosen, the intro seen and, with a [phone], signed in on
         * the server (by its SMS code, as the app does) with the client given [status].
         */
        fun signedIn(country: String = "RUSSIA", phone: String? = null, status: String = "ACTIVE") {
            val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("APP_PREF", Context.MODE_PRIVATE).edit()
            prefs.putString("COUNTRY_TYPE", "\"$country\"").putBoolean("INTRO", true)
            if (phone != null) {
                val http = OkHttpClient()
                fun post(path: String, vararg form: Pair<String, String>) = http.newCall(Request.Builder().url(server.url + path)
                    .post(FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()).build()).execute()
                post("/api/v7/sendSmsToken", "phone" to phone).close()
                post("/api/v7/login", "phone" to phone, "sms_code" to server.smsCode(phone)!!).use { r ->
                    r.headers("Set-Cookie").map { it.substringBefore(';') }.forEach {
                        val (name, value) = it.substringBefore('=') to it.substringAfter('=')
                        if (name == "laravel_session") prefs.putString("SESS_ID", value)
                        else prefs.putString("RC", value).putString("RC_NAME", name)
                    }
                }
                server.moderate(phone, status)
            }
            prefs.commit()
        }
    }
}
