/*
 * Robolectric tests of the support screen. support signs a phone in, ties it to a company on the
 * test server, launches and taps the map's support icon. tap and click return the intents they
 * started, so each contact row is checked by the one intent it sends. Company 2 shows a shorter
 * list and offers another city to pick.
 */
package tech.selrilin.sunrent.jobs

import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowPopupMenu
import tech.selrilin.sunrent.R
import tech.selrilin.sunrent.Screens
import tech.selrilin.sunrent.ui.intro.ActivityIntro
import tech.selrilin.sunrent.ui.support.ActivitySupport

@RunWith(RobolectricTestRunner::class)
class SupportJobsTest {
    /**
     * The full set of rows company 1 shows; company 2 lacks Chat, Messenger chat and Questions and
     * answers.
     */
    private val rows = listOf("Chat", "Call", "Email", "Write to our messenger", "Messenger chat", "Questions and answers")

    /** Signs in, opens the map and taps its support icon. */
    private fun support(phone: String, company: Int = 1): Screens {
        Screens.signedIn(phone = phone)
        // Set before launch, so the support screen loads that company's contacts.
        Screens.server.company(phone, company)
        return Screens().launch().apply { click(R.id.support_iv) }
    }


    @Test fun supportOpensEachContactOfTheUsersCompany() {
        val s = support("79140000001")
        assertEquals(ActivitySupport::class.java, s.top.javaClass)
        assertTrue(s.texts().containsAll(listOf("Central", "Your city", "We are here to help 24/7") + rows))
        // single also checks that the tap started exactly one intent.
        assertEquals("tel:+70000000001", s.tap("Call").single().data.toString())
        val mail = s.tap("Email").single()
        // Email goes through a chooser, with the mailto intent carried in its EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, mail.action)
        assertEquals("mailto:support@service.example", mail.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data.toString())
        // With the messenger's package installed, the row opens a link instead of the alert the
        // last test expects.
        shadowOf(s.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        assertEquals("https://wa.me/70000000001", s.tap("Write to our messenger").single().data.toString())
        assertEquals("https://t.me/standin_support", s.tap("Messenger chat").single().data.toString())
        assertEquals("https://service.example/faq", s.tap("Questions and answers").single().data.toString())
        assertEquals(listOf("i", "f", "v").map { "https://social.example/$it/standin" },
            listOf(R.id.inst_ib, R.id.facebook_ib, R.id.vk_ib).map { s.click(it).single().data.toString() })
        s.tap("Chat")
        // The chat row only logs, under the tag checked here, with the company id.
        assertTrue(ShadowLog.getLogsForTag("Carrot").last().msg.contains("company_id=1"))
        s.tap("We are here to help 24/7")
        assertEquals(ActivityIntro::class.java, s.top.javaClass)
    }

    @Test fun aClientSeesHisCompanysContactsAndMayPickAnotherCity() {
        val s = support("79140000002", company = 2)
        assertTrue(s.texts().containsAll(listOf("North", "Call", "Email")))
        assertFalse(s.texts().any { it in listOf("Chat", "Messenger chat", "Questions and answers") })
        assertFalse(s.top.findViewById<View>(R.id.vk_ib)!!.isShown)
        s.tap("North")
        // Picks the popup item with id 1, which switches to Central and to company 1's full set of
        // contacts.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(1, 0)
        // Lets the reload finish before the texts are read.
        s.settle()
        assertTrue(s.texts().containsAll(listOf("Central") + rows))
        assertEquals("tel:+70000000001", s.tap("Call").single().data.toString())
    }

    @Test fun whatsappWithoutItsAppGivesAnAlert() {
        val s = support("79140000003")
        // No intent is started when the app is missing.
        assertEquals(emptyList<Intent>(), s.tap("Write to our messenger"))
        assertTrue(s.texts().contains("Whatsapp is not installed"))
    }
}
