/*
 * Robolectric tests of what a launch of the app shows. Each test sets up the test server and the
 * sign-in through Screens, launches, then checks the activity stack by class name, the texts on
 * screen and the stored country. The prefs getter and Screens.server are shared by every test, so
 * the server is reset after each one.
 */
package tech.selrilin.sunrent.jobs

import android.content.Context
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.selrilin.sunrent.Screens
import tech.selrilin.sunrent.ui.getsms.ActivityGetSms
import tech.selrilin.sunrent.ui.intro.ActivityIntro
import tech.selrilin.sunrent.ui.intro.kg.ActivityIntroKg
import tech.selrilin.sunrent.ui.start_info.ActivityStartInfo

/** Issue 9, jobs 1-4: the first start, later starts, the intro and the start messages. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    private val prefs get() = Screens().app.getSharedPreferences("APP_PREF", Context.MODE_PRIVATE)

    /**
     * Resets the server with no pairs, undoing any messages or language list a test set.
     */
    @After fun defaults() = Screens.server.configure()

    @Test fun aFirstStartChoosesTheCountryAndShowsTheKyrgyzIntroOnce() {
        Screens.server // up, and the app pointed at it
        val s = Screens().launch()
        assertEquals(listOf("ActivityChooseCountry"), s.screens())
        assertTrue(s.texts().containsAll(listOf("Russia", "Uzbekistan", "Kyrgyzstan", "Belarus", "Armenia")))
        s.tap("Kyrgyzstan")
        // The country is stored with literal quotes around its name.
        assertEquals("\"KYRGYZSTAN\"", prefs.getString("COUNTRY_TYPE", null))
        assertEquals(listOf("ActivityMain", "ActivityGetSms", "ActivityIntroKg"), s.screens())
        // Five Next taps close the intro, the same count the ActivityIntro test uses, which leaves
        // the SMS screen on top.
        repeat(5) { s.tap("Next") }
        assertEquals(ActivityGetSms::class.java, s.top.javaClass)
        // A relaunch must not put the Kyrgyz intro on the stack again.
        assertFalse(Screens().launch().stack.any { it.get() is ActivityIntroKg })
    }

    @Test fun fiveTapsOnTheDescriptionToggleTheTestCountry() {
        Screens.server // up, and the app pointed at it
        val s = Screens().launch()
        // Four taps on the description leave the Test country hidden; the fifth tap shows it.
        repeat(4) { s.tap("Choose the country you ride in") }
        assertFalse("Test" in s.texts())
        s.tap("Choose the country you ride in")
        s.tap("Test")
        assertEquals("\"TEST\"", prefs.getString("COUNTRY_TYPE", null))
        assertEquals(listOf("ActivityMain", "ActivityGetSms", "ActivityIntro"), s.screens())
    }

    @Test fun anActiveClientReachesTheMap() {
        // No status is given here, unlike the NEW client below, and launch goes straight to the
        // map.
        Screens.signedIn(phone = "79090000101")
        val s = Screens().launch()
        assertEquals(listOf("ActivityMain"), s.screens())
    }

    @Test fun aNewClientGetsRegistrationOverTheMap() {
        Screens.signedIn(phone = "79090000102", status = "NEW")
        assertEquals(listOf("ActivityMain", "ActivityRegistration"), Screens().launch().screens())
    }

    @Test fun withoutASessionTheMapOpensUnderTheSmsScreen() {
        Screens.signedIn()
        assertEquals(listOf("ActivityMain", "ActivityGetSms"), Screens().launch().screens())
    }

    @Test fun aServerErrorOffersRetryAndRetryRunsAgain() {
        Screens.signedIn(phone = "79090000103")
        // An unknown language makes the start fail, so the splash stays up with an error text.
        Screens.server.configure("language_list" to listOf("xx"), "default_code" to "xx")
        val s = Screens().launch()
        assertEquals(listOf("ActivitySplash"), s.screens())
        // The texts go in as the failure message, to show what the splash did display.
        assertTrue(s.texts().toString(), s.texts().any { it.endsWith("No such language") })
        // Defaults go back before the tap, so the retry the button starts succeeds.
        Screens.server.configure()
        s.tap("\u041e\u043a")
        assertEquals(listOf("ActivityMain"), s.screens())
    }

    @Test fun theIntroPagesThroughWithNextAndCloses() {
        Screens.signedIn(phone = "79090000104")
        // Removing the INTRO key makes the intro show again on this launch.
        prefs.edit().remove("INTRO").commit()
        val s = Screens().launch()
        assertEquals(ActivityIntro::class.java, s.top.javaClass)
        assertTrue("Find a scooter" in s.texts())
        s.tap("Next")
        assertTrue("Book it" in s.texts())
        repeat(4) { s.tap("Next") }
        assertEquals(listOf("ActivityMain"), s.screens())
    }

    @Test fun eachStartMessageOpensOnceAndOkMovesOn() {
        Screens.signedIn(phone = "79090000105")
        // Two messages, ids 7 and 8, are shown one after the other, and each is closed with OK.
        Screens.server.configure("messages" to listOf(mapOf("id" to 7, "title" to "Winter", "text" to "Ride slowly", "color" to "#3366FF"),
            mapOf("id" to 8, "title" to "Bonus", "text" to "Ride more", "color" to "#FF6633")))
        val s = Screens().launch()
        assertEquals(ActivityStartInfo::class.java, s.top.javaClass)
        assertTrue(s.texts().containsAll(listOf("Winter", "Ride slowly")))
        s.tap("OK")
        assertTrue(s.texts().containsAll(listOf("Bonus", "Ride more")))
        s.tap("OK")
        assertEquals(listOf("ActivityMain"), s.screens())
        // A fresh launch shows neither message again.
        assertEquals(listOf("ActivityMain"), Screens().launch().screens())
    }
}
