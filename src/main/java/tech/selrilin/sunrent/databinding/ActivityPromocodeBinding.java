/*
 * Holds typed references to the views of the activity_promocode layout. Callers get an instance
 * either from an inflate overload or from bind on an existing root. Both routes funnel into bind,
 * which finds all ten child views by id before it constructs the binding. A missing child makes
 * bind throw with the resource name of the first id it could not find.
 */
package tech.selrilin.sunrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tech.selrilin.sunrent.R;

/**
 * Fields are public and final. The private constructor is reached only from bind, after every
 * lookup has succeeded.
 */
public final class ActivityPromocodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final MaterialButton enterPromoCodeMb;

  @NonNull
  public final View lineV;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView promoCodeTv;

  @NonNull
  public final AppCompatTextView promoDescTv;

  @NonNull
  public final MaterialButton shareMb;

  /**
   * The edit text and its TextInputLayout container are looked up as separate ids, so both must be
   * present in the layout.
   */
  @NonNull
  public final TextInputEditText textTiet;

  @NonNull
  public final TextInputLayout textTil;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Stores each found view once. The argument order follows the field order, not the lookup order
   * in bind.
   */
  private ActivityPromocodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descTv, @NonNull MaterialButton enterPromoCodeMb,
      @NonNull View lineV, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView promoCodeTv, @NonNull AppCompatTextView promoDescTv,
      @NonNull MaterialButton shareMb, @NonNull TextInputEditText textTiet,
      @NonNull TextInputLayout textTil, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.enterPromoCodeMb = enterPromoCodeMb;
    this.lineV = lineV;
    this.progressBar = progressBar;
    this.promoCodeTv = promoCodeTv;
    this.promoDescTv = promoDescTv;
    this.shareMb = shareMb;
    this.textTiet = textTiet;
    this.textTil = textTil;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromocodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached. The root's layout parameters come only from
    // the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromocodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root; attaching is
    // then done by hand. If attachToParent is true, parent must be non-null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_promocode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first null.
   */
  @NonNull
  public static ActivityPromocodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Control leaves this block only through a break, because the block ends in a return.
    missingId: {
      id = R.id.desc_tv;
      AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.enter_promo_code_mb;
      MaterialButton enterPromoCodeMb = ViewBindings.findChildViewById(rootView, id);
      if (enterPromoCodeMb == null) {
        break missingId;
      }

      id = R.id.line_v;
      View lineV = ViewBindings.findChildViewById(rootView, id);
      if (lineV == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.promo_code_tv;
      AppCompatTextView promoCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeTv == null) {
        break missingId;
      }

      id = R.id.promo_desc_tv;
      AppCompatTextView promoDescTv = ViewBindings.findChildViewById(rootView, id);
      if (promoDescTv == null) {
        break missingId;
      }

      id = R.id.share_mb;
      MaterialButton shareMb = ViewBindings.findChildViewById(rootView, id);
      if (shareMb == null) {
        break missingId;
      }

      // Example: text_tiet is checked before text_til, so if both are missing the exception names
      // text_tiet.
      id = R.id.text_tiet;
      TextInputEditText textTiet = ViewBindings.findChildViewById(rootView, id);
      if (textTiet == null) {
        break missingId;
      }

      id = R.id.text_til;
      TextInputLayout textTil = ViewBindings.findChildViewById(rootView, id);
      if (textTil == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityPromocodeBinding((ConstraintLayout) rootView, descTv, enterPromoCodeMb,
          lineV, progressBar, promoCodeTv, promoDescTv, shareMb, textTiet, textTil, toolbar);
    }
    // Converts the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
