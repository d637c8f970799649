/*
 * Holds a list of form items and adds their views to a ViewGroup, sending each view's click to the
 * optional ActionProcessor.
 */
package tech.selrilin.sunrent.utils.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

open class BaseAdapter(private val actionProcessor: ActionProcessor?) {

    var items = arrayListOf<BaseItem>()

    fun setItems(list: List<BaseItem>) {
        // Copies the list, so later changes to the caller's list do not reach the adapter.
        items = ArrayList(list)
    }

    fun getItemByID(id: Int) = items.find { it.id == id }

    fun reset() {
        items.forEach {
            it.reset()
        }
    }

    /**
     * Each item is reset first, which detaches its old view before a new one is inflated, so
     * calling this again replaces views instead of duplicating them.
     */
    fun installOn(viewGroup: ViewGroup, layoutInflater: LayoutInflater) {
        viewGroup.isFocusableInTouchMode = true
        items.forEach { item ->
            item.reset()
            viewGroup.addView(item.createView(layoutInflater, viewGroup))
            item.view?.setOnClickListener {
                actionProcessor?.onFormItemClick(item)
            }
        }
    }
}
