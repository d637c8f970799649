/*
 * Binds R.layout.activity_start_selfie and exposes only its root ConstraintLayout; no child views
 * are looked up.
 */
package tech.selrilin.sunrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.sunrent.R;

public final class ActivityStartSelfieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityStartSelfieBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartSelfieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartSelfieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_start_selfie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartSelfieBinding bind(@NonNull View rootView) {
    // With no child lookups to dereference rootView, this explicit check is what makes a null root
    // fail. Casting null on its own would succeed and yield a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a ConstraintLayout makes this cast throw ClassCastException.
    return new ActivityStartSelfieBinding((ConstraintLayout) rootView);
  }
}
