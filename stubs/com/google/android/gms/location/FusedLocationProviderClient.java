// Stand-in for Play services' FusedLocationProviderClient, over the platform's own LocationManager (under
// Robolectric a run sets the device's fix through ShadowLocationManager). Results come as real Tasks; a
// null result means no fix. The location permission is the caller's to hold, as with the platform.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.CancellationSignal;

import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {
    private final Context context;
    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest fix any enabled provider has. */
    public Task<Location> getLastLocation() {
        Location best = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getElapsedRealtimeNanos() > best.getElapsedRealtimeNanos())) {
                best = location;
            }
        }
        return Tasks.forResult(best);
    }

    /** A fresh fix from GPS for high accuracy, else from the network provider, falling back to the other one. */
    public Task<Location> getCurrentLocation(int priority, CancellationToken cancellationToken) {
        TaskCompletionSource<Location> source = cancellationToken != null
                ? new TaskCompletionSource<>(cancellationToken) : new TaskCompletionSource<>();
        String first = priority == Priority.PRIORITY_HIGH_ACCURACY ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        String second = first.equals(LocationManager.GPS_PROVIDER) ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        String provider = locationManager.isProviderEnabled(first) ? first
                : locationManager.isProviderEnabled(second) ? second : null;
        if (provider == null) {
            source.trySetResult(null);
            return source.getTask();
        }
        CancellationSignal signal = new CancellationSignal();
        if (cancellationToken != null) cancellationToken.onCanceledRequested(signal::cancel);
        LocationManagerCompat.getCurrentLocation(locationManager, provider, signal,
                ContextCompat.getMainExecutor(context), source::trySetResult);
        return source.getTask();
    }
}
