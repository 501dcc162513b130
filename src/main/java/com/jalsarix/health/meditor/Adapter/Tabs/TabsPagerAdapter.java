/*
 * Supplies a pager with up to two fragments handed in at construction: the pager asks getCount for
 * the page count and getItem for each page, and getItem returns the stored fragment for positions
 * 0 and 1.
 */
package com.jalsarix.health.meditor.Adapter.Tabs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class TabsPagerAdapter extends FragmentStatePagerAdapter {

    private int mNumOfTabs;
    /**
     * With the three-argument constructor fragment2 stays null, so position 1 then yields null.
     */
    Fragment fragment1, fragment2;

    public TabsPagerAdapter(FragmentManager fragmentManager, int NumOfTabs, Fragment fragment1) {
        super(fragmentManager);
        this.mNumOfTabs = NumOfTabs;
        this.fragment1 = fragment1;
    }

    public TabsPagerAdapter(FragmentManager fragmentManager, int numOfTabs, Fragment fragment1, Fragment fragment2) {
        super(fragmentManager);
        this.mNumOfTabs = numOfTabs;
        this.fragment1 = fragment1;
        this.fragment2 = fragment2;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return fragment1;
            case 1:
                return fragment2;
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
