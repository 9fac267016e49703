/*
 * Shared helpers for fragments that act through the host activity or its context: copying to the
 * clipboard, rounded backgrounds, asset fonts and bitmaps, opening a browser, an activity or
 * another installed app, toasts, and cutting text between two markers. Most helpers call
 * getActivity() or getContext() without a check, so they expect the fragment to be attached.
 * runOnUiThread and openApp instead do nothing when it is not. The two Typeface fields cache one
 * font of each kind per fragment instance.
 */
package com.LORSAVAN;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.LORSAVAN.utils.Utils;

import java.io.IOException;
import java.io.InputStream;

public class BaseFragment extends Fragment {
    /**
     * Drops the action when there is no host activity, for example after detach, so work posted
     * from a background thread may never run.
     */
    protected void runOnUiThread(Runnable action){
        if(getActivity()!=null)getActivity().runOnUiThread(action);
    }

    protected void copyToClipboard(String content){
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
//创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
        ClipData clipData = ClipData.newPlainText("Label", content);
//把数据集设置（复制）到剪贴板
        cm.setPrimaryClip(clipData);
    }

    /**
     * Radius is in pixels. Color is any string Color.parseColor accepts, such as "#019688", and a
     * string it cannot parse throws IllegalArgumentException.
     */
    protected GradientDrawable fillet(int radius, String color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);//设置矩形，默认为矩形
        gradientDrawable.setCornerRadius(radius);//设置圆角
        gradientDrawable.setColor(Color.parseColor(color));
        return gradientDrawable;
    }

    private Typeface mFonts_ex_game;
    private Typeface mFonts_puhuitis;

    protected Typeface getEx_GameFont(){
        // The asset is read on the first call only; later calls return the cached Typeface.
        if (mFonts_ex_game==null)mFonts_ex_game = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Ex_GameFont.ttf");
        return mFonts_ex_game;
    }

    protected Typeface getFonts_Puhuitis(){
        if (mFonts_puhuitis==null)mFonts_puhuitis = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Puhuitis.ttf");
        return mFonts_puhuitis;
    }

    /**
     * Throws ActivityNotFoundException if no installed app can view the URL.
     */
    protected void toOutBrowser(String url){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Returns the text after the first open and before the next close. For example,
     * textBetween("a[b]c", "[", "]") gives "b". A null or missing open starts at 0, and a null or
     * missing close runs to the end.
     */
    public String textBetween(final String str, final String open, final String close) {
        int start = 0;
        if(open != null) {
            int end = str.indexOf(open);
            if(end != -1) {
                start = end + open.length();
            }
        }
        // The close marker is searched only in the text after open, so textBetween("]a[b]", "[",
        // "]") skips the leading "]" and gives "b".
        String str2 = str.substring(start);
        int end = str2.length();
        if(close != null) {
            end = str2.indexOf(close);
            if(end == -1) {
                end = str2.length();
            }
        }
        return str2.substring(0, end);
    }

    protected void toActivity(Class<?> activity){
        startActivity(new Intent(getActivity(), activity));
    }

    protected void toast(String msg){
        Toast.makeText(getContext(),msg,Toast.LENGTH_SHORT).show();
    }

    protected String getTxtContent(String fileName){
        return Utils.getTxtContent(getContext(),fileName);
    }

    /**
     * Returns null when the asset can't be opened or decoded; the IOException is only printed.
     */
    protected Bitmap getImageFromAssetsFile(String fileName)
    {
        Bitmap image = null;
        AssetManager am = getResources().getAssets();
        try
        {
            InputStream is = am.open(fileName);
            image = BitmapFactory.decodeStream(is);
            is.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return image;
    }

    protected void openApp(String packageName) {
        // Does nothing while the fragment has no context, or when the app is not installed or has
        // no launcher activity.
        if (getContext()!=null){
            Intent intent = getContext().getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent == null) return;
            // Starts the target app in its own task and resets that task if it is brought forward
            // from the background.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            getContext().startActivity(intent);
        }
    }
}
