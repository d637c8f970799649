/*
 * Binds the activity_choose_country layout, whose root is a ScrollView rather than a
 * ConstraintLayout, to nine typed children: six MaterialButtons, a description text view, a
 * CircularProgressIndicator and a MaterialToolbar. inflate builds the tree without attaching,
 * optionally adds it to the parent, and calls bind. bind resolves every child in the order of its
 * block and returns a binding only when all nine are present; otherwise it throws a
 * NullPointerException that names the first missing id, so a partly filled binding never exists.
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
import com.google.android.material.progressindicator.CircularProgressIndicator;

import tech.selrilin.sunrent.R;

public final class ActivityChooseCountryBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot hands callers a ScrollView without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton armeniaMb;

  @NonNull
  public final MaterialButton belarusMb;

  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final MaterialButton kyrgyzstanMb;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final MaterialButton russiaMb;

  @NonNull
  public final MaterialButton testMb;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialButton uzbekistanMb;

  private ActivityChooseCountryBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton armeniaMb, @NonNull MaterialButton belarusMb,
      @NonNull AppCompatTextView descTv, @NonNull MaterialButton kyrgyzstanMb,
      @NonNull CircularProgressIndicator progressBar, @NonNull MaterialButton russiaMb,
      @NonNull MaterialButton testMb, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialButton uzbekistanMb) {
    this.rootView = rootView;
    this.armeniaMb = armeniaMb;
    this.belarusMb = belarusMb;
    this.descTv = descTv;
    this.kyrgyzstanMb = kyrgyzstanMb;
    this.progressBar = progressBar;
    this.russiaMb = russiaMb;
    this.testMb = testMb;
    this.toolbar = toolbar;
    this.uzbekistanMb = uzbekistanMb;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the ScrollView itself even when a parent is passed;
    // attaching through inflate would return the parent instead and break the cast in bind.
    View root = inflater.inflate(R.layout.activity_choose_country, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCountryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in the listed order, so if armenia_mb and test_mb are both absent, the error
      // names armenia_mb and the other seven are never searched.
      id = R.id.armenia_mb;
      MaterialButton armeniaMb = ViewBindings.findChildViewById(rootView, id);
      if (armeniaMb == null) {
        break missingId;
      }

      id = R.id.belarus_mb;
      MaterialButton belarusMb = ViewBindings.findChildViewById(rootView, id);
      if (belarusMb == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.kyrgyzstan_mb;
      MaterialButton kyrgyzstanMb = ViewBindings.findChildViewById(rootView, id);
      if (kyrgyzstanMb == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.russia_mb;
      MaterialButton russiaMb = ViewBindings.findChildViewById(rootView, id);
      if (russiaMb == null) {
        break missingId;
      }

      id = R.id.test_mb;
      MaterialButton testMb = ViewBindings.findChildViewById(rootView, id);
      if (testMb == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.uzbekistan_mb;
      MaterialButton uzbekistanMb = ViewBindings.findChildViewById(rootView, id);
      if (uzbekistanMb == null) {
        break missingId;
      }

      // The cast holds only while the layout root is a ScrollView; another root type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityChooseCountryBinding((ScrollView) rootView, armeniaMb, belarusMb, descTv,
          kyrgyzstanMb, progressBar, russiaMb, testMb, toolbar, uzbekistanMb);
    }
    // getResourceName turns the failing id into its full resource name for the message; id is
    // still the value assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
