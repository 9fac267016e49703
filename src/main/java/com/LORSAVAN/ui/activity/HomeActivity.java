package com.LORSAVAN.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.LORSAVAN.App;
import com.LORSAVAN.BaseAppCompatActivity;
import com.LORSAVAN.R;
import com.LORSAVAN.ui.fragment.HomePageFragment;
import com.LORSAVAN.ui.fragment.ToolFragment;
import com.LORSAVAN.utils.Utils;
import com.LORSAVAN.webApi.WebOpen;

/**
 * Main screen: the home tab and the tool tab behind two bottom labels. It asks the backend for the
 * app info when it opens.
 */
public class HomeActivity extends BaseAppCompatActivity {
    private final HomePageFragment homePageFragment = new HomePageFragment();
    private final ToolFragment toolFragment = new ToolFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Both tabs are added once and then only shown or hidden, so each keeps its views and
        // state across switches. The tool tab starts hidden.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_home, homePageFragment)
                .add(R.id.fl_home, toolFragment)
                .hide(toolFragment)
                .commit();
        TextView tabHome = findViewById(R.id.tv_tab_home);
        TextView tabTool = findViewById(R.id.tv_tab_tool);
        tabHome.setOnClickListener(view -> showTab(homePageFragment, toolFragment, tabHome, tabTool));
        tabTool.setOnClickListener(view -> showTab(toolFragment, homePageFragment, tabTool, tabHome));

        WebOpen.open(new WebOpen.OpenCallBack() {
            @Override
            public void onSuccess(WebOpen.Info info) {
                App.setInfo(info);
                // Passes the banner list to the function page held by the home tab.
                // getFunctionFragment always returns the same instance.
                homePageFragment.getFunctionFragment().rotationChart(info.getRotation_chart());
            }

            @Override
            public void onError(Exception e) {
                // A null exception message shows as the text "null".
                Utils.toast(HomeActivity.this, "获取信息失败：" + e.getMessage());
            }
        });
    }

    /**
     * Shows one tab and hides the other. The selected label turns white and the other #FFCC80.
     */
    private void showTab(Fragment show, Fragment hide, TextView on, TextView off) {
        getSupportFragmentManager().beginTransaction().show(show).hide(hide).commit();
        on.setTextColor(Color.WHITE);
        off.setTextColor(Color.parseColor("#FFCC80"));
    }
}
