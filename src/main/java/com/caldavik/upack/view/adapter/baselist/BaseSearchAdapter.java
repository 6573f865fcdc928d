/*
 * Shows search results for a packing list in a RecyclerView with sticky section headers, in
 * sections for the list's own items, for items found in other lists, a not-found row and an
 * add-new row. startFilter creates a BaseSearchFilter over the shared groupItem and groupUserItem
 * lists, and every later setFilter call rebuilds the flat data list from those two lists. Click,
 * swipe and long-click handlers on base rows toggle selection, open the edit screen or delete the
 * item, and report changes over EventBus. addCategoryItem and editCategoryItem push results from
 * other screens back into the rows; like deleteItem, they need startFilter to have run first
 * because they use searchFilter directly.
 */
package com.caldavik.upack.view.adapter.baselist;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavik.upack.R;
import com.caldavik.upack.databinding.BaseSearchItemAddBinding;
import com.caldavik.upack.databinding.BaseSearchItemBinding;
import com.caldavik.upack.databinding.BaseSearchItemPlusBinding;
import com.caldavik.upack.databinding.BaseSearchTitleBinding;
import com.caldavik.upack.databinding.DialogQuestionBinding;
import com.caldavik.upack.domain.events.InvalidateHeaderStickyFormEvent;
import com.caldavik.upack.domain.events.LongClickEvent;
import com.caldavik.upack.domain.events.SelectItemFromSearchEvent;
import com.caldavik.upack.domain.events.categoryitemevent.DeleteCategoryItemFromSearchEvent;
import com.caldavik.upack.domain.model.CategoryItemModel;
import com.caldavik.upack.domain.model.CategoryModel;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.CheckAnimator;
import com.caldavik.upack.view.Utility;
import com.caldavik.upack.view.adapter.SortUserCategoryItemAlphabet;
import com.caldavik.upack.view.adapter.SwipeLayoutSimple;
import com.caldavik.upack.view.adapter.wizard.ContextDialog;
import com.caldavik.upack.view.dialog.PackingDialog;
import com.caldavik.upack.view.navigation.Navigation;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class BaseSearchAdapter extends RecyclerView.Adapter<BaseSearchAdapter.ViewHolder> implements
        StickyRecyclerHeadersAdapter<BaseSearchAdapter.ViewHolder> {


    /**
     * Milliseconds the context dialog waits before acting on a tap, so the row's ripple can play
     * before the dialog is dismissed.
     */
    private static final int RIPPLE_DELAY = 300;
    /**
     * Height in dp that setShadowTitle forces on every sticky header; it is converted to pixels
     * with Utility.dpToPx.
     */
    private static final int HEIGHT_TITLE_FOR_SHADOW = 84;

    /**
     * The constructor only stores references, so data stays empty and nothing is shown until
     * startFilter and a non-empty setFilter fill it.
     */
    private final Context context;
    /**
     * Base items of the current list; the same list object is handed to BaseSearchFilter, and
     * deleteItem, addCategoryItem and the sort helpers change it in place.
     */
    private final List<CategoryItemModel> groupItem;
    /**
     * Items from other lists; rows of this kind are removed from it when the user takes one over
     * into the current list.
     */
    private final List<UserCategoryItemModel> groupUserItem;
    private final Navigation navigation;
    /**
     * Flat row list in display order: base items (header 0), then user items (header 1), then an
     * optional not-found row and an optional add-new row (both header -1).
     */
    private final List<WrapperSearch> data;
    private BaseSearchFilter searchFilter;
    /**
     * Last text passed to setFilter; it must not be null, because setFilter and initNewItem call
     * isEmpty and length on it.
     */
    private String filter;

    /**
     * Set by prepareEditItem from an edit-button click or a long click, and read later by the
     * details action and by editCategoryItem.
     */
    private CategoryItemModel categoryItemModelForEdit;
    private CategoryModel categoryModelForEdit;
    /**
     * Adapter positions saved when an action starts, so the later dialog callbacks and
     * editCategoryItem find the same row in data.
     */
    private int editItemPosition;
    private int deleteItemPosition;

    private DialogQuestionBinding questionBinding;
    private PackingDialog questionDialog;
    private ContextDialog contextDialog;
    /**
     * Guards against opening a second context dialog while one is showing; it is reset only by the
     * dialog's dismiss listener.
     */
    private boolean isLongClick;

    public BaseSearchAdapter(Context context, List<CategoryItemModel> groupItem,
                             List<UserCategoryItemModel> groupUserItem, Navigation navigation) {

        this.context = context;
        this.groupItem = groupItem;
        this.groupUserItem = groupUserItem;
        this.navigation = navigation;
        this.data = new ArrayList<>();
    }

    /**
     * Clears data and refills it in section order, so the row order and header ids stay grouped as
     * the sticky headers expect.
     */
    private void init() {
        data.clear();
        initItem();
        initUserItem();
        initNotFoundItem();
    }

    private void initItem() {
        // Sorting groupItem in place first keeps the row order the same as the groupItem order,
        // which addCategoryItem depends on when it maps a group index to a row index.
        setSortItem();
        for (CategoryItemModel item : groupItem) {
            // header 0: base items
            final WrapperSearch wrapperSearch = new WrapperSearch(item, 0);
            data.add(wrapperSearch);
        }
    }

    private void initUserItem() {
        setSortUserItem();
        for (UserCategoryItemModel item : groupUserItem) {
            // header 1: items from other lists
            final WrapperSearch wrapperSearch = new WrapperSearch(item, 1);
            data.add(wrapperSearch);
        }
    }

    /**
     * Any old not-found row is removed first, so at most one is ever present; a new one is added
     * only when both groups are empty.
     */
    private void initNotFoundItem() {
        removeNotFound();
        if (groupItem.size() == 0 && groupUserItem.size() == 0) {
            final WrapperSearch wrapperSearch = new WrapperSearch(WrapperSearch.TYPE_NOT_FOUND, -1);
            data.add(wrapperSearch);
            notifyItemInserted(data.size() - 1);
        }
    }

    /**
     * Shows the add-new row only while search text is entered; it is removed first and re-added at
     * the end, so it stays the last row.
     */
    private void initNewItem() {
        removeTitleNewItem();
        if (filter.length() != 0) {
            addTitleNewItem();
        }
    }

    // view types: 2 - base item, 4 - user item, 5 - new item, 6 - not found
    @Override
    public BaseSearchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unknown view type leaves binding null, and the method then returns a null holder.
        ViewDataBinding binding = null;

        if (viewType == WrapperSearch.TYPE_ITEM) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.base_search_item, parent, false);
        } else if (viewType == WrapperSearch.TYPE_USER_ITEM) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.base_search_item_plus, parent, false);
        } else if (viewType == WrapperSearch.TYPE_NEW_ITEM) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.base_search_item_add, parent, false);
        } else if (viewType == WrapperSearch.TYPE_NOT_FOUND) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.base_search_title, parent, false);
        }

        if (binding != null) {
            return new ViewHolder(binding);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ViewDataBinding binding = holder.getBinding();
        // Reads the row at the holder's adapter position rather than the position argument.
        final WrapperSearch wrapperSearch = data.get(holder.getAdapterPosition());

        if (wrapperSearch.getType() == WrapperSearch.TYPE_ITEM) {
            setItemBinding((BaseSearchItemBinding) binding, wrapperSearch, holder);
        } else if (wrapperSearch.getType() == WrapperSearch.TYPE_USER_ITEM) {
            setUserItemBinding((BaseSearchItemPlusBinding) binding, wrapperSearch, holder);
        } else if (wrapperSearch.getType() == WrapperSearch.TYPE_NEW_ITEM) {
            setNewItemBinding((BaseSearchItemAddBinding) binding);
        } else if (wrapperSearch.getType() == WrapperSearch.TYPE_NOT_FOUND) {
            setNotFoundItemBinding((BaseSearchTitleBinding) binding);
        }
    }

    @Override
    public int getItemViewType(int position) {
        final WrapperSearch item = data.get(position);
        final int type = item.getType();

        // Maps each known type to itself; any other type falls back to 0, which onCreateViewHolder
        // does not handle.
        int returnType = 0;
        if (type == WrapperSearch.TYPE_ITEM) {
            returnType = WrapperSearch.TYPE_ITEM;
        } else if (item.getType() == WrapperSearch.TYPE_USER_ITEM) {
            returnType = WrapperSearch.TYPE_USER_ITEM;
        } else if (item.getType() == WrapperSearch.TYPE_NEW_ITEM) {
            returnType = WrapperSearch.TYPE_NEW_ITEM;
        } else if (item.getType() == WrapperSearch.TYPE_NOT_FOUND) {
            returnType = WrapperSearch.TYPE_NOT_FOUND;
        }

        return returnType;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Binds a base item: model and context for the layout, the four row listeners, the info dot,
     * the theme backgrounds and the swipe registration.
     */
    private void setItemBinding(BaseSearchItemBinding binding, WrapperSearch wrapperSearch,
                                BaseSearchAdapter.ViewHolder holder) {
        final CategoryItemModel model = wrapperSearch.getCategoryItemModel();
        binding.setContext(context);
        binding.setModel(model);
        setListenerClickItem(binding, holder);
        setListenerEditItem(binding, model, holder);
        setListenerDeleteItem(binding, holder);
        setListenerLongClickItem(binding, model, holder);
        setDotImage(binding, model);
        setThemeChild(binding);
        SwipeLayoutSimple.addSwipeView(binding.swipe);
        // The last argument false sets the check state without animation while binding; the click
        // listener passes true to animate it.
        CheckAnimator.setCheck(binding.tvNameItem, binding.imageViewCheckItem, model.isDelete(),
                false);
    }

    private void setUserItemBinding(BaseSearchItemPlusBinding binding, WrapperSearch wrapperSearch,
                                    BaseSearchAdapter.ViewHolder holder) {
        // User items show only their name; a tap copies the item into the current list.
        final String item = wrapperSearch.getUserCategoryItemModel().getName();
        binding.tvTitle.setText(item);
        setListenerSelectItem(binding, wrapperSearch, holder);
    }

    private void setNewItemBinding(BaseSearchItemAddBinding binding) {
        binding.tvTitle.setText(context.getString(R.string.add_new_item));
        binding.setClicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the new-item screen with the current search text, so what the user typed
                // can prefill the new item.
                navigation.showBaseItemNew(filter);
            }
        });
    }

    private void setNotFoundItemBinding(BaseSearchTitleBinding binding) {
        binding.tvTitle.setText(context.getString(R.string.base_search_not_found_item));
        binding.imageView.setVisibility(View.GONE);
        binding.linLayItem.setBackgroundColor(Color.WHITE);
    }

    private void setListenerClickItem(final BaseSearchItemBinding binding,
                                      final BaseSearchAdapter.ViewHolder holder) {
        binding.setClicker(new View.OnClickListener() {
                               @Override
                               public void onClick(View v) {
                                   binding.swipe.close();
                                   final CategoryItemModel model = data.get(
                                           holder.getAdapterPosition()).getCategoryItemModel();
                                   // Toggles the model's delete flag, which here marks the row as
                                   // checked. The event carries the item's UUID and the new state,
                                   // so other screens can update without a row index.
                                   if (model.isDelete()) {
                                       model.setDelete(false);
                                   } else {
                                       model.setDelete(true);
                                   }
                                   EventBus.getDefault().post(
                                           new SelectItemFromSearchEvent(model.getUUID(),
                                                   model.isDelete()));
                                   CheckAnimator.setCheck(binding.tvNameItem,
                                           binding.imageViewCheckItem, model.isDelete(), true);
                               }
                           }
        );
    }

    /**
     * The model is captured when the row is bound, while prepareEditItem reads the holder's
     * position at click time.
     */
    private void setListenerEditItem(final BaseSearchItemBinding binding,
                                     final CategoryItemModel model,
                                     final BaseSearchAdapter.ViewHolder holder) {
        binding.details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.swipe.close();
                prepareEditItem(model, holder);
                navigation.showBaseItemEdit(categoryModelForEdit, categoryItemModelForEdit);
            }
        });
    }

    /**
     * Looks up the parent category by the item's category UUID, because the edit screen needs both
     * the category and the item.
     */
    private void prepareEditItem(CategoryItemModel model,
                                 BaseSearchAdapter.ViewHolder holder) {
        this.categoryItemModelForEdit = model;
        final CategoryModel categoryModel = Lookup.getCategoryService()
                .getCategory(categoryItemModelForEdit.getCategoryUUID());
        this.categoryModelForEdit = categoryModel;
        editItemPosition = holder.getAdapterPosition();
    }

    /**
     * The delete button only records the row and opens a confirmation dialog; the actual removal
     * happens in deleteItem after OK.
     */
    private void setListenerDeleteItem(final BaseSearchItemBinding binding,
                                       final BaseSearchAdapter.ViewHolder holder) {
        binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.swipe.close();
                prepareDeleteItem(holder);
                confirmDeleteItem();
            }
        });
    }

    private void prepareDeleteItem(BaseSearchAdapter.ViewHolder holder) {
        deleteItemPosition = holder.getAdapterPosition();
    }

    private void setListenerLongClickItem(final BaseSearchItemBinding binding,
                                          final CategoryItemModel model,
                                          final BaseSearchAdapter.ViewHolder holder) {
        binding.setLongClicker(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true both consumes the event and, while a dialog is already open,
                // stops further long clicks from stacking dialogs.
                if (isLongClick) {
                    return true;
                } else {
                    isLongClick = true;
                }

                // Both the edit and the delete state are prepared, because the dialog offers
                // details and delete and either may be chosen.
                EventBus.getDefault().post(new LongClickEvent());
                prepareEditItem(model, holder);
                prepareDeleteItem(holder);

                final LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                final View dialogView = inflater.inflate(R.layout.context_dialog, null);
                contextDialog = new ContextDialog(context, dialogView);
                final TextView textView = (TextView) dialogView
                        .findViewById(R.id.tvTitle);
                textView.setText(binding.getModel().getName());
                dialogView.findViewById(R.id.linLayDetails).setOnClickListener(
                        onClickDetailItem);
                dialogView.findViewById(R.id.linLayDelete).setOnClickListener(
                        onClickDeleteItem);
                // The sort option of the shared context dialog layout is hidden, so only details
                // and delete are offered.
                dialogView.findViewById(R.id.linLaySort).setVisibility(View.GONE);
                // Ripple drawables are applied only on API 21 and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    dialogView.findViewById(R.id.linLayDetails).setBackground(
                            ContextCompat.getDrawable(context, R.drawable.ripple));
                    dialogView.findViewById(R.id.linLayDelete).setBackground(
                            ContextCompat.getDrawable(context, R.drawable.ripple));
                }
                // The dismiss listener clears isLongClick, so the next long click can open a
                // dialog again.
                contextDialog.setOnDismissListener(longClickDialogDismissListener);
                contextDialog.show();
                return true;
            }
        });
    }

    /**
     * Builds a fresh question dialog each time and keeps the binding and dialog in fields, so the
     * OK and cancel listeners can dismiss it.
     */
    private void confirmDeleteItem() {
        questionBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_question, null, false);
        questionBinding.ok.setOnClickListener(onOkDeleteItemListener);
        questionBinding.cancel.setOnClickListener(onCancelCallback);
        questionBinding.tvText.setText(context.getString(R.string.delete_item_from_base_list));
        questionBinding.ok.setText(context.getString(R.string.delete));
        setColorButtonDialog();
        questionDialog = new PackingDialog(context, questionBinding.getRoot());
        questionDialog.show();
    }

    private void setColorButtonDialog() {
        // OK is shown in red to mark the delete as destructive; cancel gets the app's normal text
        // color.
        questionBinding.ok.setTextColor(ContextCompat.getColor(context, R.color.colorRedValid));
        Utility.setColorText(context, questionBinding.cancel);
    }

    private final View.OnClickListener onOkDeleteItemListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dismisses the dialog before deleting, so the dialog is gone before the rows change.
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

    /**
     * Uses deleteItemPosition saved earlier, so data must not have been reordered between the
     * delete tap and OK.
     */
    private void deleteItem() {
        final CategoryItemModel model = data.get(deleteItemPosition).getCategoryItemModel();
        Lookup.getCategoryItemService().deleteCategoryItem(context, model);
        String image = model.getImage();
        // The image file is removed only when no item in other lists still uses it, checked by
        // image name together with the item's UUID.
        if (image != null && !Lookup.getUserCategoryItemService().existImage(image,
                model.getUUID())) {
            Utility.deleteImageFile(context, image);
        }
        // Removes the item from groupItem, then from the filter, and reapplies the current text
        // before the row itself is removed from data.
        int position = getItemPositionGroupOnUUID(model.getUUID());
        groupItem.remove(position);
        searchFilter.deleteItem(model);
        searchFilter.setFilter(filter);
        data.remove(deleteItemPosition);
        notifyItemRemoved(deleteItemPosition);
        // After the removal the not-found row may be needed if both groups are now empty, and the
        // add-new row is re-placed at the end.
        initNotFoundItem();
        initNewItem();

        EventBus.getDefault().post(new DeleteCategoryItemFromSearchEvent(model));
        // Tells the host to redraw the sticky headers, since a section may have gained or lost its
        // first or last row.
        EventBus.getDefault().post(new InvalidateHeaderStickyFormEvent());
    }

    private void setListenerSelectItem(final BaseSearchItemPlusBinding binding,
                                       final WrapperSearch wrapperSearch,
                                       final BaseSearchAdapter.ViewHolder holder) {
        binding.setClicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final UserCategoryItemModel userCategoryItemModel =
                        wrapperSearch.getUserCategoryItemModel();
                // Turns the item from another list into a base item through the service, then
                // drops it from groupUserItem, the filter and data, so it no longer shows under
                // header 1.
                Lookup.getCategoryItemService()
                        .createCategoryItemForBaseSearch(userCategoryItemModel);
                groupUserItem.remove(userCategoryItemModel);
                searchFilter.deleteUserItem(userCategoryItemModel);
                data.remove(holder.getAdapterPosition());
                notifyItemRemoved(holder.getAdapterPosition());
                Toast.makeText(
                        context,
                        context.getString(R.string.itemAddShablon),
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Adds an item created elsewhere. After sorting, its index in groupItem is also its row index,
     * because base rows come first in data in groupItem order.
     */
    public void addCategoryItem(CategoryItemModel categoryItemModel) {
        groupItem.add(categoryItemModel);
        setSortItem();
        final int position = getItemPositionGroupOnUUID(
                categoryItemModel.getUUID());
        searchFilter.addItem(position, categoryItemModel);
        searchFilter.setFilter(filter);
        // The row is inserted only if the item matches the current search text; otherwise it stays
        // in the filter and groupItem but is not shown.
        if (searchFilter.isExistCategoryItem(categoryItemModel)) {
            addCategoryItemModelInData(position, categoryItemModel);
        }
        initNotFoundItem();
        initNewItem();

        EventBus.getDefault().post(new InvalidateHeaderStickyFormEvent());
    }

    /**
     * Linear search by UUID that returns the first matching index; when nothing matches, the
     * result is 0.
     */
    private int getItemPositionGroupOnUUID(String uuid) {
        int position = 0;

        for (int i = 0; i < groupItem.size(); i++) {
            final CategoryItemModel categoryItemModel = groupItem.get(i);
            if (categoryItemModel.getUUID().equals(uuid)) {
                position = i;
                break;
            }
        }

        return position;
    }

    private void removeTitleNewItem() {
        for (Iterator<WrapperSearch> iterator = data.iterator(); iterator.hasNext(); ) {
            WrapperSearch item = iterator.next();
            if (item.getType() == WrapperSearch.TYPE_NEW_ITEM) {
                // indexOf is taken before iterator.remove so the removal is reported at the row's
                // old index; every add-new row found is removed.
                final int position = data.indexOf(item);
                iterator.remove();
                notifyItemRemoved(position);
            }
        }
    }

    private void removeNotFound() {
        for (Iterator<WrapperSearch> iterator = data.iterator(); iterator.hasNext(); ) {
            WrapperSearch item = iterator.next();
            if (item.getType() == WrapperSearch.TYPE_NOT_FOUND) {
                final int position = data.indexOf(item);
                iterator.remove();
                notifyItemRemoved(position);
            }
        }
    }

    /**
     * Adds the add-new row only if none is present; it goes at the end, after any not-found row.
     */
    private void addTitleNewItem() {
        if (getPositionTitleOnData() == -1) {
            data.add(data.size(), new WrapperSearch(WrapperSearch.TYPE_NEW_ITEM, -1));
            notifyItemInserted(data.size() - 1);
        }
    }

    private void addCategoryItemModelInData(int position,
                                            CategoryItemModel categoryItemModel) {
        data.add(position, new WrapperSearch(categoryItemModel, 0));
        notifyItemInserted(position);
    }

    /**
     * Returns the index of the first add-new row, or -1 if there is none.
     */
    private int getPositionTitleOnData() {
        int position = -1;

        for (Iterator<WrapperSearch> iterator = data.iterator(); iterator.hasNext(); ) {
            WrapperSearch item = iterator.next();
            if (item.getType() == WrapperSearch.TYPE_NEW_ITEM) {
                position = data.indexOf(item);
                break;
            }
        }

        return position;
    }

    /**
     * Copies the edited fields onto the model at editItemPosition instead of replacing it, so
     * other references to that model see the change. Then the filter is updated and setFilter
     * rebuilds and re-sorts the rows.
     */
    public void editCategoryItem(CategoryItemModel categoryItemModel) {
        final CategoryItemModel model = data.get(editItemPosition).getCategoryItemModel();
        model.setCategoryUUID(categoryItemModel.getCategoryUUID());
        model.setName(categoryItemModel.getName());
        model.setOrigName(categoryItemModel.getOrigName());
        model.setImage(categoryItemModel.getImage());
        model.setComment(categoryItemModel.getComment());
        searchFilter.editItem(categoryItemModel);
        setFilter(filter);
    }

    /**
     * Both sort helpers skip empty lists and sort in place with their alphabetical comparators.
     */
    private void setSortItem() {
        if (groupItem.size() > 0) {
            SortChildAlphabet alfabetSort = new SortChildAlphabet();
            Collections.sort(groupItem, alfabetSort);
        }
    }

    private void setSortUserItem() {
        if (groupUserItem.size() > 0) {
            SortUserCategoryItemAlphabet alfabetSort = new SortUserCategoryItemAlphabet();
            Collections.sort(groupUserItem, alfabetSort);
        }
    }

    /**
     * Creates the filter over the shared group lists and starts with empty text, so the list
     * begins with no rows at all.
     */
    public void startFilter() {
        searchFilter = new BaseSearchFilter(groupItem, groupUserItem);
        searchFilter.startFilter();
        setFilter("");
    }

    /**
     * Without a started filter this only stores the text. Empty text clears every row, including
     * the not-found row. Non-empty text filters first and then rebuilds data from the group lists.
     * In both cases initNewItem then runs, so for example "ab" ends with the add-new row as the
     * last row.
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
     * After this call searchFilter is null, so setFilter only stores text, while addCategoryItem,
     * editCategoryItem and deleteItem would fail until startFilter runs again.
     */
    public void stopFilter() {
        if (searchFilter != null) {
            searchFilter.stopFilter();
            searchFilter = null;
        }
    }

    /**
     * A dot marks items that have an image or a non-empty comment. For example, image null and
     * comment "x" shows the dot; image null and comment "" shows none. The 0 arguments leave the
     * other three sides without a drawable.
     */
    private void setDotImage(BaseSearchItemBinding binding, CategoryItemModel model) {
        boolean image = false;

        if (model.getImage() != null) {
            image = true;
        } else if (model.getComment() != null && model.getComment().length() > 0) {
            image = true;
        }

        int source = getDot();
        binding.tvNameItem.setCompoundDrawablesWithIntrinsicBounds(0, 0, image ? source : 0, 0);
    }

    /**
     * The dot color follows the pink or green theme preference, checked on every bind.
     */
    private int getDot() {
        int source;
        if (Lookup.getPrefSetting().isPinkTheme()) {
            source = R.mipmap.dot_pink;
        } else {
            source = R.mipmap.dot_green;
        }

        return source;
    }

    /**
     * Sets the swipe-revealed details and delete buttons to the shadow images of the current
     * theme.
     */
    private void setThemeChild(BaseSearchItemBinding binding) {
        if (Lookup.getPrefSetting().isPinkTheme()) {
            binding.details.setBackgroundResource(R.mipmap.shadow_second_pink);
            binding.delete.setBackgroundResource(R.mipmap.shadow_first_pink);
        } else {
            binding.details.setBackgroundResource(R.mipmap.shadow_second_green);
            binding.delete.setBackgroundResource(R.mipmap.shadow_first_green);
        }
    }

    @Override
    public long getHeaderId(int position) {
        return data.get(position).getPositionHeader();
    }

    @Override
    public BaseSearchAdapter.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.base_search_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(BaseSearchAdapter.ViewHolder holder, int position) {
        setTitleStickyView(holder.getItemView(), position);
    }

    /**
     * Header 0 gets the base-items title, 1 gets the other-lists title and 2 gets the not-found
     * text; for any other value the text is not set here.
     */
    private void setTitleStickyView(View view, int curPos) {
        final TextView textView = (TextView) view.findViewById(R.id.tvTitle);
        view.findViewById(R.id.imageView).setVisibility(View.GONE);
        int positionHeader = data.get(curPos).getPositionHeader();

        if (positionHeader == 0) {
            textView.setText(context.getString(R.string.base_search_title_item));
        } else if (positionHeader == 1) {
            textView.setText(getStringForTitleOtherList());
        } else if (positionHeader == 2) {
            textView.setText(context.getString(R.string.base_search_not_found_item));
        }

        setShadowTitle(view);
    }

    /**
     * Forces every header to the shadow height; the cast requires the title's parent to be a
     * LinearLayout.
     */
    private void setShadowTitle(View view) {
        final RelativeLayout title = (RelativeLayout) view.findViewById(R.id.linLaySearchTitle);
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
                title.getLayoutParams();
        params.height = Utility.dpToPx(HEIGHT_TITLE_FOR_SHADOW);
        title.setLayoutParams(params);
    }

    /**
     * When the list has no base items, a first line saying so is placed before the other-lists
     * title. For example, an empty groupItem gives "<notFoundShablon1>\n<foundOtherList>".
     */
    private String getStringForTitleOtherList() {
        String text = "";

        if (groupItem.size() == 0) {
            text = context.getString(R.string.notFoundShablon1) + "\n";
        }

        text += context.getString(R.string.foundOtherList);

        return text;
    }

    /**
     * Each holder is built by one of two constructors, so exactly one of binding and the itemView
     * field is set and the other getter returns null.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;
        /**
         * This field shares the name of the inherited itemView and hides it inside this class;
         * only the View constructor sets it.
         */
        private View itemView;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }

        public View getItemView() {
            return this.itemView;
        }
    }

    /**
     * Waits RIPPLE_DELAY before dismissing the context dialog and opening the delete confirmation,
     * using deleteItemPosition set by the long click.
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
     * Opens the edit screen with the category and item that the long click prepared, after the
     * same ripple delay.
     */
    private final View.OnClickListener onClickDetailItem = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    contextDialog.dismiss();
                    navigation.showBaseItemEdit(categoryModelForEdit, categoryItemModelForEdit);
                }
            }, RIPPLE_DELAY);
        }
    };

    private final DialogInterface.OnDismissListener longClickDialogDismissListener =
            new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    clearLongClick();
                }
            };

    private void clearLongClick() {
        isLongClick = false;
    }

    /**
     * Delegates to SwipeLayoutSimple.shrinkAll; the swipe layouts of base rows are registered with
     * addSwipeView in setItemBinding.
     */
    public void closeAllSwipe() {
        SwipeLayoutSimple.shrinkAll();
    }
}
