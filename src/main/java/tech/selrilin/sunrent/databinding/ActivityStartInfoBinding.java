/*
 * Binds the layout R.layout.activity_start_info to an object exposing its ConstraintLayout root
 * plus a button, a scroll view, two text views and a linear layout. Inflation always goes through
 * bind. bind finds the five children by ID in declaration order and throws, naming the first
 * absent one, before any binding is built.
 */
package tech.selrilin.sunrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tech.selrilin.sunrent.R;

public final class ActivityStartInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton butOk;

  @NonNull
  public final ScrollView infoSv;

  @NonNull
  public final TextView mesText;

  @NonNull
  public final TextView mesTitle;

  @NonNull
  public final LinearLayout scrollableLayout;

  /**
   * Private, so instances exist only after bind has found all five views.
   */
  private ActivityStartInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton butOk, @NonNull ScrollView infoSv, @NonNull TextView mesText,
      @NonNull TextView mesTitle, @NonNull LinearLayout scrollableLayout) {
    this.rootView = rootView;
    this.butOk = butOk;
    this.infoSv = infoSv;
    this.mesText = mesText;
    this.mesTitle = mesTitle;
    this.scrollableLayout = scrollableLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params here; attaching happens in the
    // separate addView step.
    View root = inflater.inflate(R.layout.activity_start_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartInfoBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each search, breaking out leaves it on the first missing view.
    // Example: if mes_text is missing, but_ok and info_sv succeed, the break fires at the third
    // lookup, and mes_title and scrollable_layout are never searched.
    missingId: {
      id = R.id.but_ok;
      MaterialButton butOk = ViewBindings.findChildViewById(rootView, id);
      if (butOk == null) {
        break missingId;
      }

      id = R.id.info_sv;
      ScrollView infoSv = ViewBindings.findChildViewById(rootView, id);
      if (infoSv == null) {
        break missingId;
      }

      id = R.id.mes_text;
      TextView mesText = ViewBindings.findChildViewById(rootView, id);
      if (mesText == null) {
        break missingId;
      }

      id = R.id.mes_title;
      TextView mesTitle = ViewBindings.findChildViewById(rootView, id);
      if (mesTitle == null) {
        break missingId;
      }

      id = R.id.scrollable_layout;
      LinearLayout scrollableLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollableLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityStartInfoBinding((ConstraintLayout) rootView, butOk, infoSv, mesText,
          mesTitle, scrollableLayout);
    }
    // Converts the failing ID to its full resource name so the message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
