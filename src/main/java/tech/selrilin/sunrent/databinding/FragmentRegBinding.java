/*
 * Holds typed references to the five required views of the fragment_reg layout: two text views, a
 * button, a text input layout and its edit field. Either inflate overload creates the tree and
 * passes it to bind. bind looks each view up in a fixed order and builds the instance only when
 * all five are found. Otherwise it throws a NullPointerException that names the first missing ID.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tech.selrilin.sunrent.R;

public final class FragmentRegBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final MaterialButton nextMb;

  @NonNull
  public final AppCompatTextView text;

  /**
   * textTiet and textTil are found separately by their own IDs; bind does not check that one sits
   * inside the other.
   */
  @NonNull
  public final TextInputEditText textTiet;

  @NonNull
  public final TextInputLayout textTil;

  private FragmentRegBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descTv, @NonNull MaterialButton nextMb,
      @NonNull AppCompatTextView text, @NonNull TextInputEditText textTiet,
      @NonNull TextInputLayout textTil) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.nextMb = nextMb;
    this.text = text;
    this.textTiet = textTiet;
    this.textTil = textTil;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater so the root gets layout params suited to it, and attaching
    // stays a separate addView step. attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run desc_tv, next_mb, text, text_tiet, text_til. With next_mb and text_til both
    // absent, the message names next_mb and text_til is never checked.
    missingId: {
      id = R.id.desc_tv;
      AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.next_mb;
      MaterialButton nextMb = ViewBindings.findChildViewById(rootView, id);
      if (nextMb == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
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

      // The root cast runs only after all five lookups succeed. A root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view message.
      return new FragmentRegBinding((ConstraintLayout) rootView, descTv, nextMb, text, textTiet,
          textTil);
    }
    // A missing text_til yields "tech.selrilin.sunrent:id/text_til" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
