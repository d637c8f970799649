/*
 * Wraps the order_car_part_info layout so callers reach its two text views and two shimmer
 * containers as typed fields. Both inflate overloads build the tree and pass it to bind. bind can
 * also run alone on an already inflated tree; it looks up the four children and casts the root.
 */
package tech.selrilin.sunrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tech.selrilin.sunrent.R;

public final class OrderCarPartInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView down;

  @NonNull
  public final ShimmerFrameLayout shimmerDown;

  @NonNull
  public final ShimmerFrameLayout shimmerUp;

  @NonNull
  public final TextView up;

  private OrderCarPartInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView down,
      @NonNull ShimmerFrameLayout shimmerDown, @NonNull ShimmerFrameLayout shimmerUp,
      @NonNull TextView up) {
    this.rootView = rootView;
    this.down = down;
    this.shimmerDown = shimmerDown;
    this.shimmerUp = shimmerUp;
    this.up = up;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCarPartInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCarPartInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets the inflater apply the parent's layout params, while false defers
    // attaching; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.order_car_part_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCarPartInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first view not found. For
    // example, without shimmer_up the message names shimmer_up and up is never searched.
    missingId: {
      id = R.id.down;
      TextView down = ViewBindings.findChildViewById(rootView, id);
      if (down == null) {
        break missingId;
      }

      id = R.id.shimmer_down;
      ShimmerFrameLayout shimmerDown = ViewBindings.findChildViewById(rootView, id);
      if (shimmerDown == null) {
        break missingId;
      }

      id = R.id.shimmer_up;
      ShimmerFrameLayout shimmerUp = ViewBindings.findChildViewById(rootView, id);
      if (shimmerUp == null) {
        break missingId;
      }

      id = R.id.up;
      TextView up = ViewBindings.findChildViewById(rootView, id);
      if (up == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new OrderCarPartInfoBinding((ConstraintLayout) rootView, down, shimmerDown, shimmerUp,
          up);
    }
    // getResourceName gives the package-qualified name of that id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
