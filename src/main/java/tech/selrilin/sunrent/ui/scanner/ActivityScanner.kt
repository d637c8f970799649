/*
 * Shows a camera barcode scanner and returns a number to the caller, either from a scanned code or
 * from the number-entry screen, as a RESULT_OK extra under CAR_GOSNOMER before finishing. onCreate
 * builds the layout, applies edge-to-edge insets and styling, and asks for camera permission if it
 * is missing. onResume restarts the camera and arms a single decode, and onPause stops it. The two
 * launchers are class properties so they are registered before the activity starts.
 */
package tech.selrilin.sunrent.ui.scanner

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import tech.selrilin.sunrent.R
import tech.selrilin.sunrent.databinding.ActivityScannerBinding
import tech.selrilin.sunrent.extensions.getTranslate
import tech.selrilin.sunrent.extensions.hasCameraPermission
import tech.selrilin.sunrent.extensions.showAlert
import tech.selrilin.sunrent.extensions.showCameraDenyAlert
import tech.selrilin.sunrent.ui.find_kick_by_number.ActivityFindKickByNumber
import tech.selrilin.sunrent.utils.ConfigProvider

class ActivityScanner : AppCompatActivity() {

    /**
     * Mirrors the torch state. It is flipped only after setTorch returns without throwing.
     */
    private var isLight: Boolean = false
    private lateinit var binding: ActivityScannerBinding

    /**
     * A dismissed dialog leaves CAMERA absent from the map, which gives null, so `!= true` treats
     * it as a denial too.
     */
    private val cameraPermission: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) {
        if (it[Manifest.permission.CAMERA] != true) {
            showCameraDenyAlert(this)
        }
    }

    /**
     * Only RESULT_OK is passed on. A cancelled entry screen leaves the scanner open, and a missing
     * extra is sent back as an empty string.
     */
    private val enterKickNumber: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK) {
            val car = it.data?.getStringExtra(CAR_GOSNOMER).orEmpty()
            Intent().apply { putExtra(CAR_GOSNOMER, car) }.also { result ->
                setResult(RESULT_OK, result)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setClickListeners()
        window.statusBarColor = Color.TRANSPARENT
        // With edge-to-edge drawing, the two inset listeners below keep content clear of the
        // system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Only the bottom padding changes. A 48 px navigation bar gives 48 px of bottom padding,
        // and the other sides keep their layout values.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { rootView, insets ->
            val navInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            rootView.setPadding(
                rootView.paddingLeft,
                rootView.paddingTop,
                rootView.paddingRight,
                navInsets.bottom
            )
            insets
        }
        // Moves the toolbar below the status bar through its top margin, since the root padding
        // leaves the top alone.
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbar) { view, insets ->
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            val topInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            params.topMargin = topInsets.top
            view.layoutParams = params
            insets
        }
        setUi()

        // This runs after the UI is set up, so the scanner screen is already shown behind the
        // permission dialog.
        if (!hasCameraPermission(this)) {
            cameraPermission.launch(arrayOf(Manifest.permission.CAMERA))
        }
    }

    override fun onResume() {
        super.onResume()
        binding.barcodeView.resume()
        // The decode is armed on every resume, so returning from the entry screen or the
        // permission dialog scans again. If the text has no '=', substringAfter returns the whole
        // text, so "123" stays "123".
        binding.barcodeView.decodeSingle {
            // The scanned code carries the number after the first '='
            Intent().apply { putExtra(CAR_GOSNOMER, it.text.substringAfter('=')) }.also { result ->
                setResult(RESULT_OK, result)
                finish()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Releases the camera while the screen is not visible. It pairs with resume() in onResume.
        binding.barcodeView.pause()
    }

    /**
     * Every menu item, including the home arrow, closes the screen without setResult, so the
     * caller gets RESULT_CANCELED.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return true
    }

    private fun setUi() {
        val config = ConfigProvider.provideConfig()
        binding.toolbar.title = TOOLBAR_TITLE.getTranslate()
        binding.toolbar.setTitleTextColor(config.textColor3)
        // The supportActionBar calls below depend on this call coming first.
        setSupportActionBar(binding.toolbar)
        binding.descTv.text = DESC.getTranslate()
        binding.descTv.setTextColor(config.textColor3)
        supportActionBar?.elevation = 0F
        supportActionBar?.setHomeAsUpIndicator(R.drawable.arrow_back)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationIconTint(config.textColor3)
        binding.textFlashTv.setTextColor(config.textColor3)
        binding.textFlashTv.text = LIGHT.getTranslate()
        binding.textKeyboardTv.setTextColor(config.textColor3)
        binding.textKeyboardTv.text = KEYBOARD.getTranslate()
    }

    private fun setClickListeners() {
        binding.flashIb.setOnClickListener {
            val hasLight = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
            if (!hasLight) {
                showAlert(message = "Device has no flashlight", positiveString = "Ok")
            } else {
                // A failing setTorch is swallowed, and isLight then keeps its old value.
                runCatching {
                    binding.barcodeView.setTorch(!isLight)
                    isLight = !isLight
                }
            }
        }
        binding.keyboardIb.setOnClickListener {
            enterKickNumber.launch(Intent(this, ActivityFindKickByNumber::class.java))
        }
    }


    companion object {
        /**
         * The number-entry screen's result is read under this same key, and both paths return
         * under it.
         */
        const val CAR_GOSNOMER = "car_gosnomer"
        /**
         * These keys are passed to getTranslate to fetch the displayed texts.
         */
        private const val TOOLBAR_TITLE = "4_0_1-1"
        private const val DESC = "4_0_1-2"
        private const val LIGHT = "4_0_1-3"
        private const val KEYBOARD = "4_0_1-4"
    }
}
