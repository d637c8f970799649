/*
 * Adds horizontal spacing to RecyclerView items: the first gets a 32 dp left inset, each later
 * item a gap of space dp (default 10) before it, and the last a 32 dp right inset.
 */
package tech.selrilin.sunrent.ui.car

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tech.selrilin.sunrent.extensions.convertDpToPx

class TariffsDecoration(space: Int = 10) : RecyclerView.ItemDecoration() {
    private val spaceInPX = convertDpToPx(space).toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (parent.getChildAdapterPosition(view) != 0)
            outRect.left = spaceInPX
        if (parent.getChildAdapterPosition(view) == 0)
            outRect.left = convertDpToPx(32).toInt()
        // With a single item, position 0 is both first and last, so it gets both 32 dp insets.
        if (parent.getChildAdapterPosition(view) == parent.adapter?.itemCount!!.minus(1))
            outRect.right = convertDpToPx(32).toInt()
    }
}
