/*
 * Lets the user pick a country and then sends them into the app. onCreate asks the view model for
 * default config and translations, and the screen waits until the view model reports they are
 * ready. At that point it applies the translated texts and the config colour and attaches the
 * button listeners. A country tap stores the country and calls setUp, whose user-info result
 * decides the route: new users go through registration, other users go to the main screen, and a
 * TokenInvalidException sends the user to SMS login. Every failed load shows an alert that either
 * retries the step that failed or closes the screen.
 */
package tech.selrilin.sunrent.ui.choose_country

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import tech.selrilin.sunrent.R
import tech.selrilin.sunrent.data.exceptions.TokenInvalidException
import tech.selrilin.sunrent.databinding.ActivityChooseCountryBinding
import tech.selrilin.sunrent.domain.models.CountryType
import tech.selrilin.sunrent.domain.models.UserStatus
import tech.selrilin.sunrent.extensions.getTranslate
import tech.selrilin.sunrent.extensions.showAlert
import tech.selrilin.sunrent.ui.getsms.ActivityGetSms
import tech.selrilin.sunrent.ui.intro.showIntro
import tech.selrilin.sunrent.ui.main.ActivityMain
import tech.selrilin.sunrent.ui.registration.startRegistrationFlow
import tech.selrilin.sunrent.ui.start_info.ActivityStartInfo
import tech.selrilin.sunrent.utils.ConfigProvider

@AndroidEntryPoint
class ActivityChooseCountry : Hilt_ActivityChooseCountry() {
    val viewModel: ViewModelChooseCountry by viewModels()

    companion object {
        private const val TOOLBAR_TITLE = "1_1-1"
        private const val TEXT_TITLE = "1_1-2"
        private const val RUSSIA = "1_1-3"
        private const val UZBEKISTAN = "1_1-4"
        private const val KYRGYZSTAN = "1_1-5"
        private const val BELARUS = "1_1-6"
        private const val ARMENIA = "1_1-7"
    }

    /**
     * Set in onCreate before any observer or listener touches a view, so nothing may use it before
     * then.
     */
    internal lateinit var binding: ActivityChooseCountryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseCountryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Observers are attached before the first load request below, so the ready flag and any
        // load error reach this screen.
        setObservers()
        window.statusBarColor = Color.WHITE
        binding.russiaMb.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
        binding.uzbekistanMb.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
        // Tints the spinner drawable with main_color; SRC_IN keeps the drawable's shape and
        // replaces only its colour.
        binding.progressBar.indeterminateDrawable?.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                resources.getColor(
                    R.color.main_color,
                    null
                ), BlendModeCompat.SRC_IN
            )
        // Starts the default config and translation load; setUI and setClickListeners run only
        // after this succeeds.
        viewModel.getDefaultConfigAndTranslate()
        // An empty callback consumes the back press, so back does not leave this screen.
        onBackPressedDispatcher.addCallback(this) {
            // do nothing
        }
    }

    /**
     * Runs on each true emission of the ready flag; each run replaces the previous listeners
     * rather than adding more.
     */
    internal fun setClickListeners() {
        // Each button first stores its country, then calls setUp, which reads that country, so the
        // two calls must stay in this order.
        binding.uzbekistanMb.setOnClickListener {
            viewModel.setCountry(CountryType.UZBEKISTAN)
            viewModel.setUp()
        }
        binding.russiaMb.setOnClickListener {
            viewModel.setCountry(CountryType.RUSSIA)
            viewModel.setUp()
        }
        binding.kyrgyzstanMb.setOnClickListener {
            viewModel.setCountry(CountryType.KYRGYZSTAN)
            viewModel.setUp()
        }
        binding.belarusMb.setOnClickListener {
            viewModel.setCountry(CountryType.BELARUS)
            viewModel.setUp()
        }
        binding.armeniaMb.setOnClickListener {
            viewModel.setCountry(CountryType.ARMENIA)
            viewModel.setUp()
        }
        binding.testMb.setOnClickListener {
            viewModel.setCountry(CountryType.TEST)
            viewModel.setUp()
        }

        // Every fifth tap on the description toggles the hidden test button
        binding.descTv.setOnClickListener {
            // Pre-increment makes the fifth tap hit 5; the counter then resets, so taps 10, 15 and
            // so on toggle again.
            if (++clickForTestCounter == 5) {
                clickForTestCounter = 0
                if (binding.testMb.isGone) {
                    binding.testMb.isVisible = true
                } else binding.testMb.isGone = true
            }
        }
    }

    /**
     * Lives only as long as this activity instance; it is not saved in savedInstanceState, so a
     * recreated screen starts counting from zero.
     */
    private var clickForTestCounter = 0

    /**
     * Reads color2 from ConfigProvider, so it must run only after the default config has loaded,
     * which is why only the ready collector calls it.
     */
    internal fun setUI() {
        binding.toolbar.setTitleCentered(true)
        binding.russiaMb.text = getTranslate(RUSSIA)
        binding.uzbekistanMb.text = getTranslate(UZBEKISTAN)
        binding.toolbar.title = getTranslate(TOOLBAR_TITLE)
        binding.descTv.text = getTranslate(TEXT_TITLE)
        binding.kyrgyzstanMb.text = getTranslate(KYRGYZSTAN)
        binding.belarusMb.text = getTranslate(BELARUS)
        binding.armeniaMb.text = getTranslate(ARMENIA)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.elevation = 0f
        val color = ConfigProvider.provideConfig().color2
        binding.russiaMb.strokeColor = ColorStateList.valueOf(color)
        binding.russiaMb.setTextColor(color)
        binding.uzbekistanMb.setTextColor(color)
        binding.uzbekistanMb.strokeColor = ColorStateList.valueOf(color)
        binding.kyrgyzstanMb.setTextColor(color)
        binding.kyrgyzstanMb.strokeColor = ColorStateList.valueOf(color)
        binding.descTv.setTextColor(color)
        binding.belarusMb.strokeColor = ColorStateList.valueOf(color)
        binding.belarusMb.setTextColor(color)
        binding.armeniaMb.strokeColor = ColorStateList.valueOf(color)
        binding.armeniaMb.setTextColor(color)
        binding.testMb.strokeColor = ColorStateList.valueOf(color)
        binding.testMb.setTextColor(color)
    }

    /**
     * Attaches the LiveData observers and flow collectors. Each flow collector runs only while the
     * activity is at least started.
     */
    private fun setObservers() {
        viewModel.defaultConfig.observe(this) {
            if (it.status.isError()) {
                // Assumes an error status always carries a non-null error; a null here throws.
                val t = it.error!!
                customShowAlert(
                    t,
                    positiveAction = { finish() },
                    negativeAction = { viewModel.getDefaultConfigAndTranslate() })
            }
        }
        viewModel.defaultTranslate.observe(this) {
            if (it.status.isError()) {
                val t = it.error!!
                customShowAlert(
                    t,
                    positiveAction = { finish() },
                    negativeAction = { viewModel.getDefaultConfigAndTranslate() })
            }
        }
        lifecycleScope.launchWhenStarted {
            // Disables all six country buttons together, so a second tap cannot start a parallel
            // setUp.
            viewModel.buttonsEnabled.collect {
                binding.russiaMb.isEnabled = it
                binding.uzbekistanMb.isEnabled = it
                binding.belarusMb.isEnabled = it
                binding.kyrgyzstanMb.isEnabled = it
                binding.armeniaMb.isEnabled = it
                binding.testMb.isEnabled = it
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.isLoading.collect {
                // Uses invisible rather than gone, so the spinner keeps its layout space and the
                // other views do not shift when it toggles.
                binding.progressBar.isInvisible = it.not()
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.isDefaultConfigTranslateReady.collect { ready ->
                if (ready) {
                    setUI()
                    setClickListeners()
                }
            }
        }
        // Failures after a country is chosen retry setUp with the country already stored.
        viewModel.specificConfig.observe(this) {
            if (it.status.isError()) {
                val t = it.error!!
                customShowAlert(
                    t,
                    positiveAction = { finish() },
                    negativeAction = { viewModel.setUp() })
            }
        }
        viewModel.specificTranslate.observe(this) {
            if (it.status.isError()) {
                val t = it.error!!
                customShowAlert(
                    t,
                    positiveAction = { finish() },
                    negativeAction = { viewModel.setUp() })
            }
        }
        viewModel.userInfo.observe(this) { resource ->
            resource
                .ifSuccess { userDto ->
                    if (userDto?.status == UserStatus.NEW) viewModel.getRegInfo()
                    else {
                        // Activities started later sit above earlier ones, so intro and start info
                        // appear over main; finish then removes this screen from the stack.
                        startActivity(Intent(this, ActivityMain::class.java))
                        shouldShowIntro()
                        showStartInfoActivity()
                        finish()
                    }
                }
                .ifError {
                    if (it is TokenInvalidException) {
                        startActivity(Intent(this@ActivityChooseCountry, ActivityMain::class.java))
                        // The SMS screen is started after main, so it is shown first and main
                        // waits beneath it.
                        startActivity(Intent(this@ActivityChooseCountry, ActivityGetSms::class.java))
                        shouldShowIntro()
                        showStartInfoActivity()
                        finish()
                    } else customShowAlert(
                        t = it,
                        positiveAction = { finish() },
                        negativeAction = { viewModel.setUp() })
                }
        }
        // Fires once getRegInfo delivers; registration is started over main with the country the
        // user chose.
        viewModel.getRegInfoLiveData().observe(this) {
            startActivity(Intent(this, ActivityMain::class.java))
            startRegistrationFlow(this@ActivityChooseCountry, viewModel.country)
            shouldShowIntro()
            showStartInfoActivity()
            finish()
        }
    }

    /**
     * The view model's flag is set right after the intro is shown, so the intro appears only until
     * that flag is set.
     */
    internal fun shouldShowIntro() {
        if (viewModel.introIsShown().not()) {
            showIntro(this@ActivityChooseCountry, viewModel.country)
            viewModel.setIntroIsShown()
        }
    }

    private fun customShowAlert(
        t: Throwable,
        positiveAction: () -> Unit,
        negativeAction: () -> Unit
    ) {
        // The buttons are mapped crosswise: "Ок" runs the retry passed as negativeAction, and
        // "Выйти" runs positiveAction, which finishes the screen. A null localizedMessage becomes
        // an empty message.
        showAlert(
            message = t.localizedMessage ?: "",
            title = "Повторить запрос ?",
            positiveString = "Ок",
            negativeString = "Выйти",
            positiveAction = { negativeAction() },
            negativeAction = { positiveAction() })
    }

    internal fun showStartInfoActivity() {
        // needShowMessages chooses which config messages to show; ActivityStartInfo is opened only
        // when at least one remains, with their ids passed as an int array under the extra key
        // SHOW_INTRO.
        viewModel.needShowMessages(ConfigProvider.provideConfig().messages).let {
            if (it.isNotEmpty()) {
                val intent = Intent(this, ActivityStartInfo::class.java)
                intent.putExtra("SHOW_INTRO", it.toIntArray())
                startActivity(intent)
            }
        }
    }
}
