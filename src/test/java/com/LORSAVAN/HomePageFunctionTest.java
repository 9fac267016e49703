/*
 * Covers the home tab's function tiles. A non-member gets the membership dialog, and a member
 * without the folder grant is sent to the folder picker. After the grant, the tiles overwrite or
 * append the game's config files with the shipped assets, check and delete them, and open the
 * custom-code screen. The save tile and the custom-code screen's own checks are tested separately.
 */
package com.LORSAVAN;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.widget.EditText;

import com.LORSAVAN.ui.activity.DiyCodeActivity;
import com.LORSAVAN.webApi.WebOpen;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomePageFunctionTest extends AppTest {
    @Test
    public void unpaidTileShowsTheVipDialogAndWritesNothing() throws Exception {
        grantFolder();
        startHome();
        // The backend reports no membership, so even with the folder granted the tile stops at the
        // dialog and the config folder stays empty.
        tap(R.id.hi_11);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("该功能需要开通会员才能使用", shadowOf(dialog).getMessage().toString());
        assertEquals(0, config.list().length);
    }

    @Test
    public void memberTilesWriteAppendCheckAndReset() throws Exception {
        startHome();
        // Info is replaced only after startHome has waited for the backend's answer, so the fetch
        // has already stored its result and this member info is what the tiles see.
        App.setInfo(new Gson().fromJson("{\"vip\":true,\"card_switch\":true}", WebOpen.Info.class));

        tap(R.id.hi_11);
        assertEquals("请先授权访问权限，直接点击下方蓝色按钮授权即可！", ShadowToast.getTextOfLatestToast());
        // The picker must open on the game's data folder, and no file may be written before the
        // grant.
        Intent picker = shadowOf(home).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        assertTrue(picker.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI).toString().endsWith(GAME));
        assertFalse(new File(config, "UserCustom.ini").exists());
        pickFolder(home);

        tap(R.id.hi_11);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(asset("home/流畅120.txt"), read("UserCustom.ini"));
        // hi_15 replaces the whole file, hi_33 and hi_24 write the second config file, and hi_41
        // appends its asset to what is already there, hence the concatenation.
        tap(R.id.hi_15);
        assertEquals(asset("home/超高清120.txt"), read("UserCustom.ini"));
        tap(R.id.hi_33);
        assertEquals(asset("home/高清60.txt"), read("EnjoyCJZC.ini"));
        tap(R.id.hi_24);
        assertEquals(asset("home/风景.txt"), read("EnjoyCJZC.ini"));
        tap(R.id.hi_41);
        assertEquals(asset("home/超高清120.txt") + asset("home/流畅60.txt"), read("UserCustom.ini"));

        // The check tile reports the settings as in effect while the config files exist; reset
        // deletes them all, so a second reset fails and the check then reports them as not in
        // effect.
        tap(R.id.hi_61);
        assertEquals("已生效", ShadowToast.getTextOfLatestToast());
        tap(R.id.hi_63);
        assertEquals("恢复成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, config.list().length);
        tap(R.id.hi_63);
        assertEquals("恢复失败", ShadowToast.getTextOfLatestToast());
        tap(R.id.hi_61);
        assertEquals("未生效", ShadowToast.getTextOfLatestToast());

        tap(R.id.hi_62);
        assertEquals(DiyCodeActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void saveTileReportsSuccessAfterItsDelay() throws Exception {
        startHome();
        App.setInfo(new Gson().fromJson("{\"vip\":true}", WebOpen.Info.class));
        tap(R.id.hi_52);
        // The progress dialog stays up, with no toast, until 500 ms of main-looper time have
        // passed.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(dialog.isShowing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void diyCodeIsWrittenAndAnEmptyBoxIsRefused() throws Exception {
        grantFolder();
        // With the folder granted beforehand the custom-code screen writes at once; an empty box
        // is refused, and otherwise the text becomes the whole file verbatim.
        DiyCodeActivity diy = Robolectric.buildActivity(DiyCodeActivity.class).setup().get();
        diy.findViewById(R.id.bt_apply).performClick();
        assertEquals("请填写完整！", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(config, "UserCustom.ini").exists());
        ((EditText) diy.findViewById(R.id.ed_code)).setText("+CVars=r.UserQualitySetting=2");
        diy.findViewById(R.id.bt_apply).performClick();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("+CVars=r.UserQualitySetting=2", read("UserCustom.ini"));
    }
}
