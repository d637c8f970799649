/*
 * Shows a screen with one button that asks the view model either to start a drive and open the
 * lock or only to open it, depending on an intent extra. Texts come from translation keys and
 * colours from the app config. The view model's result stream then drives the progress bar, closes
 * the screen on success and shows an alert on error. The binding is inflated in onCreate before
 * the setup calls, which all read it.
 */
package tech.selrilin.sunrent.ui.start_open_lock

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import tech.selrilin.sunrent.R
import tech.selrilin.sunrent.databinding.ActivityOpenLockBinding
import tech.selrilin.sunrent.extensions.getTranslate
import tech.selrilin.sunrent.extensions.gone
import tech.selrilin.sunrent.extensions.showErrorAlert
import tech.selrilin.sunrent.extensions.visible
import tech.selrilin.sunrent.utils.ConfigProvider

@AndroidEntryPoint
class ActivityStartOpenLock: Hilt_ActivityStartOpenLock() {
    /**
     * The private keys are looked up through getTranslate for the screen texts; ONLY_OPEN_LOCK is
     * public so the starting code can set it as both extra name and value.
     */
    companion object{
        private const val START_TITLE = "6_0_2-1"
        private const val OPEN_LOCK_TITLE = "6_0_2-2"
        private const val OPEN_LOCK_DESC = "6_0_2-3"
        private const val OPEN_LOCK_BUTTON = "6_0_2-4"
        const val ONLY_OPEN_LOCK = "ONLY_OPEN_LOCK"
    }
    private lateinit var binding: ActivityOpenLockBinding
    private val viewModelStart: ViewModelStartOpenLock by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOpenLockBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUi()
        setClickListeners()
        setObservers()
    }

    /**
     * Any selected item, including the up arrow enabled in setUi, closes the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return true
    }

    private fun setUi(){
        val appContent = ConfigProvider.provideConfig()

        binding.toolbar.title = START_TITLE.getTranslate()
        binding.toolbar.setTitleTextColor(appContent.textColor2)
        binding.toolbar.setBackgroundColor(appContent.color4)
        window.statusBarColor = appContent.color4

        // The up-arrow setup goes through supportActionBar, so it comes after the toolbar is
        // installed here.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.elevation = 0f
        supportActionBar?.setHomeAsUpIndicator(R.drawable.arrow_back)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.toolbar.setNavigationIconTint(Color.BLACK)

        binding.openLockB.backgroundTintList = ColorStateList.valueOf(appContent.color1)
        binding.openLockB.text = OPEN_LOCK_BUTTON.getTranslate()
        binding.openLockB.setTextColor(appContent.textColor3)

        binding.titleTv.setTextColor(appContent.textColor1)
        binding.titleTv.text = OPEN_LOCK_TITLE.getTranslate()

        binding.descTv.text = OPEN_LOCK_DESC.getTranslate()
        binding.descTv.setTextColor(appContent.textColor2)

        binding.progressBar.indeterminateTintList = ColorStateList.valueOf(appContent.color1)
    }

    private fun setClickListeners(){
        binding.openLockB.setOnClickListener {
            // Only when the extra equals its own name does the click call startDriveAndOpenLock; a
            // missing or different extra calls openLock.
            if(intent.getStringExtra(ONLY_OPEN_LOCK)==ONLY_OPEN_LOCK)
                viewModelStart.startDriveAndOpenLock()
            else viewModelStart.openLock()
        }

    }

    private fun setObservers(){
        // Observed with the activity as lifecycle owner; each block in the chain runs only for its
        // matching result state.
        viewModelStart.openLockResult.observe(this){
            it
                .ifSuccess {
                    finish()
                    gone(binding.progressBar)
                }
                .ifError {
                    // Shows the error value in an alert with an "Ok" button, then hides the
                    // spinner so another attempt can be made.
                    showErrorAlert(this,it!!,"Ok")
                    gone(binding.progressBar)
                }
                .ifLoading {
                    visible(binding.progressBar)
                }
        }
    }
}
