/*
 * Wraps the premium_item layout, a FrameLayout root holding one MaterialButton exposed as
 * premiumItemsMb. Both inflate overloads inflate the tree and pass it to bind, which finds the
 * button and casts the root. bind also works alone on an existing tree.
 */
package tech.selrilin.sunrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tech.selrilin.sunrent.R;

public final class PremiumItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton premiumItemsMb;

  private PremiumItemBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton premiumItemsMb) {
    this.rootView = rootView;
    this.premiumItemsMb = premiumItemsMb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true the root is added
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.premium_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block keeps the looked-up id for the error path: if the button is absent,
    // control breaks out and the exception names premium_items_mb.
    missingId: {
      id = R.id.premium_items_mb;
      MaterialButton premiumItemsMb = ViewBindings.findChildViewById(rootView, id);
      if (premiumItemsMb == null) {
        break missingId;
      }

      return new PremiumItemBinding((FrameLayout) rootView, premiumItemsMb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
