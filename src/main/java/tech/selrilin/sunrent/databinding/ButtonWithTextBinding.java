/*
 * Wraps the button_with_text layout, whose root is a LinearLayout holding an image button and a
 * text view. Both inflate overloads lead into bind. Bind finds the two children by id beneath the
 * root and builds an instance only when both are present, so the public fields are never null once
 * an instance exists.
 */
package tech.selrilin.sunrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.selrilin.sunrent.R;

public final class ButtonWithTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton imageIb;

  @NonNull
  public final AppCompatTextView textTv;

  private ButtonWithTextBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton imageIb, @NonNull AppCompatTextView textTv) {
    this.rootView = rootView;
    this.imageIb = imageIb;
    this.textTv = textTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonWithTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is left without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_with_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonWithTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If image_ib is missing, the block exits at once with id still holding R.id.image_ib, so
    // text_tv is never looked up and the message names image_ib.
    missingId: {
      id = R.id.image_ib;
      AppCompatImageButton imageIb = ViewBindings.findChildViewById(rootView, id);
      if (imageIb == null) {
        break missingId;
      }

      id = R.id.text_tv;
      AppCompatTextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      return new ButtonWithTextBinding((LinearLayout) rootView, imageIb, textTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
