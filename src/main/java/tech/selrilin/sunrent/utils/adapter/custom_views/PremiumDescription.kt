/*
 * Form item that shows one text description in the text view of PremiumItemDescriptionBinding.
 */
package tech.selrilin.sunrent.utils.adapter.custom_views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tech.selrilin.sunrent.databinding.PremiumItemDescriptionBinding
import tech.selrilin.sunrent.utils.adapter.BaseItem

class PremiumDescription(
    id: Int,
    private var description: String
) : BaseItem(id, Types.PREMIUM_DESCRIPTION) {

    /**
     * The binding stays null until createView runs, so calling refresh earlier has no effect.
     */
    private var binding: PremiumItemDescriptionBinding? = null

    override val view: View?
        get() = binding?.root

    override fun createView(layoutInflater: LayoutInflater, viewGroup: ViewGroup): View {
        binding = PremiumItemDescriptionBinding.inflate(layoutInflater, viewGroup, false)
        refresh()
        return binding!!.root
    }

    /**
     * Each call rewrites the text from description, which nothing in this class changes after
     * construction.
     */
    override fun refresh() {
        binding?.text?.text = description
    }
}
