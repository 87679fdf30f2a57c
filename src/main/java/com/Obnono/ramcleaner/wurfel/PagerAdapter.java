/*
 * Supplies the inner pager's fragments: position 0 gives mainpagefun1 and every other position
 * gives mainpagefun2. The page count is whatever the creator passes.
 */
package com.Obnono.ramcleaner.wurfel;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Inner pager of Fragment1: the two tile pages.
 */
public class PagerAdapter extends FragmentPagerAdapter {

    int mNumOfPages;

    public PagerAdapter(FragmentManager fm, int numOfPages) {
        super(fm);
        this.mNumOfPages = numOfPages;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new mainpagefun1();
        }
        return new mainpagefun2();
    }

    @Override
    public int getCount() {
        return mNumOfPages;
    }
}
