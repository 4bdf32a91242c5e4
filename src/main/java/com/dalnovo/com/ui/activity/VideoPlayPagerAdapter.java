/*
 * Backs the video screen's tab pager with the activity's fragments and titles lists, so page i
 * shows fragments[i] under the title titles[i].
 */
package com.dalnovo.com.ui.activity;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

class VideoPlayPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    final VideoPlayActivity activity;

    VideoPlayPagerAdapter(VideoPlayActivity videoPlayActivity, android.support.v4.app.FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
        this.activity = videoPlayActivity;
    }

    @Override
    public Fragment getItem(int position) {
        // The page count comes from fragments alone, so titles must be at least as long and in the
        // same order, or getPageTitle throws for the later pages.
        return this.activity.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.activity.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.activity.titles.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Keeps the default removal; the override adds no behaviour of its own.
        super.destroyItem(container, position, object);
    }
}
