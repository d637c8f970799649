package tech.selrilin.sunrent.ui.subscribe

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import tech.selrilin.sunrent.extensions.convertDpToPx

/**
 * Written from its one caller. The premium list is vertical, so unlike BonusItemDecoration and
 * TariffsDecoration (horizontal lists with 32dp edges) it only puts space dp above every item but
 * the first.
 */
class PremiumItemDecoration(space: Int) : RecyclerView.ItemDecoration() {

    private val spaceInPX = convertDpToPx(space).toInt()

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.top = spaceInPX
        }
    }
}
