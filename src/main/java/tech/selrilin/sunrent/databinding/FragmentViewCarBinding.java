/*
 * Holds typed references to the views of the fragment_view_car layout, including a button, two
 * image views, a shimmer container and a RecyclerView. bind finds nine required children in a
 * fixed order and builds the instance only when every one exists. The first missing ID ends the
 * call with a NullPointerException carrying its resource name. Both inflate overloads create the
 * tree from the layout and finish through bind, so the same checks apply however the binding is
 * obtained.
 */
package tech.selrilin.sunrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

import tech.selrilin.sunrent.R;

public final class FragmentViewCarBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns. It must be a ConstraintLayout because bind casts to
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionB;

  /**
   * An image view despite the Tv suffix, so only image setters apply.
   */
  @NonNull
  public final AppCompatImageView chargeTv;

  @NonNull
  public final Guideline gd1;

  @NonNull
  public final AppCompatTextView gosnomerTv;

  @NonNull
  public final View help1;

  @NonNull
  public final AppCompatImageView imageCarIv;

  @NonNull
  public final AppCompatTextView mileageTv;

  /**
   * shimmerTariffs and tariffsRv are both required, so the layout must hold the shimmer container
   * and the list at the same time. bind leaves the visibility of both untouched.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerTariffs;

  @NonNull
  public final RecyclerView tariffsRv;

  /**
   * Private, so callers get instances only through bind, after every view has been found.
   */
  private FragmentViewCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionB, @NonNull AppCompatImageView chargeTv, @NonNull Guideline gd1,
      @NonNull AppCompatTextView gosnomerTv, @NonNull View help1,
      @NonNull AppCompatImageView imageCarIv, @NonNull AppCompatTextView mileageTv,
      @NonNull ShimmerFrameLayout shimmerTariffs, @NonNull RecyclerView tariffsRv) {
    this.rootView = rootView;
    this.actionB = actionB;
    this.chargeTv = chargeTv;
    this.gd1 = gd1;
    this.gosnomerTv = gosnomerTv;
    this.help1 = help1;
    this.imageCarIv = imageCarIv;
    this.mileageTv = mileageTv;
    this.shimmerTariffs = shimmerTariffs;
    this.tariffsRv = tariffsRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that container
    // without adding it. addView then attaches it only on request, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_view_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewCarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The order runs action_b, charge_tv, gd_1, gosnomer_tv, help1, image_car_iv, mileage_tv,
    // shimmer_tariffs, tariffs_rv. If action_b is absent, the message names it and no other ID is
    // checked, even if more are missing.
    missingId: {
      id = R.id.action_b;
      MaterialButton actionB = ViewBindings.findChildViewById(rootView, id);
      if (actionB == null) {
        break missingId;
      }

      id = R.id.charge_tv;
      AppCompatImageView chargeTv = ViewBindings.findChildViewById(rootView, id);
      if (chargeTv == null) {
        break missingId;
      }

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

      id = R.id.image_car_iv;
      AppCompatImageView imageCarIv = ViewBindings.findChildViewById(rootView, id);
      if (imageCarIv == null) {
        break missingId;
      }

      id = R.id.mileage_tv;
      AppCompatTextView mileageTv = ViewBindings.findChildViewById(rootView, id);
      if (mileageTv == null) {
        break missingId;
      }

      id = R.id.shimmer_tariffs;
      ShimmerFrameLayout shimmerTariffs = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTariffs == null) {
        break missingId;
      }

      id = R.id.tariffs_rv;
      RecyclerView tariffsRv = ViewBindings.findChildViewById(rootView, id);
      if (tariffsRv == null) {
        break missingId;
      }

      // Cast only after all nine lookups pass. A root of another type fails here with
      // ClassCastException instead.
      return new FragmentViewCarBinding((ConstraintLayout) rootView, actionB, chargeTv, gd1,
          gosnomerTv, help1, imageCarIv, mileageTv, shimmerTariffs, tariffsRv);
    }
    // The message carries the full resource name, e.g. "tech.selrilin.sunrent:id/tariffs_rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
