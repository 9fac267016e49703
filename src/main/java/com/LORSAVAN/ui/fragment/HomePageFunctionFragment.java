/*
 * Builds a home screen of preset tiles and an auto-rotating banner. Tapping a tile first applies
 * the same membership gate, then either writes a bundled preset text asset through FileUtils,
 * opens the code editor screen, resets, or shows a short saving dialog. rotationChart fills
 * mFragments, and a background thread started in initView polls until that list exists. Once it
 * does, the thread installs a pager adapter on the UI thread and then advances the pages every 2.5
 * seconds. The view and binding are created once and reused, and carouselRunning is shared between
 * that thread and the runnables it posts.
 */
package com.LORSAVAN.ui.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.LORSAVAN.App;
import com.LORSAVAN.BaseFragment;
import com.LORSAVAN.databinding.FragmentHomePageFunctionBinding;
import com.LORSAVAN.ui.activity.DiyCodeActivity;
import com.LORSAVAN.utils.FileUtils;
import com.LORSAVAN.utils.Utils;
import com.LORSAVAN.webApi.WebOpen;

import java.util.ArrayList;
import java.util.List;

public class HomePageFunctionFragment extends BaseFragment {
    /**
     * Cached root view, so that later onCreateView calls return the same hierarchy and initView
     * runs only once per fragment instance.
     */
    private View view;

    /**
     * Stays null until rotationChart is called, and the carousel thread posts nothing while it is
     * null.
     */
    private List<Fragment> mFragments;

    private FragmentHomePageFunctionBinding binding;
    private boolean carouselRunning = false;//轮播是否正在运行

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        // On a repeat call the cached root may still be attached to its previous container, and
        // Android throws if a view that already has a parent is added again.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }else{
            binding = FragmentHomePageFunctionBinding.inflate(getLayoutInflater());
            view = binding.getRoot();

            initView();
        }
        return view;
    }

    private void initView(){
        //设置字体
        binding.tvTitle1.setTypeface(getFonts_Puhuitis());
        binding.tvTitle2.setTypeface(getFonts_Puhuitis());
        binding.tvTitle3.setTypeface(getFonts_Puhuitis());
        binding.tvTitle4.setTypeface(getFonts_Puhuitis());
        binding.tvTitle5.setTypeface(getFonts_Puhuitis());
        binding.tvTitle6.setTypeface(getFonts_Puhuitis());
        binding.tvMinTitle1.setTypeface(getFonts_Puhuitis());
        binding.tvMinTitle2.setTypeface(getFonts_Puhuitis());
        binding.tvMinTitle3.setTypeface(getFonts_Puhuitis());
        binding.tvMinTitle4.setTypeface(getFonts_Puhuitis());
        binding.tvMinTitle5.setTypeface(getFonts_Puhuitis());
        binding.tvMinTitle6.setTypeface(getFonts_Puhuitis());
        binding.stvTxt.setTypeface(getEx_GameFont());

        // These seven tiles share one handler: after the gate they show a cancelable progress
        // dialog, which closes after 500 ms with a success toast.
        View[] saveTiles = {binding.hi51,binding.hi52,binding.hi53,binding.hi64,binding.hi65,binding.hi66,binding.hi67};
        for (int i = 0; i < saveTiles.length; i++) {
            saveTiles[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The membership dialog appears only when the user is not VIP and at least one
                    // of the two switches is on. If both switches are off, every user passes; for
                    // example, isVip false with both switches false proceeds to the else branch.
                    if (!App.getInfo().isVip() && (App.getInfo().isTask_switch() || App.getInfo().isCard_switch())){
                        Utils.VipDialog(getActivity());
                    }else {
                        ProgressDialog progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setMessage("保存中...");
                        progressDialog.setIndeterminate(false);
                        progressDialog.setCancelable(true);
                        progressDialog.show();

                        // A Handler built with no arguments uses the looper of the current thread,
                        // which is the UI thread because onClick runs there, so the dismiss and
                        // toast run on it as well.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                toast("保存成功");
                            }
                        }, 500);
                    }
                }
            });
        }

        // The tile and name arrays are index-aligned, so tile i loads the asset "home/" + name +
        // ".txt". For example, tapping hi13 reads home/高清120.txt.
        View[] tiles120 = {binding.hi11,binding.hi12,binding.hi13,binding.hi14,binding.hi15};
        String[] presets120 = {
                "流畅120","均衡120","高清120","HDR120","超高清120"
        };
        for (int i = 0; i < tiles120.length; i++) {
            // A per-iteration copy is needed because the anonymous listener can only capture
            // effectively final locals, and i changes.
            int finalI = i;
            tiles120[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!App.getInfo().isVip() && (App.getInfo().isTask_switch() || App.getInfo().isCard_switch())){
                        Utils.VipDialog(getActivity());
                    }else {
                        // The 120 presets go through the two-argument writeUserCustom, while the
                        // style and 60 groups below use writeEnjoyCJZC.
                        FileUtils.writeUserCustom(getActivity(),getTxtContent("home/"+presets120[finalI]+".txt"));

                    }
                }
            });
        }

        View[] styleTiles = {binding.hi21,binding.hi22,binding.hi23,binding.hi24};
        String[] styles = {
                "渣机","电竞","清晰","风景"
        };
        for (int i = 0; i < styleTiles.length; i++) {
            int finalI = i;
            styleTiles[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!App.getInfo().isVip() && (App.getInfo().isTask_switch() || App.getInfo().isCard_switch())){
                        Utils.VipDialog(getActivity());
                    }else {
                        // Style presets are written with writeEnjoyCJZC, the same writer the 60
                        // group uses.
                        FileUtils.writeEnjoyCJZC(getActivity(),getTxtContent("home/"+styles[finalI]+".txt"));
                    }
                }
            });
        }

        View[] tiles60 = {binding.hi31,binding.hi32,binding.hi33,binding.hi34,binding.hi35};
        String[] presets60 = {
                "流畅60","均衡60","高清60","HDR60","超高清60"
        };
        for (int i = 0; i < tiles60.length; i++) {
            int finalI = i;
            tiles60[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!App.getInfo().isVip() && (App.getInfo().isTask_switch() || App.getInfo().isCard_switch())){
                        Utils.VipDialog(getActivity());
                    }else {
                        // The 60 presets also use writeEnjoyCJZC, unlike the 120 group above,
                        // which writes through writeUserCustom.
                        FileUtils.writeEnjoyCJZC(getActivity(),getTxtContent("home/"+presets60[finalI]+".txt"));

                    }
                }
            });
        }

        // These reuse file names from the 60 and 120 groups, but pass an extra false to
        // writeUserCustom.
        View[] appendTiles = {binding.hi41,binding.hi42,binding.hi43,binding.hi44};
        String[] appendPresets = {
                "流畅60","流畅120","超高清60","超高清120"
        };
        for (int i = 0; i < appendTiles.length; i++) {
            int finalI = i;
            appendTiles[i].setOnClickListener(view -> {
                if (!App.getInfo().isVip() && (App.getInfo().isTask_switch() || App.getInfo().isCard_switch())){
                    Utils.VipDialog(getActivity());
                }else {
                    // Tile i maps to appendPresets[i]; for example, hi42 reads home/流畅120.txt.
                    FileUtils.writeUserCustom(getActivity(),getTxtContent("home/"+appendPresets[finalI]+".txt"),false);
                }
            });
        }

        // hi61, hi62 and hi63 each apply the same gate before running their single action.
        binding.hi61.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!App.getInfo().isVip() && (App.getInfo().isTask_switch() || App.getInfo().isCard_switch())){
                    Utils.VipDialog(getActivity());
                }else {
                    FileUtils.checkApplied(getActivity(),2);

                }
            }
        });

        binding.hi62.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!App.getInfo().isVip() && (App.getInfo().isTask_switch() || App.getInfo().isCard_switch())){
                    Utils.VipDialog(getActivity());
                }else {
                    toActivity(DiyCodeActivity.class);
                }
            }
        });

        binding.hi63.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!App.getInfo().isVip() && (App.getInfo().isTask_switch() || App.getInfo().isCard_switch())){
                    Utils.VipDialog(getActivity());
                }else {
                    FileUtils.reset(getActivity());
                }
            }
        });

        // This thread runs until the fragment is detached. While carouselRunning is false, it posts
        // an adapter setup to the UI thread every 500 ms. It keeps doing so until rotationChart has
        // supplied mFragments and the fragment is attached.
        new Thread(new Runnable() {
            public void run() {
                // The loop ends only when getActivity returns null. That check runs between
                // cycles, so a rotation cycle already in progress still sleeps out before the
                // thread exits.
                while (getActivity() != null) {
                    if (!carouselRunning) {
                        // When mFragments is still null, nothing is posted, but the thread still
                        // sleeps 500 ms below and polls again.
                        if (mFragments != null && getActivity() != null) runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The fragment may have been detached since this was posted.
                                if (!isAdded()) return;
                                // Once cvRb is GONE, the else branch keeps the flag false, so the
                                // thread keeps polling every 500 ms without rebuilding the
                                // adapter.
                                if (binding.cvRb.getVisibility() != View.GONE){
                                    FragmentManager fragmentManager = getChildFragmentManager();
                                    fragmentManager.beginTransaction().commit();

                                    // With this behavior only the visible page's fragment is moved
                                    // to RESUMED, and the other pages stop at STARTED.
                                    FragmentPagerAdapter adapter = new FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                                        @Override
                                        public Fragment getItem(int position) {
                                            return mFragments.get(position);
                                        }

                                        @Override
                                        public int getCount() {
                                            return mFragments.size();
                                        }
                                    };
                                    binding.vpLft.setAdapter(adapter);

                                    // An empty list hides the banner, so every later poll takes
                                    // the GONE branch. A non-empty list switches the thread into
                                    // rotation mode.
                                    if (mFragments.size() == 0){
                                        binding.cvRb.setVisibility(View.GONE);
                                        carouselRunning = false;
                                    }else {
                                        carouselRunning = true;
                                    }
                                } else {
                                    carouselRunning = false;
                                }
                            }
                        });
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            throw new RuntimeException(e);
                        }
                    }
                    // The flag is set by the runnable posted above, which normally runs during the
                    // preceding 500 ms sleep. If it has not run yet, this cycle skips rotation and
                    // polls again.
                    if (carouselRunning){
                        // Counting starts at 1 because page 0 is already showing after setAdapter.
                        // With 3 fragments, the thread waits 2.5 s and shows page 1, waits and
                        // shows page 2, then waits and returns to page 0, a 7.5 s cycle. With a
                        // single fragment, the loop is skipped and only the final wait and reset
                        // run.
                        for (int i = 1; i < mFragments.size(); i++) {
                            try {
                                Thread.sleep(2500);
                            } catch (InterruptedException e) {
                                throw new RuntimeException(e);
                            }
                            int finalI = i;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    binding.vpLft.setCurrentItem(finalI);
                                }
                            });
                        }
                        try {
                            Thread.sleep(2500);
                        } catch (InterruptedException e) {
                            throw new RuntimeException(e);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                binding.vpLft.setCurrentItem(0);
                            }
                        });
                    }
                }
            }
        }).start();
    }

    /**
     * 装配轮播图
     * @param rotation_charts 轮播图实例类
     */
    public void rotationChart(List<WebOpen.Rotation_chart> rotation_charts){
        // Builds one RotationChartFragment per chart, in list order; that order becomes the banner
        // page order. An empty list leads the carousel thread to hide the banner.
        mFragments = new ArrayList<>();

        for (int i = 0; i < rotation_charts.size(); i++) {
            WebOpen.Rotation_chart chart = rotation_charts.get(i);
            mFragments.add(new RotationChartFragment(chart.getImage(),chart.getAddress(),chart.getType()));
        }
    }
}
