/*
 * Ties R.layout.fragment_home_page to typed fields: two CardViews, three TextViews and a ViewPager
 * under a LinearLayout root. inflate builds the layout and hands the root to bind. bind finds each
 * required view by ID in turn and either returns a complete binding or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.LORSAVAN.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.LORSAVAN.R;

public final class FragmentHomePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvBiaos;

  @NonNull
  public final CardView cvStartGame;

  @NonNull
  public final TextView tvHomePageFunction;

  @NonNull
  public final TextView tvHomePageInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpHomePage;

  /**
   * Private, so every instance comes from bind with all six views present.
   */
  private FragmentHomePageBinding(@NonNull LinearLayout rootView, @NonNull CardView cvBiaos,
      @NonNull CardView cvStartGame, @NonNull TextView tvHomePageFunction,
      @NonNull TextView tvHomePageInfo, @NonNull TextView tvTitle, @NonNull ViewPager vpHomePage) {
    this.rootView = rootView;
    this.cvBiaos = cvBiaos;
    this.cvStartGame = cvStartGame;
    this.tvHomePageFunction = tvHomePageFunction;
    this.tvHomePageInfo = tvHomePageInfo;
    this.tvTitle = tvTitle;
    this.vpHomePage = vpHomePage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so bind gets the layout root even when
    // a parent is given.
    View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization passes.
    int id;
    // Each failed lookup leaves the block with id set to the missing view's ID, which is reported
    // after the block.
    missingId: {
      id = R.id.cv_biaos;
      CardView cvBiaos = ViewBindings.findChildViewById(rootView, id);
      if (cvBiaos == null) {
        break missingId;
      }

      id = R.id.cv_start_game;
      CardView cvStartGame = ViewBindings.findChildViewById(rootView, id);
      if (cvStartGame == null) {
        break missingId;
      }

      id = R.id.tv_home_page_function;
      TextView tvHomePageFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvHomePageFunction == null) {
        break missingId;
      }

      id = R.id.tv_home_page_info;
      TextView tvHomePageInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHomePageInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_home_page;
      ViewPager vpHomePage = ViewBindings.findChildViewById(rootView, id);
      if (vpHomePage == null) {
        break missingId;
      }

      // The cast requires fragment_home_page's root to be a LinearLayout; otherwise
      // ClassCastException is thrown.
      return new FragmentHomePageBinding((LinearLayout) rootView, cvBiaos, cvStartGame,
          tvHomePageFunction, tvHomePageInfo, tvTitle, vpHomePage);
    }
    // The message carries the full resource name of the missing ID, for example
    // package:id/tv_title when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
