/*
 * Shows each BonusPack as a tappable card and keeps one card highlighted as the selected row. A
 * tap reports the pack through actionProcessor, stores its position in rowIndex and rebinds every
 * row, so the old highlight goes back to the outlined style. Until the first tap, a pack whose
 * isChosen flag is set is highlighted on its first bind, and that bind clears firstTime. All
 * colours come from ConfigProvider on each bind.
 */
package tech.selrilin.sunrent.ui.bonuses

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import tech.selrilin.sunrent.databinding.BonusItemBinding
import tech.selrilin.sunrent.domain.models.BonusPack
import tech.selrilin.sunrent.extensions.changeTintColor
import tech.selrilin.sunrent.extensions.convertDpToPx
import tech.selrilin.sunrent.extensions.getTranslate
import tech.selrilin.sunrent.utils.ConfigProvider
import tech.selrilin.sunrent.utils.base.ActionProcessor
import tech.selrilin.sunrent.utils.base.BaseRecyclerViewAdapter

class AdapterBonuses :
    BaseRecyclerViewAdapter<BonusPack, AdapterBonuses.ViewHolderBonus>() {

    /**
     * -1 means no row has been tapped or preselected yet, so every row except a preselected one
     * gets the outlined style.
     */
    private var rowIndex: Int = -1
    /**
     * Stays true until a tap or until an isChosen pack has been bound; while it is true, isChosen
     * can take the highlight.
     */
    var firstTime = true

    /**
     * The default processor ignores every action, so taps made before setActionProcessor reach no
     * one.
     */
    private var actionProcessor = ActionProcessor<ActionChooseBonusPack> {}

    fun setActionProcessor(processor: ActionProcessor<ActionChooseBonusPack>) {
        actionProcessor = processor
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBonus {
        val inflater = LayoutInflater.from(parent.context)
        val binding = BonusItemBinding.inflate(inflater, parent, false)
        return ViewHolderBonus(binding)
    }

    override fun onBindViewHolder(holder: ViewHolderBonus, position: Int) {
        holder.bind(position)
    }

    inner class ViewHolderBonus(private val binding: BonusItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val pack = data[position]
            binding.bonusesValueTv.text = (pack.bonus / 100).toString()

            // The label text comes from getTranslate, keyed by BONUSES.
            binding.textTv.text = getTranslate(BONUSES)
            // The listener captures this bind's position and pack, and the listener is set again
            // on every rebind.
            binding.root.setOnClickListener {
                actionProcessor.proceed(ActionChooseBonusPackClick(bonusPack = pack))
                rowIndex = position
                firstTime = false
                // A full rebind is needed because the row that was highlighted before is not
                // tracked, so it has to be restyled along with every other row.
                notifyDataSetChanged()
            }

            val config = ConfigProvider.provideConfig()
            // The preselected pack becomes the highlighted row on its first such bind
            if (firstTime && pack.isChosen) {
                rowIndex = position
                // Rows are recycled, so this tints whatever background the row now has, which may
                // be the outlined shape set on an earlier bind.
                binding.root.background.changeTintColor(config.color2)
                binding.bonusesValueTv.setTextColor(config.textColor3)
                binding.textTv.setTextColor(config.textColor3)
                firstTime = false
            } else if (rowIndex == position) {
                binding.root.background.changeTintColor(config.color2)
                binding.bonusesValueTv.setTextColor(config.textColor3)
                binding.textTv.setTextColor(config.textColor3)
            } else {
                // A new shape is built on each bind with a 2dp stroke and 16dp corners in color2,
                // filled with color4.
                val shape = GradientDrawable()
                shape.setStroke(2.convertDpToPx().toInt(), config.color2)
                shape.setColor(config.color4)
                shape.cornerRadius = 16.convertDpToPx()
                binding.root.background = shape
                binding.bonusesValueTv.setTextColor(config.textColor1)
                binding.textTv.setTextColor(config.textColor2)
            }
        }
    }

    companion object {
        private const val BONUSES = "9_3-3"
    }
}
