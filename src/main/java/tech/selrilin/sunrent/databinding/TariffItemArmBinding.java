/*
 * Wraps the tariff_item_arm layout, a ConstraintLayout root with one AppCompatTextView exposed as
 * armTitle. The inflate overloads build the tree and pass it to bind, which looks up that view and
 * casts the root; bind also accepts an already inflated tree.
 */
package tech.selrilin.sunrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.selrilin.sunrent.R;

public final class TariffItemArmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView armTitle;

  private TariffItemArmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView armTitle) {
    this.rootView = rootView;
    this.armTitle = armTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TariffItemArmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TariffItemArmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false with a given parent keeps the parent's layout params; the manual addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.tariff_item_arm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TariffItemArmBinding bind(@NonNull View rootView) {
    int id;
    // If arm_title is not found, the break skips construction and the exception message names that
    // id via getResourceName.
    missingId: {
      id = R.id.arm_title;
      AppCompatTextView armTitle = ViewBindings.findChildViewById(rootView, id);
      if (armTitle == null) {
        break missingId;
      }

      // Throws ClassCastException for a root other than ConstraintLayout.
      return new TariffItemArmBinding((ConstraintLayout) rootView, armTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
