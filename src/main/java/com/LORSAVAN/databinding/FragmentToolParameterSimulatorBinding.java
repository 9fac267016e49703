package com.LORSAVAN.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.LORSAVAN.R;

/**
 * Binds the views of R.layout.fragment_tool_parameter_simulator. The layout root must be a LinearLayout.
 */
public final class FragmentToolParameterSimulatorBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvDel;

  @NonNull
  public final CardView cvStart;

  @NonNull
  public final EditText ed1;

  @NonNull
  public final EditText ed2;

  @NonNull
  public final EditText ed3;

  @NonNull
  public final EditText ed4;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvEd1;

  @NonNull
  public final TextView tvEd2;

  @NonNull
  public final TextView tvEd3;

  @NonNull
  public final TextView tvEd4;

  @NonNull
  public final TextView tvEd5;

  @NonNull
  public final TextView tvPsInfo;

  @NonNull
  public final TextView tvPsMinTitle;

  @NonNull
  public final TextView tvPsTitle;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: instances come only from bind, after all nineteen child views have been found.
   */
  private FragmentToolParameterSimulatorBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvDel, @NonNull CardView cvStart, @NonNull EditText ed1,
      @NonNull EditText ed2, @NonNull EditText ed3, @NonNull EditText ed4,
      @NonNull RadioButton rb1, @NonNull RadioButton rb2, @NonNull TextView tvDel,
      @NonNull TextView tvEd1, @NonNull TextView tvEd2, @NonNull TextView tvEd3,
      @NonNull TextView tvEd4, @NonNull TextView tvEd5, @NonNull TextView tvPsInfo,
      @NonNull TextView tvPsMinTitle, @NonNull TextView tvPsTitle, @NonNull TextView tvStart,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvDel = cvDel;
    this.cvStart = cvStart;
    this.ed1 = ed1;
    this.ed2 = ed2;
    this.ed3 = ed3;
    this.ed4 = ed4;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.tvDel = tvDel;
    this.tvEd1 = tvEd1;
    this.tvEd2 = tvEd2;
    this.tvEd3 = tvEd3;
    this.tvEd4 = tvEd4;
    this.tvEd5 = tvEd5;
    this.tvPsInfo = tvPsInfo;
    this.tvPsMinTitle = tvPsMinTitle;
    this.tvPsTitle = tvPsTitle;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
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
  public static FragmentToolParameterSimulatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolParameterSimulatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and adds the root by hand below. Inflating with true would return
    // the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_tool_parameter_simulator, parent, false);
    // parent must not be null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolParameterSimulatorBinding bind(@NonNull View rootView) {
    // Holds the ID of the last lookup, so after a break it names the view that was missing. Only
    // the first missing view is reported, even when several are absent.
    int id;
    // Lookups run in field order, and any null leaves the block. The block can't end any other
    // way, because its last statement returns.
    missingId: {
      id = R.id.cv_del;
      // Searches only the views below rootView, not rootView itself. An ID that is also on the
      // root would not be found here.
      CardView cvDel = ViewBindings.findChildViewById(rootView, id);
      if (cvDel == null) {
        break missingId;
      }

      id = R.id.cv_start;
      CardView cvStart = ViewBindings.findChildViewById(rootView, id);
      if (cvStart == null) {
        break missingId;
      }

      id = R.id.ed1;
      // The declared type must match the view in the layout. A view of another class under this ID
      // fails the assignment with ClassCastException.
      EditText ed1 = ViewBindings.findChildViewById(rootView, id);
      if (ed1 == null) {
        break missingId;
      }

      id = R.id.ed2;
      EditText ed2 = ViewBindings.findChildViewById(rootView, id);
      if (ed2 == null) {
        break missingId;
      }

      id = R.id.ed3;
      EditText ed3 = ViewBindings.findChildViewById(rootView, id);
      if (ed3 == null) {
        break missingId;
      }

      id = R.id.ed4;
      EditText ed4 = ViewBindings.findChildViewById(rootView, id);
      if (ed4 == null) {
        break missingId;
      }

      id = R.id.rb1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_ed1;
      TextView tvEd1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEd1 == null) {
        break missingId;
      }

      id = R.id.tv_ed2;
      TextView tvEd2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEd2 == null) {
        break missingId;
      }

      id = R.id.tv_ed3;
      TextView tvEd3 = ViewBindings.findChildViewById(rootView, id);
      if (tvEd3 == null) {
        break missingId;
      }

      id = R.id.tv_ed4;
      TextView tvEd4 = ViewBindings.findChildViewById(rootView, id);
      if (tvEd4 == null) {
        break missingId;
      }

      id = R.id.tv_ed5;
      TextView tvEd5 = ViewBindings.findChildViewById(rootView, id);
      if (tvEd5 == null) {
        break missingId;
      }

      id = R.id.tv_ps_info;
      TextView tvPsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPsInfo == null) {
        break missingId;
      }

      id = R.id.tv_ps_min_title;
      TextView tvPsMinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPsMinTitle == null) {
        break missingId;
      }

      id = R.id.tv_ps_title;
      TextView tvPsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPsTitle == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout. Argument order must
      // match the constructor's parameter order.
      return new FragmentToolParameterSimulatorBinding((LinearLayout) rootView, cvDel, cvStart,
          ed1, ed2, ed3, ed4, rb1, rb2, tvDel, tvEd1, tvEd2, tvEd3, tvEd4, tvEd5, tvPsInfo,
          tvPsMinTitle, tvPsTitle, tvStart, tvTitle);
    }
    // getResourceName gives the "package:type/entry" form, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException whichever view is absent, so callers can't tell a missing
    // view from other nulls by type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
