/*
 * Drives a RecyclerView of categories and their items that switches between two layouts:
 * collapsed, with one row per category plus a trailing add-category row, and expanded, where each
 * category becomes a block of an optional select-all row, its item rows and an add-item row, shown
 * under a sticky category header. Three lists are shared in place with a BasePosition helper:
 * categories, per-category item lists, and the flat WrapperItem rows that are actually displayed.
 * Row listeners send adds, edits, deletes, selection and priority changes to the presenter or to
 * Navigation, and mode changes are announced through EventBus. Inline item entry, multi-select
 * deletion and drag reordering are each tracked in adapter fields that row binding reads, so those
 * flags must be set before rows are rebound.
 */
package com.caldavik.upack.view.adapter.baselist;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.MotionEventCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.caldavik.upack.R;
import com.caldavik.upack.databinding.BaseItemChildAddBinding;
import com.caldavik.upack.databinding.BaseItemChildBinding;
import com.caldavik.upack.databinding.BaseItemGroupAddBinding;
import com.caldavik.upack.databinding.BaseItemGroupBinding;
import com.caldavik.upack.databinding.BaseItemSelectBinding;
import com.caldavik.upack.databinding.DialogQuestionBinding;
import com.caldavik.upack.domain.events.ExpandOrCollapseEvent;
import com.caldavik.upack.domain.events.InvalidateHeaderStickyBaseEvent;
import com.caldavik.upack.domain.events.IsCustomSortEvent;
import com.caldavik.upack.domain.events.SetPositionEvent;
import com.caldavik.upack.domain.events.categoryevent.InitDataBaseListEvent;
import com.caldavik.upack.domain.events.categoryitemevent.SetDeleteIconEvent;
import com.caldavik.upack.domain.model.CategoryItemModel;
import com.caldavik.upack.domain.model.CategoryModel;
import com.caldavik.upack.domain.presenters.BaseListPresenter;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.BindingUtils;
import com.caldavik.upack.view.CheckAnimator;
import com.caldavik.upack.view.Utility;
import com.caldavik.upack.view.adapter.SwipeLayoutSimple;
import com.caldavik.upack.view.adapter.touchhelper.ItemTouchHelperAdapter;
import com.caldavik.upack.view.adapter.touchhelper.OnStartDragListener;
import com.caldavik.upack.view.adapter.wizard.ContextDialog;
import com.caldavik.upack.view.dialog.PackingDialog;
import com.caldavik.upack.view.fonts.EditTextRegular;
import com.caldavik.upack.view.navigation.Navigation;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Implements StickyRecyclerHeadersAdapter so that rows returning the same header id share one
 * pinned header view, and ItemTouchHelperAdapter so that drag gestures end up in onItemMove.
 */
public class BaseListAdapter extends RecyclerView.Adapter<BaseHolder> implements StickyRecyclerHeadersAdapter<BaseHolder>,
                                                                         ItemTouchHelperAdapter {

    /**
     * Milliseconds every context-menu option waits before it dismisses the menu dialog and runs
     * its action; the options get ripple backgrounds on API 21 and up.
     */
    private static final int RIPPLE_DELAY = 300;
    /**
     * Duration in milliseconds of the add-item icon rotation, reused as the delay before the
     * zero-length resting rotation and the icon swap.
     */
    private static final int DURATION_ROTATE_PLUS = 1000;
    /**
     * Angle of the animated rotation of the add-item icon; it is positive when inline entry starts
     * and negative when it ends.
     */
    private static final int DEGREES_ROTATE_PLUS = 315;
    /**
     * Full-turn angle applied with zero duration after the main rotation, so the icon rests at an
     * upright angle when its image is swapped.
     */
    private static final int FULL_ROTATE_PLUS = 360;
    /**
     * Height in dp forced on the sticky header's category layout whenever its shadow is shown.
     */
    private static final int HEIGHT_CATEGORY_FOR_SHADOW = 84;
    private final Context context;
    private final Navigation navigation;
    private final BaseListPresenter presenter;
    private final OnStartDragListener onStartDragListener;
    /**
     * Categories in display order. Index i here matches index i in childes and the header number
     * stored on expanded rows, which setGroupStickyView and collapseAllGroup use to look
     * categories up.
     */
    private final List<CategoryModel> group;
    /**
     * Item lists per category, parallel to group. Each list is sorted in place before an
     * expansion, so the item rows appear in the same order as the list, which refreshAllItems
     * relies on.
     */
    private final List<List<CategoryItemModel>> childes;
    /**
     * Rows currently displayed. This list is only mutated in place and never reassigned, because
     * basePosition was built with this same instance.
     */
    private final List<WrapperItem> data;
    /**
     * Translates between row positions, category indexes and UUIDs using the three shared lists
     * above.
     */
    private final BasePosition basePosition;
    /**
     * Add-item row icon, edit field and target category of the inline entry in progress; set by
     * prepareFastItem and not cleared by resetFastItem.
     */
    private ImageView fastImageView;
    private EditTextRegular fastEditText;
    private CategoryModel fastCategoryModel;

    /**
     * Adapter positions captured when a delete is started and read again only when the confirm
     * dialog's OK is tapped.
     */
    private int deleteCategoryPosition;
    private int deleteItemPosition;
    /**
     * Number of items currently flagged for deletion. The presenter returns the new value after
     * each click, and setSelectItem adjusts it by one; isMultiDel is derived from it.
     */
    private int countSelectDelete;
    /**
     * Targets used by the details actions, filled in by prepareEditItem or prepareEditCategory
     * before the edit screen is opened.
     */
    private CategoryItemModel categoryItemModelForEdit;
    private CategoryModel categoryModelForEdit;
    /**
     * Swipe layout of the row whose delete is pending; removed from SwipeLayoutSimple once the
     * delete is confirmed.
     */
    private SwipeLayoutSimple deleteItemSwipeLayout;
    /**
     * Confirm dialog currently shown and its binding; each confirm call replaces both, and the
     * shared OK and cancel listeners dismiss whichever one is current.
     */
    private PackingDialog questionDialog;
    private DialogQuestionBinding questionBinding;
    /**
     * Long-press menu currently open; its option listeners dismiss it after RIPPLE_DELAY.
     */
    private ContextDialog contextDialog;

    /**
     * Set while a long-press menu is open; it blocks row clicks and further long presses until the
     * dialog's dismiss listener clears it.
     */
    private boolean isLongClick;
    /**
     * Chooses which layout data is in. initData, getHeaderId and the sticky header view all read
     * it, but setExpandGroup only stores it and does not rebuild any rows.
     */
    private boolean isExpandGroup;
    /**
     * True while at least one item is flagged for deletion; it is posted to listeners through
     * SetDeleteIconEvent and disables swiping on the sticky header.
     */
    private boolean isMultiDel;
    /**
     * True between prepareFastItem and resetFastItem, while the add-item field is in inline entry
     * mode.
     */
    private boolean isFastItem;
    /**
     * Reordering modes. Category sort runs on the collapsed layout and item sort on the converted
     * expanded layout; either one disables swiping and ordinary clicks.
     */
    private boolean isCustomSortCategory;
    private boolean isCustomSortItem;

    public BaseListAdapter(Context context, Navigation navigation, BaseListPresenter presenter,
                           OnStartDragListener onStartDragListener) {

        this.context = context;
        this.navigation = navigation;
        isMultiDel = false;
        this.presenter = presenter;
        this.onStartDragListener = onStartDragListener;

        // Created here and handed to BasePosition, so the adapter and the helper always work on
        // the same list objects.
        group = new ArrayList<>();
        childes = new ArrayList<>();
        data = new ArrayList<>();
        basePosition = new BasePosition(group, childes, data);
    }

    /**
     * Loads fresh categories, item lists and rows in collapsed form, then updates the display
     * through a diff, so unchanged rows are not rebound.
     */
    public void initData(List<CategoryModel> group, List<List<CategoryItemModel>> childes,
                         List<WrapperItem> data) {

        // Cleared and refilled instead of reassigned, so basePosition sees the new contents.
        this.group.clear();
        this.group.addAll(group);
        this.childes.clear();
        this.childes.addAll(childes);
        // Works on a copy so that the expansion can rewrite the new rows while data still holds
        // the old ones for the diff.
        List<WrapperItem> newList = new ArrayList<>();
        newList.addAll(data);
        // When the list is currently expanded, the incoming collapsed rows are converted first, so
        // the diff compares expanded rows against expanded rows.
        if (isExpandGroup()) {
            expandAllGroupFast(newList);
        }
        setItems(newList);
    }

    /**
     * The diff is calculated while data still holds the old rows. Only after that is data replaced
     * and the result dispatched, so the notifications match the positions the adapter now reports.
     */
    private void setItems(List<WrapperItem> newData) {
        DiffBaseList diffBaseList = new DiffBaseList();
        DiffBaseList.DiffCallback<WrapperItem> diffCallback = diffBaseList.getDiffCallback;
        diffCallback.setItems(data, newData);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
        data.clear();
        data.addAll(newData);
        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * Appends the add-category row without notifying; insertItemNewCategory adds the notification.
     */
    private void addItemNewCategoryInData() {
        WrapperItem item = new WrapperItem();
        item.setTypeNewGroup();
        data.add(item);
    }

    /**
     * Replaces one category's item list with a copy of parent. Only childes changes; no rows are
     * added or rebound here.
     */
    public void initChild(List<CategoryItemModel> parent, int categoryPosition) {
        List<CategoryItemModel> child = new ArrayList<>();
        for (CategoryItemModel categoryItem : parent) {
            child.add(categoryItem);
        }
        childes.set(categoryPosition, child);
    }

    // View types: 1 new group, 2 group, 3 new child, 4 child, 5 select all
    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type maps to one layout. A type that matches none of them gets a null holder.
        ViewDataBinding binding = null;
        if (viewType == WrapperItem.TYPE_NEW_GROUP) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                                              R.layout.base_item_group_add, parent, false);
        } else if (viewType == WrapperItem.TYPE_GROUP) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                                              R.layout.base_item_group, parent, false);
        } else if (viewType == WrapperItem.TYPE_NEW_ITEM) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                                              R.layout.base_item_child_add, parent, false);
        } else if (viewType == WrapperItem.TYPE_ITEM) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                                              R.layout.base_item_child, parent, false);
        } else if (viewType == WrapperItem.TYPE_SELECT) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                                              R.layout.base_item_select, parent, false);
        }
        return binding != null ? new BaseHolder(binding) : null;
    }

    /**
     * Dispatches on the binding's generated class, which follows from the layout chosen in
     * onCreateViewHolder for the row's type.
     */
    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        ViewDataBinding binding = holder.getBinding();
        if (binding instanceof BaseItemGroupAddBinding) {
            setNewGroupBinding((BaseItemGroupAddBinding) binding);
        } else if (binding instanceof BaseItemGroupBinding) {
            setGroupBinding((BaseItemGroupBinding) binding, holder);
        } else if (binding instanceof BaseItemChildAddBinding) {
            setNewChildBinding((BaseItemChildAddBinding) binding, holder);
        } else if (binding instanceof BaseItemChildBinding) {
            setChildBinding((BaseItemChildBinding) binding, holder);
        } else if (binding instanceof BaseItemSelectBinding) {
            setSelectBinding((BaseItemSelectBinding) binding, holder);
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
     * Add-category row: themed plus icon and text color, and a tap opens the new-category screen.
     */
    private void setNewGroupBinding(BaseItemGroupAddBinding binding) {
        binding.circleView.setBackground(ContextCompat.getDrawable(context, getPlusResImage()));
        binding.textViewCategoryName.setTextColor(ContextCompat.getColor(context, getColorText()));
        binding.setClicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigation.showBaseCategoryNew();
            }
        });
    }

    /**
     * Binds a collapsed category row. The model is read through the holder's current adapter
     * position, so it always matches the row being bound.
     */
    private void setGroupBinding(BaseItemGroupBinding binding, BaseHolder holder) {
        CategoryModel categoryModel = data.get(holder.getAdapterPosition()).getCategoryModel();
        binding.setContext(context);
        binding.setModel(categoryModel);
        binding.border3.setVisibility(View.VISIBLE);
        binding.border4.setVisibility(View.VISIBLE);
        setProgressBar(binding.circleView, categoryModel);
        setListenerClickCategory(binding, categoryModel);
        setListenerLongClickCategory(binding, holder);
        setListenerDeleteCategory(binding, holder);
        setListenerEditCategory(binding, holder);
        // Swiping is off during either sort mode, so the drag handle is the only gesture left on
        // the row.
        binding.swipe.setSwipeEnabled(!isCustomSortCategory && !isCustomSortItem);
        setThemeGroup(binding);
        // Hands the swipe layout to SwipeLayoutSimple, whose static isSwipe, shrinkAll and
        // removeSwipeView are used elsewhere in this adapter.
        SwipeLayoutSimple.addSwipeView(binding.swipe);
        // The shadow belongs only to the sticky header copy of this layout (see
        // setShadowCategory).
        binding.frLayShadow.setVisibility(View.GONE);

        // The drag handle is visible only in category sort mode, and pressing it starts the drag.
        binding.imageOrder.setVisibility(isCustomSortCategory ? View.VISIBLE : View.GONE);
        setOnTouchListenerOrderCategory(binding, holder);
        // Copies both sort flags onto the holder, so the holder can read the mode that was current
        // when it was bound.
        holder.setCustomSortCategory(isCustomSortCategory);
        holder.setCustomSortItem(isCustomSortItem);
    }

    /**
     * Binds the add-item row at the end of an expanded category block, wiring IME, focus, tap and
     * icon listeners that all lead into the inline entry flow.
     */
    private void setNewChildBinding(BaseItemChildAddBinding binding, BaseHolder holder) {
        binding.setContext(context);
        binding.imageView.setImageResource(getPlusResImage());
        binding.etAddItem.setHintTextColor(ContextCompat.getColor(context, getColorText()));
        newChildOnEditorActionListener(binding);
        newChildOnFocusChangeListener(binding, holder);
        newChildOnClickListener(binding, holder);
        // This position is captured at bind time, while the focus and tap listeners read
        // holder.getAdapterPosition() when the event happens.
        newChildImageOnClickListener(binding, holder.getAdapterPosition());
    }

    /**
     * On the IME Done action, a valid name is saved and entry ends, returning false. A rejected
     * name returns true, which consumes the action so the field stays open with its text.
     */
    private void newChildOnEditorActionListener(final BaseItemChildAddBinding binding) {
        binding.etAddItem.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (addItem(binding.etAddItem, fastCategoryModel)) {
                        resetFastItem();
                        return false;
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Gaining focus starts inline entry the same way a tap does, so keyboard navigation into the
     * field also starts it.
     */
    private void newChildOnFocusChangeListener(final BaseItemChildAddBinding binding,
                                               final BaseHolder holder) {
        binding.etAddItem.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    clickEditText(binding, holder.getAdapterPosition());
                }
            }
        });
    }

    private void newChildOnClickListener(final BaseItemChildAddBinding binding,
                                         final BaseHolder holder) {
        binding.etAddItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickEditText(binding, holder.getAdapterPosition());
            }
        });
    }

    /**
     * Starts entry only once; a second tap or focus change while entry is active leaves the
     * remembered field and category as they are.
     */
    private void clickEditText(BaseItemChildAddBinding binding, int categoryPosition) {
        if (!isFastItem) {
            prepareFastItem(binding, categoryPosition);
        }
    }

    /**
     * The icon toggles entry. While idle it starts entry, focuses the field and opens the
     * keyboard; while active it ends entry and discards the text.
     */
    private void newChildImageOnClickListener(final BaseItemChildAddBinding binding,
                                              final int categoryPosition) {
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFastItem) {
                    prepareFastItem(binding, categoryPosition);
                    binding.etAddItem.requestFocus();
                    Utility.showSoftKeyboard(context);
                } else {
                    resetFastItem();
                }
            }
        });
    }

    /**
     * isFastItem is set before the animation because setAnimationForNewItem reads it to pick the
     * rotation direction and the final icon.
     */
    private void prepareFastItem(BaseItemChildAddBinding binding, int categoryPosition) {
        isFastItem = true;
        fastEditText = binding.etAddItem;
        fastImageView = binding.imageView;
        setAnimationForNewItem(binding.imageView);
        // The target category is resolved from the add-item row's position when entry starts and
        // is kept for any later save.
        fastCategoryModel = basePosition.getCategoryModelForPositionNewItem(categoryPosition);
    }

    /**
     * Returns true when no inline entry is active. Otherwise it finishes the entry, saving
     * non-empty text or discarding empty text, and returns false, so the click that called it is
     * consumed. If the name is rejected, entry stays active.
     */
    public boolean checkFastItem() {
        if (isFastItem) {
            if (fastEditText.getText().length() != 0) {
                if (addItem(fastEditText, fastCategoryModel)) {
                    resetFastItem();
                }
            } else {
                resetFastItem();
            }
            return false;
        }
        return true;
    }

    /**
     * The flag is cleared before the animation so the icon rotates back and ends on the plus
     * image. fastEditText is kept, which is why saveOrResetFastItem can still act after a reset.
     */
    private void resetFastItem() {
        isFastItem = false;
        if (fastEditText != null) {
            fastEditText.setText("");
            Utility.hideSoftKeyboard(context, fastEditText);
            setAnimationForNewItem(fastImageView);
        }
    }

    /**
     * Does nothing until some inline entry has started. After that it saves any remaining text,
     * ignoring whether the save was accepted, and always ends entry.
     */
    public void saveOrResetFastItem() {
        if (fastEditText != null) {
            if (fastEditText.getText().length() > 0) {
                addItem(fastEditText, fastCategoryModel);
            }
            resetFastItem();
        }
    }

    /**
     * Needs a non-null category, whose UUID becomes the new item's category UUID. Returns true
     * only when the name passed validation and the presenter was asked to add the item; the field
     * is cleared only in that case.
     */
    private boolean addItem(EditTextRegular et, CategoryModel categoryModel) {
        String newNameItem = et.getText().toString();
        String categoryUUID = categoryModel.getUUID();
        if (checkNewNameItem(newNameItem)) {
            et.setText("");
            Utility.hideSoftKeyboard(context);
            CategoryItemModel categoryItemModel = createNewItem(newNameItem, categoryUUID);
            presenter.addCategoryItem(categoryItemModel);
            return true;
        }
        return false;
    }

    /**
     * Rejects an empty name. It also rejects a name for which the item service returns an existing
     * name, and quotes that returned name in the toast. Either rejection shows a short toast and
     * returns false.
     */
    private boolean checkNewNameItem(String newNameItem) {
        if (newNameItem.isEmpty()) {
            Toast.makeText(context, context.getString(R.string.item_error_name), Toast.LENGTH_SHORT)
                 .show();
            return false;
        }
        String nameExistItem = Lookup.getCategoryItemService().existNameItem(newNameItem);
        if (nameExistItem != null) {
            String message = String.format(Locale.getDefault(), context.getString(R.string.itemExist),
                                           nameExistItem);
            Toast.makeText(context, message, Toast.LENGTH_SHORT)
                 .show();
            return false;
        }
        return true;
    }

    /**
     * Builds the unsaved item with category UUID, name, a fixed original name and an empty
     * comment. No UUID or priority is set here.
     */
    private CategoryItemModel createNewItem(String newNameItem, String categoryUUID) {
        CategoryItemModel categoryItemModel = new CategoryItemModel();
        categoryItemModel.setCategoryUUID(categoryUUID);
        categoryItemModel.setName(newNameItem);
        categoryItemModel.setOrigName("Default item name");
        categoryItemModel.setComment("");
        return categoryItemModel;
    }

    /**
     * Binds an item row in the expanded layout or in item sort mode.
     */
    private void setChildBinding(BaseItemChildBinding binding, BaseHolder holder) {
        CategoryItemModel categoryItemModel = data.get(holder.getAdapterPosition()).getCategoryItemModel();
        binding.setContext(context);
        binding.setModel(categoryItemModel);
        setListenerClickItem(binding, holder);
        setListenerLongClickItem(binding, holder);
        setListenerDeleteItem(binding, holder);
        setListenerEditItem(binding, holder);
        setDotImage(binding, categoryItemModel);
        setThemeChild(binding);
        setBorders(binding, holder.getAdapterPosition());
        SwipeLayoutSimple.addSwipeView(binding.swipe);
        // The stored selection is shown without animation on rebind; only the click path animates
        // it.
        CheckAnimator.setCheck(binding.tvNameItem, binding.imageViewCheckItem,
                               categoryItemModel.isDelete(), false);
        // In item sort mode swiping is off and the drag handle is shown. Category sort does not
        // affect these, because item rows are not shown in that mode.
        binding.swipe.setSwipeEnabled(!isCustomSortItem);
        binding.imageOrder.setVisibility(isCustomSortItem ? View.VISIBLE : View.GONE);
        setOnTouchListenerOrderItem(binding, holder);
        holder.setCustomSortCategory(isCustomSortCategory);
        holder.setCustomSortItem(isCustomSortItem);
    }

    /**
     * Binds the select-all row, whose category is found from its row position through
     * basePosition.
     */
    private void setSelectBinding(BaseItemSelectBinding binding, BaseHolder holder) {
        int positionGroup = basePosition.getPositionOnGroupForItem(holder.getAdapterPosition());
        CategoryModel categoryModel = group.get(positionGroup);
        binding.setContext(context);
        binding.setModel(categoryModel);
        setListenerClickItemSelect(binding, categoryModel);
    }

    /**
     * Tapping toggles the whole category: when every item is already selected it clears all of
     * them, otherwise it selects all of them.
     */
    private void setListenerClickItemSelect(BaseItemSelectBinding binding, final CategoryModel categoryModel) {
        binding.setClicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAllItemsInCategory(categoryModel, !categoryModel.isDeleteAll());
            }
        });
    }

    /**
     * Looks up the category's item list by UUID, lets the presenter update the flags and return
     * the new selection count, then redraws those rows and the delete icon state.
     */
    private void selectAllItemsInCategory(CategoryModel categoryModel, boolean bool) {
        int positionGroupOnUUID = basePosition.getCategoryPositionGroupOnUUID(categoryModel.getUUID());
        List<CategoryItemModel> items = childes.get(positionGroupOnUUID);
        countSelectDelete = presenter.clickSelectAll(categoryModel, items, bool, countSelectDelete);
        refreshAllItems(items);
        correctCountSelectDelete();
    }

    /**
     * Assumes the category's rows are contiguous and in list order. For example, with three items
     * whose first row is at 5, rows 5 to 7 are rebound. An empty list changes nothing.
     */
    private void refreshAllItems(List<CategoryItemModel> items) {
        if (items.size() > 0) {
            int positionOnData = basePosition.getPositionForUUID(items.get(0)
                                                                      .getUUID());
            notifyItemRangeChanged(positionOnData, items.size());
        }
    }

    /**
     * Recomputes isMultiDel from the count, then posts it, so listeners always receive the updated
     * value.
     */
    private void correctCountSelectDelete() {
        setMultiDel();
        setIconDelete();
    }

    /**
     * In collapsed mode a tap expands every category with animation and then scrolls to the tapped
     * one. The tap is ignored during a long press, an open swipe, either sort mode, or when the
     * list is already expanded.
     */
    private void setListenerClickCategory(final BaseItemGroupBinding binding,
                                          final CategoryModel categoryModel) {
        binding.setClicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLongClick && !SwipeLayoutSimple.isSwipe() && !isCustomSortCategory
                    && !isCustomSortItem && !isExpandGroup) {
                    binding.swipe.close();
                    // The flag is set before expansion so getHeaderId starts returning category
                    // numbers for the inserted rows.
                    setExpandGroup(true);
                    expandAllGroup(data);
                    setPositionCategoryToHeader(categoryModel.getUUID());
                }
            }
        });
    }

    /**
     * Long press on a category opens a menu with details, sort and delete options. It is refused
     * while another menu is open, a swipe is open or a sort mode is active.
     */
    private void setListenerLongClickCategory(final BaseItemGroupBinding binding,
                                              final BaseHolder holder) {
        binding.setLongClicker(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!isLongClick && !SwipeLayoutSimple.isSwipe() && !isCustomSortCategory
                    && !isCustomSortItem) {
                    // Blocks clicks and further long presses until the menu's dismiss listener
                    // clears the flag.
                    isLongClick = true;
                    // Both targets are stored now because the menu options act later through
                    // shared listeners that only read these fields.
                    prepareEditCategory(holder);
                    prepareDeleteCategory(binding, holder);
                    LayoutInflater layoutInflater =
                            (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View view = layoutInflater.inflate(R.layout.context_dialog, null);
                    contextDialog = new ContextDialog(context, view);
                    TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
                    tvTitle.setText(binding.getModel().getName());
                    view.findViewById(R.id.linLayDetails).setOnClickListener(onClickDetailCategory);
                    view.findViewById(R.id.linLaySort).setOnClickListener(onClickSortCategory);
                    view.findViewById(R.id.linLayDelete).setOnClickListener(onClickDeleteCategory);
                    // Ripple backgrounds are set only on API 21 and up; older versions keep the
                    // layout's own backgrounds.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        view.findViewById(R.id.linLayDetails)
                            .setBackground(ContextCompat.getDrawable(context,
                                                                     R.drawable.ripple));
                        view.findViewById(R.id.linLaySort)
                            .setBackground(ContextCompat.getDrawable(context,
                                                                     R.drawable.ripple));
                        view.findViewById(R.id.linLayDelete)
                            .setBackground(ContextCompat.getDrawable(context,
                                                                     R.drawable.ripple));
                    }
                    contextDialog.setOnDismissListener(longClickDialogDismissListener);
                    contextDialog.show();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Expansion used by initData on a fresh row list. It drops the trailing add-category row
     * first, so the list holds only group rows, sorts every item list, then expands each group
     * without per-row notifications.
     */
    private void expandAllGroupFast(List<WrapperItem> data) {
        removeItemNewCategory(data);
        setSortChildes();
        // Each expanded header is replaced by rows that are never of group type, so the forward
        // scan only stops at unexpanded categories.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getType() == WrapperItem.TYPE_GROUP) {
                expandGroupFast(data, i);
            }
        }
        notifyDataSetChanged();
        EventBus.getDefault().post(new ExpandOrCollapseEvent(true));
    }

    /**
     * Example: a header at 0 whose category has two items becomes a select row at 1, items at 2
     * and 3, and an add-item row at 4. Removing the header then shifts this block to 0 through 3.
     * A category with no items becomes only an add-item row.
     */
    private void expandGroupFast(List<WrapperItem> data, int headerPosition) {
        CategoryModel categoryModel = data.get(headerPosition).getCategoryModel();
        int positionGroupOnUUID = basePosition.getCategoryPositionGroupOnUUID(categoryModel.getUUID());
        categoryModel.setExpand(true);
        int indexOfGroup = group.indexOf(categoryModel);
        List<CategoryItemModel> childList = childes.get(indexOfGroup);
        int positionFoCurrentType;
        if (childList.size() > 0) {
            // The select-all row is added only when the category has items; the counter then
            // starts at 1 so the items follow it.
            data.add(headerPosition + 1, new WrapperItem(WrapperItem.TYPE_SELECT, positionGroupOnUUID));
            positionFoCurrentType = 1;
        } else {
            positionFoCurrentType = 0;
        }
        for (CategoryItemModel categoryItem : childList) {
            positionFoCurrentType++;
            data.add(headerPosition + positionFoCurrentType, new WrapperItem(categoryItem,
                                                                             positionGroupOnUUID));
        }
        // The add-item row goes right after the last item, or right after the header when there
        // are no items.
        data.add(positionFoCurrentType + 1 + headerPosition,
                 new WrapperItem(WrapperItem.TYPE_NEW_ITEM, positionGroupOnUUID));

        // The header is removed last so that every earlier insertion index stays measured from it.
        data.remove(headerPosition);
    }

    /**
     * Animated expansion started from a category tap. Unlike the fast path, headers stay in place
     * while their blocks are inserted with per-row notifications, and replaceGroupHeader numbers
     * the rows and removes the headers afterwards.
     */
    private void expandAllGroup(List<WrapperItem> data) {
        removeItemNewCategory(data);
        setSortChildes();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getType() == WrapperItem.TYPE_GROUP) {
                expandGroup(data, i);
            }
        }
        replaceGroupHeader();
        EventBus.getDefault().post(new ExpandOrCollapseEvent(true));
    }

    /**
     * Same block layout as expandGroupFast, but each insertion is notified separately. The fast
     * path passes the category index where this path passes -1; replaceGroupHeader fills in the
     * real numbers.
     */
    private void expandGroup(List<WrapperItem> data, int headerPosition) {
        CategoryModel categoryModel = data.get(headerPosition).getCategoryModel();
        categoryModel.setExpand(true);
        int indexOfGroup = group.indexOf(categoryModel);
        List<CategoryItemModel> childList = childes.get(indexOfGroup);
        int positionFoCurrentType;
        if (childList.size() > 0) {
            int position = headerPosition + 1;
            // Example: a header at 5 with one item gets a select row at 6, the item at 7 and an
            // add-item row at 8.
            data.add(position, new WrapperItem(WrapperItem.TYPE_SELECT, -1));
            notifyItemInserted(position);
            positionFoCurrentType = 1;
        } else {
            positionFoCurrentType = 0;
        }
        for (CategoryItemModel categoryItem : childList) {
            positionFoCurrentType++;
            data.add(headerPosition + positionFoCurrentType, new WrapperItem(categoryItem, -1));
            notifyItemInserted(headerPosition + positionFoCurrentType);
        }
        positionFoCurrentType += 1;
        data.add(positionFoCurrentType + headerPosition, new WrapperItem(WrapperItem.TYPE_NEW_ITEM, -1));
        notifyItemInserted(positionFoCurrentType + headerPosition);
        // The kept header is marked with -1 here; replaceGroupHeader later gives it a number and
        // then removes it.
        this.data.get(headerPosition).setPositionHeader(-1);
    }

    /**
     * Walks the rows with a counter that starts at -1. Each group row increments it, takes the new
     * number and is removed; every other row takes the current number. Example: [G, S, I, N, G, N]
     * leaves [S, I, N] numbered 0 and [N] numbered 1. Rows before the first group would get -1.
     */
    private void replaceGroupHeader() {
        int positionGroupOnUUID = -1;
        Iterator<WrapperItem> iterator = data.iterator();
        while (iterator.hasNext()) {
            WrapperItem item = iterator.next();
            if (item.getType() == WrapperItem.TYPE_GROUP) {
                positionGroupOnUUID++;
                // The index is read before the row is removed, so the removal notification points
                // at the right place.
                int positionCategoryOnData = data.indexOf(item);
                item.setPositionHeader(positionGroupOnUUID);
                iterator.remove();
                notifyItemRemoved(positionCategoryOnData);
            } else {
                item.setPositionHeader(positionGroupOnUUID);
            }
        }
    }

    /**
     * Turns the expanded rows back into one group row per category, then re-adds the add-category
     * row and posts the collapse events. It does not change isExpandGroup.
     */
    public void collapseAllGroup() {
        int positionGroup = -1;
        int positionHeader = -1;
        Iterator<WrapperItem> iterator = data.iterator();
        while (iterator.hasNext()) {
            WrapperItem item = iterator.next();
            int positionData = data.indexOf(item);
            // A change in header number marks the first row of a new block, and that row is reused
            // as the category's group row. The category is picked by a running counter, not by the
            // stored number, so blocks must be contiguous and in group order. Example: [S0, I0,
            // N0, N1] becomes [G0, G1] plus the add-category row.
            if (positionGroup != item.getPositionHeader()) {
                positionGroup = item.getPositionHeader();
                positionHeader++;
                item.setType(WrapperItem.TYPE_GROUP);
                item.setCategoryModel(group.get(positionHeader));
                item.setIsCategory(true);
                notifyItemChanged(positionData);
            } else {
                iterator.remove();
                notifyItemRemoved(positionData);
            }
        }
        // The add-category row is appended only after the loop, so the header scan never treats it
        // as a block.
        insertItemNewCategory();
        EventBus.getDefault().post(new InvalidateHeaderStickyBaseEvent());
        EventBus.getDefault().post(new ExpandOrCollapseEvent(false));
    }

    /**
     * Converts the category UUID to its index and that index to the row position of its block,
     * then asks, through SetPositionEvent, for a scroll to that row with offset 0.
     */
    private void setPositionCategoryToHeader(String categoryUUID) {
        int positionGroupOnUUID = basePosition.getCategoryPositionGroupOnUUID(categoryUUID);
        int positionOnData = basePosition.getPositionOnDataHeader(positionGroupOnUUID);
        goPositionCategory(positionOnData);
    }

    private void goPositionCategory(int position) {
        EventBus.getDefault().post(new SetPositionEvent(position, 0));
    }

    private void insertItemNewCategory() {
        addItemNewCategoryInData();
        notifyItemInserted(data.size() - 1);
    }

    /**
     * Assumes the last row is the add-category row. An empty list makes the remove call throw
     * IndexOutOfBoundsException.
     */
    private void removeItemNewCategory(List<WrapperItem> data) {
        int lastPosition = data.size() - 1;
        data.remove(lastPosition);
        notifyItemRemoved(lastPosition);
    }

    /**
     * When the list is expanded, rows of one category share its number as header id, so they share
     * one sticky header. When it is collapsed, every row returns -1.
     */
    @Override
    public long getHeaderId(int position) {
        return isExpandGroup ? data.get(position).getPositionHeader() : -1;
    }

    /**
     * The sticky header reuses the category row layout, filled in by setGroupStickyView rather
     * than by data binding.
     */
    @Override
    public BaseHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.base_item_group, parent, false);
        return new BaseHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(BaseHolder holder, int position) {
        setGroupStickyView(holder.getItemView(), position);
    }

    /**
     * Fills the sticky header from the category that the row's header number points to. The row
     * borders are hidden, the drag handle is hidden and the shadow is shown.
     */
    private void setGroupStickyView(View view, int position) {
        int headerPosition = data.get(position).getPositionHeader();
        CategoryModel categoryModel = group.get(headerPosition);
        CircularProgressBar circularProgressBar =
                (CircularProgressBar) view.findViewById(R.id.circleView);
        TextView textViewName = (TextView) view.findViewById(R.id.textViewCategoryName);
        textViewName.setText(categoryModel.getName());
        view.findViewById(R.id.border3).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.border4).setVisibility(View.INVISIBLE);
        SwipeLayoutSimple swipeLayout = (SwipeLayoutSimple) view.findViewById(R.id.swipe);
        // Swiping the header is allowed only when the list is collapsed and nothing is selected
        // for deletion.
        swipeLayout.setSwipeEnabled(!isExpandGroup && !isMultiDel);
        setProgressBar(circularProgressBar, categoryModel);
        setShadowCategory(view);
        view.findViewById(R.id.imageOrder).setVisibility(View.GONE);
    }

    /**
     * Shows the shadow and fixes the category layout's height in dp. The cast requires linLayGroup
     * to sit inside a LinearLayout.
     */
    private void setShadowCategory(View view) {
        view.findViewById(R.id.frLayShadow).setVisibility(View.VISIBLE);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.linLayGroup);
        LinearLayout.LayoutParams params =
                (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
        params.height = Utility.dpToPx(HEIGHT_CATEGORY_FOR_SHADOW);
        relativeLayout.setLayoutParams(params);
    }

    public List<CategoryModel> getGroup() {
        return group;
    }

    /**
     * The details button on a swiped item closes the swipe and opens the edit screen with the item
     * and its category.
     */
    private void setListenerEditItem(final BaseItemChildBinding binding, final BaseHolder holder) {
        binding.details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.swipe.close();
                prepareEditItem(holder);
                navigation.showBaseItemEdit(categoryModelForEdit, categoryItemModelForEdit);
            }
        });
    }

    /**
     * Reads the item from the holder's current position and resolves its category through
     * basePosition; both results stay in the edit fields for the menu actions.
     */
    private void prepareEditItem(BaseHolder holder) {
        categoryItemModelForEdit = data.get(holder.getAdapterPosition()).getCategoryItemModel();
        int positionGroup = basePosition.getPositionOnGroupForItem(holder.getAdapterPosition());
        categoryModelForEdit = group.get(positionGroup);
    }

    /**
     * The delete button on a swiped category closes the swipe and asks for confirmation; the
     * category is deleted only after OK.
     */
    private void setListenerDeleteCategory(final BaseItemGroupBinding binding,
                                           final BaseHolder holder) {
        binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.swipe.close();
                prepareDeleteCategory(binding, holder);
                confirmDeleteCategory();
            }
        });
    }

    /**
     * Stores the position at the moment delete is started; deleteCategory reads the row at this
     * position after OK, so the rows must not shift in between.
     */
    private void prepareDeleteCategory(BaseItemGroupBinding binding, BaseHolder holder) {
        deleteCategoryPosition = holder.getAdapterPosition();
        deleteItemSwipeLayout = binding.swipe;
    }

    /**
     * Builds a fresh confirm dialog. OK leads to deleteCategory through
     * onOkDeleteCategoryListener, and cancel only dismisses.
     */
    private void confirmDeleteCategory() {
        questionBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                                                  R.layout.dialog_question, null, false);
        questionBinding.ok.setOnClickListener(onOkDeleteCategoryListener);
        questionBinding.cancel.setOnClickListener(onCancelCallback);
        questionBinding.tvText.setText(context.getString(R.string.delete_category_from_base_list));
        questionBinding.ok.setText(context.getString(R.string.delete));
        setColorButtonDialog();
        questionDialog = new PackingDialog(context, questionBinding.getRoot());
        questionDialog.show();
    }

    private void setColorButtonDialog() {
        questionBinding.ok.setTextColor(ContextCompat.getColor(context, R.color.colorRedValid));
        Utility.setColorText(context, questionBinding.cancel);
    }

    /**
     * Removes the stored swipe layout from SwipeLayoutSimple and asks the presenter to delete the
     * category found at the stored position.
     */
    private void deleteCategory() {
        SwipeLayoutSimple.removeSwipeView(deleteItemSwipeLayout);
        WrapperItem wrapperItem = data.get(deleteCategoryPosition);
        CategoryModel categoryModel = wrapperItem.getCategoryModel();
        presenter.delCategory(categoryModel);
    }

    /**
     * The details button on a swiped category closes the swipe and opens the category edit screen.
     */
    private void setListenerEditCategory(final BaseItemGroupBinding binding,
                                         final BaseHolder holder) {
        binding.details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.swipe.close();
                prepareEditCategory(holder);
                navigation.showBaseCategoryEdit(categoryModelForEdit);
            }
        });
    }

    /**
     * ACTION_DOWN on the drag handle starts the drag at once. Returning false lets the event
     * continue to other handlers.
     */
    private void setOnTouchListenerOrderCategory(BaseItemGroupBinding binding,
                                                 final BaseHolder holder) {
        binding.imageOrder.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    onStartDragListener.onStartDrag(holder);
                }
                return false;
            }
        });
    }

    private void setOnTouchListenerOrderItem(BaseItemChildBinding binding, final BaseHolder holder) {
        binding.imageOrder.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    onStartDragListener.onStartDrag(holder);
                }
                return false;
            }
        });
    }

    private void prepareEditCategory(BaseHolder holder) {
        categoryModelForEdit = data.get(holder.getAdapterPosition()).getCategoryModel();
    }

    /**
     * A tap toggles the item's delete selection. It is ignored during a long press or item sort,
     * and also when inline entry was active, because checkFastItem ends that entry and consumes
     * the tap.
     */
    private void setListenerClickItem(final BaseItemChildBinding binding, final BaseHolder holder) {
        binding.setClicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.swipe.close();
                if (!isLongClick && !isCustomSortItem && checkFastItem()) {
                    int positionItemModel = holder.getAdapterPosition();
                    // -1 is RecyclerView.NO_POSITION, which the holder reports while its row is
                    // being removed.
                    if (positionItemModel != -1) {
                        CategoryItemModel categoryItemModel =
                                data.get(positionItemModel).getCategoryItemModel();
                        // The presenter flips the flag and returns the new count; the check
                        // animation then shows the flag it set.
                        countSelectDelete = presenter.clickItem(categoryItemModel, countSelectDelete);
                        CheckAnimator.setCheck(binding.tvNameItem, binding.imageViewCheckItem,
                                               categoryItemModel.isDelete(), true);
                        correctCountSelectDelete();
                        setCountForSelectAll(categoryItemModel);
                    }
                }
            }
        });
    }

    /**
     * Recomputes the category's select-all state after a single change. For example, 3 items with
     * 3 selected give true, 3 with 2 give false, and an empty category always gives false.
     */
    private void setCountForSelectAll(CategoryItemModel categoryItemModel) {
        int positionGroupOnUUID =
                basePosition.getCategoryPositionGroupOnUUID(categoryItemModel.getCategoryUUID());
        List<CategoryItemModel> items = childes.get(positionGroupOnUUID);
        int countSelect = 0;
        int countItems = items.size();
        for (CategoryItemModel itemModel : items) {
            if (itemModel.isDelete()) {
                countSelect++;
            }
        }
        // Indexes group with the same number as childes, so the two lists must stay parallel.
        group.get(positionGroupOnUUID).setDeleteAll(countItems > 0 & countItems == countSelect);
    }

    /**
     * The delete button on a swiped item closes the swipe and asks for confirmation; the item is
     * deleted only after OK.
     */
    private void setListenerDeleteItem(final BaseItemChildBinding binding, final BaseHolder holder) {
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
     * Stores the position at the moment delete is started; deleteItem reads the row at this
     * position after OK.
     */
    private void prepareDeleteItem(BaseItemChildBinding binding, BaseHolder holder) {
        deleteItemPosition = holder.getAdapterPosition();
        deleteItemSwipeLayout = binding.swipe;
    }

    /**
     * Same dialog as for categories, with item text; OK leads to deleteItem through
     * onOkDeleteItemListener.
     */
    private void confirmDeleteItem() {
        questionBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                                                  R.layout.dialog_question, null, false);
        questionBinding.ok.setOnClickListener(onOkDeleteItemListener);
        questionBinding.cancel.setOnClickListener(onCancelCallback);
        questionBinding.tvText.setText(context.getString(R.string.delete_item_from_base_list));
        questionBinding.ok.setText(context.getString(R.string.delete));
        questionBinding.ok.setTextColor(ContextCompat.getColor(context, R.color.colorRedValid));
        setColorButtonDialog();
        questionDialog = new PackingDialog(context, questionBinding.getRoot());
        questionDialog.show();
    }

    /**
     * Removes the stored swipe layout from SwipeLayoutSimple and asks the presenter to delete the
     * item found at the stored position.
     */
    private void deleteItem() {
        SwipeLayoutSimple.removeSwipeView(deleteItemSwipeLayout);
        WrapperItem wrapperItem = data.get(deleteItemPosition);
        CategoryItemModel categoryItemModel = wrapperItem.getCategoryItemModel();
        presenter.delCategoryItem(categoryItemModel);
    }

    /**
     * Long press on an item opens the details, sort and delete menu. It is refused while another
     * menu is open or item sort is active.
     */
    private void setListenerLongClickItem(final BaseItemChildBinding binding,
                                          final BaseHolder holder) {
        binding.setLongClicker(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!isLongClick && !isCustomSortItem) {
                    isLongClick = true;
                    prepareEditItem(holder);
                    prepareDeleteItem(binding, holder);
                    LayoutInflater layoutInflater =
                            (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View view = layoutInflater.inflate(R.layout.context_dialog, null);
                    contextDialog = new ContextDialog(context, view);
                    TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
                    tvTitle.setText(binding.getModel().getName());
                    view.findViewById(R.id.linLayDetails).setOnClickListener(onClickDetailItem);
                    view.findViewById(R.id.linLaySort).setOnClickListener(onClickSortItem);
                    view.findViewById(R.id.linLayDelete).setOnClickListener(onClickDeleteItem);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        view.findViewById(R.id.linLayDetails)
                            .setBackground(ContextCompat.getDrawable(context,
                                                                     R.drawable.ripple));
                        view.findViewById(R.id.linLaySort)
                            .setBackground(ContextCompat.getDrawable(context,
                                                                     R.drawable.ripple));
                        view.findViewById(R.id.linLayDelete)
                            .setBackground(ContextCompat.getDrawable(context,
                                                                     R.drawable.ripple));
                    }
                    contextDialog.setOnDismissListener(longClickDialogDismissListener);
                    contextDialog.show();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Sorts every item list in place, alphabetically or by priority depending on the stored
     * setting. The expansion methods call this before building rows, so the rows follow the sorted
     * order.
     */
    private void setSortChildes() {
        for (List<CategoryItemModel> child : childes) {
            setSortChild(child);
        }
    }

    /**
     * Empty lists are skipped, so the setting is not read for them.
     */
    private void setSortChild(List<CategoryItemModel> child) {
        if (child.size() != 0) {
            if (Lookup.getPrefSetting()
                      .isSortBaseListAlphabet()) {
                Collections.sort(child, new SortChildAlphabet());
            } else {
                Collections.sort(child, new SortChildPriority());
            }
        }
    }

    public boolean isExpandGroup() {
        return isExpandGroup;
    }

    /**
     * Only stores the flag; callers must rebuild or expand the rows to match.
     */
    public void setExpandGroup(boolean expandGroup) {
        isExpandGroup = expandGroup;
    }

    /**
     * Deletes every flagged item, then clears the count and the flag and posts the delete icon
     * state.
     */
    public void deleteMultiSelectItems() {
        deleteSelectItems();
        countSelectDelete = 0;
        isMultiDel = false;
        setIconDelete();
    }

    /**
     * Collects flagged items from all categories, including any whose rows are not shown, and
     * passes them to the presenter in one call.
     */
    private void deleteSelectItems() {
        List<CategoryItemModel> selectedItems = new ArrayList<>();
        for (List<CategoryItemModel> categoryItemList : childes) {
            for (CategoryItemModel categoryItem : categoryItemList) {
                if (categoryItem.isDelete()) {
                    selectedItems.add(categoryItem);
                }
            }
        }
        presenter.multiDeleteSelectItems(selectedItems);
    }

    /**
     * Chooses pink or green swipe backgrounds and drag icon from the theme setting; setThemeChild
     * applies the same choice to item rows.
     */
    private void setThemeGroup(BaseItemGroupBinding binding) {
        if (Lookup.getPrefSetting()
                  .isPinkTheme()) {
            binding.details.setBackgroundResource(R.mipmap.shadow_second_pink);
            binding.delete.setBackgroundResource(R.mipmap.shadow_first_pink);
            binding.imageOrder.setImageDrawable(ContextCompat.getDrawable(context,
                                                                          R.mipmap.ic_reorder_pink));
        } else {
            binding.details.setBackgroundResource(R.mipmap.shadow_second_green);
            binding.delete.setBackgroundResource(R.mipmap.shadow_first_green);
            binding.imageOrder.setImageDrawable(ContextCompat.getDrawable(context,
                                                                          R.mipmap.ic_reorder_green));
        }
    }

    private void setThemeChild(BaseItemChildBinding binding) {
        binding.details.setBackgroundResource(Lookup.getPrefSetting()
                                                    .isPinkTheme() ? R.mipmap.shadow_second_pink
                                                                           : R.mipmap.shadow_second_green);
        binding.delete.setBackgroundResource(Lookup.getPrefSetting()
                                                   .isPinkTheme() ? R.mipmap.shadow_first_pink
                                                                          : R.mipmap.shadow_first_green);
        binding.imageOrder.setImageDrawable(ContextCompat.getDrawable(context,
                                                                      Lookup.getPrefSetting()
                                                                            .isPinkTheme() ? R.mipmap.ic_reorder_pink : R.mipmap.ic_reorder_green));
    }

    /**
     * && binds tighter than ||, so the dot appears when the item has an image, or when it has a
     * comment that is non-empty.
     */
    private void setDotImage(BaseItemChildBinding binding, CategoryItemModel model) {
        boolean isDot = model.getImage() != null ||
                        model.getComment() != null &&
                        model.getComment()
                             .length() > 0;
        // The dot is set as the end drawable of the name text; 0 removes it.
        int dot = getDot();
        binding.tvNameItem.setCompoundDrawablesWithIntrinsicBounds(0, 0, isDot ? dot : 0, 0);
    }

    private int getDot() {
        return Lookup.getPrefSetting()
                     .isPinkTheme() ? R.mipmap.dot_pink : R.mipmap.dot_green;
    }

    /**
     * Posts the current isMultiDel to subscribers.
     */
    private void setIconDelete() {
        EventBus.getDefault()
                .post(new SetDeleteIconEvent(isMultiDel));
    }

    /**
     * Shows the top borders only on the first item of a block, which is the item right after the
     * select row. The row must not be at position 0, because the previous row is read.
     */
    private void setBorders(BaseItemChildBinding binding, int position) {
        int lastPositionHeader = position - 1;
        if (data.get(lastPositionHeader)
                .getType() == WrapperItem.TYPE_SELECT) {
            binding.border1.setVisibility(View.VISIBLE);
            binding.border2.setVisibility(View.VISIBLE);
        } else {
            binding.border1.setVisibility(View.GONE);
            binding.border2.setVisibility(View.GONE);
        }
    }

    /**
     * Any non-zero count, including a negative one, counts as multi-delete.
     */
    private void setMultiDel() {
        isMultiDel = countSelectDelete != 0;
    }

    /**
     * Looks up the category's image name as a mipmap in the package named by BindingUtils.PACKING.
     * getIdentifier returns 0 for an unknown name, and a background resource of 0 leaves the view
     * without a background.
     */
    private void setProgressBar(CircularProgressBar circularProgressBar, CategoryModel categoryModel) {
        int drawableResourceId = context.getResources()
                                        .getIdentifier(categoryModel.getImage(),
                                                       "mipmap", BindingUtils.PACKING);
        circularProgressBar.setBackgroundResource(drawableResourceId);
    }

    /**
     * Rotates the icon by ±315 degrees over one second and keeps that angle. After the same delay
     * it applies a zero-length ±360 rotation and swaps the image.
     */
    private void setAnimationForNewItem(final ImageView imageView) {
        imageView.startAnimation(getRotateAnimation(isFastItem ? DEGREES_ROTATE_PLUS : -DEGREES_ROTATE_PLUS,
                                                    DURATION_ROTATE_PLUS));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // isFastItem is read when the delayed code runs, so a toggle within that second
                // changes the final image.
                imageView.startAnimation(getRotateAnimation(isFastItem ? FULL_ROTATE_PLUS
                                                                    : -FULL_ROTATE_PLUS, 0));
                imageView.setImageResource(isFastItem ? getCrossResImage() : getPlusResImage());
            }
        }, DURATION_ROTATE_PLUS);
    }

    /**
     * Rotates from 0 to the given angle around the view's centre, and keeps the end angle after
     * finishing.
     */
    private RotateAnimation getRotateAnimation(float degrees, long duration) {
        RotateAnimation rotate = new RotateAnimation(0, degrees, Animation.RELATIVE_TO_SELF,
                                                     0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(duration);
        rotate.setFillAfter(true);
        return rotate;
    }

    public boolean isFastItem() {
        return isFastItem;
    }

    public List<List<CategoryItemModel>> getChildes() {
        return childes;
    }

    /**
     * Sets the delete flag on the item with this UUID and moves the count by one in the matching
     * direction. It then updates the select-all state, rebinds the row only when the list is
     * expanded (collapsed rows hold no items) and posts the icon state.
     */
    public void setSelectItem(String uuid, boolean isSelect) {
        for (List<CategoryItemModel> categoryItemModelList : childes) {
            for (CategoryItemModel categoryItemModel : categoryItemModelList) {
                if (categoryItemModel.getUUID()
                                     .equals(uuid)) {
                    categoryItemModel.setDelete(isSelect);
                    if (isSelect) {
                        countSelectDelete++;
                    } else {
                        countSelectDelete--;
                    }
                    setCountForSelectAll(categoryItemModel);
                    if (isExpandGroup) {
                        notifyItemChanged(basePosition.getItemPositionOnDataUUID(uuid));
                    }
                    // Exits only the inner loop; the remaining categories are still scanned.
                    break;
                }
            }
        }
        correctCountSelectDelete();
    }

    private void clearLongClick() {
        isLongClick = false;
    }

    /**
     * Closes every swipe layout through SwipeLayoutSimple.
     */
    public void closeAllSwipe() {
        SwipeLayoutSimple.shrinkAll();
    }

    public BasePosition getBasePosition() {
        return basePosition;
    }

    /**
     * Enters category sort from the collapsed layout. It stores the sort setting, drops the
     * trailing add-category row so only category rows can be dragged, rebinds all rows to show the
     * handles and posts the mode.
     */
    private void showCustomSortCategory() {
        isCustomSortCategory = true;
        Lookup.getPrefSetting()
              .setSortBaseListCustom(2);
        int newItemCategory = data.size() - 1;
        data.remove(newItemCategory);
        notifyItemRemoved(newItemCategory);
        notifyItemRangeChanged(0, data.size());
        setCustomSort(isCustomSortCategory);
    }

    /**
     * Saves the dragged order as category priorities before clearing the mode, then posts
     * InitDataBaseListEvent.
     */
    public void hideCustomSortCategory() {
        isCustomSortCategory = false;
        saveCategoryPriority();
        setCustomSort(false);
        EventBus.getDefault()
                .post(new InitDataBaseListEvent());
    }

    /**
     * Enters item sort from the expanded layout. It reshapes the rows so each category is a
     * draggable group row followed by its items, rebinds everything and posts the mode.
     */
    private void showCustomSortItem() {
        isCustomSortItem = true;
        Lookup.getPrefSetting()
              .setSortBaseListCustom(2);
        transferDataForCustomSort();
        notifyItemRangeChanged(0, data.size());
        setCustomSort(isCustomSortItem);
    }

    /**
     * Saves item order and category membership from the current rows, then posts
     * InitDataBaseListEvent.
     */
    public void hideCustomSortItem() {
        isCustomSortItem = false;
        saveItemPriority();
        setCustomSort(false);
        EventBus.getDefault()
                .post(new InitDataBaseListEvent());
    }

    /**
     * Select rows become group rows for their category. Add-item rows are removed, except in
     * categories without items, where the add-item row becomes the group row because no select row
     * exists there. Every item's delete flag is cleared and the count reset.
     */
    private void transferDataForCustomSort() {
        Iterator<WrapperItem> iterator = data.iterator();
        while (iterator.hasNext()) {
            WrapperItem wrapperItem = iterator.next();
            int positionHeader = wrapperItem.getPositionHeader();
            int positionInData = data.indexOf(wrapperItem);
            if (wrapperItem.getType() == WrapperItem.TYPE_SELECT) {
                // Looks the category up by the row's header number, so the rows must carry numbers
                // from an expansion.
                data.set(positionInData, new WrapperItem(group.get(positionHeader)));
            } else if (wrapperItem.getType() == WrapperItem.TYPE_NEW_ITEM) {
                if (childes.get(positionHeader)
                           .size() == 0) {
                    data.set(positionInData, new WrapperItem(group.get(positionHeader)));
                } else {
                    // The index is read before iterator.remove so the notification points at the
                    // removed row.
                    notifyItemRemoved(data.indexOf(wrapperItem));
                    iterator.remove();
                }
            } else if (wrapperItem.getType() == WrapperItem.TYPE_ITEM) {
                wrapperItem.getCategoryItemModel()
                           .setDelete(false);
            }
        }
        countSelectDelete = 0;
        setMultiDel();
    }

    private void setCustomSort(boolean isCustomSort) {
        EventBus.getDefault()
                .post(new IsCustomSortEvent(isCustomSort));
    }

    public boolean isCustomSortCategory() {
        return isCustomSortCategory;
    }

    public boolean isCustomSortItem() {
        return isCustomSortItem;
    }

    /**
     * Swaps two rows during a drag. In item sort, position 0 is refused so the list never starts
     * with an item that has no category above it. Any exception from the swap returns false and
     * leaves the rows unchanged.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        if (isCustomSortItem && toPosition == 0) {
            return false;
        }
        try {
            Collections.swap(data, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Uses each row's index as its category's priority and persists only the values that changed.
     * For example, a category dragged to row 0 from priority 2 is saved with priority 0. Every row
     * must hold a category, as it does after showCustomSortCategory.
     */
    private void saveCategoryPriority() {
        for (WrapperItem wrapperItem : data) {
            CategoryModel categoryModel = wrapperItem.getCategoryModel();
            int priority = data.indexOf(wrapperItem);
            if (categoryModel.getPriority() != priority) {
                categoryModel.setPriority(priority);
                presenter.setCategoryPriority(wrapperItem.getCategoryModel());
            }
        }
    }

    /**
     * Walks the rows, where each group row starts a new category and resets the counter. Each item
     * takes the current category's UUID and its index within that category, and is persisted only
     * when either one changed. For example, [A, i1, i2, B, i3] gives i1=0 and i2=1 under A and
     * i3=0 under B; an item dragged below B is moved into B.
     */
    private void saveItemPriority() {
        int priority = 0;
        String currentCategoryUUID = "";

        for (WrapperItem data : data) {
            if (data.getType() == WrapperItem.TYPE_GROUP) {
                if (!data.getCategoryModel()
                         .getUUID()
                         .equals(currentCategoryUUID)) {
                    currentCategoryUUID = data.getCategoryModel()
                                              .getUUID();
                    priority = 0;
                }
                continue;
            }
            CategoryItemModel categoryItemModel = data.getCategoryItemModel();
            if (!categoryItemModel.getCategoryUUID()
                                  .equals(currentCategoryUUID) ||
                categoryItemModel.getPriority() != priority) {

                categoryItemModel.setCategoryUUID(currentCategoryUUID);
                categoryItemModel.setPriority(priority);
                presenter.setCategoryItemPriority(categoryItemModel);
            }
            priority++;
        }
    }

    private int getCrossResImage() {
        return Lookup.getPrefSetting()
                     .isPinkTheme() ? R.mipmap.ic_cross_pink : R.mipmap.ic_cross_green;
    }

    private int getPlusResImage() {
        return Lookup.getPrefSetting()
                     .isPinkTheme() ? R.mipmap.ic_plus_pink : R.mipmap.ic_plus_green;
    }

    private int getColorText() {
        return Lookup.getPrefSetting()
                     .isPinkTheme() ? R.color.colorSecondPink : R.color.colorFirstGreen;
    }

    /**
     * Clears isLongClick however a long-press menu closes, which lets clicks and long presses
     * through again.
     */
    private final DialogInterface.OnDismissListener longClickDialogDismissListener =
            new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    clearLongClick();
                }
            };

    /**
     * Closes the confirm dialog, then deletes the category that prepareDeleteCategory stored.
     */
    private final View.OnClickListener onOkDeleteCategoryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            questionDialog.dismiss();
            deleteCategory();
        }
    };

    /**
     * Closes the confirm dialog, then deletes the item that prepareDeleteItem stored.
     */
    private final View.OnClickListener onOkDeleteItemListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            questionDialog.dismiss();
            deleteItem();
        }
    };

    /**
     * Shared by both confirm dialogs; it only closes the dialog, and the stored delete targets
     * stay until the next delete replaces them.
     */
    private final View.OnClickListener onCancelCallback = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            questionDialog.dismiss();
        }
    };

    /**
     * Menu option for items. After RIPPLE_DELAY it closes the menu and enters item sort.
     */
    private final View.OnClickListener onClickSortItem = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    contextDialog.dismiss();
                    showCustomSortItem();
                }
            }, RIPPLE_DELAY);
        }
    };

    /**
     * Menu option for items. After RIPPLE_DELAY it closes the menu and opens the delete
     * confirmation for the item stored on long press.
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
     * Menu option for categories. After RIPPLE_DELAY it closes the menu and enters category sort.
     */
    private final View.OnClickListener onClickSortCategory = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    contextDialog.dismiss();
                    showCustomSortCategory();
                }
            }, RIPPLE_DELAY);
        }
    };

    /**
     * Menu option for categories. After RIPPLE_DELAY it closes the menu and opens the delete
     * confirmation for the category stored on long press.
     */
    private final View.OnClickListener onClickDeleteCategory = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    contextDialog.dismiss();
                    confirmDeleteCategory();
                }
            }, RIPPLE_DELAY);
        }
    };

    /**
     * Menu option for items. After RIPPLE_DELAY it closes the menu and opens the edit screen with
     * the targets stored by prepareEditItem.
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

    /**
     * Menu option for categories. After RIPPLE_DELAY it closes the menu and opens the edit screen
     * for the category stored by prepareEditCategory.
     */
    private final View.OnClickListener onClickDetailCategory = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    contextDialog.dismiss();
                    navigation.showBaseCategoryEdit(categoryModelForEdit);
                }
            }, RIPPLE_DELAY);
        }
    };

}
