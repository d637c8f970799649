/*
 * Screen where the user types a vehicle number and hands it back to the activity that opened it.
 * onCreate inflates the binding, styles the views with translated strings and config colors, adds
 * a text watcher that enables the button only while the field is non-empty, and sets the button's
 * click handler. That handler returns the text with RESULT_OK and finishes. Leaving by the toolbar
 * arrow finishes without calling setResult, so the caller gets RESULT_CANCELED. Each time the
 * screen becomes visible, onStart focuses the field and opens the keyboard.
 */
package tech.selrilin.sunrent.ui.find_kick_by_number

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import tech.selrilin.sunrent.R
import tech.selrilin.sunrent.databinding.ActivityFindKickByNumberBinding
import tech.selrilin.sunrent.extensions.disable
import tech.selrilin.sunrent.extensions.enable
import tech.selrilin.sunrent.extensions.focusAndShowKeyboard
import tech.selrilin.sunrent.extensions.getTranslate
import tech.selrilin.sunrent.extensions.hideKeyboardWhenTouchOutside
import tech.selrilin.sunrent.extensions.setActiveAndInactiveColor
import tech.selrilin.sunrent.utils.ConfigProvider

class ActivityFindKickByNumber : AppCompatActivity() {

    private lateinit var binding: ActivityFindKickByNumberBinding

    /**
     * Keys passed to getTranslate for the toolbar title, the description text and the button
     * label.
     */
    companion object {
        private const val TOOLBAR_TITLE = "4_0_2-1"
        private const val DESC = "4_0_2-2"
        private const val BUTTON = "4_0_2-3"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFindKickByNumberBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // setUi disables the button again with no condition, so the button always starts disabled
        // and only the text watcher can enable it.
        if (savedInstanceState == null) binding.findKickMb.disable()

        setUi()
        setSettings()
        setClickListeners()
    }

    override fun onStart() {
        super.onStart()
        binding.textTiet.focusAndShowKeyboard()
    }

    /**
     * Every menu item, including the home-up arrow, closes the screen without a result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return true
    }

    private fun setUi() {
        window.statusBarColor = Color.WHITE
        binding.toolbar.title = getTranslate(TOOLBAR_TITLE)

        val cfg = ConfigProvider.provideConfig()
        binding.toolbar.setTitleTextColor(cfg.textColor2)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.elevation = 0f
        supportActionBar?.setHomeAsUpIndicator(R.drawable.arrow_back)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationIconTint(Color.BLACK)

        binding.descTv.text = getTranslate(DESC)
        binding.descTv.setTextColor(cfg.textColor1)

        binding.findKickMb.disable()
        binding.findKickMb.text = getTranslate(BUTTON)
        binding.findKickMb.backgroundTintList =
            setActiveAndInactiveColor(cfg.color1, cfg.color3)
        binding.findKickMb.setTextColor(setActiveAndInactiveColor(cfg.textColor3, cfg.textColor2))

        binding.textTil.setBoxBackgroundColor(cfg.color3)
        binding.textTiet.setTextColor(cfg.textColor2)
    }

    private fun setSettings() {
        binding.textTiet.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null s gives a null length, which is not equal to 0, so the button is enabled;
                // typing "A" enables it and deleting back to "" disables it again.
                if (s?.length == 0) binding.findKickMb.disable() else binding.findKickMb.enable()
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
        binding.textTiet.hideKeyboardWhenTouchOutside(this)
    }

    private fun setClickListeners() {
        // The text is sent as typed, without trimming, so input made only of spaces can still be
        // returned.
        binding.findKickMb.setOnClickListener {
            val intent = Intent()
            // The calling activity must read the result under this exact key.
            intent.putExtra("car_gosnomer", binding.textTiet.text.toString())
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
