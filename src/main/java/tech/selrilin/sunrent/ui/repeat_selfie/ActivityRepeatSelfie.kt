/*
 * Lets the user retake a selfie and send it through the view model. Tapping the button checks
 * camera permission and asks for it if needed, then creates a file, wraps it in a FileProvider URI
 * and launches the camera to write into that URI. After a successful capture, the file stored on
 * the view model is passed through ImageOptimizer, and if the result exists it is sent as a
 * SendSelfie event. While the activity is started, it collects the view model's state: it disables
 * the button and shows the progress bar during loading, shows an alert for any error, and finishes
 * once isSuccess is true.
 */
package tech.selrilin.sunrent.ui.repeat_selfie

import android.Manifest
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import tech.selrilin.sunrent.R
import tech.selrilin.sunrent.databinding.ActivityRepeatSelfiBinding
import tech.selrilin.sunrent.extensions.createFile
import tech.selrilin.sunrent.extensions.getTranslate
import tech.selrilin.sunrent.extensions.gone
import tech.selrilin.sunrent.extensions.hasCameraPermission
import tech.selrilin.sunrent.extensions.showCameraDenyAlert
import tech.selrilin.sunrent.extensions.showErrorAlert
import tech.selrilin.sunrent.extensions.visible
import tech.selrilin.sunrent.ui.repeat_selfie.model.RepeatSelfieEvent
import tech.selrilin.sunrent.utils.ConfigProvider
import tech.selrilin.sunrent.utils.ImageOptimizer

@AndroidEntryPoint
class ActivityRepeatSelfie : Hilt_ActivityRepeatSelfie() {

    companion object {
        /**
         * Every capture reuses this one file name when openCamera calls createFile.
         */
        private const val REPEAT_SELFIE = "REPEAT_SELFIE.PNG"
    }

    /**
     * The capture target lives in viewModel.file: openCamera writes it and the cameraResult
     * callback reads it.
     */
    val viewModel: ViewModelRepeatSelfie by viewModels()

    lateinit var binding: ActivityRepeatSelfiBinding

    /**
     * Only the CAMERA entry of the result map is checked, and because it is compared with true, a
     * missing entry counts as a denial.
     */
    private val cameraPermission =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            if (it[Manifest.permission.CAMERA] != true) {
                showCameraDenyAlert(this)
            } else {
                openCamera()
            }
        }

    /**
     * The flag is true only when the camera reports a saved picture, and a null file or a null
     * optimizer result ends the callback without any message.
     */
    private val cameraResult =
        registerForActivityResult(ActivityResultContracts.TakePicture()) {
            if (it) {
                val selfiFile = viewModel.file ?: return@registerForActivityResult
                val optimizedSelfie = ImageOptimizer.optimize(this, selfiFile)
                    ?: return@registerForActivityResult

                if (optimizedSelfie.exists()) {
                    viewModel.obtainEvent(RepeatSelfieEvent.SendSelfie(optimizedSelfie))
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRepeatSelfiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCollectors()
        setClickListeners()
        setUi()
    }

    private fun setClickListeners() {
        binding.selfieLayout.takePhotoMb.setOnClickListener {
            if (hasCameraPermission(this)) {
                openCamera()
            } else {
                cameraPermission.launch(arrayOf(Manifest.permission.CAMERA))
            }
        }

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun setCollectors() {
        // launchWhenStarted suspends collection while the activity is below STARTED, so the views
        // are touched only while the screen is visible.
        lifecycleScope.launchWhenStarted {
            viewModel.state.collect {
                binding.selfieLayout.takePhotoMb.isEnabled = !it.isLoading
                // An alert appears for each emitted state whose error is non-null, so a later
                // state that still carries the same error shows it again.
                it.error?.let { showAlert(it) }

                if (it.isLoading) {
                    binding.selfieLayout.progressBar.visible()
                } else {
                    binding.selfieLayout.progressBar.gone()
                }

                // isSuccess is nullable, so only an explicit true closes the screen, while null or
                // false keeps it open.
                if (it.isSuccess == true)
                    finish()
            }
        }
    }

    private fun showAlert(error: Throwable) {
        showErrorAlert(error, "Ok")
    }

    private fun setUi() {
        val config = ConfigProvider.provideConfig()
        binding.toolbar.title = getTranslate("3_1-1")
        binding.selfieLayout.titleTv.text = getTranslate("3_6-2")
        binding.selfieLayout.titleTv.setTextColor(config.textColor1)
        binding.selfieLayout.descTv.text = getTranslate("3_6-3")
        binding.selfieLayout.descTv.setTextColor(config.textColor2)
        binding.selfieLayout.takePhotoMb.backgroundTintList =
            ColorStateList.valueOf(config.color1)
        binding.selfieLayout.takePhotoMb.setTextColor(config.textColor3)
        binding.selfieLayout.takePhotoMb.text = getTranslate("3_6-4")
        binding.selfieLayout.progressBar.indeterminateTintList =
            ColorStateList.valueOf(config.color1)


        binding.toolbar.setTitleCentered(true)
        binding.toolbar.navigationIcon =
            ResourcesCompat.getDrawable(resources, R.drawable.arrow_back, null)
        binding.toolbar.setNavigationIconTint(Color.BLACK)
        window.statusBarColor = Color.WHITE
    }

    private fun openCamera() {
        // A new file is created on every tap and replaces the earlier reference before the camera
        // opens.
        viewModel.file = createFile(fileName = REPEAT_SELFIE)
        viewModel.file?.let {
            // The authority comes from R.string.provider and must match a FileProvider declared in
            // the manifest, or getUriForFile throws IllegalArgumentException.
            val fileUri = FileProvider.getUriForFile(
                this,
                getString(R.string.provider),
                it
            )
            // The camera is launched only when createFile returned a non-null file.
            cameraResult.launch(fileUri)
        }
    }
}
