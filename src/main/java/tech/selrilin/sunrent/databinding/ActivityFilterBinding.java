/*
 * Binds the activity_filter layout, rooted at a ScrollView, to seven typed children: two
 * AppCompatTextViews, a Material Slider, three MaterialButtons and a MaterialToolbar. inflate
 * builds the view tree unattached, adds it to the parent only on request, and passes the root to
 * bind. bind resolves the children one by one and stops at the first absent id, throwing a
 * NullPointerException that names it, so no binding is returned with a missing view.
 */
package tech.selrilin.sunrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

import tech.selrilin.sunrent.R;

public final class ActivityFilterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView chargeTv;

  @NonNull
  public final AppCompatTextView descriptionTv;

  @NonNull
  public final Slider filterS;

  @NonNull
  public final MaterialButton geoFinishMb;

  @NonNull
  public final MaterialButton geoUsageMb;

  @NonNull
  public final MaterialButton geodotsVisibleMb;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityFilterBinding(@NonNull ScrollView rootView, @NonNull AppCompatTextView chargeTv,
      @NonNull AppCompatTextView descriptionTv, @NonNull Slider filterS,
      @NonNull MaterialButton geoFinishMb, @NonNull MaterialButton geoUsageMb,
      @NonNull MaterialButton geodotsVisibleMb, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.chargeTv = chargeTv;
    this.descriptionTv = descriptionTv;
    this.filterS = filterS;
    this.geoFinishMb = geoFinishMb;
    this.geoUsageMb = geoUsageMb;
    this.geodotsVisibleMb = geodotsVisibleMb;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the ScrollView root that bind casts; a
    // non-null parent only lends its layout params.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Order matters for the error: charge_tv is checked first, so if it and toolbar are both
      // absent the message names charge_tv.
      id = R.id.charge_tv;
      AppCompatTextView chargeTv = ViewBindings.findChildViewById(rootView, id);
      if (chargeTv == null) {
        break missingId;
      }

      id = R.id.description_tv;
      AppCompatTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      // findChildViewById takes its type from the variable, so a view with this id that is not a
      // Slider fails with ClassCastException rather than the missing-view error.
      id = R.id.filter_s;
      Slider filterS = ViewBindings.findChildViewById(rootView, id);
      if (filterS == null) {
        break missingId;
      }

      id = R.id.geo_finish_mb;
      MaterialButton geoFinishMb = ViewBindings.findChildViewById(rootView, id);
      if (geoFinishMb == null) {
        break missingId;
      }

      id = R.id.geo_usage_mb;
      MaterialButton geoUsageMb = ViewBindings.findChildViewById(rootView, id);
      if (geoUsageMb == null) {
        break missingId;
      }

      id = R.id.geodots_visible_mb;
      MaterialButton geodotsVisibleMb = ViewBindings.findChildViewById(rootView, id);
      if (geodotsVisibleMb == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root cast requires the layout root to be
      // a ScrollView.
      return new ActivityFilterBinding((ScrollView) rootView, chargeTv, descriptionTv, filterS,
          geoFinishMb, geoUsageMb, geodotsVisibleMb, toolbar);
    }
    // id holds the lookup that failed, and getResourceName expands it into the full resource name
    // placed after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
