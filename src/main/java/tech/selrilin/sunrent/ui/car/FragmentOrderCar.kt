/*
 * Shows the live state of the user's current car order and runs the actions available for it. On
 * creation the fragment subscribes to the view model's order, signal and finish results. Each
 * successful order load relabels three action buttons and two info panels by order status, then
 * starts one coroutine ticker that advances minutes and cost locally once a minute. onStop cancels
 * that ticker, and every later onStart asks the view model to reload the order, which restarts the
 * ticker from fresh values. Button taps either call the view model directly or open a start or
 * finish activity chosen by the car's flags.
 */
package tech.selrilin.sunrent.ui.car

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tech.selrilin.sunrent.R
import tech.selrilin.sunrent.databinding.FragmentOrderCarBinding
import tech.selrilin.sunrent.domain.models.CountryType
import tech.selrilin.sunrent.extensions.changeTintColor
import tech.selrilin.sunrent.extensions.getTranslate
import tech.selrilin.sunrent.extensions.gone
import tech.selrilin.sunrent.extensions.invisible
import tech.selrilin.sunrent.extensions.showErrorAlert
import tech.selrilin.sunrent.extensions.visible
import tech.selrilin.sunrent.ui.finish_open_lock.ActivityFinishOpenLock
import tech.selrilin.sunrent.ui.finish_photos.ActivityFinishPhotos
import tech.selrilin.sunrent.ui.report.ActivityReport
import tech.selrilin.sunrent.ui.start_open_lock.ActivityStartOpenLock
import tech.selrilin.sunrent.ui.start_selfie.ActivityStartSelfie
import tech.selrilin.sunrent.utils.ConfigProvider
import tech.selrilin.sunrent.utils.FormatStorage

@AndroidEntryPoint
class FragmentOrderCar : Hilt_FragmentOrderCar() {

    /**
     * Scoped to this fragment, so the view model and its cached order survive configuration
     * changes but not the fragment's removal.
     */
    private val viewModel: ViewModelOrderCar by viewModels()
    private var _binding: FragmentOrderCarBinding? = null
    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView; reading it
     * outside that window throws a NullPointerException, so observers and tickers may touch it
     * only while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Holds the per-minute ticker coroutine. Each successful order update cancels and replaces it,
     * and onStop cancels it, so an earlier ticker does not keep writing to the panels.
     */
    var tickerJob: Job? = null
    var job2: Job? = null

    /**
     * Stays true only until the first onStart of an instance not restored from saved state, and
     * decides whether onStart reloads the order.
     */
    var firstLaunch = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated fragment reloads the order on its first start, since the view model's
        // cached order is stale.
        if (savedInstanceState != null) firstLaunch = false
        // Observers use the fragment itself as owner rather than the view lifecycle, so they are
        // added once per instance. LiveData delivers only while the fragment is started, which is
        // after the view and binding exist.
        setMainOrderObserver()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        _binding = FragmentOrderCarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUi()

    }

    override fun onStart() {
        super.onStart()
        // The first start of a newly created fragment does not request the order here. Later
        // starts, such as coming back after onStop cancelled the tickers, and the first start after
        // recreation reload it so the timers restart from fresh server values.
        if (firstLaunch) {
            firstLaunch = false
        } else {
            viewModel.getMainOrderInfo()
        }
    }

    override fun onStop() {
        super.onStop()
        // Stopping the ticker keeps the labels from advancing while the screen is hidden; the
        // reload in onStart replaces the local count with server values instead of resuming it.
        if (tickerJob != null) if (tickerJob!!.isActive) tickerJob!!.cancel()
        if (job2 != null) if (job2!!.isActive) job2!!.cancel()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }

    /**
     * Applies the configured colours to the two info panels, the mileage label and the plate
     * label; this runs once per created view, before any order data arrives.
     */
    private fun setUi() {
        val config = ConfigProvider.provideConfig()
        binding.left.root.background.changeTintColor(config.color3)
        binding.left.up.setTextColor(config.textColor1)
        binding.left.down.setTextColor(config.textColor2)
        binding.right.up.setTextColor(config.textColor1)
        binding.right.down.setTextColor(config.textColor2)
        binding.right.root.background.changeTintColor(config.color3)
        binding.mileageTv.background.changeTintColor(config.color3)
        // Kyrgyzstan uses a different mileage text colour from every other country.
        binding.mileageTv.setTextColor(if (viewModel.country == CountryType.KYRGYZSTAN) config.textColor2 else config.textColor4)
        binding.gosnomerTv.setTextColor(config.textColor2)
    }

    private fun setMainOrderObserver() {
        // Each emission is a wrapped result handled by three independent branches: success fills
        // the screen, error shows an alert, loading shows placeholders.
        viewModel.mainOrder.observe(this) {
            it.ifSuccess { it.run {
                // Shimmers are removed and panel texts made visible even when the loaded order is
                // null; in that case the rest of the screen is left as it was.
                stopAndGoneShimmer()
                if (this != null) {
                    binding.first.textTv.setText(getTranslate(FINISH_RENT_TEXT_BUTTON))
                    binding.gosnomerTv.setText(this.car.gosnomer)
                    binding.chargeTv.setImageResource(setChargeImage(this.car.fuel))
                    // For Kyrgyzstan, the test country and Armenia the label is derived from the
                    // fuel value; elsewhere it is formatted from the cruising range with the
                    // translated kilometre unit.
                    binding.mileageTv.setText(
                        if (listOf(
                                CountryType.KYRGYZSTAN,
                                CountryType.TEST,
                                CountryType.ARMENIA
                            ).contains(viewModel.country)
                        ) FormatStorage.convertResidualMileage(this.car.fuel) else
                            FormatStorage.convertMileage(
                                getTranslate(
                                    KM
                                ), this.car.cruisingRange
                            )
                    )

                    val orderStatus = this.status
                    // timerTime is split into whole minutes and leftover seconds, and sec60 is the
                    // seconds left until the next minute boundary. For timerTime 125 this gives
                    // min 2, sec120 5 and sec60 55; for 120 it gives min 2, sec120 0 and sec60 60.
                    var min = this.timerTime / 60L
                    var sec120 = (this.timerTime % 60)
                    var sec60 = 60L - sec120

                    // Both amounts are divided by 100, so they are treated as hundredths;
                    // currentPrice 250 adds 2.5 per tick, and totalCost 12345 becomes 123.45.
                    val priceForMin = (this.currentPrice) / 100.0
                    var fullOrderPrice = (this.totalCost) / 100.0

                    // A new order replaces the previous ticker; without this, two coroutines would
                    // alternately write the same labels from different counters.
                    if (tickerJob != null) if (tickerJob!!.isActive) tickerJob!!.cancel()
                    if (job2 != null) if (job2!!.isActive) job2!!.cancel()

                    val flags = this.car.flags

                    // Default handler for the first button, which finishes the rent only in the
                    // two booking statuses; the drive and park branches below replace it.
                    binding.first.imageIb.setOnClickListener {
                        if (orderStatus.isBook() || orderStatus.isBookPaid()) viewModel.finishRent()
                    }

                    binding.first.imageIb.setImageResource(R.drawable.ic_cancel)
                    // bookPaid
                    if (orderStatus.isBookPaid()) {

                        binding.second.imageIb.setImageResource(R.drawable.ic_beep)
                        binding.second.textTv.setText(getTranslate(FIND_KICK_TEXT_BUTTON))
                        binding.second.imageIb.setOnClickListener { viewModel.beep() }

                        binding.left.down.setText(getTranslate(PAID_BOOK_TEXT))

                        binding.third.textTv.setText(getTranslate(START_RENT_TEXT))
                        binding.third.imageIb.setImageResource(R.drawable.ic_start)
                        binding.third.imageIb.setOnClickListener {
                            // A required selfie takes precedence. Otherwise an openLock flag of 1
                            // opens the lock screen with the ONLY_OPEN_LOCK extra, and only when
                            // neither flag is 1 does the view model start the drive directly.
                            if (flags.initdrive_selfie_required == 1) {
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        ActivityStartSelfie::class.java
                                    )
                                )
                            } else {
                                if (flags.openLock == 1) {
                                    val intent = Intent(
                                        requireContext(),
                                        ActivityStartOpenLock::class.java
                                    )
                                    intent.putExtra("ONLY_OPEN_LOCK", "ONLY_OPEN_LOCK")
                                    startActivity(intent)
                                } else viewModel.initDrive()
                            }
                        }


                        binding.right.down.setText(getTranslate(COST_TEXT))

                        // Launched in the fragment's lifecycleScope, so it also ends when the
                        // fragment is destroyed. It writes the initial values at once, then waits
                        // for the next minute boundary before its first increment.
                        tickerJob = lifecycleScope.launch {
                            binding.left.up.setText(
                                "${min.toString()} " + getTranslate(
                                    MIN
                                )
                            )
                            binding.right.up.setText(
                                FormatStorage.intCostAddStr(fullOrderPrice.toInt(), getTranslate(CURRENCY))
                            )
                            // With timerTime 125 this waits 55 s, then shows 3 minutes and adds
                            // one minute's price, and repeats every 60 s.
                            delay(1000 * sec60)
                            while (true) {
                                min += 1
                                binding.left.up.setText(
                                    "${min.toString()} " + getTranslate(
                                        MIN
                                    )
                                )
                                // Cost accumulates as a double and is truncated only for display,
                                // so fractional per-minute prices carry over between ticks; 123.45
                                // is shown as 123.
                                fullOrderPrice += priceForMin
                                binding.right.up.setText(
                                    FormatStorage.intCostAddStr(fullOrderPrice.toInt(), getTranslate(CURRENCY))
                                )
                                delay(1000L * 60)
                            }
                        }
                    }

                    // book
                    if (orderStatus.isBook()) {
                        // Free booking shows a fixed cost that does not grow per minute.
                        binding.right.down.setText(getTranslate(COST_TEXT))
                        binding.right.up.setText(
                            FormatStorage.intCostAddStr(fullOrderPrice.toInt(), getTranslate(
                                CURRENCY)
                            )
                        )
                        // Rounds the displayed remaining minutes up before the countdown, so
                        // timerTime 125 shows 3.
                        min += 1

                        binding.second.imageIb.setImageResource(R.drawable.ic_beep)
                        binding.second.textTv.setText(getTranslate(FIND_KICK_TEXT_BUTTON))
                        binding.second.imageIb.setOnClickListener { viewModel.beep() }

                        binding.left.down.setText(getTranslate(FREE_BOOK_TEXT))

                        binding.third.imageIb.setImageResource(R.drawable.ic_start)
                        binding.third.textTv.setText(getTranslate(START_RENT_TEXT))
                        binding.third.imageIb.setOnClickListener {
                            if (flags.initdrive_selfie_required == 1) {
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        ActivityStartSelfie::class.java
                                    )
                                )
                            } else {
                                if (flags.openLock == 1) {
                                    val intent = Intent(
                                        requireContext(),
                                        ActivityStartOpenLock::class.java
                                    )
                                    intent.putExtra("ONLY_OPEN_LOCK", "ONLY_OPEN_LOCK")
                                    startActivity(intent)
                                } else viewModel.initDrive()
                            }
                        }


                        // counts the free booking time down, then reloads the order
                        tickerJob = lifecycleScope.launch {
                            binding.left.up.setText("$min " + getTranslate(MIN))
                            // Waits the leftover seconds of the current minute, since 60 - sec60
                            // equals sec120. For timerTime 125 it shows 3, waits 5 s, shows 2,
                            // waits 60 s, shows 1, waits 60 s, shows 0, then pauses 5 s and
                            // reloads, about 130 s in all.
                            delay(1000 * (60 - sec60))
                            while (true) {
                                min -= 1
                                binding.left.up.setText("$min " + getTranslate(MIN))
                                // The loop ends only when min reaches exactly zero, and the 5 s
                                // pause comes before the server is asked for the order's next
                                // state.
                                if (min == 0L) {
                                    delay(5000L)
                                    break
                                }
                                delay(1000L * 60)
                            }
                            // The reload's result returns through this observer and rebuilds the
                            // screen for whatever status the server then reports.
                            viewModel.getMainOrderInfo()
                        }
                    }

                    // drive
                    if (orderStatus.isDrive() || orderStatus.isDrivePrepaid()) {

                        // A closeLock flag of 1 opens the lock-finishing screen. Otherwise a
                        // positive photo count opens the photo screen with START true; with no
                        // photos required, the stored finish photos are cleared before finishRent
                        // is called.
                        binding.first.imageIb.setOnClickListener {
                            if (flags.closeLock == 1) {
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        ActivityFinishOpenLock::class.java
                                    )
                                )
                            } else {
                                if (flags.finishPhotosCount > 0) {
                                    val intent = Intent(
                                        requireContext(),
                                        ActivityFinishPhotos::class.java
                                    )
                                    intent.putExtra("START", true)
                                    startActivity(intent)
                                }
                                else {
                                    viewModel.clearFinishPhotos()
                                    viewModel.finishRent()
                                }
                            }
                        }
                        binding.left.down.setText(getTranslate(COST_TEXT))
                        // This caption is a fixed literal, unlike the translated labels around it.
                        binding.right.down.setText("Время")
                        // A btnDriveLock value of 1 makes the second button unlock the car; any
                        // other value makes it turn on the light.
                        if (this.car.flags.btnDriveLock == 1) {
                            binding.second.textTv.setText(getTranslate(OPEN_LOCK_TEXT))
                            binding.second.imageIb.setImageResource(R.drawable.ic_unlock)
                            binding.second.imageIb.setOnClickListener { viewModel.unlock() }
                        } else {
                            binding.second.textTv.setText(getTranslate(TURN_ON_FLASH))
                            binding.second.imageIb.setImageResource(R.drawable.ic_flash)
                            binding.second.imageIb.setOnClickListener { viewModel.light() }
                        }

                        binding.third.textTv.setText(getTranslate(PARK_TEXT))
                        binding.third.imageIb.setImageResource(R.drawable.ic_pause)
                        binding.third.imageIb.setOnClickListener { viewModel.park() }

                        // Same up-counting ticker as the paid booking, but it writes minutes to
                        // the right panel and cost to the left.
                        tickerJob = lifecycleScope.launch {
                            binding.right.up.setText("$min " + getTranslate(MIN))
                            binding.left.up.setText(
                                FormatStorage.intCostAddStr(fullOrderPrice.toInt(), getTranslate(CURRENCY))
                            )
                            delay(1000 * sec60)
                            while (true) {
                                min += 1
                                binding.right.up.setText("$min " + getTranslate(MIN))
                                fullOrderPrice += priceForMin
                                binding.left.up.setText(
                                    FormatStorage.intCostAddStr(fullOrderPrice.toInt(), getTranslate(CURRENCY))
                                )
                                delay(1000L * 60)
                            }
                        }
                    }

                    // park or parkPrepaid
                    if (orderStatus.isPark() || orderStatus.isParkPrepaid()) {
                        binding.left.down.setText(getTranslate(COST_TEXT))
                        binding.right.down.setText("Время")
                        binding.first.imageIb.setOnClickListener {
                            if (flags.closeLock == 1) {
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        ActivityFinishOpenLock::class.java
                                    )
                                )
                            } else {
                                if (flags.finishPhotosCount > 0) {
                                    val intent = Intent(
                                        requireContext(),
                                        ActivityFinishPhotos::class.java
                                    )
                                    intent.putExtra("START", true)
                                    startActivity(intent)
                                }
                                else {
                                    viewModel.clearFinishPhotos()
                                    viewModel.finishRent()
                                }
                            }
                        }
                            if (this.car.flags.btnDriveLock == 1) {
                                binding.second.textTv.setText(getTranslate(OPEN_LOCK_TEXT))
                                binding.second.imageIb.setImageResource(R.drawable.ic_unlock)
                                binding.second.imageIb.setOnClickListener { viewModel.unlock() }
                            } else {
                                binding.second.textTv.setText(getTranslate(TURN_ON_FLASH))
                                binding.second.imageIb.setImageResource(R.drawable.ic_flash)
                                binding.second.imageIb.setOnClickListener { viewModel.light() }
                            }
                        binding.third.textTv.setText(getTranslate(TO_DRIVE_TEXT))
                        binding.third.imageIb.setImageResource(R.drawable.ic_start)
                        binding.third.imageIb.setOnClickListener { viewModel.drive() }

                        // Parking time and cost keep counting up each minute, as during a drive.
                        tickerJob = lifecycleScope.launch {
                            binding.right.up.setText(
                                "${min.toString()} " + getTranslate(
                                    MIN
                                )
                            )
                            binding.left.up.setText(
                                FormatStorage.intCostAddStr(fullOrderPrice.toInt(), getTranslate(CURRENCY))
                            )
                            delay(1000 * sec60)
                            while (true) {
                                min += 1
                                binding.right.up.setText(
                                    "${min.toString()} " + getTranslate(
                                        MIN
                                    )
                                )
                                fullOrderPrice += priceForMin
                                binding.left.up.setText(
                                    FormatStorage.intCostAddStr(fullOrderPrice.toInt(), getTranslate(CURRENCY))
                                )
                                delay(1000L * 60)
                            }
                        }
                    }
                }
            } }

            // On error the shimmers stop animating but stay visible, and the texts stay hidden
            // from the loading state, so the panels look empty until a later success.
            it.ifError {
                stopShimmer()
                showErrorAlert(requireContext(), it, "Ok")
            }

            // Loading hides the four panel texts with invisible, which keeps their space, and
            // shows animated placeholders in their place.
            it.ifLoading {
                binding.left.up.invisible()
                binding.left.down.invisible()
                binding.right.up.invisible()
                binding.right.down.invisible()
                startShimmer()
            }
        }

        // Signal and lock results matter here only when they fail; a success leaves the screen
        // unchanged.
        viewModel.beepResult.observe(this) {
            it.ifError { showErrorAlert(requireContext(), it, "Ok") }
        }

        viewModel.lockOpen.observe(this) {
            it.ifError { showErrorAlert(requireContext(), it, "Ok") }
        }

        // A successful finish carrying a report opens the report screen with it under REPORT; a
        // null report opens nothing.
        viewModel.finishResult.observe(this) {
            it.ifError { showErrorAlert(requireContext(), it, "Ok") }
            it.ifSuccess { report ->
                if (report != null) startActivity(
                    Intent(requireContext(), ActivityReport::class.java).putExtra(
                        "REPORT", report
                    )
                )
            }
        }
    }

    /**
     * Starts and shows all four placeholders; a successful load undoes this through
     * stopAndGoneShimmer.
     */
    private fun startShimmer() {
        binding.left.shimmerUp.startShimmer()
        binding.left.shimmerUp.visible()
        binding.left.shimmerDown.startShimmer()
        binding.left.shimmerDown.visible()
        binding.right.shimmerUp.startShimmer()
        binding.right.shimmerUp.visible()
        binding.right.shimmerDown.startShimmer()
        binding.right.shimmerDown.visible()
    }

    /**
     * Removes the placeholders from the layout and shows the real texts. It runs before the null
     * check, so texts become visible for any successful result.
     */
    private fun stopAndGoneShimmer() {
        binding.left.shimmerUp.stopShimmer()
        binding.left.shimmerUp.gone()
        binding.left.shimmerDown.stopShimmer()
        binding.left.shimmerDown.gone()
        binding.left.up.visible()
        binding.left.down.visible()

        binding.right.shimmerUp.stopShimmer()
        binding.right.shimmerUp.gone()
        binding.right.shimmerDown.stopShimmer()
        binding.right.shimmerDown.gone()
        binding.right.up.visible()
        binding.right.down.visible()
    }

    /**
     * Only stops the animations and leaves the visibility of placeholders and texts unchanged.
     */
    private fun stopShimmer() {
        binding.left.shimmerUp.clearAnimation()
        binding.left.shimmerUp.stopShimmer()
        binding.left.shimmerDown.clearAnimation()
        binding.left.shimmerDown.stopShimmer()

        binding.right.shimmerUp.clearAnimation()
        binding.right.shimmerUp.stopShimmer()
        binding.right.shimmerDown.clearAnimation()
        binding.right.shimmerDown.stopShimmer()

    }

    /**
     * For values from 6 to 90 the charge is rounded up to the next ten, and 0 to 5 maps to the
     * empty icon. For example, 47 gives the 50 icon and 10 gives the 10 icon. Values of 91 and
     * above, and any negative value, fall through to the full icon.
     */
    private fun setChargeImage(charge: Int): Int {
        return when (charge.toInt()) {
            in (0..5) -> R.drawable.ic_battery_0
            in (6..10) -> R.drawable.ic_battery_10
            in (11..20) -> R.drawable.ic_battery_20
            in (21..30) -> R.drawable.ic_battery_30
            in (31..40) -> R.drawable.ic_battery_40
            in (41..50) -> R.drawable.ic_battery_50
            in (51..60) -> R.drawable.ic_battery_60
            in (61..70) -> R.drawable.ic_battery_70
            in (71..80) -> R.drawable.ic_battery_80
            in (81..90) -> R.drawable.ic_battery_90
            else -> R.drawable.ic_battery_100
        }
    }

    /**
     * Keys passed to getTranslate to fetch the displayed labels.
     */
    companion object {
        private const val TURN_ON_FLASH = "4_0_1-3"
        private const val FREE_BOOK_TEXT = "5_1-1"
        private const val PAID_BOOK_TEXT = "5_2-1"
        private const val FINISH_RENT_TEXT_BUTTON = "5_1-2"
        private const val FIND_KICK_TEXT_BUTTON = "5_1-3"
        private const val START_RENT_TEXT = "5_2-4"
        private const val COST_TEXT = "5_2-5"
        private const val KM = "5_1-8"
        private const val MIN = "5_1-7"
        private const val OPEN_LOCK_TEXT = "6_1-4"
        private const val PARK_TEXT = "6_1-5"
        private const val TO_DRIVE_TEXT = "6_1-9"
        private const val CURRENCY = "4_2-4"

        /**
         * Takes no arguments; everything the screen shows comes from the view model.
         */
        fun newInstance() = FragmentOrderCar()
    }
}
