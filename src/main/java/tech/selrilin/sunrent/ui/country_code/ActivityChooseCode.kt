/*
 * Shows a vertical list of countries, built from the configured code list and named in the current
 * language, and closes once one is picked. onCreate fills the adapter, sets its action processor,
 * attaches it to the RecyclerView, then styles the toolbar. A row tap is routed through the
 * processor to the view model, which saves the country before the activity finishes.
 */
package tech.selrilin.sunrent.ui.country_code

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import tech.selrilin.sunrent.R
import tech.selrilin.sunrent.databinding.ActivityChooseCodeBinding
import tech.selrilin.sunrent.extensions.getCountries
import tech.selrilin.sunrent.ui.getsms.ActionCountryClick
import tech.selrilin.sunrent.ui.getsms.ActionsCountry
import tech.selrilin.sunrent.utils.ConfigProvider
import tech.selrilin.sunrent.utils.base.ActionProcessor

@AndroidEntryPoint
class ActivityChooseCode : Hilt_ActivityChooseCode() {

    /**
     * Scoped to this activity, so the same view model instance is kept across configuration
     * changes.
     */
    private val viewModel: ViewModelChooseCode by viewModels()

    private lateinit var binding: ActivityChooseCodeBinding
    private lateinit var adapter: AdapterCountries

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityChooseCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        adapter = AdapterCountries()
        val currentCountriesCodes = ConfigProvider.provideConfig().codeList
        // The list is filled only once here; nothing later refreshes it if the language or config
        // changes.
        adapter.setData(getCountries(viewModel.currentLanguage, currentCountriesCodes))

        with(adapter) {
            // Set before the adapter is attached, so the first bound rows already get this
            // processor rather than the adapter's no-op default.
            actionProcessor = ActionProcessor<ActionsCountry> {
                when (it) {
                    is ActionCountryClick -> {
                        // Saving comes before finish(), so the choice is stored by the time the
                        // screen closes.
                        viewModel.saveCountryCode(it.country)
                        finish()
                    }
                }
            }
        }
        with(binding) {
            rvCountries.adapter = adapter
            rvCountries.layoutManager = LinearLayoutManager(this@ActivityChooseCode, LinearLayoutManager.VERTICAL, false)
        }
        setUi()
    }

    /**
     * Every menu item, including the home/up arrow, just closes the screen without saving a
     * country.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return true
    }

    private fun setUi() {
        window.statusBarColor = Color.WHITE
        setSupportActionBar(binding.toolbar)
        supportActionBar?.elevation = 0f
        supportActionBar?.setHomeAsUpIndicator(R.drawable.arrow_back)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
