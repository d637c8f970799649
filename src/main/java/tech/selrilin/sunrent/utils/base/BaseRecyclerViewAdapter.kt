package tech.selrilin.sunrent.utils.base

import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over a list of items; setData replaces the list and redraws every row.
 */
abstract class BaseRecyclerViewAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    protected val data: MutableList<T> = mutableListOf()

    fun setData(list: List<T>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size
}
