/*
 * Builds SharedPrefImpl objects on request: get() reads a Context from the stored provider on
 * every call and passes it to newInstance, so each call returns a new SharedPrefImpl built around
 * whatever Context the provider supplies.
 */
package tech.selrilin.sunrent.data.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SharedPrefImpl_Factory implements Factory<SharedPrefImpl> {
  private final Provider<Context> contextProvider;

  public SharedPrefImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPrefImpl get() {
    return newInstance(contextProvider.get());
  }

  public static SharedPrefImpl_Factory create(Provider<Context> contextProvider) {
    return new SharedPrefImpl_Factory(contextProvider);
  }

  public static SharedPrefImpl newInstance(Context context) {
    return new SharedPrefImpl(context);
  }
}
