/*
 * Lets the user take a registration selfie and then starts registration with it. Tapping the
 * button is ignored while the shared view model is loading. Otherwise it clears the view model's
 * file, asks for camera permission if needed, creates a file, exposes it through FileProvider and
 * launches the camera to write into it. On success the photo is passed through ImageOptimizer and,
 * if the resulting file exists, registerWithPhoto is called. The file lives on the activity-scoped
 * ViewModelRegistration, so openCamera must set it before the camera result arrives.
 */
package tech.selrilin.sunrent.ui.registration

import android.Manifest
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import tech.selrilin.sunrent.R
import tech.selrilin.sunrent.databinding.FragmentCreateSelfieBinding
import tech.selrilin.sunrent.extensions.createFile
import tech.selrilin.sunrent.extensions.getTranslate
import tech.selrilin.sunrent.extensions.hasCameraPermission
import tech.selrilin.sunrent.extensions.showCameraDenyAlert
import tech.selrilin.sunrent.ui.base.FragmentBase
import tech.selrilin.sunrent.utils.ConfigProvider
import tech.selrilin.sunrent.utils.ImageOptimizer

class FragmentSelfie : FragmentBase<FragmentCreateSelfieBinding>(FragmentCreateSelfieBinding::inflate) {

    /**
     * Scoped to the activity, so the file and loading state are shared with other fragments of the
     * same activity.
     */
    private val viewModel: ViewModelRegistration by activityViewModels()
    private val cameraPermission =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // The camera opens only when CAMERA maps to true; a false or missing entry shows the
            // denial alert instead.
            if (it[Manifest.permission.CAMERA] != true)
                showCameraDenyAlert(this)
            else openCamera()
        }

    private val cameraResult =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                // The non-null assertion relies on openCamera having set file before launching;
                // the optimizer's returned file replaces it.
                viewModel.file = ImageOptimizer.optimize(requireContext(), viewModel.file!!)
                // Registration starts only if the optimized file is actually on disk.
                if (viewModel.file?.exists() == true) {
                    viewModel.registerWithPhoto()
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUi()
        setClickListeners()
    }

    private fun setUi() {
        val config = ConfigProvider.provideConfig()
        binding.titleTv.text = getTranslate(TEXT_TITLE)
        binding.titleTv.setTextColor(config.textColor1)
        binding.descTv.text = getTranslate(DESC)
        binding.descTv.setTextColor(config.textColor2)
        binding.takePhotoMb.backgroundTintList = ColorStateList.valueOf(config.color1)
        binding.takePhotoMb.setTextColor(config.textColor3)
        binding.takePhotoMb.text = getTranslate(TEXT_BUTTON)
    }

    private fun setClickListeners() {
        binding.takePhotoMb.setOnClickListener {
            if(viewModel.isLoading()) return@setOnClickListener
            // Clearing first keeps an earlier photo from being reused if no new file gets created.
            viewModel.file = null
            if (hasCameraPermission(this))
                openCamera()
            else cameraPermission.launch(arrayOf(Manifest.permission.CAMERA))
        }
    }

    private fun openCamera() {
        // If createFile yields null, the let below is skipped and the camera never launches.
        viewModel.file = createFile(REG_PHOTO)
        viewModel.file?.let { file ->
            val uriPath = FileProvider.getUriForFile(
                requireContext(),
                getString(R.string.provider),
                file
            )
            // TakePicture writes the image into this content URI, whose authority comes from
            // R.string.provider.
            cameraResult.launch(uriPath)
        }
    }

    companion object {
        /**
         * A fixed name, so every capture reuses the same file name.
         */
        const val REG_PHOTO = "REG_PHOTO.PNG"
        /**
         * Keys passed to getTranslate, not display text.
         */
        const val TEXT_TITLE = "3_6-2"
        const val DESC = "3_6-3"
        const val TEXT_BUTTON = "3_6-4"
    }
}
