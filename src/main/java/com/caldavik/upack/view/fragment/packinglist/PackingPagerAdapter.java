/*
 * Fixed two-page pager adapter: the all-items fragment at index 0 and the unpacked fragment at
 * index 1, both created by the caller. getPage casts the page to PackingPage, so every page added
 * must implement that interface.
 */
package com.caldavik.upack.view.fragment.packinglist;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.caldavik.upack.view.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

class PackingPagerAdapter extends FragmentPagerAdapter
{
   private List<BaseFragment> pages;

   PackingPagerAdapter(FragmentManager fm, PackingAllFragment allFragment,
                       PackingUnPackFragment unpackFragment)
   {
      super(fm);
      initPages(allFragment, unpackFragment);
   }

   @Override
   public Fragment getItem(int position)
   {
      return pages.get(position);
   }

   @Override
   public int getCount()
   {
      return pages.size();
   }

   private void initPages(PackingAllFragment allFragment,
                          PackingUnPackFragment unpackFragment)
   {
      pages = new ArrayList<>();
      // Index 0 matches PackingAllFragment.TAG_ID, which restoreInstance uses to find this page by
      // its pager tag.
      pages.add(0, allFragment);
      pages.add(1, unpackFragment);
   }

   PackingPage getPage(int pos)
   {
      return (PackingPage) pages.get(pos);
   }
}
