/*
 * Guides the user through taking a set number of finish photos with the system camera, then hands
 * the outcome to a report screen. Each shot goes into a new file whose reference is kept in
 * viewModel.photo between launching the camera and receiving its result. The result handler
 * optimizes the file, adds it, and then either reopens this screen for another shot or calls
 * viewModel.finish. The finishResult observer opens ActivityReport for a non-null success value,
 * while the loading and error flows drive the button, the progress bar and the alert dialogs.
 */
package tech.selrilin.sunrent.ui.finish_photos

import android.Manifest
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import tech.selrilin.sunrent.R
import tech.selrilin.sunrent.databinding.ActivityTakePhotoBinding as ActivityFinishPhotosBinding
import tech.selrilin.sunrent.extensions.createFile
import tech.selrilin.sunrent.extensions.getTranslate
import tech.selrilin.sunrent.extensions.gone
import tech.selrilin.sunrent.extensions.hasCameraPermission
import tech.selrilin.sunrent.extensions.showCameraDenyAlert
import tech.selrilin.sunrent.extensions.showErrorAlert
import tech.selrilin.sunrent.extensions.visible
import tech.selrilin.sunrent.ui.report.ActivityReport
import tech.selrilin.sunrent.utils.ConfigProvider
import tech.selrilin.sunrent.utils.ImageOptimizer
import java.io.File

@AndroidEntryPoint
class ActivityFinishPhotos : Hilt_ActivityFinishPhotos() {

    private val viewModel: ViewModelFinishPhotos by viewModels()
    private lateinit var binding: ActivityFinishPhotosBinding

    /**
     * START marks the first entry into the photo sequence; the other string values are keys passed
     * to getTranslate for on-screen text.
     */
    companion object {
        const val START = "START"
        const val PHOTO_NAME = "photo_"
        const val NO_PHOTO_ERROR = "8_0_2-5"
        private const val TOOLBAR_TITLE = "8_0_2-1"
        private const val PHOTOS_TITLE = "8_0_2-2"
        private const val PHOTOS_DESC = "8_0_2-3"
        private const val TEXT_BUTTON = "8_0_2-4"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFinishPhotosBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only an intent carrying START clears the collected photos and sets the needed count. The
        // self-restart below leaves this extra out, so a reopened screen skips this block. If
        // oldMainOrder is null, the count is not set here.
        if (intent.getBooleanExtra(START, false)) {
            viewModel.clearFinishPhotos()
            viewModel.oldMainOrder?.also {
                viewModel.setNumberNeededPhotos(
                    it.car.flags.finishPhotosCount
                )
            }
        }
        setClickListeners()
        setObservers()
        setUi()
    }

    /**
     * Any menu item, including the toolbar up arrow, just closes this screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return true
    }

    private fun setClickListeners() {
        binding.takePhotoMb.setOnClickListener {
            // If permission is already granted, the camera opens at once; otherwise the
            // cameraPermission callback opens it once the user answers.
            if (hasCameraPermission(this)) {
                openCamera()
            } else cameraPermission.launch(
                arrayOf(
                    Manifest.permission.CAMERA,
                )
            )
        }
    }

    private fun setObservers() {
        viewModel.finishResult.observe(this) { res ->
            res.ifSuccess {
                // finish runs on any success, so a null payload closes the screen without opening
                // the report.
                if (it != null) startActivity(
                    Intent(
                        this,
                        ActivityReport::class.java
                    ).putExtra("REPORT", it)
                )
                finish()
            }
        }
        // launchWhenStarted suspends this block while the activity is below STARTED, so alerts are
        // not shown while the screen is in the background.
        lifecycleScope.launchWhenStarted {
            // filterNotNull skips the cleared state, and both dialog callbacks call clearError to
            // reset it.
            viewModel.error.filterNotNull().collect {
                showErrorAlert(
                    this@ActivityFinishPhotos,
                    it,
                    "Ok",
                    viewModel::clearError,
                    viewModel::clearError
                )
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.loading.collect {
                // The button stays disabled while loading, so another camera launch cannot start
                // during that time.
                binding.takePhotoMb.isEnabled = !it
                if (it) visible(binding.progressBar) else gone(binding.progressBar)
            }
        }

    }

    private fun setUi() {
        val config = ConfigProvider.provideConfig()
        binding.toolbar.title = getTranslate(TOOLBAR_TITLE)
        binding.toolbar.setTitleTextColor(config.textColor2)
        binding.toolbar.setBackgroundColor(config.color4)
        window.statusBarColor = config.color4
        setSupportActionBar(binding.toolbar)
        supportActionBar?.elevation = 0f
        supportActionBar?.setHomeAsUpIndicator(R.drawable.arrow_back)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.titleTv.text = getTranslate(PHOTOS_TITLE)
        binding.titleTv.setTextColor(config.textColor1)
        binding.takePhotoMb.backgroundTintList = ColorStateList.valueOf(config.color1)
        binding.takePhotoMb.text = getTranslate(TEXT_BUTTON)
        binding.takePhotoMb.setTextColor(ColorStateList.valueOf(Color.WHITE))
        binding.descTv.text = getTranslate(PHOTOS_DESC)
        binding.descTv.setTextColor(config.textColor2)
        binding.progressBar.indeterminateTintList = ColorStateList.valueOf(config.color1)
    }


    /**
     * Declared as a property initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val cameraPermission = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        // A CAMERA entry that is missing or false counts as denied and shows the deny alert
        // instead of opening the camera.
        if (it[Manifest.permission.CAMERA] != true) showCameraDenyAlert(this) else openCamera()
    }

    private fun openCamera() {
        // The millisecond timestamp gives each shot its own name, for example photo_ followed by
        // the current time.
        val outputDirectory: File = createFile("$PHOTO_NAME${System.currentTimeMillis()}")
        // Stored in the view model so the result callback can find the file, since the camera
        // writes into it through the FileProvider content URI.
        viewModel.photo = outputDirectory
        val uri = FileProvider.getUriForFile(
            this,
            getString(R.string.provider),
            outputDirectory
        )
        cameraResult.launch(uri)
    }

    private val cameraResult =
        registerForActivityResult(ActivityResultContracts.TakePicture()) {
            // A false result means no picture was saved, so nothing happens and the screen stays
            // as it is.
            if (it) {
                val photo = viewModel.photo
                // A true result with no file on disk is reported through the view model's error
                // flow, using the translated message.
                if (photo != null && photo.exists()) {
                    // The optimized file replaces the raw one in viewModel.photo before
                    // addFinishPhotos is called.
                    viewModel.photo = ImageOptimizer.optimize(this, photo)
                    viewModel.addFinishPhotos()
                    // Restart the screen for the next photo until enough are taken
                    if (viewModel.needPhoto()) {
                        // The new instance gets no START extra, so its onCreate does not clear the
                        // photos or reset the count.
                        startActivity(
                            Intent(
                                this,
                                ActivityFinishPhotos::class.java
                            )
                        )
                        finish()
                    } else viewModel.finish()
                } else viewModel.setError(Throwable(getTranslate(NO_PHOTO_ERROR)))
            }
        }
}
