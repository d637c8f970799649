/*
 * Binds the views of R.layout.activity_intro_kg to typed fields: the pager, its indicator, the
 * title and description texts, and the next button. inflate always passes the finished tree to
 * bind. bind checks five ids in a fixed order and either returns a binding with every field filled
 * or throws naming the first one it could not find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import tech.selrilin.sunrent.R;

/**
 * Typed holder for R.layout.activity_intro_kg: the pager of video pages, its dot indicator, the
 * title and description shown below it and the next button, under a ConstraintLayout root.
 */
public final class ActivityIntroKgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final ViewPager2 introsVp2;

  @NonNull
  public final MaterialButton nextMb;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * The constructor is private, so only bind can create a binding, and only after all five lookups
   * have succeeded.
   */
  private ActivityIntroKgBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descTv, @NonNull ViewPager2 introsVp2,
      @NonNull MaterialButton nextMb, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.introsVp2 = introsVp2;
    this.nextMb = nextMb;
    this.tabLayout = tabLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroKgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not applied to any container, and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroKgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout's own root as the return value, which bind needs;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_intro_kg, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // Views are looked up right after inflation, so a layout lacking an id fails here rather than
    // at first use.
    return bind(root);
  }

  @NonNull
  public static ActivityIntroKgBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block, and "id" still names it.
    int id;
    missingId: {
      id = R.id.desc_tv;
      AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.intros_vp2;
      // desc_tv is checked before intros_vp2, so a layout lacking both reports desc_tv.
      ViewPager2 introsVp2 = ViewBindings.findChildViewById(rootView, id);
      if (introsVp2 == null) {
        break missingId;
      }

      id = R.id.next_mb;
      MaterialButton nextMb = ViewBindings.findChildViewById(rootView, id);
      if (nextMb == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      // title_tv is the last id checked, so it is named only when every other view was found.
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ActivityIntroKgBinding((ConstraintLayout) rootView, descTv, introsVp2, nextMb,
          tabLayout, titleTv);
    }
    // getResourceName turns the numeric id into its package:id/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever sees a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
