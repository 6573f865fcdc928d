/*
 * Shows search results for one pack list's items in a RecyclerView with sticky headers, where each
 * row is a WrapperFormSearch holding an item, an "add new item" entry or a "not found" entry. Item
 * rows are rebuilt from groupItemPack, a caller-owned list that this adapter sorts and extends in
 * place and also hands to a PackingSearchFilter, so the adapter and the filter hold the same list.
 * startFilter must run before setFilter has any effect, and before items are added or deleted,
 * because those paths call searchFilter without a null check. Tapping a row toggles its packed
 * check through the item service, while swipe actions or a long press open edit and delete flows
 * that keep their target row in fields. After every insertion or removal, the not-found and
 * add-new rows are recomputed to match the current list and query.
 */
package com.caldavik.upack.view.adapter.packinglist;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavik.upack.R;
import com.caldavik.upack.data.db.bean.UserCategoryView;
import com.caldavik.upack.databinding.BaseSearchItemAddBinding;
import com.caldavik.upack.databinding.BaseSearchTitleBinding;
import com.caldavik.upack.databinding.DialogQuestionBinding;
import com.caldavik.upack.databinding.PackingItemChildBinding;
import com.caldavik.upack.domain.events.LongClickEvent;
import com.caldavik.upack.domain.events.PickerEventPackingSearch;
import com.caldavik.upack.domain.events.usercategoryitemevent.DeleteUserCategoryItemFromSearchEvent;
import com.caldavik.upack.domain.model.NewItemModel;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.CheckAnimator;
import com.caldavik.upack.view.Utility;
import com.caldavik.upack.view.adapter.SwipeLayoutSimple;
import com.caldavik.upack.view.adapter.form.SortFormChildAlphabet;
import com.caldavik.upack.view.adapter.form.WrapperFormSearch;
import com.caldavik.upack.view.adapter.wizard.ContextDialog;
import com.caldavik.upack.view.dialog.PackingDialog;
import com.caldavik.upack.view.navigation.Navigation;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class PackingSearchAdapter extends RecyclerView.Adapter<PackingSearchAdapter.ViewHolder> implements
        StickyRecyclerHeadersAdapter<PackingSearchAdapter.ViewHolder> {

    /**
     * Height in dp of a sticky header, converted to pixels in setShadowTitle so the title area has
     * room for its shadow.
     */
    private static final int HEIGHT_TITLE_FOR_SHADOW = 84;
    /**
     * Values stored in an item model's packed and checkPacked fields; a row is struck through and
     * shown checked only when checkPacked equals PACKED.
     */
    private static final int PACKED = 1;
    private static final int UNPACKED = 0;
    /**
     * Milliseconds to wait before acting on a context-dialog option, so the ripple background can
     * play before the dialog closes.
     */
    private static final int RIPPLE_DELAY = 300;
    private final Context context;
    /**
     * Rows currently shown; indexes into this list are adapter positions, so every change is
     * followed by the matching notify call.
     */
    private final List<WrapperFormSearch> data;
    private final ShadowSearchPackingItem shadowItem;
    private final PackListModel packListModel;
    /**
     * Item models of the pack list, sorted in place and shared with searchFilter; init reads it to
     * rebuild item rows.
     */
    private final List<UserCategoryItemModel> groupItemPack;

    private final Navigation navigation;
    /**
     * Null until startFilter runs and again after stopFilter; while it is null, setFilter only
     * stores the text.
     */
    private PackingSearchFilter searchFilter;
    /**
     * Current query text; initNewItem reads its length, so setFilter must have set it before any
     * add or delete path runs.
     */
    private String filter;

    private DialogQuestionBinding questionBinding;
    private PackingDialog questionDialog;

    /**
     * Positions captured by prepareDeleteItem and prepareEditItem when an action starts, and read
     * later when the confirmation or the edit result arrives.
     */
    private int deleteItemPosition;
    private int editItemPosition;
    private SwipeLayoutSimple deleteItemSwipeLayout;
    private ContextDialog contextDialog;
    /**
     * Set while the long-press context dialog is open so a second long press cannot open another
     * one; the dismiss listener clears it.
     */
    private boolean isLongClick;

    /**
     * Category and item models handed to the edit form; filled by prepareEditItem.
     */
    private UserCategoryModel userCategoryModelForEdit;
    private UserCategoryItemModel userCategoryItemModelForEdit;

    public PackingSearchAdapter(Context context, PackListModel packListModel, List<UserCategoryItemModel> groupItemPack,
                                Navigation navigation) {
        this.context = context;
        this.packListModel = packListModel;
        this.groupItemPack = groupItemPack;
        this.navigation = navigation;
        data = new ArrayList<>();
        shadowItem = new ShadowSearchPackingItem();
        init();
    }

    /**
     * Rebuilds rows from scratch: item rows first, then a single not-found row if the list is
     * empty. It never adds the add-new row; callers run initNewItem afterwards.
     */
    private void init() {
        data.clear();
        initItemPack();
        initNotFoundItem();
    }

    /**
     * Sorts the shared list before copying it, so right after init, row i holds element i of
     * groupItemPack.
     */
    private void initItemPack() {
        setSortItemPack();
        for (UserCategoryItemModel itemModel : groupItemPack) {
            WrapperFormSearch wrapperFormSearch = new WrapperFormSearch(itemModel, WrapperFormSearch.TYPE_ITEM_PACK, UNPACKED);
            data.add(wrapperFormSearch);
        }
    }

    /**
     * Removes any earlier not-found row first, so at most one exists, and appends one only when
     * groupItemPack is empty.
     */
    private void initNotFoundItem() {
        removeNotFound();
        if (groupItemPack.size() == 0) {
            WrapperFormSearch wrapperFormSearch = new WrapperFormSearch(WrapperFormSearch.TYPE_NOT_FOUND, -1);
            data.add(wrapperFormSearch);
            notifyItemInserted(data.size() - 1);
        }
    }

    /**
     * Keeps at most one add-new row, always last, and only while the query is non-empty. For
     * example, rows [A, B] with query "so" become [A, B, add-new], while an empty query leaves [A,
     * B].
     */
    private void initNewItem() {
        removeTitleNewItem();
        if (filter.length() != 0) {
            addTitleNewItem();
        }
    }

    /**
     * Picks the layout by row type; an unknown type gets no binding and the method returns null
     * instead of a holder.
     */
    @Override
    public PackingSearchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = null;

        if (viewType == WrapperFormSearch.TYPE_ITEM_PACK) {
            LayoutInflater inflater = LayoutInflater.from(context);
            binding = DataBindingUtil.inflate(inflater, R.layout.packing_item_child, parent, false);
        } else if (viewType == WrapperFormSearch.TYPE_NEW_ITEM) {
            LayoutInflater inflater = LayoutInflater.from(context);
            binding = DataBindingUtil.inflate(inflater, R.layout.base_search_item_add, parent, false);
        } else if (viewType == WrapperFormSearch.TYPE_NOT_FOUND) {
            LayoutInflater inflater = LayoutInflater.from(context);
            binding = DataBindingUtil.inflate(inflater, R.layout.base_search_title, parent, false);
        }

        return binding != null ? new ViewHolder(binding) : null;
    }

    @Override
    public void onBindViewHolder(PackingSearchAdapter.ViewHolder holder, int position) {
        ViewDataBinding binding = holder.getBinding();
        // The row is read by the holder's current adapter position rather than the position
        // argument.
        WrapperFormSearch item = data.get(holder.getAdapterPosition());

        // Each cast matches the binding class inflated for the same type in onCreateViewHolder, so
        // the two type switches must stay in step.
        if (item.getType() == WrapperFormSearch.TYPE_ITEM_PACK) {
            setItemBinding((PackingItemChildBinding) binding, item, holder);
        } else if (item.getType() == WrapperFormSearch.TYPE_NEW_ITEM) {
            setNewItemBinding((BaseSearchItemAddBinding) binding, holder);
        } else if (item.getType() == WrapperFormSearch.TYPE_NOT_FOUND) {
            setNotFoundItemBinding((BaseSearchTitleBinding) binding);
        }
    }

    @Override
    public int getItemViewType(int position) {
        WrapperFormSearch item = data.get(position);

        // 2 = packed item, 5 = "add new item" row, 6 = "not found" row
        int type = 0;
        // Any other row type falls through as 0, for which onCreateViewHolder inflates nothing.
        if (item.getType() == WrapperFormSearch.TYPE_ITEM_PACK) {
            type = WrapperFormSearch.TYPE_ITEM_PACK;
        } else if (item.getType() == WrapperFormSearch.TYPE_NEW_ITEM) {
            type = WrapperFormSearch.TYPE_NEW_ITEM;
        } else if (item.getType() == WrapperFormSearch.TYPE_NOT_FOUND) {
            type = WrapperFormSearch.TYPE_NOT_FOUND;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Binds an item row: hides the shop icon and count, strikes the name through when checkPacked
     * is PACKED, wires all row listeners, and draws the check state without animation (last
     * argument false) before updating the shadow for this position.
     */
    private void setItemBinding(PackingItemChildBinding binding, WrapperFormSearch item, ViewHolder holder) {
        binding.imageViewShop.setVisibility(View.GONE);
        binding.tvCountShop.setVisibility(View.GONE);

        UserCategoryItemModel model = item.getItemModel();
        binding.setContext(context);
        binding.setModel(model);
        binding.tvNameItem.setText(getNameForScratch(model.getName(), model.getCheckPacked() == PACKED));
        setListenerClickItem(binding, holder);
        setListenerLongClickItem(binding, holder);
        setListenerDeleteItem(binding, holder);
        setListenerEditItem(binding, holder);
        setListenerClickPicker(binding, model);
        SwipeLayoutSimple.addSwipeView(binding.swipe);
        setDotImage(binding, model);
        setThemeChild(binding);
        CheckAnimator.setCheck(binding.tvNameItem, binding.imageViewCheckItem, model.getCheckPacked() == PACKED,
                false);
        shadowItem.setShadow(data, holder.getAdapterPosition());
    }

    private void setNewItemBinding(BaseSearchItemAddBinding binding, ViewHolder holder) {
        binding.shadowUp.setVisibility(View.GONE);
        // The add-new row's model comes from its own wrapper; tapping it opens the new-item form
        // and passes the current query text as the last argument.
        binding.setModel(data.get(holder.getAdapterPosition()).getNewItemModel());
        binding.tvTitle.setText(context.getString(R.string.add_new_item));
        binding.setClicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigation.showFormItemNew(null, packListModel, true, filter);
            }
        });
    }

    /**
     * Reuses the header layout for the not-found row, hiding its image and painting a white
     * background.
     */
    private void setNotFoundItemBinding(BaseSearchTitleBinding binding) {
        binding.tvTitle.setText(context.getString(R.string.base_search_not_found_item));
        binding.imageView.setVisibility(View.GONE);
        binding.linLayItem.setBackgroundColor(Color.WHITE);
    }

    /**
     * Toggles the tapped item between checked and unchecked. The service call persists the state
     * and the model is updated, then the check animates (last argument true) and the
     * strike-through is redrawn from the new state.
     */
    private void setListenerClickItem(final PackingItemChildBinding binding, final ViewHolder holder) {
        binding.setClicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes any open swipe first so the row is not left showing its action buttons.
                binding.swipe.close();

                // The row is looked up at click time, not bind time, so rows inserted or removed
                // since binding do not shift the click onto another item.
                WrapperFormSearch itemChild = data.get(holder.getAdapterPosition());

                UserCategoryItemModel itemModel = itemChild.getItemModel();

                //set model
                if (itemModel.getCheckPacked() == UNPACKED) {
                    setCheckPackItem(itemModel);
                } else {
                    setUnCheckPackItem(itemModel);
                }

                CheckAnimator.setCheck(binding.tvNameItem, binding.imageViewCheckItem, itemModel.getCheckPacked
                        () == PACKED, true);

                binding.tvNameItem.setText(getNameForScratch(itemModel.getName(), itemModel.getCheckPacked() == PACKED));
                shadowItem.setShadow(data, holder.getAdapterPosition());
            }
        });
    }

    /**
     * Opens a context dialog with Details and Delete for the pressed item, with Sort hidden.
     * prepareEditItem and prepareDeleteItem run first so both options act on this row when chosen
     * later.
     */
    private void setListenerLongClickItem(final PackingItemChildBinding binding, final ViewHolder holder) {
        binding.setLongClicker(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Consumes the press without opening anything while a dialog from an earlier long
                // press is still open.
                if (isLongClick) return true;
                isLongClick = true;

                EventBus.getDefault().post(new LongClickEvent());

                prepareEditItem(holder);
                prepareDeleteItem(binding, holder);

                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View layout = inflater.inflate(R.layout.context_dialog, null);
                contextDialog = new ContextDialog(context, layout);

                TextView tvTitle = (TextView) layout.findViewById(R.id.tvTitle);
                tvTitle.setText(binding.getModel().getName());
                layout.findViewById(R.id.linLayDetails).setOnClickListener(onClickDetailItem);
                layout.findViewById(R.id.linLayDelete).setOnClickListener(onClickDeleteItem);
                layout.findViewById(R.id.linLaySort).setVisibility(View.GONE);

                // Ripple backgrounds are applied only on API level 21 and up.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    layout.findViewById(R.id.linLayDetails)
                            .setBackground(ContextCompat.getDrawable(context, R.drawable.ripple));
                    layout.findViewById(R.id.linLayDelete)
                            .setBackground(ContextCompat.getDrawable(context, R.drawable.ripple));
                }

                // The dismiss listener resets isLongClick, so long presses work again however the
                // dialog closes.
                contextDialog.setOnDismissListener(longClickDialogDismissListener);

                contextDialog.show();
                return true;
            }
        });
    }

    /**
     * The swipe Details button closes the swipe, captures this row as the edit target and opens
     * the edit form with its category and item models.
     */
    private void setListenerEditItem(final PackingItemChildBinding binding, final ViewHolder holder) {
        binding.details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.swipe.close();
                prepareEditItem(holder);
                navigation.showFormItemEdit(packListModel, userCategoryModelForEdit, userCategoryItemModelForEdit);
            }
        });
    }

    /**
     * Resolves the item's category through the repository by its category UUID and converts that
     * view to a model for the edit form; editItemPosition is kept for editUserCategoryItem, which
     * refreshes the row when the edit comes back.
     */
    private void prepareEditItem(final ViewHolder holder) {
        userCategoryItemModelForEdit = data.get(holder.getAdapterPosition()).getItemModel();
        UserCategoryView userCategoryView =
                Lookup.getUserCategoryRepository().getUserCategory(userCategoryItemModelForEdit.getUserCategoryUUID());
        userCategoryModelForEdit = Lookup.getUserCategoryService().convertViewToViewModel(userCategoryView);

        editItemPosition = holder.getAdapterPosition();
    }

    /**
     * The swipe Delete button only captures the row and asks for confirmation; deletion happens
     * from the dialog's OK button.
     */
    private void setListenerDeleteItem(final PackingItemChildBinding binding, final ViewHolder holder) {
        binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.swipe.close();
                prepareDeleteItem(binding, holder);
                confirmDeleteItem();
            }
        });
    }

    /**
     * Remembers the row position and its swipe layout for deleteItem; a newer prepare call
     * overwrites the target.
     */
    private void prepareDeleteItem(final PackingItemChildBinding binding, final ViewHolder holder) {
        deleteItemPosition = holder.getAdapterPosition();
        deleteItemSwipeLayout = binding.swipe;
    }

    /**
     * Builds a new question dialog on each call, with OK wired to deletion and Cancel to a plain
     * dismiss; questionDialog keeps it so both listeners can close it.
     */
    private void confirmDeleteItem() {
        //confirm
        questionBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_question, null,
                false);
        questionBinding.ok.setOnClickListener(onOkDeleteItemListener);
        questionBinding.cancel.setOnClickListener(onCancelCallback);
        questionBinding.tvText.setText(context.getString(R.string.delete_item_from_packing_list));
        questionBinding.ok.setText(context.getString(R.string.delete));

        setColorButtonDialog();

        questionDialog = new PackingDialog(context, questionBinding.getRoot());
        questionDialog.show();
    }

    /**
     * Dismisses first, then deletes the row captured when the action started.
     */
    private final View.OnClickListener onOkDeleteItemListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            questionDialog.dismiss();
            deleteItem();
        }
    };

    private final View.OnClickListener onCancelCallback = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            questionDialog.dismiss();
        }
    };

    private void setColorButtonDialog() {
        questionBinding.ok.setTextColor(ContextCompat.getColor(context, R.color.colorRedValid));
        Utility.setColorText(context, questionBinding.cancel);
    }

    /**
     * Removes the row at deleteItemPosition: unregisters its swipe layout, unpacks the item and
     * resets its counts, removes it from the filter and reapplies the query, then drops the row
     * and posts DeleteUserCategoryItemFromSearchEvent. The model is read before data.remove
     * because the position no longer points at it afterwards. Finally the not-found and add-new
     * rows are recomputed, so not-found appears once groupItemPack is empty.
     */
    private void deleteItem() {
        SwipeLayoutSimple.removeSwipeView(deleteItemSwipeLayout);

        UserCategoryItemModel itemModel = data.get(deleteItemPosition).getItemModel();
        setUnPackItem(itemModel);
        searchFilter.deleteItemPack(itemModel);
        searchFilter.setFilter(filter);
        data.remove(deleteItemPosition);

        notifyItemRemoved(deleteItemPosition);
        EventBus.getDefault().post(new DeleteUserCategoryItemFromSearchEvent());
        initNotFoundItem();
        initNewItem();
    }

    /**
     * Posts PickerEventPackingSearch with true and the model bound to this row.
     */
    private void setListenerClickPicker(PackingItemChildBinding binding, final UserCategoryItemModel itemModel) {
        binding.setClickerPicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new PickerEventPackingSearch(true, itemModel));
            }
        });
    }

    /**
     * Adds the item to the shared list, re-sorts, and uses its index in the sorted list both for
     * the filter and as the insert position in data. For example, if sorting puts it at index 1,
     * addItemPack gets 1 and, when the filter reports the item as present, the row is inserted at
     * data position 1.
     */
    public void addUserCategoryItem(UserCategoryItemModel itemModel) {
        groupItemPack.add(itemModel);
        setSortItemPack();
        int positionOnTypeData = getItemPackPositionGroupOnUUID(itemModel.getUUID());
        searchFilter.addItemPack(positionOnTypeData, itemModel);
        searchFilter.setFilter(filter);

        if (searchFilter.isExistUserCategoryItem(itemModel)) {
            addCategoryItemModelInData(positionOnTypeData, itemModel);
        }
        initNotFoundItem();
        initNewItem();
    }


    /**
     * Returns the data index of the first add-new row, or -1 when there is none; addTitleNewItem
     * appends only on -1.
     */
    private int getPositionTitleOnData() {
        int position = -1;
        for (WrapperFormSearch itemModelType : data) {
            if (itemModelType.getType() == WrapperFormSearch.TYPE_NEW_ITEM) {
                position = data.indexOf(itemModelType);
                break;
            }
        }
        return position;
    }

    /**
     * Index of the item with this UUID in groupItemPack; when nothing matches it returns 0, never
     * a negative index.
     */
    private int getItemPackPositionGroupOnUUID(String uuid) {
        int position = 0;

        for (int i = 0; i < groupItemPack.size(); i++) {
            if (groupItemPack.get(i).getUUID().equals(uuid)) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Data index of the item row with this UUID, skipping other row types; -1 when none matches.
     */
    private int getItemPositionOnDataUUID(String uuid) {
        int position = -1;

        for (int i = 0; i < data.size(); i++) {
            WrapperFormSearch item = data.get(i);
            if (item.getType() == WrapperFormSearch.TYPE_ITEM_PACK) {
                if (item.getItemModel().getUUID().equals(uuid)) {
                    position = i;
                    break;
                }
            }
        }
        return position;
    }

    /**
     * Copies edited fields onto the shown model found by UUID, then refreshes the row at
     * editItemPosition, the position captured by prepareEditItem when the edit started.
     */
    public void editUserCategoryItem(UserCategoryItemModel itemModel) {
        UserCategoryItemModel userCategoryItem = getItemFromDataOnUUID(itemModel.getUUID());
        refreshUserCategoryItemModelInData(userCategoryItem, itemModel);
        notifyItemChanged(editItemPosition);

    }

    /**
     * Copies category, names, image, comment, count and shop-list fields; packed and checkPacked
     * are left as they were.
     */
    private void refreshUserCategoryItemModelInData(UserCategoryItemModel userCategoryItem, UserCategoryItemModel itemModel) {
        userCategoryItem.setUserCategoryUUID(itemModel.getUserCategoryUUID());
        userCategoryItem.setName(itemModel.getName());
        userCategoryItem.setOrigName(itemModel.getOrigName());
        userCategoryItem.setImage(itemModel.getImage());
        userCategoryItem.setComment(itemModel.getComment());
        userCategoryItem.setCount(itemModel.getCount());
        userCategoryItem.setShopList(itemModel.getShopList());
    }

    /**
     * Returns the model of the item row with this UUID, or null when no item row has it.
     */
    private UserCategoryItemModel getItemFromDataOnUUID(String uuid) {
        UserCategoryItemModel item = null;
        for (WrapperFormSearch itemSearch : data) {
            if (itemSearch.getType() == WrapperFormSearch.TYPE_ITEM_PACK) {
                if (itemSearch.getItemModel().getUUID().equals(uuid)) {
                    item = itemSearch.getItemModel();
                    break;
                }
            }
        }
        return item;
    }

    /**
     * Persists the checked state by UUID and mirrors it on the model so the row redraws without
     * reloading.
     */
    private void setCheckPackItem(UserCategoryItemModel itemModel) {
        Lookup.getUserCategoryItemService().setCheckPack(itemModel.getUUID(), true);
        itemModel.setCheckPacked(PACKED);
    }

    private void setUnCheckPackItem(UserCategoryItemModel itemModel) {
        Lookup.getUserCategoryItemService().setCheckPack(itemModel.getUUID(), false);
        itemModel.setCheckPacked(UNPACKED);
    }

    /**
     * Takes the item out of the pack: persists packed as false and resets packed, check, count,
     * shop-list and shop-check values on the model to 0.
     */
    private void setUnPackItem(UserCategoryItemModel itemModel) {
        Lookup.getUserCategoryItemService().setPack(itemModel.getUUID(), false);
        itemModel.setPacked(UNPACKED);
        itemModel.setCheckPacked(UNPACKED);
        itemModel.setCount(0);
        itemModel.setShopList(0);
        itemModel.setCheckShopList(0);
    }

    /**
     * Sorts groupItemPack in place with SortFormChildAlphabet; an empty list is left untouched.
     */
    private void setSortItemPack() {
        if (groupItemPack.size() > 0) {
            SortFormChildAlphabet comparatorUserCategoryForPack = new SortFormChildAlphabet();
            Collections.sort(groupItemPack, comparatorUserCategoryForPack);
        }
    }

    /**
     * Creates a filter over the shared list, starts it and applies an empty query, which clears
     * all rows; results appear only after setFilter gets non-empty text.
     */
    public void startFilter() {
        searchFilter = new PackingSearchFilter(groupItemPack);
        searchFilter.startFilter();
        setFilter("");
    }

    /**
     * Empty text clears every row, item rows included. Otherwise the filter takes the query, init
     * rebuilds the rows and initNewItem appends the add-new row. Without a filter only the text is
     * stored.
     */
    public void setFilter(String filter) {
        this.filter = filter;
        if (searchFilter != null) {
            if (filter.isEmpty()) {
                data.clear();
                notifyDataSetChanged();
            } else {
                searchFilter.setFilter(filter);
                init();
                notifyDataSetChanged();
            }
            initNewItem();
        }
    }

    /**
     * Stops and drops the filter; later setFilter calls just store the text until startFilter runs
     * again.
     */
    public void stopFilter() {
        if (searchFilter != null) {
            searchFilter.stopFilter();
            searchFilter = null;
        }
    }

    /**
     * A dot shows when the item has an image or a non-empty comment; && binds tighter than ||.
     * Example: image set, comment null gives a dot; image null, comment "" gives none.
     */
    private void setDotImage(final PackingItemChildBinding binding, UserCategoryItemModel model) {
        boolean isShowDot = model.getImage() != null || model.getComment() != null && model.getComment().length() > 0;
        int drawableId = getDot();

        binding.tvNameItem.setCompoundDrawablesWithIntrinsicBounds(0, 0, isShowDot ? drawableId : 0, 0);
    }

    /**
     * Chooses the dot drawable from the theme setting.
     */
    private int getDot() {
        int res;
        if (Lookup.getPrefSetting().isPinkTheme()) {
            res = R.mipmap.dot_pink;
        } else {
            res = R.mipmap.dot_green;
        }
        return res;
    }

    /**
     * The swipe action backgrounds follow the same theme setting as the dot.
     */
    private void setThemeChild(PackingItemChildBinding binding) {
        if (Lookup.getPrefSetting().isPinkTheme()) {
            binding.details.setBackgroundResource(R.mipmap.shadow_second_pink);
            binding.delete.setBackgroundResource(R.mipmap.shadow_first_pink);
        } else {
            binding.details.setBackgroundResource(R.mipmap.shadow_second_green);
            binding.delete.setBackgroundResource(R.mipmap.shadow_first_green);
        }
    }

    /**
     * Removes every add-new row; indexOf is read before iterator.remove so the notify call gets
     * the row's position before the list shifts.
     */
    private void removeTitleNewItem() {
        for (Iterator<WrapperFormSearch> iterator = data.iterator(); iterator.hasNext(); ) {
            WrapperFormSearch itemModelType = iterator.next();
            if (itemModelType.getType() == WrapperFormSearch.TYPE_NEW_ITEM) {
                int position = data.indexOf(itemModelType);
                iterator.remove();
                notifyItemRemoved(position);
            }
        }
    }

    /**
     * Appends only when no add-new row exists, which keeps it unique and last.
     */
    private void addTitleNewItem() {
        if (getPositionTitleOnData() == -1) {
            int position = data.size();
            data.add(position, new WrapperFormSearch(new NewItemModel(), -1));
            notifyItemInserted(position);
        }
    }

    /**
     * Same pattern as removeTitleNewItem, applied to not-found rows.
     */
    private void removeNotFound() {
        for (Iterator<WrapperFormSearch> iterator = data.iterator(); iterator.hasNext(); ) {
            WrapperFormSearch dataType = iterator.next();
            if (dataType.getType() == WrapperFormSearch.TYPE_NOT_FOUND) {
                int position = data.indexOf(dataType);
                iterator.remove();
                notifyItemRemoved(position);
            }
        }
    }

    /**
     * Inserts an item row at the given data position, wrapped the same way as rows built in
     * initItemPack.
     */
    private void addCategoryItemModelInData(int position, UserCategoryItemModel itemModel) {
        data.add(position, new WrapperFormSearch(itemModel, WrapperFormSearch.TYPE_ITEM_PACK, UNPACKED));
        notifyItemInserted(position);
    }

    /**
     * The header id comes from the wrapper's header position; rows with equal ids are grouped
     * under one sticky header.
     */
    @Override
    public long getHeaderId(int position) {
        return data.get(position).getPositionHeader();
    }

    /**
     * Header holders are built from a plain view, so their getBinding is null and only getItemView
     * is used.
     */
    @Override
    public ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_search_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(ViewHolder viewHolder, int position) {
        setTitleStickyView(viewHolder.getItemView(), position);
    }

    /**
     * Hides the header image, sets the title text only for header id 0 (filling in the pack list's
     * name), then enlarges the header.
     */
    private void setTitleStickyView(View view, int position) {
        final TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        final View imageViewTitle = view.findViewById(R.id.imageView);
        imageViewTitle.setVisibility(View.GONE);
        if (data.get(position).getPositionHeader() == 0) {
            tvTitle.setText(String.format(context.getString(R.string.form_search_title_item),
                    packListModel.getName()));
        }
        setShadowTitle(view);
    }

    /**
     * Sets the title layout's height to 84 dp in pixels; the cast requires its parent in
     * base_search_title to be a LinearLayout.
     */
    private void setShadowTitle(View view) {
        RelativeLayout relLaySearchTitle = (RelativeLayout) view.findViewById(R.id.linLaySearchTitle);
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relLaySearchTitle.getLayoutParams();
        layoutParams.height = Utility.dpToPx(HEIGHT_TITLE_FOR_SHADOW);
        relLaySearchTitle.setLayoutParams(layoutParams);
    }

    /**
     * Removes an item deleted elsewhere, located by UUID, with the same steps as deleteItem except
     * that the shadow is updated before removal. The item must currently have a row, since the
     * found position is used directly.
     */
    public void deleteItemFromOther(UserCategoryItemModel itemModel) {
        int itemPositionOnDataUUID = getItemPositionOnDataUUID(itemModel.getUUID());

        setUnPackItem(itemModel);
        shadowItem.setShadow(data, itemPositionOnDataUUID);
        searchFilter.deleteItemPack(itemModel);
        searchFilter.setFilter(filter);
        data.remove(itemPositionOnDataUUID);

        notifyItemRemoved(itemPositionOnDataUUID);
        EventBus.getDefault().post(new DeleteUserCategoryItemFromSearchEvent());
        initNotFoundItem();
        initNewItem();
    }

    /**
     * Waits RIPPLE_DELAY ms on a new Handler, then closes the context dialog and opens the delete
     * confirmation for the row captured at long press.
     */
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
     * After the same delay, opens the edit form with the models prepareEditItem captured at long
     * press.
     */
    private final View.OnClickListener onClickDetailItem = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    contextDialog.dismiss();
                    navigation.showFormItemEdit(packListModel, userCategoryModelForEdit, userCategoryItemModelForEdit);
                }
            }, RIPPLE_DELAY);
        }
    };

    private void clearLongClick() {
        isLongClick = false;
    }

    /**
     * Clears the long-press guard whenever the context dialog closes, including after Details or
     * Delete.
     */
    private final DialogInterface.OnDismissListener longClickDialogDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            clearLongClick();
        }
    };

    /**
     * One holder type for both row and header views: row holders carry a binding, header holders
     * carry only the view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;
        /**
         * This private field hides RecyclerView.ViewHolder.itemView and only the view constructor
         * sets it, so getItemView returns null for holders built from a binding.
         */
        private View itemView;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ViewHolder(View view) {
            super(view);
            this.itemView = view;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }

        public View getItemView() {
            return itemView;
        }
    }

    /**
     * Wraps the name in a SpannableString and strikes through its full length when packed; an
     * unpacked name comes back with no spans.
     */
    private SpannableString getNameForScratch(String itemName, boolean isPack) {
        SpannableString spannableString = new SpannableString(itemName);
        if (isPack) {
            spannableString.setSpan(new StrikethroughSpan(), 0, itemName.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

}
