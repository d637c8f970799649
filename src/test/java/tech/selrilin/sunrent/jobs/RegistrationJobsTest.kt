/*
 * Drives the app through Robolectric as a client who is signed in but has not finished signing up:
 * the agreement screen, the registration steps with their field checks, the selfie step with its
 * camera permission and picture, the bank card screen that follows, and the repeat selfie asked of
 * a client whose documents are needed. Each test first sets the client's state on the shared
 * server held by Screens, then launches the app and works the top activity through helpers that
 * tap views and settle. The api helper calls the server with the session the app stored, so tests
 * check what registration really saved.
 */
package tech.selrilin.sunrent.jobs

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import androidx.core.content.FileProvider
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import tech.selrilin.sunrent.R
import tech.selrilin.sunrent.Screens
import tech.selrilin.sunrent.domain.models.Dot
import tech.selrilin.sunrent.ui.add_bank_card.ActivityAddBankCard
import tech.selrilin.sunrent.ui.main.ActivityMain
import tech.selrilin.sunrent.ui.registration.ActivityRegistration
import tech.selrilin.sunrent.ui.registration.agreement.ActivityAgreement
import tech.selrilin.sunrent.ui.repeat_selfie.ActivityRepeatSelfie

/**
 * Native graphics give Bitmap compression and decoding real pixels and sizes, which the selfie
 * test needs when it reads the size of the picture the app wrote.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RegistrationJobsTest {
    /**
     * A getter rather than a stored value, because Robolectric creates a new application for each
     * test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val server get() = Screens.server

    /** A NEW client whose registration asks for these fields, as the app opens for it. */
    private fun newClient(phone: String, middle: Boolean = false, surname: Boolean = false, birth: Boolean = false,
                          email: Boolean = false, selfie: Boolean = false): Screens {
        // The server must know the client's status and asked fields before launch, since the app
        // reads them when it starts.
        Screens.signedIn(phone = phone, status = "NEW")
        server.registration(phone, middle, surname, birth, email, selfie)
        // A NEW client with these fields set lands straight on registration; the assertion fails
        // fast if the app opened anything else.
        return Screens().launch().also { assertEquals(ActivityRegistration::class.java, it.top.javaClass) }
    }

    /**
     * The step on screen is the one resumed fragment; single throws if a transition leaves none or
     * two of them resumed, which makes a broken step change visible.
     */
    private fun Screens.page() = (top as FragmentActivity).supportFragmentManager.fragments.single { it.isResumed }.requireView()
    private fun Screens.title() = top.requireViewById<Toolbar>(R.id.toolbar).title.toString()

    /** Taps the toolbar's back arrow. */
    private fun Screens.back() {
        // The toolbar's navigation arrow is its only ImageButton child, so single finds it and
        // would fail if another image button were added.
        top.requireViewById<Toolbar>(R.id.toolbar).let { t -> (0 until t.childCount).map { t.getChildAt(it) }.single { it is ImageButton }.performClick() }
        settle()
    }

    /** Types [text] into the step's field and taps its button; returns the field's error. */
    private fun Screens.enter(text: String): CharSequence? {
        // The page is captured before the tap, so the error read afterwards belongs to the step
        // that was submitted, even when the tap moves on to the next step.
        val page = page()
        page.requireViewById<EditText>(R.id.text_tiet).setText(text)
        page.requireViewById<View>(R.id.next_mb).performClick()
        settle()
        // Null when the step accepted the text; otherwise the message the step set on its
        // TextInputLayout.
        return page.requireViewById<TextInputLayout>(R.id.text_til).error
    }

    // FileProvider keeps its roots in a static cache, but each test has its own external files folder.
    @Before fun forgetFileProviderRoots() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()

    /** Answers the camera's request as a camera app does: a large picture into the file behind the Uri it was given. */
    private fun Screens.shoot(camera: Intent, file: File) {
        // The camera must be told to write through the app's FileProvider under the pictures path
        // with the view model's own file name; otherwise the picture written below would not be
        // the one the app reads.
        assertEquals(Uri.parse("content://tech.selrilin.sunrent.provider/pictures/${file.name}"), camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java))
        // A 3000 by 4000 picture is large enough that the app's downscaling shows: the selfie test
        // expects 960 by 1280, which is the same 3:4 shape at 0.32 of the size.
        file.outputStream().use { Bitmap.createBitmap(3000, 4000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // A camera given EXTRA_OUTPUT returns no data in its result, so the empty Intent makes the
        // app read the file itself.
        shadowOf(top).receiveResult(camera, Activity.RESULT_OK, Intent())
        settle()
    }

    private fun api(path: String): JsonObject {
        val prefs = app.getSharedPreferences("APP_PREF", Context.MODE_PRIVATE)
        // The session goes back as the laravel_session cookie, plus a second cookie whose name and
        // value are both read from preferences.
        val cookie = "laravel_session=${prefs.getString("SESS_ID", "")}; ${prefs.getString("RC_NAME", "")}=${prefs.getString("RC", "")}"
        val request = Request.Builder().url(server.url + path).header("Cookie", cookie).build()
        // The call runs synchronously on the test thread; the body is parsed as one JSON object.
        return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /**
     * A Kyrgyz NEW client must accept every agreement before registration opens.
     */
    @Test fun kyrgyzstanAgreementsLetRegistrationOnOnlyWhenEverySwitchIsOn() {
        Screens.signedIn(country = "KYRGYZSTAN", phone = "79100000101", status = "NEW")
        // A browser activity for http and https views gives the terms link a handler, so the tap
        // on the terms text can start a view intent that tapNode returns.
        val browser = ComponentName("org.browser", "org.browser.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http"); addDataScheme("https") })
        val s = Screens().launch()
        assertEquals(ActivityAgreement::class.java, s.top.javaClass)
        // The accept text opens the server's docs page rather than toggling a switch.
        assertEquals(server.url + "/docs", s.tapNode("I accept the rental terms").single().dataString)
        // Before each switch is turned on, Next must leave the agreement screen in place; the
        // fifth switch is the last one missing.
        for (agreement in listOf("Rental terms", "I am 18 or older", "I will not hand the scooter to minors",
                "I will check that the scooter works before riding", "I am responsible for the scooter during the rent")) {
            s.tapNode("Next")
            assertEquals(ActivityAgreement::class.java, s.top.javaClass)
            s.tapNode(agreement)
        }
        s.tapNode("Next")
        // With all five switches on, Next moves on to registration.
        assertEquals(ActivityRegistration::class.java, s.top.javaClass)
    }

    @Test fun registrationWalksTheAskedStepsWithTheirChecksAndOpensAddCard() {
        // Every optional step except the selfie is asked, so the steps run name, middle name,
        // surname, date of birth, email.
        val s = newClient("79100000201", middle = true, surname = true, birth = true, email = true)
        assertEquals("Name", s.title())
        // An empty name is refused on the spot and the title stays on the same step.
        assertEquals("Enter your name", s.enter(""))
        assertEquals("Name", s.title())
        s.enter("Ivan")
        assertEquals("Middle name", s.title())
        s.enter("Petrovich")
        assertEquals("Surname", s.title())
        // Back returns to the previous step
        s.back()
        assertEquals("Middle name", s.title())
        // After going back, the middle name has to be entered again before the surname step
        // accepts Sidorov.
        s.enter("Petrovich")
        s.enter("Sidorov")
        assertEquals("Date of birth", s.title())
        // Exactly seventeen years before today, a date that parses but is under the age limit.
        val seventeen = Calendar.getInstance().apply { add(Calendar.YEAR, -17) }.time
        // Three refusals: 31 February does not exist, six digits fall short of the eight the
        // ddMMyyyy mask needs, and the third date is one year under 18.
        for ((date, error) in listOf("31022000" to "Incorrect date", "010120" to "Date is not filled",
                SimpleDateFormat("ddMMyyyy", Locale.US).format(seventeen) to "You are not 18 or older")) {
            assertEquals(error, s.enter(date))
            assertEquals("Date of birth", s.title())
        }
        s.enter("05031990")
        assertEquals("Email", s.title())
        // An address without a dot in its domain is refused.
        assertEquals("Invalid email", s.enter("ivan@mail"))
        s.enter("ivan@mail.example")
        // The last step closes registration, leaving the map with the card screen on top of it.
        assertEquals(listOf(ActivityMain::class.java, ActivityAddBankCard::class.java), s.stack.map { it.get().javaClass })
        // The server stored each entered name and moved the client from NEW to ACTIVE.
        val client = api("/api/v7/clientInfo")["client"].asJsonObject
        assertEquals(listOf("Ivan", "Petrovich", "Sidorov", "ACTIVE"),
            listOf("name", "middle_name", "surname", "status").map { client[it].asString })
    }

    @Test fun aRefusedRegistrationShowsTheServersMessageAndBackOnTheFirstStepLeaves() {
        val s = newClient("79100000202")
        // The server treats the client as already ACTIVE, so the first registration call is
        // refused and the app shows its status code with its message.
        server.moderate("79100000202", "ACTIVE")
        s.enter("Ivan")
        assertEquals(listOf("409\nYou are already registered", "Ok"), s.texts())
        s.tap("Ok")
        // Back on the first step leaves registration entirely and returns to the map.
        s.back()
        assertEquals(listOf(ActivityMain::class.java), s.stack.map { it.get().javaClass })
    }

    @Test fun theSelfieStepAsksForTheCameraAndSendsASmallerPicture() {
        val s = newClient("79100000301", selfie = true)
        s.enter("Anna")
        assertEquals("Selfie", s.title())
        // Without the permission granted, the tap asks for CAMERA instead of opening the camera.
        s.tap("Take a photo")
        // Robolectric does not answer permission requests, so the test grants CAMERA and delivers
        // the result to the activity itself.
        val asked = shadowOf(s.top).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        s.top.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // settle returns the intents started meanwhile; the only one is the camera request.
        val camera = s.settle().single()
        val file = (s.top as ActivityRegistration).viewModel.file!!
        s.shoot(camera, file)
        // Only the bounds are decoded, which reads the saved picture's size without loading its
        // pixels.
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(file.path, it) }
        // The 3000 by 4000 shot was saved back as 960 by 1280, the same 3:4 shape.
        assertEquals(960 to 1280, size.outWidth to size.outHeight)
        assertEquals(ActivityAddBankCard::class.java, s.top.javaClass)
    }

    @Test fun withoutCameraOrPictureNothingIsSentAndAMissingSelfieGivesItsError() {
        val s = newClient("79100000302", selfie = true)
        s.enter("Boris")
        s.tap("Take a photo")
        val asked = shadowOf(s.top).lastRequestedPermission
        // a cancelled request answers with no permissions at all, and counts as a denial
        s.top.onRequestPermissionsResult(asked.requestCode, emptyArray(), IntArray(0))
        // A cancelled request is treated as a denial, so the app asks the user to allow the
        // camera.
        assertTrue("allow to use camera please" in s.settle().let { s.texts() })
        s.tap("No :(")
        s.tap("Take a photo")
        // An explicit denial also starts nothing and shows the same prompt again.
        s.top.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(emptyList<Intent>(), s.settle())
        assertTrue("allow to use camera please" in s.texts())
        s.tap("No :(")
        // With the permission now granted, the next tap opens the camera without asking first.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The registration hit count before the cancelled shot and the missing picture; it must
        // not grow.
        val sent = server.hits("/api/v7/registration")
        // A cancelled camera leaves the selfie step in place.
        shadowOf(s.top).receiveResult(s.tap("Take a photo").single(), Activity.RESULT_CANCELED, Intent())
        s.settle()
        assertEquals("Selfie", s.title())
        val vm = (s.top as ActivityRegistration).viewModel
        // With no file, registerWithPhoto is made to run its branch for a missing picture.
        vm.file = null
        vm.registerWithPhoto()
        s.settle()
        assertEquals(listOf("No photo", "Ok"), s.texts())
        // Neither the cancelled shot nor the missing picture reached the registration endpoint.
        assertEquals(sent, server.hits("/api/v7/registration"))
    }

    @Test fun addingACardAfterRegistrationOpensTheBindingPageOfThisClientAndCloses() {
        val s = newClient("79100000401")
        // A client asked for nothing but the name goes from that step straight to adding a card.
        s.enter("Oleg")
        assertEquals(ActivityAddBankCard::class.java, s.top.javaClass)
        // The tap starts the card binding page and closes the card screen, leaving the map.
        val page = s.tap("Add card").single()
        assertEquals(ActivityMain::class.java, s.top.javaClass)
        val id = api("/api/v7/clientInfo")["client"].asJsonObject["id"].asInt
        // The binding page is addressed to this client by the id the server holds for it.
        assertEquals("${server.url}/api/cp_bind_card?client_id=$id", page.dataString)
    }

    @Test fun aClientWhoseDocumentsAreAskedSendsTheSelfieAgainOnce() {
        // A NEED_DOCS client is sent to the repeat selfie from the map rather than to
        // registration.
        Screens.signedIn(phone = "79100000501", status = "NEED_DOCS")
        // Granting CAMERA first lets the photo tap open the camera without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val s = Screens().launch()
        ((s.top as FragmentActivity).supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment)
            .getMapAsync { m -> m.clickMarker(m.markers.first { it.tag !is Dot }) }
        // Settling lets the panel opened by the marker click show its upload button.
        s.settle()
        s.tap("Upload documents")
        assertEquals(ActivityRepeatSelfie::class.java, s.top.javaClass)
        // The upload count before the shot; exactly one upload must follow.
        val sent = server.hits("/api/v7/uploadDocs")
        val camera = s.tap("Take a photo").single()
        s.shoot(camera, (s.top as ActivityRepeatSelfie).viewModel.file!!)
        assertEquals(sent + 1, server.hits("/api/v7/uploadDocs"))
        assertEquals(ActivityMain::class.java, s.top.javaClass)
        // Sending the documents made the client ACTIVE on the server.
        assertEquals("ACTIVE", api("/api/v7/clientInfo")["client"].asJsonObject["status"].asString)
    }
}
