/*
 * Shows the premium subscription screen: a list of purchasable plans, the user's current
 * subscription status, a city picker and per-city description paragraphs, all fed by
 * ViewModelPremium. onCreate styles the views, starts one lifecycle-bound collector per view-model
 * flow, wires the RecyclerView and click handlers, and onStart asks the view model to load data,
 * which the collectors then push into the views. User actions go back to the view model: choosing
 * a plan, picking a city from a popup menu, or buying. The view model's flows are the only shared
 * state between these handlers.
 */
package tech.selrilin.sunrent.ui.subscribe

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import tech.selrilin.sunrent.R
import tech.selrilin.sunrent.databinding.ActivityPremiumBinding
import tech.selrilin.sunrent.extensions.disable
import tech.selrilin.sunrent.extensions.enable
import tech.selrilin.sunrent.extensions.getTranslate
import tech.selrilin.sunrent.extensions.openBrowserApp
import tech.selrilin.sunrent.extensions.setActiveAndInactiveColor
import tech.selrilin.sunrent.extensions.showErrorAlert
import tech.selrilin.sunrent.utils.ConfigProvider
import tech.selrilin.sunrent.utils.SunrentDateFormatter
import tech.selrilin.sunrent.utils.adapter.BaseAdapter
import tech.selrilin.sunrent.utils.adapter.custom_views.Divider
import tech.selrilin.sunrent.utils.adapter.custom_views.PremiumDescription

@AndroidEntryPoint
class ActivityPremium : Hilt_ActivityPremium(), PopupMenu.OnMenuItemClickListener {

    val viewModel by viewModels<ViewModelPremium>()
    /**
     * Inflated on first access, which happens in onCreate's setContentView; NONE skips locking
     * because the binding is only touched from UI callbacks.
     */
    private val binding: ActivityPremiumBinding by lazy(mode = LazyThreadSafetyMode.NONE) {
        ActivityPremiumBinding.inflate(
            layoutInflater
        )
    }
    private val adapter = AdapterSubscribe()
    private val premiumDescriptionAdapter = BaseAdapter(null)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Collectors launched here only begin running once the activity is started, so the
        // adapters set up afterwards in setSettings are in place before any data arrives.
        setUi()
        setCollectors()
        setSettings()
        setClickListeners()
    }

    private fun setClickListeners() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.buyPremiumMb.setOnClickListener {
            // Ignores taps while a request is in flight so one press cannot start overlapping
            // purchases.
            if (viewModel.isLoading.value.not()) viewModel.buyPremium()
        }

        binding.cityTv.setOnClickListener { anchorView ->
            showPopupMenu(anchorView)
        }

        binding.premiumConditions.setOnClickListener {
            this.openBrowserApp(ConfigProvider.provideConfig().docs)
        }
    }


    override fun onStart() {
        super.onStart()
        // Runs on every start, not only on creation, so returning to the screen reloads plan and
        // subscription data.
        viewModel.loadPremiumInfo()
    }

    private fun setCollectors() {
        // launchWhenStarted pauses each collector while the activity is stopped, so views are only
        // updated while visible.
        lifecycleScope.launchWhenStarted {
            viewModel.premiums.collect { data ->
                adapter.setData(data)
                adapter.notifyDataSetChanged()
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.isLoading.collect {
                when (it) {
                    true -> binding.progressBar.show()
                    else -> binding.progressBar.hide()
                }
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.chosenItem.filterNotNull().collect {
                // cost is divided by 100 before being placed between the two translated strings.
                val text =
                    getTranslate(BUY_FOR) + " " + (it.cost / 100).toString() + " " + getTranslate(
                        CURRENCY
                    )
                binding.buyPremiumMb.text = text
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.userSubscription.filterNotNull().collect {
                // Any value other than PREMIUM_IS_ACTIVE, including PREMIUM_IS_NOT_ACTIVE, takes
                // the else branch and re-enables buying.
                if (it.active == PREMIUM_IS_ACTIVE) {
                    val date = SunrentDateFormatter.premiumFinishData(
                        finishData = it.finishDate,
                        pattern = "dd.MM.yyyy"
                    )

                    val title = "${getTranslate(SUBSCRIPTION)} до $date"

                    binding.toolbar.title = title
                    // An active subscription disables the buy button, so the click guard above is
                    // never reached for it.
                    binding.buyPremiumMb.disable()

                } else {
                    val title = "${getTranslate(SUBSCRIPTION)} ${getTranslate(NOT_ACTIVE)}"

                    binding.toolbar.title = title
                    binding.buyPremiumMb.enable()

                }
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.collectPremiumCity().collect { description ->
                description?.let {
                    binding.yourCityTv.text = getTranslate(YOUR_CITY)

                    binding.cityTv.text = it.city

                    // The adapter is reset and its list rebuilt from scratch on each emission, so
                    // switching cities replaces the paragraphs instead of appending to them.
                    premiumDescriptionAdapter.reset()

                    premiumDescriptionAdapter.items.clear()
                    premiumDescriptionAdapter.items.run {
                        add(PremiumDescription(0, it.paragraph1))
                        add(Divider(24, false))
                        add(PremiumDescription(0, it.paragraph2))
                        add(Divider(24, false))
                        add(PremiumDescription(0, it.paragraph3))
                        add(Divider(24, false))
                    }
                    // Reinstalled after the items change so the container shows the new list. A
                    // null description leaves the previous content untouched.
                    premiumDescriptionAdapter.installOn(binding.premiumDescriptions, layoutInflater)
                }
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.error.filterNotNull().collect {
                // The OK button and dismissal both call clearError, so the view model is asked to
                // clear the error however the alert is closed.
                this@ActivityPremium.showErrorAlert(
                    error = it,
                    okey = "Ok",
                    positiveAction = { viewModel.clearError() },
                    onDismiss = { viewModel.clearError() }
                )
            }
        }
    }

    private fun setUi() {
        val config = ConfigProvider.provideConfig()


        binding.premiumConditions.text = getTranslate(PREMIUM_CONDITIONS)

        binding.toolbar.isTitleCentered = true
        binding.toolbar.navigationIcon =
            ResourcesCompat.getDrawable(resources, R.drawable.arrow_back, null)
        binding.toolbar.setNavigationIconTint(Color.BLACK)

        // This tint is what lets the enable/disable calls in the subscription collector recolor
        // the button.
        binding.buyPremiumMb.backgroundTintList =
            setActiveAndInactiveColor(config.color1, config.color3)
        binding.buyPremiumMb.setTextColor(
            setActiveAndInactiveColor(
                config.textColor3,
                config.textColor2
            )
        )

        binding.progressBar.indeterminateTintList =
            ColorStateList.valueOf(config.color2)

    }

    private fun setSettings() {
        // Only plan-choice actions are handled; any other action from the adapter is ignored.
        adapter.setActionProcessor {
            when (it) {
                is ActionChoosePremiumItemClick -> {
                    viewModel.setChosenItem(it.premiumItem)
                }
                else -> {}
            }
        }

        binding.premiumItemsRv.layoutManager =
            LinearLayoutManager(
                this@ActivityPremium,
                LinearLayoutManager.VERTICAL,
                false
            )
        binding.premiumItemsRv.adapter = adapter
        binding.premiumItemsRv.addItemDecoration(PremiumItemDecoration(16))

        // Installed here with an empty item list; the city collector fills it later.
        premiumDescriptionAdapter.installOn(binding.premiumDescriptions, layoutInflater)
    }

    override fun onMenuItemClick(renderer: MenuItem?): Boolean {
        // The menu item id is the description id assigned in showPopupMenu, so it maps straight
        // back to the chosen city. A null item is ignored.
        renderer?.let { item ->
            // Обрабатываем нажатие на элемент меню
            viewModel.saveChosenPremiumCity(id = item.itemId)
        }
        // Returns true even for a null item, marking the click as consumed.
        return true
    }

    private fun showPopupMenu(anchorView: View) {
        // Reads a snapshot of the current value, so the menu lists the cities known at tap time;
        // an empty list opens an empty menu.
        val descriptions = viewModel.descriptions.value

        val popupMenu = PopupMenu(this, anchorView)
        descriptions.forEachIndexed { index, descriptionItem ->
            popupMenu.menu.add(Menu.NONE, descriptionItem.id, index, descriptionItem.city)
        }
        popupMenu.setOnMenuItemClickListener(this)
        popupMenu.show()
    }


    companion object {
        const val PREMIUM_IS_NOT_ACTIVE = 0
        /**
         * Compared against the subscription's active field; only this value counts as an active
         * subscription here.
         */
        const val PREMIUM_IS_ACTIVE = 1

        /**
         * Keys passed to getTranslate to fetch the screen's texts.
         */
        private const val SUBSCRIPTION = "9_5-1"
        private const val NOT_ACTIVE = "9_5-2"
        private const val YOUR_CITY = "9_5-4"
        private const val PREMIUM_CONDITIONS = "9_5-5"
        private const val BUY_FOR = "9_5-6"
        private const val CURRENCY = "9_5-7"

    }

}
