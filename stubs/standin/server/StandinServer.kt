// Stand-in for the company's backend (the server that commands the scooters and cars), which can't be had here:
// an in-memory HTTP server of our own on 127.0.0.1 that answers the app's NetworkApi and DefaultNetworkApi, the
// translations, car images and the card-binding and wallet pages from real state. The app is pointed at it with the
// system property sunrent.server=http://127.0.0.1:PORT (read in data/Config.kt). Payments take a bound main card,
// which the card-binding page never binds; only tests bind one (bindCard).
package standin.server

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.security.SecureRandom
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.Executors
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

private class ApiError(val status: Int, message: String) : Exception(message)
private class Page(val status: Int, val type: String, val bytes: ByteArray)
private class Route(val method: String, val path: Regex, val auth: Boolean, val fn: (Req) -> Any?)
private class Req(val ex: HttpExchange, val m: MatchResult, val c: Client?, val p: Map<String, String>, val files: Map<String, Int>) {
    val me get() = c!!
    fun id(i: Int = 1) = m.groupValues[i].toInt()
    fun need(name: String) = p[name]?.takeIf { it.isNotBlank() } ?: throw ApiError(422, "The field $name is required")
}

private data class Model(val id: Int, val model: String, val brand: String)
private data class Flags(val initdriveSelfieRequired: Int, val openLock: Int, val closeLock: Int, val finishPhotosCount: Int, val btnDriveLock: Int)
private data class Car(val id: Int, var lat: Double, var lon: Double, val gosnomer: String, val model: Model, var fuel: Int,
                       var cruisingRange: Int, val flags: Flags, val isInOrder: Boolean = false)
private data class Current(val p: Int, val d: Int)
private data class Abonement(val id: Int, val displayName: String, val cost: Int, val descriptionMobile: String?)
private data class Tariff(val id: Int, val name: String, val freeBookTime: Int, val activationCost: Int, val abonements: List<Abonement>,
                          val current: Current, val descriptionMobile: String?, val lifeInsuranceDefaultActiveForUser: Boolean,
                          val insuranceApplicable: Boolean, val lifeInsuranceCost: Int)
private data class Card(val id: Int, val digits: String, var main: Int)
private data class Trip(val id: Int, val startTime: String, val totalCost: Double, val insurance: String?)
private data class Receipt(val id: Int, val url: String, val createdAt: String)
private data class BonusAccount(val id: Int, val currency: String, val active: Int, val balance: Int, val expireAt: String)
private data class Pack(val id: Int, val cost: Int, val bonus: Int, val displayName: String)
private data class PremiumItem(val id: Int, val name: String, val cost: Int, val duration: Int, val bonusGift: Int)
private data class Description(val id: Int, val city: String, val paragraph1: String, val paragraph2: String, val paragraph3: String, val companyId: Int?)
private data class Contact(val id: Int, val city: String, val phone: String?, val email: String?, val telegram: String?, val whatsapp: String?,
                           val faq: String?, val instagram: String?, val facebook: String?, val vk: String?, val cq: Boolean, val companyId: Int?)
private data class Point(val lat: Double, val lng: Double)
private data class Zone(val id: Int, val polygon: List<Point>, val fillColor: String, val strokeColor: String, val fillOpacity: Double, val strokeOpacity: Double)
private data class Dot(val lat: Double, val lon: Double, val name: String, val type: String, val description: String?)
private data class RegConfig(val middlenameIsRequired: Boolean, val surnameIsRequired: Boolean, val birthdateIsRequired: Boolean,
                             val emailIsRequired: Boolean, val selfieIsRequired: Boolean)
private data class Auth(val isSuccess: Boolean, val codeAliveFor: Int, val timeForNewCode: Int)
private data class Report(val totalCost: Int, val mileage: Int, val duration: Int)
private data class OrderJson(val id: Int, val status: String, val car: Car, val totalCost: Int, val timerTime: Int, val currentPrice: Int)
private data class User(val id: Int, val name: String, val middleName: String, val surname: String, val status: String, val phone: String,
                        val bonus: Int, val orders: List<OrderJson>, val refCode: String, val debit: Int, val companyId: Int?,
                        val bonusAccounts: List<BonusAccount>)

private class Sms(val code: String, val sentAt: Long, var tries: Int = 0)
private class Client(val id: Int, val phone: String) {
    var name = ""; var middleName = ""; var surname = ""; var email = ""; var birthDate = ""; var selfie = false
    var status = "NEW"; var bonus = 0; var debit = 0; var companyId: Int? = 1; var firebaseToken = ""
    var premiumUntil: LocalDate? = null; var prolongation = 0
    val cards = mutableListOf<Card>(); val trips = mutableListOf<Trip>(); val receipts = mutableListOf<Receipt>()
    val promos = mutableSetOf<String>(); val bonusAccounts = mutableListOf<BonusAccount>()
    val refCode get() = "R%05d".format(id)
}
private class Ord(val id: Int, val c: Client, val car: Car, val tariff: Tariff, val abon: Abonement?, val insurance: Boolean, val bookedAt: Long) {
    var status = "BOOK"; var driveAt = 0L; var segAt = 0L; var accrued = 0; var driven = 0L
    val paidFrom get() = bookedAt + tariff.freeBookTime * 1000L
}

class StandinServer(private val port: Int = 0) {
    private val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).serializeNulls().create()
    private val rnd = SecureRandom()
    private var server: HttpServer? = null
    private var offset = 0L
    private var ids = 100
    private fun now() = System.currentTimeMillis() + offset
    private fun nextId() = ++ids

    private val geo = 55.7558 to 37.6173
    private val reg = RegConfig(false, true, true, false, false)
    private val regs = HashMap<String, RegConfig>()
    private val hits = HashMap<String, Int>()
    private val sms = HashMap<String, Sms>()
    private val calls = HashMap<String, Long>()
    private val clients = LinkedHashMap<String, Client>()
    private val sessions = HashMap<String, Client>()
    private val orders = LinkedHashMap<Int, Ord>()
    private val models = listOf(Model(1, "Kick S1", "Volt"), Model(2, "Kick S2", "Volt"), Model(3, "City", "Motor"))
    private val cars = listOf(
        Car(1, geo.first + 0.004, geo.second + 0.003, "SR0001", models[0], 92, 46, Flags(0, 0, 0, 0, 1)),
        Car(2, geo.first - 0.003, geo.second + 0.006, "SR0002", models[0], 64, 32, Flags(0, 1, 1, 0, 1)),
        Car(3, geo.first + 0.006, geo.second - 0.004, "SR0003", models[1], 35, 17, Flags(1, 0, 0, 2, 0)),
        Car(4, geo.first - 0.005, geo.second - 0.002, "SR0004", models[1], 12, 6, Flags(0, 0, 0, 0, 1)),
        Car(5, geo.first + 0.002, geo.second - 0.007, "SR0005", models[2], 80, 400, Flags(0, 0, 0, 1, 1)))
    private val tariffs = listOf(
        Tariff(1, "Per minute", 600, 5000, emptyList(), Current(300, 900), "Pay for every minute of riding", true, true, 1500),
        Tariff(2, "Hour package", 300, 0, listOf(Abonement(1, "1 hour", 30000, "60 minutes of riding and parking")),
            Current(200, 700), null, false, false, 0),
        Tariff(3, "*Service", 3600, 0, emptyList(), Current(0, 0), null, false, false, 0))
    private val packs = listOf(Pack(1, 50000, 50000, "500"), Pack(2, 100000, 110000, "1 100"), Pack(3, 300000, 350000, "3 500"))
    private val premiumItems = listOf(PremiumItem(1, "Month", 29900, 30, 5000), PremiumItem(2, "Year", 299000, 365, 60000))
    private val descriptions = listOf(
        Description(1, "Central", "Free booking for 20 minutes", "No activation cost", "Priority support", 1),
        Description(2, "North", "Free booking for 15 minutes", "Half-price activation", "Priority support", 2))
    private val contacts = listOf(
        Contact(1, "Central", "+70000000001", "support@service.example", "@standin_support", "70000000001", "https://service.example/faq",
            "https://social.example/i/standin", "https://social.example/f/standin", "https://social.example/v/standin", true, 1),
        Contact(2, "North", "+70000000002", "north@service.example", null, null, null, null, null, null, false, 2))
    private fun square(id: Int, d: Double, fill: String, stroke: String) = Zone(id, listOf(Point(geo.first - d, geo.second - d),
        Point(geo.first - d, geo.second + d), Point(geo.first + d, geo.second + d), Point(geo.first + d, geo.second - d)), fill, stroke, 0.2, 0.8)
    private val finishZones = listOf(square(1, 0.02, "#34C759", "#248A3D"))
    private val driveZones = listOf(square(2, 0.05, "#007BFF", "#0056B3"))
    private val dots = listOf(Dot(geo.first + 0.01, geo.second, "P1", "park", "Parking by the station"), Dot(geo.first, geo.second + 0.012, "Bonus", "bonus", "Finish here for a bonus"),
        Dot(geo.first - 0.012, geo.second, "No riding", "ban", null), Dot(geo.first, geo.second - 0.01, "10", "limit10", "Speed limit 10 km/h"),
        Dot(geo.first + 0.3, geo.second, "Belarus", "country", null))

    val url get() = "http://127.0.0.1:${server!!.address.port}"

    fun start(): StandinServer {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            executor = Executors.newCachedThreadPool { Thread(it, "standin-server").apply { isDaemon = true } }
            createContext("/") { handle(it) }
            start()
        }
        log("listening on $url")
        return this
    }

    fun stop() = server?.stop(0)

    // Test-only hooks: the bank's confirmation of a bound card, the phone's SMS inbox, an incoming call, the clock,
    // and the back office's moderation and company assignment.
    @Synchronized fun bindCard(phone: String): Int {
        val c = clients[phone] ?: throw IllegalArgumentException("no client $phone")
        val card = Card(nextId(), "220070******%04d".format(rnd.nextInt(10000)), if (c.cards.any { it.main == 1 }) 0 else 1)
        c.cards += card
        log("card ${card.digits} bound for +$phone")
        return card.id
    }
    @Synchronized fun smsCode(phone: String): String? = sms[phone]?.code
    @Synchronized fun incomingCall(phone: String) { calls[phone] = now() }
    @Synchronized fun advance(seconds: Long) { offset += seconds * 1000 }
    @Synchronized fun moderate(phone: String, status: String) { clients.getValue(phone).status = status }
    // The registration fields the back office asks of this phone, and how many requests a path has had.
    @Synchronized fun registration(phone: String, middleName: Boolean, surname: Boolean, birthDate: Boolean, email: Boolean, selfie: Boolean) {
        regs[phone] = RegConfig(middleName, surname, birthDate, email, selfie)
    }
    @Synchronized fun hits(path: String) = hits[path] ?: 0
    @Synchronized fun company(phone: String, id: Int?) { clients.getValue(phone).companyId = id }
    @Synchronized fun pushToken(phone: String): String? = clients[phone]?.firebaseToken
    // The back office's settings of config.json (messages, auth_tg, ...); configure() restores the defaults.
    private val configured = HashMap<String, Any>()
    @Synchronized fun configure(vararg settings: Pair<String, Any>) { configured.clear(); configured += settings }
    // A minute package the back office grants (a TIME bonus account), good for 30 days.
    @Synchronized fun grantMinutes(phone: String, minutes: Int) { clients.getValue(phone).bonusAccounts +=
        BonusAccount(nextId(), "TIME", 1, minutes * 60, LocalDateTime.ofInstant(Instant.ofEpochMilli(now()), ZoneId.systemDefault()).plusDays(30).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))) }

    private fun log(s: String) = println("[server] $s")

    private val routes = listOf<Route>(
        Route("GET", Regex("/api/v7/config.json"), false) { config(base(it)) },
        Route("GET", Regex("/lang/(\\w+)/lang.json"), false) {
            if (it.m.groupValues[1] != "en" && it.m.groupValues[1] != "ru") throw ApiError(404, "No such language")
            mapOf("translate" to LANG)
        },
        Route("GET", Regex("/api/v7/avaliableCars"), false) { r ->
            val mine = r.c?.let { c -> orders.values.filter { it.c == c }.map { it.car.copy(isInOrder = true) } }.orEmpty()
            mapOf("cars" to cars.filter { c -> orders.values.none { it.car == c } } + mine)
        },
        Route("GET", Regex("/api/v7/avaliableTariffs"), true) {
            car(it.p["carId"]?.toIntOrNull() ?: 0)
            mapOf("tariffs" to tariffs)
        },
        Route("GET", Regex("/api/v7/map/dots"), false) { mapOf("dots" to dots) },
        Route("GET", Regex("/api/v7/geozones"), false) { mapOf("finish_zones" to finishZones, "drive_zones" to driveZones) },
        Route("GET", Regex("/api/v7/contacts"), true) { mapOf("contacts" to contacts) },
        Route("GET", Regex("/api/v7/config/registration"), true) { mapOf("config" to (regs[it.me.phone] ?: reg)) },
        Route("POST", Regex("/api/v7/sendSmsToken"), false) { r ->
            val phone = phone(r)
            val old = sms[phone]
            val since = old?.let { (now() - it.sentAt) / 1000 } ?: Long.MAX_VALUE
            if (since < 60) return@Route Auth(false, (300 - since).toInt(), (60 - since).toInt())
            sms[phone] = Sms("%04d".format(rnd.nextInt(10000)), now())
            // The code is only written to the server log (and read back by tests through smsCode);
            // no text message reaches the phone, unlike the real backend, which sends the code by
            // SMS.
            log("SMS to +$phone: your code is ${sms[phone]!!.code}")
            Auth(true, 300, 60)
        },
        Route("POST", Regex("/api/v7/login"), false) { r ->
            val phone = phone(r)
            val s = sms[phone] ?: throw ApiError(422, "Request a code first")
            if (now() - s.sentAt > 300_000 || s.tries >= 5) throw ApiError(422, "The code has expired, request a new one")
            if (s.code != r.p["sms_code"]) { s.tries++; throw ApiError(422, "Wrong code") }
            sms.remove(phone)
            login(r, phone)
        },
        Route("POST", Regex("/api/v7/loginByCall"), false) { r ->
            val phone = phone(r)
            if (now() - (calls.remove(phone) ?: 0L) > 120_000) throw ApiError(422, "No call from this number was received")
            login(r, phone)
        },
        Route("POST", Regex("/api/v7/logout"), true) { r ->
            sessions.values.removeAll { it == r.me }
            mapOf("client" to null)
        },
        Route("POST", Regex("/api/client/delete"), true) { r ->
            if (orders.values.any { it.c == r.me }) throw ApiError(409, "Finish your rents first")
            sessions.values.removeAll { it == r.me }
            clients.remove(r.me.phone)
            emptyMap<String, Any>()
        },
        Route("GET", Regex("/api/v7/clientInfo"), true) { client(it.me) },
        Route("POST", Regex("/api/v7/registration"), true) { r ->
            val c = r.me
            if (c.status != "NEW") throw ApiError(409, "You are already registered")
            val reg = regs[c.phone] ?: reg
            val name = r.need("name")
            val surname = if (reg.surnameIsRequired) r.need("surname") else r.p["surname"].orEmpty()
            val middle = if (reg.middlenameIsRequired) r.need("middle_name") else r.p["middle_name"].orEmpty()
            val email = if (reg.emailIsRequired) r.need("email") else r.p["email"].orEmpty()
            val birth = r.p["birth_date"].orEmpty()
            if (reg.birthdateIsRequired || birth.isNotEmpty()) {
                val d = runCatching { LocalDate.parse(birth) }.getOrNull() ?: throw ApiError(422, "Enter your date of birth")
                if (d.plusYears(18).isAfter(today())) throw ApiError(422, "You must be 18 or older")
            }
            if (email.isNotEmpty() && !email.contains('@')) throw ApiError(422, "Enter a valid email")
            if (reg.selfieIsRequired && "selfie" !in r.files) throw ApiError(422, "Take a selfie")
            c.name = name; c.surname = surname; c.middleName = middle; c.email = email; c.birthDate = birth
            c.selfie = "selfie" in r.files; c.status = "ACTIVE"
            client(c)
        },
        Route("POST", Regex("/api/v7/uploadDocs"), true) { r ->
            if ("selfie" !in r.files) throw ApiError(422, "Take a selfie")
            r.me.selfie = true
            if (r.me.status == "NEED_DOCS") r.me.status = "ACTIVE"
            client(r.me)
        },
        Route("POST", Regex("/api/v7/promocode/activate/(.+)"), true) { r ->
            val code = r.m.groupValues[1].trim().uppercase()
            val friend = clients.values.firstOrNull { it.refCode == code && it != r.me }
            val amount = if (code == "WELCOME") 10000 else if (friend != null) 5000 else throw ApiError(404, "Promo code not found")
            if (!r.me.promos.add(code)) throw ApiError(409, "This promo code is already used")
            r.me.bonus += amount
            friend?.let { it.bonus += amount }
            client(r.me)
        },
        Route("POST", Regex("/api/v7/tryPayDebts"), true) { r ->
            if (r.me.debit > 0) { pay(r.me, r.me.debit, "debt"); r.me.debit = 0 }
            client(r.me)
        },
        Route("GET", Regex("/api/v7/bankcards"), true) { mapOf("cards" to it.me.cards) },
        Route("POST", Regex("/api/v7/bankcards/(\\d+)/setmain"), true) { r ->
            val card = card(r)
            r.me.cards.forEach { it.main = if (it == card) 1 else 0 }
            mapOf("cards" to r.me.cards)
        },
        Route("DELETE", Regex("/api/v7/bankcards/(\\d+)"), true) { r ->
            val card = card(r)
            r.me.cards.remove(card)
            if (card.main == 1) r.me.cards.firstOrNull()?.main = 1
            mapOf("cards" to r.me.cards)
        },
        Route("GET", Regex("/api/v7/bonusPacks"), true) { mapOf("bonus_packs" to packs) },
        Route("POST", Regex("/api/v7/bonusPacks/(\\d+)/buy"), true) { r ->
            val pack = packs.firstOrNull { it.id == r.id() } ?: throw ApiError(404, "No such bonus pack")
            pay(r.me, pack.cost, "bonus pack ${pack.displayName}")
            r.me.bonus += pack.bonus
            client(r.me)
        },
        Route("GET", Regex("/api/v7/premium"), true) { mapOf("premium" to premium(it.me), "paragraph" to descriptions) },
        Route("GET", Regex("/api/v7/premium/descriptions"), true) { mapOf("premium_items" to descriptions) },
        Route("GET", Regex("/api/premium/items"), true) { mapOf("premium_items" to premiumItems) },
        Route("POST", Regex("/api/v7/premium/(\\d+)/buy"), true) { r ->
            val item = premiumItems.firstOrNull { it.id == r.id() } ?: throw ApiError(404, "No such premium")
            pay(r.me, item.cost, "premium ${item.name}")
            val from = r.me.premiumUntil?.takeIf { !it.isBefore(today()) } ?: today()
            r.me.premiumUntil = from.plusDays(item.duration.toLong()); r.me.prolongation = 1
            r.me.bonus += item.bonusGift
            mapOf("premium" to premium(r.me))
        },
        Route("GET", Regex("/api/v7/orders"), true) { mapOf("orders" to it.me.trips) },
        Route("GET", Regex("/api/v7/getReceipts"), true) { mapOf("receipts" to it.me.receipts) },
        Route("POST", Regex("/api/v7/order/book"), true) { r ->
            val c = r.me
            if (c.status != "ACTIVE") throw ApiError(403, "Your account can't rent yet")
            if (c.debit > 0) throw ApiError(402, "Pay your debt first")
            val car = car(r.p["carId"]?.toIntOrNull() ?: 0)
            if (orders.values.any { it.car == car }) throw ApiError(409, "This car is already taken")
            val t = tariffs.firstOrNull { it.id == r.p["tariffId"]?.toIntOrNull() } ?: throw ApiError(404, "No such tariff")
            val abon = r.p["abonementId"]?.let { a -> t.abonements.firstOrNull { it.id.toString() == a } ?: throw ApiError(404, "No such package") }
            val o = Ord(nextId(), c, car, t, abon, r.p["activate_life_insurance"] == "1" && t.insuranceApplicable, now())
            orders[o.id] = o
            log("order ${o.id}: +${c.phone} booked ${car.gosnomer}")
            client(c)
        },
        Route("POST", Regex("/api/v7/order/(\\d+)/initdrive"), true) { r ->
            val o = order(r, "BOOK", "BOOK_PAID")
            if (o.car.flags.initdriveSelfieRequired == 1 && "selfie" !in r.files) throw ApiError(422, "Take a selfie to start")
            o.accrued += segment(o) + o.tariff.activationCost + (o.abon?.cost ?: 0) + if (o.insurance) o.tariff.lifeInsuranceCost else 0
            o.status = "DRIVE"; o.driveAt = now(); o.segAt = now()
            client(r.me)
        },
        Route("POST", Regex("/api/v7/order/(\\d+)/park"), true) { r -> switch(order(r, "DRIVE"), "PARK"); client(r.me) },
        Route("POST", Regex("/api/v7/order/(\\d+)/drive"), true) { r -> switch(order(r, "PARK"), "DRIVE"); client(r.me) },
        Route("POST", Regex("/api/v7/order/(\\d+)/(unlock|beep|light)"), true) { r ->
            val o = order(r)
            // The command is only logged and the car's state does not change, unlike the real
            // backend, which sends unlock, beep and light commands to the scooter or car.
            log("order ${o.id}: ${o.car.gosnomer} ${r.m.groupValues[2]}")
            client(r.me)
        },
        Route("POST", Regex("/api/v7/order/(\\d+)/finish"), true) { r -> finish(r, order(r)) },
        Route("POST", Regex("/api/v6/renewFirebaseTokenAndroid"), true) { r -> r.me.firebaseToken = r.need("token"); emptyMap<String, Any>() },
        Route("GET", Regex("/api/v6/modelImage/(\\d+)"), false) { r ->
            val model = models.firstOrNull { it.id == r.id() } ?: throw ApiError(404, "No such model")
            Page(200, "image/png", png(0x3050A0 + model.id * 0x302010))
        },
        Route("GET", Regex("/api/(cp_bind_card|wallets)"), false) { r ->
            val c = clients.values.firstOrNull { it.id.toString() == r.p["client_id"] } ?: throw ApiError(404, "No such client")
            val what = if (r.m.groupValues[1] == "wallets") "Wallet top-up" else "Card binding"
            log("$what page for +${c.phone}: unpaid")
            html(402, "$what for client ${c.id}: the payment was not completed (unpaid). Nothing was charged or bound.")
        },
        Route("GET", Regex("/(receipts|insurance)/(\\d+)"), false) { r ->
            val t = clients.values.flatMap { it.trips }.firstOrNull { it.id == r.id(2) } ?: throw ApiError(404, "Not found")
            html(200, (if (r.m.groupValues[1] == "receipts") "Receipt" else "Insurance policy") + " for rent ${t.id} of ${t.startTime}: ${"%.2f".format(t.totalCost / 100)}")
        },
        Route("GET", Regex("/(docs|rules|invest)"), false) { html(200, "The ${it.m.groupValues[1]} of the rental service.") },
    )

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        try {
            val body = ex.requestBody.readBytes()
            val (route, m) = routes.firstNotNullOfOrNull { r -> r.path.matchEntire(path)?.takeIf { r.method == ex.requestMethod }?.let { r to it } }
                ?: throw ApiError(404, "Not found")
            val params = HashMap<String, String>(); val files = HashMap<String, Int>()
            form(ex.requestURI.rawQuery, params)
            val type = ex.requestHeaders.getFirst("Content-Type").orEmpty()
            if (type.startsWith("multipart/")) multipart(body, type.substringAfter("boundary=").trim('"'), params, files)
            else if (type.startsWith("application/x-www-form-urlencoded")) form(String(body), params)
            val result = synchronized(this) {
                hits.merge(path, 1, Int::plus)
                val c = session(ex)
                if (route.auth && c == null) throw ApiError(401, "Unauthenticated")
                route.fn(Req(ex, m, c, params, files))
            }
            if (result is Page) send(ex, result.status, result.type, result.bytes) else send(ex, 200, result)
        } catch (e: ApiError) {
            send(ex, e.status, mapOf("code" to e.status, "code_message" to e.message))
        } catch (e: Exception) {
            e.printStackTrace()
            send(ex, 500, mapOf("code" to 500, "code_message" to "Server error"))
        }
    }

    private fun send(ex: HttpExchange, status: Int, body: Any?) {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(body).toByteArray())
    }

    private fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        log("${ex.requestMethod} ${ex.requestURI} $status")
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun form(s: String?, into: MutableMap<String, String>) = s?.split('&')?.filter { it.isNotEmpty() }?.forEach {
        into[URLDecoder.decode(it.substringBefore('='), "UTF-8")] = URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

    // File parts are opaque bytes; only their names are counted.
    private fun multipart(body: ByteArray, boundary: String, params: MutableMap<String, String>, files: MutableMap<String, Int>) {
        for (part in String(body, Charsets.ISO_8859_1).split("--$boundary")) {
            val i = part.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: continue
            val head = part.substring(0, i)
            val name = Regex("[; ]name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
            if (head.contains("filename=")) files.merge(name, 1, Int::plus)
            else params[name] = String(part.substring(i + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }
    }

    // The app always sends both cookies, empty ones too ("laravel_session=; =").
    private fun session(ex: HttpExchange): Client? = ex.requestHeaders["Cookie"].orEmpty().flatMap { it.split(';') }
        .map { it.trim().substringBefore('=') to it.trim().substringAfter('=', "") }
        .filter { (n, v) -> v.isNotEmpty() && (n == "laravel_session" || n.contains("remember_client")) }
        .firstNotNullOfOrNull { sessions[it.second] }

    private fun login(r: Req, phone: String): Any {
        val c = clients.getOrPut(phone) { Client(nextId(), phone).also { log("new client +$phone") } }
        val session = token(); val remember = token()
        sessions[session] = c; sessions[remember] = c
        r.ex.responseHeaders.add("Set-Cookie", "laravel_session=$session; Path=/; HttpOnly")
        r.ex.responseHeaders.add("Set-Cookie", "remember_client_${token().take(16)}=$remember; Path=/; HttpOnly")
        return client(c)
    }

    private fun token() = ByteArray(20).also { rnd.nextBytes(it) }.joinToString("") { "%02x".format(it) }
    private fun phone(r: Req) = r.need("phone").takeIf { it.matches(Regex("\\d{10,15}")) } ?: throw ApiError(422, "Enter a valid phone number")
    private fun base(r: Req) = "http://" + r.ex.requestHeaders.getFirst("Host")
    fun today() = Instant.ofEpochMilli(now()).atZone(ZoneId.systemDefault()).toLocalDate()
    private fun stamp() = LocalDateTime.ofInstant(Instant.ofEpochMilli(now()), ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
    private fun car(id: Int) = cars.firstOrNull { it.id == id } ?: throw ApiError(404, "No such car")
    private fun card(r: Req) = r.me.cards.firstOrNull { it.id == r.id() } ?: throw ApiError(404, "No such card")
    private fun html(status: Int, text: String) = Page(status, "text/html; charset=utf-8", "<html><body><p>$text</p></body></html>".toByteArray())

    // The billing service charges the main card; without one nothing is paid.
    private fun pay(c: Client, amount: Int, what: String) {
        val card = c.cards.firstOrNull { it.main == 1 } ?: throw ApiError(402, "Add a bank card to pay")
        // The charge is only logged and always succeeds once a main card exists, unlike the real
        // backend, whose billing service charges that card and can fail.
        log("charged ${amount / 100.0} to ${card.digits} for $what")
    }

    private fun config(base: String) = linkedMapOf(
        "language_list" to listOf("en", "ru"), "default_code" to "ru",
        "color_1" to "#FF9C32", "color_2" to "#007BFF", "color_3" to "#F7F8FA", "color_4" to "#FFFFFF",
        "color_text_1" to "#007BFF", "color_text_2" to "#000000", "color_text_3" to "#FFFFFF", "color_text_4" to "#8E8E93",
        "docs" to "$base/docs", "base_geo" to listOf(geo.first.toString(), geo.second.toString()), "messages" to emptyList<Any>(),
        "invest" to "$base/invest", "auth_sms" to true, "auth_tg" to false, "auth_tg_bot" to "@standin_bot",
        "code_list" to listOf("+7", "+998", "+996", "+375", "+374"), "rules" to "$base/rules",
        "auth_call" to true, "auth_call_number" to "+7 000 000-00-00").apply { putAll(configured) }

    private fun premium(c: Client): Map<String, Any> {
        val until = c.premiumUntil?.takeIf { !it.isBefore(today()) }
        return mapOf("active" to if (until != null) 1 else 0, "prolongation" to c.prolongation, "finish_date" to (until?.toString() ?: ""))
    }

    private fun order(r: Req, vararg states: String): Ord {
        val o = orders[r.id()]?.takeIf { it.c == r.me } ?: throw ApiError(404, "No such order")
        tick(o)
        if (states.isNotEmpty() && o.status !in states) throw ApiError(409, "Not possible while the order is ${o.status}")
        return o
    }

    private fun tick(o: Ord) { if (o.status == "BOOK" && now() >= o.paidFrom) o.status = "BOOK_PAID" }

    private fun minutes(from: Long) = ((now() - from + 59_999) / 60_000).toInt()
    private fun rate(o: Ord) = when (o.status) {
        "BOOK_PAID" -> o.tariff.current.p
        "DRIVE" -> if (o.abon != null) 0 else o.tariff.current.d
        "PARK" -> if (o.abon != null) 0 else o.tariff.current.p
        else -> 0
    }
    private fun segment(o: Ord) = rate(o) * minutes(if (o.status == "BOOK_PAID") o.paidFrom else o.segAt)

    private fun switch(o: Ord, to: String) {
        o.accrued += segment(o)
        if (o.status == "DRIVE") o.driven += now() - o.segAt
        o.status = to; o.segAt = now()
    }

    private fun client(c: Client) = mapOf("client" to user(c))

    private fun user(c: Client): User {
        val own = orders.values.filter { it.c == c }.onEach { tick(it) }.map { o ->
            val timer = when (o.status) { "BOOK" -> o.paidFrom - now(); "BOOK_PAID" -> now() - o.paidFrom; else -> now() - o.driveAt }
            val status = if (o.abon != null && o.status in listOf("DRIVE", "PARK")) o.status + "_PREPAID" else o.status
            OrderJson(o.id, status, o.car.copy(isInOrder = true), o.accrued + segment(o), (timer / 1000).toInt(), rate(o))
        }
        return User(c.id, c.name, c.middleName, c.surname, c.status, c.phone, c.bonus, own, c.refCode, c.debit, c.companyId, c.bonusAccounts)
    }

    private fun finish(r: Req, o: Ord): Any {
        val c = r.me
        val lat = r.p["finish_lat"]?.toDoubleOrNull()?.takeIf { it != 0.0 } ?: o.car.lat
        val lon = r.p["finish_lon"]?.toDoubleOrNull()?.takeIf { it != 0.0 } ?: o.car.lon
        val riding = o.status == "DRIVE" || o.status == "PARK"
        if (riding) {
            if (finishZones.none { z -> lat in z.polygon.minOf { it.lat }..z.polygon.maxOf { it.lat } && lon in z.polygon.minOf { it.lng }..z.polygon.maxOf { it.lng } })
                throw ApiError(422, "Finish the rent inside a parking zone")
            if ((r.files["finish_photos[]"] ?: 0) < o.car.flags.finishPhotosCount) throw ApiError(422, "Take ${o.car.flags.finishPhotosCount} photos of the parked car")
        }
        val total = o.accrued + segment(o)
        if (o.status == "DRIVE") o.driven += now() - o.segAt
        orders.remove(o.id)
        if (riding) { o.car.lat = lat; o.car.lon = lon; o.car.fuel = maxOf(0, o.car.fuel - (o.driven / 120_000).toInt()); o.car.cruisingRange = o.car.fuel / 2 }
        val fromBonus = minOf(c.bonus, total)
        c.bonus -= fromBonus
        if (total > fromBonus) {
            if (c.cards.any { it.main == 1 }) pay(c, total - fromBonus, "rent ${o.id}") else c.debit += total - fromBonus
        }
        if (riding || total > 0) {
            val base = base(r)
            c.trips += Trip(o.id, LocalDateTime.ofInstant(Instant.ofEpochMilli(o.bookedAt), ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")), total.toDouble(), if (o.insurance) "$base/insurance/${o.id}" else null)
            c.receipts += Receipt(nextId(), "$base/receipts/${o.id}", stamp())
        }
        log("order ${o.id}: finished, ${total / 100.0}")
        return mapOf("client" to user(c), "report" to Report(total, (o.driven / 240).toInt(), ((now() - o.bookedAt) / 1000).toInt()))
    }

    // A one-colour PNG for a car model.
    private fun png(rgb: Int): ByteArray {
        val w = 48; val h = 32
        val raw = ByteArrayOutputStream()
        repeat(h) { raw.write(0); repeat(w) { raw.write(rgb shr 16); raw.write(rgb shr 8); raw.write(rgb) } }
        val out = ByteArrayOutputStream().apply { write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10)) }
        val data = DataOutputStream(out)
        fun chunk(type: String, bytes: ByteArray) {
            val td = type.toByteArray() + bytes
            data.writeInt(bytes.size); data.write(td); data.writeInt(CRC32().apply { update(td) }.value.toInt())
        }
        chunk("IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(8).put(2).put(0).put(0).put(0).array())
        chunk("IDAT", ByteArrayOutputStream().also { b -> DeflaterOutputStream(b).use { it.write(raw.toByteArray()) } }.toByteArray())
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }

    companion object {
        // Runs the stand-in alone: java ... standin.server.StandinServer [port]
        @JvmStatic fun main(args: Array<String>) {
            StandinServer(args.firstOrNull()?.toInt() ?: 8080).start()
            Thread.currentThread().join()
        }
    }
}
