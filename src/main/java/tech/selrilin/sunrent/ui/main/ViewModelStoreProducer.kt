/*
 * Returns the activity's ViewModelStore on each call, so view models obtained through it belong to
 * that activity.
 */
package tech.selrilin.sunrent.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
