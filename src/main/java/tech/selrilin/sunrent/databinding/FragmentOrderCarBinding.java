/*
 * Holds typed references to the views of the fragment_order_car layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind finds eleven required children in a fixed order and wraps the first, left, right, second
 * and third includes in their own binding classes. It builds the instance only when every lookup
 * succeeds; otherwise it throws a NullPointerException naming the first absent ID. Nothing is
 * cached between calls, so each bind searches the tree anew.
 */
package tech.selrilin.sunrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.selrilin.sunrent.R;

public final class FragmentOrderCarBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns. bind casts the root to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as an image view despite the Tv suffix, so text setters are not available on it.
   */
  @NonNull
  public final AppCompatImageView chargeTv;

  /**
   * Wraps the included first view through ButtonWithTextBinding.bind. second and third are built
   * the same way from their own IDs.
   */
  @NonNull
  public final ButtonWithTextBinding first;

  @NonNull
  public final Guideline gd1;

  @NonNull
  public final AppCompatTextView gosnomerTv;

  @NonNull
  public final View help1;

  @NonNull
  public final HorizontalScrollView hsv;

  /**
   * left and right are separate OrderCarPartInfoBinding instances, bound from distinct IDs, so
   * each one wraps its own included view.
   */
  @NonNull
  public final OrderCarPartInfoBinding left;

  @NonNull
  public final AppCompatTextView mileageTv;

  @NonNull
  public final OrderCarPartInfoBinding right;

  @NonNull
  public final ButtonWithTextBinding second;

  @NonNull
  public final ButtonWithTextBinding third;

  /**
   * Private, so instances come only from bind, which passes in views it has already found.
   */
  private FragmentOrderCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView chargeTv, @NonNull ButtonWithTextBinding first,
      @NonNull Guideline gd1, @NonNull AppCompatTextView gosnomerTv, @NonNull View help1,
      @NonNull HorizontalScrollView hsv, @NonNull OrderCarPartInfoBinding left,
      @NonNull AppCompatTextView mileageTv, @NonNull OrderCarPartInfoBinding right,
      @NonNull ButtonWithTextBinding second, @NonNull ButtonWithTextBinding third) {
    this.rootView = rootView;
    this.chargeTv = chargeTv;
    this.first = first;
    this.gd1 = gd1;
    this.gosnomerTv = gosnomerTv;
    this.help1 = help1;
    this.hsv = hsv;
    this.left = left;
    this.mileageTv = mileageTv;
    this.right = right;
    this.second = second;
    this.third = third;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderCarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached; the
    // caller must add it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater so it can build layout params for the root, while
    // attachToRoot false keeps the root detached. Attaching, when asked for, happens separately
    // through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderCarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id always holds the ID under check, so after a break it names the view that failed. For
    // example, if both hsv and mileage_tv are absent, hsv is reported because it is checked first.
    missingId: {
      id = R.id.charge_tv;
      AppCompatImageView chargeTv = ViewBindings.findChildViewById(rootView, id);
      if (chargeTv == null) {
        break missingId;
      }

      id = R.id.first;
      View first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }
      // The include is wrapped right after it is found, so anything thrown by
      // ButtonWithTextBinding.bind comes out of this method before the later IDs are checked.
      ButtonWithTextBinding binding_first = ButtonWithTextBinding.bind(first);

      id = R.id.gd_1;
      Guideline gd1 = ViewBindings.findChildViewById(rootView, id);
      if (gd1 == null) {
        break missingId;
      }

      id = R.id.gosnomer_tv;
      AppCompatTextView gosnomerTv = ViewBindings.findChildViewById(rootView, id);
      if (gosnomerTv == null) {
        break missingId;
      }

      id = R.id.help1;
      View help1 = ViewBindings.findChildViewById(rootView, id);
      if (help1 == null) {
        break missingId;
      }

      id = R.id.hsv;
      HorizontalScrollView hsv = ViewBindings.findChildViewById(rootView, id);
      if (hsv == null) {
        break missingId;
      }

      id = R.id.left;
      View left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }
      OrderCarPartInfoBinding binding_left = OrderCarPartInfoBinding.bind(left);

      id = R.id.mileage_tv;
      AppCompatTextView mileageTv = ViewBindings.findChildViewById(rootView, id);
      if (mileageTv == null) {
        break missingId;
      }

      id = R.id.right;
      View right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }
      OrderCarPartInfoBinding binding_right = OrderCarPartInfoBinding.bind(right);

      id = R.id.second;
      View second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }
      ButtonWithTextBinding binding_second = ButtonWithTextBinding.bind(second);

      id = R.id.third;
      View third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }
      ButtonWithTextBinding binding_third = ButtonWithTextBinding.bind(third);

      // The cast runs only after every lookup passes. A root of another type throws
      // ClassCastException here, not the missing-view error.
      return new FragmentOrderCarBinding((ConstraintLayout) rootView, chargeTv, binding_first, gd1,
          gosnomerTv, help1, hsv, binding_left, mileageTv, binding_right, binding_second,
          binding_third);
    }
    // Reached only through a break. getResourceName gives "package:type/entry", e.g.
    // "tech.selrilin.sunrent:id/hsv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
