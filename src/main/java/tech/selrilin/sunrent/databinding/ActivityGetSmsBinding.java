/*
 * Binds the views of R.layout.activity_get_sms to typed fields. inflate builds the view tree and
 * hands it to bind. bind looks up each required child by id in a fixed order and then either
 * returns a binding with every field filled or throws, naming the first id it could not find. The
 * fields are final and set once in the private constructor.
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
import com.google.android.material.textfield.TextInputEditText;

import tech.selrilin.sunrent.R;

/**
 * Typed holder for R.layout.activity_get_sms: a ConstraintLayout root with thirteen required child
 * views. numbering is the row that holds the dial code (flag_tv) and the number field.
 */
public final class ActivityGetSmsBinding implements ViewBinding {
  /**
   * This is the inflated root, returned by getRoot. It is typed ConstraintLayout because bind
   * casts the given view to that.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView agreementTv;

  @NonNull
  public final MaterialButton authCall;

  @NonNull
  public final MaterialButton changeCountryMb;

  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final AppCompatTextView flagTv;

  @NonNull
  public final TextInputEditText numberTiet;

  @NonNull
  public final LinearLayout numbering;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton sendNumberMb;

  @NonNull
  public final AppCompatTextView signInDescription;

  @NonNull
  public final MaterialButton signInViaTg;

  @NonNull
  public final MaterialButton supportMb;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The constructor is private, so a binding can only come from bind, after every view has been
   * found.
   */
  private ActivityGetSmsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView agreementTv, @NonNull MaterialButton authCall,
      @NonNull MaterialButton changeCountryMb, @NonNull AppCompatTextView descTv,
      @NonNull AppCompatTextView flagTv, @NonNull TextInputEditText numberTiet,
      @NonNull LinearLayout numbering, @NonNull ProgressBar progressBar,
      @NonNull MaterialButton sendNumberMb, @NonNull AppCompatTextView signInDescription,
      @NonNull MaterialButton signInViaTg, @NonNull MaterialButton supportMb,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.agreementTv = agreementTv;
    this.authCall = authCall;
    this.changeCountryMb = changeCountryMb;
    this.descTv = descTv;
    this.flagTv = flagTv;
    this.numberTiet = numberTiet;
    this.numbering = numbering;
    this.progressBar = progressBar;
    this.sendNumberMb = sendNumberMb;
    this.signInDescription = signInDescription;
    this.signInViaTg = signInViaTg;
    this.supportMb = supportMb;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates with attachToParent false even when attaching. Inflating with true would
    // return the parent, while bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_get_sms, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    // The tree is complete at this point, so a missing view fails at once rather than on first
    // use.
    return bind(root);
  }

  @NonNull
  public static ActivityGetSmsBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block, and "id" still names it.
    int id;
    missingId: {
      id = R.id.agreement_tv;
      // The lookup searches only the views under rootView.
      AppCompatTextView agreementTv = ViewBindings.findChildViewById(rootView, id);
      if (agreementTv == null) {
        break missingId;
      }

      // Lookups follow the id names in alphabetical order, and the order only decides which id an
      // error names. If both progress_bar and toolbar are missing, the message names progress_bar,
      // because it is checked first.
      id = R.id.auth_call;
      MaterialButton authCall = ViewBindings.findChildViewById(rootView, id);
      if (authCall == null) {
        break missingId;
      }

      id = R.id.change_country_mb;
      MaterialButton changeCountryMb = ViewBindings.findChildViewById(rootView, id);
      if (changeCountryMb == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.flag_tv;
      AppCompatTextView flagTv = ViewBindings.findChildViewById(rootView, id);
      if (flagTv == null) {
        break missingId;
      }

      id = R.id.number_tiet;
      TextInputEditText numberTiet = ViewBindings.findChildViewById(rootView, id);
      if (numberTiet == null) {
        break missingId;
      }

      // The number row is looked up as a whole, because the screen hides it when neither SMS nor
      // call sign-in is offered.
      id = R.id.numbering;
      // If this row were absent, binding would fail here even though flag_tv and number_tiet were
      // found.
      LinearLayout numbering = ViewBindings.findChildViewById(rootView, id);
      if (numbering == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.send_number_mb;
      MaterialButton sendNumberMb = ViewBindings.findChildViewById(rootView, id);
      if (sendNumberMb == null) {
        break missingId;
      }

      id = R.id.sign_in_description;
      AppCompatTextView signInDescription = ViewBindings.findChildViewById(rootView, id);
      if (signInDescription == null) {
        break missingId;
      }

      id = R.id.sign_in_via_tg;
      MaterialButton signInViaTg = ViewBindings.findChildViewById(rootView, id);
      if (signInViaTg == null) {
        break missingId;
      }

      id = R.id.support_mb;
      MaterialButton supportMb = ViewBindings.findChildViewById(rootView, id);
      if (supportMb == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind receives a root that is not a
      // ConstraintLayout, for example the root of another layout.
      return new ActivityGetSmsBinding((ConstraintLayout) rootView, agreementTv, authCall,
          changeCountryMb, descTv, flagTv, numberTiet, numbering, progressBar, sendNumberMb,
          signInDescription, signInViaTg, supportMb, toolbar);
    }
    // getResourceName gives the full name, such as tech.selrilin.sunrent:id/toolbar, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here lets every public field be declared @NonNull, with no checks needed where the
    // fields are used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
