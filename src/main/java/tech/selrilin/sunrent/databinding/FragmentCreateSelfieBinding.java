/*
 * Wraps the fragment_create_selfie layout and its four named children: two text views, a progress
 * bar and a button. inflate builds the view tree and passes it to bind. Bind checks the children
 * beneath the root in the order desc_tv, progress_bar, take_photo_mb, title_tv, and builds an
 * instance only when all four are found, so every public field is non-null on an instance.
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

import com.google.android.material.button.MaterialButton;

import tech.selrilin.sunrent.R;

public final class FragmentCreateSelfieBinding implements ViewBinding {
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

  /**
   * Private, so instances come only from bind and never hold a null view.
   */
  private FragmentCreateSelfieBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descTv, @NonNull ProgressBar progressBar,
      @NonNull MaterialButton takePhotoMb, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.progressBar = progressBar;
    this.takePhotoMb = takePhotoMb;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateSelfieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateSelfieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflater from attaching, so the root only takes layout params from
    // parent; the addView below attaches it when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_create_selfie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateSelfieBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // For example, if only title_tv is absent, three lookups succeed, id ends as R.id.title_tv,
    // and the exception below names title_tv.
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

      // The cast requires a ConstraintLayout root element; any other type throws
      // ClassCastException.
      return new FragmentCreateSelfieBinding((ConstraintLayout) rootView, descTv, progressBar,
          takePhotoMb, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
