/*
 * Collects a phone number for login, assembles it with the dial code shown in the flag field, and
 * then either requests an SMS code or starts a call-based flow. Remote config decides which login
 * buttons appear and supplies the colours. The view model supplies the input mask as a flow, and
 * the collector builds or swaps a MaskFormatWatcher on the number field. The watcher keeps both
 * login buttons enabled only while the mask is completely filled. A validation result from the
 * view model opens ActivitySendSms, and an OK result from either child screen closes this one.
 */
package tech.selrilin.sunrent.ui.getsms

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.launch
import ru.tinkoff.decoro.FormattedTextChangeListener
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser
import ru.tinkoff.decoro.watchers.FormatWatcher
import ru.tinkoff.decoro.watchers.MaskFormatWatcher
import tech.selrilin.sunrent.R
import tech.selrilin.sunrent.databinding.ActivityGetSmsBinding
import tech.selrilin.sunrent.domain.models.CountryType
import tech.selrilin.sunrent.extensions.focusAndShowKeyboard
import tech.selrilin.sunrent.extensions.disable
import tech.selrilin.sunrent.extensions.getTranslate
import tech.selrilin.sunrent.extensions.gone
import tech.selrilin.sunrent.extensions.hideKeyboardWhenTouchOutside
import tech.selrilin.sunrent.extensions.setActiveAndInactiveColor
import tech.selrilin.sunrent.extensions.showErrorAlert
import tech.selrilin.sunrent.extensions.visible
import tech.selrilin.sunrent.ui.choose_country.ActivityChooseCountry
import tech.selrilin.sunrent.ui.country_code.ActivityChooseCode
import tech.selrilin.sunrent.ui.sendsms.ActivitySendSms
import tech.selrilin.sunrent.ui.support.ActivitySupport
import tech.selrilin.sunrent.utils.ConfigProvider

@AndroidEntryPoint
class ActivityGetSms : Hilt_ActivityGetSms() {
    /**
     * NUMBER is the intent extra key for the assembled number, sent to both ActivitySendSms and
     * ActivityAuthCall. The other values are keys passed to getTranslate.
     */
    companion object {
        const val NUMBER = "NUMBER"
        const val SUPPORT = "login_btn_support"
        const val LOGIN_VIA_TG = "login_btn_tg"
        const val LOGIN_VIA_TG_DESCRIPTION = "login_or"
        private const val LOGIN_BTN_CALL = "login_btn_call"
        private const val PLUS = "+"
        private const val BUTTON = "2_1-3"
        private const val TITLE = "2_1-1"
        private const val SHOW_KICKS = "2_1-5"
        private const val CHANGE_COUNTRY = "2_1-6"
        private const val DESC_TV = "2_1-2"
        private const val AGREEMENT_TEXT = "2_1-4"
    }

    lateinit var binding: ActivityGetSmsBinding
    private val viewModel: ViewModelGetSms by viewModels()

    /**
     * Built on the first mask emission and then reused, so later masks replace its mask instead of
     * installing a second watcher.
     */
    private var formatWatcher: MaskFormatWatcher? = null
    /**
     * Set by the send click and read later by the numberIsValid observer, so the screen it opens
     * gets the number that was submitted.
     */
    private var number: String? = null

    /**
     * Shared by the SMS and call flows, so an OK result from either child closes this screen as
     * well. It is registered as a field initializer because registerForActivityResult must be
     * called before the activity starts.
     */
    private val numberForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGetSmsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only a fresh creation starts with both buttons disabled. onStart and onTextFormatted
        // enable them again once the mask is filled.
        if (savedInstanceState == null) {
            binding.sendNumberMb.disable()
            binding.authCall.disable()
        }
        setClickListeners()
        setObservers()
        setUi()
        setSettings()
        viewModel.updateDefaultCountry()
    }

    override fun onStart() {
        super.onStart()
        binding.numberTiet.focusAndShowKeyboard()
        // The mask is requested on every start and arrives through the currentMask collector. If a
        // watcher already exists, the button state is synced at once with its current mask.
        viewModel.requireMaskForPhone()
        formatWatcher?.mask?.let {
            binding.sendNumberMb.isEnabled = it.filled()
            binding.authCall.isEnabled = it.filled()
        }
        setEditTextWatcher()
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume, so a code picked in ActivityChooseCode shows on return. The
        // click handlers later cut the dial code out of this text after the plus sign. For
        // example, a code of "+12" gives the text "<emoji> +12" and the dial code "12". When the
        // lookup is null the text is empty, and substringAfter returns the whole string when there
        // is no plus sign.
        binding.flagTv.text = viewModel.getCountryForEmoji()?.let { "${it.emoji} ${it.code}" }
    }

    /**
     * Every menu item, including the home-as-up arrow, closes the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return true
    }

    // Rejects a leading zero typed at the start of the number
    private val inputFilter = InputFilter { source, _, _, _, dstart, dend ->
        if (source!!.isNotEmpty() && source[0] == '0' && dstart == 0 && dend == 0) {
            ""
        } else {
            // Null accepts the edit unchanged. The empty result above drops any insertion at
            // position 0 that begins with '0', so typing "0" into an empty field, or pasting "05"
            // at the start, inserts nothing.
            null
        }
    }

    private fun setClickListeners() {
        binding.flagTv.setOnClickListener {
            startActivity(Intent(this, ActivityChooseCode::class.java))
        }

        binding.sendNumberMb.setOnClickListener {
            // Spaces and dashes added by the mask are stripped. For example, flag "+12" and field
            // "555 12-34" give "125551234".
            val dialCode = binding.flagTv.text.toString().substringAfter(PLUS)
            val regex = Regex("[\\s-]")
            val phoneNumber = regex.replace(binding.numberTiet.text.toString(), "")
            number = StringBuilder()
                .append(dialCode)
                .append(phoneNumber)
                .toString()
            // The outcome comes back through the numberIsValid observer, not as a return value.
            viewModel.getSms(number!!)
        }

        binding.supportMb.setOnClickListener {
            // The label set in setUi follows the same country check: Kyrgyzstan opens support, and
            // every other country just closes this screen.
            if (viewModel.getCountryType() == CountryType.KYRGYZSTAN) {
                startActivity(Intent(this, ActivitySupport::class.java))
            } else {
                finish()
            }
        }

        binding.changeCountryMb.setOnClickListener {
            startActivity(Intent(this, ActivityChooseCountry::class.java))
            // The country choice is cleared before finishing, so the chooser takes this screen's
            // place in the back stack.
            viewModel.removeChangeCountry()
            finish()
        }

        binding.signInViaTg.setOnClickListener {
            // Config is read at click time, and its bot name is opened as a Telegram link in
            // whatever app handles ACTION_VIEW.
            val config = ConfigProvider.provideConfig()
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://t.me/${config.authTgBot}")
                )
            )
        }

        binding.authCall.setOnClickListener {
            // Uses the shared launcher, so a successful call login also closes this screen. The
            // number is built the same way as for SMS but goes straight into the extra without
            // being stored in number.
            val i = numberForResult
            Intent(this, ActivityAuthCall::class.java).also {
                val dialCode = binding.flagTv.text.toString().substringAfter(PLUS)
                val regex = Regex("[\\s-]")
                val phoneNumber = regex.replace(binding.numberTiet.text.toString(), "")
                it.putExtra(NUMBER, dialCode + phoneNumber)
            }.let {
                i.launch(it)
            }
        }
    }

    private fun setEditTextWatcher() {
        // Assigning filters replaces the field's whole filter array, and only the Kyrgyzstan case
        // does so.
        if (viewModel.isKG()) {
            binding.numberTiet.filters = arrayOf(inputFilter)
        }
    }

    private fun setObservers() {
        // Loading shows the progress bar and an error shows an alert. Success hides the progress
        // bar and moves on to ActivitySendSms only when isSuccess is true.
        viewModel.numberIsValid.observe(this@ActivityGetSms) {
            it
                .ifSuccess { auth ->
                    binding.progressBar.gone()
                    if (auth?.isSuccess == true) {
                        numberForResult.launch(Intent(this, ActivitySendSms::class.java).also { intent ->
                            intent.putExtra(NUMBER, number)
                        })
                    }
                }
                .ifError {
                    binding.progressBar.gone()
                    showErrorAlert(it, "Ok")
                }
                .ifLoading {
                    binding.progressBar.visible()
                }
        }
        lifecycleScope.launch {
            // Collecting while at least CREATED keeps the mask updating for the activity's whole
            // life. conflate means that if masks pile up, only the latest one is built.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.currentMask.conflate().collect { value ->
                    val parser = UnderscoreDigitSlotsParser()
                    // The pattern must be non-null. A terminated mask rejects extra characters,
                    // and forbidding input when filled stops typing past the last slot.
                    val slots = parser.parseSlots(value!!)
                    val mask = MaskImpl.createTerminated(slots).apply {
                        setForbidInputWhenFilled(true)
                    }
                    // The first mask installs the watcher and fills the field from it. A later
                    // mask gets the current field text inserted at its front before the swap, so
                    // digits already typed survive a mask change.
                    if (formatWatcher == null) {
                        formatWatcher = MaskFormatWatcher(mask)
                        formatWatcher?.setCallback(object : FormattedTextChangeListener {
                            override fun beforeFormatting(
                                oldValue: String?,
                                newValue: String?
                            ): Boolean {
                                if (!newValue.isNullOrEmpty()) {
                                    newValue.removeRange(0, 1)
                                }
                                return false
                            }

                            override fun onTextFormatted(
                                formatter: FormatWatcher?,
                                newFormattedText: String?
                            ) {
                                // Both buttons follow the fill state after every formatting pass,
                                // so a partial number can never be submitted.
                                binding.sendNumberMb.isEnabled =
                                    formatter?.mask!!.filled()
                                binding.authCall.isEnabled = formatter.mask!!.filled()
                            }
                        })
                        formatWatcher?.installOnAndFill(binding.numberTiet)
                    } else {
                        mask.insertFront(binding.numberTiet.text)
                        formatWatcher?.setMask(mask)
                    }
                }
            }

        }
    }

    private fun setUi() {
        window.statusBarColor = Color.WHITE
        binding.toolbar.title = getTranslate(TITLE)
        binding.sendNumberMb.text = getTranslate(BUTTON)
        binding.descTv.text = getTranslate(DESC_TV)
        binding.agreementTv.text = getTranslate(AGREEMENT_TEXT)
        binding.changeCountryMb.text = getTranslate(CHANGE_COUNTRY)
        binding.authCall.text = getTranslate(LOGIN_BTN_CALL)
        binding.agreementTv.setOnClickListener {
            // A missing docs value becomes an empty URI. The resolveActivity check skips
            // startActivity when no app can handle the intent, which avoids
            // ActivityNotFoundException.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(ConfigProvider.provideConfig().docs ?: ""))
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            }
        }
        val config = ConfigProvider.provideConfig()
        binding.numberTiet.backgroundTintList = ColorStateList.valueOf(config.color3)
        binding.flagTv.backgroundTintList = ColorStateList.valueOf(config.color3)
        binding.descTv.setTextColor(config.textColor1)
        binding.sendNumberMb.backgroundTintList = setActiveAndInactiveColor(
            config.color1,
            config.color3
        )
        binding.agreementTv.setTextColor(config.textColor2)
        binding.sendNumberMb.setTextColor(
            setActiveAndInactiveColor(
                config.textColor3,
                config.textColor1
            )
        )
        binding.authCall.setTextColor(
            setActiveAndInactiveColor(
                config.textColor3,
                config.textColor1
            )
        )
        binding.authCall.backgroundTintList = setActiveAndInactiveColor(
            config.color1,
            config.color3
        )
        setSupportActionBar(binding.toolbar)
        supportActionBar?.elevation = 0f
        supportActionBar?.setHomeAsUpIndicator(R.drawable.arrow_back)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationIconTint(Color.BLACK)
        binding.progressBar.indeterminateTintList = ColorStateList.valueOf(config.color2)
        binding.supportMb.backgroundTintList = ColorStateList.valueOf(config.color3)
        binding.supportMb.setTextColor(config.textColor1)
        // This must match the branch in the support click handler, or the label will describe the
        // wrong action.
        if (viewModel.getCountryType() == CountryType.KYRGYZSTAN) {
            binding.supportMb.text = getTranslate(SUPPORT)
        } else {
            binding.supportMb.text = getTranslate(SHOW_KICKS)
        }
        binding.changeCountryMb.backgroundTintList = ColorStateList.valueOf(config.color3)
        binding.changeCountryMb.setTextColor(config.textColor1)
        binding.signInViaTg.backgroundTintList = ColorStateList.valueOf(config.color2)
        binding.signInViaTg.text = getTranslate(LOGIN_VIA_TG)
        binding.signInDescription.text = getTranslate(LOGIN_VIA_TG_DESCRIPTION)

        // The SMS button follows authSms, and the "or" description appears only when both SMS and
        // Telegram are enabled.
        if (config.authSms) {
            binding.sendNumberMb.visible()
        } else {
            binding.sendNumberMb.gone()
        }

        if (config.authSms && config.authTg)
            binding.signInDescription.visible()
        else
            binding.signInDescription.gone()

        if (config.authTg) {
            binding.signInViaTg.visible()
        } else {
            binding.signInViaTg.gone()
        }

        if (config.authCall) {
            binding.authCall.visible()
        } else {
            binding.authCall.gone()
        }

        // The number entry block is hidden only when neither SMS nor call login is enabled, since
        // Telegram login does not need a number.
        if (!config.authCall && !config.authSms)
            binding.numbering.gone()
        else
            binding.numbering.visible()
    }

    private fun setSettings() {
        // Touching outside the number field hides the keyboard that onStart shows.
        binding.numberTiet.hideKeyboardWhenTouchOutside(this)
    }
}
