/*
 * Shows a filter screen where the user turns three map layers on or off and picks a minimum charge
 * percentage, with all state held in ViewModelFilter. onCreate builds the binding, styles the
 * views from ConfigProvider's config, wires the input listeners and then subscribes to the view
 * model. Button taps and slider moves write to the view model, and the observers read it back to
 * restyle the buttons and refresh the charge label and slider. Every later step uses binding, so
 * it has to be assigned first.
 */
package tech.selrilin.sunrent.ui.filter

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import tech.selrilin.sunrent.R
import tech.selrilin.sunrent.databinding.ActivityFilterBinding
import tech.selrilin.sunrent.extensions.convertDpToPx
import tech.selrilin.sunrent.extensions.getTranslate
import tech.selrilin.sunrent.utils.ConfigProvider

@AndroidEntryPoint
class ActivityFilter : Hilt_ActivityFilter() {

    /**
     * Set in onCreate before setUi, setClickListeners and setObservers run; reading it any earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityFilterBinding
    private val viewModel: ViewModelFilter by viewModels()

    /**
     * Keys passed to getTranslate to get the toolbar title, the show and hide labels of each
     * toggle button, the charge label prefix and the description text.
     */
    companion object {
        private const val TITLE = "4_5-1"
        private const val SHOW_ZONES_FINISH = "4_5-2"
        private const val SHOW_ZONES_USAGE = "4_5-3"
        private const val SHOW_GEO_DOTS = "4_5-4"
        private const val HIDE_ZONES_FINISH = "4_5-5"
        private const val HIDE_ZONES_USAGE = "4_5-6"
        private const val HIDE_GEO_DOTS = "4_5-7"
        private const val CHARGE = "4_5-8"
        private const val DESCRIPTION = "4_5-9"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUi()
        setClickListeners()
        setObservers()
    }

    /**
     * Handles every menu item the same way, including the home-as-up arrow set in setUi, by
     * closing the screen without checking the item id.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return true
    }

    private fun setClickListeners() {
        binding.geoUsageMb.setOnClickListener {
            // A tap writes the opposite of the current value; while the LiveData has no value yet,
            // the tap does nothing.
            viewModel.geoZonesUsage.value?.let {
                viewModel.setShowGeoZonesUsage(!it)
            }
        }
        binding.geodotsVisibleMb.setOnClickListener {
            viewModel.geoDots.value?.let {
                viewModel.setShowGeoDots(!it)
            }
        }
        binding.geoFinishMb.setOnClickListener {
            viewModel.geoZonesFinish.value?.let {
                viewModel.setShowGeoZonesFinish(!it)
            }
        }
        // fromUser is ignored, so the programmatic value assignment in the minCharge collector
        // also reaches this listener. toInt truncates a fractional value, so 42.7 becomes 42.
        binding.filterS.addOnChangeListener { slider, value, fromUser ->
            viewModel.setMinCharge(value.toInt())
        }
    }

    private fun setUi() {
        window.statusBarColor = Color.WHITE
        // Colors are read once here for the static views; each observer reads the config again
        // when it runs.
        val config = ConfigProvider.provideConfig()
        // TOOLBAR
        binding.toolbar.title = getTranslate(TITLE)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.elevation = 0f
        supportActionBar?.setHomeAsUpIndicator(R.drawable.arrow_back)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationIconTint(Color.BLACK)
        // SLIDER
        binding.filterS.thumbTintList = ColorStateList.valueOf(Color.WHITE)
        binding.filterS.trackActiveTintList = ColorStateList.valueOf(config.color1)
        binding.filterS.trackInactiveTintList = ColorStateList.valueOf(config.color3)
        binding.filterS.isTickVisible = false
        // The pixel value is truncated to Int, so a result of 5.25 becomes a track 5 px high.
        binding.filterS.trackHeight = convertDpToPx(2).toInt()
        // TEXT
        binding.descriptionTv.setTextColor(config.textColor2)
        binding.descriptionTv.text = getTranslate(DESCRIPTION)
        binding.chargeTv.setTextColor(config.textColor2)
    }

    private fun setObservers() {
        // true means the layer is shown, so the button offers to hide it using color3 and
        // textColor1; false offers to show it using color1 and textColor3. The next two observers
        // follow the same pattern.
        viewModel.geoDots.observe(this) {
            val btn = binding.geodotsVisibleMb
            val config = ConfigProvider.provideConfig()
            if (it) {
                btn.backgroundTintList = ColorStateList.valueOf(config.color3)
                btn.setTextColor(config.textColor1)
                btn.text = getTranslate(HIDE_GEO_DOTS)
            } else {
                btn.backgroundTintList = ColorStateList.valueOf(config.color1)
                btn.setTextColor(config.textColor3)
                btn.text = getTranslate(SHOW_GEO_DOTS)
            }
        }
        viewModel.geoZonesFinish.observe(this) {
            val config = ConfigProvider.provideConfig()
            val btn = binding.geoFinishMb
            if (it) {
                btn.backgroundTintList = ColorStateList.valueOf(config.color3)
                btn.setTextColor(config.textColor1)
                btn.text = getTranslate(HIDE_ZONES_FINISH)
            } else {
                btn.backgroundTintList = ColorStateList.valueOf(config.color1)
                btn.setTextColor(config.textColor3)
                btn.text = getTranslate(SHOW_ZONES_FINISH)
            }
        }
        viewModel.geoZonesUsage.observe(this) {
            val config = ConfigProvider.provideConfig()
            val btn = binding.geoUsageMb
            if (it) {
                btn.backgroundTintList = ColorStateList.valueOf(config.color3)
                btn.setTextColor(config.textColor1)
                btn.text = getTranslate(HIDE_ZONES_USAGE)
            } else {
                btn.backgroundTintList = ColorStateList.valueOf(config.color1)
                btn.setTextColor(config.textColor3)
                btn.text = getTranslate(SHOW_ZONES_USAGE)
            }
        }
        // The flow is collected only while the activity is at least STARTED and is suspended
        // otherwise. For example, an emitted 30 sets the label to the translated prefix followed
        // by " 30 %" and moves the slider to 30.0.
        lifecycleScope.launchWhenStarted {
            viewModel.minCharge.collect {
                binding.chargeTv.text = getTranslate(CHARGE) + " ${it} %"
                binding.filterS.value = it.toFloat()
            }
        }
    }
}
