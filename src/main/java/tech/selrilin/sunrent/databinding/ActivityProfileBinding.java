/*
 * Holds typed references to the views of the activity_profile layout, so callers reach each widget
 * as a field instead of looking it up again. A caller either inflates the layout through one of
 * the two inflate overloads or hands an existing root to bind. Both routes end in bind, which
 * finds each of the 23 child views by id and only then calls the private constructor. Every field
 * is final and set once, so a finished binding never changes. If any child is absent, bind throws
 * instead of returning a partly filled binding.
 */
package tech.selrilin.sunrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import tech.selrilin.sunrent.R;

/**
 * Implementing ViewBinding lets generic code obtain the root through getRoot. The view fields are
 * public and final, so callers read them directly but cannot reassign them.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type is ScrollView because bind casts the
   * passed root to that class before storing it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView addMoneyIv;

  @NonNull
  public final AppCompatTextView balanceTv;

  @NonNull
  public final HorizontalScrollView bankCardsHsv;

  @NonNull
  public final LinearLayout cardsLl;

  @NonNull
  public final MaterialButton deleteAccountMb;

  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final MaterialButton historyMb;

  @NonNull
  public final AppCompatImageView invest;

  @NonNull
  public final AppCompatTextView legalInfo;

  /**
   * Typed only as View, so a caller needs a cast to use any widget-specific methods on it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final MaterialButton logoutMb;

  @NonNull
  public final ConstraintLayout money;

  @NonNull
  public final AppCompatTextView numberTv;

  @NonNull
  public final MaterialButton payTheDebtMb;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton promocodeMb;

  @NonNull
  public final MaterialButton schoolRidingMb;

  @NonNull
  public final ShimmerFrameLayout shimmerBalance;

  @NonNull
  public final ShimmerFrameLayout shimmerNumber;

  @NonNull
  public final MaterialButton subscribeMb;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView versionTv;

  /**
   * Also typed as plain View; like line, it offers only the base View methods without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, and every argument has already been checked for
   * null there. Arguments arrive in the same order as the fields are declared.
   */
  private ActivityProfileBinding(@NonNull ScrollView rootView, @NonNull ImageView addMoneyIv,
      @NonNull AppCompatTextView balanceTv, @NonNull HorizontalScrollView bankCardsHsv,
      @NonNull LinearLayout cardsLl, @NonNull MaterialButton deleteAccountMb,
      @NonNull AppCompatTextView descTv, @NonNull MaterialButton historyMb,
      @NonNull AppCompatImageView invest, @NonNull AppCompatTextView legalInfo, @NonNull View line,
      @NonNull MaterialButton logoutMb, @NonNull ConstraintLayout money,
      @NonNull AppCompatTextView numberTv, @NonNull MaterialButton payTheDebtMb,
      @NonNull ProgressBar progressBar, @NonNull MaterialButton promocodeMb,
      @NonNull MaterialButton schoolRidingMb, @NonNull ShimmerFrameLayout shimmerBalance,
      @NonNull ShimmerFrameLayout shimmerNumber, @NonNull MaterialButton subscribeMb,
      @NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView versionTv, @NonNull View view) {
    this.rootView = rootView;
    this.addMoneyIv = addMoneyIv;
    this.balanceTv = balanceTv;
    this.bankCardsHsv = bankCardsHsv;
    this.cardsLl = cardsLl;
    this.deleteAccountMb = deleteAccountMb;
    this.descTv = descTv;
    this.historyMb = historyMb;
    this.invest = invest;
    this.legalInfo = legalInfo;
    this.line = line;
    this.logoutMb = logoutMb;
    this.money = money;
    this.numberTv = numberTv;
    this.payTheDebtMb = payTheDebtMb;
    this.progressBar = progressBar;
    this.promocodeMb = promocodeMb;
    this.schoolRidingMb = schoolRidingMb;
    this.shimmerBalance = shimmerBalance;
    this.shimmerNumber = shimmerNumber;
    this.subscribeMb = subscribeMb;
    this.toolbar = toolbar;
    this.versionTv = versionTv;
    this.view = view;
  }

  /**
   * Returns the root that was given to bind, narrowed to ScrollView so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not derived from any container
   * and nothing is attached.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand afterwards. With attachToRoot
   * true, the inflater would return the parent instead of the layout's own root, and bind would
   * then search and cast the wrong view.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching still lets the inflater build layout parameters that match
    // the parent's type.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required child in a fixed order and builds the binding only after all of them are
   * found. The first lookup that returns null decides which id appears in the exception.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // The block ends in a return, so control reaches the code after it only through a break. That
    // break happens exactly when some lookup came back null.
    missingId: {
      // Example: if add_money_iv exists but balance_tv does not, id holds R.id.balance_tv when the
      // break fires, and none of the later lookups run.
      id = R.id.add_money_iv;
      // The result is cast to the variable's type at this assignment. A view of a different class
      // under this id throws ClassCastException here rather than taking the break.
      ImageView addMoneyIv = ViewBindings.findChildViewById(rootView, id);
      if (addMoneyIv == null) {
        break missingId;
      }

      id = R.id.balance_tv;
      AppCompatTextView balanceTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.bank_cards_hsv;
      HorizontalScrollView bankCardsHsv = ViewBindings.findChildViewById(rootView, id);
      if (bankCardsHsv == null) {
        break missingId;
      }

      id = R.id.cards_ll;
      LinearLayout cardsLl = ViewBindings.findChildViewById(rootView, id);
      if (cardsLl == null) {
        break missingId;
      }

      id = R.id.delete_account_mb;
      MaterialButton deleteAccountMb = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountMb == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.history_mb;
      MaterialButton historyMb = ViewBindings.findChildViewById(rootView, id);
      if (historyMb == null) {
        break missingId;
      }

      id = R.id.invest;
      // Declared as AppCompatImageView, unlike addMoneyIv, which is a plain ImageView. The view
      // found under this id must be an AppCompatImageView or a subclass of it.
      AppCompatImageView invest = ViewBindings.findChildViewById(rootView, id);
      if (invest == null) {
        break missingId;
      }

      id = R.id.legal_info;
      AppCompatTextView legalInfo = ViewBindings.findChildViewById(rootView, id);
      if (legalInfo == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.logout_mb;
      MaterialButton logoutMb = ViewBindings.findChildViewById(rootView, id);
      if (logoutMb == null) {
        break missingId;
      }

      id = R.id.money;
      ConstraintLayout money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.number_tv;
      AppCompatTextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.pay_the_debt_mb;
      MaterialButton payTheDebtMb = ViewBindings.findChildViewById(rootView, id);
      if (payTheDebtMb == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.promocode_mb;
      MaterialButton promocodeMb = ViewBindings.findChildViewById(rootView, id);
      if (promocodeMb == null) {
        break missingId;
      }

      id = R.id.school_riding_mb;
      MaterialButton schoolRidingMb = ViewBindings.findChildViewById(rootView, id);
      if (schoolRidingMb == null) {
        break missingId;
      }

      id = R.id.shimmer_balance;
      // The two shimmer containers are separate lookups. A layout that has only one of them still
      // fails at the other id.
      ShimmerFrameLayout shimmerBalance = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBalance == null) {
        break missingId;
      }

      id = R.id.shimmer_number;
      ShimmerFrameLayout shimmerNumber = ViewBindings.findChildViewById(rootView, id);
      if (shimmerNumber == null) {
        break missingId;
      }

      id = R.id.subscribe_mb;
      MaterialButton subscribeMb = ViewBindings.findChildViewById(rootView, id);
      if (subscribeMb == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.version_tv;
      AppCompatTextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A root that is not a ScrollView
      // fails here with ClassCastException, not with the missing-view message.
      return new ActivityProfileBinding((ScrollView) rootView, addMoneyIv, balanceTv, bankCardsHsv,
          cardsLl, deleteAccountMb, descTv, historyMb, invest, legalInfo, line, logoutMb, money,
          numberTv, payTheDebtMb, progressBar, promocodeMb, schoolRidingMb, shimmerBalance,
          shimmerNumber, subscribeMb, toolbar, versionTv, view);
    }
    // Turns the numeric id into its full resource name (package, type and entry) so the message
    // says which view was missing. getResourceName throws Resources.NotFoundException for an id
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a missing toolbar produces a message that ends in the resource name for id/toolbar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
