/*
 * Wraps the scanner screen's layout, R.layout.activity_scanner, in an object that exposes its root
 * ConstraintLayout and twelve child views as final fields. Callers either inflate the layout
 * through one of the two inflate overloads or pass an already-inflated tree to bind. Both paths
 * end in bind, which looks up every child by ID in a fixed order. It either returns a fully
 * populated binding or throws an exception naming the first view it could not find.
 */
package tech.selrilin.sunrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.journeyapps.barcodescanner.BarcodeView;

import tech.selrilin.sunrent.R;

public final class ActivityScannerBinding implements ViewBinding {
  /**
   * The root is kept private and reached only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarcodeView barcodeView;

  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final AppCompatImageButton flashIb;

  @NonNull
  public final Guideline gd;

  @NonNull
  public final Guideline gd1;

  @NonNull
  public final AppCompatImageButton keyboardIb;

  @NonNull
  public final AppCompatTextView textFlashTv;

  @NonNull
  public final AppCompatTextView textKeyboardTv;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatImageView viewHelpCenter;

  /**
   * Typed as plain View, so only View members are available on it without a cast; viewHelpUp below
   * is the same.
   */
  @NonNull
  public final View viewHelpDown;

  @NonNull
  public final View viewHelpUp;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found in the tree.
   */
  private ActivityScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarcodeView barcodeView, @NonNull AppCompatTextView descTv,
      @NonNull AppCompatImageButton flashIb, @NonNull Guideline gd, @NonNull Guideline gd1,
      @NonNull AppCompatImageButton keyboardIb, @NonNull AppCompatTextView textFlashTv,
      @NonNull AppCompatTextView textKeyboardTv, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatImageView viewHelpCenter, @NonNull View viewHelpDown,
      @NonNull View viewHelpUp) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
    this.descTv = descTv;
    this.flashIb = flashIb;
    this.gd = gd;
    this.gd1 = gd1;
    this.keyboardIb = keyboardIb;
    this.textFlashTv = textFlashTv;
    this.textKeyboardTv = textKeyboardTv;
    this.toolbar = toolbar;
    this.viewHelpCenter = viewHelpCenter;
    this.viewHelpDown = viewHelpDown;
    this.viewHelpUp = viewHelpUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build layout params from it while
    // attachment is left to the explicit addView below. The inflated root, not the parent, is
    // therefore what bind receives.
    View root = inflater.inflate(R.layout.activity_scanner, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the first
    // view that was not found. Example: if flash_ib is absent, barcodeView and desc_tv succeed and
    // the break fires with id equal to R.id.flash_ib. The remaining nine lookups never run.
    missingId: {
      id = R.id.barcodeView;
      BarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.flash_ib;
      AppCompatImageButton flashIb = ViewBindings.findChildViewById(rootView, id);
      if (flashIb == null) {
        break missingId;
      }

      id = R.id.gd;
      Guideline gd = ViewBindings.findChildViewById(rootView, id);
      if (gd == null) {
        break missingId;
      }

      id = R.id.gd_1;
      Guideline gd1 = ViewBindings.findChildViewById(rootView, id);
      if (gd1 == null) {
        break missingId;
      }

      id = R.id.keyboard_ib;
      AppCompatImageButton keyboardIb = ViewBindings.findChildViewById(rootView, id);
      if (keyboardIb == null) {
        break missingId;
      }

      id = R.id.text_flash_tv;
      AppCompatTextView textFlashTv = ViewBindings.findChildViewById(rootView, id);
      if (textFlashTv == null) {
        break missingId;
      }

      id = R.id.text_keyboard_tv;
      AppCompatTextView textKeyboardTv = ViewBindings.findChildViewById(rootView, id);
      if (textKeyboardTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_help_center;
      AppCompatImageView viewHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewHelpCenter == null) {
        break missingId;
      }

      id = R.id.view_help_down;
      View viewHelpDown = ViewBindings.findChildViewById(rootView, id);
      if (viewHelpDown == null) {
        break missingId;
      }

      id = R.id.view_help_up;
      View viewHelpUp = ViewBindings.findChildViewById(rootView, id);
      if (viewHelpUp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // every child was found.
      return new ActivityScannerBinding((ConstraintLayout) rootView, barcodeView, descTv, flashIb,
          gd, gd1, keyboardIb, textFlashTv, textKeyboardTv, toolbar, viewHelpCenter, viewHelpDown,
          viewHelpUp);
    }
    // getResourceName gives the ID's full name in package:type/entry form, so the message names
    // the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
