/*
 * Shows packing-list search results in a RecyclerView with sticky headers. Items already in this
 * list come first under one header, items from other lists follow under a second, and a "not
 * found" row and an "add new item" row are appended as needed. setFilter rebuilds the rows from
 * the two group lists it shares with the FormSearchFilter that startFilter creates, so startFilter
 * must run before filtering, adding or deleting. Tapping an own row toggles its packed state
 * through the item service, and a long press or swipe opens details or a delete confirmation whose
 * target row is held in fields until the dialog acts. Tapping a row from another list adds it to
 * this list, and public methods let the host insert an added item, refresh an edited one or redraw
 * a row after the picker.
 */
package com.caldavik.upack.view.adapter.form;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.caldavik.upack.databinding.BaseSearchItemPlusBinding;
import com.caldavik.upack.databinding.BaseSearchTitleBinding;
import com.caldavik.upack.databinding.DialogQuestionBinding;
import com.caldavik.upack.databinding.FormItemChildBinding;
import com.caldavik.upack.databinding.SwitchShablonBinding;
import com.caldavik.upack.domain.events.InvalidateHeaderStickyFormEvent;
import com.caldavik.upack.domain.events.LongClickEvent;
import com.caldavik.upack.domain.events.PickerEventFormSearch;
import com.caldavik.upack.domain.events.SetPackFormSearchEvent;
import com.caldavik.upack.domain.model.NewItemModel;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.CheckAnimator;
import com.caldavik.upack.view.Utility;
import com.caldavik.upack.view.adapter.SwipeLayoutSimple;
import com.caldavik.upack.view.adapter.wizard.ContextDialog;
import com.caldavik.upack.view.dialog.PackingDialog;
import com.caldavik.upack.view.fonts.TextViewRegular;
import com.caldavik.upack.view.navigation.Navigation;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Adapter for search at PackingForm
 */
public class FormSearchAdapter extends RecyclerView.Adapter<FormSearchAdapter.ViewHolder>
        implements StickyRecyclerHeadersAdapter<FormSearchAdapter.ViewHolder> {

    /**
     * Defaults given to an item taken from another list: no shop-list mark and a count of one.
     */
    private static final int SHOP_DEFAULT = 0;
    private static final int COUNT_DEFAULT = 1;

    /**
     * Values of the packed flag; setUnPackItem also uses UNPACKED as a plain zero when clearing
     * count and shop fields.
     */
    private static final int PACKED = 1;
    private static final int UNPACKED = 0;

    // title for shadow item
    private static final int HEIGHT_TITLE_FOR_SHADOW = 84;

    /**
     * Milliseconds the context-dialog buttons wait before acting, so the ripple background set on
     * Lollipop and later can show before the dialog closes.
     */
    private static final int RIPPLE_DELAY = 300;

    private final Context context;
    /**
     * Created in startFilter and null until then, which is why setFilter checks it; deleteItem and
     * addUserCategoryItem use it without a check.
     */
    private FormSearchFilter searchFilter;
    /**
     * Recomputes row shadows from the data list and a changed position, so it is called after each
     * change to a row's packed state.
     */
    private final ShadowSearchFormItem shadowItem;

    // data for navigation
    private final PackListModel packListModel;

    // data for filtering
    // item pack
    private final List<UserCategoryItemModel> groupItemPack;
    // item no pack
    private final List<UserCategoryItemModel> groupItemNoPack;

    /**
     * Current query; null until the first setFilter, and an empty string means no rows at all.
     */
    private String filter;

    // data for display
    private final List<WrapperFormSearch> data;

    private final Navigation navigation;

    // context for delete (long clicker)
    private int deleteItemPosition;
    /**
     * Switch added to the delete dialog only when the item's category item exists; when it is null
     * or unchecked, deleteItem passes false to the service.
     */
    private SwitchShablonBinding bindingIsShablon;
    /**
     * Swipe view of the row being deleted, unregistered from SwipeLayoutSimple in deleteItem.
     */
    private SwipeLayoutSimple deleteSwipeLayout;

    // context for edit (long clicker)
    private int editItemPosition;
    /**
     * Item and its user category captured by prepareEditItem, read later by the swipe details
     * button and by the delayed details action of the context dialog.
     */
    private UserCategoryItemModel userCategoryItemModelForEdit;
    private UserCategoryModel userCategoryModelForEdit;

    /**
     * Context dialog of the current long press; its button handlers dismiss it after RIPPLE_DELAY.
     */
    private ContextDialog contextDialog;
    /**
     * Delete confirmation views and dialog, rebuilt on each confirmDeleteItem.
     */
    private DialogQuestionBinding questionBinding;
    private PackingDialog questionDialog;
    /**
     * Views of the row whose picker was opened last, kept so refreshPickerItem can animate that
     * row when the picker result comes back.
     */
    private TextViewRegular pickerTextViewRegular;
    private ImageView pickerImageView;

    /**
     * Context Constructor
     *
     * @param context        context
     * @param packList       pack for navigation
     * @param groupItemPack  user category item model when user category item pack
     * @param groupItemNoPack user category item model when user category item no pack
     * @param navigation     module navigation
     */
    public FormSearchAdapter(Context context, PackListModel packList, List<UserCategoryItemModel> groupItemPack,
                             List<UserCategoryItemModel> groupItemNoPack, Navigation navigation) {
        // The group lists are kept by reference, so sorting and removals here change the caller's
        // lists and the same lists the filter is built from.
        this.context = context;
        this.packListModel = packList;
        this.groupItemPack = groupItemPack;
        this.groupItemNoPack = groupItemNoPack;
        this.navigation = navigation;
        shadowItem = new ShadowSearchFormItem();
        // Starts empty; nothing shows until startFilter and a non-empty query fill it.
        data = new ArrayList<>();
    }

    /**
     * Rebuilds data in display order: sorted items of this list, then sorted items from other
     * lists, then a not-found row when both groups are empty. The new-item row is handled by
     * initNewItem. Only setFilter calls this, and it follows with notifyDataSetChanged.
     */
    private void init() {
        data.clear();
        initItemPack();
        initItemNoPack();
        initNotFoundItem();
    }

    private void initItemPack() {
        setSortItemPack();
        for (UserCategoryItemModel userCategoryItemModel : groupItemPack) {
            // The last argument 0 matches the header value that setTitleStickyView titles with
            // this pack list's name.
            WrapperFormSearch wrapperItemModel = new WrapperFormSearch(userCategoryItemModel, WrapperFormSearch.TYPE_ITEM_PACK, 0);
            data.add(wrapperItemModel);
        }
    }

    private void initItemNoPack() {
        setSortItemNoPack();
        for (UserCategoryItemModel userCategoryItemModel : groupItemNoPack) {
            // The last argument 1 matches the header value titled as "other list" in
            // setTitleStickyView.
            WrapperFormSearch wrapperItemModel = new WrapperFormSearch(userCategoryItemModel, WrapperFormSearch.TYPE_ITEM_NO_PACK, 1);
            data.add(wrapperItemModel);
        }
    }

    private void initNotFoundItem() {
        // Removing any earlier not-found row first keeps at most one in data, since this runs
        // after each add and delete as well as from init.
        removeNotFound();
        if (groupItemPack.size() == 0 && groupItemNoPack.size() == 0) {
            data.add(new WrapperFormSearch(WrapperFormSearch.TYPE_NOT_FOUND, -1));
            notifyItemInserted(data.size() - 1);
        }
    }

    private void initNewItem() {
        // The same remove-then-add keeps one new-item row at the end, and only while the query is
        // non-empty. For example, after a delete with query "so" the row is removed and appended
        // again after the remaining items. filter must be non-null here.
        removeTitleNewItem();
        if (filter.length() != 0) {
            addTitleNewItem();
        }
    }

    /**
     * Each row type gets its own layout; the binding casts in onBindViewHolder must match the
     * layout chosen here.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding viewDataBinding = null;
        if (viewType == WrapperFormSearch.TYPE_ITEM_PACK) {
            // item of this list
            viewDataBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.form_item_child, parent, false);
        } else if (viewType == WrapperFormSearch.TYPE_ITEM_NO_PACK) {
            // item not in this list
            viewDataBinding = DataBindingUtil
                    .inflate(LayoutInflater.from(context), R.layout.base_search_item_plus, parent, false);
        } else if (viewType == WrapperFormSearch.TYPE_NEW_ITEM) {
            // add new item
            viewDataBinding = DataBindingUtil
                    .inflate(LayoutInflater.from(context), R.layout.base_search_item_add, parent, false);
        } else if (viewType == WrapperFormSearch.TYPE_NOT_FOUND) {
            // not found item
            viewDataBinding = DataBindingUtil
                    .inflate(LayoutInflater.from(context), R.layout.base_search_title, parent, false);
        }
        return viewDataBinding != null ? new ViewHolder(viewDataBinding) : null;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ViewDataBinding binding = holder.getBinding();
        // The row is read at the holder's current adapter position, the same lookup the click
        // listeners below use.
        WrapperFormSearch wrapperItemModel = data.get(holder.getAdapterPosition());
        if (wrapperItemModel.getType() == WrapperFormSearch.TYPE_ITEM_PACK) {
            setItemBinding((FormItemChildBinding) binding, wrapperItemModel, holder);
        } else if (wrapperItemModel.getType() == WrapperFormSearch.TYPE_ITEM_NO_PACK) {
            setUserItemBinding((BaseSearchItemPlusBinding) binding, wrapperItemModel, holder);
        } else if (wrapperItemModel.getType() == WrapperFormSearch.TYPE_NEW_ITEM) {
            setNewItemBinding((BaseSearchItemAddBinding) binding, holder);
        } else if (wrapperItemModel.getType() == WrapperFormSearch.TYPE_NOT_FOUND) {
            setNotFoundItemBinding((BaseSearchTitleBinding) binding);
        }
    }

    /**
     * The row's own type is returned as the view type, so the WrapperFormSearch type values double
     * as RecyclerView view types; 0 is the fallback.
     */
    @Override
    public int getItemViewType(int position) {
        WrapperFormSearch wrapperItemModel = data.get(position);
        if (wrapperItemModel.getType() == WrapperFormSearch.TYPE_ITEM_PACK) {
            // item of this list
            return WrapperFormSearch.TYPE_ITEM_PACK;
        } else if (wrapperItemModel.getType() == WrapperFormSearch.TYPE_ITEM_NO_PACK) {
            // item not in this list
            return WrapperFormSearch.TYPE_ITEM_NO_PACK;
        } else if (wrapperItemModel.getType() == WrapperFormSearch.TYPE_NEW_ITEM) {
            // add new item
            return WrapperFormSearch.TYPE_NEW_ITEM;
        } else if (wrapperItemModel.getType() == WrapperFormSearch.TYPE_NOT_FOUND) {
            // not found item
            return WrapperFormSearch.TYPE_NOT_FOUND;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Binds an item of this list: listeners for tap, long press, swipe delete, swipe details and
     * picker, swipe registration, borders, dot, theme, check state and shadow.
     */
    private void setItemBinding(FormItemChildBinding binding, WrapperFormSearch wrapperItemModel, ViewHolder holder) {
        // shop views are not used in search
        binding.imageViewShop.setVisibility(View.GONE);
        binding.tvCountShop.setVisibility(View.GONE);
        UserCategoryItemModel itemModel = wrapperItemModel.getItemModel();
        binding.setContext(context);
        binding.setModel(itemModel);
        setListenerClickItem(binding, holder);
        setListenerLongClickItem(binding, holder);
        setListenerDeleteItem(binding, holder);
        setListenerEditItem(binding, holder);
        setListenerClickPicker(binding, itemModel);
        // Registers the row's swipe layout; deleteItem unregisters it through deleteSwipeLayout.
        SwipeLayoutSimple.addSwipeView(binding.swipe);
        setBorders(binding);
        setDotImage(binding, itemModel);
        setThemeChild(binding);
        // The last argument is false here, while the tap and picker handlers pass true.
        CheckAnimator.setCheck(binding.tvNameItem, binding.imageViewCheckItem, itemModel.getPacked() == PACKED, false);
        shadowItem.setShadow(data, holder.getAdapterPosition());
        // The order handle is hidden because search rows are sorted alphabetically.
        binding.imageOrder.setVisibility(View.GONE);
    }

    private void setUserItemBinding(BaseSearchItemPlusBinding binding, WrapperFormSearch wrapperItemModel,
                                    ViewHolder holder) {
        // Rows from other lists also take part in the shadow calculation for their position.
        shadowItem.setShadow(data, holder.getAdapterPosition());

        binding.tvTitle.setText(wrapperItemModel.getItemModel().getName());
        setListenerSelectItem(binding, wrapperItemModel, holder);
    }

    /**
     * Tapping this row opens the new-item form for this pack list, passing the current query as
     * the last argument.
     */
    private void setNewItemBinding(BaseSearchItemAddBinding binding, ViewHolder holder) {
        binding.shadowUp.setVisibility(View.GONE);
        binding.setModel(data.get(holder.getAdapterPosition()).getNewItemModel());
        binding.tvTitle.setText(context.getString(R.string.add_new_item));
        binding.setClicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigation.showFormItemNew(null, packListModel, false, filter);
            }
        });
    }

    /**
     * The not-found row reuses the header layout without its icon and with a white background.
     */
    private void setNotFoundItemBinding(BaseSearchTitleBinding binding) {
        binding.tvTitle.setText(context.getString(R.string.base_search_not_found_item));
        binding.imageView.setVisibility(View.GONE);
        binding.linLayItem.setBackgroundColor(Color.WHITE);
    }

    /**
     * A tap packs an unpacked item and unpacks a packed one. The model is looked up again by
     * adapter position at click time, so a recycled holder acts on the row it currently shows.
     */
    private void setListenerClickItem(final FormItemChildBinding binding, final ViewHolder holder) {
        binding.setClicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes any open swipe so the row is not left showing its buttons after the
                // toggle.
                binding.swipe.close();
                UserCategoryItemModel model = data.get(holder.getAdapterPosition()).getItemModel();
                if (model.getPacked() == UNPACKED) {
                    setPackItem(model);
                } else {
                    setUnPackItem(model);
                }
                CheckAnimator.setCheck(binding.tvNameItem, binding.imageViewCheckItem, model.getPacked() == PACKED, true);
                shadowItem.setShadow(data, holder.getAdapterPosition());
                // Other screens learn of the change through this event, which carries the updated
                // model.
                EventBus.getDefault().post(new SetPackFormSearchEvent(model));
            }
        });
    }

    /**
     * A long press opens a context dialog with details and delete buttons. Edit and delete context
     * is captured first so the shared button listeners act on this row.
     */
    private void setListenerLongClickItem(final FormItemChildBinding binding, final ViewHolder holder) {
        binding.setLongClicker(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // isLongClick blocks a second dialog while one is open; the dismiss listener
                // clears it. Returning true consumes the press.
                if (isLongClick) {
                    return true;
                }
                isLongClick = true;
                EventBus.getDefault().post(new LongClickEvent());
                prepareEditItem(holder);
                prepareDeleteItem(binding, holder);
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated without a parent because the view becomes the dialog's content.
                View content = inflater.inflate(R.layout.context_dialog, null);
                contextDialog = new ContextDialog(context, content);
                TextView tvTitle = content.findViewById(R.id.tvTitle);
                tvTitle.setText(binding.getModel().getName());
                // Both listeners are shared fields that read the state set just above by
                // prepareEditItem and prepareDeleteItem.
                content.findViewById(R.id.linLayDetails).setOnClickListener(onClickDetailItem);
                content.findViewById(R.id.linLayDelete).setOnClickListener(onClickDeleteItem);
                // hide sort button
                content.findViewById(R.id.linLaySort).setVisibility(View.GONE);
                // set ripple for lollipop
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    content.findViewById(R.id.linLayDetails)
                            .setBackground(ContextCompat.getDrawable(context, R.drawable.ripple));
                    content.findViewById(R.id.linLayDelete)
                            .setBackground(ContextCompat.getDrawable(context, R.drawable.ripple));
                }
                // The dismiss listener is attached before show, so any way of closing the dialog
                // resets isLongClick.
                contextDialog.setOnDismissListener(longClickDialogDismissListener);
                contextDialog.show();
                return true;
            }
        });
    }

    /**
     * The swipe details button opens the edit form for this row with the context from
     * prepareEditItem.
     */
    private void setListenerEditItem(final FormItemChildBinding binding, final ViewHolder holder) {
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
     * Stores the row's item, its user category looked up by UUID through the service, and the
     * position that editUserCategoryItem later rebinds.
     */
    private void prepareEditItem(ViewHolder holder) {
        userCategoryItemModelForEdit = data.get(holder.getAdapterPosition()).getItemModel();
        userCategoryModelForEdit = Lookup.getUserCategoryService()
                .getUserCategory(userCategoryItemModelForEdit.getUserCategoryUUID());
        editItemPosition = holder.getAdapterPosition();
    }

    /**
     * The swipe delete button only records the row and asks for confirmation; nothing is deleted
     * until OK is pressed.
     */
    private void setListenerDeleteItem(final FormItemChildBinding binding, final ViewHolder holder) {
        binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.swipe.close();
                prepareDeleteItem(binding, holder);
                confirmDeleteItem();
            }
        });
    }

    private void prepareDeleteItem(FormItemChildBinding binding, ViewHolder holder) {
        deleteItemPosition = holder.getAdapterPosition();
        deleteSwipeLayout = binding.swipe;
    }

    /**
     * Builds the delete confirmation. Resetting bindingIsShablon first keeps a switch from an
     * earlier dialog from affecting this delete.
     */
    private void confirmDeleteItem() {
        bindingIsShablon = null;
        questionBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_question, null, false);
        questionBinding.ok.setOnClickListener(onOkDeleteItemListener);
        questionBinding.cancel.setOnClickListener(onCancelCallback);
        questionBinding.tvText.setText(context.getString(R.string.delete_item));
        questionBinding.ok.setText(context.getString(R.string.delete));
        // check if category item exist
        String categoryItemUUID = data.get(deleteItemPosition).getItemModel().getCategoryItemUUID();
        // The extra switch is offered only when the item has a category item UUID and the service
        // reports that category item exists.
        if (categoryItemUUID != null && Lookup.getCategoryItemService().existCategoryItem(categoryItemUUID)) {
            bindingIsShablon = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.switch_shablon, null, false);
            questionBinding.linLaySwitch.addView(bindingIsShablon.getRoot());
        }
        // OK is drawn red and Cancel in the theme's text color.
        setColorButtonDialog();
        questionDialog = new PackingDialog(context, questionBinding.getRoot());
        questionDialog.show();
    }

    private void setColorButtonDialog() {
        questionBinding.ok.setTextColor(ContextCompat.getColor(context, R.color.colorRedValid));
        Utility.setColorText(context, questionBinding.cancel);
    }

    /**
     * Order matters: the packed flag and shadow change while the row is still in data, the item is
     * deleted through the service, then filter, rows, not-found row, new-item row and sticky
     * headers are updated in that sequence.
     */
    private void deleteItem() {
        // unregister swipe view of deleted item
        SwipeLayoutSimple.removeSwipeView(deleteSwipeLayout);
        UserCategoryItemModel itemModel = data.get(deleteItemPosition).getItemModel();
        // refresh shadow if pack item was deleted
        if (itemModel.getPacked() == PACKED) {
            itemModel.setPacked(UNPACKED);
            shadowItem.setShadow(data, deleteItemPosition);
        }
        Lookup.getUserCategoryItemService().deleteUserCategoryItem(context, itemModel,
                bindingIsShablon != null && bindingIsShablon.cbShablon.isChecked());
        String imagePath = itemModel.getImage();
        // The image file is deleted only when a path is set and existImage returns false for that
        // path and this item's UUID.
        if (imagePath != null && !Lookup.getUserCategoryItemService().existImage(imagePath, itemModel.getUUID())) {
            // delete image
            Utility.deleteImageFile(context, imagePath);
        }
        // filter
        searchFilter.deleteItemPack(itemModel);
        // The filter drops the item and the current query is applied again, so later filter runs
        // match the rows shown.
        searchFilter.setFilter(filter);
        // view
        data.remove(deleteItemPosition);
        notifyItemRemoved(deleteItemPosition);
        initNotFoundItem();
        initNewItem();
        // Sticky headers are invalidated because a header group may have become empty.
        EventBus.getDefault().post(new InvalidateHeaderStickyFormEvent());
    }

    /**
     * Tapping an item from another list adds it to this pack list: the model is reset, created
     * through one of two service methods depending on whether it has a user category UUID, then
     * dropped from the other-list group, the filter and data.
     */
    private void setListenerSelectItem(BaseSearchItemPlusBinding binding, final WrapperFormSearch wrapperFormSearch,
                                       final ViewHolder holder) {
        binding.setClicker(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserCategoryItemModel userCategoryItemModel = wrapperFormSearch.getItemModel();
                workItemBeforeAdd(userCategoryItemModel);
                if (wrapperFormSearch.getItemModel().getUserCategoryUUID() != null) {
                    // item on user category
                    Lookup.getUserCategoryItemService()
                            .createUserCategoryItemInOtherList(userCategoryItemModel, packListModel);
                } else {
                    // item on base list
                    Lookup.getUserCategoryItemService()
                            .createUserCategoryItemFromBaseListList(userCategoryItemModel, packListModel);
                }
                // Uses the adapter position at click time, since earlier removals may have shifted
                // this row.
                workItemAfterAdd(userCategoryItemModel, holder.getAdapterPosition());
            }
        });
    }

    /**
     * Resets the model to a packed item with count 1, no shop mark, no image, no comment and
     * checkPacked 0 before it is created in this list.
     */
    private void workItemBeforeAdd(UserCategoryItemModel itemModel) {
        itemModel.setPacked(PACKED);
        itemModel.setCheckPacked(UNPACKED);
        itemModel.setCount(COUNT_DEFAULT);
        itemModel.setShopList(SHOP_DEFAULT);
        itemModel.setImage(null);
        itemModel.setComment(null);
    }

    /**
     * Removing it from groupItemNoPack and the filter keeps later queries from listing it again
     * under the other-list header.
     */
    private void workItemAfterAdd(UserCategoryItemModel itemModel, int itemPosition) {
        groupItemNoPack.remove(itemModel);
        searchFilter.deleteItemNoPack(itemModel);
        data.remove(itemPosition);
        notifyItemRemoved(itemPosition);
        Toast.makeText(context, context.getString(R.string.itemAddPacking), Toast.LENGTH_SHORT).show();
    }

    /**
     * Inserts an item added to this list elsewhere. It goes into groupItemPack, which is sorted
     * again, and gets a row at its sorted index only when the filter reports it matches. For
     * example, with rows Apple and Cherry, adding Banana sorts to index 1, so its row goes to data
     * position 1. This relies on the pack rows filling the start of data in groupItemPack order.
     */
    public void addUserCategoryItem(UserCategoryItemModel userCategoryItemModel) {
        groupItemPack.add(userCategoryItemModel);
        setSortItemPack();
        // The item was just added, so the search finds it rather than falling back to 0.
        int indexItem = getItemPackPositionGroupOnUUID(userCategoryItemModel.getUUID());
        searchFilter.addItemPack(indexItem, userCategoryItemModel);
        searchFilter.setFilter(filter);
        // add item on data
        if (searchFilter.isExistUserCategoryItem(userCategoryItemModel)) {
            int indexItemData = indexItem;
            addCategoryItemModelInData(indexItemData, userCategoryItemModel);
        }
        initNotFoundItem();
        initNewItem();
        // Headers are invalidated because the first group may have just appeared.
        EventBus.getDefault().post(new InvalidateHeaderStickyFormEvent());
    }

    /**
     * Index of the new-item row, or -1 when absent; addTitleNewItem uses -1 to mean "not yet
     * added".
     */
    private int getPositionTitleOnData() {
        for (WrapperFormSearch search : data) {
            if (search.getType() == WrapperFormSearch.TYPE_NEW_ITEM) {
                return data.indexOf(search);
            }
        }
        return -1;
    }

    /**
     * Linear search by UUID; returns 0 when no item matches.
     */
    private int getItemPackPositionGroupOnUUID(String uuid) {
        for (int i = 0; i < groupItemPack.size(); i++) {
            if (groupItemPack.get(i).getUUID().equals(uuid)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Refreshes an edited item. Its fields are copied onto the model already held in data, then
     * the position stored by prepareEditItem is rebound, so the edit must have started from this
     * adapter.
     */
    public void editUserCategoryItem(UserCategoryItemModel userCategoryItemModel) {
        UserCategoryItemModel itemModel = getItemFromDataOnUUID(userCategoryItemModel.getUUID());
        refreshUserCategoryItemModelInData(itemModel, userCategoryItemModel);
        notifyItemChanged(editItemPosition);
    }

    /**
     * Only these fields are copied; the UUID and the packed, checkPacked and checkShopList values
     * of the shown model are kept.
     */
    private void refreshUserCategoryItemModelInData(UserCategoryItemModel itemModel, UserCategoryItemModel newItemModel) {
        itemModel.setUserCategoryUUID(newItemModel.getUserCategoryUUID());
        itemModel.setName(newItemModel.getName());
        itemModel.setOrigName(newItemModel.getOrigName());
        itemModel.setImage(newItemModel.getImage());
        itemModel.setComment(newItemModel.getComment());
        itemModel.setCount(newItemModel.getCount());
        itemModel.setShopList(newItemModel.getShopList());
    }

    /**
     * Finds the item among rows of this list only; null when none matches.
     */
    private UserCategoryItemModel getItemFromDataOnUUID(String uuid) {
        for (WrapperFormSearch search : data) {
            if (search.getType() == WrapperFormSearch.TYPE_ITEM_PACK
                    && search.getItemModel().getUUID().equals(uuid)) {
                return search.getItemModel();
            }
        }
        return null;
    }

    /**
     * The row's views are stored before the event is posted, so refreshPickerItem can update this
     * row when the picker returns.
     */
    private void setListenerClickPicker(final FormItemChildBinding binding, final UserCategoryItemModel itemModel) {
        binding.setClickerPicker(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickerTextViewRegular = binding.tvNameItem;
                pickerImageView = binding.imageViewCheckItem;
                EventBus.getDefault().post(new PickerEventFormSearch(true, itemModel));
            }
        });
    }

    /**
     * Persists the packed state, then gives the item a usable count before saving it. For example,
     * count 0 becomes 1 and count 3 stays 3. The model's packed flag is set last.
     */
    private void setPackItem(UserCategoryItemModel item) {
        Lookup.getUserCategoryItemService().setPack(item.getUUID(), true);
        // set count at init
        int count = item.getCount() == 0 ? COUNT_DEFAULT : item.getCount();
        item.setCount(count);
        Lookup.getUserCategoryItemService().saveCountItem(item);
        item.setPacked(PACKED);
    }

    /**
     * Persists the unpacked state and clears packed, checkPacked, count, shop list and
     * checkShopList on the model.
     */
    private void setUnPackItem(UserCategoryItemModel item) {
        Lookup.getUserCategoryItemService().setPack(item.getUUID(), false);
        item.setPacked(UNPACKED);
        item.setCheckPacked(UNPACKED);
        item.setCount(UNPACKED);
        item.setShopList(UNPACKED);
        item.setCheckShopList(UNPACKED);
    }

    /**
     * Sorts in place with SortFormChildAlphabet; empty lists are skipped.
     */
    private void setSortItemPack() {
        if (groupItemPack.size() > 0) {
            SortFormChildAlphabet comparator = new SortFormChildAlphabet();
            Collections.sort(groupItemPack, comparator);
        }
    }

    private void setSortItemNoPack() {
        if (groupItemNoPack.size() > 0) {
            SortFormChildAlphabet comparator = new SortFormChildAlphabet();
            Collections.sort(groupItemNoPack, comparator);
        }
    }

    /**
     * Creates the filter over the shared group lists, starts it and applies an empty query, which
     * leaves no rows. It must run before setFilter, deleteItem or addUserCategoryItem can use the
     * filter.
     */
    public void startFilter() {
        searchFilter = new FormSearchFilter(groupItemPack, groupItemNoPack);
        searchFilter.startFilter();
        setFilter("");
    }

    /**
     * An empty query clears every row, including the not-found row. A non-empty query runs the
     * filter and rebuilds rows through init. Either way initNewItem then adds or removes the
     * new-item row. Before startFilter only the query is stored.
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
                // The full refresh covers the rebuilt list, including the insert notified by
                // initNotFoundItem inside init.
                notifyDataSetChanged();
            }
            initNewItem();
        }
    }

    /**
     * Group borders are hidden in search results.
     */
    private void setBorders(FormItemChildBinding binding) {
        binding.border1.setVisibility(View.GONE);
        binding.border2.setVisibility(View.GONE);
    }

    /**
     * Shows a dot at the right of the name when the item has an image or a non-empty comment;
     * resource 0 removes the drawable.
     */
    private void setDotImage(FormItemChildBinding binding, UserCategoryItemModel itemModel) {
        boolean visible = itemModel.getImage() != null ||
                (itemModel.getComment() != null && itemModel.getComment().length() > 0);
        int image = getDot();
        binding.tvNameItem.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                visible ? image : 0, 0);
    }

    // init Dot (image)
    private int getDot() {
        // The dot color follows the theme setting.
        if (Lookup.getPrefSetting().isPinkTheme()) {
            return R.mipmap.dot_pink;
        } else {
            return R.mipmap.dot_green;
        }
    }

    /**
     * Swipe button backgrounds follow the theme setting.
     */
    private void setThemeChild(FormItemChildBinding binding) {
        if (Lookup.getPrefSetting().isPinkTheme()) {
            binding.details.setBackgroundResource(R.mipmap.shadow_second_pink);
            binding.delete.setBackgroundResource(R.mipmap.shadow_first_pink);
        } else {
            binding.details.setBackgroundResource(R.mipmap.shadow_second_green);
            binding.delete.setBackgroundResource(R.mipmap.shadow_first_green);
        }
    }

    /**
     * The index is taken before iterator.remove so the notified position is the row's place before
     * removal; removing through the iterator avoids a ConcurrentModificationException.
     */
    private void removeTitleNewItem() {
        Iterator<WrapperFormSearch> iterator = data.iterator();
        while (iterator.hasNext()) {
            WrapperFormSearch search = iterator.next();
            if (search.getType() == WrapperFormSearch.TYPE_NEW_ITEM) {
                int positionOnDelete = data.indexOf(search);
                iterator.remove();
                notifyItemRemoved(positionOnDelete);
            }
        }
    }

    /**
     * Same pattern as removeTitleNewItem, for not-found rows.
     */
    private void removeNotFound() {
        Iterator<WrapperFormSearch> iterator = data.iterator();
        while (iterator.hasNext()) {
            WrapperFormSearch search = iterator.next();
            if (search.getType() == WrapperFormSearch.TYPE_NOT_FOUND) {
                int positionOnDelete = data.indexOf(search);
                iterator.remove();
                notifyItemRemoved(positionOnDelete);
            }
        }
    }

    /**
     * Appends the new-item row only when absent, with header value -1.
     */
    private void addTitleNewItem() {
        if (getPositionTitleOnData() == -1) {
            data.add(data.size(), new WrapperFormSearch(new NewItemModel(), -1));
            notifyItemInserted(data.size() - 1);
        }
    }

    private void addCategoryItemModelInData(int index, UserCategoryItemModel itemModel) {
        data.add(index, new WrapperFormSearch(itemModel, WrapperFormSearch.TYPE_ITEM_PACK, 0));
        notifyItemInserted(index);
    }

    /**
     * Rows with the same value share one sticky header: 0 for this list's items, 1 for other
     * lists, -1 for the not-found and new-item rows built here.
     */
    @Override
    public long getHeaderId(int position) {
        return data.get(position).getPositionHeader();
    }

    /**
     * Header holders use the View constructor, so their binding is null and onBindHeaderViewHolder
     * reads getItemView instead.
     */
    @Override
    public ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.base_search_title, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindHeaderViewHolder(ViewHolder holder, int position) {
        setTitleStickyView(holder.getItemView(), position);
    }

    // set sticky title
    private void setTitleStickyView(View title, int position) {
        // Header 0 is titled with this pack list's name, 1 with the other-list text and 2 with the
        // not-found text; any other value, such as -1, leaves the layout's own text.
        TextView tvTitle = title.findViewById(R.id.tvTitle);
        title.findViewById(R.id.imageView).setVisibility(View.GONE);
        int positionHeader = data.get(position).getPositionHeader();
        if (positionHeader == 0) {
            tvTitle.setText(String.format(context.getString(R.string.form_search_title_item), packListModel.getName()));
        } else if (positionHeader == 1) {
            tvTitle.setText(getStringForTitleOtherList());
        } else if (positionHeader == 2) {
            tvTitle.setText(context.getString(R.string.base_search_not_found_item));
        }
        setShadowTitle(title);
    }

    private void setShadowTitle(View title) {
        RelativeLayout relLayTitle = title.findViewById(R.id.linLaySearchTitle);
        // The height is forced to HEIGHT_TITLE_FOR_SHADOW dp converted to pixels; the cast
        // requires this view's parent in base_search_title to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) relLayTitle.getLayoutParams();
        params.height = Utility.dpToPx(HEIGHT_TITLE_FOR_SHADOW);
        relLayTitle.setLayoutParams(params);
    }

    // title 2 "other list"
    private String getStringForTitleOtherList() {
        String notFoundListStr = context.getString(R.string.notFoundList);
        // When no items of this list are in the group, the not-found-list line is added above the
        // other-list text, separated by a newline.
        return (groupItemPack.size() == 0 ? notFoundListStr + "\n" : "") +
                context.getString(R.string.foundOtherList);
    }

    /**
     * Holds either a data binding for rows or a plain view for sticky headers; the field the used
     * constructor does not set stays null.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private ViewDataBinding binding;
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
            return itemView;
        }
    }

    /**
     * OK closes the confirmation and deletes the row recorded by prepareDeleteItem.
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

    /**
     * The context dialog's delete waits RIPPLE_DELAY, closes the dialog and opens the confirmation
     * for the row recorded at the long press.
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
     * The context dialog's details button waits RIPPLE_DELAY, closes the dialog and opens the edit
     * form with the context stored by prepareEditItem.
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

    /**
     * True while a long-press dialog is open; reset only by the dismiss listener.
     */
    private boolean isLongClick;

    private final DialogInterface.OnDismissListener longClickDialogDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            clearLongClick();
        }
    };

    private void clearLongClick() {
        isLongClick = false;
    }

    /**
     * Redraws the row last opened in the picker with the item's new packed state and recomputes
     * the shadow at that item's row; it uses the views stored by the latest picker tap.
     */
    public void refreshPickerItem(UserCategoryItemModel itemModel) {
        CheckAnimator.setCheck(pickerTextViewRegular, pickerImageView, itemModel.getPacked() == PACKED, true);
        shadowItem.setShadow(data, getItemPositionOnDataUUID(itemModel.getUUID()));
    }

    /**
     * Position of the first row of this list with the UUID; 0 when none matches.
     */
    private int getItemPositionOnDataUUID(String uuid) {
        for (int i = 0; i < data.size(); i++) {
            WrapperFormSearch search = data.get(i);
            if (search.getType() == WrapperFormSearch.TYPE_ITEM_PACK) {
                    if (search.getItemModel().getUUID().equals(uuid)) {
                        return i;
                    }
            }
        }
        return 0;
    }
}
