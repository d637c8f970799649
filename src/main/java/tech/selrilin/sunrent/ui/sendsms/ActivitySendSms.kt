/*
 * Lets the user confirm a phone number with an SMS code, either typed by hand for the number
 * passed in the "NUMBER" extra or supplied by a deep-link URI carrying phone, code and user. The
 * button sends the code through the view model by one of two paths, chosen by isFromDeepLink.
 * Outcomes return through userLd: on success the Firebase messaging token is forwarded, then the
 * main screen opens, or for a NEW user registration demands are fetched and regDemands opens main
 * plus the registration flow. The lifecycle callbacks and the click listener share isFromDeepLink,
 * isFirstTimeOpened and the activity's own intent.
 */
package tech.selrilin.sunrent.ui.sendsms

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import androidx.activity.viewModels
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tech.selrilin.sunrent.R
import tech.selrilin.sunrent.databinding.ActivitySendSmsBinding
import tech.selrilin.sunrent.domain.models.UserStatus
import tech.selrilin.sunrent.extensions.disable
import tech.selrilin.sunrent.extensions.enable
import tech.selrilin.sunrent.extensions.focusAndShowKeyboard
import tech.selrilin.sunrent.extensions.getTranslate
import tech.selrilin.sunrent.extensions.gone
import tech.selrilin.sunrent.extensions.hideKeyboardWhenTouchOutside
import tech.selrilin.sunrent.extensions.setActiveAndInactiveColor
import tech.selrilin.sunrent.extensions.showErrorAlert
import tech.selrilin.sunrent.extensions.visible
import tech.selrilin.sunrent.ui.getsms.ActivityGetSms
import tech.selrilin.sunrent.ui.main.ActivityMain
import tech.selrilin.sunrent.ui.registration.startRegistrationFlow
import tech.selrilin.sunrent.utils.ConfigProvider

@AndroidEntryPoint
class ActivitySendSms : Hilt_ActivitySendSms() {
    /**
     * Set once any URI intent is handled and never reset, so from then on every button click goes
     * through viewModel.handleDeepLink.
     */
    private var isFromDeepLink = false
    /**
     * Keeps onStart from handling the launching intent's link again each time the activity returns
     * to the foreground.
     */
    private var isFirstTimeOpened = true
    private val viewModel: ViewModelSendSms by viewModels()
    lateinit var binding: ActivitySendSmsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySendSmsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUi()
        // Disabled only on a fresh start; afterwards the text watcher added in setSettings
        // switches the button whenever the field's text changes.
        if (savedInstanceState == null) {
            binding.sendCodeMb.disable()
        }
        setSettings()
        setClickListeners()
        setObservers()
    }

    override fun onStart() {
        super.onStart()
        // If login is not allowed, the activity closes before any deep link is handled or the
        // keyboard is shown.
        if (!viewModel.canLogin()) {
            finish()
            return
        }
        if (isFirstTimeOpened) {
            handleDeepLink(intent)
            isFirstTimeOpened = false
        }
        binding.codeTiet.focusAndShowKeyboard()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent is not called, so this.intent stays the launching intent; handleDeepLink
        // writes the new link's phone into it as "NUMBER".
        handleDeepLink(intent)
        isFirstTimeOpened = false
    }

    private fun setClickListeners() {
        binding.sendCodeMb.setOnClickListener {
            // On the deep-link path the user is passed as null, because the URI host is not kept
            // after handleDeepLink.
            if (isFromDeepLink) {
                viewModel.handleDeepLink(
                    intent.getStringExtra("NUMBER").orEmpty(),
                    "${binding.codeTiet.text}",
                    null
                )
            } else {
                viewModel.sendSmsCode(
                    intent.getStringExtra("NUMBER").orEmpty(),
                    "${binding.codeTiet.text}"
                )
            }
        }
    }

    private fun setSettings() {
        binding.codeTiet.inputType = InputType.TYPE_CLASS_NUMBER
        binding.codeTiet.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // With MIN_LENGTH 1, any non-empty text enables the button and clearing the field
                // disables it.
                if (text!!.length >= MIN_LENGTH) {
                    binding.sendCodeMb.enable()
                } else {
                    binding.sendCodeMb.disable()
                }
            }

            override fun afterTextChanged(text: Editable?) {
            }
        })
        binding.codeTiet.hideKeyboardWhenTouchOutside(this)
    }

    private fun setObservers() {
        viewModel.userLd.observe(this) { result ->
            result
                .ifSuccess { user ->
                    FirebaseMessaging.getInstance().token.addOnCompleteListener {
                        if (it.isSuccessful) {
                            // Launched in GlobalScope, so the send is not tied to this activity,
                            // which may finish right below.
                            GlobalScope.launch { viewModel.sendFirebaseToken(it.result!!) }
                        }
                    }
                    binding.progressBar.gone()
                    // The OK result is set before branching, so a caller sees success for both new
                    // and existing users.
                    setResult(Activity.RESULT_OK, Intent())
                    // A NEW user stays on this screen until getRegInfo answers through regDemands.
                    if (user?.status == UserStatus.NEW) {
                        viewModel.getRegInfo()
                    } else {
                        startActivity(
                            Intent(this, ActivityMain::class.java).apply {
                                // Clearing the task removes the SMS screens, so back from main
                                // leaves the app instead of returning here.
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            }
                        )
                        finish()
                    }
                }
                .ifError { error ->
                    binding.progressBar.gone()
                    showErrorAlert(error, "Ok")
                }
                .ifLoading {
                    binding.progressBar.visible()
                }
        }
        viewModel.regDemands.observe(this) { result ->
            result
                .ifSuccess {
                    startActivity(
                        Intent(this, ActivityMain::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }
                    )
                    // Started after main, so the registration flow sits on top of the freshly
                    // cleared task.
                    startRegistrationFlow(context = this, viewModel.getCountryType())
                    finish()
                }
        }
    }

    private fun setUi() {
        val config = ConfigProvider.provideConfig()

        binding.toolbar.apply {
            setNavigationIcon(R.drawable.arrow_back)
            setNavigationIconTint(Color.BLACK)
            setNavigationOnClickListener {
                // When nothing is behind this screen, as after opening from a link, the
                // number-entry screen is started first so back does not leave the app.
                if (isTaskRoot) {
                    startActivity(Intent(this@ActivitySendSms, ActivityGetSms::class.java))
                }
                finish()
            }
        }
        binding.descTv.text = DESC.getTranslate()
        binding.toolbar.title = TITLE.getTranslate()
        binding.codeTil.setBoxBackgroundColor(config.color3)
        binding.sendCodeMb.text = BUTTON.getTranslate()
        binding.sendCodeMb.backgroundTintList = config.color1.setActiveAndInactiveColor(config.color3)
        binding.sendCodeMb.setTextColor(config.textColor3.setActiveAndInactiveColor(config.textColor2))
        binding.descTv.setTextColor(config.textColor1)
        window.statusBarColor = Color.WHITE
        binding.progressBar.indeterminateTintList = ColorStateList.valueOf(config.color2)
    }

    private fun handleDeepLink(intent: Intent) {
        // Only an intent with a URI sends later button clicks through viewModel.handleDeepLink.
        intent.data?.let { data ->
            isFromDeepLink = true
            val phone = data.getQueryParameter("phone")
            val smsCode = data.getQueryParameter("code")
            val user = data.host
            // The number is stored on the activity's own intent so the click listener can read it
            phone?.let { this.intent.putExtra("NUMBER", phone) }
            // All three are needed to submit at once; a link with only a phone just fills "NUMBER"
            // and waits for a typed code.
            if (smsCode != null && phone != null && user != null) {
                // Any typed text is replaced; inserting the code also fires the text watcher,
                // which enables the button.
                binding.codeTil.editText?.text?.clear()
                binding.codeTil.editText?.text?.insert(0, smsCode)
                viewModel.handleDeepLink(phone, smsCode, user)
            }
        }
    }

    companion object {
        /**
         * TITLE, DESC and BUTTON are keys resolved with getTranslate in setUi.
         */
        private const val TITLE = "2_2-1"
        private const val DESC = "2_2-2"
        private const val BUTTON = "2_2-3"
        private const val MIN_LENGTH = 1
    }
}
