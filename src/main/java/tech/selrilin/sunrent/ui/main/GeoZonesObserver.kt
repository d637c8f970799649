/*
 * Reacts to loaded dots and geo zones by enabling the filter button. For a non-null pair it has
 * the map helper draw drive zones, finish zones and dots, using the view model's visibility flags.
 */
package tech.selrilin.sunrent.ui.main

import android.content.Context

import tech.selrilin.sunrent.domain.models.AllGeoZones
import tech.selrilin.sunrent.domain.models.Dot
import tech.selrilin.sunrent.extensions.enable

class GeoZonesObserver(private val main: ActivityMain) : Function1<Pair<List<Dot>, AllGeoZones>?, Unit> {

    override fun invoke(result: Pair<List<Dot>, AllGeoZones>?) {
        with(main) {
            // Creating map markers if needed
            binding.filterIv.enable()
            // A null map helper skips drawing without error.
            result?.let {
                mapHelper?.createUsageZones(
                    it.second.driveZones,
                    viewModel.showGeoZonesUsage()
                )
            }
            result?.let {
                mapHelper?.createFinishZones(
                    it.second.finishZones,
                    viewModel.showGeoZonesFinish()
                )
            }
            // Dot clicks are routed back to the activity's onMarkerClick.
            result?.let {
                mapHelper?.createDots(
                    this as Context,
                    it.first,
                    viewModel.showGeoDots(),
                    GeoZoneMarkerClickListener(this)
                )
            }
        }
    }
}
