/*
 * Supplies RepositoryPhoto from ModuleRepository.INSTANCE with no dependencies, so create() hands
 * back one shared factory instance.
 */
package tech.selrilin.sunrent.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tech.selrilin.sunrent.data.repository.RepositoryPhoto;

public final class ModuleRepository_ProvideRepositoryPhotoFactory implements Factory<RepositoryPhoto> {
  @Override
  public RepositoryPhoto get() {
    return provideRepositoryPhoto();
  }

  public static ModuleRepository_ProvideRepositoryPhotoFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RepositoryPhoto provideRepositoryPhoto() {
    return Preconditions.checkNotNullFromProvides(ModuleRepository.INSTANCE.provideRepositoryPhoto());
  }

  /**
   * Holding the instance in a nested class defers its construction until create() is first called,
   * and the JVM's class initialization makes sure only one is made.
   */
  private static final class InstanceHolder {
    private static final ModuleRepository_ProvideRepositoryPhotoFactory INSTANCE = new ModuleRepository_ProvideRepositoryPhotoFactory();
  }
}
