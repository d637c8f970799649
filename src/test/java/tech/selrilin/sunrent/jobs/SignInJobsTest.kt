/*
 * Covers signing in from the SMS screen: the phone field and its country mask, the dial code
 * picker, the code screen with wrong and right codes, signing in by call, the messenger bot
 * button, and deep links that carry a phone and a code. Each test marks a country as chosen with
 * no one signed in, launches the app onto the SMS screen over the map and works its view binding
 * directly. Results are checked on the shared server through its recorded codes, hits and push
 * tokens, and in APP_PREF, where the session id and country are kept. The After hook restores the
 * server's config.
 */
package tech.selrilin.sunrent.jobs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.selrilin.sunrent.R
import tech.selrilin.sunrent.Screens
import tech.selrilin.sunrent.ui.getsms.ActivityGetSms
import tech.selrilin.sunrent.ui.sendsms.ActivitySendSms

/** Issue 9, jobs 5-10: signing in on the SMS screen and its code screen. */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {
    /**
     * Read through a new Screens on each use, so it always belongs to the current test's
     * application.
     */
    private val prefs get() = Screens().app.getSharedPreferences("APP_PREF", Context.MODE_PRIVATE)
    /**
     * The cast fails when the SMS screen is not on top.
     */
    private val Screens.sms get() = (top as ActivityGetSms).binding

    /** The app on its SMS screen (over the map) for a [country] chosen earlier, no one signed in. */
    private fun smsScreen(country: String = "RUSSIA"): Screens {
        Screens.signedIn(country)
        // Nobody is signed in, so the app opens the SMS screen over the map.
        return Screens().launch().also { assertEquals(listOf("ActivityMain", "ActivityGetSms"), it.screens()) }
    }

    private fun Screens.requestCode(number: String): Screens = apply {
        sms.numberTiet.setText(number)
        // The code button must already be enabled, which happens only for a full number.
        assertTrue(sms.sendNumberMb.isEnabled)
        tap("Get code")
        assertEquals(ActivitySendSms::class.java, top.javaClass)
    }

    private fun Screens.enterCode(code: String) {
        (top as ActivitySendSms).binding.codeTiet.setText(code)
        // The code is set straight on the field before Sign in is tapped.
        tap("Sign in")
    }

    /**
     * Tests change the shared server's config; configure with no pairs puts it back for the next
     * test.
     */
    @After fun defaults() = Screens.server.configure()

    @Test fun signInByPhoneRequestsTheCode() {
        val s = smsScreen()
        // The default country's flag and its +7 dial code prefix the number.
        assertEquals("\uD83C\uDDF7\uD83C\uDDFA +7", s.sms.flagTv.text.toString())
        // The bot button stays hidden while the config does not allow it.
        assertFalse("Sign in with the messenger bot" in s.texts())
        s.requestCode("9090000201")
        // The server recorded a code for the full number, the dial code 7 followed by the ten
        // typed digits.
        assertTrue(Screens.server.smsCode("79090000201") != null)
    }

    @Test fun theCodeButtonWaitsForAFullNumberAndKyrgyzstanRefusesALeadingZero() {
        val ru = smsScreen()
        ru.sms.numberTiet.setText("909000020")
        // Nine digits are one short of a Russian number, so neither the code button nor the call
        // button is enabled.
        assertFalse(ru.sms.sendNumberMb.isEnabled || ru.sms.authCall.isEnabled)
        ru.sms.numberTiet.setText("0")
        // A Russian number keeps a leading zero, while the Kyrgyz field drops it and keeps any
        // other first digit.
        assertEquals("0", ru.sms.numberTiet.text.toString())
        val kg = smsScreen("KYRGYZSTAN")
        kg.sms.numberTiet.setText("0")
        assertEquals("", kg.sms.numberTiet.text.toString())
        kg.sms.numberTiet.setText("5")
        assertEquals("5", kg.sms.numberTiet.text.toString())
    }

    @Test fun aPickedDialCodeChangesTheFlagAndTheMask() {
        val s = smsScreen()
        s.sms.flagTv.performClick()
        s.settle()
        val list = s.top.findViewById<RecyclerView>(R.id.rvCountries)!!
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<android.widget.TextView>(R.id.code)!!.text.toString() == "+998" }.performClick()
        s.settle()
        assertEquals(ActivityGetSms::class.java, s.top.javaClass)
        // The picked code replaces the flag and prefix on the SMS screen.
        assertEquals("\uD83C\uDDFA\uD83C\uDDFF +998", s.sms.flagTv.text.toString())
        s.sms.numberTiet.setText("909000203")
        // Nine digits fill the mask for +998, where a Russian number needs ten.
        assertTrue(s.sms.sendNumberMb.isEnabled)
    }

    @Test fun telegramOpensTheBotWhenTheConfigAllowsIt() {
        // The config switch for the bot shows an or divider and the bot button.
        Screens.server.configure("auth_tg" to true)
        val s = smsScreen()
        assertTrue("or" in s.texts())
        val out = s.tap("Sign in with the messenger bot")
        // The bot button starts a view intent for the bot's link.
        assertEquals(Uri.parse("https://t.me/standin_bot"), out.single().data)
    }

    @Test fun signInByCallDialsTheNumberThenAsksTheServer() {
        val s = smsScreen()
        s.sms.numberTiet.setText("9090000204")
        // The SMS screen is kept so the call screen's result can be delivered to it below.
        val sms = s.top
        s.tap("Sign in by call")
        // The dialog shows the number the client is to call.
        assertTrue(s.nodeTexts().contains("+7 000 000-00-00"))
        val dial = s.tapNode("Call").single()
        assertEquals(Intent.ACTION_DIAL to "tel:+70000000000", dial.action to dial.data.toString())
        // The server records the call from this number, so the check that follows succeeds.
        Screens.server.incomingCall("79090000204")
        val call = s.top
        s.tapNode("I have called")
        assertEquals(Activity.RESULT_OK, shadowOf(call).resultCode)
        // Robolectric does not return the call screen's result by itself, so it is handed to the
        // SMS screen.
        shadowOf(sms).receiveResult(call.intent, Activity.RESULT_OK, shadowOf(call).resultIntent)
        s.settle()
        assertEquals(listOf("ActivityMain"), s.screens())
        // The server's answer to the call left a session id in preferences.
        assertNotEquals("", prefs.getString("SESS_ID", ""))
    }

    @Test fun aWrongCodeShowsTheServersErrorAndTheRightOneSignsANewClientIn() {
        val s = smsScreen().requestCode("9090000206")
        // The config hit count before the code, which a wrong code must not change.
        val configs = Screens.server.hits("/api/v7/config.json")
        s.enterCode("00000")
        assertEquals("a screen opened without a link only checks the code", configs, Screens.server.hits("/api/v7/config.json"))
        assertTrue(s.texts().toString(), s.texts().any { it.endsWith("Wrong code") })
        s.tap("Ok")
        s.enterCode(Screens.server.smsCode("79090000206")!!)
        // The right code signs a new client in, with registration on top of the map.
        assertEquals("ActivityRegistration", s.screens().last())
        assertTrue("ActivityMain" in s.screens())
        assertNotEquals("", prefs.getString("SESS_ID", ""))
        // Signing in also sent a push token for the number to the server.
        assertFalse(Screens.server.pushToken("79090000206").isNullOrEmpty())
    }

    @Test fun theDeepLinkSignsInOnTheServerOfItsHost() {
        Screens.signedIn(phone = "79090000207")
        // Removing the session makes the app ask for a code again while the rest of the sign-in
        // stays.
        prefs.edit().remove("SESS_ID").remove("RC").commit()
        val s = Screens().launch().requestCode("9090000207")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://admin-kg.company.example/login?phone=79090000207&code=" +
            Screens.server.smsCode("79090000207")))
        // The manifest's handler for the link is resolved first, and the link is opened on it by
        // class name.
        val target = s.app.packageManager.resolveActivity(link, 0)!!.activityInfo
        s.open(link.setClassName(target.packageName, target.name))
        s.settle()
        // The link's host chose the server, and the country is stored as a quoted JSON string.
        assertEquals("\"KYRGYZSTAN\"", prefs.getString("COUNTRY_TYPE", null))
        assertEquals("ActivityMain", s.screens().last())
    }

    @Test fun aDeepLinkWhoseConfigFailsShowsTheError() {
        val s = smsScreen().requestCode("9090000208")
        // After this change the app's config load fails.
        Screens.server.configure("language_list" to "en")
        s.open(Intent(s.app, ActivitySendSms::class.java).setData(Uri.parse("https://admin.company.example/login?phone=79090000208&code=1")))
        s.settle()
        // The failed load hides the progress bar and leaves a dialog with an Ok button.
        assertFalse((s.top as ActivitySendSms).binding.progressBar.isShown)
        assertTrue(s.texts().toString(), "Ok" in s.texts())
    }

    @Test fun kyrgyzstanOffersSupportWhereOthersBrowseTheMap() {
        // The Kyrgyz SMS screen opens support, while the Russian one has a button that goes back
        // to the map.
        assertEquals("ActivitySupport", smsScreen("KYRGYZSTAN").apply { tap("Support") }.screens().last())
        assertEquals(listOf("ActivityMain"), smsScreen().apply { tap("Show scooters") }.screens())
    }

    @Test fun changingTheCountryForgetsItAndOpensThePicker() {
        val s = smsScreen()
        s.tap("Change country")
        assertEquals("ActivityChooseCountry", s.screens().last())
        // Changing the country stores UNKNOWN and opens the country picker.
        assertEquals("\"UNKNOWN\"", prefs.getString("COUNTRY_TYPE", null))
    }
}
