/*
 * Shows a screen that invites the user to link a bank card. onCreate inflates the layout, colours
 * it from ConfigProvider, labels it through getTranslate keys and then wires the button. Pressing
 * the button builds a card-binding URL from the view model's base URL and user id, opens it with
 * an ACTION_VIEW intent and closes the activity.
 */
package tech.selrilin.sunrent.ui.add_bank_card

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import tech.selrilin.sunrent.R
import tech.selrilin.sunrent.databinding.ActivityAddBankCardBinding
import tech.selrilin.sunrent.extensions.getTranslate
import tech.selrilin.sunrent.utils.ConfigProvider

@AndroidEntryPoint
class ActivityAddBankCard : Hilt_ActivityAddBankCard() {
    /**
     * Assigned in onCreate before setUi and setCLickListeners read it; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityAddBankCardBinding

    private val viewModel: ViewModelAddBankCard by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddBankCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUi()
        setCLickListeners()
    }

    /**
     * Every selected item, not just the up arrow, finishes the activity, because no item id is
     * checked.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return true
    }

    private fun setUi() {
        val config = ConfigProvider.provideConfig()
        window.statusBarColor = Color.WHITE
        binding.toolbar.title = getTranslate(TOOLBAR_TITLE)
        binding.titleTv.text = getTranslate(TEXT_TITLE)
        binding.titleTv.setTextColor(config.textColor1)
        binding.descTv.text = getTranslate(DESC)
        binding.descTv.setTextColor(config.textColor2)
        binding.addBankCardMb.backgroundTintList = ColorStateList.valueOf(config.color1)
        binding.addBankCardMb.setTextColor(config.textColor3)
        binding.addBankCardMb.text = getTranslate(BUTTON)
        // This must run before the supportActionBar calls below; until then supportActionBar is
        // null and those safe calls would silently do nothing.
        setSupportActionBar(binding.toolbar)

        supportActionBar?.elevation = 0F
        supportActionBar?.setHomeAsUpIndicator(R.drawable.arrow_back)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setCLickListeners() {
        // Opens the card binding page in an external viewer and closes this screen
        binding.addBankCardMb.setOnClickListener {
            val openUrl = Intent(Intent.ACTION_VIEW)
            // The numeric id goes straight into the query, so with userId 42 the URL ends in
            // cp_bind_card?client_id=42.
            openUrl.data = Uri.parse(
                "${viewModel.currentBaseUrl}/api/cp_bind_card?client_id=${viewModel.userId}"
            )
            startActivity(openUrl)
            // Finishing right after the launch means that returning from the external viewer does
            // not show this screen again.
            finish()
        }
    }

    companion object {
        private const val TOOLBAR_TITLE = "3_7-1"
        private const val TEXT_TITLE = "3_7-2"
        private const val DESC = "3_7-3"
        private const val BUTTON = "3_7-4"
    }
}
