/*
 * Binds the activity_find_kick_by_number layout: a ConstraintLayout root with a description text
 * view, a MaterialButton, a MaterialToolbar, and a TextInputEditText and TextInputLayout pair.
 * inflate creates the tree, optionally attaches it, and hands the root to bind, which resolves all
 * five children by id and throws a NullPointerException naming the first missing one.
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

public final class ActivityFindKickByNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final MaterialButton findKickMb;

  @NonNull
  public final TextInputEditText textTiet;

  @NonNull
  public final TextInputLayout textTil;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityFindKickByNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descTv, @NonNull MaterialButton findKickMb,
      @NonNull TextInputEditText textTiet, @NonNull TextInputLayout textTil,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.findKickMb = findKickMb;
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
  public static ActivityFindKickByNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindKickByNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, as bind requires;
    // attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_find_kick_by_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindKickByNumberBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.desc_tv;
      AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.find_kick_mb;
      MaterialButton findKickMb = ViewBindings.findChildViewById(rootView, id);
      if (findKickMb == null) {
        break missingId;
      }

      // text_tiet and text_til are looked up separately by their own ids, so each must exist in
      // the layout; neither is derived from the other.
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

      // Reached only after all five lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityFindKickByNumberBinding((ConstraintLayout) rootView, descTv, findKickMb,
          textTiet, textTil, toolbar);
    }
    // id keeps the value from the failing lookup; for example, if text_til is absent, desc_tv,
    // find_kick_mb and text_tiet were found, the message names text_til, and toolbar is left
    // unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
