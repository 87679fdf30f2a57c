/*
 * Supplies the main pager's tab fragments: 0 gives Fragment1, 1 gives Fragment2 and any higher
 * position gives Fragment4. The tab count comes from the creator.
 */
package com.Obnono.ramcleaner.wurfel;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Main pager: one page a tab (charging, app monitor, optimizer).
 */
public class mypage extends FragmentPagerAdapter {

    int mNumOfTabs;

    public mypage(FragmentManager fm, int numOfTabs) {
        super(fm);
        this.mNumOfTabs = numOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new Fragment1();
            case 1:
                return new Fragment2();
            default:
                // Catches position 2 and every position beyond it.
                return new Fragment4();
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
