package tech.selrilin.sunrent.jobs

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import java.time.Duration
import java.time.format.DateTimeFormatter
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu
import tech.selrilin.sunrent.R
import tech.selrilin.sunrent.Screens
import tech.selrilin.sunrent.ui.bonuses.ActivityBuyBonuses
import tech.selrilin.sunrent.ui.bonuses.armenia.ActivityBuyBonusesArmenia
import tech.selrilin.sunrent.ui.choose_country.ActivityChooseCountry
import tech.selrilin.sunrent.ui.getsms.ActivityGetSms
import tech.selrilin.sunrent.ui.profile.ActivityProfile
import tech.selrilin.sunrent.ui.promocode.ActivityPromoCode

@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    private val url get() = Screens.server.url
    /**
     * The text of the error dialog shown when the server answers 402 to a payment without a card.
     */
    private val unpaid = "402\nAdd a bank card to pay"

    /** Signs in (in [country]), opens the map and taps its profile icon. */
    private fun profile(phone: String, country: String = "RUSSIA", before: () -> Unit = {}): Screens {
        // before runs after sign-in but before launch, so the profile loads with whatever server
        // state it created.
        Screens.signedIn(country, phone)
        before()
        return Screens().launch().apply { click(R.id.profile_iv) }
    }

    private fun Screens.back() = top.finish().let { settle() }

    /** Calls the server as the signed-in app does (with its session cookie). */
    private fun api(path: String, vararg form: Pair<String, String>): JSONObject {
        // Unlike the map tests, only the session cookie is sent, and every call is a POST even
        // when no form fields are given.
        val session = Screens().app.getSharedPreferences("APP_PREF", Context.MODE_PRIVATE).getString("SESS_ID", null)
        return JSONObject(OkHttpClient().newCall(Request.Builder().url(url + path).header("Cookie", "laravel_session=$session")
            .post(FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()).build()).execute().use { it.body!!.string() })
    }

    /** A rent with insurance, finished without a card: it leaves a debt, a trip and a receipt. */
    private fun rent(): Int {
        // Books car 1 with tariff 1 and life insurance, and takes the id of the client's first
        // order.
        val order = api("/api/v7/order/book", "carId" to "1", "tariffId" to "1", "activate_life_insurance" to "1")
            .getJSONObject("client").getJSONArray("orders").getJSONObject(0).getInt("id")
        api("/api/v7/order/$order/initdrive")
        // The server clock is moved forward between start and finish, so the rent has a duration
        // and a cost.
        Screens.server.advance(120)
        // Returns the client's debit after finishing; the profile shows it divided by 100 with
        // integer division, so a debit of 1250 gives "Pay the debt 12 ₽".
        return api("/api/v7/order/$order/finish").getJSONObject("client").getInt("debit")
    }

    /** Another app that takes web pages or shared text, so that the app's resolveActivity checks pass. */
    private fun install(s: Screens, filter: IntentFilter) {
        val app = ComponentName("org.other", "org.other.Main")
        shadowOf(s.app.packageManager).addActivityIfNotPresent(app)
        // The default category is added because implicit activity intents only match filters that
        // declare it.
        shadowOf(s.app.packageManager).addIntentFilterForActivity(app, filter.apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }
    private fun browser(s: Screens) = install(s, IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("http") })

    /** The bank card rows of the profile: the add-card row is the last. */
    private fun Screens.cards() = top.findViewById<ViewGroup>(R.id.cards_ll)!!.let { l -> (0 until l.childCount).map { l.getChildAt(it) } }
        .filter { it.findViewById<View>(R.id.card_number) != null }
    private fun View.number() = findViewById<TextView>(R.id.card_number)!!.text.toString()
    /**
     * The add-card row is dropped, and a card counts as main when its row has no background tint.
     */
    private fun Screens.mainCards() = cards().dropLast(1).filter { it.backgroundTintList == null }.map { it.number() }

    /**
     * Null when no text starts with "Pay the debt", meaning no debt button is on screen.
     */
    private fun Screens.debtButton() = texts().firstOrNull { it.startsWith("Pay the debt") }

    @Test fun theProfileShowsBalancePhoneDebtVersionAndTheCountrysLinks() {
        var debt = 0
        val s = profile("79130000001") { debt = rent() }
        assertTrue(s.texts().containsAll(listOf("+79130000001", "0 ₽", "Version 2.9.1 (55)", "Legal information", "Rules")))
        assertEquals("Pay the debt ${debt / 100} ₽", s.debtButton())
        // Invest shows for RUSSIA, the default country of profile; the next test checks that it is
        // hidden elsewhere.
        assertTrue(s.top.findViewById<View>(R.id.invest)!!.isShown)
    }

    @Test fun withoutADebtThereIsNoDebtButtonAndOutsideRussiaNoInvestOrRules() {
        val s = profile("79130000002", "UZBEKISTAN")
        assertTrue(s.texts().containsAll(listOf("+79130000002", "0 ₽", "Legal information")))
        assertFalse(s.texts().contains("Rules"))
        assertFalse(s.top.findViewById<View>(R.id.invest)!!.isShown)
        assertNull(s.debtButton())
    }

    @Test fun anEndedSessionDisablesHistoryPromoCodeAndLogOut() {
        val s = profile("79130000015")
        api("/api/v7/logout")
        // The server session is ended behind the app's back, then the profile is recreated so that
        // it reloads.
        s.top.recreate(); s.settle()
        for (id in listOf(R.id.history_mb, R.id.promocode_mb, R.id.logout_mb)) assertFalse(s.top.findViewById<View>(id)!!.isEnabled)
        assertTrue(s.top.findViewById<View>(R.id.subscribe_mb)!!.isEnabled)
    }

    @Test fun aDebtIsRefusedWithoutACardAndPaidWithOne() {
        val s = profile("79130000003") { rent() }
        s.tap(s.debtButton()!!)
        assertTrue(s.texts().contains(unpaid))
        s.tap("Ok")
        Screens.server.bindCard("79130000003")
        s.tap(s.debtButton()!!)
        // After paying with a bound card the debt button disappears.
        assertNull(s.debtButton())
    }

    @Test fun bankCardsShowTheMainOneAndAreMadeMainDeletedAndAdded() {
        val s = profile("79130000004") { repeat(2) { Screens.server.bindCard("79130000004") } }
        val (first, second) = s.cards().dropLast(1).map { it.number() }
        assertEquals(listOf(first), s.mainCards())
        s.tapRow(second)
        // Menu item 1 makes the tapped card main and item 2 deletes it, as the assertions after
        // each action show.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(1, 0)
        s.settle()
        assertEquals(listOf(second), s.mainCards())
        s.tapRow(first)
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(2, 0)
        s.settle()
        assertEquals(listOf(second), s.cards().dropLast(1).map { it.number() })
        val page = s.tapRow("Add card").single().data.toString()
        // Add card must open exactly one page, the server's card-binding URL with a numeric
        // client_id.
        assertTrue(page, page.matches(Regex("${Regex.escape(url)}/api/cp_bind_card\\?client_id=\\d+")))
    }

    @Test fun topUpInKyrgyzstanOpensTheWalletPageOnlyWithACard() {
        val s = profile("79130000005", "KYRGYZSTAN")
        // Without a card the top-up button starts no intent and shows a message instead.
        assertEquals(emptyList<Intent>(), s.click(R.id.add_money_iv))
        assertTrue(s.texts().contains("Add a bank card first"))
        s.tap("Ok")
        Screens.server.bindCard("79130000005")
        // The profile is recreated after binding so it reloads with the new card before the wallet
        // page is opened.
        s.top.recreate(); s.settle()
        val page = s.click(R.id.add_money_iv).single().data.toString()
        assertTrue(page, page.matches(Regex("${Regex.escape(url)}/api/wallets\\?client_id=\\d+")))
    }

    @Test fun topUpInArmeniaAndTestBuysMinutePackagesElsewhereBonusPacks() {
        for ((country, screen) in listOf("ARMENIA" to ActivityBuyBonusesArmenia::class.java, "TEST" to ActivityBuyBonusesArmenia::class.java,
            "BELARUS" to ActivityBuyBonuses::class.java)) {
            // The phone number ends with the length of the country name.
            val s = profile("7913000006${country.length}", country)
            s.click(R.id.add_money_iv)
            assertEquals(country, screen, s.top.javaClass)
        }
    }

    @Test fun bonusPacksAreRefusedUnpaidAndGrowTheBalanceWhenPaid() {
        val s = profile("79130000007")
        s.click(R.id.add_money_iv)
        assertTrue(s.texts().containsAll(listOf("500", "1100", "Buy for 500 ₽")))
        s.tap("Buy for 500 ₽")
        s.tap("Yes")
        assertTrue(s.texts().contains(unpaid))
        s.tap("Ok")
        Screens.server.bindCard("79130000007")
        // Choosing the 1100 row changes the buy button to 1000 ₽, and after payment the profile
        // balance shows 1100 ₽.
        s.tapRow("1100")
        s.tap("Buy for 1000 ₽")
        s.tap("Yes")
        assertTrue(s.texts().contains("Purchase complete"))
        s.tap("Ok")
        s.back()
        assertTrue(s.texts().contains("1100 ₽"))
    }

    @Test fun minutePackagesShowTheResultOfTheirPurchase() {
        val s = profile("79130000008", "ARMENIA")
        s.click(R.id.add_money_iv)
        // The main looper is advanced four seconds before the package screen's texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // These texts are read with nodeTexts and tapNode, not with texts and tap, and the
        // thousands carry a space ("1 100").
        assertTrue(s.nodeTexts().toString(), s.nodeTexts().containsAll(listOf("500", "1 100", "3 500", "Buy for 500 ₽")))
        s.tapNode("1 100")
        s.tapNode("Buy for 1000 ₽")
        s.tapNode("Yes")
        assertTrue(s.nodeTexts().contains(unpaid))
        s.tapNode("OK")
        Screens.server.bindCard("79130000008")
        s.tapNode("Buy for 1000 ₽")
        s.tapNode("Yes")
        assertTrue(s.nodeTexts().contains("Purchase complete"))
    }

    /**
     * A taller screen qualifier is set for this test.
     */
    @Config(qualifiers = "h800dp")
    @Test fun premiumIsBoughtForTheChosenCityOnlyWhenPaid() {
        val s = profile("79130000009")
        s.tap("Premium")
        assertTrue(s.texts().containsAll(listOf("Premium is not active", "Central", "Free booking for 20 minutes", "Month", "Year", "Buy for 299 ₽")))
        s.tap("Year")
        assertTrue(s.texts().contains("Buy for 2990 ₽"))
        s.tap("Central")
        // Menu item 2 switches the city from Central to North, which changes the listed benefits.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(2, 0)
        s.settle()
        assertTrue(s.texts().containsAll(listOf("North", "Free booking for 15 minutes", "Half-price activation")))
        s.tap("Buy for 2990 ₽")
        assertTrue(s.texts().contains(unpaid))
        s.tap("Ok")
        Screens.server.bindCard("79130000009")
        s.tap("Buy for 2990 ₽")
        // A paid yearly premium runs until the server's today plus 365 days, shown as dd.MM.yyyy,
        // and the buy button is disabled afterwards.
        val until = Screens.server.today().plusDays(365).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        assertTrue(s.texts().contains("Premium до $until"))
        assertFalse(s.top.findViewById<View>(R.id.buy_premium_mb)!!.isEnabled)
    }

    @Test fun historyShowsTripsAndReceiptsAndOpensThePolicyAndTheReceipt() {
        val s = profile("79130000010") { rent() }
        browser(s)
        s.tap("Trip history")
        assertTrue(s.nodeTexts().toString(), s.nodeTexts().containsAll(listOf("Rents", "Receipts", "Insurance policy")))
        // The insurance policy opens the server's /insurance/ page with a numeric id, which is why
        // a browser was installed first.
        val policy = s.tapNode("Insurance policy").single().data.toString()
        assertTrue(policy, policy.matches(Regex("${Regex.escape(url)}/insurance/\\d+")))
        s.tapNode("Receipts")
        // The first text starting with a yyyy-mm-dd date is taken as the receipt row.
        val date = s.nodeTexts().first { it.matches(Regex("\\d{4}-\\d\\d-\\d\\d .*")) }
        val receipt = s.tapNode(date).single().data.toString()
        assertTrue(receipt, receipt.matches(Regex("${Regex.escape(url)}/receipts/\\d+")))
    }

    @Test fun aPromoCodeIsAppliedOrRefusedAndTheOwnCodeIsShared() {
        val s = profile("79130000011")
        s.tap("Promo code")
        val activate = s.top.findViewById<View>(R.id.enter_promo_code_mb)!!
        assertFalse(activate.isEnabled)
        val field = s.top.findViewById<EditText>(R.id.text_tiet)!!
        field.setText("NOPE")
        assertTrue(activate.isEnabled)
        s.tap("Activate")
        // An unknown code shows the server's 404 message; the activate button is enabled only
        // while the field holds text.
        assertTrue(s.texts().contains("404\nPromo code not found"))
        s.tap("Ok")
        field.setText("welcome")
        s.tap("Activate")
        assertTrue(s.texts().contains("Промокод применен!"))
        s.tap("Ok")
        // The user's own code is the text of R followed by five digits.
        val code = s.texts().first { it.matches(Regex("R\\d{5}")) }
        install(s, IntentFilter(Intent.ACTION_SEND).apply { addDataType("text/plain") })
        // Sharing goes through a chooser, so the real send intent is read from the EXTRA_INTENT of
        // the single started intent.
        val share = s.tap("Share").single().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(code))
        s.back()
        // The applied promo code adds 100 ₽ to the balance shown on the profile.
        assertTrue(s.texts().contains("100 ₽"))
    }

    @Test fun aGuestCanNeitherTypeNorShareAPromoCode() {
        Screens.signedIn()
        val s = Screens().launch()
        // The promo code screen is opened directly with an intent, not through the profile.
        s.open(Intent(s.app, ActivityPromoCode::class.java)); s.settle()
        assertFalse(s.top.findViewById<View>(R.id.text_tiet)!!.isEnabled)
        assertFalse(s.top.findViewById<View>(R.id.share_mb)!!.isEnabled)
    }

    @Test fun logOutLeadsToTheCountryPicker() {
        val s = profile("79130000012")
        s.tap("Log out")
        assertEquals(ActivityChooseCountry::class.java, s.top.javaClass)
    }

    @Test fun theAccountIsDeletedOnlyAfterYes() {
        val s = profile("79130000013")
        s.tap("Delete account")
        // No keeps the profile open; only Yes deletes the account and leads to the SMS sign-in.
        s.tap("No")
        assertEquals(ActivityProfile::class.java, s.top.javaClass)
        s.tap("Delete account")
        s.tap("Yes")
        assertEquals(ActivityGetSms::class.java, s.top.javaClass)
    }

    @Test fun theLegalInvestAndRulesLinksOpenTheConfigsPages() {
        val s = profile("79130000014")
        browser(s)
        // Each link opens the server path given in the config, and a browser is installed first so
        // those intents resolve.
        assertEquals("$url/docs", s.tap("Legal information").single().data.toString())
        assertEquals("$url/invest", s.click(R.id.invest).single().data.toString())
        assertEquals("$url/rules", s.tap("Rules").single().data.toString())
    }
}
