/*
 * Wraps the support_item layout, whose root is a single MaterialButton returned by getRoot;
 * inflate builds it and bind casts it, with no child lookups.
 */
package tech.selrilin.sunrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import tech.selrilin.sunrent.R;

public final class SupportItemBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  private SupportItemBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.support_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportItemBinding bind(@NonNull View rootView) {
    // Turns a null root into a NullPointerException naming rootView instead of a binding that
    // holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a MaterialButton.
    return new SupportItemBinding((MaterialButton) rootView);
  }
}
