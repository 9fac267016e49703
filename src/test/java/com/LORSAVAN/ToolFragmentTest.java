/*
 * Exercises the tool tab. The page tabs move the pager and recolour their labels, and the
 * indicator follows a drag. The open-game card launches the game only when it is installed. The
 * simulator form checks its fields and membership before starting OptimizationActivity, which
 * writes one of two assets to EnjoyCJZC.ini, and the delete card removes that file.
 */
package com.LORSAVAN;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.LORSAVAN.ui.activity.OptimizationActivity;
import com.LORSAVAN.ui.fragment.ToolFragment;
import com.LORSAVAN.webApi.WebOpen;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ToolFragmentTest extends AppTest {
    private void startToolTab() throws Exception {
        startHome();
        tap(R.id.tv_tab_tool);
    }

    private int color(int id) {
        return ((TextView) home.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void tabsSelectTheirPagesAndTheGameOpens() throws Exception {
        startToolTab();
        ViewPager pager = home.findViewById(R.id.vp_tool_page);
        // Runs 100 ms of looper time so the pager is laid out before the fake drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        pager.beginFakeDrag();
        pager.fakeDragBy(-90);
        int width = home.getResources().getDisplayMetrics().widthPixels;
        int tenDp = ToolFragment.dip2px(home, 10);
        // The margin is half of a third of the width left after three 10 dp gaps, plus a third of
        // the 90 px dragged; at 320 px wide with 10 dp as 10 px, (320 - 30) / 3 / 2 + 90 / 3 = 48
        // + 30 = 78.
        assertEquals((width - tenDp * 3) / 3 / 2 + 90 / 3, ((ViewGroup.MarginLayoutParams)
                ((View) pager.getParent()).findViewById(R.id.cv_biaos).getLayoutParams()).leftMargin);
        pager.endFakeDrag();
        tap(R.id.tv_tool_zun);
        assertEquals(2, pager.getCurrentItem());
        // The selected tab's label turns white and the others use #FFCC80.
        assertEquals(Color.WHITE, color(R.id.tv_tool_zun));
        assertEquals(Color.parseColor("#FFCC80"), color(R.id.tv_tool_chao));
        tap(R.id.tv_tool_can);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Color.WHITE, color(R.id.tv_tool_can));
        assertEquals(Color.parseColor("#FFCC80"), color(R.id.tv_tool_zun));

        // After the tab and page changes, the activity's own fragment manager holds exactly two
        // fragments.
        assertEquals(2, home.getSupportFragmentManager().getFragments().size());
        tap(R.id.cv_open_game);
        assertNull(shadowOf(home).getNextStartedActivity());
        ComponentName launcher = installGame();
        tap(R.id.cv_open_game);
        assertEquals(launcher, shadowOf(home).getNextStartedActivity().getComponent());
    }

    @Test
    public void simulatorChecksFieldsMembershipThenAppliesAndRestores() throws Exception {
        startToolTab();
        tap(R.id.cv_del);
        assertEquals("请先授权访问权限，直接点击下方蓝色按钮授权即可！", ShadowToast.getTextOfLatestToast());
        pickFolder(home);

        ((EditText) home.findViewById(R.id.ed1)).setText("1080");
        ((EditText) home.findViewById(R.id.ed2)).setText("2400");
        tap(R.id.cv_start);
        assertEquals("请填写完整！", ShadowToast.getTextOfLatestToast());
        // With the third field empty the form is refused and nothing starts.
        assertNull(shadowOf(home).getNextStartedActivity());
        ((EditText) home.findViewById(R.id.ed3)).setText("90");
        tap(R.id.cv_start);
        // The backend reports no membership, so a complete form only shows a dialog.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());

        App.setInfo(new Gson().fromJson("{\"vip\":true,\"card_switch\":true}", WebOpen.Info.class));
        tap(R.id.cv_start);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(OptimizationActivity.class.getName(), started.getComponent().getClassName());
        // With a default of false, this proves the default radio choice sends mode as true; the
        // later check with a default of true proves rb2 sends false.
        assertTrue(started.getBooleanExtra("mode", false));
        // Built from the started intent, the activity writes the asset chosen by mode during setup
        // and finishes itself.
        OptimizationActivity optimization = Robolectric.buildActivity(OptimizationActivity.class, started).setup().get();
        assertTrue(optimization.isFinishing());
        assertEquals(asset("tool/流畅模式.txt"), read("EnjoyCJZC.ini"));

        home.findViewById(R.id.rb2).performClick();
        tap(R.id.cv_start);
        started = shadowOf(home).getNextStartedActivity();
        assertFalse(started.getBooleanExtra("mode", true));
        Robolectric.buildActivity(OptimizationActivity.class, started).setup();
        assertEquals(asset("tool/画质模式.txt"), read("EnjoyCJZC.ini"));

        tap(R.id.cv_del);
        assertEquals("恢复成功", ShadowToast.getTextOfLatestToast());
        // Delete removes EnjoyCJZC.ini, so a second delete reports failure.
        assertFalse(new File(config, "EnjoyCJZC.ini").exists());
        tap(R.id.cv_del);
        assertEquals("恢复失败", ShadowToast.getTextOfLatestToast());
    }
}
