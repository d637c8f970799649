/*
 * Binds the photo-taking screen's layout, R.layout.activity_take_photo, to an object exposing its
 * ConstraintLayout root and five child views. Both inflate overloads end in bind. bind resolves
 * each child by ID in a fixed order and throws, naming the first one missing, instead of returning
 * a partly filled binding.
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

import tech.selrilin.sunrent.R;

public final class ActivityTakePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton takePhotoMb;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so a binding exists only once bind has found all five views.
   */
  private ActivityTakePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descTv, @NonNull ProgressBar progressBar,
      @NonNull MaterialButton takePhotoMb, @NonNull AppCompatTextView titleTv,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.progressBar = progressBar;
    this.takePhotoMb = takePhotoMb;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachment is a separate, explicit step.
    View root = inflater.inflate(R.layout.activity_take_photo, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakePhotoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so the break leaves it on the first missing view. Example:
    // if title_tv is missing, the first three lookups succeed, the break fires at the fourth, and
    // toolbar is never searched.
    missingId: {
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

      id = R.id.take_photo_mb;
      MaterialButton takePhotoMb = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoMb == null) {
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityTakePhotoBinding((ConstraintLayout) rootView, descTv, progressBar,
          takePhotoMb, titleTv, toolbar);
    }
    // The failing ID is turned into its full resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
