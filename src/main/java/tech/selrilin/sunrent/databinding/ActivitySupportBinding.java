/*
 * Binds the support screen's layout, R.layout.activity_support, to an object exposing the root
 * ConstraintLayout and nine child views. Both inflate overloads hand the inflated tree to bind.
 * bind searches for each child in a fixed order and either constructs the binding with all nine or
 * throws with the first missing ID's resource name. The fields are final, so a binding's
 * references never change after construction.
 */
package tech.selrilin.sunrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import tech.selrilin.sunrent.R;

public final class ActivitySupportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowDownIv;

  @NonNull
  public final LinearLayout contactsLl;

  @NonNull
  public final AppCompatTextView explnTitleTv;

  @NonNull
  public final AppCompatImageButton facebookIb;

  @NonNull
  public final AppCompatImageButton instIb;

  /**
   * Also a ConstraintLayout, but it is found by ID among the root's descendants, so it is a
   * different object from rootView.
   */
  @NonNull
  public final ConstraintLayout socialLl;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatImageButton vkIb;

  /**
   * Private, so only bind creates instances, and only after every lookup has returned a view.
   */
  private ActivitySupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowDownIv, @NonNull LinearLayout contactsLl,
      @NonNull AppCompatTextView explnTitleTv, @NonNull AppCompatImageButton facebookIb,
      @NonNull AppCompatImageButton instIb, @NonNull ConstraintLayout socialLl,
      @NonNull AppCompatTextView titleTv, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatImageButton vkIb) {
    this.rootView = rootView;
    this.arrowDownIv = arrowDownIv;
    this.contactsLl = contactsLl;
    this.explnTitleTv = explnTitleTv;
    this.facebookIb = facebookIb;
    this.instIb = instIb;
    this.socialLl = socialLl;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.vkIb = vkIb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the parent only supplies layout params; the addView below performs the
    // attachment.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so callers must pass a parent in that
      // case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id and then searches, so a break leaves id naming the first
    // view that was not found. Example: if inst_ib is absent, the first four lookups succeed and
    // the break fires at the fifth. social_ll, title_tv, toolbar and vk_ib are then never
    // searched.
    missingId: {
      id = R.id.arrow_down_iv;
      ImageView arrowDownIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowDownIv == null) {
        break missingId;
      }

      id = R.id.contacts_ll;
      LinearLayout contactsLl = ViewBindings.findChildViewById(rootView, id);
      if (contactsLl == null) {
        break missingId;
      }

      id = R.id.expln_title_tv;
      AppCompatTextView explnTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (explnTitleTv == null) {
        break missingId;
      }

      id = R.id.facebook_ib;
      AppCompatImageButton facebookIb = ViewBindings.findChildViewById(rootView, id);
      if (facebookIb == null) {
        break missingId;
      }

      id = R.id.inst_ib;
      AppCompatImageButton instIb = ViewBindings.findChildViewById(rootView, id);
      if (instIb == null) {
        break missingId;
      }

      id = R.id.social_ll;
      ConstraintLayout socialLl = ViewBindings.findChildViewById(rootView, id);
      if (socialLl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vk_ib;
      AppCompatImageButton vkIb = ViewBindings.findChildViewById(rootView, id);
      if (vkIb == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a ConstraintLayout, even after every
      // child lookup succeeded.
      return new ActivitySupportBinding((ConstraintLayout) rootView, arrowDownIv, contactsLl,
          explnTitleTv, facebookIb, instIb, socialLl, titleTv, toolbar, vkIb);
    }
    // The message uses the full resource name for the failing ID rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
