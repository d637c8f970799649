/*
 * Binds the activity_open_lock layout. The inflate overloads build the view tree from the resource
 * and delegate to bind, which resolves five required children by id and stores them with the root
 * in an object whose fields never change. A missing child stops binding with a
 * NullPointerException naming that id.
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

public final class ActivityOpenLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final MaterialButton openLockB;

  /**
   * The same R.id.progress_bar appears in activity_premium as a ContentLoadingProgressBar; here it
   * is typed as a plain ProgressBar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityOpenLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descTv, @NonNull MaterialButton openLockB,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView titleTv,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.openLockB = openLockB;
    this.progressBar = progressBar;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false keeps the returned view the layout's root, so bind
    // never receives the parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_open_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenLockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order from desc_tv to toolbar, and id always holds the one being
    // searched. The break therefore leaves it at the first absent view: if title_tv and toolbar
    // were both missing, only title_tv would be reported.
    missingId: {
      id = R.id.desc_tv;
      AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.open_lock_b;
      MaterialButton openLockB = ViewBindings.findChildViewById(rootView, id);
      if (openLockB == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      // Reached only after all five lookups found a view; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ActivityOpenLockBinding((ConstraintLayout) rootView, descTv, openLockB,
          progressBar, titleTv, toolbar);
    }
    // The id becomes a resource name only on this failure path, so a successful bind never queries
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
