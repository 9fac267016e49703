/*
 * Ties R.layout.activity_main to typed fields. inflate builds the layout, and bind looks up ten
 * required child views by ID and keeps them in public final fields beside the root RelativeLayout.
 * MainActivity inflates it once and passes getRoot() to setContentView. bind fails at once with a
 * NullPointerException naming the first ID it cannot find. A layout edit that drops or renames one
 * of these views therefore breaks when the screen opens rather than later.
 */
package com.LORSAVAN.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.LORSAVAN.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lin10;

  @NonNull
  public final LinearLayout lin5;

  @NonNull
  public final LinearLayout lin6;

  @NonNull
  public final LinearLayout lin7;

  @NonNull
  public final LinearLayout linButton;

  @NonNull
  public final LinearLayout linQdt;

  @NonNull
  public final RelativeLayout rlQd;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout lin10,
      @NonNull LinearLayout lin5, @NonNull LinearLayout lin6, @NonNull LinearLayout lin7,
      @NonNull LinearLayout linButton, @NonNull LinearLayout linQdt,
      @NonNull RelativeLayout rlQd, @NonNull FrameLayout splashContainer,
      @NonNull TextView tvInfo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.lin10 = lin10;
    this.lin5 = lin5;
    this.lin6 = lin6;
    this.lin7 = lin7;
    this.linButton = linButton;
    this.linQdt = linQdt;
    this.rlQd = rlQd;
    this.splashContainer = splashContainer;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand, because inflating with attach set to true
    // would return the parent instead of the layout root that bind needs. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization passes.
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's ID, and
    // the code after the block turns that ID into the error message.
    missingId: {
      id = R.id.lin_10;
      LinearLayout lin10 = ViewBindings.findChildViewById(rootView, id);
      if (lin10 == null) {
        break missingId;
      }

      id = R.id.lin_5;
      LinearLayout lin5 = ViewBindings.findChildViewById(rootView, id);
      if (lin5 == null) {
        break missingId;
      }

      id = R.id.lin_6;
      LinearLayout lin6 = ViewBindings.findChildViewById(rootView, id);
      if (lin6 == null) {
        break missingId;
      }

      id = R.id.lin_7;
      LinearLayout lin7 = ViewBindings.findChildViewById(rootView, id);
      if (lin7 == null) {
        break missingId;
      }

      id = R.id.lin_button;
      LinearLayout linButton = ViewBindings.findChildViewById(rootView, id);
      if (linButton == null) {
        break missingId;
      }

      id = R.id.lin_qdt;
      LinearLayout linQdt = ViewBindings.findChildViewById(rootView, id);
      if (linQdt == null) {
        break missingId;
      }

      id = R.id.rl_qd;
      RelativeLayout rlQd = ViewBindings.findChildViewById(rootView, id);
      if (rlQd == null) {
        break missingId;
      }

      id = R.id.splash_container;
      FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes activity_main's root is a RelativeLayout; any other root throws
      // ClassCastException here.
      return new ActivityMainBinding((RelativeLayout) rootView, lin10, lin5, lin6, lin7, linButton,
          linQdt, rlQd, splashContainer, tvInfo, tvName);
    }
    // getResourceName gives the package-qualified name in the form package:id/entry, so the
    // message names the exact layout ID that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
