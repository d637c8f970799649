/*
 * End-to-end Robolectric tests of the map screen, each driving Screens against the running server
 * at Screens.server.url and checking the map's markers, polygons and camera as well as the visible
 * texts. Expected values come from the live API through api, so the assertions follow whatever
 * cars, dots and config the server holds rather than fixed numbers. Each test signs in with its
 * own phone number so that bookings and settings from one test do not leak into another. Tests
 * that book cars cancel those orders in a finally block, so a failing assertion still frees the
 * cars for later tests.
 */
package tech.selrilin.sunrent.jobs

import android.Manifest
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.SurfaceTexture
import android.graphics.drawable.BitmapDrawable
import android.hardware.Camera
import android.location.Location
import android.location.LocationManager
import android.view.TextureView
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.slider.Slider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.camera.CameraInstance
import com.journeyapps.barcodescanner.camera.CameraManager
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import tech.selrilin.sunrent.R
import tech.selrilin.sunrent.Screens
import tech.selrilin.sunrent.domain.models.Dot
import tech.selrilin.sunrent.ui.choose_country.ActivityChooseCountry
import tech.selrilin.sunrent.ui.find_kick_by_number.ActivityFindKickByNumber
import tech.selrilin.sunrent.ui.getsms.ActivityGetSms
import tech.selrilin.sunrent.ui.main.ActivityMain
import tech.selrilin.sunrent.ui.profile.ActivityProfile
import tech.selrilin.sunrent.ui.registration.ActivityRegistration
import tech.selrilin.sunrent.ui.repeat_selfie.ActivityRepeatSelfie
import tech.selrilin.sunrent.ui.scanner.ActivityScanner
import tech.selrilin.sunrent.ui.support.ActivitySupport

@RunWith(RobolectricTestRunner::class)
class MapJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("APP_PREF", Context.MODE_PRIVATE)

    /**
     * The map is captured inside the getMapAsync callback, so this returns it only if that
     * callback has already run when getMapAsync returns; otherwise the !! throws
     * NullPointerException.
     */
    private fun map(s: Screens): GoogleMap {
        var map: GoogleMap? = null
        ((s.top as FragmentActivity).supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        return map!!
    }

    /** The server's answer to the signed-in client (or to a guest). */
    private fun api(path: String, vararg form: Pair<String, String>): JsonObject {
        // The cookie rebuilds the app's session from its stored preferences: the laravel_session
        // value plus a second cookie whose name and value are also read from prefs, with "x" as
        // the name when none is stored.
        val cookie = "laravel_session=${prefs.getString("SESS_ID", "")}; ${prefs.getString("RC_NAME", "x")}=${prefs.getString("RC", "")}"
        val request = Request.Builder().url(Screens.server.url + path).header("Cookie", cookie)
        // A request becomes a POST only when form pairs are given; with none it is sent as a plain
        // GET.
        if (form.isNotEmpty()) request.post(FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build())
        // The whole body is read and parsed as one JSON object, and use closes the response even
        // when parsing throws.
        return OkHttpClient().newCall(request.build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /**
     * Keeps only cars whose is_in_order flag is false, so cars already in an order are never used
     * as free cars by the tests.
     */
    private fun freeCars() = api("/api/v7/avaliableCars").getAsJsonArray("cars").map { it.asJsonObject }.filter { !it["is_in_order"].asBoolean }
    /**
     * Books each car with tariff 1, then picks from the client's orders the single one whose car
     * id equals the booked car's id and returns its order id; single throws if the server lists no
     * such order or more than one.
     */
    private fun book(vararg cars: JsonObject) = cars.map { car ->
        api("/api/v7/order/book", "carId" to car["id"].asString, "tariffId" to "1").getAsJsonObject("client").getAsJsonArray("orders")
            .map { it.asJsonObject }.single { it.getAsJsonObject("car")["id"] == car["id"] }["id"].asInt
    }
    /**
     * Finishes each order with finish_lat 0; used in finally blocks so bookings do not outlive
     * their test.
     */
    private fun cancel(orders: List<Int>) = orders.forEach { api("/api/v7/order/$it/finish", "finish_lat" to "0") }

    private fun at(car: JsonObject) = LatLng(car["lat"].asDouble, car["lon"].asDouble)
    /**
     * Positions are compared through their string forms, and single throws unless exactly one
     * marker sits at that point.
     */
    private fun GoogleMap.markerAt(p: LatLng) = markers.single { it.position.toString() == p.toString() }
    /**
     * Every marker not tagged with a Dot counts as a car marker here.
     */
    private fun GoogleMap.carMarkers() = markers.filter { it.tag !is Dot }
    private fun Screens.tapCar(car: JsonObject) = map(this).let { it.clickMarker(it.markerAt(at(car))) }.let { settle() }
    /**
     * Finishes activities from the top until ActivityMain is on top, settling after each so the
     * next one is resumed before it is checked.
     */
    private fun Screens.toMap() = apply { while (top !is ActivityMain) { top.finish(); settle() } }
    /**
     * Replies to the last permission request with all granted or all denied, one result per
     * requested permission, then returns which permissions had been asked for.
     */
    private fun Screens.answer(grant: Boolean) = shadowOf(top).lastRequestedPermission.let {
        top.onRequestPermissionsResult(it.requestCode, it.requestedPermissions,
            IntArray(it.requestedPermissions.size) { _ -> if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED })
        settle()
        it.requestedPermissions.toList()
    }
    /**
     * The expected text of a free car's card: the Scan button, the plate, the range in km, then
     * the two tariffs; the tariff texts are fixed, so they must match the server's tariff data.
     */
    private fun card(car: JsonObject) = listOf("Scan", car["gosnomer"].asString, "~${car["cruising_range"].asInt} km",
        "Per minute", "50 ₽ + 9 ₽/min", "Hour package", "0 ₽ + 7 ₽/min")

    @Test fun theMapShowsFreeCarsOverTheMinimumChargeZonesAndPointsAndADenialCentresOnBaseGeo() {
        Screens.signedIn(phone = "79110000001")
        val cars = freeCars()
        // The second-lowest charge becomes the minimum, so a car exactly at that level must stay
        // while any lower car is hidden; for charges 12, 30, 30, 80 the minimum is 30 and only the
        // car at 12 drops out.
        val min = cars.map { it["fuel"].asInt }.sorted()[1] // a car at exactly the minimum stays
        prefs.edit().putInt("MIN_CHARGE", min).commit()
        val s = Screens().launch()
        val m = map(s)
        assertEquals(cars.filter { it["fuel"].asInt >= min }.map { at(it).toString() }.toSet(), m.carMarkers().map { it.position.toString() }.toSet())
        // Every dot the server lists must appear as a visible Dot marker, and the zone layer must
        // show exactly two polygons.
        assertEquals(api("/api/v7/map/dots").getAsJsonArray("dots").size(), m.markers.count { it.tag is Dot && it.isVisible })
        assertEquals(2, m.polygons.count { it.isVisible })
        // Denying location makes the camera fall back to the config's base_geo point at zoom 10.
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in s.answer(grant = false))
        val baseGeo = api("/api/v7/config.json").getAsJsonArray("base_geo").map { it.asDouble }
        assertEquals(LatLng(baseGeo[0], baseGeo[1]).toString(), m.cameraPosition.target.toString())
        assertEquals(10f, m.cameraPosition.zoom)
    }

    @Test fun theAppDrawsTheUsersPositionAndFollowsItOnlyInArmeniaAndTest() {
        val lm = app.getSystemService(LocationManager::class.java)
        fun fix(lat: Double, lon: Double) = shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lon; time = System.currentTimeMillis(); elapsedRealtimeNanos = System.nanoTime() })
        // Both permissions are granted and a GPS fix is simulated before launch, so the app has
        // nothing to ask when it starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        fix(55.75, 37.61)
        Screens.signedIn(country = "TEST", phone = "79110000002")
        val s = Screens().launch()
        // with nothing left to ask, the camera still goes to the user and not to the base point
        assertEquals(LatLng(55.75, 37.61).toString(), map(s).cameraPosition.target.toString())
        val me = map(s).markerAt(LatLng(55.75, 37.61))
        fix(55.76, 37.62)
        s.settle()
        // The same marker object has to move to the new fix, so the user's marker is updated in
        // place and not replaced.
        assertEquals(LatLng(55.76, 37.62).toString(), me.position.toString())
        // other countries leave the position to the map's own layer
        Screens.signedIn(country = "RUSSIA", phone = "79110000015")
        val r = map(Screens().launch())
        // For RUSSIA the map's built-in location layer is switched on and the app draws no marker
        // of its own at the last fix.
        assertTrue(r.isMyLocationEnabled)
        assertTrue(r.markers.none { it.position.toString() == LatLng(55.76, 37.62).toString() })
    }

    @Test fun tappingACarShowsItsCardWithImageTariffsPlateChargeAndRange() {
        Screens.signedIn(phone = "79110000003")
        val car = freeCars().first()
        val s = Screens().launch()
        s.tapCar(car)
        assertEquals(card(car), s.texts())
        val fuel = car["fuel"].asInt
        val charge = s.top.findViewById<ImageView>(R.id.charge_tv)!!.drawable
        // The expected battery icon rounds the charge up to a multiple of 10, capped at 100, and
        // uses 0 at 5 or below: charge 37 gives (37+9)/10*10 = 40, charge 95 gives 104/10*10 =
        // 100, charge 4 gives 0.
        assertEquals("ic_battery_" + (if (fuel <= 5) 0 else minOf(100, (fuel + 9) / 10 * 10)),
            app.resources.getResourceEntryName(shadowOf(charge).createdFromResId))
        assertTrue(s.top.findViewById<ImageView>(R.id.image_car_iv)!!.drawable is BitmapDrawable)
    }

    @Test fun theCarCardFollowsTheUsersStatus() {
        fun card(phone: String?, status: String): Screens {
            Screens.signedIn(phone = phone, status = status)
            return Screens().launch().toMap().apply { tapCar(freeCars().first()) }
        }
        // Asserts that the card shows only Scan and the status button, taps that button, then
        // returns the class of the activity that ends up on top.
        fun next(s: Screens, button: String) = s.also { assertEquals(listOf("Scan", button), it.texts()) }.tap(button).let { s.top.javaClass }
        assertEquals(ActivityGetSms::class.java, next(card(null, "NO_AUTHED"), "Sign in"))
        assertEquals(ActivityRegistration::class.java, next(card("79110000005", "NEW"), "Register"))
        assertEquals(ActivityRepeatSelfie::class.java, next(card("79110000006", "NEED_DOCS"), "Upload documents"))
        // For an account under check the button leads nowhere, so ActivityMain stays on top.
        assertEquals(ActivityMain::class.java, next(card("79110000007", "ON_CHECK"), "Account is being checked"))
        // A blocked account gets its message with nothing tapped, since there is no screen to go
        // to.
        card("79110000008", "BLOCKED").run { assertEquals(listOf("Scan", "Account is blocked"), texts()) }
    }

    @Test fun tappingAPointShowsItsTextAndACountryPointChangesTheRegion() {
        Screens.signedIn(phone = "79110000009")
        val s = Screens().launch()
        val m = map(s)
        m.clickMarker(m.markers.single { (it.tag as? Dot)?.name == "P1" })
        s.settle()
        assertEquals(listOf("P1", "Parking by the station", "Ok"), s.texts())
        s.tap("Ok")
        m.clickMarker(m.markers.single { (it.tag as? Dot)?.type == "country" })
        s.settle()
        s.tap("Change country")
        assertEquals(ActivityChooseCountry::class.java, s.top.javaClass)
        // Changing country leaves the country picker as the only activity and ends the server
        // session, which the 401 from clientInfo shows.
        assertEquals(1, s.stack.size)
        assertEquals(401, api("/api/v7/clientInfo")["code"].asInt) // logged out
        s.tap("Belarus")
        // The stored country is JSON-encoded, so the preference holds the name in double quotes.
        assertEquals("\"BELARUS\"", prefs.getString("COUNTRY_TYPE", null))
    }

    @Test fun findingACarByItsQrCode() {
        Screens.signedIn(phone = "79110000014")
        // A back-facing camera with orientation 90 is registered first, so the scanner has a
        // camera to open.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
        val car = freeCars()[1]
        val s = Screens().launch()
        s.click(R.id.qr_ib)
        assertEquals(listOf(Manifest.permission.CAMERA), s.answer(grant = true))
        // the display hands the preview its surface; the camera then sees a QR code made here
        val bv = s.top.findViewById<BarcodeView>(R.id.barcodeView)!!
        val tv = bv.getChildAt(0) as TextureView
        val st = SurfaceTexture(0).also { tv.setSurfaceTexture(it) }
        tv.surfaceTextureListener!!.onSurfaceTextureAvailable(st, tv.width, tv.height)
        s.settle()
        // getCameraManager is not public, so it is reached by reflection to get at the camera
        // whose preview callback the test drives.
        val camera = (CameraInstance::class.java.getDeclaredMethod("getCameraManager").apply { isAccessible = true }
            .invoke(bv.cameraInstance) as CameraManager).camera
        val size = camera.parameters.previewSize
        val qr = QRCodeWriter().encode("https://qr.example/scooter?number=" + car["gosnomer"].asString, BarcodeFormat.QR_CODE, 240, 240)
        // The frame has the YUV 4:2:0 size width*height*3/2 and starts all -1 bytes (bright luma);
        // dark QR modules are written as 0 into the luma plane, centred. For a 640×480 preview the
        // 240-pixel code starts at column (640-240)/2 = 200 and row (480-240)/2 = 120.
        val frame = ByteArray(size.width * size.height * 3 / 2) { -1 }
        for (y in 0 until qr.height) for (x in 0 until qr.width) {
            if (qr[x, y]) frame[(y + (size.height - qr.height) / 2) * size.width + x + (size.width - qr.width) / 2] = 0
        }
        // The frame is fed at most 20 times and only while the scanner is still on top; once a
        // code is decoded the scanner closes and the loop stops feeding.
        for (i in 1..20) if (s.top is ActivityScanner) { shadowOf(camera).invokePreviewCallback(frame); s.settle(200) }
        s.settle()
        assertEquals(card(car), s.texts())
    }

    @Test fun findingACarByItsNumber() {
        Screens.signedIn(phone = "79110000013")
        val car = freeCars()[2]
        val s = Screens().launch()
        // The first pass uses a plate that matches no car and must end in a dismissible dialog;
        // the second uses the real plate, and the scanner and keyboard screens are reopened on
        // each pass.
        for (number in listOf("XX9999", car["gosnomer"].asString)) {
            s.click(R.id.qr_ib)
            s.click(R.id.keyboard_ib)
            assertEquals(ActivityFindKickByNumber::class.java, s.top.javaClass)
            val find = s.top.findViewById<View>(R.id.find_kick_mb)!!
            // Find stays disabled until text is entered in the field.
            assertFalse(find.isEnabled)
            s.top.findViewById<EditText>(R.id.text_tiet)!!.setText(number)
            assertTrue(find.isEnabled)
            s.tap("Find")
            if (number == "XX9999") s.tap("Ok").also { assertNull(s.dialog()) }
        }
        assertEquals(card(car), s.texts())
    }

    @Test fun theFilterKeepsItsSwitchesAndChargeAndTheMapFollows() {
        Screens.signedIn(phone = "79110000010")
        val s = Screens().launch()
        s.click(R.id.filter_iv)
        s.tap("Hide points")
        s.tap("Hide parking zones")
        s.top.findViewById<Slider>(R.id.filter_s)!!.value = 60f
        // The labels switch to their opposite action once hidden, and the slider label reports the
        // chosen charge; the same list is expected again after reopening, which shows the settings
        // are kept.
        val kept = listOf("Filter", "Show only scooters charged above this level", "Charge from 60 %", "Hide riding zones", "Show parking zones", "Show points")
        assertEquals(kept, s.texts())
        s.top.finish(); s.settle()
        val m = map(s)
        assertTrue(m.markers.filter { it.tag is Dot }.none { it.isVisible })
        // With parking zones hidden one of the two zone polygons stays visible, and cars below
        // charge 60 are dropped from the map.
        assertEquals(1, m.polygons.count { it.isVisible })
        assertEquals(freeCars().filter { it["fuel"].asInt >= 60 }.map { at(it).toString() }.toSet(), m.carMarkers().map { it.position.toString() }.toSet())
        s.click(R.id.filter_iv)
        assertEquals(kept, s.texts())
    }

    @Test fun theRouteToABookedCarOffersTheMapApps() {
        Screens.signedIn(phone = "79110000011")
        val car = freeCars().last()
        val orders = book(car)
        try {
            // Two map apps are registered, each with a VIEW filter for its own scheme, so the
            // chooser has both to list.
            for ((pkg, scheme) in listOf("com.google.android.apps.maps" to "google.navigation", "ru.yandex.yandexmaps" to "yandexmaps")) {
                val maps = ComponentName(pkg, "$pkg.Main")
                shadowOf(app.packageManager).addActivityIfNotPresent(maps)
                shadowOf(app.packageManager).addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply {
                    addCategory(Intent.CATEGORY_DEFAULT); addDataScheme(scheme) })
            }
            val s = Screens().launch()
            s.click(R.id.route_iv)
            assertEquals(listOf("Выберите карту", "Google Map", "Yandex Map", "Отменить"), s.texts())
            (s.dialog() as AlertDialog).listView.performItemClick(null, 0, 0)
            // settle returns the intents started meanwhile; picking the first chooser item must
            // start exactly one, a walking navigation intent to the car's coordinates addressed to
            // that app's package.
            val route = s.settle().single()
            assertEquals("google.navigation:q=${car["lat"].asDouble},${car["lon"].asDouble}&mode=w", route.data.toString())
            assertEquals("com.google.android.apps.maps", route.`package`)
        } finally { cancel(orders) }
    }

    @Test fun theOrdersStripSwitchesTheMainOrderAndItsAddItemGoesBackToPickingACar() {
        Screens.signedIn(phone = "79110000012")
        val cars = freeCars()
        val orders = book(cars[0], cars[1])
        try {
            val s = Screens().launch()
            val m = map(s)
            // own ordered cars are marked above the others
            assertEquals(listOf(0.3f, 0.3f, 0.2f), cars.take(3).map { m.markerAt(at(it)).zIndex })
            // Texts 1 to 5 are the strip header, both booked plates, the add item, and finally the
            // plate of the current main order, which begins as the first booking.
            assertEquals(listOf("Orders", cars[0]["gosnomer"].asString, cars[1]["gosnomer"].asString, "Add a scooter", cars[0]["gosnomer"].asString),
                s.texts().subList(1, 6))
            s.tap(cars[1]["gosnomer"].asString)
            assertEquals(cars[1]["gosnomer"].asString, s.texts()[5])
            // Tapping a plate makes it the main order and moves the camera to that car at zoom 18;
            // both values are compared as one joined string.
            assertEquals(at(cars[1]).toString() + 18f, m.cameraPosition.target.toString() + m.cameraPosition.zoom)
            s.tap("Add a scooter")
            assertEquals(listOf("Scan", "Orders"), s.texts())
            s.tapCar(cars[0]) // an own car gives no card
            assertEquals(listOf("Scan", "Orders"), s.texts())
            s.tapCar(cars[2])
            // After Add a scooter the screen shows Scan and Orders, so the new card's texts are
            // compared from index 2 on, against the expected card without its leading Scan.
            assertEquals(card(cars[2]).drop(1), s.texts().drop(2))
        } finally { cancel(orders) }
    }

    @Test fun theProfileAndSupportButtonsAndAGuestIsSentToSignIn() {
        Screens.signedIn(phone = "79110000004")
        val s = Screens().launch()
        s.click(R.id.profile_iv)
        assertEquals(ActivityProfile::class.java, s.top.javaClass)
        s.top.finish(); s.settle()
        s.click(R.id.support_iv)
        assertEquals(ActivitySupport::class.java, s.top.javaClass)
        // Prefs are cleared before the guest sign-in, so no session or setting from the signed-in
        // part remains.
        prefs.edit().clear().commit()
        Screens.signedIn(phone = null)
        val g = Screens().launch()
        g.tap("Show scooters")
        g.click(R.id.profile_iv)
        // For a guest the profile button opens ActivityGetSms above the map instead of the
        // profile.
        assertEquals(listOf(ActivityMain::class.java, ActivityGetSms::class.java), g.stack.map { it.get().javaClass })
    }
}
