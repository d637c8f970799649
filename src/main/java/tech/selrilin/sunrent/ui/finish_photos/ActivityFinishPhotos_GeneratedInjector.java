/*
 * Declares the one method that fills an ActivityFinishPhotos instance's injected members.
 */
package tech.selrilin.sunrent.ui.finish_photos;

public interface ActivityFinishPhotos_GeneratedInjector {
  void injectActivityFinishPhotos(ActivityFinishPhotos activityFinishPhotos);
}
