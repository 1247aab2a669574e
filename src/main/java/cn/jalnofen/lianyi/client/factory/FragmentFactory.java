package cn.jalnofen.lianyi.client.factory;

import java.util.HashMap;
import java.util.Map;

import cn.jalnofen.lianyi.client.base.BaseFragment;
import cn.jalnofen.lianyi.client.fragment.ShopNewFragment;
import cn.jalnofen.lianyi.client.fragment.UserFragment;
import cn.jalnofen.lianyi.client.fragment.VedioFragment;
import cn.jalnofen.lianyi.client.fragment.VipFragment;

/**
 * Makes the main screen's tab pages by position and keeps them, so that a position always gives
 * the same page. get(position) is null for a page not made yet.
 */
public class FragmentFactory {

    public static Map<Integer, BaseFragment> mCacheFragments = new HashMap<Integer, BaseFragment>();

    public static BaseFragment createFragment(int position) {
        BaseFragment fragment = mCacheFragments.get(position);
        if (fragment != null) {
            return fragment;
        }
        switch (position) {
            case 0:
                fragment = new VedioFragment();
                break;
            case 1:
                fragment = new ShopNewFragment();
                break;
            case 2:
                fragment = new VipFragment();
                break;
            case 3:
                fragment = new UserFragment();
                break;
        }
        mCacheFragments.put(position, fragment);
        return fragment;
    }
}
