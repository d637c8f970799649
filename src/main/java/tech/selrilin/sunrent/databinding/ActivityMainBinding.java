/*
 * Holds typed references to the views of the activity_main layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree from the layout resource
 * and hands its root to bind. bind finds each required child by id, wraps the nested map view in
 * its own MapLayoutBinding, and passes everything to the private constructor. Every reference is
 * final and set once, and getRoot returns the ConstraintLayout the tree hangs from.
 */
package tech.selrilin.sunrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import tech.selrilin.sunrent.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView companyNameTv;

  @NonNull
  public final FragmentContainerView containerFcv;

  @NonNull
  public final LinearLayout containerLl;

  @NonNull
  public final AppCompatTextView descOrdersTv;

  @NonNull
  public final AppCompatTextView descQrTv;

  @NonNull
  public final CoordinatorLayout designBottomSheet;

  @NonNull
  public final AppCompatImageView filterIv;

  @NonNull
  public final Guideline gd;

  /**
   * Unlike the other fields this holds a nested binding rather than a widget, so the views inside
   * the map layout are reached as fields of this object.
   */
  @NonNull
  public final MapLayoutBinding map;

  @NonNull
  public final AppCompatImageView myLocIv;

  @NonNull
  public final AppCompatImageButton numberOrdersB;

  @NonNull
  public final RecyclerView ordersRv;

  @NonNull
  public final AppCompatImageView profileIv;

  @NonNull
  public final LottieAnimationView qrIb;

  @NonNull
  public final AppCompatImageView routeIv;

  @NonNull
  public final AppCompatImageView supportIv;

  /**
   * Private so that instances come only from bind, which has already found every argument; the
   * constructor just stores references and checks nothing itself.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView companyNameTv, @NonNull FragmentContainerView containerFcv,
      @NonNull LinearLayout containerLl, @NonNull AppCompatTextView descOrdersTv,
      @NonNull AppCompatTextView descQrTv, @NonNull CoordinatorLayout designBottomSheet,
      @NonNull AppCompatImageView filterIv, @NonNull Guideline gd, @NonNull MapLayoutBinding map,
      @NonNull AppCompatImageView myLocIv, @NonNull AppCompatImageButton numberOrdersB,
      @NonNull RecyclerView ordersRv, @NonNull AppCompatImageView profileIv,
      @NonNull LottieAnimationView qrIb, @NonNull AppCompatImageView routeIv,
      @NonNull AppCompatImageView supportIv) {
    this.rootView = rootView;
    this.companyNameTv = companyNameTv;
    this.containerFcv = containerFcv;
    this.containerLl = containerLl;
    this.descOrdersTv = descOrdersTv;
    this.descQrTv = descQrTv;
    this.designBottomSheet = designBottomSheet;
    this.filterIv = filterIv;
    this.gd = gd;
    this.map = map;
    this.myLocIv = myLocIv;
    this.numberOrdersB = numberOrdersB;
    this.ordersRv = ordersRv;
    this.profileIv = profileIv;
    this.qrIb = qrIb;
    this.routeIv = routeIv;
    this.supportIv = supportIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no LayoutParams from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies LayoutParams for the root, and
    // attaching is done by hand below. This keeps the return value the layout's own root rather
    // than the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent; with attachToParent true the caller has to pass
      // a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding exactly the id that
    // failed. Lookups run in this fixed order and only the first missing view is reported: if
    // filter_iv and orders_rv were both absent, the exception would name filter_iv alone.
    missingId: {
      id = R.id.company_name_tv;
      // findChildViewById searches below rootView, and the result is cast to the declared type on
      // assignment. A view with this id but of another class therefore raises ClassCastException
      // instead of yielding null.
      AppCompatImageView companyNameTv = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTv == null) {
        break missingId;
      }

      id = R.id.container_fcv;
      FragmentContainerView containerFcv = ViewBindings.findChildViewById(rootView, id);
      if (containerFcv == null) {
        break missingId;
      }

      id = R.id.container_ll;
      LinearLayout containerLl = ViewBindings.findChildViewById(rootView, id);
      if (containerLl == null) {
        break missingId;
      }

      id = R.id.desc_orders_tv;
      AppCompatTextView descOrdersTv = ViewBindings.findChildViewById(rootView, id);
      if (descOrdersTv == null) {
        break missingId;
      }

      id = R.id.desc_qr_tv;
      AppCompatTextView descQrTv = ViewBindings.findChildViewById(rootView, id);
      if (descQrTv == null) {
        break missingId;
      }

      id = R.id.design_bottom_sheet;
      CoordinatorLayout designBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (designBottomSheet == null) {
        break missingId;
      }

      id = R.id.filter_iv;
      AppCompatImageView filterIv = ViewBindings.findChildViewById(rootView, id);
      if (filterIv == null) {
        break missingId;
      }

      id = R.id.gd;
      Guideline gd = ViewBindings.findChildViewById(rootView, id);
      if (gd == null) {
        break missingId;
      }

      id = R.id.map;
      // Looked up as a plain View because it is the root of an included layout;
      // MapLayoutBinding.bind then resolves that layout's own children.
      View map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }
      MapLayoutBinding binding_map = MapLayoutBinding.bind(map);

      id = R.id.my_loc_iv;
      AppCompatImageView myLocIv = ViewBindings.findChildViewById(rootView, id);
      if (myLocIv == null) {
        break missingId;
      }

      id = R.id.number_orders_b;
      AppCompatImageButton numberOrdersB = ViewBindings.findChildViewById(rootView, id);
      if (numberOrdersB == null) {
        break missingId;
      }

      id = R.id.orders_rv;
      RecyclerView ordersRv = ViewBindings.findChildViewById(rootView, id);
      if (ordersRv == null) {
        break missingId;
      }

      id = R.id.profile_iv;
      AppCompatImageView profileIv = ViewBindings.findChildViewById(rootView, id);
      if (profileIv == null) {
        break missingId;
      }

      id = R.id.qr_ib;
      LottieAnimationView qrIb = ViewBindings.findChildViewById(rootView, id);
      if (qrIb == null) {
        break missingId;
      }

      id = R.id.route_iv;
      AppCompatImageView routeIv = ViewBindings.findChildViewById(rootView, id);
      if (routeIv == null) {
        break missingId;
      }

      id = R.id.support_iv;
      AppCompatImageView supportIv = ViewBindings.findChildViewById(rootView, id);
      if (supportIv == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, companyNameTv, containerFcv,
          containerLl, descOrdersTv, descQrTv, designBottomSheet, filterIv, gd, binding_map,
          myLocIv, numberOrdersB, ordersRv, profileIv, qrIb, routeIv, supportIv);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message names
    // the view readably, and throwing avoids handing back a half-filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
