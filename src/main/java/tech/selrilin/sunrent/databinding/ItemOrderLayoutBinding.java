/*
 * Binds the item_order_layout layout, whose root is itself a text view with no children to look
 * up, so the binding exposes only that root.
 */
package tech.selrilin.sunrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import tech.selrilin.sunrent.R;

public final class ItemOrderLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ItemOrderLayoutBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because attaching is a separate addView call.
    View root = inflater.inflate(R.layout.item_order_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderLayoutBinding bind(@NonNull View rootView) {
    // This null check takes the place of the child lookups that other bindings fail on. A non-null
    // view of another type fails at the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemOrderLayoutBinding((AppCompatTextView) rootView);
  }
}
