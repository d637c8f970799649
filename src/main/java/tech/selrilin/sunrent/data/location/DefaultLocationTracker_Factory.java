/*
 * Builds DefaultLocationTracker objects on request. get() reads a FusedLocationProviderClient and
 * an Application from the two providers stored at construction and passes them to newInstance,
 * which calls the tracker's constructor. create() is a static way to wrap the same pair of
 * providers. Each get() call queries both providers again and returns a new tracker, so whether
 * the client or the application is shared depends only on the providers.
 */
package tech.selrilin.sunrent.data.location;

import android.app.Application;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DefaultLocationTracker_Factory implements Factory<DefaultLocationTracker> {
  private final Provider<FusedLocationProviderClient> locationClientProvider;

  private final Provider<Application> applicationProvider;

  public DefaultLocationTracker_Factory(
      Provider<FusedLocationProviderClient> locationClientProvider,
      Provider<Application> applicationProvider) {
    this.locationClientProvider = locationClientProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DefaultLocationTracker get() {
    return newInstance(locationClientProvider.get(), applicationProvider.get());
  }

  public static DefaultLocationTracker_Factory create(
      Provider<FusedLocationProviderClient> locationClientProvider,
      Provider<Application> applicationProvider) {
    return new DefaultLocationTracker_Factory(locationClientProvider, applicationProvider);
  }

  public static DefaultLocationTracker newInstance(FusedLocationProviderClient locationClient,
      Application application) {
    return new DefaultLocationTracker(locationClient, application);
  }
}
