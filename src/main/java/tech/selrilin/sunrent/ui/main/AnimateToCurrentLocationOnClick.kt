package tech.selrilin.sunrent.ui.main

import android.annotation.SuppressLint
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

// Launches its own coroutine, since it is also called from a LiveData observer.
@SuppressLint("MissingPermission")
internal fun moveToMyLocation(activity: ActivityMain) = activity.lifecycleScope.launch {
    activity.viewModel.getCurrentLocation()?.let {
        activity.mapHelper?.animateCamera(it.latitude, it.longitude, 16f)
    }
}
