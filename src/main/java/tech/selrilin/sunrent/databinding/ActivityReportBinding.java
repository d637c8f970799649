/*
 * Holds typed references to the eight child views of the activity_report layout. Either inflate
 * overload or a direct call to bind yields an instance. bind finds each child by id in a fixed
 * order and builds the binding only when all are present; otherwise it throws with the name of the
 * first missing id. All fields are final, so a binding never changes after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import tech.selrilin.sunrent.R;

/**
 * Callers read the public final view fields directly, and the root only through getRoot.
 */
public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView costTv;

  @NonNull
  public final MaterialButton finishMb;

  @NonNull
  public final AppCompatImageView imageIv;

  /**
   * Typed as plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View lineV;

  @NonNull
  public final AppCompatTextView promoCodeTv;

  @NonNull
  public final AppCompatTextView promoDescTv;

  @NonNull
  public final MaterialButton sharePromoMb;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private and reached only from bind, so no argument is ever null. Arguments follow the field
   * order.
   */
  private ActivityReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView costTv, @NonNull MaterialButton finishMb,
      @NonNull AppCompatImageView imageIv, @NonNull View lineV,
      @NonNull AppCompatTextView promoCodeTv, @NonNull AppCompatTextView promoDescTv,
      @NonNull MaterialButton sharePromoMb, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.costTv = costTv;
    this.finishMb = finishMb;
    this.imageIv = imageIv;
    this.lineV = lineV;
    this.promoCodeTv = promoCodeTv;
    this.promoDescTv = promoDescTv;
    this.sharePromoMb = sharePromoMb;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: nothing is attached, and the layout parameters are not derived from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout's own root comes back. When attachToParent is
    // true, it is attached by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // The block ends in a return, so the code after it runs only when a lookup breaks out.
    missingId: {
      // Example: if cost_tv is found but finish_mb is missing, the break leaves id at
      // R.id.finish_mb, and image_iv through toolbar are never looked up.
      id = R.id.cost_tv;
      AppCompatTextView costTv = ViewBindings.findChildViewById(rootView, id);
      if (costTv == null) {
        break missingId;
      }

      id = R.id.finish_mb;
      MaterialButton finishMb = ViewBindings.findChildViewById(rootView, id);
      if (finishMb == null) {
        break missingId;
      }

      id = R.id.image_iv;
      // The found view is cast to AppCompatImageView at this assignment. A view of another class
      // throws ClassCastException instead of taking the break.
      AppCompatImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.line_v;
      View lineV = ViewBindings.findChildViewById(rootView, id);
      if (lineV == null) {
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

      id = R.id.share_promo_mb;
      MaterialButton sharePromoMb = ViewBindings.findChildViewById(rootView, id);
      if (sharePromoMb == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed. A root of another type fails here
      // with ClassCastException.
      return new ActivityReportBinding((ConstraintLayout) rootView, costTv, finishMb, imageIv, lineV,
          promoCodeTv, promoDescTv, sharePromoMb, toolbar);
    }
    // getResourceName yields the full name of the missing id for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
