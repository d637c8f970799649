/*
 * Binds Country items from the base adapter's data list to row views and turns a row tap into an
 * ActionCountryClick. The tap is handed to actionProcessor, which the owning screen replaces to
 * decide what a click does.
 */
package tech.selrilin.sunrent.ui.country_code

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tech.selrilin.sunrent.databinding.CountryItemBinding
import tech.selrilin.sunrent.domain.models.Country
import tech.selrilin.sunrent.ui.getsms.ActionCountryClick
import tech.selrilin.sunrent.ui.getsms.ActionsCountry
import tech.selrilin.sunrent.utils.base.ActionProcessor
import tech.selrilin.sunrent.utils.base.BaseRecyclerViewAdapter

class AdapterCountries : BaseRecyclerViewAdapter<Country, AdapterCountries.ViewHolderCountry>() {

    /**
     * The default ignores every action, so taps do nothing until a caller assigns its own
     * processor.
     */
    var actionProcessor: ActionProcessor<ActionsCountry> = ActionProcessor<ActionsCountry> { }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderCountry {
        val binding = CountryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolderCountry(binding)
    }

    override fun onBindViewHolder(holder: ViewHolderCountry, position: Int) {
        // The processor is read at bind time, so rows bound before a replacement keep the old one
        // until they are bound again.
        holder.bind(data[position], actionProcessor)
    }

    inner class ViewHolderCountry(
        private val binding: CountryItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(country: Country, actionProcessor: ActionProcessor<ActionsCountry>) {
            binding.code.text = country.code.toString()
            binding.countryName.text = country.fullName
            binding.emoji.text = country.emoji

            // The listener is set again on every bind, so a recycled holder always reports the
            // country it currently shows.
            binding.root.setOnClickListener {
                actionProcessor.proceed(ActionCountryClick(country))
            }
        }
    }
}
