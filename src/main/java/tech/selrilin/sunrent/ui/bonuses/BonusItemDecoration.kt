/*
 * Sets horizontal gaps between bonus cards. The first item gets a 32dp left inset and every other
 * item gets `space` dp, 10 by default. The last item also gets a 32dp right inset, so a one-item
 * list gets 32dp on both sides.
 */
package tech.selrilin.sunrent.ui.bonuses

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import tech.selrilin.sunrent.extensions.convertDpToPx

class BonusItemDecoration(space: Int = 10) : RecyclerView.ItemDecoration() {

    /**
     * The dp value is converted to pixels once, when the decoration is built.
     */
    private val spaceInPX = space.convertDpToPx().toInt()

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        if (parent.getChildAdapterPosition(view) != TOP_POSITION) {
            outRect.left = spaceInPX
        }
        if (parent.getChildAdapterPosition(view) == TOP_POSITION) {
            outRect.left = 32.convertDpToPx().toInt()
        }

        if (parent.getChildAdapterPosition(view) == parent.adapter?.itemCount!! - 1) {
            outRect.right = 32.convertDpToPx().toInt()
        }
    }

    companion object {
        private const val TOP_POSITION = 0
    }
}
