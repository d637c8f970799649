/*
 * Shows the signed-in user's profile: bonus balance, phone number, any debt, saved bank cards, and
 * buttons that lead to other screens. onCreate styles every view from ConfigProvider's config,
 * subscribes to ViewModelProfile's flows and LiveData, wires the clicks, then shows or hides
 * country-only buttons. onStart asks the view model to reload the user and the cards, and the
 * observers redraw the screen from each new state. Card rows go through BaseAdapter with this
 * Activity as its ActionProcessor, so taps on a card come back through onFormItemClick and can
 * open a popup menu that calls back into the view model.
 */
package tech.selrilin.sunrent.ui.profile

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import tech.selrilin.sunrent.R
import tech.selrilin.sunrent.data.exceptions.TokenInvalidException
import tech.selrilin.sunrent.databinding.ActivityProfileBinding
import tech.selrilin.sunrent.domain.models.CountryType
import tech.selrilin.sunrent.extensions.convertToIntColor
import tech.selrilin.sunrent.extensions.disable
import tech.selrilin.sunrent.extensions.getTranslate
import tech.selrilin.sunrent.extensions.gone
import tech.selrilin.sunrent.extensions.invisible
import tech.selrilin.sunrent.extensions.openBrowserApp
import tech.selrilin.sunrent.extensions.showAlert
import tech.selrilin.sunrent.extensions.showErrorAlert
import tech.selrilin.sunrent.extensions.visible
import tech.selrilin.sunrent.ui.bonuses.ActivityBuyBonuses
import tech.selrilin.sunrent.ui.bonuses.armenia.ActivityBuyBonusesArmenia
import tech.selrilin.sunrent.ui.choose_country.ActivityChooseCountry
import tech.selrilin.sunrent.ui.getsms.ActivityGetSms
import tech.selrilin.sunrent.ui.history.ActivityHistoryOrders
import tech.selrilin.sunrent.ui.promocode.ActivityPromoCode
import tech.selrilin.sunrent.ui.subscribe.ActivityPremium
import tech.selrilin.sunrent.utils.ConfigProvider
import tech.selrilin.sunrent.utils.FormatStorage
import tech.selrilin.sunrent.utils.adapter.ActionProcessor
import tech.selrilin.sunrent.utils.adapter.BaseAdapter
import tech.selrilin.sunrent.utils.adapter.BaseItem
import tech.selrilin.sunrent.utils.adapter.custom_views.BankCard
import tech.selrilin.sunrent.utils.adapter.custom_views.Divider
import tech.selrilin.sunrent.utils.adapter.custom_views.Types

@AndroidEntryPoint
class ActivityProfile : Hilt_ActivityProfile(), ActionProcessor {
    /**
     * Assigned first thing in onCreate; every setup method and observer reads it, so none of them
     * may run before the inflate.
     */
    private lateinit var binding: ActivityProfileBinding
    private val viewModel: ViewModelProfile by viewModels()
    /**
     * Receives this Activity as its ActionProcessor, which is how taps on card rows reach
     * onFormItemClick.
     */
    private val baseAdapter = BaseAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation and setContentView must come before setUi and the observers, because they all
        // touch binding views.
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUi()
        setSupportActionBar(binding.toolbar)
        setObservers()
        setClickListeners()
        setCountrySpecifics()
    }

    /**
     * Runs every time the screen becomes visible again, for example after returning from the
     * card-binding web page or a bonus purchase screen, so the balance, debt and card list are
     * fetched fresh each time.
     */
    override fun onStart() {
        super.onStart()
        viewModel.apply {
            getUserInfo()
            getBankCards()
        }
    }

    private fun setUi() {
        // Colours and texts are applied once, here in onCreate, from whatever config
        // ConfigProvider returns at that moment.
        ConfigProvider.provideConfig().apply {
            binding.view.setBackgroundColor(color2)
            window.statusBarColor = color2
            binding.toolbar.setBackgroundColor(color2)
            binding.money.backgroundTintList = ColorStateList.valueOf(color1)
            binding.balanceTv.setTextColor(textColor3)
            binding.descTv.setTextColor(textColor3)
            binding.descTv.text = getTranslate(BONUS_DESC)
            binding.line.setBackgroundColor("#1A000000".convertToIntColor())
            binding.numberTv.setTextColor(textColor3)
            binding.logoutMb.apply {
                text = getTranslate(BUTTON_LOGOUT)
                setTextColor(Color.RED)
                backgroundTintList = ColorStateList.valueOf(color3)
            }
            binding.deleteAccountMb.apply {
                text = getTranslate(DELETE_ACCOUNT)
                setTextColor(Color.RED)
                backgroundTintList = ColorStateList.valueOf(color3)
            }
            binding.versionTv.text = "${getTranslate(VERSION)} 2.9.1 (55)"
            binding.versionTv.setTextColor(textColor2)

            binding.historyMb.apply {
                text = getTranslate(BUTTON_HISTORY)
                this.setTextColor(textColor1)
                backgroundTintList = ColorStateList.valueOf(color3)
            }

            binding.promocodeMb.apply {
                text = getTranslate(BUTTON_PROMO_CODE)
                setTextColor(textColor1)
                backgroundTintList = ColorStateList.valueOf(color3)
            }
            binding.schoolRidingMb.apply {
                text = getTranslate(RULES)
                setTextColor(textColor1)
                backgroundTintList = ColorStateList.valueOf(color3)
            }
            binding.subscribeMb.apply {
                text = getTranslate(SUBSCRIPTION_PREMIUM)
                setTextColor(textColor1)
                backgroundTintList = ColorStateList.valueOf(color3)
            }
            binding.toolbar.title = getTranslate(TOOLBAR_TITLE)
            binding.toolbar.setTitleTextColor(Color.WHITE)
            // The white back arrow set here is handled by onOptionsItemSelected, which closes the
            // screen.
            binding.toolbar.navigationIcon = AppCompatResources.getDrawable(this@ActivityProfile, R.drawable.arrow_back)?.apply {
                setTint(Color.WHITE)
            }
            binding.legalInfo.text = getTranslate(LEGAL_INFO)
            binding.legalInfo.setTextColor(textColor2)
            binding.addMoneyIv.setColorFilter(color4)
            binding.progressBar.indeterminateTintList = ColorStateList.valueOf(color1)

            binding.payTheDebtMb.run {
                backgroundTintList = ColorStateList.valueOf(color1)
                setTextColor(Color.WHITE)
            }
        }
    }

    /**
     * Any options item, including the toolbar's navigation arrow, just finishes the Activity and
     * reports the event as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        this.finish()
        return true
    }

    private fun setObservers() {
        // launchWhenStarted suspends collection while the Activity is below STARTED, so alerts and
        // progress changes only land on a visible screen.
        lifecycleScope.launchWhenStarted {
            // filterNotNull skips the cleared state; viewModel::clearError is passed for both
            // callback parameters, so the stored error is reset whichever way the alert is
            // answered.
            viewModel.error.filterNotNull().collect {
                showErrorAlert(it, "Ok", viewModel::clearError, viewModel::clearError)
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.loading.collect {
                if (it) {
                    binding.progressBar.visible()
                } else {
                    binding.progressBar.gone()
                }
            }
        }

        // Each state of the user result drives the two shimmer placeholders: loading shows them
        // and hides the real text, success fills the text and removes them, and error only stops
        // their animation.
        viewModel.user.observe(this) {
            it.ifSuccess {
                it?.let {
                    // Bonus is divided by 100.0 before formatting, so a bonus of 1250 becomes
                    // 12.5, followed by the translated currency word.
                    val balance = "${FormatStorage.removeLastZeroesAfterComma(it.bonus / 100.0)} ${getTranslate(CURRENCY)}"
                    binding.balanceTv.visible()
                    binding.balanceTv.text = balance
                    val phone = "+${it.phone}"
                    binding.numberTv.text = phone
                    binding.numberTv.visible()
                    // The pay-debt button appears only for a positive debit; zero or a negative
                    // value hides it. A debit of 30000 is shown as 300.0 run through
                    // FormatStorage.pattern1.
                    if (it.debit > 0) {
                        binding.payTheDebtMb.visible()
                        binding.payTheDebtMb.text = "${getTranslate(PAY_DEBT)} ${FormatStorage.format(FormatStorage.pattern1, it.debit / 100.0)} ${getTranslate(CURRENCY)}"
                    } else {
                        binding.payTheDebtMb.gone()
                    }
                }
                binding.shimmerBalance.stopShimmer()
                binding.shimmerBalance.gone()
                binding.shimmerNumber.stopShimmer()
                binding.shimmerNumber.gone()
            }.ifError {
                // An invalid token disables the history, promo code and logout buttons; any other
                // error leaves them usable.
                if (it is TokenInvalidException) {
                    binding.historyMb.disable()
                    binding.promocodeMb.disable()
                    binding.logoutMb.disable()
                }
                binding.shimmerNumber.stopShimmer()
                binding.shimmerBalance.stopShimmer()
            }.ifLoading {
                binding.shimmerBalance.startShimmer()
                binding.shimmerNumber.startShimmer()
                binding.shimmerBalance.visible()
                binding.shimmerNumber.visible()
                binding.balanceTv.invisible()
                binding.numberTv.invisible()
            }
        }

        // The card list is rebuilt from scratch on each success, and reset comes before setItems
        // so earlier rows are dropped.
        viewModel.bankCards.observe(this) {
            it.ifSuccess {
                baseAdapter.reset()
                val items = mutableListOf<BaseItem>()
                val config = ConfigProvider.provideConfig()
                it?.forEach {
                    // The main card (main == 1) gets a config.color2 border and a back colour of
                    // 0, while other cards get a config.color3 background instead.
                    if (it.main == 1) {
                        items.add(BankCard(it.id, it.main, it.digits, borderColor = config.color2, backColor = 0, textColor = config.textColor2))
                    } else {
                        items.add(BankCard(it.id, it.main, it.digits, backColor = config.color3, textColor = config.textColor2))
                    }
                    // A Divider follows every card, including the last one; two cards produce
                    // card, divider, card, divider, then the add item, five items in all.
                    items.add(Divider())
                }
                // The add-card row is always appended, even for a null or empty list, and is
                // marked with id -1, which onFormItemClick uses to tell it apart from real cards.
                items.add(BankCard(-1, borderColor = config.color2, addCard = getTranslate(ADD_CARD), textColor = config.textColor1))
                baseAdapter.setItems(items)
                baseAdapter.installOn(binding.cardsLl, layoutInflater)
            }
        }

        viewModel.logout.observe(this) {
            it.ifSuccess {
                // On successful logout the saved country is cleared before the country picker
                // opens, and this screen is finished so back does not return to it.
                viewModel.clearCountry()
                startActivity(Intent(this, ActivityChooseCountry::class.java))
                finish()
            }
        }

        lifecycleScope.launchWhenStarted {
            // Deleting the account finishes this screen and sends the user to the SMS screen; an
            // error is shown only when the error value is non-null.
            viewModel.deleteAccountResult.collect {
                it.ifSuccess {
                    finish()
                    startActivity(Intent(this@ActivityProfile, ActivityGetSms::class.java))
                }.ifError {
                    it?.let {
                        showErrorAlert(it, "Ok")
                    }
                }
            }
        }
    }

    private fun setClickListeners() {
        binding.logoutMb.setOnClickListener {
            viewModel.logout()
        }

        binding.historyMb.setOnClickListener {
            startActivity(Intent(this, ActivityHistoryOrders::class.java))
        }

        binding.promocodeMb.setOnClickListener {
            startActivity(Intent(this, ActivityPromoCode::class.java))
        }

        binding.addMoneyIv.setOnClickListener {
            // Kyrgyzstan tops up through a wallet web page for the user's id. An alert stops it
            // only when the card list is loaded and empty; if the cards have not loaded yet the
            // check is false and the page opens anyway.
            if (viewModel.isKg()) {
                if (viewModel.bankCards.value?.data?.isEmpty() == true) {
                    showAlert(message = getTranslate(KG_NO_BANK_CARDS), positiveString = "Ok")
                    return@setOnClickListener
                }
                startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse("${viewModel.currentBaseUrl}/api/wallets?client_id=${viewModel.userId}") })
            } else if (viewModel.isArmenia()) {
                startActivity(Intent(this, ActivityBuyBonusesArmenia::class.java))
            } else if (viewModel.country == CountryType.TEST) {
                startActivity(Intent(this, ActivityBuyBonusesArmenia::class.java))
            } else {
                startActivity(Intent(this, ActivityBuyBonuses::class.java))
            }
        }

        binding.legalInfo.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(ConfigProvider.provideConfig().docs ?: ""))
            // The link is started only when some installed activity can handle it, which avoids an
            // ActivityNotFoundException.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            }
        }

        binding.subscribeMb.setOnClickListener {
            startActivity(Intent(this, ActivityPremium::class.java))
        }

        binding.payTheDebtMb.setOnClickListener {
            viewModel.payDebt()
        }

        binding.deleteAccountMb.setOnClickListener {
            // Confirmation dialog: Yes calls viewModel.deleteAccount, No does nothing. The result
            // comes back through the deleteAccountResult collector in setObservers.
            showAlert(null, "", getTranslate(DELETE_ACCOUNT_TITLE), "Yes", "No", viewModel::deleteAccount, {})
        }
    }

    override fun onFormItemClick(item: BaseItem?) {
        when (item?.type) {
            Types.BANK_CARD -> {
                item as BankCard
                // -1 is the id given to the trailing add-card item built in the bankCards
                // observer.
                if (item.id == -1) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    // Card binding happens on a web page for the user's id. onStart reloads
                    // the cards when the user comes back.
                    intent.data = Uri.parse("${viewModel.currentBaseUrl}/api/cp_bind_card?client_id=${viewModel.userId}")
                    startActivity(intent)
                } else {
                    // Cards whose main flag is -1 get no menu; for the rest, the row's view
                    // anchors the popup.
                    if (item.main != -1) {
                        showPopUpMenu1(item.view!!, item.id)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Menu item ids 1 and 2 are the same ids the click listener switches on, so the two must be
     * changed together. Either choice passes the card id to the view model, and the card list then
     * comes back through the bankCards observer.
     */
    private fun showPopUpMenu1(it: View, id: Int) {
        val popUpMenu = PopupMenu(this, it)
        popUpMenu.menu.add(1, 1, 1, getTranslate(SET_MAIN_CARD))
        popUpMenu.menu.add(1, 2, 1, getTranslate(DELETE_CARD))
        popUpMenu.setOnMenuItemClickListener {
            when (it.itemId) {
                1 -> {
                    viewModel.setMainCard(id)
                }
                2 -> {
                    viewModel.deleteCard(id)
                }
            }
            // Returning false reports the menu click as not consumed; the chosen action has
            // already been sent to the view model.
            false
        }
        popUpMenu.show()
    }

    private fun setCountrySpecifics() {
        // Only RUSSIA shows the invest and rules buttons; every other country hides both.
        when (viewModel.country) {
            CountryType.RUSSIA -> {
                binding.invest.visible()
                binding.invest.setOnClickListener {
                    val config = ConfigProvider.provideConfig()
                    // The invest link opens only when the config provides one, while the rules
                    // link is passed to openBrowserApp without such a check.
                    config.invest?.let {
                        openBrowserApp(this, it)
                    }
                }
                binding.schoolRidingMb.visible()
                binding.schoolRidingMb.setOnClickListener {
                    val config = ConfigProvider.provideConfig()
                    openBrowserApp(this, config.rules)
                }
            }
            else -> {
                binding.invest.gone()
                binding.schoolRidingMb.gone()
            }
        }
    }

    companion object {
        // Translation keys
        private const val TOOLBAR_TITLE = "9_1-1"
        private const val BONUS_DESC = "9_1-2"
        private const val BUTTON_HISTORY = "9_1-3"
        private const val BUTTON_PROMO_CODE = "9_1-4"
        private const val BUTTON_LOGOUT = "9_1-5"
        private const val VERSION = "9_1-6"
        private const val LEGAL_INFO = "9_1-7"
        private const val CURRENCY = "9_1-8"
        private const val ADD_CARD = "9_1-9"
        private const val DELETE_CARD = "9_1-10"
        private const val SET_MAIN_CARD = "9_1-11"
        private const val DELETE_ACCOUNT = "9_1-12"
        private const val SUBSCRIPTION_PREMIUM = "9_1-13"
        private const val PAY_DEBT = "9_1-16"
        private const val DELETE_ACCOUNT_INFO = "9_1-17"
        private const val DELETE_ACCOUNT_TITLE = "9_1-18"
        private const val KG_NO_BANK_CARDS = "9_1-19"
        private const val RULES = "rules_btn"
    }
}
