/*
 * Selfie screen shown before a drive starts: it asks for camera permission if needed, has the
 * camera app write a photo into a file created by the view model, shrinks the photo and passes it
 * to the view model to start the drive. The view model's user LiveData then drives the progress
 * bar, an error alert, or closing the screen. Before closing, it may open the lock screen.
 */
package tech.selrilin.sunrent.ui.start_selfie

import android.Manifest
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import dagger.hilt.android.AndroidEntryPoint
import tech.selrilin.sunrent.R
import tech.selrilin.sunrent.databinding.ActivityTakePhotoBinding
import tech.selrilin.sunrent.extensions.getTranslate
import tech.selrilin.sunrent.extensions.gone
import tech.selrilin.sunrent.extensions.hasCameraPermission
import tech.selrilin.sunrent.extensions.showCameraDenyAlert
import tech.selrilin.sunrent.extensions.showErrorAlert
import tech.selrilin.sunrent.extensions.visible
import tech.selrilin.sunrent.ui.start_open_lock.ActivityStartOpenLock
import tech.selrilin.sunrent.utils.ConfigProvider
import tech.selrilin.sunrent.utils.ImageOptimizer

@AndroidEntryPoint
class ActivityStartSelfie: Hilt_ActivityStartSelfie() {
    private val viewModel by viewModels<ViewModelStartSelfie>()
    lateinit var binding: ActivityTakePhotoBinding
    /**
     * setUi, setClickListeners and setObservers all read binding, so it must be assigned before
     * any of them runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTakePhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUi()
        setClickListeners()
        setObservers()
    }

    /**
     * Every menu item, including the up arrow enabled in setUi, simply closes the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return true
    }

    private fun setClickListeners() {
        // Permission is checked on each tap; when it is missing, the callback of cameraPermission
        // opens the camera once access is granted.
        binding.takePhotoMb.setOnClickListener {
            if (!hasCameraPermission()) {
                cameraPermission.launch(arrayOf(Manifest.permission.CAMERA))
            } else openCamera()
        }
    }

    private fun setObservers() {
        viewModel.user.observe(this) {
            it.ifSuccess { order ->
                binding.progressBar.gone()
                // Any success closes the screen; the lock screen is opened first only when an
                // order came back and its car's openLock flag equals 1, so a null order or any
                // other flag value just closes it.
                if (order != null && order.car.flags.openLock == 1) {
                    startActivity(Intent(this, ActivityStartOpenLock::class.java))
                }
                finish()
            }.ifError { error ->
                binding.progressBar.gone()
                showErrorAlert(error, "Ok")
            }.ifLoading {
                binding.progressBar.visible()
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
        binding.takePhotoMb.backgroundTintList = ColorStateList.valueOf(config.color1)
        binding.takePhotoMb.text = getTranslate(TEXT_BUTTON)
        binding.takePhotoMb.setTextColor(config.textColor3)
        binding.titleTv.setTextColor(config.textColor1)
        binding.titleTv.text = getTranslate(SELFIE_TITLE)
        binding.descTv.text = getTranslate(SELFIE_DESC)
        binding.descTv.setTextColor(config.textColor2)
        binding.progressBar.indeterminateTintList = ColorStateList.valueOf(config.color1)
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts,
     * which the Activity Result API requires.
     */
    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        if (it[Manifest.permission.CAMERA] != true) {
            showCameraDenyAlert()
        } else openCamera()
    }

    private fun openCamera() {
        // A null file from createFileSelfie means the camera is never launched and the tap has no
        // visible effect.
        viewModel.createFileSelfie()?.let {
            // The file is kept in the view model so cameraResult can still find it when the camera
            // returns, even if the activity was recreated meanwhile.
            viewModel.file = it
            val uri = FileProvider.getUriForFile(
                this,
                getString(R.string.provider), it)
            // TakePicture writes the full image into this URI, which the FileProvider authority
            // named by R.string.provider grants to the camera app.
            cameraResult.launch(uri)
        }
    }
    private val cameraResult = registerForActivityResult(ActivityResultContracts.TakePicture()) {
        // False means no picture was saved, for example after a cancel, so nothing is sent and the
        // screen stays open.
        if (it) {
            val file = viewModel.file!!
            val optimizedFile =ImageOptimizer.optimize(this, file)
            viewModel.initDrive(optimizedFile)
        }
    }


    /**
     * Keys looked up through getTranslate for the toolbar, title, description and button texts.
     */
    companion object {
        private const val TOOLBAR_TITLE = "6_0_1-1"
        private const val SELFIE_TITLE = "6_0_1-2"
        private const val SELFIE_DESC = "6_0_1-3"
        private const val TEXT_BUTTON = "6_0_1-4"
    }
}
