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

/**
 * Binds the views of R.layout.fragment_tool. The layout root must be a LinearLayout.
 */
public final class FragmentToolBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvBiaos;

  @NonNull
  public final CardView cvOpenGame;

  @NonNull
  public final TextView tvToolCan;

  @NonNull
  public final TextView tvToolChao;

  @NonNull
  public final TextView tvToolMaxTitle;

  @NonNull
  public final TextView tvToolZun;

  @NonNull
  public final TextView tvToolsMinTitle;

  @NonNull
  public final ViewPager vpToolPage;

  /**
   * Private: instances come only from bind, which has already found every view.
   */
  private FragmentToolBinding(@NonNull LinearLayout rootView, @NonNull CardView cvBiaos,
      @NonNull CardView cvOpenGame, @NonNull TextView tvToolCan, @NonNull TextView tvToolChao,
      @NonNull TextView tvToolMaxTitle, @NonNull TextView tvToolZun,
      @NonNull TextView tvToolsMinTitle, @NonNull ViewPager vpToolPage) {
    this.rootView = rootView;
    this.cvBiaos = cvBiaos;
    this.cvOpenGame = cvOpenGame;
    this.tvToolCan = tvToolCan;
    this.tvToolChao = tvToolChao;
    this.tvToolMaxTitle = tvToolMaxTitle;
    this.tvToolZun = tvToolZun;
    this.tvToolsMinTitle = tvToolsMinTitle;
    this.vpToolPage = vpToolPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated with no parent, so the layout params on its XML root are not applied.
   */
  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and adds the root by hand below. Inflating with true would return
    // the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_tool, parent, false);
    // parent must not be null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolBinding bind(@NonNull View rootView) {
    // Holds the ID of the last lookup, so after a break it names the view that was missing.
    int id;
    // Lookups run in field order, and the first missing view leaves the block. The block can't end
    // any other way, because its last statement returns.
    missingId: {
      id = R.id.cv_biaos;
      // Searches only the views below rootView, not rootView itself.
      CardView cvBiaos = ViewBindings.findChildViewById(rootView, id);
      if (cvBiaos == null) {
        break missingId;
      }

      id = R.id.cv_open_game;
      CardView cvOpenGame = ViewBindings.findChildViewById(rootView, id);
      if (cvOpenGame == null) {
        break missingId;
      }

      id = R.id.tv_tool_can;
      TextView tvToolCan = ViewBindings.findChildViewById(rootView, id);
      if (tvToolCan == null) {
        break missingId;
      }

      id = R.id.tv_tool_chao;
      TextView tvToolChao = ViewBindings.findChildViewById(rootView, id);
      if (tvToolChao == null) {
        break missingId;
      }

      id = R.id.tv_tool_max_title;
      TextView tvToolMaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolMaxTitle == null) {
        break missingId;
      }

      id = R.id.tv_tool_zun;
      TextView tvToolZun = ViewBindings.findChildViewById(rootView, id);
      if (tvToolZun == null) {
        break missingId;
      }

      id = R.id.tv_tools_min_title;
      TextView tvToolsMinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsMinTitle == null) {
        break missingId;
      }

      id = R.id.vp_tool_page;
      ViewPager vpToolPage = ViewBindings.findChildViewById(rootView, id);
      if (vpToolPage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentToolBinding((LinearLayout) rootView, cvBiaos, cvOpenGame, tvToolCan,
          tvToolChao, tvToolMaxTitle, tvToolZun, tvToolsMinTitle, vpToolPage);
    }
    // getResourceName gives the "package:type/entry" form, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
