/*
 * Binds the SMS-code screen's layout, R.layout.activity_send_sms, to an object holding its root
 * ConstraintLayout and six named child views. Both inflate overloads end in bind. bind resolves
 * each child by ID in a fixed order and, if one is missing, throws before any binding object is
 * built.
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

public final class ActivitySendSmsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText codeTiet;

  @NonNull
  public final TextInputLayout codeTil;

  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton sendCodeMb;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so the only way to get an instance is through bind, after all six lookups have
   * succeeded.
   */
  private ActivitySendSmsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText codeTiet, @NonNull TextInputLayout codeTil,
      @NonNull AppCompatTextView descTv, @NonNull ProgressBar progressBar,
      @NonNull MaterialButton sendCodeMb, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.codeTiet = codeTiet;
    this.codeTil = codeTil;
    this.descTv = descTv;
    this.progressBar = progressBar;
    this.sendCodeMb = sendCodeMb;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so that the parent only supplies layout params; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_send_sms, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendSmsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, and a failed lookup breaks out, skipping construction
    // with id left on the missing view. Example: a layout lacking progress_bar stops at the fourth
    // lookup, and send_code_mb and toolbar are never searched.
    missingId: {
      id = R.id.code_tiet;
      TextInputEditText codeTiet = ViewBindings.findChildViewById(rootView, id);
      if (codeTiet == null) {
        break missingId;
      }

      id = R.id.code_til;
      TextInputLayout codeTil = ViewBindings.findChildViewById(rootView, id);
      if (codeTil == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.send_code_mb;
      MaterialButton sendCodeMb = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeMb == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivitySendSmsBinding((ConstraintLayout) rootView, codeTiet, codeTil, descTv,
          progressBar, sendCodeMb, toolbar);
    }
    // The thrown message carries the full resource name of the ID that failed, not its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
