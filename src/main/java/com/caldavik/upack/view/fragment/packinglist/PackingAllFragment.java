/*
 * Page 0 of the packing pager, showing the whole packing list grouped by category with sticky
 * category headers. The list model comes from the fragment arguments set by newInstance.
 * onCreateView calls initPage; on first use this builds the layout manager, adapter, header
 * decoration and header click handling, then asks the packing list presenter for data, which
 * arrives through initAdapterData. The stored Position, set by initPage or a
 * SetCurrentPositionInPackingEvent, decides the groups' expand state and which item is scrolled to
 * once data is set. setListeners must be called before onCreateView, because that is where the
 * touch and scroll listeners are attached.
 */
package com.caldavik.upack.view.fragment.packinglist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavik.upack.R;
import com.caldavik.upack.databinding.PackingAllFragmentBinding;
import com.caldavik.upack.domain.events.SetCurrentPositionInPackingEvent;
import com.caldavik.upack.domain.events.usercategoryitemevent.UserCategoryItemListPackingEvent;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.adapter.OnSwipeTouchListener;
import com.caldavik.upack.view.adapter.WrapperUser;
import com.caldavik.upack.view.adapter.packinglist.PackingListAdapter;
import com.caldavik.upack.view.fragment.BaseFragment;
import com.caldavik.upack.view.fragment.Position;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;

import java.util.List;

import javax.annotation.Nullable;

public class PackingAllFragment extends BaseFragment implements PackingPage
{
   public static final String KEY = "packListModel";
   /**
    * Index of this page in the pager, used by restoreInstance to rebuild the pager's fragment tag.
    */
   private static final int TAG_ID = 0;
   /**
    * If adapter.checkFastItem() is true, groups are collapsed and expansion is turned off before
    * scrolling. The header id is then cast to int and used as an index into adapter.getGroup(), so
    * header ids must equal group indexes.
    */
   private final StickyRecyclerHeadersTouchListener.OnHeaderClickListener headerClick =
   new StickyRecyclerHeadersTouchListener.OnHeaderClickListener()
   {
      @Override
      public void onHeaderClick(View header, int position, long headerId)
      {
         if (adapter.checkFastItem())
         {
            adapter.setExpandGroup(false);
            adapter.collapseAllGroup();
         }
         setVisiblePositionCategory((int) headerId);
      }
   };

   /**
    * Only full data-set changes invalidate the cached sticky headers; item-range notifications do
    * not reach this observer.
    */
   private final RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver()
   {
      @Override
      public void onChanged()
      {
         headersDecor.invalidateHeaders();
      }
   };

   private PackListModel packListModel;
   private LinearLayoutManager linearLayoutManager;
   private StickyRecyclerHeadersDecoration headersDecor;
   private PackingListAdapter adapter;
   private PackingAllFragmentBinding binding;
   private OnSwipeTouchListener onTouchListener;
   private RecyclerView.OnScrollListener scrollListener;
   private Position position;

   public static PackingAllFragment newInstance(PackListModel model)
   {
      PackingAllFragment fragment = new PackingAllFragment();
      Bundle args = new Bundle();
      args.putParcelable(PackingAllFragment.KEY, model);
      fragment.setArguments(args);
      return fragment;
   }

   /**
    * Returns null when the pager has not added this page yet. The id is the pager's view id, and
    * the context must be an AppCompatActivity.
    */
   public static PackingAllFragment restoreInstance(Context context, int id)
   {
      // tag: android:switcher:<viewId>:<page index>
      String makeFragmentName = "android:switcher:" + id + ":" + TAG_ID;
      FragmentManager manager = ((AppCompatActivity) context).getSupportFragmentManager();
      return (PackingAllFragment) manager.findFragmentByTag(makeFragmentName);
   }

   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      Bundle arguments = getArguments();
      // If the model is absent, packListModel stays null and initPage loads nothing.
      packListModel = arguments.getParcelable(PackingAllFragment.KEY);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
   {
      binding = DataBindingUtil.inflate(inflater, R.layout.packing_all_fragment, container, false);
      // A null position leaves the expand state unchanged and skips scrolling after the first
      // load.
      initPage(false, null);
      binding.listAll.setOnTouchListener(onTouchListener);
      binding.listAll.addOnScrollListener(scrollListener);
      return binding.getRoot();
   }

   @Nullable
   @Override
   public String getScreenName()
   {
      return getString(R.string.screen_packing_all);
   }

   @Override
   public void initPage(boolean forceUpdate, Position position)
   {
      // Replaced even with null, which clears any earlier scroll target.
      this.position = position;
      if (packListModel != null)
      {
         initData();
      }
   }

   @Override
   public LinearLayoutManager getLinearLayoutManager()
   {
      return linearLayoutManager;
   }

   @Override
   public PackingListAdapter getAdapter()
   {
      return adapter;
   }

   @Override
   public StickyRecyclerHeadersDecoration getHeadersDecoration()
   {
      return headersDecor;
   }

   @Override
   public RecyclerView getList()
   {
      return binding.listAll;
   }

   @Override
   public void initAdapterData(List<UserCategoryModel> group, List<List<UserCategoryItemModel>> child,
                               List<WrapperUser> userList)
   {
      // getExpand() == 1 turns group expansion on, and any other value turns it off; with no
      // position the adapter keeps its current setting.
      if (position != null)
      {
         adapter.setExpandGroup(position.getExpand() == 1);
      }
      adapter.initData(group, child, userList);
      // Scrolling happens after initData, so the looked-up position refers to the new rows.
      setCurrentPositionInList();
   }

   @Override
   public void loadAdapterData()
   {
      // Requests data for this list's UUID and priority type.
      Lookup.getPackingListPresenter().initData(packListModel.getUUID(), packListModel.getPriorityType(), true);
   }

   @Override
   protected int layout()
   {
      return R.layout.packing_all_fragment;
   }

   @Override
   public ViewDataBinding getBinding()
   {
      return binding;
   }

   /**
    * Only stored here; they are attached to the list in onCreateView.
    */
   public void setListeners(OnSwipeTouchListener onTouchListener,
                            RecyclerView.OnScrollListener scrollListener)
   {
      this.onTouchListener = onTouchListener;
      this.scrollListener = scrollListener;
   }

   private void initData()
   {
      // The adapter, decorations and touch listener are created once per list view; later calls only
      // reload data.
      if (binding.listAll.getAdapter() == null)
      {
         initAdapter();
      }
      loadAdapterData();
   }

   private void initAdapter()
   {
      linearLayoutManager = new LinearLayoutManager(getContext());
      binding.listAll.setLayoutManager(linearLayoutManager);
      adapter = new PackingListAdapter(getActivity(), packListModel, true, navigation);
      binding.listAll.setAdapter(adapter);
      headersDecor = new StickyRecyclerHeadersDecoration(adapter);
      // The observer is registered on the adapter before the decoration is added to the list, so
      // the decoration's header cache is invalidated on every full data change.
      adapter.registerAdapterDataObserver(adapterDataObserver);
      binding.listAll.addItemDecoration(headersDecor);

      StickyRecyclerHeadersTouchListener touch =
            new StickyRecyclerHeadersTouchListener(binding.listAll, headersDecor);
      touch.setOnHeaderClickListener(headerClick);
      binding.listAll.addOnItemTouchListener(touch);
   }

   public void onEventMainThread(final UserCategoryItemListPackingEvent event)
   {
      // Replaces the items of the group at the event's position.
      adapter.initChild(event.getModelList(), event.getPosition());
   }

   public void onEventMainThread(final SetCurrentPositionInPackingEvent event)
   {
      // The new target is stored before reloading, so setCurrentPositionInList scrolls to it once
      // the data arrives.
      this.position = event.getPosition();
      initData();
   }

   private void setCurrentPositionInList()
   {
      if (position != null)
      {
         int pos = adapter.getPositionForUUID(position.getUuid());
         // -1 means the UUID is not in the current rows, and the list stays where it is.
         if (pos != -1)
         {
            linearLayoutManager.scrollToPositionWithOffset(pos, 0);
         }
      }
   }
 
   /**
    * Looks up the category by group index, finds its row by UUID and scrolls so that row sits at
    * the top of the list.
    */
   private void setVisiblePositionCategory(int id)
   {
      UserCategoryModel model = adapter.getGroup().get(id);
      int pos = adapter.getPositionForUUID(model.getUUID());
      linearLayoutManager.scrollToPositionWithOffset(pos, 0);
   }
}
