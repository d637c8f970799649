/*
 * Wraps the activity_tariff_description layout so code can reach its ten named child views through
 * typed fields. Both inflate methods end in bind. Bind looks up each child by id beneath the root,
 * and only when all ten are present does it build an instance through the private constructor, so
 * every public field is non-null once an object exists. The root must be a ConstraintLayout,
 * because bind casts it to that type. Instances hold no other state: callers inflate or bind once
 * and then read the fields.
 */
package tech.selrilin.sunrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import tech.selrilin.sunrent.R;

public final class ActivityTariffDescriptionBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, whose return type is narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bookMb;

  @NonNull
  public final AppCompatTextView descriptionTv;

  @NonNull
  public final SwitchMaterial indicatorIv;

  @NonNull
  public final MaterialButton initDrive;

  @NonNull
  public final MaterialTextView insTv;

  @NonNull
  public final LinearLayout insuranceBlockLlc;

  @NonNull
  public final View justLine;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tariffNameTv;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the argument order must match the call in bind.
   */
  private ActivityTariffDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bookMb, @NonNull AppCompatTextView descriptionTv,
      @NonNull SwitchMaterial indicatorIv, @NonNull MaterialButton initDrive,
      @NonNull MaterialTextView insTv, @NonNull LinearLayout insuranceBlockLlc,
      @NonNull View justLine, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView tariffNameTv, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.bookMb = bookMb;
    this.descriptionTv = descriptionTv;
    this.indicatorIv = indicatorIv;
    this.initDrive = initDrive;
    this.insTv = insTv;
    this.insuranceBlockLlc = insuranceBlockLlc;
    this.justLine = justLine;
    this.progressBar = progressBar;
    this.tariffNameTv = tariffNameTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTariffDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTariffDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params suit that container, but always with false so that
    // attaching is left to the next step; when attachToParent is true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.activity_tariff_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTariffDescriptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step stores its id in id before the lookup, so after a break id names the missing view;
    // e.g. if insurance_block_llc is absent, five finds succeed and the block exits with id equal
    // to R.id.insurance_block_llc.
    missingId: {
      id = R.id.book_mb;
      MaterialButton bookMb = ViewBindings.findChildViewById(rootView, id);
      if (bookMb == null) {
        break missingId;
      }

      id = R.id.description_tv;
      AppCompatTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.indicator_iv;
      SwitchMaterial indicatorIv = ViewBindings.findChildViewById(rootView, id);
      if (indicatorIv == null) {
        break missingId;
      }

      id = R.id.init_drive;
      MaterialButton initDrive = ViewBindings.findChildViewById(rootView, id);
      if (initDrive == null) {
        break missingId;
      }

      id = R.id.ins_tv;
      MaterialTextView insTv = ViewBindings.findChildViewById(rootView, id);
      if (insTv == null) {
        break missingId;
      }

      id = R.id.insurance_block_llc;
      LinearLayout insuranceBlockLlc = ViewBindings.findChildViewById(rootView, id);
      if (insuranceBlockLlc == null) {
        break missingId;
      }

      id = R.id.just_line;
      View justLine = ViewBindings.findChildViewById(rootView, id);
      if (justLine == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tariff_name_tv;
      AppCompatTextView tariffNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tariffNameTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new ActivityTariffDescriptionBinding((ConstraintLayout) rootView, bookMb,
          descriptionTv, indicatorIv, initDrive, insTv, insuranceBlockLlc, justLine, progressBar,
          tariffNameTv, toolbar);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
