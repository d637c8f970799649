/*
 * Shows bonus packs in a horizontal list, lets the user pick one and buys it after a confirmation
 * dialog. The view model supplies three observed streams: the pack list, which is reloaded on
 * every onStart, the purchase result, and the chosen pack. Adapter clicks and the first successful
 * load both hand a pack to setBonus. The chosenBonus stream is what enables the buy button and
 * puts the price on it. Texts come from getTranslate by key and colors from ConfigProvider.
 */
package tech.selrilin.sunrent.ui.bonuses

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import tech.selrilin.sunrent.R
import tech.selrilin.sunrent.data.network.ApiErrorResponse
import tech.selrilin.sunrent.data.network.ApiSuccessResponse
import tech.selrilin.sunrent.databinding.ActivityBuyBonusesBinding
import tech.selrilin.sunrent.extensions.disable
import tech.selrilin.sunrent.extensions.enable
import tech.selrilin.sunrent.extensions.getTranslate
import tech.selrilin.sunrent.extensions.setActiveAndInactiveColor
import tech.selrilin.sunrent.extensions.showAlert
import tech.selrilin.sunrent.extensions.showErrorAlert
import tech.selrilin.sunrent.utils.ConfigProvider

@AndroidEntryPoint
class ActivityBuyBonuses : Hilt_ActivityBuyBonuses() {

    /**
     * Obtained through viewModels(), so it is scoped to this activity and outlives configuration
     * changes.
     */
    private val viewModel : ViewModelBuyBonuses by viewModels()

    private lateinit var binding: ActivityBuyBonusesBinding

    /**
     * A plain field, so it resets to true whenever the activity instance is recreated, and
     * preselection then runs again.
     */
    var firstLaunch = true

    private val adapter = AdapterBonuses()

    /**
     * Every helper below reads binding, so inflation and setContentView must come first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBuyBonusesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUi()
        setSettings()
        setClickListeners()
        setObservers()
    }


    override fun onStart() {
        super.onStart()
        // Runs each time the screen becomes visible, so returning from the background refetches
        // the list.
        viewModel.getBonusPacks()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Finishes on any menu item, not only the home-up arrow.
        finish()
        return true
    }

    private fun setUi() {
        // The button stays disabled until chosenBonus first emits a non-null pack.
        disable(binding.buyBonusesMb)
        window.statusBarColor = Color.WHITE
        binding.toolbar.title = getTranslate(TOOLBAR_TITLE)
        binding.descTv.text = getTranslate(DESC)
        binding.warningTv.text = getTranslate(WARNING)
        binding.buyBonusesMb.text = getTranslate(TEXT_BUTTON)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.elevation = 0f
        supportActionBar?.setHomeAsUpIndicator(R.drawable.arrow_back)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationIconTint(Color.BLACK)
        val config = ConfigProvider.provideConfig()
        binding.toolbar.setTitleTextColor(config.textColor2)
        binding.descTv.setTextColor(config.textColor2)
        binding.warningTv.setTextColor(config.textColor4)
        // Background and text colors are each built from a pair of config colors.
        binding.buyBonusesMb.backgroundTintList = setActiveAndInactiveColor(config.color1, config.color3)
        binding.buyBonusesMb.setTextColor(setActiveAndInactiveColor(config.textColor3, config.textColor2))
    }

    private fun setSettings() {
        // Horizontal, non-reversed list; SPACE_DP (16) is passed to the item decoration as the
        // gap.
        binding.bonusesRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.bonusesRv.adapter = adapter
        binding.bonusesRv.addItemDecoration(BonusItemDecoration(SPACE_DP))
        adapter.setActionProcessor { action ->
            when(action) {
                is ActionChooseBonusPackClick -> {
                    viewModel.setBonus(action.bonusPack)
                }
            }
        }
    }

    private fun setClickListeners() {
        binding.buyBonusesMb.setOnClickListener {
            val okString = getTranslate("min_buy_yes")
            val cancelString = getTranslate("min_buy_no")
            val title = getTranslate("min_buy")
            // The purchase call is handed to the dialog as its positive action, so cancelling buys
            // nothing.
            showAlert(
                message = title,
                positiveString = okString,
                negativeString = cancelString,
                positiveAction = viewModel::buyBonusPack
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setObservers() {
        viewModel.bonuses.observe(this) { response ->
            when (response) {
                is ApiSuccessResponse -> {
                    // Null data is ignored and the previously shown list stays in place.
                    response.data?.let { list ->
                        // On the first load, preselect the pack the server marks as chosen
                        if (firstLaunch) {
                            firstLaunch = false
                            // If no pack has isChosen set, nothing is preselected and the button
                            // stays disabled.
                            list.firstOrNull { it.isChosen }?.let { viewModel.setBonus(it) }
                        }
                        adapter.setData(list)
                        // The whole list is redrawn, with no per-item diffing.
                        adapter.notifyDataSetChanged()
                    }
                }
                else -> {

                }
            }
            // Errors are handled outside the when, so both branches reach this check.
            if (response is ApiErrorResponse) {
                showErrorAlert(response.error, "Ok")
            }
        }

        viewModel.buyResult.observe(this) { response ->
            if (response is ApiSuccessResponse) {
                response.data.let {
                    showAlert(
                    positiveString = "Ok",
                    message = getTranslate(SUCCESS_PURCHASE))
                }
            }
            // A failed purchase shows the server error with an "Ok" button.
            if (response is ApiErrorResponse) {
                showErrorAlert(response.error, "Ok")
            }
        }

        viewModel.chosenBonus.observe(this) { bonus ->
            if (bonus != null) {
                enable(binding.buyBonusesMb)
                // The cost is divided by 100 for display, so a cost of 1500 appears as 15 between
                // the button text and the currency text.
                val string = getTranslate(TEXT_BUTTON) + " ${bonus.cost / 100} " + getTranslate(
                    CURRENCY)
                binding.buyBonusesMb.text = string
            }
        }
    }

    /**
     * Translation keys and the item spacing used by this screen; the dialog keys are inline
     * literals instead.
     */
    companion object {
        private const val SPACE_DP = 16
        private const val TOOLBAR_TITLE = "9_3-1"
        private const val DESC = "9_3-2"
        private const val CURRENCY = "9_3-5"
        private const val WARNING = "9_3-4"
        private const val TEXT_BUTTON = "9_3-6"
        private const val SUCCESS_PURCHASE = "alert_9_3-1"
    }

}
