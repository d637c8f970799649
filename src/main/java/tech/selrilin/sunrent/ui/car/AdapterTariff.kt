/*
 * Shows tariffs as selectable cards, with price text built per tariff kind, and keeps track of one
 * selected row. A tap sends ClickTariff to actionProcessor. For tariffs that are not special, the
 * tap also stores the position in rowIndex and rebinds every row. Colors come from ConfigProvider
 * on each bind: special tariffs get a color1 tint, the selected row a color2 tint, and all other
 * rows a new outlined shape.
 */
package tech.selrilin.sunrent.ui.car

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tech.selrilin.sunrent.databinding.TariffItemBinding
import tech.selrilin.sunrent.domain.models.Tariff
import tech.selrilin.sunrent.extensions.changeTintColor
import tech.selrilin.sunrent.extensions.convertDpToPx
import tech.selrilin.sunrent.extensions.crop
import tech.selrilin.sunrent.extensions.getTranslate
import tech.selrilin.sunrent.utils.ConfigProvider
import tech.selrilin.sunrent.utils.base.ActionProcessor
import tech.selrilin.sunrent.utils.base.BaseRecyclerViewAdapter

@SuppressLint("NotifyDataSetChanged")
class AdapterTariff : BaseRecyclerViewAdapter<Tariff, AdapterTariff.ViewHolderTariff>() {

    // Position of the selected tariff, -1 while nothing is selected
    private var rowIndex = -1

    /**
     * Callers assign this to receive clicks; the default lambda ignores them.
     */
    var actionProcessor: ActionProcessor<TariffActions> = ActionProcessor {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderTariff =
        ViewHolderTariff(TariffItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))

    override fun onBindViewHolder(holder: ViewHolderTariff, position: Int) =
        holder.bind(data[position], actionProcessor, position)

    inner class ViewHolderTariff(private val binding: TariffItemBinding): RecyclerView.ViewHolder(binding.root){

        fun bind(tariff: Tariff, actionProcessor: ActionProcessor<TariffActions>, position: Int){

            binding.nameTv.text = tariff.name
            // The when covers the three Tariff kinds; for SpecialTariff, firstLine replaces the
            // name set just above.
            when(tariff){

                is Tariff.Abonement ->{
                    // A subscription shows one amount, the cropped abonementPrice, followed by the
                    // text looked up for CURRENCY.
                    binding.priceTv.text = "${tariff.abonementPrice.crop()} ${CURRENCY.getTranslate()}"
                    binding.nameTv.text = tariff.name
                }

                is Tariff.PerMinute ->{
                    // A per-minute tariff shows two amounts, activation cost and minute price,
                    // each followed by its own translated label.
                    binding.priceTv.text = "${tariff.activationCost.crop()} ${CURRENCY.getTranslate()} + ${tariff.minutePrice.crop()} ${CURRENCY_AND_MIN.getTranslate()}"
                    binding.nameTv.text = tariff.name
                }

                is Tariff.SpecialTariff -> {
                    binding.nameTv.text = tariff.firstLine
                    binding.priceTv.text = tariff.secondLine
                }
            }

            binding.root.setOnClickListener {
                // Every tap is reported, special tariffs included, before the selection check
                // runs.
                actionProcessor.proceed(ClickTariff(data[position]))

                // Special tariffs are not selectable
                if (data[position] !is Tariff.SpecialTariff){
                    rowIndex = position
                    // Only the index is stored, so all rows are rebound; otherwise the previously
                    // selected row would keep its highlight.
                    notifyDataSetChanged()
                }
            }

            val config = ConfigProvider.provideConfig()

            // The special check comes first, so a special tariff never takes the selected style
            // even if rowIndex matches its position.
            if (tariff is Tariff.SpecialTariff){
                binding.root.background.changeTintColor(config.color1)
                binding.nameTv.setTextColor(config.textColor3)
                binding.priceTv.setTextColor(config.textColor3)
            } else if (rowIndex == position){
                binding.nameTv.setTextColor(config.textColor3)
                binding.priceTv.setTextColor(config.textColor3)
                binding.root.background.changeTintColor(config.color2)
            } else {
                // A new drawable replaces the background, so a view recycled from a tinted row
                // loses that tint: a 2 dp stroke in color2, color4 fill and 16 dp corners.
                val shape = GradientDrawable()
                shape.setStroke(convertDpToPx(2).toInt(), config.color2)
                shape.setColor(config.color4)
                shape.cornerRadius = convertDpToPx(16)
                binding.root.background = shape
                binding.nameTv.setTextColor(config.textColor1)
                binding.priceTv.setTextColor(config.textColor2)
            }

        }
    }

    companion object{
        /**
         * Lookup keys passed to getTranslate for the labels after the amounts.
         */
        private const val CURRENCY_AND_MIN = "4_2-3"
        private const val CURRENCY = "4_2-4"
    }

}
