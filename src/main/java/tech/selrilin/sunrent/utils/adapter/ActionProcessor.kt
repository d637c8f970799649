/*
 * Callback that receives the item whose view was clicked in a form.
 */
package tech.selrilin.sunrent.utils.adapter

interface ActionProcessor {

    fun onFormItemClick(item: BaseItem?)

}
