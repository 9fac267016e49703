/*
 * Drives the home screen against the backend server: a successful open call fills App's info and
 * the banner pager, which advances by itself and opens a browser or the game when its pages are
 * tapped. A failed call shows a toast, and an empty chart list hides the banner card, while the
 * one carousel thread ends with the activity.
 */
package com.LORSAVAN;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.LORSAVAN.ui.activity.HomeActivity;
import com.LORSAVAN.ui.fragment.HomePageFragment;
import com.LORSAVAN.webApi.WebOpen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends AppTest {

    @Test
    public void appInfoFromTheBackendFillsTheBannerThatCycles() throws Exception {
        startHome();
        // In these tests the backend's answer has no membership, the task switch off, the card
        // switch on and two charts, the second of type 2.
        WebOpen.Info info = App.getInfo();
        assertFalse(info.isVip());
        assertFalse(info.isTask_switch());
        assertTrue(info.isCard_switch());
        assertEquals(2, info.getRotation_chart().size());
        assertEquals(2, info.getRotation_chart().get(1).getType());
        ViewPager banner = home.findViewById(R.id.vp_lft);
        waitFor(() -> banner.getAdapter() != null);
        assertEquals(2, banner.getAdapter().getCount());
        assertEquals(0, banner.getCurrentItem());
        // The pager starts on page 0 and must reach page 1 by itself within waitFor's ten seconds.
        waitFor(() -> banner.getCurrentItem() == 1);

        FragmentPagerAdapter pages = (FragmentPagerAdapter) banner.getAdapter();
        ImageView first = (ImageView) pages.getItem(0).getView();
        waitFor(() -> first.getDrawable() != null);
        first.performClick();
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/", browser.getDataString());
        // A tap on the type 2 page starts the game's launcher activity, so the game is installed
        // before that tap.
        ComponentName game = installGame();
        pages.getItem(1).getView().performClick();
        assertEquals(game, shadowOf(home).getNextStartedActivity().getComponent());
    }

    @Test
    public void unreachableBackendToastsAndAnEmptyChartListHidesTheBanner() throws Exception {
        backend.stop();
        // Threads alive before the activity exists are recorded so that only the threads it starts
        // are left after the removeAll below.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("获取信息失败"));
        View card = home.findViewById(R.id.cv_rb);
        assertEquals(View.VISIBLE, card.getVisibility());
        ((HomePageFragment) home.getSupportFragmentManager().getFragments().get(0)).getFunctionFragment()
                .rotationChart(Collections.emptyList());
        waitFor(() -> card.getVisibility() == View.GONE);
        Set<Thread> carousel = new HashSet<>(Thread.getAllStackTraces().keySet());
        carousel.removeAll(before);
        // Only new threads whose stack runs through the function fragment count; exactly one must
        // exist, and it has to end once the activity is destroyed.
        carousel.removeIf(t -> !Arrays.toString(t.getStackTrace()).contains("HomePageFunctionFragment"));
        assertEquals(1, carousel.size());
        controller.destroy();
        waitFor(() -> !carousel.iterator().next().isAlive());
    }
}
