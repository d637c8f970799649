/*
 * Binds the activity_agreement layout, whose only exposed view is its ConstraintLayout root, so
 * bind performs no child lookups. inflate builds the tree, optionally adds it to the parent, and
 * hands the root to bind.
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

public final class ActivityAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityAgreementBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreementBinding bind(@NonNull View rootView) {
    // Casting null would succeed and yield a binding whose getRoot returns null, so a null root is
    // rejected here with rootView in the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityAgreementBinding((ConstraintLayout) rootView);
  }
}
