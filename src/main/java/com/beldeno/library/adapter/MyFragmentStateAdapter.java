/*
 * Backs a ViewPager2 with a list of fragments that the caller supplies, so the page count and each
 * page both come straight from that list.
 */
package com.beldeno.library.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of pages.
 */
public class MyFragmentStateAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments;

    public MyFragmentStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List<Fragment> fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        // Hands back the list's own instance, so position must lie between 0 and the list size
        // minus one.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
