/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked, acting as a
 * factory-producer function object.
 */
package tech.selrilin.sunrent.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory{
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
