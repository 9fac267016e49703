/*
 * Provides a form screen with two actions. Start checks storage permission on Android 12 and
 * later, requires the first three fields to be filled, applies the membership gate, and then opens
 * OptimizationActivity with the radio choice as the boolean "mode". Delete removes one fixed
 * config file from the target app's data folder, using AndroidDataUtils on Android 11 and later
 * and File.delete below that. It then shows a toast with the result.
 */
package com.LORSAVAN.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.LORSAVAN.App;
import com.LORSAVAN.BaseFragment;
import com.LORSAVAN.databinding.FragmentToolParameterSimulatorBinding;
import com.LORSAVAN.ui.activity.OptimizationActivity;
import com.LORSAVAN.utils.AndroidDataUtils;
import com.LORSAVAN.utils.Utils;

import java.io.File;

//参数模拟器界面
public class ToolParameterSimulatorFragment extends BaseFragment {
    private View view;
    private FragmentToolParameterSimulatorBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }else{
            binding = FragmentToolParameterSimulatorBinding.inflate(getLayoutInflater());
            view = binding.getRoot();
            initView();
        }
        return view;
    }

    private void initView(){
        //设置字体
        binding.tvTitle.setTypeface(getFonts_Puhuitis());
        binding.tvEd1.setTypeface(getFonts_Puhuitis());
        binding.tvEd2.setTypeface(getFonts_Puhuitis());
        binding.tvEd3.setTypeface(getFonts_Puhuitis());
        binding.tvEd4.setTypeface(getFonts_Puhuitis());
        binding.tvEd5.setTypeface(getFonts_Puhuitis());
        binding.rb1.setTypeface(getFonts_Puhuitis());
        binding.rb2.setTypeface(getFonts_Puhuitis());
        binding.tvStart.setTypeface(getFonts_Puhuitis());
        binding.tvDel.setTypeface(getFonts_Puhuitis());
        binding.tvPsTitle.setTypeface(getFonts_Puhuitis());
        binding.tvPsMinTitle.setTypeface(getFonts_Puhuitis());
        binding.tvPsInfo.setTypeface(getFonts_Puhuitis());
        binding.ed1.setTypeface(getFonts_Puhuitis());
        binding.ed2.setTypeface(getFonts_Puhuitis());
        binding.ed3.setTypeface(getFonts_Puhuitis());
        binding.ed4.setTypeface(getFonts_Puhuitis());

        // rb1 starts checked, so "mode" is true unless the user picks rb2.
        binding.rb1.setChecked(true);

        binding.cvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This permission check applies only from API 31 (S), while the delete handler
                // checks from API 30 (R).
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (!AndroidDataUtils.isPermission(getActivity(),"com.tencent.tmgp.pubgmhd")) {
                        Utils.toast(getActivity(),"请先授权访问权限，直接点击下方蓝色按钮授权即可！");
                        AndroidDataUtils.requestPermission(getActivity(),"com.tencent.tmgp.pubgmhd");
                        return;
                    }
                }
                String ed1 = binding.ed1.getText().toString();
                String ed2 = binding.ed2.getText().toString();
                String ed3 = binding.ed3.getText().toString();
                // Only emptiness is tested, so whitespace counts as filled, and ed4 is not
                // required.
                if(ed1.equals("") || ed2.equals("") || ed3.equals("")){
                    toast("请填写完整！");
                }else{
                    if (!App.getInfo().isVip() && (App.getInfo().isTask_switch() || App.getInfo().isCard_switch())){
                        Utils.VipDialog(getActivity());
                    }else{
                        Intent intent = new Intent(getActivity(), OptimizationActivity.class);
                        // rb1.isChecked gives true for rb1 and false for rb2, and
                        // OptimizationActivity reads it under the key "mode".
                        intent.putExtra("mode",binding.rb1.isChecked());
                        startActivity(intent);
                    }
                }
            }
        });

        binding.cvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Absolute path to the config file inside the target package's Android/data folder
                // on primary shared storage.
                String path = "/storage/emulated/0/Android/data/com.tencent.tmgp.pubgmhd/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/Config/Android/EnjoyCJZC.ini";
                boolean isDelete = false ;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (!AndroidDataUtils.isPermission(getActivity(),"com.tencent.tmgp.pubgmhd")) {
                        Utils.toast(getActivity(),"请先授权访问权限，直接点击下方蓝色按钮授权即可！");
                        AndroidDataUtils.requestPermission(getActivity(),"com.tencent.tmgp.pubgmhd");
                        return;
                    }
                    // From Android 11, apps cannot open another app's Android/data folder through
                    // plain File paths, so the delete goes through AndroidDataUtils with the
                    // package name.
                    isDelete = AndroidDataUtils.deleteFile(getActivity(),path,"com.tencent.tmgp.pubgmhd");
                }else {
                    // File.delete returns false when the file does not exist, so a missing file
                    // shows the failure toast.
                    isDelete = new File(path).delete();
                }
                if(isDelete){
                    toast("恢复成功");
                }else{
                    toast("恢复失败");
                }
            }
        });
    }
}
