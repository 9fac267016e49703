package com.LORSAVAN.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Utils {

    /** Gives the view a solid background with rounded corners. */
    public static void fillet(View view, int radius, String color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // The radius is in pixels.
        gradientDrawable.setCornerRadius(radius);
        // Throws IllegalArgumentException for a color string it can't parse, such as one without
        // "#".
        gradientDrawable.setColor(Color.parseColor(color));
        view.setBackground(gradientDrawable);
    }

    /** The text of an asset file read as UTF-8, or "" when it can't be read. */
    public static String getTxtContent(Context context, String fileName) {
        try (InputStream is = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] bytes = new byte[4096];
            int len;
            while ((len = is.read(bytes)) != -1) out.write(bytes, 0, len);
            // The bytes are decoded all at once, so a character split across two reads stays
            // whole.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The dialog only informs; its button just closes it.
     */
    public static void VipDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("该功能需要开通会员才能使用")
                .setPositiveButton("确定", null)
                .show();
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** Lower-case hex MD5 of the UTF-8 bytes. */
    public static String MD5Encryption(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            // %02x pads each byte to two digits, for example 0x0a gives "0a", so the result is
            // always 32 characters.
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
