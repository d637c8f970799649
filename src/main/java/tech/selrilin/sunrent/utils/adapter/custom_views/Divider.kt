/*
 * Spacer item that takes a fixed gap in a LinearLayout. A horizontal divider takes `space` dp of
 * width, and a vertical one takes `space` dp of height, with the other dimension set to zero.
 * Every divider uses id -1.
 */
package tech.selrilin.sunrent.utils.adapter.custom_views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import tech.selrilin.sunrent.databinding.DividerBinding
import tech.selrilin.sunrent.extensions.convertDpToPx
import tech.selrilin.sunrent.utils.adapter.BaseItem

class Divider(
    private val space: Int = 16,
    private val isHorizontal: Boolean = true
) : BaseItem(-1,Types.DIVIDER) {

    private var binding: DividerBinding? = null

    override val view: View?
        get() = binding?.root

    override fun createView(layoutInflater: LayoutInflater, viewGroup: ViewGroup): View {
        binding = DividerBinding.inflate(layoutInflater, viewGroup, false)
        refresh()
        return binding!!.root
    }

    /**
     * New layout params replace those from inflation. For example, the defaults (space 16,
     * isHorizontal true) give a width of convertDpToPx(16) pixels and a height of 0.
     */
    override fun refresh() {
        if (isHorizontal) {
            binding?.root?.layoutParams = LinearLayout.LayoutParams(
                convertDpToPx(space).toInt(),
                0
            )
        } else {
            binding?.root?.layoutParams = LinearLayout.LayoutParams(
                0,
                convertDpToPx(space).toInt()
            )
        }
    }
}
