/*
 * Builds a support screen from the view model's current support place: a list of contact rows,
 * social-media buttons and a city title. onCreate inflates the binding and then runs setUi,
 * setObservers and setClickListeners; onStart asks the view model for support contacts each time.
 * Each non-null value from currentSupport rebuilds the adapter rows and toggles the social
 * buttons, while the contacts LiveData makes the city title open a popup of places. Choosing a
 * place in that popup sends its id to saveSupportId, and clicks on rows come back through
 * onFormItemClick, matched by the id constants below.
 */
package tech.selrilin.sunrent.ui.support

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import io.carrotquest_sdk.android.Carrot
import kotlinx.coroutines.launch
import tech.selrilin.sunrent.R
import tech.selrilin.sunrent.databinding.ActivitySupportBinding
import tech.selrilin.sunrent.domain.models.PlaceSupport
import tech.selrilin.sunrent.extensions.getTranslate
import tech.selrilin.sunrent.extensions.gone
import tech.selrilin.sunrent.extensions.showAlert
import tech.selrilin.sunrent.extensions.visible
import tech.selrilin.sunrent.ui.intro.showIntro
import tech.selrilin.sunrent.utils.ConfigProvider
import tech.selrilin.sunrent.utils.adapter.ActionProcessor
import tech.selrilin.sunrent.utils.adapter.BaseAdapter
import tech.selrilin.sunrent.utils.adapter.BaseItem
import tech.selrilin.sunrent.utils.adapter.custom_views.Divider
import tech.selrilin.sunrent.utils.adapter.custom_views.SupportItem
import tech.selrilin.sunrent.utils.adapter.custom_views.Types

@AndroidEntryPoint
class ActivitySupport : Hilt_ActivitySupport(), ActionProcessor,
    PopupMenu.OnMenuItemClickListener {
    companion object {
        /**
         * Row ids, used when SupportItem rows are built in setObservers and matched again in
         * onFormItemClick, so each must stay unique.
         */
        const val INTRO = 1
        const val CALL = 2
        const val EMAIL = 3
        const val WHATSAPP = 4
        const val TELEGRAM = 5
        const val FAQ = 6
        const val CHAT = 7

        /**
         * Spacing passed to every Divider placed between contact rows.
         */
        const val SPACE_BTWN_ITEMS_DP = 16

        /**
         * Keys passed to getTranslate to look up the displayed strings; they are not shown as text
         * themselves.
         */
        const val YOUR_CITY = "4_4-8"

        const val TEXT_SUPPORT = "4_4-1"
        const val TEXT_INTRO = "4_4-2"
        const val TEXT_CALL = "4_4-3"
        const val TEXT_EMAIL = "4_4-4"
        const val TEXT_WHATSAPP = "4_4-5"
        const val TEXT_TELEGRAM = "4_4-6"
        const val TEXT_QUESTIONS = "4_4-7"
        const val CHAT_TEXT = "4_4-11"
    }

    /**
     * Activity-scoped view model, created lazily on first access.
     */
    private val viewModel: ViewModelSupport by viewModels()
    /**
     * The adapter gets this activity as its ActionProcessor, so row clicks arrive in
     * onFormItemClick.
     */
    private val baseAdapter = BaseAdapter(this)
    /**
     * Any access before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySupportBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySupportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // These three calls all use binding, so they must come after inflate and setContentView.
        setUi()
        setObservers()
        setClickListeners()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so contacts are requested again when the screen returns to the
        // foreground.
        viewModel.getSupportContacts()
    }

    private fun setUi() {
        val config = ConfigProvider.provideConfig()

        window.statusBarColor = Color.WHITE
        binding.toolbar.setTitleTextColor(config.textColor2)
        binding.toolbar.let {
            it.title = getTranslate(TEXT_SUPPORT)
            it.setNavigationIconTint(Color.BLACK)
            // setSupportActionBar must run first, or supportActionBar below is null and the block
            // is skipped.
            setSupportActionBar(it)
            supportActionBar?.let { actionBar ->
                actionBar.elevation = 0f
                actionBar.setHomeAsUpIndicator(R.drawable.arrow_back)
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setDisplayShowTitleEnabled(true)
            }
        }
        binding.titleTv.setTextColor(config.textColor2)
        binding.explnTitleTv.setTextColor(config.textColor2)
    }

    /**
     * Each listener reads currentSupport at click time, not when it is registered. The
     * setObservers code hides a button whose link field is null.
     */
    private fun setClickListeners() = with(binding) {
        vkIb.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(viewModel.currentSupport.value?.vk)
                )
            )
        }
        facebookIb.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(viewModel.currentSupport.value?.facebook)
                )
            )
        }
        instIb.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(viewModel.currentSupport.value?.instagram)
                )
            )
        }
    }

    /**
     * Every options item finishes the activity, including the home-as-up arrow set in setUi.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return true
    }

    private fun setObservers() {
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and starts again on
            // the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.currentSupport.collect {
                    // A null value is ignored, so the UI built last stays on screen.
                    if (it != null) {
                        // Cleared before rebuilding so rows from an earlier place don't pile up.
                        baseAdapter.reset()
                        val items = arrayListOf<BaseItem>()
                        getTranslate(TEXT_INTRO).let { text ->
                            if (text != "") {
                                items.add(SupportItem(INTRO, text))
                                items.add(Divider(SPACE_BTWN_ITEMS_DP, false))
                            }
                        }

                        // The chat row appears only when the place enables chat.
                        if (it.enableChat) {
                            items.add(
                                SupportItem(
                                    CHAT,
                                    getTranslate(CHAT_TEXT)
                                )
                            )
                            items.add(Divider(SPACE_BTWN_ITEMS_DP, false))
                        }

                        // Each optional contact adds a row plus a divider only when its field is
                        // non-null. The order is intro, chat, call, email, WhatsApp, Telegram,
                        // FAQ, so a place with only a phone and a FAQ gives: call, divider, FAQ.
                        it.phone?.let { phone ->
                            items.add(
                                SupportItem(
                                    CALL,
                                    getTranslate(TEXT_CALL)
                                ).apply { action = phone }
                            )
                            items.add(Divider(SPACE_BTWN_ITEMS_DP, false))
                        }
                        it.email?.let { email ->
                            items.add(
                                SupportItem(
                                    EMAIL,
                                    getTranslate(TEXT_EMAIL)
                                ).apply { action = email }
                            )
                            items.add(Divider(SPACE_BTWN_ITEMS_DP, false))
                        }
                        it.whatsapp?.let { whatsapp ->
                            items.add(
                                SupportItem(
                                    WHATSAPP,
                                    getTranslate(TEXT_WHATSAPP)
                                ).apply { action = whatsapp }
                            )
                            items.add(Divider(SPACE_BTWN_ITEMS_DP, false))
                        }
                        it.telegram?.let { telegram ->
                            items.add(
                                SupportItem(
                                    TELEGRAM,
                                    getTranslate(TEXT_TELEGRAM)
                                ).apply { action = telegram }
                            )
                            items.add(Divider(SPACE_BTWN_ITEMS_DP, false))
                        }
                        // FAQ is the last row, so it gets no trailing divider.
                        it.faq?.let { faq ->
                            items.add(
                                SupportItem(
                                    FAQ,
                                    getTranslate(TEXT_QUESTIONS)
                                ).apply { action = faq }
                            )
                        }
                        // Each social button is shown only when its link is present.
                        if (it.instagram == null) {
                            binding.instIb.gone()
                        } else {
                            binding.instIb.visible()
                        }
                        if (it.facebook == null) {
                            binding.facebookIb.gone()
                        } else {
                            binding.facebookIb.visible()
                        }
                        if (it.vk == null) {
                            binding.vkIb.gone()
                        } else {
                            binding.vkIb.visible()
                        }
                        baseAdapter.setItems(items)
                        // The rebuilt rows are inflated into contactsLl.
                        baseAdapter.installOn(binding.contactsLl, layoutInflater)
                        binding.explnTitleTv.text =
                            getTranslate(YOUR_CITY)
                        binding.explnTitleTv.visible()
                        // The city name becomes the title that opens the place popup.
                        binding.titleTv.text = it.city
                        binding.arrowDownIv.visible()
                    }
                }
            }
        }
        // The title only becomes clickable after a successful, non-null contacts result. A later
        // result replaces the listener with one bound to the new list.
        viewModel.contacts.observe(this) {
            it.ifSuccess { sups ->
                sups?.let {
                    binding.titleTv.setOnClickListener { view ->
                        showPopupMenu(view, sups)
                    }
                }
            }
        }
    }

    /**
     * Only SUPPORT-type items are handled, dispatched by id. A null item makes the subject null
     * and falls into the else branch.
     */
    override fun onFormItemClick(item: BaseItem?) {
        when (item?.type) {
            Types.SUPPORT -> {
                when (item.id) {
                    CALL -> {
                        val intent =
                            Intent(Intent.ACTION_DIAL, Uri.parse("tel:${(item as SupportItem).action}"))
                        startActivity(intent)
                    }

                    WHATSAPP -> {
                        // The stored WhatsApp value is appended to a wa.me link.
                        val url = "https://wa.me/${(item as SupportItem).action}"

                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            // If the package lookup throws because the app is absent, or
                            // startActivity fails, control reaches the catch and an alert is shown
                            // instead.
                            packageManager.getPackageInfo("com.whatsapp", 1)
                            startActivity(intent)
                        } catch (e: Exception) {
                            showAlert(
                                null,
                                null,
                                "Whatsapp is not installed",
                                "Ok"
                            )
                        }
                    }

                    TELEGRAM -> {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://t.me/${(item as SupportItem).action.drop(1)}")
                            )
                        )
                    }

                    EMAIL -> {
                        // SENDTO with a mailto URI limits handlers to email apps; the chooser is
                        // given an empty title.
                        startActivity(
                            Intent.createChooser(
                                Intent(
                                    Intent.ACTION_SENDTO,
                                    Uri.parse("mailto:${(item as SupportItem).action}")
                                ), ""
                            )
                        )
                    }

                    FAQ -> {
                        // The FAQ value is used as the full URL.
                        val intent = Intent(
                            Intent.ACTION_VIEW, Uri.parse((item as SupportItem).action)
                        )

                        startActivity(intent)
                    }

                    INTRO -> {
                        showIntro(this, viewModel.country)
                    }

                    CHAT -> {
                        // The current place id is set as the chat's company_id property. If there
                        // is no current place this step is skipped, but the chat still opens.
                        viewModel.currentSupport.value?.let {
                            Carrot.setUserProperty("company_id", it.id.toString())
                        }

                        this.let { Carrot.openChat(it) }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * A popup menu created to choose a city and display support information
     */
    private fun showPopupMenu(view: View, contacts: List<PlaceSupport>) {
        // Anchored to the clicked view, which is the city title.
        val popupMenu = PopupMenu(this, view)

        // Each entry uses the place id as its item id and the list index as its order, so
        // onMenuItemClick receives place ids.
        contacts.forEachIndexed { i, place ->
            popupMenu.menu.add(Menu.NONE, place.id, i, place.city)
        }

        // Selection is handled by this activity's onMenuItemClick.
        popupMenu.setOnMenuItemClickListener(this)

        popupMenu.show()
    }

    /**
     * Returns true so the click counts as handled; a null item just saves nothing.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        if (item != null) {
            viewModel.saveSupportId(item.itemId)
        }
        return true
    }
}
