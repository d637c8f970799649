/*
 * Wraps the shimmer_tariff_item layout as a plain View with no named children, so the binding only
 * carries the root; inflate builds it and bind wraps any view.
 */
package tech.selrilin.sunrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.sunrent.R;

public final class ShimmerTariffItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ShimmerTariffItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerTariffItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerTariffItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params; adding to it happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.shimmer_tariff_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerTariffItemBinding bind(@NonNull View rootView) {
    // Without this check a null root would be stored, since bind does no lookup or cast that would
    // fail on it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerTariffItemBinding(rootView);
  }
}
