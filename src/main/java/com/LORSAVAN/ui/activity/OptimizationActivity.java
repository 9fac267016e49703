package com.LORSAVAN.ui.activity;

import android.os.Bundle;

import com.LORSAVAN.BaseAppCompatActivity;
import com.LORSAVAN.R;
import com.LORSAVAN.utils.FileUtils;
import com.LORSAVAN.utils.Utils;

/**
 * Applies the parameter simulator's config for the extra "mode" (true: smooth, false: quality)
 * to the game's EnjoyCJZC.ini, then closes.
 */
public class OptimizationActivity extends BaseAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_optimization);
        // A missing extra defaults to true, the smooth preset.
        boolean mode = getIntent().getBooleanExtra("mode", true);
        // An unreadable asset gives "", which still replaces the file with empty text.
        FileUtils.writeEnjoyCJZC(this, Utils.getTxtContent(this, mode ? "tool/流畅模式.txt" : "tool/画质模式.txt"));
        finish();
    }
}
