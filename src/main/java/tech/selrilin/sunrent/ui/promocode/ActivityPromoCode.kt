/*
 * Lets the user type and activate a promo code, and share their own referral code. onCreate
 * assigns the binding first, because every later step reads it. It then styles the views with
 * colours from ConfigProvider, enables input depending on whether the user is signed in, wires the
 * buttons and observes the view model's activation result. The current user is read from the view
 * model's StateFlow at setup and on each share tap, but is never collected.
 */
package tech.selrilin.sunrent.ui.promocode

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.app.ShareCompat
import dagger.hilt.android.AndroidEntryPoint
import tech.selrilin.sunrent.R
import tech.selrilin.sunrent.databinding.ActivityPromocodeBinding
import tech.selrilin.sunrent.extensions.changeTintColor
import tech.selrilin.sunrent.extensions.disable
import tech.selrilin.sunrent.extensions.enable
import tech.selrilin.sunrent.extensions.getTranslate
import tech.selrilin.sunrent.extensions.gone
import tech.selrilin.sunrent.extensions.hideKeyboardWhenTouchOutside
import tech.selrilin.sunrent.extensions.setActiveAndInactiveColor
import tech.selrilin.sunrent.extensions.showAlert
import tech.selrilin.sunrent.extensions.showErrorAlert
import tech.selrilin.sunrent.extensions.visible
import tech.selrilin.sunrent.utils.ConfigProvider

@AndroidEntryPoint
class ActivityPromoCode : Hilt_ActivityPromoCode() {

    lateinit var binding: ActivityPromocodeBinding

    private val viewModel by viewModels<ViewModelPromoCode>()

    companion object {
        private const val TOOLBAR_TITLE = "9_4-1"
        private const val DESC_PROMO = "9_4-2"
        private const val BUTTON_ACTIVATE = "9_4-3"
        private const val SHARE_PROMO_DESC = "9_4-4"
        private const val BUTTON_SHARE = "9_4-5"
        private const val PROMO = "PROMO"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPromocodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUi()
        setSettings()
        setClickListeners()
        setObservers()
    }
    
    /**
     * Any menu item, including the up arrow enabled in setUi, closes the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return true
    }

    private fun setClickListeners() {
        binding.enterPromoCodeMb.setOnClickListener {
            // The raw field text is sent untrimmed. For signed-in users the button is enabled only
            // while that text is non-empty.
            viewModel.activatePromoCode(binding.textTiet.text.toString())
        }
        
        binding.shareMb.setOnClickListener {
            // The share text is a formatted string resource. The referral code is read from the
            // user at tap time, not at setup.
            val shareIntent: Intent = ShareCompat.IntentBuilder(this)
                .setType("text/plain")
                .setText(getString(R.string.share_promo_code, viewModel.getUser().value.refCode))
                .intent
            // Without an app that handles text/plain, no chooser is started, which avoids
            // ActivityNotFoundException. The tap then does nothing.
            if (shareIntent.resolveActivity(packageManager) != null) {
                startActivity(Intent.createChooser(shareIntent, "Отправьте промокод!"))
            }
        }
    }

    private fun setUi() {
        window.statusBarColor = Color.WHITE

        val config = ConfigProvider.provideConfig()
        binding.toolbar.title = getTranslate(TOOLBAR_TITLE)
        binding.toolbar.setTitleTextColor(config.textColor2)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            elevation = 0f
                setHomeAsUpIndicator(R.drawable.arrow_back)
            setDisplayHomeAsUpEnabled(true)
        }
        binding.toolbar.setNavigationIconTint(Color.BLACK)

        binding.descTv.text = getTranslate(DESC_PROMO)
        binding.descTv.setTextColor(config.textColor1)

        disable(binding.enterPromoCodeMb)
        binding.enterPromoCodeMb.text = getTranslate(BUTTON_ACTIVATE)

        // The same helper supplies both the background tint and the text colours, each built from
        // a pair of config colours.
        binding.enterPromoCodeMb.backgroundTintList = setActiveAndInactiveColor(config.color1, config.color3)
        binding.enterPromoCodeMb.setTextColor(setActiveAndInactiveColor(config.textColor3, config.textColor2))

        binding.textTil.setBoxBackgroundColor(config.color3)
        binding.textTiet.setTextColor(config.textColor2)

        // Only signed-in users see their referral code. Otherwise promoCodeTv keeps whatever text
        // the layout gives it.
        if (!viewModel.getUser().value.status.isNoAuthed()){
            binding.promoCodeTv.text = viewModel.getUser().value.refCode
        }
        binding.promoCodeTv.setTextColor(config.textColor1)

        binding.descTv.text = getTranslate(DESC_PROMO)
        binding.descTv.setTextColor(config.textColor1)

        binding.promoDescTv.text = getTranslate(SHARE_PROMO_DESC)
        binding.promoDescTv.setTextColor(config.textColor2)

        val drawable = binding.shareMb.background
        changeTintColor(drawable, config.color3)
        binding.shareMb.text = getTranslate(BUTTON_SHARE)
        binding.shareMb.setTextColor(config.textColor1)

        binding.lineV.setBackgroundColor(config.textColor4)
        binding.lineV.alpha = 0.2f

        binding.progressBar.indeterminateTintList = ColorStateList.valueOf(config.color2)
    }

    /**
     * Signed-out users get a disabled field and share button and no text watcher, so the activate
     * button stays disabled.
     */
    private fun setSettings(){
        disable(binding.enterPromoCodeMb)

        if (viewModel.getUser().value.status.isNoAuthed()){
            disable(binding.textTiet)
            disable(binding.shareMb)
        } else {
            binding.textTiet.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // A null sequence compares as not equal to 0 and enables the button. Typing
                    // "A" enables it, and deleting back to an empty field disables it again.
                    if (s?.length == 0) {
                        disable(binding.enterPromoCodeMb)
                    } else {
                        enable(binding.enterPromoCodeMb)
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            hideKeyboardWhenTouchOutside(binding.textTiet, this)
        }
    }

    private fun setObservers() {
        // Loading shows the progress bar. Both success and error hide it before showing their
        // alert.
        viewModel.activationResult.observe(this) {
            it
                .ifSuccess {
                    gone(binding.progressBar)
                    showAlert(null, null, "Промокод применен!", "Ok")
                }
                .ifError {
                    gone(binding.progressBar)
                    showErrorAlert(this, it, "Ok")
                }
                .ifLoading {
                    visible(binding.progressBar)
                }
        }
    }
}
