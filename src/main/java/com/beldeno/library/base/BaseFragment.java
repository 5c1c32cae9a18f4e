/*
 * Subclasses supply a layout id and two setup hooks. onCreateView inflates the layout and stores
 * the root, then onViewCreated runs initView before initData.
 */
package com.beldeno.library.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Page base: inflates the layout, then binds views and fills them.
 */
public abstract class BaseFragment extends Fragment {
    public View rootView;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    /**
     * Works only after onCreateView has set rootView, and the result is cast to whatever view type
     * the caller expects.
     */
    public <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }
}
