/*
 * Base for form items: each builds its own view, redraws it with refresh, and reset detaches the
 * current view from its parent if it has one.
 */
package tech.selrilin.sunrent.utils.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tech.selrilin.sunrent.utils.adapter.custom_views.Types

abstract class BaseItem(var id: Int, var type: Types, var item: Any? = null) {

    abstract fun createView(layoutInflater: LayoutInflater, viewGroup: ViewGroup): View

    abstract val view: View?

    abstract fun refresh()

    open fun reset() {
        (view?.parent as? ViewGroup)?.let {
            it.removeView(view)
        }
    }

}
