/*
 * Binds the map_layout layout, whose root is a single FragmentContainerView with no child lookups.
 * bind checks the root for null and casts it, and the map field ends up as the same object as the
 * root.
 */
package tech.selrilin.sunrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.sunrent.R;

public final class MapLayoutBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Same reference as rootView, so map and getRoot() return one view.
   */
  @NonNull
  public final FragmentContainerView map;

  private MapLayoutBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView map) {
    this.rootView = rootView;
    this.map = map;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. Attaching goes through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.map_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails here with ClassCastException. No ID lookup happens, so the map
    // ID is never checked.
    FragmentContainerView map = (FragmentContainerView) rootView;

    return new MapLayoutBinding((FragmentContainerView) rootView, map);
  }
}
