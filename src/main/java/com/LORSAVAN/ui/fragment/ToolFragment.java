/*
 * Hosts a three-page tool pager headed by three tab labels. Tapping a label jumps to its page, and
 * swiping slides an indicator card and recolors the labels. The screen width, read once in
 * initView, feeds the indicator position computed in onPageScrolled. As in the other fragments,
 * the root view is inflated once and reused across onCreateView calls.
 */
package com.LORSAVAN.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.LORSAVAN.BaseFragment;
import com.LORSAVAN.databinding.FragmentToolBinding;

import java.util.ArrayList;
import java.util.List;

public class ToolFragment extends BaseFragment {
    private View view;
    private FragmentToolBinding binding;
    /**
     * Screen width in pixels, captured once in initView and used only by the indicator math in
     * onPageScrolled.
     */
    private int mWidth;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }else{
            binding = FragmentToolBinding.inflate(getLayoutInflater());
            view = binding.getRoot();
            initView();
        }
        return view;
    }

    private void initView(){
        //设置字体
        binding.tvToolMaxTitle.setTypeface(getFonts_Puhuitis());
        binding.tvToolsMinTitle.setTypeface(getFonts_Puhuitis());
        binding.tvToolChao.setTypeface(getFonts_Puhuitis());
        binding.tvToolCan.setTypeface(getFonts_Puhuitis());
        binding.tvToolZun.setTypeface(getFonts_Puhuitis());

        // The label indices 0, 1 and 2 match the order in which the page fragments are added
        // below.
        binding.tvToolChao.setOnClickListener(view -> {
            binding.vpToolPage.setCurrentItem(0);
        });

        binding.tvToolCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.vpToolPage.setCurrentItem(1);
            }
        });

        binding.tvToolZun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.vpToolPage.setCurrentItem(2);
            }
        });

        //获取宽度
        DisplayMetrics dm = new DisplayMetrics();
        // getActivity is non-null here because initView runs only from onCreateView.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        mWidth = dm.widthPixels;

        //准备Fragment
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ToolUltraWideAngleFragment());
        fragments.add(new ToolParameterSimulatorFragment());
        fragments.add(new ToolCollimatorAssistantFragment());

        FragmentManager fragmentManager = getChildFragmentManager();
        fragmentManager.beginTransaction().commit();

        FragmentPagerAdapter adapter = new FragmentPagerAdapter( fragmentManager
                , FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };

        binding.vpToolPage.setAdapter(adapter);

        binding.vpToolPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // halfTab is half of one tab's width, after three 10dp gaps are taken from the
                // screen width. Example: 1080 px at density 3 gives 10dp = 30, so
                // (1080 - 90) / 3 / 2 = 165. shift moves the indicator a third of the swipe
                // distance.
                int halfTab = (mWidth - dip2px(getActivity(),10) *3 ) /3 /2;

                int shift = positionOffsetPixels /3;

                // position is the left page of the current swipe. Page 2 has no page to its right,
                // so no branch is needed for it. The position 1 base is three half-tabs plus one
                // gap, which is 165 * 3 + 30 = 525 px in the example above.
                if (position == 0){
                    // Only the left margin moves the indicator; the other margins are set to 0.
                    margin(binding.cvBiaos,halfTab + shift,0,0,0);
                }else if (position == 1){
                    margin(binding.cvBiaos,halfTab *3 + dip2px(getActivity(),10) + shift,0,0,0);
                }
            }

            @Override
            public void onPageSelected(int pageIndex) {
                // The selected page's label turns white (#FFFFFF), and the other two use #FFCC80.
                if (pageIndex == 0){
                    binding.tvToolChao.setTextColor(Color.parseColor("#FFFFFF"));
                    binding.tvToolCan.setTextColor(Color.parseColor("#FFCC80"));
                    binding.tvToolZun.setTextColor(Color.parseColor("#FFCC80"));
                }else if (pageIndex == 1){
                    binding.tvToolChao.setTextColor(Color.parseColor("#FFCC80"));
                    binding.tvToolCan.setTextColor(Color.parseColor("#FFFFFF"));
                    binding.tvToolZun.setTextColor(Color.parseColor("#FFCC80"));
                }else if (pageIndex == 2){
                    binding.tvToolChao.setTextColor(Color.parseColor("#FFCC80"));
                    binding.tvToolZun.setTextColor(Color.parseColor("#FFFFFF"));
                    binding.tvToolCan.setTextColor(Color.parseColor("#FFCC80"));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.cvOpenGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // openApp comes from BaseFragment and receives the package name of the game to
                // launch.
                openApp("com.tencent.tmgp.pubgmhd");
            }
        });
    }

    /**
     * Converts dp to pixels, adding 0.5 so the cast rounds to the nearest value instead of
     * truncating. For example, 10 dp at density 2.625 gives 26.25 + 0.5 = 26.75, which becomes 26.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5F);
    }

    //依次为view,左上右下
    public void margin(View view, int left, int top, int right, int bottom) {
        // A view whose layout params carry no margins is left unchanged, with no error.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p =
                    (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }
}
