/*
 * Binds the activity_buy_bonuses layout to typed fields: a ConstraintLayout root holding a
 * RecyclerView, a MaterialButton, two AppCompatTextViews and a MaterialToolbar. inflate creates
 * the tree without attaching, optionally adds it to the parent itself, then calls bind. bind
 * resolves the five children in a fixed order and throws a NullPointerException naming the first
 * missing id; only a fully resolved set produces a binding.
 */
package tech.selrilin.sunrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import tech.selrilin.sunrent.R;

public final class ActivityBuyBonusesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bonusesRv;

  @NonNull
  public final MaterialButton buyBonusesMb;

  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView warningTv;

  private ActivityBuyBonusesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bonusesRv, @NonNull MaterialButton buyBonusesMb,
      @NonNull AppCompatTextView descTv, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatTextView warningTv) {
    this.rootView = rootView;
    this.bonusesRv = bonusesRv;
    this.buyBonusesMb = buyBonusesMb;
    this.descTv = descTv;
    this.toolbar = toolbar;
    this.warningTv = warningTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyBonusesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyBonusesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root rather than
    // the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_buy_bonuses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyBonusesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookup order decides which id the error names: with both bonuses_rv and warning_tv absent,
      // only bonuses_rv is reported.
      id = R.id.bonuses_rv;
      RecyclerView bonusesRv = ViewBindings.findChildViewById(rootView, id);
      if (bonusesRv == null) {
        break missingId;
      }

      id = R.id.buy_bonuses_mb;
      MaterialButton buyBonusesMb = ViewBindings.findChildViewById(rootView, id);
      if (buyBonusesMb == null) {
        break missingId;
      }

      // desc_tv and toolbar are ids also used by other layouts; the search covers only rootView's
      // subtree, so it finds this layout's views.
      id = R.id.desc_tv;
      AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.warning_tv;
      AppCompatTextView warningTv = ViewBindings.findChildViewById(rootView, id);
      if (warningTv == null) {
        break missingId;
      }

      return new ActivityBuyBonusesBinding((ConstraintLayout) rootView, bonusesRv, buyBonusesMb,
          descTv, toolbar, warningTv);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into the package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
