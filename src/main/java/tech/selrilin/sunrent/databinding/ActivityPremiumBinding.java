/*
 * Binds the activity_premium layout, exposing its buttons, text views, list, progress bar and
 * toolbar as typed final fields. Either inflate overload turns the layout resource into a view
 * tree and passes the root to bind. bind looks up eight required children in a fixed order and
 * either builds the binding from all of them or throws a NullPointerException naming the first id
 * it could not find.
 */
package tech.selrilin.sunrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import tech.selrilin.sunrent.R;

public final class ActivityPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buyPremiumMb;

  @NonNull
  public final AppCompatTextView cityTv;

  @NonNull
  public final MaterialTextView premiumConditions;

  @NonNull
  public final LinearLayoutCompat premiumDescriptions;

  @NonNull
  public final RecyclerView premiumItemsRv;

  /**
   * Typed as ContentLoadingProgressBar, a ProgressBar subclass, even though the same id is bound
   * as a plain ProgressBar in activity_open_lock; each binding casts to the type its own layout
   * uses.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView yourCityTv;

  private ActivityPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buyPremiumMb, @NonNull AppCompatTextView cityTv,
      @NonNull MaterialTextView premiumConditions,
      @NonNull LinearLayoutCompat premiumDescriptions, @NonNull RecyclerView premiumItemsRv,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatTextView yourCityTv) {
    this.rootView = rootView;
    this.buyPremiumMb = buyPremiumMb;
    this.cityTv = cityTv;
    this.premiumConditions = premiumConditions;
    this.premiumDescriptions = premiumDescriptions;
    this.premiumItemsRv = premiumItemsRv;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.yourCityTv = yourCityTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root gets no container LayoutParams and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is this layout's root. The parent, when given, only
    // shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    if (attachToParent) {
      // Manual attach; a true attachToParent with a null parent cannot succeed, so callers pair
      // true with a real container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so after a break it names the view that was absent. If
    // premium_items_rv and your_city_tv were both missing, the exception would mention only
    // premium_items_rv, since it is searched first.
    missingId: {
      id = R.id.buy_premium_mb;
      MaterialButton buyPremiumMb = ViewBindings.findChildViewById(rootView, id);
      if (buyPremiumMb == null) {
        break missingId;
      }

      id = R.id.city_tv;
      AppCompatTextView cityTv = ViewBindings.findChildViewById(rootView, id);
      if (cityTv == null) {
        break missingId;
      }

      id = R.id.premium_conditions;
      MaterialTextView premiumConditions = ViewBindings.findChildViewById(rootView, id);
      if (premiumConditions == null) {
        break missingId;
      }

      id = R.id.premium_descriptions;
      LinearLayoutCompat premiumDescriptions = ViewBindings.findChildViewById(rootView, id);
      if (premiumDescriptions == null) {
        break missingId;
      }

      id = R.id.premium_items_rv;
      RecyclerView premiumItemsRv = ViewBindings.findChildViewById(rootView, id);
      if (premiumItemsRv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The assignment casts the found view, so a view with this id that is not a
      // ContentLoadingProgressBar throws ClassCastException rather than reaching the break.
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.your_city_tv;
      AppCompatTextView yourCityTv = ViewBindings.findChildViewById(rootView, id);
      if (yourCityTv == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the supplied root to be a
      // ConstraintLayout.
      return new ActivityPremiumBinding((ConstraintLayout) rootView, buyPremiumMb, cityTv,
          premiumConditions, premiumDescriptions, premiumItemsRv, progressBar, toolbar, yourCityTv);
    }
    // Converts the failing id to its resource name for the message; NullPointerException is the
    // only failure bind reports for a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
