package com.LORSAVAN.utils;

import android.app.Activity;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Writes graphics presets into the game's config folder. From API 30 the folder is reached
 * through AndroidDataUtils and needs the user's folder grant; below it plain file IO.
 */
public class FileUtils {
    private static final String PACKAGE = "com.tencent.tmgp.pubgmhd";
    /**
     * Ends with "/" so file names can be appended directly. It starts with AndroidDataUtils'
     * storage prefix, which documentUri strips.
     */
    private static final String CONFIG = "/storage/emulated/0/Android/data/com.tencent.tmgp.pubgmhd/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/Config/Android/";
    private static final String USER_CUSTOM = CONFIG + "UserCustom.ini";
    private static final String ENJOY_CJZC = CONFIG + "EnjoyCJZC.ini";

    public static void writeUserCustom(Activity activity, String s) {
        // The one-argument form replaces the text.
        writeUserCustom(activity, s, true);
    }

    /** cover replaces the text of UserCustom.ini; otherwise s is appended to it. */
    public static void writeUserCustom(Activity activity, String s, boolean cover) {
        // append is the inverse of cover.
        write(activity, USER_CUSTOM, s, !cover);
    }

    public static void writeEnjoyCJZC(Activity activity, String s) {
        write(activity, ENJOY_CJZC, s, false);
    }

    /** Tells whether config n (1 UserCustom.ini, 2 EnjoyCJZC.ini) is in place. */
    public static void checkApplied(Activity activity, int n) {
        if (!permitted(activity)) return;
        String path = n == 1 ? USER_CUSTOM : ENJOY_CJZC;
        // From API 30 (R) the file is checked through the folder grant; below that, with File.
        boolean exists = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ? AndroidDataUtils.exists(activity, path, PACKAGE) : new File(path).exists();
        Utils.toast(activity, exists ? "已生效" : "未生效");
    }

    /** Deletes both config files. */
    public static void reset(Activity activity) {
        if (!permitted(activity)) return;
        boolean deleted = false;
        for (String path : new String[]{USER_CUSTOM, ENJOY_CJZC}) {
            // Both files are always tried, and the loop does not stop early. One deletion is
            // enough for the success message.
            deleted |= Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    ? AndroidDataUtils.deleteFile(activity, path, PACKAGE) : new File(path).delete();
        }
        Utils.toast(activity, deleted ? "恢复成功" : "恢复失败");
    }

    /** Without the folder grant (API 30+) the user is told and asked for it, and false returned. */
    private static boolean permitted(Activity activity) {
        // Below API 30 this always returns true. The picker's result is kept by
        // BaseAppCompatActivity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !AndroidDataUtils.isPermission(activity, PACKAGE)) {
            Utils.toast(activity, "请先授权访问权限，直接点击下方蓝色按钮授权即可！");
            AndroidDataUtils.requestPermission(activity, PACKAGE);
            return false;
        }
        return true;
    }

    private static void write(Activity activity, String path, String text, boolean append) {
        if (!permitted(activity)) return;
        boolean ok;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ok = AndroidDataUtils.writeFile(activity, path, PACKAGE, text, append);
        } else {
            // append false truncates the file. Both paths write the text as UTF-8.
            try (FileOutputStream out = new FileOutputStream(path, append)) {
                out.write(text.getBytes(StandardCharsets.UTF_8));
                ok = true;
            } catch (IOException e) {
                // The error is only reported through the toast below.
                ok = false;
            }
        }
        Utils.toast(activity, ok ? "修改成功" : "修改失败");
    }
}
