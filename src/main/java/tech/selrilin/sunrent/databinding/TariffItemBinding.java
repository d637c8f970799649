/*
 * Wraps the tariff_item layout, a ConstraintLayout root with two AppCompatTextViews exposed as
 * nameTv and priceTv. The inflate overloads build the tree and pass it to bind, which looks up
 * both views in order and casts the root; bind also accepts an already inflated tree.
 */
package tech.selrilin.sunrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.selrilin.sunrent.R;

public final class TariffItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatTextView priceTv;

  private TariffItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView nameTv,
      @NonNull AppCompatTextView priceTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.priceTv = priceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TariffItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TariffItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; with attachToParent true the root is added afterwards,
    // so parent must be non-null then.
    View root = inflater.inflate(R.layout.tariff_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TariffItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so the error names the first view not found. For example,
    // without name_tv the message names name_tv and price_tv is never looked up.
    missingId: {
      id = R.id.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      AppCompatTextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      return new TariffItemBinding((ConstraintLayout) rootView, nameTv, priceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
