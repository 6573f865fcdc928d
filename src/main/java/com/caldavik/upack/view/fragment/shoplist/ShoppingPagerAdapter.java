/*
 * Supplies a two-page fragment pager for the shopping list, with the all-items fragment at index 0
 * and the no-shop fragment at index 1. Both instances are stored once when the adapter is built,
 * and getItem hands back those same instances. getPage casts to ShoppingPage, so both fragments
 * must implement that interface.
 */
package com.caldavik.upack.view.fragment.shoplist;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.caldavik.upack.view.fragment.BaseFragment;

class ShoppingPagerAdapter extends FragmentPagerAdapter {

    private SparseArray<BaseFragment> pages;

    ShoppingPagerAdapter(FragmentManager fm, ShoppingAllFragment allFragment, ShoppingNoShopFragment noShopFragment) {
        super(fm);
        initPages(allFragment, noShopFragment);
    }

    @Override
    public Fragment getItem(int position) {
        // SparseArray.get returns null for any key other than 0 or 1.
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    private void initPages(ShoppingAllFragment allFragment, ShoppingNoShopFragment noShopFragment) {
        pages = new SparseArray<>();
        // The keys are appended in ascending order, so getCount is 2 and the positions match the
        // keys.
        pages.append(0, allFragment);
        pages.append(1, noShopFragment);
    }

    ShoppingPage getPage(int position) {
        return (ShoppingPage) pages.get(position);
    }

}
