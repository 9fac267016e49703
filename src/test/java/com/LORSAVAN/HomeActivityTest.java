package com.LORSAVAN;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.LORSAVAN.ui.activity.HomeActivity;
import com.LORSAVAN.ui.fragment.HomePageFragment;
import com.LORSAVAN.webApi.WebOpen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends AppTest {

    @Test
    public void appInfoFromTheBackendFillsTheBannerThatCycles() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> App.getInfo() != null);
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
        waitFor(() -> banner.getCurrentItem() == 1);
    }

    @Test
    public void unreachableBackendToastsAndAnEmptyChartListHidesTheBanner() throws Exception {
        backend.stop();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("获取信息失败"));
        View card = home.findViewById(R.id.cv_rb);
        assertEquals(View.VISIBLE, card.getVisibility());
        ((HomePageFragment) home.getSupportFragmentManager().getFragments().get(0)).getFunctionFragment()
                .rotationChart(Collections.emptyList());
        waitFor(() -> card.getVisibility() == View.GONE);
    }
}
