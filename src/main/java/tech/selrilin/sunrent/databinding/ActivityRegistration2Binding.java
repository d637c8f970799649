/*
 * Holds typed references to the four child views of the activity_registration2 layout. The inflate
 * overloads and bind all end in bind, which finds each child by id and builds the binding only
 * when all are present.
 */
package tech.selrilin.sunrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;

import tech.selrilin.sunrent.R;

/**
 * The binding is immutable: every field is final and assigned once in the private constructor.
 */
public final class ActivityRegistration2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Reached only from bind, so every argument has already been found.
   */
  private ActivityRegistration2Binding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull ProgressBar progressBar,
      @NonNull MaterialToolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistration2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container shapes the layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistration2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned; attaching, when requested, is
    // done by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_registration2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistration2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Example: if background_view and progress_bar exist but toolbar does not, the break leaves id
    // at R.id.toolbar, and viewPager is never searched for.
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all four lookups succeed.
      return new ActivityRegistration2Binding((ConstraintLayout) rootView, backgroundView,
          progressBar, toolbar, viewPager);
    }
    // The thrown message carries the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
