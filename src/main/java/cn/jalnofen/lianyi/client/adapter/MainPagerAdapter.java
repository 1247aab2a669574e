/*
 * Takes the page count and titles from the names array and the page contents from FragmentFactory
 * by position, so the array's order must match the positions the factory builds.
 */
package cn.jalnofen.lianyi.client.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.jalnofen.lianyi.client.factory.FragmentFactory;

/**
 * The main screen's pages, one for each name, made by FragmentFactory.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    private Context mContext;
    private String[] names;

    public MainPagerAdapter(Context context, FragmentManager fm, String[] names) {
        super(fm);
        this.mContext = context;
        this.names = names;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for positions it has no fragment for yet; fragments
        // already made are kept by the FragmentManager.
        return FragmentFactory.createFragment(position);
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return names[position];
    }
}
