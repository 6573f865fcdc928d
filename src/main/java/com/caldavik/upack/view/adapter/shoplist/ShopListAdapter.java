/*
 * Backs a RecyclerView shopping list that shows pack lists either as one row per list (collapsed)
 * or as the flat run of all their item rows (expanded), with the sticky-header adapter drawing
 * each list's summary above its items. The parallel lists group and childes hold the lists and
 * their items by index, while data holds the WrapperShop rows actually displayed. initData refills
 * all three, and the expand and collapse routines rewrite data in place, giving each item row a
 * positionHeader that indexes group. Clicks, swipe buttons and long-click dialogs first stash
 * their target in fields, which the confirm and option listeners then read. Changes are saved
 * through Lookup services and announced to other screens on the EventBus.
 */
package com.caldavik.upack.view.adapter.shoplist;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.caldavik.upack.R;
import com.caldavik.upack.databinding.DialogQuestionBinding;
import com.caldavik.upack.databinding.ShopItemChildBinding;
import com.caldavik.upack.databinding.ShopItemListBinding;
import com.caldavik.upack.domain.events.ExpandOrCollapseEvent;
import com.caldavik.upack.domain.events.InvalidateHeaderStickyShopEvent;
import com.caldavik.upack.domain.events.SetPositionEvent;
import com.caldavik.upack.domain.events.shoplistevent.DeleteListFromShopListEvent;
import com.caldavik.upack.domain.events.shoplistevent.EmptyShopListEvent;
import com.caldavik.upack.domain.events.usercategoryevent.ExpandOrCollapseUserCategoryEvent;
import com.caldavik.upack.domain.events.usercategoryitemevent.DeleteUserCategoryItemEvent;
import com.caldavik.upack.domain.events.usercategoryitemevent.EditUserCategoryItemEvent;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.domain.model.PackListPercent;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.CheckAnimator;
import com.caldavik.upack.view.Utility;
import com.caldavik.upack.view.adapter.SortUserCategoryItemPriority;
import com.caldavik.upack.view.adapter.SwipeLayoutSimple;
import com.caldavik.upack.view.adapter.wizard.ContextDialog;
import com.caldavik.upack.view.dialog.PackingDialog;
import com.caldavik.upack.view.navigation.Navigation;
import com.caldavik.upack.view.sendpdf.SendPDF;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ShopListAdapter extends RecyclerView.Adapter<ShopHolder> implements
        StickyRecyclerHeadersAdapter<ShopHolder> {

    /**
     * Separator in the sticky header's "checked/all" count text.
     */
    private static final String SPLASH = "/";
    /**
     * Milliseconds between checking an item under the unchecked-only filter and removing its row.
     */
    private static final int DELAY_FOR_REMOVE_ITEM = 100;

    private static final int UNPACKED = 0;
    private static final int PACKED = 1;

    /**
     * Milliseconds the context-dialog options wait before acting, so the ripple background set on
     * them can play.
     */
    private static final int RIPPLE_DELAY = 300;
    /**
     * Height in dp given to the sticky header's group layout, converted with Utility.dpToPx in
     * setShadowCategory.
     */
    private static final int HEIGHT_CATEGORY_FOR_SHADOW = 84;

    private final Context context;
    /**
     * Pack lists; index i here matches index i in childes, and item rows' positionHeader points
     * into this list.
     */
    private final List<PackListModel> group;
    /**
     * Items of each pack list, parallel to group; sorted in place before every expansion.
     */
    private final List<List<UserCategoryItemModel>> childes;
    /**
     * Rows handed to RecyclerView; holds TYPE_LIST rows while collapsed and TYPE_ITEM rows while
     * expanded.
     */
    private final List<WrapperShop> data;
    /**
     * True only for the constructor that receives a single pack list; it turns off percent
     * recalculation and automatic removal of emptied lists.
     */
    private final boolean isOneList;
    private final Navigation navigation;
    /**
     * False means only unchecked items are shown, so checking an item removes its row.
     */
    private final boolean isFilterAll;
    private final ShadowShop shadowShop;
    /**
     * Display mode; changed by a list-row click and setExpandGroup, but not by collapseAllGroup.
     */
    private boolean isExpandGroup;
    private ContextDialog contextDialog;
    /**
     * Target of the send option, set by prepareSendList before sendList reads it.
     */
    private PackListModel packListModelForSend;
    /**
     * Pack list passed to the item edit form; overwritten by prepareEditItem with the list owning
     * the edited item.
     */
    private PackListModel packListModel;
    private UserCategoryItemModel userCategoryItemModelForEdit;
    private UserCategoryModel userCategoryModelForEdit;
    /**
     * Adapter position of the list row to delete; deleteList reads it as an index into group.
     */
    private int deleteItemPosition;
    private int deleteListPosition;
    /**
     * Swipe view of whichever row, list or item, was last prepared for deletion; unregistered from
     * SwipeLayoutSimple on delete.
     */
    private SwipeLayoutSimple deleteItemSwipeLayout;
    private DialogQuestionBinding questionBinding;
    private PackingDialog questionDialog;
    /**
     * Set while a long-click context dialog is open; blocks further long clicks and list-row
     * expansion.
     */
    private boolean isLongClick;
    /**
     * Shared by both context dialogs, so closing either by any means re-enables long clicks.
     */
    private final DialogInterface.OnDismissListener longClickDialogDismissListener =
            new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    clearLongClick();
                }
            };

    /**
     * Single-list mode; packListModel seeds the list passed to the item edit form until
     * prepareEditItem replaces it.
     */
    public ShopListAdapter(Context context, PackListModel packListModel, Navigation navigation,
            boolean isFilterAll) {
        this.context = context;
        this.packListModel = packListModel;
        this.navigation = navigation;
        this.isFilterAll = isFilterAll;
        this.shadowShop = new ShadowShop();
        isOneList = true;
        group = new ArrayList<>();
        childes = new ArrayList<>();
        data = new ArrayList<>();
    }

    /**
     * Multi-list mode; packListModel stays null until prepareEditItem sets it.
     */
    public ShopListAdapter(Context context, Navigation navigation, boolean isFilterAll) {
        this.context = context;
        this.navigation = navigation;
        this.isFilterAll = isFilterAll;
        this.shadowShop = new ShadowShop();
        isOneList = false;
        group = new ArrayList<>();
        childes = new ArrayList<>();
        data = new ArrayList<>();
    }

    /**
     * Copies the given lists' contents into the adapter's own lists, so later changes to the
     * argument lists do not reach it, while the models inside are shared.
     */
    public void initData(final List<PackListModel> group,
            final List<List<UserCategoryItemModel>> childes, final List<WrapperShop> data) {

        this.group.clear();
        this.group.addAll(group);
        this.childes.clear();
        this.childes.addAll(childes);

        List<WrapperShop> newList = new ArrayList<>();
        newList.clear();
        newList.addAll(data);

        // While expanded, each list row in the incoming rows is swapped for its item rows before
        // diffing, so the old and new lists are in the same mode.
        if (isExpandGroup()) {
            expandAllGroupFast(newList);
        }
        setItems(newList);
        // Runs after the diff updates, so a pending setFastChange request still ends in one full
        // refresh.
        fastChangeData();
        // Lets the sticky-header side redraw headers against the new group contents.
        EventBus.getDefault().post(new InvalidateHeaderStickyShopEvent());
    }

    /**
     * Updates RecyclerView with only the rows that changed, as computed by DiffShopList's
     * callback.
     */
    private void setItems(final List<WrapperShop> items) {

        final DiffShopList.DiffCallback<WrapperShop> diffCallback =
                new DiffShopList().getDiffCallback;
        diffCallback.setItems(data, items);
        // The diff runs while data still holds the old rows; data is replaced before
        // dispatchUpdatesTo so bind calls triggered by the notifications already see the new rows.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);

        data.clear();
        data.addAll(items);

        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * One-shot full refresh requested by setFastChange; the flag resets so later initData calls go
     * back to diff-only updates.
     */
    private void fastChangeData() {
        if (isFastChange) {
            notifyDataSetChanged();
            isFastChange = false;
        }
    }

    private boolean isFastChange = false;

    /**
     * The view type from getItemViewType chooses the layout; any other type gives no binding and a
     * null holder.
     */
    @Override
    public ShopHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = null;
        if (viewType == WrapperShop.TYPE_LIST) {
            binding =
                    DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.shop_item_list,
                            parent, false);
        } else if (viewType == WrapperShop.TYPE_ITEM) {
            binding =
                    DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.shop_item_child,
                            parent, false);
        }
        return binding != null ? new ShopHolder(binding) : null;
    }

    @Override
    public void onBindViewHolder(ShopHolder holder, int position) {
        ViewDataBinding binding = holder.getBinding();
        if (binding instanceof ShopItemListBinding) {
            setListBinding((ShopItemListBinding) binding, holder);
        } else if (binding instanceof ShopItemChildBinding) {
            setChildBinding((ShopItemChildBinding) binding, holder);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Binds a collapsed list row, reading its model from data at the holder's current adapter
     * position rather than the bind argument.
     */
    private void setListBinding(final ShopItemListBinding binding, ShopHolder holder) {

        final int position = holder.getAdapterPosition();
        final PackListModel packListModel = data.get(position).getPackListModel();
        binding.setContext(context);
        binding.setModel(packListModel);
        // Swiping to reveal send and delete is possible only while collapsed.
        binding.swipe.setSwipeEnabled(!isExpandGroup);
        setClickListListener(binding, packListModel);
        setLongClickListListener(binding, holder);
        setClickSendListListener(binding, packListModel);
        setClickDeleteListListener(binding, holder);
        setProgressBar(binding, packListModel.getPercent());
        setThemeList(binding);
        // Only the last row in data shows border3 and border4.
        setBorders(binding, position);
        SwipeLayoutSimple.addSwipeView(binding.swipe);
        // The same layout serves as sticky header, where setShadowCategory shows this frame;
        // normal list rows keep it hidden.
        binding.frLayShadow.setVisibility(View.GONE);
    }

    /**
     * Binds one item row; the name is struck through when checkShopList is 1.
     */
    private void setChildBinding(final ShopItemChildBinding binding, final ShopHolder holder) {
        // Both shadows are cleared first so a recycled view does not keep another row's state;
        // shadowShop.setShadow gets the whole data list and this row's position at the end.
        binding.shadowDown.setVisibility(View.GONE);
        binding.shadowUp.setVisibility(View.GONE);
        final UserCategoryItemModel userCategoryItemModel =
                data.get(holder.getAdapterPosition()).getUserCategoryItemModel();
        binding.setContext(context);
        binding.setModel(userCategoryItemModel);
        binding.tvNameItem.setText(
                getNameForScratch(userCategoryItemModel.getName(),
                        userCategoryItemModel.getCheckShopList() == 1));
        setClickItemListener(binding, userCategoryItemModel, holder);
        setLongClickItemListener(binding, holder);
        setListenerEditItem(binding, holder);
        setListenerDeleteItem(binding, holder);
        setThemeChild(binding);
        setDotImage(binding, userCategoryItemModel);
        SwipeLayoutSimple.addSwipeView(binding.swipe);
        CheckAnimator.setCheck(binding.tvNameItem, binding.imageViewCheckItem,
                userCategoryItemModel.getCheckShopList() == 1, false);
        shadowShop.setShadow(data, holder.getAdapterPosition());
    }

    /**
     * Rows report their positionHeader, so consecutive item rows of one list share a header; while
     * collapsed every row reports -1, which the sticky-header contract treats as having no header.
     */
    @Override
    public long getHeaderId(int i) {
        return isExpandGroup ? data.get(i).getPositionHeader() : -1L;
    }

    /**
     * Header views are inflated plainly rather than through data binding, so setGroupStickyView
     * fills them with findViewById.
     */
    @Override
    public ShopHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_item_list, parent,
                        false);
        return new ShopHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(ShopHolder holder, int position) {
        setGroupStickyView(holder.getItemView(), position);
    }

    /**
     * Looks up the pack list through the row's positionHeader; for a list with 3 of 7 items
     * checked the count text reads "3/7".
     */
    private void setGroupStickyView(final View view, int stickyPosition) {
        final int position = data.get(stickyPosition).getPositionHeader();
        final PackListModel packListModel = group.get(position);
        ((TextView) view.findViewById(R.id.shopListName)).setText(packListModel.getName());
        setProgressBar((CircularProgressBar) view.findViewById(R.id.circleView),
                packListModel.getPercent());
        // The header never shows the bottom borders that the last list row gets.
        view.findViewById(R.id.border3).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.border4).setVisibility(View.INVISIBLE);
        ((TextView) view.findViewById(R.id.tvTextProgress)).setText(
                packListModel.getCountPackCheck() + SPLASH + packListModel.getCountPackAll());

        setShadowCategory(view);
    }

    /**
     * Shows the shadow frame and lengthens the group layout to the shadow height; the cast
     * requires the layout's parent to be a LinearLayout.
     */
    private void setShadowCategory(final View view) {
        view.findViewById(R.id.frLayShadow).setVisibility(View.VISIBLE);
        RelativeLayout relativeLayout = view.findViewById(R.id.linLayGroup);
        LinearLayout.LayoutParams params =
                (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
        params.height = Utility.dpToPx(HEIGHT_CATEGORY_FOR_SHADOW);
        relativeLayout.setLayoutParams(params);
    }

    private void setProgressBar(final ShopItemListBinding binding, final int progress) {
        setProgressBar(binding.circleView, progress);
    }

    /**
     * At 100 percent the themed big done icon is the background, at any other value the gray one;
     * the bar colour also follows the theme.
     */
    private void setProgressBar(final CircularProgressBar circularProgressBar, final int progress) {
        circularProgressBar.setProgress(progress);
        circularProgressBar.setBackgroundResource(
                progress == 100 ? (Lookup.getPrefSetting().isPinkTheme() ? R.mipmap.ok_pink_big
                        : R.mipmap.ok_green_big) : R.mipmap.ok_gray_big);
        circularProgressBar.setColor(ContextCompat.getColor(context,
                Lookup.getPrefSetting().isPinkTheme() ? R.color.colorProgressBar
                        : R.color.colorProgressBarDark));
    }

    /**
     * Expands only when no context dialog is open, no swipe is active and the adapter is still
     * collapsed; the swipe is closed before the rows change.
     */
    private void setClickListListener(final ShopItemListBinding binding,
            final PackListModel packListModel) {
        binding.setClicker(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isLongClick && !SwipeLayoutSimple.isSwipe() && !isExpandGroup) {
                    binding.swipe.close();
                    isExpandGroup = true;
                    expandAllGroup(data);
                    // The scroll target is computed from group and childes because the tapped list
                    // row no longer exists after expansion.
                    setPositionListToHeader(packListModel.getUUID());
                }
            }
        });
    }

    /**
     * Opens a context dialog with send and delete options for the list row, after stashing the
     * list and its position for those options.
     */
    private void setLongClickListListener(final ShopItemListBinding binding,
            final ShopHolder holder) {
        binding.setLongClicker(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Consumes the event without opening a second dialog while one is already showing.
                if (isLongClick) {
                    return true;
                }
                isLongClick = true;
                PackListModel packListModel = data.get(holder.getAdapterPosition()).getPackListModel();
                prepareSendList(packListModel);
                prepareDeleteList(binding, holder);
                final LayoutInflater inflater =
                        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View popupView = inflater.inflate(R.layout.context_dialog, null);
                contextDialog = new ContextDialog(context, popupView);
                ((TextView) popupView.findViewById(R.id.tvTitle)).setText(
                        binding.getModel().getName());
                ((ImageView) popupView.findViewById(R.id.imageDetail)).setImageResource(
                        R.mipmap.ic_send);
                ((TextView) popupView.findViewById(R.id.tvDetails)).setText(
                        context.getString(R.string.swipeShopSend));
                popupView.findViewById(R.id.linLayDetails).setOnClickListener(onClickSendList);
                popupView.findViewById(R.id.linLayDelete).setOnClickListener(onClickDeleteList);
                popupView.findViewById(R.id.linLaySort).setVisibility(View.GONE);
                // Ripple backgrounds are set only on Lollipop and newer.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    popupView.findViewById(R.id.linLayDetails)
                            .setBackground(ContextCompat.getDrawable(context, R.drawable.ripple));
                    popupView.findViewById(R.id.linLayDelete)
                            .setBackground(ContextCompat.getDrawable(context, R.drawable.ripple));
                }
                contextDialog.setOnDismissListener(longClickDialogDismissListener);
                contextDialog.show();

                return true;
            }
        });
    }

    /**
     * Swipe send button; stashes the list and sends at once, without a dialog.
     */
    private void setClickSendListListener(final ShopItemListBinding binding,
            final PackListModel packListModel) {
        binding.details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.swipe.close();
                prepareSendList(packListModel);
                sendList();
            }
        });
    }

    private void prepareSendList(PackListModel packListModel) {
        this.packListModelForSend = packListModel;
    }

    /**
     * Builds a PDF sender for the stashed list, with false as its third argument, and starts
     * sending.
     */
    private void sendList() {
        new SendPDF(context, packListModelForSend, false).sendPdfTo();
    }

    /**
     * Swipe delete button; asks for confirmation before deleting.
     */
    private void setClickDeleteListListener(final ShopItemListBinding binding,
            final ShopHolder holder) {
        binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.swipe.close();
                prepareDeleteList(binding, holder);
                confirmDeleteList();
            }
        });
    }

    /**
     * The stored adapter position is later used as an index into group, which lines up while data
     * holds one list row per group entry in the same order, as in collapsed mode where list rows
     * are shown.
     */
    private void prepareDeleteList(final ShopItemListBinding binding, final ShopHolder holder) {
        deleteListPosition = holder.getAdapterPosition();
        deleteItemSwipeLayout = binding.swipe;
    }

    /**
     * Builds a new question dialog each time; questionDialog keeps the latest one so the shared OK
     * and cancel listeners dismiss the right dialog.
     */
    private void confirmDeleteList() {
        questionBinding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_question,
                        null, false);
        questionBinding.ok.setOnClickListener(onOkDeleteListListener);
        questionBinding.cancel.setOnClickListener(onCancelCallback);
        questionBinding.tvText.setText(context.getString(R.string.delete_list_from_shopping_list));
        questionBinding.ok.setText(context.getString(R.string.delete));
        setColorButtonDialog();
        questionDialog = new PackingDialog(context, questionBinding.getRoot());
        questionDialog.show();
    }

    private void setColorButtonDialog() {
        questionBinding.ok.setTextColor(ContextCompat.getColor(context, R.color.colorRedValid));
        Utility.setColorText(context, questionBinding.cancel);
    }

    private final View.OnClickListener onOkDeleteListListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            questionDialog.dismiss();
            deleteList();
        }
    };

    /**
     * Asks the service to remove the list from shopping by UUID; data is not changed here, so
     * emptyShopList tests the rows as they stand.
     */
    private void deleteList() {
        SwipeLayoutSimple.removeSwipeView(deleteItemSwipeLayout);
        PackListModel packListModel = group.get(deleteListPosition);
        Lookup.getUserCategoryItemService().deleteListFromShopList(packListModel.getUUID());
        emptyShopList();
    }

    /**
     * Toggles an item's checked state in the model, the view, the store and the list's progress.
     */
    private void setClickItemListener(final ShopItemChildBinding binding,
            final UserCategoryItemModel userCategoryItemModel, final ShopHolder holder) {
        binding.setClicker(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.swipe.close();
                int check = userCategoryItemModel.getCheckShopList();
                // With the unchecked-only filter, an item going from unchecked to checked is
                // queued for removal; the toggle below still runs at once, before the delayed
                // removal.
                if (check == 0 && !isFilterAll) {
                    removeItem(userCategoryItemModel, holder.getAdapterPosition());
                }
                // Flips between 0 and 1; for a click on an unchecked item check is 0, the model
                // gets 1 and the service gets true.
                userCategoryItemModel.setCheckShopList(check == 1 ? 0 : 1);
                CheckAnimator.setCheck(binding.tvNameItem, binding.imageViewCheckItem,
                        userCategoryItemModel.getCheckShopList() == 1, true);
                Lookup.getUserCategoryItemService()
                        .setCheckShop(userCategoryItemModel.getUUID(), check != 1);
                // Recomputes the owning list's progress, but only in multi-list mode.
                setPercent(userCategoryItemModel.getUUID());
                binding.tvNameItem.setText(getNameForScratch(userCategoryItemModel.getName(),
                        userCategoryItemModel.getCheckShopList() == 1));
                shadowShop.setShadow(data, holder.getAdapterPosition());
            }
        });
    }

    /**
     * Opens a context dialog for an item row after preparing both edit and delete, since either
     * option can be chosen.
     */
    private void setLongClickItemListener(final ShopItemChildBinding binding,
            final ShopHolder holder) {
        binding.setLongClicker(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (isLongClick) {
                    return true;
                }
                isLongClick = true;
                prepareEditItem(holder);
                prepareDeleteItem(binding, holder);
                final LayoutInflater inflater =
                        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View popupView = inflater.inflate(R.layout.context_dialog, null);
                contextDialog = new ContextDialog(context, popupView);
                ((TextView) popupView.findViewById(R.id.tvTitle)).setText(
                        binding.getModel().getName());
                popupView.findViewById(R.id.linLayDetails).setOnClickListener(onClickDetailItem);
                popupView.findViewById(R.id.linLayDelete).setOnClickListener(onClickDeleteItem);
                popupView.findViewById(R.id.linLaySort).setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    popupView.findViewById(R.id.linLayDetails)
                            .setBackground(ContextCompat.getDrawable(context, R.drawable.ripple));
                    popupView.findViewById(R.id.linLayDelete)
                            .setBackground(ContextCompat.getDrawable(context, R.drawable.ripple));
                }
                contextDialog.setOnDismissListener(longClickDialogDismissListener);
                contextDialog.show();

                return true;
            }
        });
    }

    /**
     * In single-list mode no list progress is recalculated.
     */
    private void setPercent(String itemUUID) {
        if (!isOneList) {
            setPercentForProgressBar(itemUUID);
        }
    }

    /**
     * Reloads the count and percent for the list holding the item from the service and writes them
     * into the group model, then posts an event so the sticky header redraws with them.
     */
    private void setPercentForProgressBar(String itemUUID) {
        int listPosition = getChildPositionForItemUUID(itemUUID);
        PackListModel group = this.group.get(listPosition);
        PackListPercent percent = Lookup.getPackListService()
                .getPercentShoppingPackListAction(group.getUUID());
        group.setCountPackAll(percent.getCountAll());
        group.setCountPackCheck(percent.getCountCheck());
        group.setPercent(percent.getPercent());
        EventBus.getDefault().post(new InvalidateHeaderStickyShopEvent());
    }

    /**
     * The break leaves only the inner loop, so the scan goes on and the last list containing the
     * UUID wins; -1 when no list has it.
     */
    private int getChildPositionForItemUUID(String itemUUID) {
        int listPosition = -1;

        for (List<UserCategoryItemModel> children : childes) {
            for (UserCategoryItemModel child : children) {
                if (child.getUUID().equals(itemUUID)) {
                    listPosition = childes.indexOf(children);
                    break;
                }
            }
        }
        return listPosition;
    }

    /**
     * Swipe details button; opens the edit form for this item and its list.
     */
    private void setListenerEditItem(final ShopItemChildBinding binding, final ShopHolder holder) {
        binding.details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.swipe.close();
                prepareEditItem(holder);
                navigation.showFormItemEdit(packListModel, userCategoryModelForEdit,
                        userCategoryItemModelForEdit);
            }
        });
    }

    /**
     * Resolves the item from data, its category through the service, and then the pack list in
     * group whose UUID matches the category's pack list UUID.
     */
    private void prepareEditItem(ShopHolder holder) {
        userCategoryItemModelForEdit =
                data.get(holder.getAdapterPosition()).getUserCategoryItemModel();
        userCategoryModelForEdit = Lookup.getUserCategoryService()
                .getUserCategory(userCategoryItemModelForEdit.getUserCategoryUUID());
        packListModel = group.get(getListPositionGroupOnUUID(userCategoryModelForEdit.getPackListUUID()));
    }

    /**
     * Like the other context-dialog options, waits RIPPLE_DELAY on a main-thread Handler, then
     * dismisses the dialog and acts on the fields stashed when the dialog opened.
     */
    private final View.OnClickListener onClickSendList = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    contextDialog.dismiss();
                    sendList();
                }
            }, RIPPLE_DELAY);
        }
    };

    /**
     * Deletion of the list still goes through the confirm dialog.
     */
    private final View.OnClickListener onClickDeleteList = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    contextDialog.dismiss();
                    confirmDeleteList();
                }
            }, RIPPLE_DELAY);
        }
    };

    private final View.OnClickListener onClickDeleteItem = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    contextDialog.dismiss();
                    confirmDeleteItem();
                }
            }, RIPPLE_DELAY);
        }
    };

    /**
     * Reads the edit fields that prepareEditItem filled on long click.
     */
    private final View.OnClickListener onClickDetailItem = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    contextDialog.dismiss();
                    navigation.showFormItemEdit(packListModel, userCategoryModelForEdit,
                            userCategoryItemModelForEdit);
                }
            }, RIPPLE_DELAY);
        }
    };

    /**
     * Swipe delete button on an item row; asks for confirmation.
     */
    private void setListenerDeleteItem(final ShopItemChildBinding binding, final ShopHolder holder) {
        binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.swipe.close();
                prepareDeleteItem(binding, holder);
                confirmDeleteItem();
            }
        });
    }

    /**
     * Stores the row's adapter position, which deleteItem later reads from data after
     * confirmation.
     */
    private void prepareDeleteItem(final ShopItemChildBinding binding, final ShopHolder holder) {
        deleteItemPosition = holder.getAdapterPosition();
        deleteItemSwipeLayout = binding.swipe;
    }

    /**
     * Same dialog flow as confirmDeleteList, with the OK button wired to item deletion.
     */
    private void confirmDeleteItem() {
        questionBinding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_question,
                        null, false);
        questionBinding.ok.setOnClickListener(onOkDeleteItemListener);
        questionBinding.cancel.setOnClickListener(onCancelCallback);
        questionBinding.tvText.setText(
                context.getString(R.string.delete_item_from_shopping_list));
        questionBinding.ok.setText(context.getString(R.string.delete));
        setColorButtonDialog();
        questionDialog = new PackingDialog(context, questionBinding.getRoot());
        questionDialog.show();
    }

    private final View.OnClickListener onOkDeleteItemListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            questionDialog.dismiss();
            deleteItem();
        }
    };

    /**
     * Shared by both confirm dialogs; only closes the dialog, leaving the stashed delete targets
     * in place.
     */
    private final View.OnClickListener onCancelCallback = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            questionDialog.dismiss();
        }
    };

    /**
     * Takes the item from the stashed data position; the row is not removed from data here, so
     * other screens update through the posted events.
     */
    private void deleteItem() {
        SwipeLayoutSimple.removeSwipeView(deleteItemSwipeLayout);
        deleteShopItem(data.get(deleteItemPosition).getUserCategoryItemModel());
        EventBus.getDefault().post(new DeleteUserCategoryItemEvent());
        emptyShopList();
    }

    /**
     * Removes the item from shopping by clearing both its shop flag and its check, saves it, and
     * posts the edited item.
     */
    private void deleteShopItem(UserCategoryItemModel item) {
        item.setShopList(0);
        item.setCheckShopList(0);
        Lookup.getUserCategoryItemService().saveShoppingItem(item);
        EventBus.getDefault().post(new EditUserCategoryItemEvent(item));
    }

    /**
     * In multi-list mode a list whose items are all gone is dropped from the adapter and other
     * screens are told.
     */
    private void deleteListIfEmpty(final int position) {
        List<UserCategoryItemModel> childes = this.childes.get(position);
        if (!isOneList && childes.size() == 0) {
            PackListModel packList = group.get(position);
            deletePackList(packList);
            EventBus.getDefault().post(new DeleteListFromShopListEvent());
        }
    }

    /**
     * Collapses first so data holds one row per list and the list's row can be found by UUID;
     * collapseAllGroup leaves isExpandGroup set, so the second check re-expands after the removal.
     */
    private void deletePackList(final PackListModel packList) {
        if (isExpandGroup) {
            collapseAllGroup();
        }
        int listPosition = group.indexOf(packList);
        group.remove(listPosition);
        childes.remove(listPosition);
        int dataPosition = getListPositionDataOnUUID(packList.getUUID());
        if (dataPosition != -1) {
            data.remove(dataPosition);
        }
        // Full refresh, since group, childes and data were all changed.
        notifyDataSetChanged();
        if (isExpandGroup) {
            // Expansion renumbers every positionHeader, so item rows point at the shifted group
            // indices.
            expandAllGroup(data);
        }
    }

    /**
     * Index of the list row for the UUID in data; item rows are skipped, and -1 is returned when
     * none matches.
     */
    private int getListPositionDataOnUUID(String UUID) {
        int position = -1;

        for (int i = 0; i < data.size(); i++) {
            final WrapperShop item = data.get(i);
            if (item.getType() == WrapperShop.TYPE_LIST && item.getPackListModel().getUUID()
                    .equals(UUID)) {
                position = i;
                break;
            }
        }

        return position;
    }

    /**
     * Index in group of the list with this UUID; lists with a null UUID are skipped and -1 means
     * no match.
     */
    private int getListPositionGroupOnUUID(String UUID) {
        int position = -1;

        for (int i = 0; i < group.size(); i++) {
            final PackListModel listModel = group.get(i);
            if (listModel.getUUID() != null && listModel.getUUID().contentEquals(UUID)) {
                position = i;
                break;
            }
        }

        return position;
    }

    /**
     * Sums the item counts of the lists before indexList, giving the data position of that list's
     * first item row once expanded; with sizes [3, 2, 4] and indexList 2 the result is 5. An index
     * of -1 or past the end sums every list.
     */
    public int getPositionOnDataHeader(final int indexList) {
        int count = 0;
        int group = 0;

        while (group < childes.size() && group != indexList) {
            int sizeChild = childes.get(group).size();
            count += sizeChild;
            group++;
        }

        return count;
    }

    /**
     * Expands the passed list without per-row notifications, ending with one notifyDataSetChanged;
     * items are sorted by priority first.
     */
    private void expandAllGroupFast(final List<WrapperShop> data) {
        setSortChildes();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getType() == WrapperShop.TYPE_LIST) {
                expandGroupListFast(data, i);
            }
        }
        notifyDataSetChanged();
        EventBus.getDefault().post(new ExpandOrCollapseEvent(true));
    }

    /**
     * Replaces one list row with its items; with list row L at index 0 holding a and b, [L, M]
     * becomes [L, a, b, M] and then [a, b, M]. Each item row carries the list's group index as
     * positionHeader.
     */
    private void expandGroupListFast(final List<WrapperShop> data, final int index) {
        PackListModel model = data.get(index).getPackListModel();
        int position = group.indexOf(model);
        List<UserCategoryItemModel> childWithHeader = childes.get(position);
        int count = 0;
        for (UserCategoryItemModel item : childWithHeader) {
            WrapperShop wrapper = new WrapperShop(item, position);
            // The pre-increment puts the first item at index + 1, directly after the list row.
            data.add(index + ++count, wrapper);
        }
        data.remove(index);
    }

    /**
     * Animated expansion: item rows are inserted with notifications, then replaceGroupHeader
     * removes the list rows and assigns header indices.
     */
    private void expandAllGroup(final List<WrapperShop> data) {
        setSortChildes();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getType() == WrapperShop.TYPE_LIST) {
                expandGroup(data, i);
            }
        }
        replaceGroupHeader();
        EventBus.getDefault().post(new ExpandOrCollapseEvent(true));
    }

    /**
     * Inserts the list's items after its row with a placeholder header of -1, notifying each
     * insert; the real header index comes from replaceGroupHeader.
     */
    private void expandGroup(final List<WrapperShop> data, final int index) {
        PackListModel model = data.get(index).getPackListModel();
        int position = group.indexOf(model);
        List<UserCategoryItemModel> childWithHeader = childes.get(position);
        int count = 0;
        for (UserCategoryItemModel item : childWithHeader) {
            WrapperShop wrapper = new WrapperShop(item, -1);
            data.add(index + ++count, wrapper);
            notifyItemInserted(index + count);
        }
        // Reads this.data rather than the parameter; expandAllGroup is called with this.data, so
        // both name the same list.
        this.data.get(index).setPositionHeader(-1);
    }

    /**
     * Walks data in order, numbering list rows 0, 1, 2 and giving each item row the number of the
     * list row above it: [L, a, b, L, c] leaves a and b with 0 and c with 1, and the list rows are
     * removed. The numbers match group indices only while data's list rows follow group's order.
     */
    private void replaceGroupHeader() {
        Iterator<WrapperShop> i = data.iterator();
        int position = -1;
        while (i.hasNext()) {
            WrapperShop wrapperShop = i.next();
            if (wrapperShop.getType() == WrapperShop.TYPE_LIST) {
                ++position;
                // The index is read before removal so notifyItemRemoved gets the row's position at
                // that moment.
                int index = data.indexOf(wrapperShop);
                wrapperShop.setPositionHeader(position);
                i.remove();
                notifyItemRemoved(index);
            } else {
                wrapperShop.setPositionHeader(position);
            }
        }
    }

    /**
     * Each run of rows sharing a positionHeader collapses to its first row, which becomes the row
     * for the list at that index in group. A list with no rows in data has no run, so it gets no
     * row back.
     */
    public void collapseAllGroup() {
        // Leaves isExpandGroup unchanged; callers that switch modes set it through setExpandGroup.
        Iterator<WrapperShop> i = data.iterator();
        int positionHeader = -1;
        while (i.hasNext()) {
            WrapperShop wrapperShop = i.next();
            // Read before any removal of this row, so each notification carries the position after
            // the removals already made.
            int index = data.indexOf(wrapperShop);
            if (positionHeader != wrapperShop.getPositionHeader()) {
                positionHeader = wrapperShop.getPositionHeader();
                wrapperShop.setType(WrapperShop.TYPE_LIST);
                wrapperShop.setPackListModel(group.get(positionHeader));
                notifyItemChanged(index);
            } else {
                i.remove();
                notifyItemRemoved(index);
            }
        }
        EventBus.getDefault().post(new InvalidateHeaderStickyShopEvent());
        EventBus.getDefault()
                .post(new ExpandOrCollapseUserCategoryEvent(false));
    }

    /**
     * Posts a scroll to the first item row of the list with this UUID, at offset 0.
     */
    private void setPositionListToHeader(final String UUID) {
        int listPosition = getListPositionGroupOnUUID(UUID);
        int position = getPositionOnDataHeader(listPosition);
        goPosition(position);
    }

    private void goPosition(final int position) {
        EventBus.getDefault().post(new SetPositionEvent(position, 0));
    }

    /**
     * Sorts every item list in place with SortUserCategoryItemPriority; empty lists are skipped.
     */
    private void setSortChildes() {
        for (List<UserCategoryItemModel> childes : this.childes) {
            setSortChild(childes);
        }
    }

    private void setSortChild(final List<UserCategoryItemModel> childes) {
        if (childes.size() != 0) {
            Collections.sort(childes, new SortUserCategoryItemPriority());
        }
    }

    public boolean isExpandGroup() {
        return isExpandGroup;
    }

    /**
     * Only sets the flag; no rows are expanded or collapsed here.
     */
    public void setExpandGroup(boolean expandGroup) {
        isExpandGroup = expandGroup;
    }

    /**
     * The removal runs DELAY_FOR_REMOVE_ITEM later on a Handler, after the click handler has
     * already toggled, animated and saved the check.
     */
    private void removeItem(final UserCategoryItemModel userCategoryItemModel,
            final int position) {
        // The owning list index is resolved now, while the item is still in childes.
        final int listPosition = getChildPositionForItemUUID(userCategoryItemModel.getUUID());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Uses the position captured at the click, so the row must still sit at that index
                // when the delay ends.
                data.remove(position);
                notifyItemRemoved(position);
                childes.get(listPosition).remove(userCategoryItemModel);
                deleteListIfEmpty(listPosition);
                emptyShopList();
            }
        }, DELAY_FOR_REMOVE_ITEM);
    }

    /**
     * Pink theme picks pink backgrounds for the swipe buttons, any other theme green;
     * setThemeChild does the same for item rows.
     */
    private void setThemeList(final ShopItemListBinding binding) {
        if (Lookup.getPrefSetting().isPinkTheme()) {
            binding.details.setBackgroundResource(R.mipmap.shadow_second_pink);
            binding.delete.setBackgroundResource(R.mipmap.shadow_first_pink);
        } else {
            binding.details.setBackgroundResource(R.mipmap.shadow_second_green);
            binding.delete.setBackgroundResource(R.mipmap.shadow_first_green);
        }
    }

    private void setThemeChild(final ShopItemChildBinding binding) {
        if (Lookup.getPrefSetting().isPinkTheme()) {
            binding.details.setBackgroundResource(R.mipmap.shadow_second_pink);
            binding.delete.setBackgroundResource(R.mipmap.shadow_first_pink);
        } else {
            binding.details.setBackgroundResource(R.mipmap.shadow_second_green);
            binding.delete.setBackgroundResource(R.mipmap.shadow_first_green);
        }
    }

    public List<PackListModel> getGroup() {
        return group;
    }

    /**
     * Returns the UUID of the row at the position, list or item; NO_POSITION or a position past
     * the end gives null.
     */
    public String getUUIDForPosition(final int position) {
        String UUID = null;
        if (position == RecyclerView.NO_POSITION) {
            return null;
        }
        for (int i = position; i < data.size(); i++) {
            WrapperShop item = data.get(i);
            if (item.getType() == WrapperShop.TYPE_LIST) {
                UUID = item.getPackListModel().getUUID();
                break;
            } else if (item.getType() == WrapperShop.TYPE_ITEM) {
                UUID = item.getUserCategoryItemModel().getUUID();
                break;
            }
        }

        return UUID;
    }

    /**
     * Position of the first row whose list or item UUID equals the argument, or -1.
     */
    public int getPositionForUUID(final String UUID) {
        int position = -1;
        for (WrapperShop item : data) {
            if (item.getType() == WrapperShop.TYPE_LIST && item.getPackListModel().getUUID()
                    .equals(UUID)) {
                position = data.indexOf(item);
                break;
            } else if (item.getType() == WrapperShop.TYPE_ITEM
                    && item.getUserCategoryItemModel().getUUID().equals(UUID)) {
                position = data.indexOf(item);
                break;
            }
        }

        return position;
    }

    /**
     * Adds a themed dot at the end of the name when the item has an image or a non-empty comment;
     * 0 clears the drawable.
     */
    private void setDotImage(final ShopItemChildBinding binding,
            final UserCategoryItemModel userCategoryItemModel) {
        boolean isSetDot = userCategoryItemModel.getImage() != null
                || (userCategoryItemModel.getComment() != null && userCategoryItemModel.getComment()
                .length() > 0);
        binding.tvNameItem.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                isSetDot ? getDot() : 0, 0);
    }

    private int getDot() {
        return Lookup.getPrefSetting().isPinkTheme() ? R.mipmap.dot_pink : R.mipmap.dot_green;
    }

    /**
     * Tells listeners once data has no rows left.
     */
    private void emptyShopList() {
        if (data.size() == 0) {
            EventBus.getDefault().post(new EmptyShopListEvent());
        }
    }

    private void setBorders(final ShopItemListBinding binding, final int position) {
        if (position == (data.size() - 1)) {
            binding.border3.setVisibility(View.VISIBLE);
            binding.border4.setVisibility(View.VISIBLE);
        } else {
            binding.border3.setVisibility(View.GONE);
            binding.border4.setVisibility(View.GONE);
        }
    }

    private void clearLongClick() {
        isLongClick = false;
    }

    public void closeAllSwipe() {
        SwipeLayoutSimple.shrinkAll();
    }


    /**
     * Strikes through the whole name when checked; otherwise the text is returned without spans.
     */
    private SpannableString getNameForScratch(String name, boolean isCheck) {
        SpannableString spannableString = new SpannableString(name);
        if (isCheck) {
            spannableString.setSpan(new StrikethroughSpan(), 0, name.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Returns the live row list, not a copy.
     */
    public List<WrapperShop> getData() {
        return data;
    }

    /**
     * Requests one full notifyDataSetChanged during the next initData.
     */
    public void setFastChange(boolean fastChange) {
        isFastChange = fastChange;
    }
}
