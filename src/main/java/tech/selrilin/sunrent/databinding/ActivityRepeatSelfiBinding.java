/*
 * Binds the activity_repeat_selfi layout. Its toolbar is held as a view, while its included selfie
 * section is wrapped in a nested FragmentCreateSelfieBinding. bind first finds the included root
 * by id, hands it to FragmentCreateSelfieBinding.bind, then finds the toolbar, and constructs the
 * binding only when all of these steps complete.
 */
package tech.selrilin.sunrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import tech.selrilin.sunrent.R;

public final class ActivityRepeatSelfiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a view. Views inside the included section are reached
   * through this field's own members.
   */
  @NonNull
  public final FragmentCreateSelfieBinding selfieLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityRepeatSelfiBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentCreateSelfieBinding selfieLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.selfieLayout = selfieLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepeatSelfiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepeatSelfiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's own root. If attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_repeat_selfi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepeatSelfiBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The included section is first found as a plain View. A null result breaks out with id
      // still set to selfie_layout.
      id = R.id.selfie_layout;
      View selfieLayout = ViewBindings.findChildViewById(rootView, id);
      if (selfieLayout == null) {
        break missingId;
      }
      // The nested bind runs before the toolbar lookup, so its outcome comes first, ahead of any
      // check on the toolbar.
      FragmentCreateSelfieBinding binding_selfieLayout = FragmentCreateSelfieBinding.bind(selfieLayout);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both parts are found.
      return new ActivityRepeatSelfiBinding((ConstraintLayout) rootView, binding_selfieLayout,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
