/*
 * Binds the activity_add_bank_card layout to typed fields: a ConstraintLayout root, a
 * MaterialButton, two AppCompatTextViews and a MaterialToolbar. Both inflate overloads end in
 * bind, which looks up every child by id and creates the binding only once all four exist. If any
 * is absent it throws a NullPointerException naming that id, so callers get either a complete
 * binding or none.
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

import tech.selrilin.sunrent.R;

public final class ActivityAddBankCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addBankCardMb;

  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityAddBankCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addBankCardMb, @NonNull AppCompatTextView descTv,
      @NonNull AppCompatTextView titleTv, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.addBankCardMb = addBankCardMb;
    this.descTv = descTv;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root, which
    // bind needs; a non-null parent still supplies the layout params, and the addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.activity_add_bank_card, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBankCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.add_bank_card_mb;
      MaterialButton addBankCardMb = ViewBindings.findChildViewById(rootView, id);
      if (addBankCardMb == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAddBankCardBinding((ConstraintLayout) rootView, addBankCardMb, descTv,
          titleTv, toolbar);
    }
    // Reached only through a break, with id left at the lookup that failed; for example, if
    // desc_tv is absent the message names desc_tv, and title_tv and toolbar are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
