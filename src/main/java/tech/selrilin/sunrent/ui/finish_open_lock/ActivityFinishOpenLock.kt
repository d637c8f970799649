/*
 * Shows a screen whose button asks the view model to open the lock, then reacts to the result it
 * publishes. onCreate inflates the layout and styles it from ConfigProvider colours and translated
 * texts. It then subscribes to openLockResult before wiring the button, so every state the tap
 * produces is seen. On success the flags decide whether the photo screen opens next, and this
 * screen always closes; on error an alert is shown and the screen stays open.
 */
package tech.selrilin.sunrent.ui.finish_open_lock

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import tech.selrilin.sunrent.R
import tech.selrilin.sunrent.databinding.ActivityOpenLockBinding as ActivityFinishOpenLockBinding
import tech.selrilin.sunrent.extensions.getTranslate
import tech.selrilin.sunrent.extensions.gone
import tech.selrilin.sunrent.extensions.showErrorAlert
import tech.selrilin.sunrent.extensions.visible
import tech.selrilin.sunrent.ui.finish_photos.ActivityFinishPhotos
import tech.selrilin.sunrent.utils.ConfigProvider

@AndroidEntryPoint
class ActivityFinishOpenLock : Hilt_ActivityFinishOpenLock() {

    companion object {

        /**
         * Keys passed to getTranslate for the toolbar title, lock title, description and button
         * text.
         */
        private const val TOOLBAR_TITLE = "8_0_1-1"
        private const val LOCK_TITLE = "8_0_1-2"
        private const val LOCK_DESC = "8_0_1-3"
        private const val TEXT_BUTTON = "8_0_1-4"

    }

    private val viewModel: ViewModelFinishOpenLock by viewModels()
    private lateinit var binding: ActivityFinishOpenLockBinding

    /**
     * Every menu item closes the screen, including the home-as-up arrow enabled in setUi.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFinishOpenLockBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUi()
        setObservers()
        setClickListeners()
    }

    private fun setUi() {
        val config = ConfigProvider.provideConfig()
        binding.toolbar.title = getTranslate(TOOLBAR_TITLE)
        binding.toolbar.setTitleTextColor(config.textColor2)
        binding.toolbar.setBackgroundColor(config.color4)
        window.statusBarColor = config.color4
        // supportActionBar stays null until this call, so the calls that follow must come after it
        // to have any effect.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.elevation = 0f
        supportActionBar?.setHomeAsUpIndicator(R.drawable.arrow_back)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The navigation icon is always tinted black, not taken from the config colours.
        binding.toolbar.setNavigationIconTint(Color.BLACK)
        binding.openLockB.backgroundTintList = ColorStateList.valueOf(config.color1)
        binding.openLockB.text = getTranslate(TEXT_BUTTON)
        binding.openLockB.setTextColor(config.textColor3)
        binding.titleTv.setTextColor(config.textColor1)
        binding.titleTv.text = getTranslate(LOCK_TITLE)
        binding.descTv.text = getTranslate(LOCK_DESC)
        binding.descTv.setTextColor(config.textColor2)
        binding.progressBar.indeterminateTintList = ColorStateList.valueOf(config.color1)
    }

    private fun setObservers() {
        // Loading shows the progress bar, while success and error hide it again.
        viewModel.openLockResult.observe(this) { resource ->
            resource
                .ifSuccess {
                    gone(binding.progressBar)
                    // Null flags, meaning no old main order or no car on it, skip the photo
                    // screen, but finish still runs.
                    viewModel.getFlags()?.let {
                        // For example, a finishPhotosCount of 0 only closes this screen, while a
                        // count of 3 starts ActivityFinishPhotos with START set to true and then
                        // closes.
                        if (it.finishPhotosCount > 0) {
                            val intent = Intent(this, ActivityFinishPhotos::class.java)
                            intent.putExtra("START", true)
                            startActivity(intent)
                        }
                    }
                    finish()
                }
                .ifError {
                    showErrorAlert(this, it, "Ok")
                    gone(binding.progressBar)
                }
                .ifLoading {
                    visible(binding.progressBar)
                }
        }
    }

    private fun setClickListeners() {
        binding.openLockB.setOnClickListener {
            // The outcome comes back through openLockResult, not as a return value here.
            viewModel.openLock()
        }
    }

}
