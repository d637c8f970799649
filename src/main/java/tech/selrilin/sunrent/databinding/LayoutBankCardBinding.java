/*
 * Holds typed references to the layout_bank_card layout: a RelativeLayout root with two text views
 * and an image. inflate creates the tree, and bind looks up add_card, card_number and image_view
 * in that order. It builds the instance only when all three exist; otherwise it throws a
 * NullPointerException that names the first missing ID.
 */
package tech.selrilin.sunrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.selrilin.sunrent.R;

public final class LayoutBankCardBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView addCard;

  @NonNull
  public final AppCompatTextView cardNumber;

  @NonNull
  public final ImageView imageView;

  private LayoutBankCardBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView addCard, @NonNull AppCompatTextView cardNumber,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.addCard = addCard;
    this.cardNumber = cardNumber;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params without attaching it, and addView attaches it
    // afterwards. attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBankCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // If add_card is absent the lookup stops there, and card_number and image_view are not
    // checked.
    missingId: {
      id = R.id.add_card;
      AppCompatTextView addCard = ViewBindings.findChildViewById(rootView, id);
      if (addCard == null) {
        break missingId;
      }

      id = R.id.card_number;
      AppCompatTextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a wrong root type surfaces as
      // ClassCastException.
      return new LayoutBankCardBinding((RelativeLayout) rootView, addCard, cardNumber, imageView);
    }
    // e.g. "tech.selrilin.sunrent:id/card_number" when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
