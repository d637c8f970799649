/*
 * Wraps each car in a marker item, flagged isInOrder when any order names its id, or false when
 * orders is null. The two refs receive the items matching the scanned gosnomer and the inspection
 * car id, and a later match overwrites an earlier one.
 */
package tech.selrilin.sunrent.ui.main

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

import tech.selrilin.sunrent.domain.models.Car

internal suspend fun ActivityMain.buildMarkerItems(
    cars: List<Car>,
    result1: Ref.ObjectRef<MarkerItem?>,
    result2: Ref.ObjectRef<MarkerItem?>
): List<MarkerItem> = cars.mapTo(ArrayList(cars.size)) {
    val isCarOrdered = viewModel.orders.value?.any { order -> it.id == order.carId } ?: false
    // Stops the mapping between cars once the coroutine is cancelled.
    currentCoroutineContext().ensureActive()
    val markerItem = MarkerItem(it.copy(isInOrder = isCarOrdered))
    if (it.gosnomer == idFromScanner && fromScanner){
        result1.element = markerItem
    }
    if (it.id == viewModel.inspectionCarId) {
        result2.element = markerItem
    }
    markerItem
}
