package com.LORSAVAN;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.LORSAVAN.utils.AndroidDataUtils;

/**
 * Base for the app's activities. The result handler below keeps the folder grant for any subclass
 * that opens the picker.
 */
public class BaseAppCompatActivity extends AppCompatActivity {

    /**
     * Starts the given activity with a plain explicit intent and no extras.
     */
    protected void toActivity(Class<?> activity){
        startActivity(new Intent(this, activity));
    }

    /**
     * Keeps the folder grant that the picker of AndroidDataUtils.requestPermission returns, so
     * AndroidDataUtils.isPermission finds it on the next call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AndroidDataUtils.REQUEST_CODE && resultCode == RESULT_OK
                && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // Without persisting it, the grant ends with the process, and isPermission would find
            // nothing on the next launch.
            getContentResolver().takePersistableUriPermission(uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }
}
