package com.LORSAVAN.ui.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.LORSAVAN.BaseAppCompatActivity;
import com.LORSAVAN.R;
import com.LORSAVAN.utils.FileUtils;
import com.LORSAVAN.utils.Utils;

/** Writes the code the user types into the game's UserCustom.ini. */
public class DiyCodeActivity extends BaseAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diy_code);
        EditText edCode = findViewById(R.id.ed_code);
        findViewById(R.id.bt_apply).setOnClickListener(view -> {
            String text = edCode.getText().toString();
            // Only an empty field is refused; text of only spaces is written.
            if (text.equals("")) {
                Utils.toast(this, "请填写完整！");
            } else {
                // The two-argument form replaces the whole text of the file.
                FileUtils.writeUserCustom(this, text);
            }
        });
    }
}
