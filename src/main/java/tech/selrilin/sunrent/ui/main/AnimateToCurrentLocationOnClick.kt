package tech.selrilin.sunrent.ui.main

import android.annotation.SuppressLint

@SuppressLint("MissingPermission")
private suspend fun ActivityMain.animateToCurrentLocationOnClick() {
    viewModel.getCurrentLocation()?.let {
        mapHelper?.animateCamera(it.latitude, it.longitude, 16f)
    }
}
