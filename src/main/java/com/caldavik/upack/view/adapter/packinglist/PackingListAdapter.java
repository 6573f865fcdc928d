/*
 * Drives a RecyclerView of packing categories and their items from one flat list of row wrappers,
 * and supplies sticky category headers for it. The category list, the per-category item lists
 * (kept at the same index as their category) and the flat row list are created here and handed to
 * a PackingPosition helper, which maps between row positions, category indexes and UUIDs.
 * Expanding inserts each category's sorted items plus an add-item row after its category row, then
 * drops the category rows and stamps every row with its category index so the sticky header can
 * draw it; collapsing reverses this. Taps toggle packed state through the presenter, the add-item
 * row keeps a single inline "fast item" editing state, and dialogs, navigation and EventBus events
 * carry deletes, edits and list-wide changes out of the adapter.
 */
package com.caldavik.upack.view.adapter.packinglist;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.caldavik.upack.R;
import com.caldavik.upack.databinding.DialogQuestionBinding;
import com.caldavik.upack.databinding.PackingItemChildAddBinding;
import com.caldavik.upack.databinding.PackingItemChildBinding;
import com.caldavik.upack.databinding.PackingItemGroupBinding;
import com.caldavik.upack.domain.events.EndInitPackingDataAdapter;
import com.caldavik.upack.domain.events.InvalidateHeaderStickyPackingEvent;
import com.caldavik.upack.domain.events.PickerEventPacking;
import com.caldavik.upack.domain.events.SetPositionPackingEvent;
import com.caldavik.upack.domain.events.ShowFABEvent;
import com.caldavik.upack.domain.events.categoryevent.DeleteCategoryEvent;
import com.caldavik.upack.domain.events.packlistevent.EmptyPackListEvent;
import com.caldavik.upack.domain.events.usercategoryevent.ExpandOrCollapseUserCategoryEvent;
import com.caldavik.upack.domain.events.usercategoryitemevent.DeleteUserCategoryItemEvent;
import com.caldavik.upack.domain.model.NewItemModel;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.domain.presenters.PackingListPresenter;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.BindingUtils;
import com.caldavik.upack.view.CheckAnimator;
import com.caldavik.upack.view.Utility;
import com.caldavik.upack.view.adapter.SortUserCategoryItemAlphabet;
import com.caldavik.upack.view.adapter.SortUserCategoryItemPriority;
import com.caldavik.upack.view.adapter.SwipeLayoutSimple;
import com.caldavik.upack.view.adapter.WrapperUser;
import com.caldavik.upack.view.adapter.form.DiffUserList;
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

/**
 * Header ids for the sticky-header decoration come from getHeaderId, and header views are built
 * from the same category layout that the rows use.
 */
public class PackingListAdapter extends RecyclerView.Adapter<PackingHolder>
        implements StickyRecyclerHeadersAdapter<PackingHolder> {

    private static final String TAG = PackingListAdapter.class.getName();
    /**
     * Used to clear the inline edit text and as the comment of newly created items.
     */
    private static final String EMPTY = "";

    /**
     * Height in dp given to the sticky header's category block once its shadow frame is shown;
     * converted with Utility.dpToPx.
     */
    private static final int HEIGHT_CATEGORY_FOR_SHADOW = 84;
    /**
     * Milliseconds a just-packed row stays in a filtered list before removeItem takes it out.
     */
    private static final int DELAY_FOR_REMOVE_ITEM = 100;
    /**
     * The plus icon turns 315 degrees over DURATION_ROTATE_PLUS ms; a zero-length 360 degree turn
     * then settles it and its image is swapped.
     */
    private static final int DEGREES_ROTATE_PLUS = 315;
    private static final int FULL_ROTATE_PLUS = 360;
    private static final int DURATION_ROTATE_PLUS = 1000;
    /**
     * Values compared against getCheckPacked and passed to the item setters.
     */
    private static final int PACKED = 1;
    private static final int UNPACKED = 0;
    /**
     * Milliseconds between tapping an option in a context dialog and acting on it, giving the
     * ripple background set on Lollipop and later time to show.
     */
    private static final int RIPPLE_DELAY = 300;
    /**
     * Count given to items added through the inline add row.
     */
    private static final int COUNT_DEFAULT = 1;

    /**
     * Taken from Lookup once when the adapter is built; every save, delete and count update goes
     * through it.
     */
    private final PackingListPresenter presenter = Lookup.getPackingListPresenter();

    /**
     * Categories in display order; index i here matches index i in childes and the header index
     * stamped on expanded rows.
     */
    private final List<UserCategoryModel> group;
    /**
     * Items of each category, at the same index as the category in group.
     */
    private final List<List<UserCategoryItemModel>> childes;
    /**
     * The rows the RecyclerView shows; positions handed out by the adapter index into this list.
     */
    private final List<WrapperUser> data;
    private final ShadowPackingItem shadowPackingItem;

    /**
     * Edit targets filled by prepareEditItem and prepareEditCategory and read later by click
     * listeners and delayed runnables, so they must be set before navigation opens a form.
     */
    private UserCategoryItemModel userCategoryItemModelForEdit;
    private UserCategoryModel userCategoryModelForEdit;

    private final Context context;
    private final PackListModel packListModel;
    private final Navigation navigation;
    /**
     * When false, packing an item removes its row after a delay; when true, the row stays and
     * EndInitPackingDataAdapter is posted after each initData.
     */
    private final boolean isFilterAll;

    /**
     * Shares the three list objects above, so it always reads their current contents.
     */
    private final PackingPosition packingPosition;

    /**
     * Row positions taken when a delete dialog opens and read when OK is tapped; any row change in
     * between changes which entry they point to.
     */
    private int deleteCategoryPosition;
    private int deleteItemPosition;

    private ContextDialog contextDialog;
    /**
     * Category and item delete dialogs share this dialog and its binding; each confirm call
     * replaces them.
     */
    private PackingDialog questionDialog;
    private DialogQuestionBinding questionBinding;
    private SwipeLayoutSimple deleteSwipeLayout;
    private SwipeLayoutSimple deleteItemSwipeLayout;

    /**
     * Inline add-row state: the edit text and icon being edited, the category new items go into,
     * and whether an edit is active.
     */
    private EditTextRegular fastEditText;
    private ImageView fastImageView;
    private boolean isExpandGroup;
    private boolean isFastItem;
    /**
     * UUID of the last item packed while the list is filtered.
     */
    private String lastItemClickUUID;
    private UserCategoryModel fastCategoryModel;
    /**
     * Set while a context dialog from a long click is open; blocks further long clicks and taps
     * until the dialog's dismiss listener clears it.
     */
    private boolean isLongClick;

    public PackingListAdapter(Context context, PackListModel packListModel, boolean isFilterAll,
                              Navigation navigation) {
        this.context = context;
        this.packListModel = packListModel;
        this.isFilterAll = isFilterAll;
        this.navigation = navigation;
        this.shadowPackingItem = new ShadowPackingItem();
        group = new ArrayList<>();
        childes = new ArrayList<>();
        data = new ArrayList<>();
        // The helper receives these exact list instances, which is why initData clears and refills
        // them instead of replacing them.
        packingPosition = new PackingPosition(group, childes, data);
    }

    /**
     * Replaces all content: categories and item lists first, then the rows, so initTitleCategory
     * and any expansion read the new categories.
     */
    public void initData(List<UserCategoryModel> listGroup, List<List<UserCategoryItemModel>> listChilds,
                         List<WrapperUser> listSection) {
        group.clear();
        group.addAll(listGroup);
        childes.clear();
        childes.addAll(listChilds);
        // Built as a separate list so setItems can diff the current rows against it before data is
        // overwritten.
        List<WrapperUser> newData = new ArrayList<>();
        newData.clear();
        newData.addAll(listSection);
        // In expanded mode the given rows are discarded and rebuilt from group and childes as item
        // and add rows per category.
        if (isExpandGroup()) {
            expandAllGroupFast(newData);
        }
        setItems(newData);
        initTitleCategory();
        // Header ids may have changed, so the sticky headers are told to redraw.
        EventBus.getDefault().post(new InvalidateHeaderStickyPackingEvent());
        if (isFilterAll) {
            EventBus.getDefault().post(new EndInitPackingDataAdapter());
        }
    }

    /**
     * Pairs each item list with the category at the same index and lets the presenter refresh that
     * category's counts.
     */
    private void initTitleCategory() {
        for (List<UserCategoryItemModel> list : childes) {
            int i = childes.indexOf(list);
            UserCategoryModel model = group.get(i);
            presenter.setCountForTitleCategory(list, model);
        }
    }

    /**
     * The diff is calculated while data still holds the old rows; clearing data first would make
     * every row look new. Only after data holds the new rows are the updates dispatched, so the
     * notified positions match getItemCount.
     */
    private void setItems(List<WrapperUser> items) {
        DiffUserList.DiffCallback<WrapperUser> diffCallback = new DiffUserList().getDiffCallback;
        diffCallback.setItems(data, items);
        DiffUtil.DiffResult productDiffResult = DiffUtil.calculateDiff(diffCallback);
        data.clear();
        data.addAll(items);
        productDiffResult.dispatchUpdatesTo(this);
    }

    /**
     * Copies the given items into a new list and puts it at the category's index; the flat rows
     * are not rebuilt here.
     */
    public void initChild(List<UserCategoryItemModel> userCategoryItemModels, int positionOfCategory) {
        List<UserCategoryItemModel> temp = new ArrayList<>();
        for (UserCategoryItemModel model : userCategoryItemModels) {
            temp.add(model);
        }
        childes.set(positionOfCategory, temp);
    }

    /**
     * Returns null for a view type other than the three row types handled below.
     */
    @Override
    public PackingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = null;
        // view types: 2 - category, 3 - new item row, 4 - item
        if (viewType == WrapperUser.TYPE_GROUP) {
            LayoutInflater inflater = LayoutInflater.from(context);
            binding = DataBindingUtil.inflate(inflater, R.layout.packing_item_group, parent, false);
        } else if (viewType == WrapperUser.TYPE_NEW_ITEM) {
            LayoutInflater inflater = LayoutInflater.from(context);
            binding = DataBindingUtil.inflate(inflater, R.layout.packing_item_child_add, parent, false);
        } else if (viewType == WrapperUser.TYPE_ITEM) {
            LayoutInflater inflater = LayoutInflater.from(context);
            binding = DataBindingUtil.inflate(inflater, R.layout.packing_item_child, parent, false);
        }
        if (binding != null) {
            return new PackingHolder(binding);
        }
        return null;
    }

    /**
     * Chooses the binder from the binding class made in onCreateViewHolder, not from the position.
     */
    @Override
    public void onBindViewHolder(PackingHolder holder, int position) {
        ViewDataBinding binding = holder.getBinding();
        if (binding instanceof PackingItemGroupBinding) {
            PackingItemGroupBinding groupBinding = (PackingItemGroupBinding) binding;
            setGroupBinding(groupBinding, holder);
        } else if (binding instanceof PackingItemChildAddBinding) {
            PackingItemChildAddBinding childAdd = (PackingItemChildAddBinding) binding;
            setNewChildBinding(childAdd, holder);
        } else if (binding instanceof PackingItemChildBinding) {
            PackingItemChildBinding childBinding = (PackingItemChildBinding) binding;
            setChildBinding(childBinding, holder);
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
     * Reads the row position from the holder, so the bound category always comes from the current
     * data list.
     */
    private void setGroupBinding(PackingItemGroupBinding groupBinding, PackingHolder holder) {
        int position = holder.getAdapterPosition();
        final UserCategoryModel model = data.get(position).getUserCategoryModel();
        groupBinding.setContext(context);
        groupBinding.setModel(model);
        setBorders(groupBinding, position);
        setProgressBar(groupBinding.circleView, model);
        setListenerClickCategory(groupBinding, model);
        setListenerLongClickCategory(groupBinding, holder);
        setListenerDeleteCategory(groupBinding, holder);
        setListenerEditCategory(groupBinding, model);
        // Category rows can only be swiped open while collapsed.
        groupBinding.swipe.setSwipeEnabled(!isExpandGroup);
        setThemeGroup(groupBinding);
        // Registering with SwipeLayoutSimple lets closeAll, isSwipe and shrinkAll reach this row's
        // swipe layout.
        SwipeLayoutSimple.addSwipeView(groupBinding.swipe);
        // The row copy of the category layout keeps a white background and hidden shadow; only
        // setShadowCategory on the sticky header shows the shadow.
        groupBinding.linLayPackingCategory.setBackgroundResource(R.color.colorWhite);
        groupBinding.frLayShadow.setVisibility(View.GONE);
    }

    /**
     * Binds the inline add row with the theme's plus icon and hint colour and wires its four
     * listeners to the shared fast-item state.
     */
    private void setNewChildBinding(final PackingItemChildAddBinding binding, final PackingHolder holder) {
        binding.shadowUp.setVisibility(View.GONE);
        NewItemModel model = data.get(holder.getAdapterPosition()).getNewItemModel();
        binding.setContext(context);
        binding.setModel(model);
        binding.imageView.setImageResource(getPlusResImage());
        binding.etAddItem.setHintTextColor(ContextCompat.getColor(context, getColorHintText()));
        newChildOnEditorActionListener(binding);
        newChildOnFocusChangeListener(binding, holder);
        newChildOnClickListener(binding, holder);
        newChildImageOnClickListener(binding, holder);
    }

    /**
     * Only the Done action is handled. After a successful add it returns false so the default Done
     * handling still runs; an empty name returns true, consuming the action and leaving the field
     * open.
     */
    private void newChildOnEditorActionListener(final PackingItemChildAddBinding binding) {
        binding.etAddItem.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId != EditorInfo.IME_ACTION_DONE) {
                    return false;
                }
                boolean isAdd = addItem(binding.etAddItem, fastCategoryModel);
                if (isAdd) {
                    resetFastItem();
                    return false;
                }
                return true;
            }
        });
    }

    /**
     * Gaining focus starts fast-item mode the same way a tap on the field does.
     */
    private void newChildOnFocusChangeListener(final PackingItemChildAddBinding binding,
                                               final PackingHolder holder) {
        binding.etAddItem.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    clickEditText(binding, holder.getAdapterPosition());
                }
            }
        });
    }

    private void newChildOnClickListener(final PackingItemChildAddBinding binding, final PackingHolder holder) {
        binding.etAddItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickEditText(binding, holder.getAdapterPosition());
            }
        });
    }

    /**
     * Hides the FAB on every call, but only the first call of an edit session records the field,
     * the icon and the target category and starts the plus-to-cross turn; a focus change followed
     * by a click therefore does not restart the animation. The category is looked up from the add
     * row's position.
     */
    private void clickEditText(PackingItemChildAddBinding binding, int position) {
        EventBus.getDefault().post(new ShowFABEvent(false));
        if (!isFastItem) {
            isFastItem = true;
            fastEditText = binding.etAddItem;
            fastImageView = binding.imageView;
            setAnimationForNewItem(fastImageView);
            UserCategoryModel model = packingPosition.getCategoryModelForPositionNewItem(position);
            fastCategoryModel = model;
        }
    }

    /**
     * The icon toggles the edit: when idle it starts the session, focuses the field and opens the
     * keyboard; isFastItem is already true then, so the FAB event carries false. When editing, it
     * ends the session.
     */
    private void newChildImageOnClickListener(final PackingItemChildAddBinding binding, final PackingHolder holder) {
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFastItem) {
                    clickEditText(binding, holder.getAdapterPosition());
                    binding.etAddItem.requestFocus();
                    Utility.showSoftKeyboard(context);
                    EventBus.getDefault().post(new ShowFABEvent(!isFastItem));
                } else {
                    resetFastItem();
                }
            }
        });
    }

    /**
     * Returns true when no inline edit is active so the caller goes on. Otherwise it saves
     * non-empty text (ending the edit only if the add succeeds) or ends an empty edit, and returns
     * false so the tap that called it is used up. Example: with "Socks" typed, tapping an item
     * adds Socks and ends the edit, but does not toggle that item.
     */
    public boolean checkFastItem() {
        if (!isFastItem) return true;
        if (fastEditText.getText().length() != 0) {
            if (addItem(fastEditText, fastCategoryModel)) {
                resetFastItem();
            }
        } else {
            resetFastItem();
        }
        return false;
    }

    /**
     * The flag is cleared before the animation starts so setAnimationForNewItem turns the icon
     * back and sets the plus image. fastEditText may already be null; the FAB event is posted
     * either way.
     */
    private void resetFastItem() {
        isFastItem = false;
        if (fastEditText != null) {
            fastEditText.setText(EMPTY);
            Utility.hideSoftKeyboard(context, fastEditText);
            setAnimationForNewItem(fastImageView);
            fastEditText = null;
        }
        EventBus.getDefault().post(new ShowFABEvent(true));
    }

    /**
     * Unlike checkFastItem this keys off fastEditText and always ends the edit, adding the text
     * first when there is any.
     */
    public void saveOrResetFastItem() {
        //check fast Item
        if (fastEditText != null) {
            if (fastEditText.getText().length() > 0) {
                addItem(fastEditText, fastCategoryModel);
            }
            resetFastItem();
        }
    }

    private void setListenerEditCategory(final PackingItemGroupBinding binding,
                                         final UserCategoryModel model) {
        binding.details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.swipe.close();
                // The stored model is what the navigation call below reads.
                prepareEditCategory(model);
                navigation.showFormCategoryEdit(userCategoryModelForEdit.getPackListUUID(),
                        userCategoryModelForEdit);
            }
        });
    }

    private void prepareEditCategory(UserCategoryModel model) {
        userCategoryModelForEdit = model;
    }

    /**
     * The swipe delete button closes the row, records which row and swipe layout to delete, then
     * asks for confirmation.
     */
    private void setListenerDeleteCategory(final PackingItemGroupBinding binding, final PackingHolder holder) {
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
     * The position is taken now and used only after the user confirms.
     */
    private void prepareDeleteCategory(PackingItemGroupBinding binding, PackingHolder holder) {
        deleteCategoryPosition = holder.getAdapterPosition();
        deleteSwipeLayout = binding.swipe;
    }

    /**
     * A fresh dialog and binding are built on each call and stored in the shared fields, which the
     * OK and cancel listeners use to dismiss it.
     */
    private void confirmDeleteCategory() {
        LayoutInflater inflater = LayoutInflater.from(context);
        questionBinding = (DialogQuestionBinding) DataBindingUtil
                .inflate(inflater, R.layout.dialog_question, null, false);
        questionBinding.ok.setOnClickListener(onOkDeleteCategoryListener);
        questionBinding.cancel.setOnClickListener(onCancelCallback);
        questionBinding.tvText.setText(context.getString(R.string.deletePackingCategory));
        questionBinding.ok.setText(context.getString(R.string.delete));
        setColorButtonDialog();
        questionDialog = new PackingDialog(context, questionBinding.getRoot());
        questionDialog.show();
    }

    private final View.OnClickListener onOkDeleteCategoryListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Dismissed first; deleteCategory then reads the position and swipe layout recorded
            // when the dialog was opened.
            questionDialog.dismiss();
            deleteCategory();
        }
    };

    /**
     * The recorded row position is used directly as the index into group. The adapter's lists are
     * not changed here; the presenter and DeleteCategoryEvent handle removal, and emptyPackList
     * only checks the current row count.
     */
    private void deleteCategory() {
        SwipeLayoutSimple.removeSwipeView(deleteSwipeLayout);
        UserCategoryModel model = group.get(deleteCategoryPosition);
        presenter.delUserCategory(model);
        EventBus.getDefault().post(new DeleteCategoryEvent());
        emptyPackList();
    }

    /**
     * Opens a context dialog with Details and Delete for a category, recording both edit and
     * delete targets first because either option may be chosen.
     */
    private void setListenerLongClickCategory(final PackingItemGroupBinding binding, final PackingHolder holder) {
        binding.setLongClicker(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returns true without opening a second dialog while one is already open.
                if (isLongClick) {
                    return true;
                }
                isLongClick = true;
                UserCategoryModel model = data.get(holder.getAdapterPosition()).getUserCategoryModel();
                prepareEditCategory(model);
                prepareDeleteCategory(binding, holder);
                LayoutInflater inflater = (LayoutInflater)
                        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View dialogContent = inflater.inflate(R.layout.context_dialog, null);
                contextDialog = new ContextDialog(context, dialogContent);
                TextView tvTitle = (TextView) dialogContent.findViewById(R.id.tvTitle);
                tvTitle.setText(binding.getModel().getName());
                dialogContent.findViewById(R.id.linLayDetails)
                        .setOnClickListener(onClickDetailCategory);
                dialogContent.findViewById(R.id.linLayDelete)
                        .setOnClickListener(onClickDeleteCategory);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    dialogContent.findViewById(R.id.linLayDetails).setBackground(ContextCompat
                            .getDrawable(context, R.drawable.ripple));
                    dialogContent.findViewById(R.id.linLayDelete).setBackground(ContextCompat
                            .getDrawable(context, R.drawable.ripple));
                }
                // The sort option is not offered from this list.
                dialogContent.findViewById(R.id.linLaySort).setVisibility(View.GONE);
                // Every dismissal, including the delayed dismiss in the option listeners, clears
                // the long-click guard.
                contextDialog.setOnDismissListener(longClickDialogDismissListener);
                contextDialog.show();
                return true;
            }
        });
    }

    private final DialogInterface.OnDismissListener longClickDialogDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            clearLongClick();
        }
    };

    /**
     * Waits RIPPLE_DELAY ms, then dismisses the context dialog (clearing the guard) and opens the
     * delete confirmation for the row recorded at the long click.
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
     * Opens the category form for the category recorded by the long click, after the same ripple
     * delay.
     */
    private final View.OnClickListener onClickDetailCategory = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    contextDialog.dismiss();
                    navigation.showFormCategoryEdit(userCategoryModelForEdit.getPackListUUID(),
                            userCategoryModelForEdit);
                }
            }, RIPPLE_DELAY);
        }
    };

    /**
     * Shop indicators and both shadows are hidden first; the shadow helper sets them again from
     * the item's neighbours at the end.
     */
    private void setChildBinding(final PackingItemChildBinding binding, final PackingHolder holder) {
        binding.imageViewShop.setVisibility(View.GONE);
        binding.tvCountShop.setVisibility(View.GONE);
        binding.shadowDown.setVisibility(View.GONE);
        binding.shadowUp.setVisibility(View.GONE);
        UserCategoryItemModel model = data.get(holder.getAdapterPosition()).getUserCategoryItemModel();
        binding.setContext(context);
        binding.setModel(model);
        // Packed names are drawn struck through.
        binding.tvNameItem.setText(getNameForScratch(model.getName(), model.getCheckPacked() == PACKED));
        setListenerClickItem(binding, holder);
        setListenerLongClickItem(binding, holder);
        setListenerDeleteItem(binding, holder);
        setListenerEditItem(binding, holder);
        setListenerClickPicker(binding, model);
        setDotImage(binding, model);
        setThemeChild(binding);
        SwipeLayoutSimple.addSwipeView(binding.swipe);
        // The last argument false sets the check state without animating, as this is a bind and
        // not a tap.
        CheckAnimator.setCheck(binding.tvNameItem, binding.imageViewCheckItem,
                model.getCheckPacked() == PACKED, false);
        shadowPackingItem.setShadow(data, holder.getAdapterPosition());
    }

    /**
     * A tap expands only when no context dialog is open, no row is swiped open and the list is
     * still collapsed; it then asks for a scroll to the tapped category's header.
     */
    private void setListenerClickCategory(final PackingItemGroupBinding binding, final UserCategoryModel model) {
        binding.setClicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLongClick) {
                    if (!SwipeLayoutSimple.isSwipe()) {
                        if (!isExpandGroup) {
                            binding.swipe.closeAll();
                            // The flag is set before expanding because getHeaderId and the swipe
                            // setting read it.
                            setExpandGroup(true);
                            expandAllGroup(data);
                            setPositionCategoryToHeader(model.getUUID());
                        }
                    }
                }
            }
        });
    }

    /**
     * Toggles an item's packed state, updating the presenter, the category's selected count and
     * title, the row's check and strikethrough, and the list image.
     */
    private void setListenerClickItem(final PackingItemChildBinding binding, final PackingHolder holder) {
        binding.setClicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Any open swipe is closed even when the tap is then ignored.
                    binding.swipe.closeAll();
                    // A pending inline edit is saved or dropped first, and the tap goes no
                    // further.
                    if (!checkFastItem()) return;
                    if (isLongClick) return;
                    int position = holder.getAdapterPosition();
                    // The holder can report -1 while its row is being removed, or a position past
                    // the end after delayed removals.
                    if (position >= data.size() || position == -1) return;
                    WrapperUser wrapperUser = data.get(position);
                    final UserCategoryItemModel itemModel = wrapperUser.getUserCategoryItemModel();
                    // True when the item is currently unpacked, meaning this tap packs it.
                    boolean isPacked = itemModel.getCheckPacked() == UNPACKED;
                    if (isPacked) {
                        presenter.setPackingItem(itemModel);
                        UserCategoryModel userCategoryModel = getUserCategoryForUUID(
                                itemModel.getUserCategoryUUID());
                        presenter.toIncreaseSelectItemsInCategory(userCategoryModel);
                        // In a filtered list the packed item leaves the list after
                        // DELAY_FOR_REMOVE_ITEM ms and its UUID is kept for getLastItemClickUUID.
                        if (!isFilterAll) {
                            removeItem(itemModel, position);
                            setLastItemClickUUID(itemModel.getUUID());
                        }
                    } else {
                        presenter.setUnPackingItem(itemModel);
                        UserCategoryModel userCategoryModel = getUserCategoryForUUID(
                                itemModel.getUserCategoryUUID());
                        presenter.toReduceSelectItemsInCategory(userCategoryModel);
                    }
                    // The packed state is read again after the presenter call, and true animates
                    // the change.
                    CheckAnimator.setCheck(binding.tvNameItem,
                            binding.imageViewCheckItem, itemModel.getCheckPacked() == PACKED, true);
                    setCountForTitleCategory(itemModel);
                    binding.tvNameItem.setText(getNameForScratch(itemModel.getName(),
                            itemModel.getCheckPacked() == PACKED));

                    shadowPackingItem.setShadow(data, holder.getAdapterPosition());
                    presenter.setSelectPackingImage(packListModel.getUUID());
                } catch (Exception ex) {
                    Log.e(TAG, ex.getMessage(), ex);
                }
            }
        });
    }

    /**
     * Same guard and dialog as the category long click, but records the item and its category for
     * editing and the item row for deleting.
     */
    private void setListenerLongClickItem(final PackingItemChildBinding binding, final PackingHolder holder) {
        binding.setLongClicker(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (isLongClick) {
                    return true;
                }
                isLongClick = true;
                binding.swipe.closeAll();
                prepareEditItem(holder);
                prepareDeleteItem(binding, holder);
                LayoutInflater inflater = (LayoutInflater)
                        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View dialogContent = inflater.inflate(R.layout.context_dialog, null);
                contextDialog = new ContextDialog(context, dialogContent);
                TextView tvTitle = (TextView) dialogContent.findViewById(R.id.tvTitle);
                tvTitle.setText(binding.getModel().getName());
                dialogContent.findViewById(R.id.linLayDetails)
                        .setOnClickListener(onClickDetailItem);
                dialogContent.findViewById(R.id.linLayDelete)
                        .setOnClickListener(onClickDeleteItem);
                dialogContent.findViewById(R.id.linLaySort).setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    dialogContent.findViewById(R.id.linLayDetails).setBackground(ContextCompat
                            .getDrawable(context, R.drawable.ripple));
                    dialogContent.findViewById(R.id.linLayDelete).setBackground(ContextCompat
                            .getDrawable(context, R.drawable.ripple));
                }
                contextDialog.setOnDismissListener(longClickDialogDismissListener);
                contextDialog.show();
                return true;
            }
        });
    }

    /**
     * After the ripple delay, dismisses the context dialog and opens the item delete confirmation.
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
     * After the ripple delay, opens the item form with the pack list, category and item recorded
     * at the long click.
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
     * Resolves a category through its index in group; an index of -1 makes group.get throw
     * IndexOutOfBoundsException.
     */
    private UserCategoryModel getUserCategoryForUUID(String uuid) {
        int position = packingPosition.getCategoryPositionGroupOnUUID(uuid);
        return group.get(position);
    }

    /**
     * Looks up the item's category by UUID and has the presenter recount that category's title
     * from its item list.
     */
    private void setCountForTitleCategory(final UserCategoryItemModel model) {
        int positionCategory = packingPosition.getCategoryPositionGroupOnUUID(model.getUserCategoryUUID());
        presenter.setCountForTitleCategory(childes.get(positionCategory), group.get(positionCategory));
    }

    /**
     * Returns true and clears the field only when the name passes checkNewNameItem; the presenter
     * is told to sort alphabetically when the list's priority type is 0.
     */
    private boolean addItem(EditTextRegular editText, UserCategoryModel model) {
        String nameItem = editText.getText().toString();
        String categoryUUID = model.getUUID();
        if (checkNewNameItem(nameItem)) {
            editText.setText(EMPTY);
            UserCategoryItemModel itemModel = createNewItem(nameItem, categoryUUID);
            // priority type 0 sorts items alphabetically
            presenter.addUserCategoryItem(model, itemModel, packListModel.getPriorityType() == 0);
            return true;
        }
        return false;
    }

    /**
     * Only the empty string is rejected, with a toast; a name made of spaces passes.
     */
    private boolean checkNewNameItem(String nameItem) {
        if (nameItem.isEmpty()) {
            Toast.makeText(context, context.getString(R.string.item_error_name), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Sets the category, the typed name, a fixed origName, count 1, an empty comment, and calls
     * setPacked with PACKED; no UUID is set here.
     */
    private UserCategoryItemModel createNewItem(final String nameItem, final String categoryUUID) {
        UserCategoryItemModel itemModel = new UserCategoryItemModel();
        itemModel.setUserCategoryUUID(categoryUUID);
        itemModel.setName(nameItem);
        itemModel.setOrigName("Default item name");
        itemModel.setCount(COUNT_DEFAULT);
        itemModel.setComment(EMPTY);
        itemModel.setPacked(PACKED);
        return itemModel;
    }

    /**
     * After DELAY_FOR_REMOVE_ITEM ms removes the row at the position captured at tap time, then
     * the same item from its category's list by UUID, removes the category if that leaves it
     * empty, and reports an empty pack list when no rows remain.
     */
    private void removeItem(final UserCategoryItemModel itemModel, final int position) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                    data.remove(position);
                    notifyItemRemoved(position);
                    int positionCategory = packingPosition.getCategoryPositionGroupOnUUID(
                            itemModel.getUserCategoryUUID());
                    int positionItem = packingPosition.getItemPositionOnChildUUID(positionCategory,
                            itemModel.getUUID());
                    childes.get(positionCategory).remove(positionItem);
                    deleteCategoryIfEmpty(itemModel.getUserCategoryUUID());

                emptyPackList();
            }
        }, DELAY_FOR_REMOVE_ITEM);
    }

    /**
     * A position of -1 means the category is no longer in group, and nothing is done.
     */
    private void deleteCategoryIfEmpty(final String uuidCategory) {
        int positionCategory = packingPosition.getCategoryPositionGroupOnUUID(uuidCategory);
        if (positionCategory == -1) return;
        if (childes.get(positionCategory).size() == 0) {
            deleteUserCategory(uuidCategory);
        }
    }

    /**
     * Collapsing first leaves one row per category, so one index removes the category from group,
     * childes and data together; the list is expanded again afterwards if it was expanded before.
     */
    private void deleteUserCategory(String uuidCategory) {
        boolean flagExpandGroup = isExpandGroup;
        if (isExpandGroup) {
            collapseAllGroup();
        }
        int positionData = packingPosition.getCategoryPositionDataOnUUID(uuidCategory);
        UserCategoryModel model = group.get(positionData);
        int positionCategory = group.indexOf(model);
        group.remove(positionCategory);
        childes.remove(positionCategory);
        data.remove(positionCategory);
        // Several rows change at once, so the whole list is redrawn.
        notifyDataSetChanged();
        if (flagExpandGroup) {
            expandAllGroup(data);
        }
    }

    /**
     * The swipe delete button closes the row, records the row and swipe layout, then asks for
     * confirmation.
     */
    private void setListenerDeleteItem(final PackingItemChildBinding binding, final PackingHolder holder) {
        binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.swipe.close();
                prepareDeleteItem(binding, holder);
                confirmDeleteItem();
            }
        });
    }

    private void prepareDeleteItem(final PackingItemChildBinding binding, final PackingHolder holder) {
        deleteItemPosition = holder.getAdapterPosition();
        deleteItemSwipeLayout = binding.swipe;
    }

    /**
     * Builds the item delete confirmation the same way as the category one, replacing the shared
     * dialog fields.
     */
    private void confirmDeleteItem() {
        LayoutInflater inflater = LayoutInflater.from(context);
        questionBinding = (DialogQuestionBinding) DataBindingUtil
                .inflate(inflater, R.layout.dialog_question, null, false);
        questionBinding.ok.setOnClickListener(onOkDeleteItemListener);
        questionBinding.cancel.setOnClickListener(onCancelCallback);
        questionBinding.tvText.setText(context.getString(R.string.delete_item_from_packing_list));
        questionBinding.ok.setText(context.getString(R.string.delete));
        setColorButtonDialog();
        questionDialog = new PackingDialog(context, questionBinding.getRoot());
        questionDialog.show();
    }

    /**
     * The OK button is drawn in the red colour and the cancel button in the theme text colour.
     */
    private void setColorButtonDialog() {
        questionBinding.ok.setTextColor(ContextCompat
                .getColor(context, R.color.colorRedValid));
        Utility.setColorText(context, questionBinding.cancel);
    }

    private final View.OnClickListener onOkDeleteItemListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            questionDialog.dismiss();
            deleteItem();
        }
    };

    /**
     * Shared by both confirmation dialogs; dismisses whichever dialog was opened last.
     */
    private final View.OnClickListener onCancelCallback = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            questionDialog.dismiss();
        }
    };

    /**
     * Reads the item at the row position recorded when the dialog was opened and deletes it
     * through the presenter; rows are not removed here, and the event tells listeners to reload.
     */
    private void deleteItem() {
        SwipeLayoutSimple.removeSwipeView(deleteItemSwipeLayout);
        WrapperUser item = data.get(deleteItemPosition);
        UserCategoryItemModel model = item.getUserCategoryItemModel();
        presenter.delUserCategoryItem(model);
        EventBus.getDefault().post(new DeleteUserCategoryItemEvent());
        emptyPackList();
    }

    /**
     * The details button records the item and its category and opens the item form.
     */
    private void setListenerEditItem(final PackingItemChildBinding binding, final PackingHolder holder) {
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
     * Stores the row's item and the category found from the item's category UUID, for the form
     * navigation that follows.
     */
    private void prepareEditItem(PackingHolder holder) {
        UserCategoryItemModel model = data.get(holder.getAdapterPosition()).getUserCategoryItemModel();
        userCategoryItemModelForEdit = model;
        int positionCategory = packingPosition.getCategoryPositionGroupOnUUID(model.getUserCategoryUUID());
        userCategoryModelForEdit = group.get(positionCategory);
    }

    /**
     * The picker event is posted only when no inline edit was pending; otherwise the tap just
     * handles that edit.
     */
    private void setListenerClickPicker(final PackingItemChildBinding binding, final UserCategoryItemModel itemModel) {
        binding.setClickerPicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkFastItem()) {
                    EventBus.getDefault().post(new PickerEventPacking(true, itemModel));
                }
            }
        });
    }

    /**
     * While expanded every row carries its category index, so consecutive rows of one category
     * share one header; -1 is returned while collapsed, when category rows are in the list itself.
     */
    @Override
    public long getHeaderId(int position) {
        if (isExpandGroup) {
          return data.get(position).getPositionHeader();
        }
        return -1;
    }

    /**
     * Header holders wrap a plain inflated view, so they are filled with findViewById in
     * setGroupStickyView instead of through a binding.
     */
    @Override
    public PackingHolder onCreateHeaderViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.packing_item_group, parent, false);
        return new PackingHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(PackingHolder holder, int position) {
        View itemView = holder.getItemView();
        setGroupStickyView(itemView, position);
    }

    /**
     * Fills the header from the category whose index the row carries: name, selected-or-packed
     * count and progress, with borders 2 to 4 hidden, the inner block set to 74 dp, and the shadow
     * shown.
     */
    private void setGroupStickyView(final View itemView, int position) {
        int positionOfCategory = data.get(position).getPositionHeader();
        UserCategoryModel model = group.get(positionOfCategory);
        CircularProgressBar progressBar = ((CircularProgressBar) itemView
                .findViewById(R.id.circleView));
        TextView textView = ((TextView) itemView.findViewById(R.id.textViewCategoryName));
        textView.setText(model.getName());
        itemView.findViewById(R.id.border2).setVisibility(View.GONE);
        itemView.findViewById(R.id.border3).setVisibility(View.GONE);
        itemView.findViewById(R.id.border4).setVisibility(View.GONE);
        itemView.findViewById(R.id.linLayCategory).getLayoutParams().height = Utility.dpToPx(74);
        TextView countItemView = ((TextView) itemView.findViewById(R.id.textViewCountItem));
        countItemView.setText(model.getCountSelectOrPack());
        setProgressBar(progressBar, model);
        setShadowCategory(itemView);
    }

    /**
     * Shows the shadow frame and raises the category block to HEIGHT_CATEGORY_FOR_SHADOW dp.
     */
    private void setShadowCategory(View itemView) {
        itemView.findViewById(R.id.frLayShadow).setVisibility(View.VISIBLE);
        RelativeLayout category = (RelativeLayout) itemView.findViewById(R.id.linLayPackingCategory);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) category.getLayoutParams();
        params.height = Utility.dpToPx(HEIGHT_CATEGORY_FOR_SHADOW);
        category.setLayoutParams(params);
    }

    /**
     * Builds the expanded rows straight from group and childes without category rows or per-row
     * animations: each category's sorted items followed by its add row.
     */
    private void expandAllGroupFast(List<WrapperUser> list) {
        setSortChildes();
        list.clear();
        for (int i = 0; i < group.size(); i++) {
            expandGroupFast(list, i);
        }
        notifyDataSetChanged();
        EventBus.getDefault().post(new ExpandOrCollapseUserCategoryEvent(true));
    }

    /**
     * Each row is created with the category index, the value getHeaderId later returns for it.
     */
    private void expandGroupFast(List<WrapperUser> list, final int positionOfCategory) {
        List<UserCategoryItemModel> items = childes.get(positionOfCategory);
        for (UserCategoryItemModel model : items) {
            WrapperUser wrapperUser = new WrapperUser(model, positionOfCategory);
            list.add(wrapperUser);
        }
        NewItemModel model = new NewItemModel();
        WrapperUser wrapperUser = new WrapperUser(model, positionOfCategory);
        list.add(wrapperUser);
    }

    /**
     * Animated expansion of the current rows: each category row gets its items and add row
     * inserted after it, then replaceGroupHeader removes the category rows and stamps header
     * indexes. The loop bound grows with each insert, and inserted rows are skipped because they
     * are not category rows, so every original category row is visited.
     */
    private void expandAllGroup(List<WrapperUser> list) {
        setSortChildes();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getType() == WrapperUser.TYPE_GROUP) {
                    expandGroup(list, i);
                }
            }
        replaceGroupHeader();
        EventBus.getDefault().post(new ExpandOrCollapseUserCategoryEvent(true));
    }

    /**
     * Inserts after the category row at positionOfCategory. Example: a category row at 3 with two
     * items puts them at 4 and 5 and the add row at 6. New rows get header -1 until
     * replaceGroupHeader stamps them.
     */
    private void expandGroup(List<WrapperUser> list, final int positionOfCategory) {
        WrapperUser wrapperUser = list.get(positionOfCategory);
        final UserCategoryModel model = wrapperUser.getUserCategoryModel();
        final int categoryPosition = group.indexOf(model);
        List<UserCategoryItemModel> items = childes.get(categoryPosition);
        int countAdd = 0;
        for (UserCategoryItemModel itemModel : items) {
            countAdd++;
            WrapperUser itemWrapperUser = new WrapperUser(itemModel, -1);
            list.add(countAdd + positionOfCategory, itemWrapperUser);
            notifyItemInserted(countAdd + positionOfCategory);
        }
        NewItemModel itemModel = new NewItemModel();
        countAdd++;
        WrapperUser itemWrapperUser = new WrapperUser(itemModel, -1);
        list.add(countAdd + positionOfCategory, itemWrapperUser);
        notifyItemInserted(countAdd + positionOfCategory);
        data.get(positionOfCategory).setPositionHeader(-1);
    }

    /**
     * Walks the rows once, counting category rows; each category row is removed and every row
     * after it gets the current count as its header index. Example: [G, a, b, +, G, c, +] becomes
     * a, b, + with 0 and c, + with 1. The index for notifyItemRemoved is taken before the row is
     * removed.
     */
    private void replaceGroupHeader() {
        int i = -1;
        final Iterator<WrapperUser> iterator = data.iterator();
        while (iterator.hasNext()) {
            WrapperUser wrapperUser = iterator.next();
            if (wrapperUser.getType() == WrapperUser.TYPE_GROUP) {
                i++;
                int position = data.indexOf(wrapperUser);
                wrapperUser.setPositionHeader(i);
                iterator.remove();
                notifyItemRemoved(position);
            } else {
                wrapperUser.setPositionHeader(i);
            }
        }
    }

    /**
     * Reverses the expansion: the first row of each run of equal header indexes becomes the
     * category row for the next category in group, and the rest of the run is removed. Example: a,
     * b, + with 0 and c, + with 1 become two category rows. Positions are found before each
     * removal. The local group counter hides the field, which is reached through this.group.
     */
    public void collapseAllGroup() {
        int groupStart = -1;
        int group = -1;
        final Iterator<WrapperUser> iterator = data.iterator();
        while (iterator.hasNext()) {
            WrapperUser wrapperUser = iterator.next();
            int position = data.indexOf(wrapperUser);

            if (groupStart != wrapperUser.getPositionHeader()) {
                groupStart = wrapperUser.getPositionHeader();
                wrapperUser.setType(WrapperUser.TYPE_GROUP);
                group++;
                wrapperUser.setUserCategoryModel(this.group.get(group));
                wrapperUser.setIsCategory(true);
                notifyItemChanged(position);
            } else {
                iterator.remove();
                notifyItemRemoved(position);

            }
        }
        EventBus.getDefault().post(new InvalidateHeaderStickyPackingEvent());
        EventBus.getDefault().post(new ExpandOrCollapseUserCategoryEvent(false));
    }

    /**
     * Turns the category UUID into its category index, then into the row position of its header,
     * and posts that position for scrolling.
     */
    private void setPositionCategoryToHeader(final String categoryUUID) {
        int positionCategory = packingPosition.getCategoryPositionGroupOnUUID(categoryUUID);
        int headerPosition = packingPosition.getPositionOnDataHeader(positionCategory);
        goPositionCategory(headerPosition);
    }

    private void goPositionCategory(int position) {
        EventBus.getDefault().post(new SetPositionPackingEvent(position));
    }

    /**
     * Returns the adapter's own category list, not a copy.
     */
    public List<UserCategoryModel> getGroup() {
        return group;
    }

    public boolean isExpandGroup() {
        return isExpandGroup;
    }

    /**
     * Only stores the flag; rows are not rebuilt until the next expand, collapse or initData.
     */
    public void setExpandGroup(boolean expandGroup) {
        isExpandGroup = expandGroup;
    }

    public void setIsExpandGroup(boolean isExpandGroup) {
        this.isExpandGroup = isExpandGroup;
    }

    /**
     * Sorts each category's items in place, so PackingPosition sees the sorted order too.
     */
    private void setSortChildes() {
        for (List<UserCategoryItemModel> list : childes) {
            setSortChild(list);
        }
    }

    /**
     * Priority type 0 sorts by name, any other value by priority; empty lists are left alone.
     */
    private void setSortChild(List<UserCategoryItemModel> childes) {
        if (childes.size() == 0) {
            return;
        }
        if (packListModel.getPriorityType() == 0) {
            Collections.sort(childes, new SortUserCategoryItemAlphabet());
        } else {
            Collections.sort(childes, new SortUserCategoryItemPriority());
        }
    }

    public int getPositionForUUID(String uuid) {
        return packingPosition.getPositionForUUID(uuid);
    }

    public String getUUIDForPosition(int position) {
        return packingPosition.getUUIDForPosition(position);
    }

    /**
     * Progress is selected items as a percentage of all items: 3 of 8 gives 300 / 8.0 = 37.5, and
     * a category with no items shows 0. The background is looked up by the category's image name
     * among mipmap resources of the BindingUtils.PACKING package; an unknown name resolves to 0.
     */
    private void setProgressBar(CircularProgressBar progressBar, UserCategoryModel model) {
        int countAll = model.getCountAll();
        float result = countAll != 0 ? ((model.getCountSelect() * 100) / (float) countAll) : 0f;
        progressBar.setProgress(result);
        progressBar.setBackgroundResource(context.getResources().getIdentifier(model.getImage(),
                "mipmap", BindingUtils.PACKING));
        progressBar.setColor(ContextCompat.getColor(context, Lookup.getPrefSetting().isPinkTheme()
                 ? R.color.colorProgressBar : R.color.colorProgressBarDark));
    }

    /**
     * The dot is shown when the item has an image, or a comment that is not empty; the && binds
     * tighter than the ||.
     */
    private void setDotImage(final PackingItemChildBinding binding, final UserCategoryItemModel model) {
        boolean isImage = model.getImage() != null ||
                model.getComment() != null
                && model.getComment().length() > 0;
        int resImage = getDot();
        binding.tvNameItem.setCompoundDrawablesWithIntrinsicBounds(0, 0, isImage ? resImage : 0, 0);
    }

    /**
     * Swipe button backgrounds follow the pink or green theme setting.
     */
    private void setThemeGroup(final PackingItemGroupBinding binding) {
        if (Lookup.getPrefSetting().isPinkTheme()) {
            binding.details.setBackgroundResource(R.mipmap.shadow_second_pink);
            binding.delete.setBackgroundResource(R.mipmap.shadow_first_pink);
        } else {
            binding.details.setBackgroundResource(R.mipmap.shadow_second_green);
            binding.delete.setBackgroundResource(R.mipmap.shadow_first_green);
        }
    }

    private void setThemeChild(final PackingItemChildBinding binding) {
        if (Lookup.getPrefSetting().isPinkTheme()) {
            binding.details.setBackgroundResource(R.mipmap.shadow_second_pink);
            binding.delete.setBackgroundResource(R.mipmap.shadow_first_pink);
        } else {
            binding.details.setBackgroundResource(R.mipmap.shadow_second_green);
            binding.delete.setBackgroundResource(R.mipmap.shadow_first_green);
        }
    }

    public String getLastItemClickUUID() {
        return lastItemClickUUID;
    }

    public void setLastItemClickUUID(String lastItemClickUUID) {
        this.lastItemClickUUID = lastItemClickUUID;
    }

    /**
     * Delegates to PackingPosition, which reads the same lists as this adapter.
     */
    public String getUnPackItem(final int position, int id) {
        return packingPosition.getUnPackItem(position, id);
    }

    /**
     * The turn direction follows isFastItem at the time of the call: +315 when an edit starts,
     * -315 when it ends. After DURATION_ROTATE_PLUS ms an instant 360 degree turn fixes the icon
     * and the cross or plus image is set from isFastItem at that moment, so a quick second toggle
     * decides the final image.
     */
    private void setAnimationForNewItem(ImageView imageView) {
        imageView.clearAnimation();
        RotateAnimation rotate = getRotateAnimation(isFastItem
                ? DEGREES_ROTATE_PLUS : -DEGREES_ROTATE_PLUS, DURATION_ROTATE_PLUS);
        imageView.startAnimation(rotate);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                imageView.clearAnimation();
                RotateAnimation rotate2 = getRotateAnimation(isFastItem
                        ? FULL_ROTATE_PLUS : -FULL_ROTATE_PLUS, 0);
                imageView.startAnimation(rotate2);
                imageView.setImageResource(isFastItem ? getCrossResImage() : getPlusResImage());
            }
        }, DURATION_ROTATE_PLUS);
    }

    /**
     * Rotates about the view's centre; fillAfter keeps the end angle after the animation finishes.
     */
    private RotateAnimation getRotateAnimation(float degree, long duration) {
        final RotateAnimation rotateAnim = new RotateAnimation(0.0f, degree,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(duration);
        rotateAnim.setFillAfter(true);
        return rotateAnim;
    }

    private int getDot() {
        return Lookup.getPrefSetting().isPinkTheme() ? R.mipmap.dot_pink : R.mipmap.dot_green;
    }

    public boolean isFastItem() {
        return isFastItem;
    }

    /**
     * Posts EmptyPackListEvent only when no rows are left.
     */
    private void emptyPackList() {
        if (data.size() == 0) {
            EventBus.getDefault().post(new EmptyPackListEvent());
        }
    }

    /**
     * Bottom borders 3 and 4 are shown only on the last row.
     */
    private void setBorders(PackingItemGroupBinding binding, int position) {
        if (position == data.size() - 1) {
            binding.border3.setVisibility(View.VISIBLE);
            binding.border4.setVisibility(View.VISIBLE);
        } else {
            binding.border3.setVisibility(View.GONE);
            binding.border4.setVisibility(View.GONE);
        }
    }

    /**
     * Removes an item that left this list elsewhere: marks it unpacked, takes all three positions
     * before removing anything, and drops it from its category list. Its row is removed only while
     * expanded, since collapsed rows hold categories only. An emptied category is then removed,
     * and DeleteCategoryEvent is posted either way.
     */
    public void deleteItemFromOther(UserCategoryItemModel itemModel) {
        int positionCategory = packingPosition.getCategoryPositionGroupOnUUID(
                itemModel.getUserCategoryUUID());
        int positionItem = packingPosition.getItemPositionOnChildUUID(positionCategory,
                itemModel.getUUID());
        int positionItemData = packingPosition.getItemPositionOnDataUUID(itemModel.getUUID());
        itemModel.setCheckPacked(UNPACKED);
        shadowPackingItem.setShadow(data, positionItemData);
        childes.get(positionCategory).remove(positionItem);
        if (isExpandGroup) {
            data.remove(positionItemData);
            notifyItemRemoved(positionItemData);
        }
        deleteCategoryIfEmpty(itemModel.getUserCategoryUUID());
        EventBus.getDefault().post(new DeleteCategoryEvent());
    }

    private void clearLongClick() {
        isLongClick = false;
    }

    /**
     * Closes every swipe layout registered through SwipeLayoutSimple.addSwipeView.
     */
    public void closeAllSwipe() {
        SwipeLayoutSimple.shrinkAll();
    }

    /**
     * The strikethrough spans the whole name; an empty name gets a zero-length span.
     */
    private SpannableString getNameForScratch(String name, boolean isScratch) {
        SpannableString string = new SpannableString(name);
        if (isScratch) {
            string.setSpan(new StrikethroughSpan(), 0, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return string;
    }

    private int getCrossResImage() {
        return Lookup.getPrefSetting().isPinkTheme() ? R.mipmap.ic_cross_pink :
                R.mipmap.ic_cross_green;
    }

    private int getPlusResImage() {
        return Lookup.getPrefSetting().isPinkTheme() ? R.mipmap.ic_plus_pink :
                R.mipmap.ic_plus_green;
    }

    private int getColorHintText() {
        return Lookup.getPrefSetting().isPinkTheme() ? R.color.colorSecondPink :
                R.color.colorFirstGreen;
    }

    /**
     * Exposes the shared position helper that reads this adapter's lists.
     */
    public PackingPosition getPackingPosition() {
        return packingPosition;
    }

    /**
     * Returns the live row list; changing it without a notify call leaves the RecyclerView out of
     * step.
     */
    public List<WrapperUser> getData() {
        return data;
    }

}
