package com.LORSAVAN.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.LORSAVAN.BaseFragment;
import com.LORSAVAN.R;

/** Collimator (crosshair) assistant page. */
public class ToolCollimatorAssistantFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        // Inflated against the container without attaching; the fragment manager adds the view
        // itself.
        return inflater.inflate(R.layout.fragment_tool_collimator_assistant, container, false);
    }
}
