/*
 * Wraps the fragment_change_country layout and its one child, a MaterialButton found under the id
 * action_b. inflate creates the view tree and passes it to bind, which builds an instance only
 * when that button exists beneath the root, so actionB is never null on an instance.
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

import com.google.android.material.button.MaterialButton;

import tech.selrilin.sunrent.R;

public final class FragmentChangeCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionB;

  private FragmentChangeCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionB) {
    this.rootView = rootView;
    this.actionB = actionB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the addView below, which
    // runs when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeCountryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.action_b;
      MaterialButton actionB = ViewBindings.findChildViewById(rootView, id);
      if (actionB == null) {
        break missingId;
      }

      return new FragmentChangeCountryBinding((ConstraintLayout) rootView, actionB);
    }
    // With a single lookup, reaching here always means action_b was not found; the message carries
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
