/*
 * Runs the main map screen. It loads the map asynchronously, then draws cars, dots and geo zones
 * from ViewModelMain on it. A bottom sheet hosts one of three fragments (view car, order car,
 * change country), which createCarFragment opens and which are removed again when the sheet is
 * hidden. The ViewModel's view or order state decides which controls show and whether the sheet
 * can be dismissed. Marker taps, map taps and scanner results share the current selection through
 * viewModel.lastCar and inspectionCar, each change paired with enabling or disabling that car on
 * the map. Work that needs the map waits in initMap until loadMap returns, then runs in order:
 * permissions, click handlers, then the geo-zone observers.
 */
package tech.selrilin.sunrent.ui.main

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tech.selrilin.sunrent.R
import tech.selrilin.sunrent.data.exceptions.TokenInvalidException
import tech.selrilin.sunrent.databinding.ActivityMainBinding
import tech.selrilin.sunrent.domain.models.AllGeoZones
import tech.selrilin.sunrent.domain.models.Car
import tech.selrilin.sunrent.domain.models.CountryType
import tech.selrilin.sunrent.domain.models.Dot
import tech.selrilin.sunrent.domain.models.State
import tech.selrilin.sunrent.extensions.enable
import tech.selrilin.sunrent.extensions.getOrderNumberImage
import tech.selrilin.sunrent.extensions.getTranslate
import tech.selrilin.sunrent.extensions.gone
import tech.selrilin.sunrent.extensions.hasPermissions
import tech.selrilin.sunrent.extensions.showAlert
import tech.selrilin.sunrent.extensions.showErrorAlert
import tech.selrilin.sunrent.extensions.visible
import tech.selrilin.sunrent.ui.car.FragmentChangeCountry
import tech.selrilin.sunrent.ui.car.FragmentOrderCar
import tech.selrilin.sunrent.ui.car.FragmentViewCar
import tech.selrilin.sunrent.ui.car.TariffsDecoration as CustomItemDecoration
import tech.selrilin.sunrent.ui.filter.ActivityFilter
import tech.selrilin.sunrent.ui.getsms.ActivityGetSms
import tech.selrilin.sunrent.ui.profile.ActivityProfile
import tech.selrilin.sunrent.ui.scanner.ActivityScanner
import tech.selrilin.sunrent.ui.support.ActivitySupport
import tech.selrilin.sunrent.ui.uimodels.UIOrder
import tech.selrilin.sunrent.utils.ConfigProvider
import tech.selrilin.sunrent.utils.base.ActionProcessor

@Suppress("TooManyFunctions", "NullPointerExceptions")
@AndroidEntryPoint
class ActivityMain : Hilt_ActivityMain() {
    internal var addingMarkersJob: Job? = null

    internal lateinit var binding: ActivityMainBinding

    /**
     * Coroutine that collects location updates while the screen is resumed. collectLocation reuses
     * it while it is active, and startObserveLocation cancels it for country types that use the
     * map's built-in location layer.
     */
    private var locJob: Job? = null

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    /**
     * Stays null until the loadMap callback in initMap assigns it. Every map call therefore goes
     * through ?., and calls made before the map is ready do nothing.
     */
    internal var mapHelper: MapHelperInf<Marker, MarkerItem>? = null
    /**
     * Set by scannerResult. The cars observer consumes it once a car whose gosnomer equals
     * idFromScanner is present, and clears it only on that match.
     */
    internal var fromScanner: Boolean = false
    internal val viewModel: ViewModelMain by viewModels()
    private val ordersAdapterOrders = AdapterOrders()
    /**
     * Empty when the scanner result carried no "car_gosnomer" extra.
     */
    internal var idFromScanner: String = ""
    /**
     * One-shot flag for the first camera move to the user. It is cleared after that move, when the
     * activity is recreated, when initMap finds order state, or when the location permission is
     * denied.
     */
    var needGoToMyLocation: Boolean = true

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCorrectLogo()

        if (savedInstanceState != null) {
            // При пересоздании не надо поднимать к текущей геолокации
            needGoToMyLocation = false
        }
        // skipCollapsed makes the sheet go straight between expanded and hidden, so STATE_HIDDEN
        // is the one closed state the callback below reacts to.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.containerLl)
        bottomSheetBehavior.apply {
            skipCollapsed = true
            addBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(
                        bottomSheet: View,
                        newState: Int,
                    ) {
                        // A null state falls into the else branch, as view state does. In order
                        // state any drag is forced back to expanded, so the user cannot dismiss
                        // the order sheet.
                        when (viewModel.state.value?.isOrderState()) {
                            true -> {
                                when (newState) {
                                    BottomSheetBehavior.STATE_DRAGGING -> this@apply.state =
                                        BottomSheetBehavior.STATE_EXPANDED

                                    else -> Unit
                                }
                            }
                            else -> {
                                // Outside order state, expanding hides the QR button. Hiding the
                                // sheet restores the button, removes all three car fragments,
                                // disables the last car on the map and clears the selection
                                // fields.
                                when (newState) {
                                    BottomSheetBehavior.STATE_EXPANDED -> binding.qrIb.gone()
                                    BottomSheetBehavior.STATE_HIDDEN -> {
                                        binding.qrIb.visible()
                                        removeCarFragment(FRAGMENT_VIEW_CAR_TAG)
                                        removeCarFragment(FRAGMENT_ORDER_CAR_TAG)
                                        removeCarFragment(FRAGMENT_CHANGE_COUNTRY)
                                        viewModel.lastCar?.let {
                                            disable(it.id)
                                        }
                                        removeLastMarker()
                                    }

                                    else -> Unit
                                }
                            }
                        }
                    }

                    override fun onSlide(
                        bottomSheet: View,
                        slideOffset: Float,
                    ) {
                    }
                },
            )
        }
        initMap()
        // The trailing placeholder item, whose orderId is WRONG_ID (appended by the orders
        // observer), switches back to view state. A real order becomes the main order, and the
        // mainOrderId observer turns that into a camera move.
        ordersAdapterOrders.actionProcessor = ActionProcessor {
            if (it is ActionsChooseOrderClick) {
                if (it.uiOrder.orderId == WRONG_ID) {
                    viewModel.setState(State.VIEW_STATE)
                } else {
                    viewModel.setMainOrderId(it.uiOrder.orderId)
                }
            }
        }
        setClickListeners()
        setObservers()
        setUi()
        // The geo data requested here is consumed only when setGeoZonesObservers runs after the
        // map loads. LiveData then hands the latest value to that new observer.
        viewModel.getGeoZonesAndDotes()
    }

    /**
     * Refreshing the user also reloads cars, because the user observer calls getAvailableCars on
     * every emission. This restores markers after onStop.
     */
    override fun onStart() {
        super.onStart()
        viewModel.getUserInfo()
        viewModel.updateGeoIndicators()
    }

    /**
     * Returns false only when a new car was just selected, or when the tag is neither a Car nor a
     * Dot. Every other tap returns true.
     */
    internal fun onMarkerClick(marker: Marker): Boolean {
        return when (val item = marker.tag) {
            is Car -> {
                if (viewModel.state.value?.isViewState() == true) {
                    // A car can be selected only in view state and only if no order uses it. If
                    // orders is still null, any() yields null, the comparison with false fails,
                    // and the tap is ignored.
                    if (viewModel.orders.value?.any { it.carId == item.id } == false) {
                        // The previous car is disabled before the new one is enabled, so at most
                        // one car is shown as selected.
                        viewModel.lastCar?.let {
                            disable(it.id)
                        }

                        enable(item.id)
                        viewModel.lastCar = item
                        viewModel.inspectionCar = item
                        createCarFragment(FRAGMENT_VIEW_CAR_TAG)

                        return false
                    }
                }
                true
            }
            is Dot -> {
                // Dots of any type other than "country" show their name and description in an
                // alert. Country dots open the change-country fragment, but only in view state.
                if (item.type != "country") {
                    showAlert(
                        title = item.name,
                        message = item.description.orEmpty(),
                        positiveString = "Ok",
                    )
                } else {
                    if (viewModel.state.value?.isViewState() == true) {
                        createCarFragment(FRAGMENT_CHANGE_COUNTRY)
                    }
                }
                true
            }

            else -> false
        }
    }

    override fun onStop() {
        super.onStop()
        // Cars are requested again through onStart, then the user observer, then getAvailableCars.
        mapHelper?.removeKicks()
    }

    @Suppress("LongMethod", "LabeledExpression")
    private fun setClickListeners() {
        // An invalid token sends the user to SMS login. Otherwise the profile opens only when the
        // user status is success.
        binding.profileIv.setOnClickListener {
            if (viewModel.user.value?.error is TokenInvalidException) {
                startActivity(Intent(this, ActivityGetSms::class.java))
            } else {
                if (viewModel.user.value?.status!!.isSuccess()) {
                    startActivity(Intent(this, ActivityProfile::class.java))
                }
            }
        }
        binding.numberOrdersB.setOnClickListener {
            viewModel.setState(State.ORDER_STATE)
        }
        binding.qrIb.setOnClickListener {
            // The scanned value is handled in scannerResult and matched against cars later in the
            // cars observer.
            scannerResult.launch(Intent(this, ActivityScanner::class.java))
        }
        binding.myLocIv.setOnClickListener {
            // launchWhenStarted defers the move until the activity is at least started.
            lifecycleScope.launchWhenStarted {
                moveToMyLocation(this@ActivityMain)
            }
        }
        binding.supportIv.setOnClickListener {
            startActivity(Intent(this, ActivitySupport::class.java))
        }
        binding.filterIv.setOnClickListener {
            startActivity(Intent(this, ActivityFilter::class.java))
        }

        binding.routeIv.setOnClickListener {
            // Works only in order state for a booked order. It builds two navigation intents to
            // viewModel.kickCoors and offers only those that an installed app can resolve.
            if (viewModel.state.value?.isOrderState() == true && viewModel.isOrderBook()) {
                val choose = ArrayList<String>()
                val gmmIntentUri =
                    Uri.parse("google.navigation:q=" + viewModel.kickCoors + "&mode=w")
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                mapIntent.setPackage("com.google.android.apps.maps")
                mapIntent.resolveActivity(packageManager)?.let {
                    choose.add("Google Map")
                }

                val intentUriYandexmaps =
                    Uri.parse(
                        "yandexmaps://maps.yandex.ru/?rtext=~" + viewModel.kickCoors
                            .toString() + "&rtt=pd",
                    )
                val mapIntentYandexMaps = Intent(Intent.ACTION_VIEW, intentUriYandexmaps)
                mapIntentYandexMaps.resolveActivity(packageManager)?.let {
                    choose.add("Yandex Map")
                }
                // A cancel entry is appended, and it matches neither branch below, so picking it
                // only dismisses the dialog. If neither map app resolves, no dialog is shown.
                if (choose.isNotEmpty()) {
                    choose.add("Отменить")
                    val builder = AlertDialog.Builder(this)
                    builder.setTitle("Выберите карту")
                    builder.setItems(choose.toTypedArray()) { dialog, which ->
                        when (choose.get(which)) {
                            "Yandex Map" -> {
                                startActivity(mapIntentYandexMaps)
                            }

                            "Google Map" -> {
                                startActivity(mapIntent)
                            }
                        }
                        dialog.dismiss()
                    }
                    builder.show()
                }
            }
        }
    }

    @Suppress("LongMethod", "LabeledExpression")
    @SuppressLint("NotifyDataSetChanged")
    private fun setObservers() {
        // Cars are reloaded on every user emission, whether it succeeded or failed. An
        // invalid-token error is not shown, because the profile button already routes that case to
        // SMS login.
        viewModel.user.observe(this) {
            viewModel.getAvailableCars()

            if (it.status.isError()) {
                val error = it.error!!
                if (error !is TokenInvalidException) {
                    showErrorAlert(error, "Ok")
                }
            }
        }

        @Suppress("NullPointerExceptions")
        viewModel.state.observe(this) {
            when (it) {
                // isHideable must be true before the sheet can be set to STATE_HIDDEN. Because the
                // state is already VIEW_STATE, hiding runs the callback's cleanup branch, which
                // removes the fragments and clears the selection.
                State.VIEW_STATE -> {
                    binding.routeIv.gone()
                    binding.ordersRv.gone()
                    binding.numberOrdersB.visible()
                    binding.descOrdersTv.visible()

                    // Убираем view заказа карты
                    bottomSheetBehavior.isHideable = true
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                }

                State.ORDER_STATE -> {
                    binding.routeIv.visible()
                    binding.ordersRv.visible()
                    binding.descOrdersTv.gone()
                    binding.numberOrdersB.gone()

                    // Any selected car is cleared before the order fragment opens.
                    // createCarFragment also expands the sheet.
                    removeLastMarker()
                    createCarFragment(FRAGMENT_ORDER_CAR_TAG)
                }

                else -> Unit
            }
        }
        viewModel.orders.observe(this) {
            // The badge image comes from the order count. With a non-empty list only the
            // description is made visible here, and the badge's visibility is left to the state
            // observer.
            if (it.isEmpty()) {
                binding.numberOrdersB.gone()
                binding.descOrdersTv.gone()
            } else {
                binding.numberOrdersB.setImageResource(getOrderNumberImage(it.size))
                binding.descOrdersTv.visible()
            }
            // The adapter receives a copy with a trailing placeholder whose orderId is WRONG_ID,
            // so the list is never empty. For example, 2 orders become 3 items, the last one
            // labelled with the ADD_KICK_TEXT translation.
            val listCopy = ArrayList<UIOrder>()
            listCopy.addAll(it)
            listCopy.add(UIOrder(WRONG_ID, getTranslate(ADD_KICK_TEXT), WRONG_ID))
            ordersAdapterOrders.setData(listCopy)
            ordersAdapterOrders.isInit = true
            ordersAdapterOrders.defaultOrderId = viewModel.currentOrderId
            ordersAdapterOrders.notifyDataSetChanged()
        }

        viewModel.cars.observe(
            this,
        ) {
            it.ifSuccess { data ->
                // Without the location permission the denial moves the camera to base_geo instead.
                if (needGoToMyLocation && hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    moveToMyLocation(this)
                    needGoToMyLocation = false
                }

                // Cars are selectable only when the state is known and is not order state. A null
                // state gives null == false, which is false, so the cars are not selectable.
                mapHelper?.addCars(data, viewModel.state.value?.isOrderState() == false)
                // If no car matches the scanned gosnomer, fromScanner stays true and the match is
                // retried on the next cars emission.
                if (fromScanner) {
                    val carFromScanner: Car? = viewModel.cars.value?.data
                        ?.find {
                        it.gosnomer == idFromScanner
                    }
                    carFromScanner?.let { car ->
                        fromScanner = false
                        viewModel.lastCar?.let {
                            disable(it.id)
                        }
                        enable(car.id)
                        viewModel.lastCar = car
                        viewModel.inspectionCar = car
                        createCarFragment(FRAGMENT_VIEW_CAR_TAG)
                    }
                }
            }
            if (it.status.isError()) {
                showErrorAlert(it.error!!, "Ok")
            }
        }

        viewModel.mainOrderId.observe(this) {
            // The camera goes to the car of viewModel.oldMainOrder. The emitted id itself is not
            // read, and nothing happens when oldMainOrder is null.
            goToChosenCar()
        }
    }

    private fun goToChosenCar() {
        viewModel.oldMainOrder?.let {
            mapHelper?.animateCamera(it.car.lat, it.car.lon, 18.0f)
        }
    }

    /**
     * The sheet is expanded first. The matching fragment then replaces whatever is in
     * containerFcv, and commitNow applies the change synchronously. An unknown tag leaves the
     * sheet expanded with its content unchanged.
     */
    internal fun createCarFragment(carFragmentTag: String) {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        val ft = supportFragmentManager.beginTransaction()
        when (carFragmentTag) {
            FRAGMENT_ORDER_CAR_TAG -> {
                ft
                    .replace(
                        binding.containerFcv.id,
                        FragmentOrderCar.newInstance(),
                        carFragmentTag,
                    )
                    .commitNow()
            }

            FRAGMENT_CHANGE_COUNTRY -> {
                ft
                    .replace(
                        binding.containerFcv.id,
                        FragmentChangeCountry.newInstance(),
                        carFragmentTag,
                    )
                    .commitNow()
            }

            FRAGMENT_VIEW_CAR_TAG -> {
                ft
                    .replace(
                        binding.containerFcv.id,
                        FragmentViewCar.newInstance(),
                        carFragmentTag,
                    )
                    .commitNow()
            }
        }
    }

    private fun removeCarFragment(carFragmentTag: String) {
        // commitAllowingStateLoss lets the removal go through even after state is saved, for
        // example from the sheet callback. The removal may then be lost if the activity is
        // restored.
        val carFragment = supportFragmentManager.findFragmentByTag(carFragmentTag)
        carFragment?.let {
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
    }

    private fun setUi() {
        // The layout draws edge to edge, and the root's bottom margin follows the navigation bar
        // inset so content stays above that bar.
        window.statusBarColor = Color.TRANSPARENT
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.root,
        ) { v, insets ->
            (v.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            insets
        }
        // Orders are shown as a horizontal list with SPACE_BETWEEN_ITEMS spacing. Label texts come
        // from getTranslate keys and label colors from the config.
        binding.ordersRv.addItemDecoration(CustomItemDecoration(SPACE_BETWEEN_ITEMS))
        binding.ordersRv.adapter = ordersAdapterOrders
        binding.ordersRv.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.descOrdersTv.text = getTranslate(ORDERS_DESC)
        binding.descQrTv.text = getTranslate(QR_DESC)
        val config = ConfigProvider.provideConfig()
        binding.descQrTv.setTextColor(config.textColor2)
        binding.descOrdersTv.setTextColor(config.textColor2)
    }

    private fun handlePermissions() {
        // If location is already granted, observing starts at once and the custom location button
        // is enabled while the map's own button is turned off. The launch happens even with an
        // empty list.
        mapHelper?.applyMapSettings()
        val listPermissionsNeeded = ArrayList<String>()
        if (hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION)) {
            startObserveLocation()
            mapHelper?.setMyLocationButtonEnabled(false)
            binding.myLocIv.enable()
        } else {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }

        if (!hasPermissions(Manifest.permission.POST_NOTIFICATIONS)) {
            listPermissionsNeeded.add(Manifest.permission.POST_NOTIFICATIONS)
        }

        // With an empty list the result map has no entries, so the callback takes its denied
        // branch. Because hasPermissions is then true, that branch does nothing.
        requestPermissions.launch(
            listPermissionsNeeded.toTypedArray(),
        )
    }

    /**
     * Only in view state does this deselect the car, clear the selection and hide the sheet.
     * Hiding the sheet triggers the callback cleanup, which removes the fragments.
     */
    internal fun onMapClick(lat: Double, lon: Double) {
        if (viewModel.state.value?.isViewState() == true) {
            viewModel.lastCar?.let {
                disable(it.id)
            }
            removeLastMarker()
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    private fun removeLastMarker() {
        // These fields are cleared without touching the map. Callers that need the marker
        // deselected call disable first.
        viewModel.lastCar = null
        viewModel.inspectionCar = null
    }

    /**
     * Drawing is delegated to CarsListObserver, which is given this activity and the selectable
     * flag.
     */
    private fun MapHelperInf<Marker, MarkerItem>.addCars(cars: List<Car>?, selectable: Boolean) =
        CarsListObserver(this@ActivityMain, selectable).invoke(cars)

    private fun MapHelperInf<Marker, MarkerItem>.addDotesAndZones(dots: List<Dot>, zones: AllGeoZones) =
        GeoZonesObserver(this@ActivityMain).invoke(Pair(dots, zones))

    private fun setGeoZonesObservers() {
        // Dots and zones are drawn first, and only then are the visibility observers registered,
        // so visibility toggles act on shapes that already exist.
        viewModel.dotsAndGeoZones.observe(
            this,
        ) {
            it.ifSuccess { data ->
                mapHelper?.addDotesAndZones(data!!.first, data.second)
                setObserversForGeo()
            }
            if (it.status.isError()) {
                showErrorAlert(it.error!!, "Ok")
            }
        }
    }

    /**
     * Each geo indicator LiveData drives the visibility of the matching layer on the map helper.
     */
    internal fun setObserversForGeo() {
        viewModel.geoDots.observe(this) {
            mapHelper?.setDotsVisibility(it)
        }

        viewModel.geoZonesFinish.observe(this) {
            mapHelper?.setFinishZonesVisibility(it)
        }

        viewModel.geoZonesUsage.observe(this) {
            mapHelper?.setUsageZonesVisibility(it)
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts. When
     * location is granted, observing starts and observeLocationAfterPermission runs.
     */
    private val requestPermissions =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { result ->
            if (result[Manifest.permission.ACCESS_FINE_LOCATION] == true) {
                startObserveLocation()
                binding.myLocIv.enable()
                lifecycleScope.launch {
                    observeLocationAfterPermission(this@ActivityMain)
                }
            } else {
                // On denial, if the first camera move is still pending, the camera goes to
                // config.baseGeo at zoom 10. Element 0 is read as latitude and element 1 as
                // longitude.
                if (needGoToMyLocation && !hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    val config = ConfigProvider.provideConfig()
                    needGoToMyLocation = false
                    @Suppress("NullPointerExceptions")
                    mapHelper?.animateCamera(
                        config.baseGeo[0].toDouble(),
                        config.baseGeo[1].toDouble(),
                        10.0f,
                    )
                }
            }
        }

    private val scannerResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent: Intent? = result.data
                idFromScanner = intent?.getStringExtra("car_gosnomer") ?: ""
                fromScanner = true
            }
        }

    private fun setCorrectLogo() {
        // Only KYRGYZSTAN swaps the logo. Every other country keeps the layout's default image.
        when (viewModel.countryType) {
            CountryType.KYRGYZSTAN -> {
                binding.companyNameTv.setImageResource(
                    R.drawable.ic_logo_kg,
                )
            }

            else -> Unit
        }
    }

    /**
     * The map helper calls run in lifecycleScope coroutines, so they are cancelled with the
     * activity. Callers do not wait for them.
     */
    private fun disable(carId: Int) {
        lifecycleScope.launch {
            mapHelper?.disableCarById(carId)
        }
    }

    internal fun enable(carId: Int) {
        lifecycleScope.launch {
            mapHelper?.enableCarById(carId)
        }
    }

    private fun startObserveLocation() {
        // ARMENIA and TEST collect location in this activity and switch off the map's built-in
        // layer. Every other type uses the built-in layer, cancels any running collector and
        // removes the custom user-location marker.
        when (viewModel.countryType) {
            CountryType.ARMENIA, CountryType.TEST -> {
                collectLocation()
                mapHelper?.setMyLocationEnabled(false)
            }

            else -> {
                mapHelper?.setMyLocationEnabled(true)
                locJob?.cancel()
                mapHelper?.removeUserLocation()
            }
        }
    }

    private fun collectLocation() {
        // The guard prevents a second collector. repeatOnLifecycle restarts collection on each
        // resume and cancels it on pause.
        if (locJob?.isActive == true)
            return
        locJob = lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                collectLocationUpdates(this@ActivityMain)
            }
        }
    }

    private fun initMap() {
        // The coroutine suspends until loadMap hands over the helper. Only then can permission
        // handling and the click hooks reach the map.
        lifecycleScope.launch {
            val mapFragment = supportFragmentManager.findFragmentById(R.id.map)
            // Первая подгрузка
            loadMap(this@ActivityMain, mapFragment) { mapHelper = it }
            handlePermissions()

            mapHelper?.setOnMarkerClick { onMarkerClick(it) }

            mapHelper?.setOnMapClick { lat, lon -> onMapClick(lat, lon) }

            // In order state, the camera goes to the chosen car, and the pending move to the
            // user's location is dropped.
            if (viewModel.state.value?.isOrderState() == true) {
                goToChosenCar()
                needGoToMyLocation = false
                setGeoZonesObservers()
                return@launch
            }

            // Otherwise the camera animates to the last known location at MY_LOCATION_ZOOM, and is
            // left where it is when that location is null.
            val currentLocation = viewModel.getCurrentLocation()
            currentLocation?.let {
                mapHelper?.animateCamera(
                    it.latitude,
                    it.longitude,
                    MY_LOCATION_ZOOM,
                )
            }
            setGeoZonesObservers()
        }
    }

    companion object {
        /**
         * WRONG_ID marks the placeholder item in the orders list.
         */
        const val WRONG_ID = -1
        const val CHOSEN_MARKER = 0.3f
        private const val FASTEST_INTERVAL = 5000L
        private const val INTERVAL = 10000L

        // Отступ между элементами списка заказов
        private const val SPACE_BETWEEN_ITEMS = 6

        const val MY_LOCATION_ZOOM = 16.0f
        const val ZINDEX_MARKER = 0.2f
        const val ZINDEX_DOT = 0.1f

        /**
         * These tags let removeCarFragment find each fragment that createCarFragment added.
         */
        private const val FRAGMENT_CHANGE_COUNTRY = "FRAGMENT_CHANGE_COUNTRY"
        private const val FRAGMENT_ORDER_CAR_TAG = "FRAGMENT_ORDER_CAR"

        private const val FRAGMENT_VIEW_CAR_TAG = "FRAGMENT_VIEW_CAR"

        private const val NO_KICKS = "4_0_2-4"
        /**
         * Keys passed to getTranslate for the labels set in setUi and for the placeholder order
         * item.
         */
        private const val ORDERS_DESC = "4_1-2"
        private const val QR_DESC = "4_1-1"
        private const val ADD_KICK_TEXT = "4_2-1"
    }
}
