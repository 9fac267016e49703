/*
 * Gives typed access to the views of the fragment_home_page_function layout, one final field per
 * required child view. inflate builds the view tree from that layout and hands its root to bind.
 * bind looks up each child by resource ID in a fixed order and calls the private constructor only
 * when every lookup succeeds. The first lookup that returns null ends the search, and bind throws
 * a NullPointerException naming that ID's resource. Once built, the binding never changes, so
 * callers can hold it for as long as the view tree lives.
 */
package com.LORSAVAN.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.LORSAVAN.R;
import com.LORSAVAN.view.HomeItem;
import com.textview.ScrollingTextView;

public final class FragmentHomePageFunctionBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; bind casts it to
   * ScrollView, so the layout's top element must be one.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is named after its layout ID with the underscores dropped and the parts
   * joined, so cv_rb becomes cvRb and hi_11 becomes hi11.
   */
  @NonNull
  public final CardView cvRb;

  /**
   * The HomeItem fields run from hi11 to hi67, but the numbering has gaps: hi16 and hi25 do not
   * exist, for example. The set is exactly the IDs that bind looks up.
   */
  @NonNull
  public final HomeItem hi11;

  @NonNull
  public final HomeItem hi12;

  @NonNull
  public final HomeItem hi13;

  @NonNull
  public final HomeItem hi14;

  @NonNull
  public final HomeItem hi15;

  @NonNull
  public final HomeItem hi21;

  @NonNull
  public final HomeItem hi22;

  @NonNull
  public final HomeItem hi23;

  @NonNull
  public final HomeItem hi24;

  @NonNull
  public final HomeItem hi31;

  @NonNull
  public final HomeItem hi32;

  @NonNull
  public final HomeItem hi33;

  @NonNull
  public final HomeItem hi34;

  @NonNull
  public final HomeItem hi35;

  @NonNull
  public final HomeItem hi41;

  @NonNull
  public final HomeItem hi42;

  @NonNull
  public final HomeItem hi43;

  @NonNull
  public final HomeItem hi44;

  @NonNull
  public final HomeItem hi51;

  @NonNull
  public final HomeItem hi52;

  @NonNull
  public final HomeItem hi53;

  @NonNull
  public final HomeItem hi61;

  @NonNull
  public final HomeItem hi62;

  @NonNull
  public final HomeItem hi63;

  @NonNull
  public final HomeItem hi64;

  @NonNull
  public final HomeItem hi65;

  @NonNull
  public final HomeItem hi66;

  @NonNull
  public final HomeItem hi67;

  /**
   * Typed as ScrollingTextView rather than TextView, so callers can use that class's own methods
   * without a cast.
   */
  @NonNull
  public final ScrollingTextView stvTxt;

  /**
   * The tvMinTitle fields and the tvTitle fields each run from 1 to 6.
   */
  @NonNull
  public final TextView tvMinTitle1;

  @NonNull
  public final TextView tvMinTitle2;

  @NonNull
  public final TextView tvMinTitle3;

  @NonNull
  public final TextView tvMinTitle4;

  @NonNull
  public final TextView tvMinTitle5;

  @NonNull
  public final TextView tvMinTitle6;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTitle5;

  @NonNull
  public final TextView tvTitle6;

  /**
   * The last view bind looks up, so it is checked only after every other lookup has succeeded.
   */
  @NonNull
  public final ViewPager vpLft;

  /**
   * Private, so bind is the only way to build an instance, and bind calls this only after every
   * lookup returned a non-null view. That is what backs the NonNull annotations on the fields.
   */
  private FragmentHomePageFunctionBinding(@NonNull ScrollView rootView, @NonNull CardView cvRb,
      @NonNull HomeItem hi11, @NonNull HomeItem hi12, @NonNull HomeItem hi13,
      @NonNull HomeItem hi14, @NonNull HomeItem hi15, @NonNull HomeItem hi21,
      @NonNull HomeItem hi22, @NonNull HomeItem hi23, @NonNull HomeItem hi24,
      @NonNull HomeItem hi31, @NonNull HomeItem hi32, @NonNull HomeItem hi33,
      @NonNull HomeItem hi34, @NonNull HomeItem hi35, @NonNull HomeItem hi41,
      @NonNull HomeItem hi42, @NonNull HomeItem hi43, @NonNull HomeItem hi44,
      @NonNull HomeItem hi51, @NonNull HomeItem hi52, @NonNull HomeItem hi53,
      @NonNull HomeItem hi61, @NonNull HomeItem hi62, @NonNull HomeItem hi63,
      @NonNull HomeItem hi64, @NonNull HomeItem hi65, @NonNull HomeItem hi66,
      @NonNull HomeItem hi67, @NonNull ScrollingTextView stvTxt,
      @NonNull TextView tvMinTitle1, @NonNull TextView tvMinTitle2,
      @NonNull TextView tvMinTitle3, @NonNull TextView tvMinTitle4,
      @NonNull TextView tvMinTitle5, @NonNull TextView tvMinTitle6,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3,
      @NonNull TextView tvTitle4, @NonNull TextView tvTitle5, @NonNull TextView tvTitle6,
      @NonNull ViewPager vpLft) {
    // Plain field assignments with no checks of their own; the arguments must stay in the same
    // order as the long argument list in bind.
    this.rootView = rootView;
    this.cvRb = cvRb;
    this.hi11 = hi11;
    this.hi12 = hi12;
    this.hi13 = hi13;
    this.hi14 = hi14;
    this.hi15 = hi15;
    this.hi21 = hi21;
    this.hi22 = hi22;
    this.hi23 = hi23;
    this.hi24 = hi24;
    this.hi31 = hi31;
    this.hi32 = hi32;
    this.hi33 = hi33;
    this.hi34 = hi34;
    this.hi35 = hi35;
    this.hi41 = hi41;
    this.hi42 = hi42;
    this.hi43 = hi43;
    this.hi44 = hi44;
    this.hi51 = hi51;
    this.hi52 = hi52;
    this.hi53 = hi53;
    this.hi61 = hi61;
    this.hi62 = hi62;
    this.hi63 = hi63;
    this.hi64 = hi64;
    this.hi65 = hi65;
    this.hi66 = hi66;
    this.hi67 = hi67;
    this.stvTxt = stvTxt;
    this.tvMinTitle1 = tvMinTitle1;
    this.tvMinTitle2 = tvMinTitle2;
    this.tvMinTitle3 = tvMinTitle3;
    this.tvMinTitle4 = tvMinTitle4;
    this.tvMinTitle5 = tvMinTitle5;
    this.tvMinTitle6 = tvMinTitle6;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
    this.tvTitle6 = tvTitle6;
    this.vpLft = vpLft;
  }

  /**
   * Narrows the View return type of ViewBinding to ScrollView, so callers get the concrete root
   * type without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form: with no parent, the root is not attached to anything, and the caller must
   * add it to a container itself.
   */
  @NonNull
  public static FragmentHomePageFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since parent.addView is then called on it
   * directly.
   */
  @NonNull
  public static FragmentHomePageFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when a parent is given. LayoutInflater
    // returns the parent rather than the new view when it attaches, and bind needs the layout's
    // own root. The parent is still passed so the root gets layout parameters that match it.
    View root = inflater.inflate(R.layout.fragment_home_page_function, parent, false);
    if (attachToParent) {
      // Attaching happens here by hand, after inflation, so that root stays the inflated view
      // either way.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view tree from any source, such as one the framework inflated for a fragment, not
   * only one built by inflate.
   */
  @NonNull
  public static FragmentHomePageFunctionBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it still names the view that was not
    // found, which the error message reads.
    int id;
    // Each failed lookup breaks out of this labeled block and jumps past the return to the error
    // path. Views found before the failure are dropped, and only the first missing ID is reported
    // even if several are absent.
    missingId: {
      id = R.id.cv_rb;
      // The lookup searches below rootView. Its generic return type adds a cast at this
      // assignment, so a view that has this ID but a different class throws ClassCastException
      // here instead of returning null.
      CardView cvRb = ViewBindings.findChildViewById(rootView, id);
      if (cvRb == null) {
        break missingId;
      }

      // The HomeItem lookups go row by row, hi_11 through hi_67. If, say, hi_23 is absent, the
      // lookups for hi_11 to hi_22 have already succeeded and nothing after hi_23 is tried.
      id = R.id.hi_11;
      HomeItem hi11 = ViewBindings.findChildViewById(rootView, id);
      if (hi11 == null) {
        break missingId;
      }

      id = R.id.hi_12;
      HomeItem hi12 = ViewBindings.findChildViewById(rootView, id);
      if (hi12 == null) {
        break missingId;
      }

      id = R.id.hi_13;
      HomeItem hi13 = ViewBindings.findChildViewById(rootView, id);
      if (hi13 == null) {
        break missingId;
      }

      id = R.id.hi_14;
      HomeItem hi14 = ViewBindings.findChildViewById(rootView, id);
      if (hi14 == null) {
        break missingId;
      }

      id = R.id.hi_15;
      HomeItem hi15 = ViewBindings.findChildViewById(rootView, id);
      if (hi15 == null) {
        break missingId;
      }

      id = R.id.hi_21;
      HomeItem hi21 = ViewBindings.findChildViewById(rootView, id);
      if (hi21 == null) {
        break missingId;
      }

      id = R.id.hi_22;
      HomeItem hi22 = ViewBindings.findChildViewById(rootView, id);
      if (hi22 == null) {
        break missingId;
      }

      id = R.id.hi_23;
      HomeItem hi23 = ViewBindings.findChildViewById(rootView, id);
      if (hi23 == null) {
        break missingId;
      }

      id = R.id.hi_24;
      HomeItem hi24 = ViewBindings.findChildViewById(rootView, id);
      if (hi24 == null) {
        break missingId;
      }

      id = R.id.hi_31;
      HomeItem hi31 = ViewBindings.findChildViewById(rootView, id);
      if (hi31 == null) {
        break missingId;
      }

      id = R.id.hi_32;
      HomeItem hi32 = ViewBindings.findChildViewById(rootView, id);
      if (hi32 == null) {
        break missingId;
      }

      id = R.id.hi_33;
      HomeItem hi33 = ViewBindings.findChildViewById(rootView, id);
      if (hi33 == null) {
        break missingId;
      }

      id = R.id.hi_34;
      HomeItem hi34 = ViewBindings.findChildViewById(rootView, id);
      if (hi34 == null) {
        break missingId;
      }

      id = R.id.hi_35;
      HomeItem hi35 = ViewBindings.findChildViewById(rootView, id);
      if (hi35 == null) {
        break missingId;
      }

      id = R.id.hi_41;
      HomeItem hi41 = ViewBindings.findChildViewById(rootView, id);
      if (hi41 == null) {
        break missingId;
      }

      id = R.id.hi_42;
      HomeItem hi42 = ViewBindings.findChildViewById(rootView, id);
      if (hi42 == null) {
        break missingId;
      }

      id = R.id.hi_43;
      HomeItem hi43 = ViewBindings.findChildViewById(rootView, id);
      if (hi43 == null) {
        break missingId;
      }

      id = R.id.hi_44;
      HomeItem hi44 = ViewBindings.findChildViewById(rootView, id);
      if (hi44 == null) {
        break missingId;
      }

      id = R.id.hi_51;
      HomeItem hi51 = ViewBindings.findChildViewById(rootView, id);
      if (hi51 == null) {
        break missingId;
      }

      id = R.id.hi_52;
      HomeItem hi52 = ViewBindings.findChildViewById(rootView, id);
      if (hi52 == null) {
        break missingId;
      }

      id = R.id.hi_53;
      HomeItem hi53 = ViewBindings.findChildViewById(rootView, id);
      if (hi53 == null) {
        break missingId;
      }

      id = R.id.hi_61;
      HomeItem hi61 = ViewBindings.findChildViewById(rootView, id);
      if (hi61 == null) {
        break missingId;
      }

      id = R.id.hi_62;
      HomeItem hi62 = ViewBindings.findChildViewById(rootView, id);
      if (hi62 == null) {
        break missingId;
      }

      id = R.id.hi_63;
      HomeItem hi63 = ViewBindings.findChildViewById(rootView, id);
      if (hi63 == null) {
        break missingId;
      }

      id = R.id.hi_64;
      HomeItem hi64 = ViewBindings.findChildViewById(rootView, id);
      if (hi64 == null) {
        break missingId;
      }

      id = R.id.hi_65;
      HomeItem hi65 = ViewBindings.findChildViewById(rootView, id);
      if (hi65 == null) {
        break missingId;
      }

      id = R.id.hi_66;
      HomeItem hi66 = ViewBindings.findChildViewById(rootView, id);
      if (hi66 == null) {
        break missingId;
      }

      id = R.id.hi_67;
      HomeItem hi67 = ViewBindings.findChildViewById(rootView, id);
      if (hi67 == null) {
        break missingId;
      }

      // Needs the exact ScrollingTextView class, or a subclass of it, under this ID; a plain
      // TextView with the same ID fails the cast.
      id = R.id.stv_txt;
      ScrollingTextView stvTxt = ViewBindings.findChildViewById(rootView, id);
      if (stvTxt == null) {
        break missingId;
      }

      // All six tv_min_title views are looked up before any tv_title view, which sets which one is
      // reported when both kinds are missing.
      id = R.id.tv_min_title_1;
      TextView tvMinTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_min_title_2;
      TextView tvMinTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_min_title_3;
      TextView tvMinTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_min_title_4;
      TextView tvMinTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_min_title_5;
      TextView tvMinTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTitle5 == null) {
        break missingId;
      }

      id = R.id.tv_min_title_6;
      TextView tvMinTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTitle6 == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title_3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title_4;
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_title_5;
      TextView tvTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle5 == null) {
        break missingId;
      }

      id = R.id.tv_title_6;
      TextView tvTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle6 == null) {
        break missingId;
      }

      // Last required view; passing this check means every field of the binding can be filled.
      id = R.id.vp_lft;
      ViewPager vpLft = ViewBindings.findChildViewById(rootView, id);
      if (vpLft == null) {
        break missingId;
      }

      // The cast is the only type check on the root: a root of any other class throws
      // ClassCastException, not the missing-view error.
      return new FragmentHomePageFunctionBinding((ScrollView) rootView, cvRb, hi11, hi12, hi13,
          hi14, hi15, hi21, hi22, hi23, hi24, hi31, hi32, hi33, hi34, hi35, hi41, hi42, hi43, hi44,
          hi51, hi52, hi53, hi61, hi62, hi63, hi64, hi65, hi66, hi67, stvTxt, tvMinTitle1,
          tvMinTitle2, tvMinTitle3, tvMinTitle4, tvMinTitle5, tvMinTitle6, tvTitle1, tvTitle2,
          tvTitle3, tvTitle4, tvTitle5, tvTitle6, vpLft);
    }
    // Reached only by a break, with id set to the failed lookup. getResourceName turns the int
    // into package:type/name form, so a missing hi_23 gives a message ending in id/hi_23 with the
    // app's package in front.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching a general exception type see it the same
    // way as any other null failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
