/*
 * Binds the views of R.layout.activity_intro to typed fields. Either inflate or a caller-supplied
 * view leads to bind, which finds next_mb, tab_layout and vp in that order. It returns a binding
 * only when all three are found, and otherwise throws naming the first missing one.
 */
package tech.selrilin.sunrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import tech.selrilin.sunrent.R;

/**
 * Typed holder for R.layout.activity_intro: the pager of intro pages, its dot indicator and the
 * next button, under a ConstraintLayout root.
 */
public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton nextMb;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 vp;

  /**
   * The constructor is private, so bind is the only way to get an instance, and it calls this only
   * after every lookup has succeeded.
   */
  private ActivityIntroBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton nextMb,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.nextMb = nextMb;
    this.tabLayout = tabLayout;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // This variant creates a detached view tree with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates detached, so the returned view is the layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block, and "id" still names it.
    int id;
    missingId: {
      id = R.id.next_mb;
      MaterialButton nextMb = ViewBindings.findChildViewById(rootView, id);
      if (nextMb == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // A layout missing both tab_layout and vp reports tab_layout, since it is looked up first.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout, and any other root type
      // throws ClassCastException.
      return new ActivityIntroBinding((ConstraintLayout) rootView, nextMb, tabLayout, vp);
    }
    // The resource name, not the numeric id, goes into the message, so it reads like
    // package:id/vp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
