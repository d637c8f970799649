/*
 * Wraps the activity_type_text layout and exposes its five named child views as typed, non-null
 * fields. inflate creates the view tree and hands it to bind. Bind looks up each child by id
 * beneath the root and builds an instance only when all five are found; otherwise it throws,
 * naming the first missing id. The root is cast to ConstraintLayout, so the layout's top element
 * must be of that type.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tech.selrilin.sunrent.R;

public final class ActivityTypeTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final MaterialButton sendCodeMb;

  @NonNull
  public final TextInputEditText textTiet;

  @NonNull
  public final TextInputLayout textTil;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private; bind is the only caller and passes each view already checked for null.
   */
  private ActivityTypeTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descTv, @NonNull MaterialButton sendCodeMb,
      @NonNull TextInputEditText textTiet, @NonNull TextInputLayout textTil,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.sendCodeMb = sendCodeMb;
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
  public static ActivityTypeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTypeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true, so the root only takes layout params from
    // parent; the explicit addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_type_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTypeTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The checks run in the order desc_tv, send_code_mb, text_tiet, text_til, toolbar, so if both
    // text_tiet and toolbar were absent the exception would name text_tiet.
    missingId: {
      id = R.id.desc_tv;
      AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.send_code_mb;
      MaterialButton sendCodeMb = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeMb == null) {
        break missingId;
      }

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

      return new ActivityTypeTextBinding((ConstraintLayout) rootView, descTv, sendCodeMb, textTiet,
          textTil, toolbar);
    }
    // getResourceName gives the full name, for example one ending in id/toolbar, for the id held
    // when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
