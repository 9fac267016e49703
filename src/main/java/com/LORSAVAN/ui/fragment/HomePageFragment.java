package com.LORSAVAN.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.LORSAVAN.BaseFragment;
import com.LORSAVAN.databinding.FragmentHomePageBinding;

/**
 * Home tab: its title and labels, the game start button and a pager with the function tiles.
 */
public class HomePageFragment extends BaseFragment {
    /**
     * Kept across onCreateView calls, so the layout is inflated and set up only once per fragment
     * instance.
     */
    private View view;
    private FragmentHomePageBinding binding;
    private final HomePageFunctionFragment functionFragment = new HomePageFunctionFragment();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        // A view can have only one parent. Returning it still attached to the old one would make
        // adding it to the new container throw.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }else{
            binding = FragmentHomePageBinding.inflate(getLayoutInflater());
            view = binding.getRoot();
            initView();
        }
        return view;
    }

    private void initView(){
        binding.tvTitle.setTypeface(getFonts_Puhuitis());
        binding.tvHomePageFunction.setTypeface(getFonts_Puhuitis());
        binding.tvHomePageInfo.setTypeface(getFonts_Puhuitis());

        // One page that always returns the same function fragment instance. With this behavior
        // only the current page reaches RESUMED.
        binding.vpHomePage.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return functionFragment;
            }

            @Override
            public int getCount() {
                return 1;
            }
        });

        // Opens the game whose package FileUtils writes configs for.
        binding.cvStartGame.setOnClickListener(view -> openApp("com.tencent.tmgp.pubgmhd"));
    }

    /**
     * Same instance for the fragment's whole life, even before its view exists.
     */
    public HomePageFunctionFragment getFunctionFragment() {
        return functionFragment;
    }
}
