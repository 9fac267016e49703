package com.LORSAVAN.ui.fragment;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.LORSAVAN.BaseFragment;
import com.LORSAVAN.utils.Utils;
import com.LORSAVAN.utils.okhttp.HttpDownBack;
import com.LORSAVAN.utils.okhttp.HttpUtils;

import java.io.File;

/**
 * One banner page: shows its downloaded image; a click opens address in the browser (type 1) or
 * opens the app whose package is address (type 2).
 */
public class RotationChartFragment extends BaseFragment {
    private final String image;
    private final String address;
    private final int type;

    public RotationChartFragment(String image, String address, int type) {
        this.image = image;
        this.address = address;
        this.type = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        // Built in code with no layout. The crop fills the page and cuts off overflowing edges.
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(view -> {
            // Any type other than 1 or 2 makes a click do nothing.
            if (type == 1) {
                toOutBrowser(address);
            } else if (type == 2) {
                openApp(address);
            }
        });
        String dir = requireContext().getCacheDir().getPath();
        // The file name is the MD5 of the image URL, so the same URL always maps to the same file
        // in the cache dir.
        String name = Utils.MD5Encryption(image);
        HttpUtils.getInstance().doDownloadFileCa(image, dir, name, null, new HttpDownBack() {
            @Override
            public void onTotal(int total) {
            }

            @Override
            public void onSpeed(int done, int total) {
            }

            @Override
            public void onSuccess() {
                // decodeFile returns null for a file it can't decode, and that leaves the view
                // empty.
                imageView.setImageBitmap(BitmapFactory.decodeFile(new File(dir, name).getPath()));
            }

            @Override
            public void onError(Exception e) {
                // Failures are only logged, and the page stays blank.
                e.printStackTrace();
            }
        });
        return imageView;
    }
}
