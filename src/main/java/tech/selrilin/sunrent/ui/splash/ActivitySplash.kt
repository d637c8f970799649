/*
 * Decides where the app goes at launch. On each start it sends the user to country selection while
 * the country is unknown; otherwise it calls setUp on the view model. It then observes four
 * results: config, translate, userInfo and regInfo. Errors show a retry-or-exit dialog. A NEW user
 * triggers a registration-info load. Other outcomes open the main screen with optional SMS,
 * registration, intro and start-info screens stacked on top, then close the splash. The view model
 * holds the country and the intro flag that all these paths read.
 */
package tech.selrilin.sunrent.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import tech.selrilin.sunrent.R
import tech.selrilin.sunrent.data.exceptions.TokenInvalidException
import tech.selrilin.sunrent.databinding.ActivitySplashBinding
import tech.selrilin.sunrent.domain.models.CountryType
import tech.selrilin.sunrent.domain.models.UserStatus
import tech.selrilin.sunrent.extensions.showAlert
import tech.selrilin.sunrent.ui.choose_country.ActivityChooseCountry
import tech.selrilin.sunrent.ui.getsms.ActivityGetSms
import tech.selrilin.sunrent.ui.intro.showIntro
import tech.selrilin.sunrent.ui.main.ActivityMain
import tech.selrilin.sunrent.ui.registration.startRegistrationFlow
import tech.selrilin.sunrent.ui.start_info.ActivityStartInfo
import tech.selrilin.sunrent.utils.ConfigProvider

@AndroidEntryPoint
class ActivitySplash : Hilt_ActivitySplash() {
    private lateinit var binding: ActivitySplashBinding
    private val viewModel: ViewModelSplash by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        // The status bar and the root view get the same color, so the splash shows as one solid
        // surface.
        window.statusBarColor = resources.getColor(R.color.main_color, null)
        binding.root.setBackgroundColor(resources.getColor(R.color.main_color, null))
        setContentView(binding.root)
        setObservers()
    }

    override fun onStart() {
        super.onStart()
        // This check runs on every onStart, so setUp can be called again each time the activity
        // becomes visible before it finishes.
        if (viewModel.countryType == CountryType.UNKNOWN) {
            startActivity(Intent(this, ActivityChooseCountry::class.java))
            // Finishing here keeps Back from returning to the splash after the country is chosen.
            finish()
        } else {
            viewModel.setUp()
        }
    }

    private fun setObservers() {
        // Retrying a config error reruns the whole setUp; choosing exit finishes the activity. A
        // null localizedMessage falls back to an empty message.
        viewModel.config.observe(this) {
            if (it.status.isError()) {
                showAlert(
                    message = it.error!!.localizedMessage ?: "",
                    actionText = "Повторить запрос ?",
                    positiveOption = "Ок",
                    negativeOption = "Выйти",
                    onPositive = { viewModel.setUp() },
                    onNegative = { finish() }
                )
            }
        }

        viewModel.translate.observe(this) {
            if (it.status.isError()) {
                showAlert(
                    message = it.error!!.localizedMessage ?: "",
                    actionText = "Повторить запрос ?",
                    positiveOption = "Ок",
                    negativeOption = "Выйти",
                    onPositive = { viewModel.setUp() },
                    onNegative = { finish() }
                )
            }
        }

        viewModel.userInfo.observe(this) {
            it.ifSuccess { userInfo ->
                if (userInfo?.status == UserStatus.NEW) {
                    viewModel.getRegInfo()
                } else {
                    // Main is started first, so the intro and start-info screens launched after it
                    // sit above it. Finishing the splash then leaves main at the bottom of the
                    // back stack.
                    startActivity(Intent(this, ActivityMain::class.java))
                    shouldShowIntro()
                    showStartInfoActivity()
                    finish()
                }
            }.also { res ->
                if (res.status.isError()) {
                    // An invalid token does not block entry: main is started with the SMS screen
                    // above it, so the user re-verifies over the main screen.
                    if (res.error!! is TokenInvalidException) {
                        startActivity(Intent(this, ActivityMain::class.java))
                        startActivity(Intent(this, ActivityGetSms::class.java))
                        shouldShowIntro()
                        showStartInfoActivity()
                        finish()
                    } else {
                        showAlert(
                            message = res.error!!.localizedMessage ?: "",
                            actionText = "Повторить запрос ?",
                            positiveOption = "Ок",
                            negativeOption = "Выйти",
                            onPositive = { viewModel.setUp() },
                            onNegative = { finish() }
                        )
                    }

                }
            }
        }

        // Unlike the other observers, a retry here reloads only the registration info, not the
        // full setUp.
        viewModel.regInfo.observe(this) {
            if (it.status.isError()) {
                showAlert(
                    message = it.error!!.localizedMessage ?: "",
                    actionText = "Повторить запрос ?",
                    positiveOption = "Ок",
                    negativeOption = "Выйти",
                    onPositive = { viewModel.getRegInfo() },
                    onNegative = { finish() }
                )
                // Returning here stops navigation until a retry succeeds.
                return@observe
            }
            startActivity(Intent(this, ActivityMain::class.java))
            // The registration flow is launched after main, so it appears above it.
            startRegistrationFlow(this, viewModel.countryType)
            shouldShowIntro()
            showStartInfoActivity()
            finish()
        }
    }

    private fun shouldShowIntro() {
        // The view model flag limits the intro to one showing; the flag is set right after launch,
        // not after the intro closes.
        if (!viewModel.introIsShown()) {
            showIntro(this, viewModel.countryType)
            viewModel.setIntroIsShown()
        }
    }

    private fun showStartInfoActivity() {
        val config = ConfigProvider.provideConfig()
        // Only a non-empty result opens the start-info screen. The selected entries travel as an
        // int array under the extra key SHOW_INTRO.
        val mesToShow = viewModel.needShowMessages(config.messages)
        if (mesToShow.isNotEmpty()) {
            val intent = Intent(this, ActivityStartInfo::class.java).apply {
                putExtra("SHOW_INTRO", mesToShow.toIntArray())
            }
            startActivity(intent)
        }
    }
}
