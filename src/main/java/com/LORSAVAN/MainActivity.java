/*
 * Runs the splash screen. It sets up a fullscreen layout with asset fonts and entry animations,
 * stores the manifest's "key" meta-data through App.setApp_key, and sizes a banner to the screen
 * width. Then it checks three permissions before moving to HomeActivity. Without a key it shows a
 * toast and stops there. A denied request is asked again up to two more times, after which home
 * opens anyway. openHome waits one second off the UI thread, then starts HomeActivity and finishes
 * this activity.
 */
package com.LORSAVAN;

import android.Manifest;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.LORSAVAN.databinding.ActivityMainBinding;
import com.LORSAVAN.ui.activity.HomeActivity;
import com.LORSAVAN.utils.Utils;

public class MainActivity extends BaseAppCompatActivity {
    private ActivityMainBinding binding;
    /**
     * Counts denied request rounds; once it reaches 2, the next denial gives up and opens home.
     */
    private int permissionRetries = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Lets content draw under the transparent status bar while keeping layout insets stable.
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        //设置状态栏颜色
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        //隐藏导航栏
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // This assignment replaces any system UI flags already in the window attributes rather
        // than adding to them.
        lp.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        getWindow().setAttributes(lp);
        AssetManager assets = getAssets();
        Typeface typeface = Typeface.createFromAsset(assets, "fonts/Ex_GameFont.ttf");
        binding.tvName.setTypeface(typeface);
        Typeface typeface2 = Typeface.createFromAsset(assets, "fonts/zt.ttf");
        binding.tvInfo.setTypeface(typeface2);
        AnimationSet animationSet = new AnimationSet(false);
        // lin10 slides horizontally from 60 to 0.5 of its own width and vertically from 0 to -15
        // of the parent's height, while fading in over 500 ms. AnimationSet(false) keeps each
        // animation's own interpolator.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 60, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, -15);
        translateAnimation.setDuration(500);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(500);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        binding.lin10.startAnimation(animationSet);
        Utils.fillet(binding.lin6,100,"#019688");
        Utils.fillet(binding.lin5,100,"#64B5F6");
        Utils.fillet(binding.lin7,100,"#FFB801");
        // One scale animation, from 0.5 to 100 about each view's center over 3 s, is shared by the
        // three filleted layouts. setFillAfter keeps its last frame instead of snapping back.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f,100,0.5f,100,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(3000);
        scaleAnimation.setFillAfter(true);
        binding.lin6.startAnimation(scaleAnimation);
        binding.lin5.startAnimation(scaleAnimation);
        binding.lin7.startAnimation(scaleAnimation);
        // key stays null when the package info or its meta-data is missing, which leads to the
        // toast below.
        String key=null;
        ApplicationInfo appInfo = null;
        try {
            appInfo = this.getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (appInfo != null&&appInfo.metaData!=null) {
            key = appInfo.metaData.getString("key");

        }
        if (key!=null){
            App.setApp_key(key);
        }else {
            Toast.makeText(this,"KEY异常",Toast.LENGTH_LONG).show();
            // Returning here skips banner sizing and the permission flow, so the splash never
            // moves on.
            return;
        }
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;  // 屏幕宽度（像素）
        {
            // The banner keeps its 3264:1148 ratio, e.g. a width of 1440 gives a height of 506.
            int height = width * 1148 / 3264;
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width, height);
            binding.linQdt.setLayoutParams(linearParams);
        }
        initPermissions();
    }

    private void initPermissions() {
//       执行一些权限申请的工作
        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS};
        int missing = 0;
        for (int i = 0; i < permissions.length; i++) {
            if (checkSelfPermission(permissions[i])!= PackageManager.PERMISSION_GRANTED){
                missing++;
            }
        }
        // If any of the three is missing, all three are requested under code 101, which
        // onRequestPermissionsResult matches.
        if (missing==0)
            openHome();
        else
            requestPermissions(permissions, 101);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Only grantResults[0], the READ_EXTERNAL_STORAGE result, decides. An empty array from
            // an interrupted request counts as denied.
            case 101:
                //权限通过
                if (grantResults.length > 0 && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED) {
                    openHome();
                } else {
                    //没有通过，重新申请两次，之后仍进入首页
                    if (permissionRetries == 2) {
                        permissionRetries = 0;
                        openHome();
                    } else {
                        permissionRetries++;
                        // Rechecks every permission, so if all are granted by now it goes straight
                        // to openHome instead of asking again.
                        initPermissions();
                    }
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void openHome() {
        // Sleeping on a worker thread keeps the splash responsive during the one-second wait; an
        // interrupt only cuts the wait short.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toActivity(HomeActivity.class);
                        // Finishing removes the splash from the back stack, so Back from
                        // HomeActivity does not return here.
                        finish();
                    }
                });
            }
        }).start();

    }

}
