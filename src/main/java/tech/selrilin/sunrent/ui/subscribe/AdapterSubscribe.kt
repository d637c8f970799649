/*
 * Shows premium items as a list of buttons and highlights the chosen one. Each bound holder sets a
 * click listener on its button. The listener marks that row as selected, sends the item to the
 * action processor and redraws every row, so all highlighting comes from rowIndex. The processor
 * does nothing until setActionProcessor replaces it.
 */
package tech.selrilin.sunrent.ui.subscribe

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import tech.selrilin.sunrent.databinding.PremiumItemBinding
import tech.selrilin.sunrent.domain.models.PremiumItem
import tech.selrilin.sunrent.extensions.convertDpToPx
import tech.selrilin.sunrent.utils.ConfigProvider
import tech.selrilin.sunrent.utils.base.ActionProcessor
import tech.selrilin.sunrent.utils.base.BaseRecyclerViewAdapter

class AdapterSubscribe : BaseRecyclerViewAdapter<PremiumItem, AdapterSubscribe.ViewHolderPremium>() {

    /**
     * Position of the highlighted row. It starts at 0, so the first item is shown as selected
     * before any click.
     */
    private var rowIndex: Int = 0

    /**
     * Does nothing by default, so clicks made before setActionProcessor is called are dropped.
     */
    private var actionProcessor: ActionProcessor<ActionChoosePremiumItem> = ActionProcessor {}

    fun setActionProcessor(processor: ActionProcessor<ActionChoosePremiumItem>) {
        actionProcessor = processor
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolderPremium {
        val binding = PremiumItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolderPremium(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolderPremium,
        position: Int
    ) {
        holder.bind(position)
    }


    inner class ViewHolderPremium(
        private val binding: PremiumItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            binding.premiumItemsMb.setOnClickListener {
                rowIndex = position
                actionProcessor.proceed(ActionChoosePremiumItemClick(data[position]))
                // A full redraw is needed so the previously selected row loses its highlight, not
                // just the clicked one.
                notifyDataSetChanged()
            }
            val config = ConfigProvider.provideConfig()
            with(binding) {
                premiumItemsMb.setTextColor(config.textColor2)
                premiumItemsMb.text = data[position].name
                // The selected row gets a color2 fill. All other rows get a white fill with a 2dp
                // color2 stroke.
                if (rowIndex == position) {
                    premiumItemsMb.setTextColor(config.textColor3)
                    premiumItemsMb.backgroundTintList = ColorStateList.valueOf(config.color2)
                } else {
                    premiumItemsMb.setTextColor(config.textColor1)
                    premiumItemsMb.backgroundTintList =
                        ColorStateList.valueOf(Color.WHITE)
                    premiumItemsMb.strokeColor = ColorStateList.valueOf(config.color2)
                    premiumItemsMb.strokeWidth = convertDpToPx(2).toInt()
                }
            }
        }
    }
}
