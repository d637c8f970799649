/*
 * Redraws the car markers on the map when a new car list arrives, then focuses on a selected or
 * reserved car if there is one. Each call cancels the previous addingMarkersJob and starts a new
 * one in the activity's lifecycleScope, so only the latest list finishes drawing, and only while
 * the activity is resumed. A null list is ignored. buildMarkerItems returns the markers and
 * reports the selected and reserved car through two Ref holders.
 */
package tech.selrilin.sunrent.ui.main

import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import tech.selrilin.sunrent.domain.models.Car
import tech.selrilin.sunrent.extensions.getTranslate
import tech.selrilin.sunrent.extensions.showAlert

internal class CarsListObserver(private val main: ActivityMain, private val selectable: Boolean) : (List<Car>?) -> Unit {
    override fun invoke(it: List<Car>?) {
        it?.let { cars ->
            main.addingMarkersJob?.cancel()
            main.addingMarkersJob = main.lifecycleScope.launchWhenResumed {
                // These ObjectRef holders let buildMarkerItems return a second and third result
                // alongside its marker list.
                val carSelected = Ref.ObjectRef<MarkerItem?>()
                val carReserved = Ref.ObjectRef<MarkerItem?>()
                // Old markers are removed before new ones are built, so they do not pile up on the
                // map.
                main.mapHelper?.removeKicks()
                val markers = withContext(Dispatchers.Main) {
                    main.buildMarkerItems(cars, carSelected, carReserved)
                }
                main.mapHelper?.addKicks(markers)
                delay(200)
                // A selected car wins. The reserved car is used only when no car is selected, and
                // then only when this observer is selectable.
                when {
                    carSelected.element != null -> {
                        // fromScanner is cleared here, so the alert below is not shown when the
                        // scan led to a selected car.
                        main.fromScanner = false
                        // Zooms to level 18 on the car, opens the view-car fragment with it as
                        // inspectionCar, enables its marker and records it as lastCar.
                        main.mapHelper?.moveCamera(
                            carSelected.element!!.car.lat,
                            carSelected.element!!.car.lon,
                            18f
                        )
                        main.viewModel.inspectionCar = carSelected.element!!.car
                        main.createCarFragment("FRAGMENT_VIEW_CAR")
                        main.mapHelper?.enableCarById(carSelected.element!!.car.id)
                        main.viewModel.lastCar = carSelected.element!!.car
                    }
                    carReserved.element != null -> {
                        if (selectable) {
                            main.enable(carReserved.element!!.car.id)
                        }
                    }
                }
                // This is still true only when a scanner flow found no selected car, so the
                // translated alert is shown once and the flag is reset.
                if (main.fromScanner) {
                    main.showAlert(null, null, getTranslate("4_0_2-4"), "Ok")
                    main.fromScanner = false
                }
            }
        }
    }

}
