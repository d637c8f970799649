/*
 * Exercises booking and renting a car end to end: tapping a car's marker, choosing a tariff, the
 * free booking countdown, starting a trip plainly, with a selfie or with a lock, the order panel's
 * buttons while riding, finishing with photos or the lock, and the trip report. Each test signs in
 * a client in a country, launches the app and records the launched Screens, so that the After hook
 * can finish all their activities. Helpers find a car by plate in the main view model's list,
 * press panel buttons by the labels under them and answer the camera through its output Uri. The
 * server's clock is moved with advance, the app's timers by idling the main looper.
 */
package tech.selrilin.sunrent.jobs

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import tech.selrilin.sunrent.R
import tech.selrilin.sunrent.Screens
import tech.selrilin.sunrent.domain.models.Report
import tech.selrilin.sunrent.ui.bonuses.armenia.ActivityBuyBonusesArmenia
import tech.selrilin.sunrent.ui.finish_open_lock.ActivityFinishOpenLock
import tech.selrilin.sunrent.ui.finish_photos.ActivityFinishPhotos
import tech.selrilin.sunrent.ui.main.ActivityMain
import tech.selrilin.sunrent.ui.report.ActivityReport
import tech.selrilin.sunrent.ui.start_open_lock.ActivityStartOpenLock
import tech.selrilin.sunrent.ui.start_selfie.ActivityStartSelfie
import tech.selrilin.sunrent.ui.tariff_description.ActivityTariffDescription

/** Booking and the rent (issue 12): the stand-in server's cars SR0001..SR0005 and their flags. */
@RunWith(RobolectricTestRunner::class)
class RentJobsTest {
    private val server = Screens.server

    // Robolectric answers a vsync at once: a spinning Compose progress indicator would keep the looper busy forever.
    // FileProvider keeps the first test's folders for the whole JVM; each test has folders of its own.
    @Before fun setUp() {
        // With the choreographer paused, a frame comes only when 16 ms of looper time pass, so
        // settling ends instead of running frame after frame.
        ShadowChoreographer.setPaused(true); ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    // Screens are closed at the end, so that no frame of a Compose screen is left pending for the next test.
    private val opened = ArrayList<Screens>()
    /**
     * Every activity of every launched Screens is finished and then settled, so their teardown
     * runs inside this test.
     */
    @After fun close() = opened.forEach { s -> s.stack.forEach { it.get().finish() }; s.settle(300) }

    /**
     * The launched Screens is recorded so that close finishes it after the test.
     */
    private fun launch(phone: String, country: String = "RUSSIA") = Screens.signedIn(country, phone).let { Screens().launch().also { opened += it } }

    /**
     * The car with this plate in the list the map loaded; the !! fail if the list has not arrived
     * yet.
     */
    private fun Screens.listed(plate: String) = (top as ActivityMain).viewModel.cars.value!!.data!!.first { it.gosnomer == plate }

    /** Taps the car's marker on the map. */
    private fun Screens.car(plate: String) {
        val car = listed(plate)
        // getMapAsync is expected to call back before the next line; if it did not, map would
        // still be null and the !! would throw.
        var map: GoogleMap? = null
        ((top as FragmentActivity).supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        // The marker is matched by exact equality of latitude and longitude with the listed car's
        // coordinates.
        map!!.clickMarker(map!!.markers.first { it.position.latitude == car.lat && it.position.longitude == car.lon })
        settle()
    }

    /** Presses an order panel button by its label (the image button above it). */
    private fun Screens.press(label: String) {
        (view(label).parent as ViewGroup).getChildAt(0).performClick()
        // Settling lets the request the button sends and the panel's update finish before the
        // caller reads texts.
        settle()
    }

    /** Books the car on a tariff from the tariff screen. */
    private fun Screens.book(plate: String, button: String = "Book for free 10 min") {
        // The marker opens the car, the Per minute row opens its tariff screen, and the button
        // books it.
        car(plate); tapRow("Per minute"); tapNode(button)
    }

    /** Taps the photo button and answers the camera with a picture written to the file the app gave it, or cancels. */
    private fun Screens.photo(taken: Boolean = true) {
        // Granting the permission each time makes the tap open the camera at once, with no
        // permission request in between.
        shadowOf(app as Application).grantPermissions(Manifest.permission.CAMERA)
        // Other intents may start along with the camera, so it is picked out by its capture
        // action.
        val camera = tap("Take a photo").single { it.action == MediaStore.ACTION_IMAGE_CAPTURE }
        val uri = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The picture is written through the content Uri the app handed out, so it reaches the
        // app's own file through its FileProvider.
        if (taken) app.contentResolver.openOutputStream(uri)!!.use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // A cancelled shot writes nothing and reports RESULT_CANCELED.
        shadowOf(top).receiveResult(camera, if (taken) Activity.RESULT_OK else Activity.RESULT_CANCELED, null)
        settle()
    }

    /**
     * Moves the main looper's clock by whole seconds, running the delayed tasks that fall due,
     * then settles.
     */
    private fun Screens.idle(seconds: Long) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds)); settle() }

    /**
     * single fails if the client has no order or more than one.
     */
    private fun Screens.orderId() = (top as ActivityMain).viewModel.orders.value!!.single().orderId

    private fun Screens.report() = top.intent.getSerializableExtra(ActivityReport.REPORT) as Report

    @Test fun aCarShowsItsImageAndTheServersTariffsButNotServiceOnes() {
        val s = launch("79120000001")
        s.car("SR0004")
        // The first text is left out; after it come the plate, the range, and each tariff's name
        // with its price line, and no service tariff among them.
        assertEquals(listOf("SR0004", "~${s.listed("SR0004").cruisingRange} km", "Per minute", "50 ₽ + 9 ₽/min", "Hour package", "0 ₽ + 7 ₽/min"), s.texts().drop(1))
        // the model's picture from the server in place of the layout's own
        val image = s.top.findViewById<ImageView>(R.id.image_car_iv)!!.drawable
        // The car image must be a bitmap that was not made from the layout's own drive drawable.
        assertTrue(image is BitmapDrawable && shadowOf(image).createdFromResId != R.drawable.drive)
    }

    @Test fun armeniaAndTestShowTheMinutesTile() {
        Screens.signedIn("ARMENIA", "79120000002")
        // Minutes granted on the server show as a tile with its count and an until date.
        server.grantMinutes("79120000002", 90)
        val am = Screens().launch().also { opened += it }
        am.car("SR0004")
        assertTrue(am.texts().toString(), "90 min" in am.texts() && am.texts().any { it.startsWith("until ") })
        am.tapRow("90 min")
        // Tapping the granted minutes keeps the map on top instead of opening a purchase screen.
        assertEquals(ActivityMain::class.java, am.top.javaClass)
        val test = launch("79120000003", "TEST")
        test.car("SR0004")
        // A TEST client is offered the minute package and reaches the Armenian purchase screen by
        // the Buy minutes row.
        assertTrue("Minute package" in test.texts())
        test.tapRow("Buy minutes")
        assertEquals(ActivityBuyBonusesArmenia::class.java, test.top.javaClass)
    }

    @Test fun bookingCountsTheFreeTimeDownAndCancellingOpensTheReportThatSharesTheCode() {
        val s = launch("79120000004")
        s.car("SR0004"); s.tapRow("Hour package")
        // The hour package's tariff screen offers no insurance switch.
        assertFalse("Life insurance" in s.nodeTexts())
        // Closing that screen returns to the car's panel, where the other tariff can be picked.
        s.top.finish(); s.settle()
        s.tapRow("Per minute")
        assertTrue("Life insurance" in s.nodeTexts())
        s.tapNode("Book for free 10 min")
        // The booked panel shows the plate, the 10 minute free countdown, a zero cost and the
        // three actions.
        assertTrue(s.texts().containsAll(listOf("SR0004", "10 min", "free booking", "0 ₽", "Cancel", "Beep", "Start")))
        // 61 seconds take the ten minute countdown to 539 seconds left, which the panel shows as 9
        // min.
        s.idle(61)
        assertTrue("9 min" in s.texts())
        s.press("Cancel")
        assertEquals(ActivityReport::class.java, s.top.javaClass)
        // The third text is the report's code, checked below to be R and five digits.
        val code = s.texts()[2]
        assertEquals(listOf("Trip report", "0 ₽"), s.texts().take(2))
        assertTrue(code.matches(Regex("R\\d{5}")))
        // A share target for plain text lets the Share button start a chooser around a send
        // intent.
        shadowOf(s.app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("text/plain"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "messenger"; name = "messenger.Share" } })
        // The started intent is the chooser; the send intent sits in its EXTRA_INTENT.
        val share = s.tap("Share").single().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(code))
        s.tap("Done")
        // After Done only the map with its Scan button is left.
        assertEquals(listOf("Scan"), s.texts())
    }

    @Test fun startTripStartsAtOnceParksGoesOnAndFinishesAtOnce() {
        val s = launch("79120000005")
        s.car("SR0001"); s.tapRow("Per minute")
        // This tap switches the insurance off before the trip starts.
        s.tapNode("Life insurance")
        s.tapNode("Start the trip")
        // activation 50 without the insurance switched off, and 9 for each minute begun
        assertTrue(s.texts().toString(), s.texts().containsAll(listOf("Время", "Lock", "Park")) && ("50 ₽" in s.texts() || "59 ₽" in s.texts()))
        s.press("Lock")
        // The order's unlock endpoint was called once for the current order.
        assertEquals(1, server.hits("/api/v7/order/${s.orderId()}/unlock"))
        // Two server minutes pass, so the report's duration must be at least 120 seconds.
        server.advance(120)
        // Park swaps the button to Ride, and Ride swaps it back.
        s.press("Park")
        assertTrue("Ride" in s.texts())
        s.press("Ride")
        assertTrue("Park" in s.texts())
        s.press("Cancel")
        assertEquals(ActivityReport::class.java, s.top.javaClass)
        val r = s.report()
        // The report covers the whole trip: some cost, some mileage, and the 120 seconds advanced
        // on the server.
        assertTrue(r.toString(), r.totalCost > 5000 && r.mileage > 0 && r.duration >= 120)
    }

    @Test fun theOrderPanelFollowsTheOrderStatus() {
        val s = launch("79120000006")
        s.book("SR0005")
        assertTrue(s.texts().containsAll(listOf("SR0005", "~${s.listed("SR0005").cruisingRange} km", "10 min", "free booking", "0 ₽", "cost", "Cancel", "Beep", "Start")))
        s.press("Beep")
        // Beep reaches the order's beep endpoint once.
        assertEquals(1, server.hits("/api/v7/order/${s.orderId()}/beep"))
        // The server moves 630 seconds, past the 600 seconds of free booking, and the app idles
        // 660 seconds so its timers refresh the panel.
        server.advance(630)
        s.idle(660)
        // Once the free time is over the panel shows paid booking with its growing cost.
        assertTrue(s.texts().toString(), s.texts().containsAll(listOf("paid booking", "3 ₽", "Cancel", "Beep", "Start")))
        s.press("Start")
        // Start turns the panel into the ride panel.
        assertTrue(s.texts().toString(), s.texts().containsAll(listOf("Время", "Cancel", "Lock", "Park")))
        s.press("Cancel")
        // Finishing SR0005 asks for a finishing photo before the report.
        assertEquals(ActivityFinishPhotos::class.java, s.top.javaClass)
        s.photo()
        assertEquals(ActivityReport::class.java, s.top.javaClass)
    }

    @Test fun aSelfieCarStartsWithASelfieLightsAndFinishesWithTwoPhotos() {
        val s = launch("79120000007")
        s.book("SR0003")
        val id = s.orderId()
        s.press("Start")
        assertEquals(ActivityStartSelfie::class.java, s.top.javaClass)
        // A cancelled selfie keeps the selfie screen and does not start the drive on the server.
        s.photo(taken = false)
        assertEquals(ActivityStartSelfie::class.java, s.top.javaClass)
        assertEquals(0, server.hits("/api/v7/order/$id/initdrive"))
        // A taken selfie starts the drive and opens the ride panel, which has a Light button for
        // this car.
        s.photo()
        assertTrue(s.texts().toString(), s.texts().containsAll(listOf("Время", "Light", "Park")))
        s.press("Light")
        // Light reaches the order's light endpoint once.
        assertEquals(1, server.hits("/api/v7/order/$id/light"))
        s.press("Cancel")
        // The first finishing photo leads to the photos screen, where a second photo ends the
        // trip.
        s.photo()
        assertEquals(ActivityFinishPhotos::class.java, s.top.javaClass)
        s.photo()
        assertEquals(ActivityReport::class.java, s.top.javaClass)
    }

    @Test fun aLockCarOpensItsLockToStartAndToFinish() {
        val s = launch("79120000008")
        s.book("SR0002")
        val id = s.orderId()
        s.press("Start")
        assertEquals(ActivityStartOpenLock::class.java, s.top.javaClass)
        // The open lock button starts the drive on the server once.
        s.top.findViewById<View>(R.id.open_lock_b)!!.performClick(); s.settle()
        assertEquals(1, server.hits("/api/v7/order/$id/initdrive"))
        assertTrue(s.texts().toString(), s.texts().containsAll(listOf("Время", "Lock", "Park")))
        s.press("Cancel")
        // Finishing a lock car goes through its lock screen first.
        assertEquals(ActivityFinishOpenLock::class.java, s.top.javaClass)
        s.tap("Open the lock")
        // By now the order's unlock endpoint has been called twice.
        assertEquals(2, server.hits("/api/v7/order/$id/unlock"))
        // a lock car without photos of its own still takes one
        assertEquals(ActivityFinishPhotos::class.java, s.top.javaClass)
        s.photo()
        assertEquals(ActivityReport::class.java, s.top.javaClass)
    }

    @Test fun theServerRefusesAFinishOutsideTheZoneAndABookingWithADebt() {
        val s = launch("79120000009")
        s.car("SR0004"); s.tapRow("Per minute"); s.tapNode("Start the trip")
        // Location permission, an enabled GPS provider and a last known point let the app send the
        // client's position with the finish.
        shadowOf(s.app as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val gps = shadowOf(s.app.getSystemService(LocationManager::class.java))
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        gps.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 55.9; longitude = 37.6 })
        s.press("Cancel")
        // The server refuses the first point, and the dialog's text ends with its message.
        assertTrue(s.texts().toString(), s.texts().first().endsWith("Finish the rent inside a parking zone"))
        s.tap("Ok")
        // A second point, inside the parking zone, is accepted and the report opens.
        gps.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 55.751; longitude = 37.616 })
        s.press("Cancel")
        assertEquals(ActivityReport::class.java, s.top.javaClass)
        s.tap("Done")
        s.car("SR0004"); s.tapRow("Per minute"); s.tapNode("Book for free 10 min")
        // Booking again is refused with the server's debt message, and the tariff screen stays
        // open.
        assertTrue(s.nodeTexts().toString(), s.nodeTexts().any { it.endsWith("Pay your debt first") })
        assertEquals(ActivityTariffDescription::class.java, s.top.javaClass)
    }
}
