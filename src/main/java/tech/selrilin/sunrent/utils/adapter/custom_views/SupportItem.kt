/*
 * A support row for the list adapter. createView inflates SupportItemBinding without attaching it
 * to the parent, keeps the binding and fills the row through refresh; view stays null until
 * createView has run.
 */
package tech.selrilin.sunrent.utils.adapter.custom_views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tech.selrilin.sunrent.databinding.SupportItemBinding
import tech.selrilin.sunrent.utils.adapter.BaseItem

/**
 * A support row: a button showing text. action holds the contact the row opens.
 */
class SupportItem(
    id: Int,
    private val text: String
) : BaseItem(id, Types.SUPPORT) {

    /**
     * Starts empty; this class only stores it, and setting it changes nothing on screen.
     */
    var action: String = ""

    /**
     * Null until createView, so a refresh before that does nothing.
     */
    private var binding: SupportItemBinding? = null

    override val view: View?
        get() = binding?.root

    override fun createView(layoutInflater: LayoutInflater, viewGroup: ViewGroup): View {
        binding = SupportItemBinding.inflate(layoutInflater, viewGroup, false)
        refresh()
        // Safe to force here, since binding was assigned two lines above.
        return binding!!.root
    }

    override fun refresh() {
        binding?.root?.text = text
    }
}
