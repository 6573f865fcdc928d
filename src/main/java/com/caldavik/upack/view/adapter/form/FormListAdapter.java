/*
 * Drives a RecyclerView that shows a packing list's categories and their items in two layouts, and
 * turns taps, long presses, swipes and drags into presenter and service calls. In the collapsed
 * layout there is one row per category, followed by a final add-category row. In the expanded
 * layout the category rows are removed and the category name moves into sticky headers; each
 * category contributes an optional select-all row, its items and an add-item row. The lists
 * `group`, `childes` and `data` are shared with `FormPosition`, so they are only changed in place.
 * Several flags (fast entry, long click, custom sort, onboarding) gate each listener, and the
 * selected row's position and models are held in fields between a dialog opening and its action
 * running.
 */
package com.caldavik.upack.view.adapter.form;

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
import com.caldavik.upack.databinding.DialogQuestionBinding;
import com.caldavik.upack.databinding.FormItemChildAddBinding;
import com.caldavik.upack.databinding.FormItemChildBinding;
import com.caldavik.upack.databinding.FormItemGroupAddBinding;
import com.caldavik.upack.databinding.FormItemGroupBinding;
import com.caldavik.upack.databinding.FormItemSelectBinding;
import com.caldavik.upack.databinding.SwitchShablonBinding;
import com.caldavik.upack.domain.events.EndInitFormDataAdapter;
import com.caldavik.upack.domain.events.ExpandOrCollapseEvent;
import com.caldavik.upack.domain.events.InvalidateHeaderStickyFormEvent;
import com.caldavik.upack.domain.events.IsCustomSortEvent;
import com.caldavik.upack.domain.events.PickerEventForm;
import com.caldavik.upack.domain.events.SetPositionFormEvent;
import com.caldavik.upack.domain.events.usercategoryevent.InitDataFormListEvent;
import com.caldavik.upack.domain.model.NewItemModel;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.domain.model.SelectItemModel;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.domain.presenters.FormListPresenter;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.BindingUtils;
import com.caldavik.upack.view.CheckAnimator;
import com.caldavik.upack.view.Utility;
import com.caldavik.upack.view.adapter.SortUserCategoryItemAlphabet;
import com.caldavik.upack.view.adapter.SortUserCategoryItemPriority;
import com.caldavik.upack.view.adapter.SwipeLayoutSimple;
import com.caldavik.upack.view.adapter.WrapperUser;
import com.caldavik.upack.view.adapter.touchhelper.ItemTouchHelperAdapter;
import com.caldavik.upack.view.adapter.touchhelper.OnStartDragListener;
import com.caldavik.upack.view.adapter.wizard.ContextDialog;
import com.caldavik.upack.view.dialog.PackingDialog;
import com.caldavik.upack.view.fonts.EditTextRegular;
import com.caldavik.upack.view.fonts.TextViewRegular;
import com.caldavik.upack.view.navigation.Navigation;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The main list adapter, which displays the content of the form and manages its display
 */
public class FormListAdapter extends RecyclerView.Adapter<FormHolder>
    implements StickyRecyclerHeadersAdapter<FormHolder>, ItemTouchHelperAdapter {

  private static final int HEIGHT_CATEGORY_FOR_SHADOW = 84;

  private static final int UNPACKED = 0;
  private static final int PACKED = 1;

  private static final int COUNT_DEFAULT_NEW = 1;

  private static final String EMPTY = "";

  private static final int DURATION_ROTATE_PLUS = 1000;

  private static final int RIPPLE_DELAY = 300;

  private static final int FULL_ROTATE_PLUS = 360;
  private static final int DEGREES_ROTATE_PLUS = 315;

  /**
   * Clears the long-click flag when any context dialog closes, so row taps and long presses work
   * again. The flag is set when the dialog opens.
   */
  private final DialogInterface.OnDismissListener longClickDialogDismissListener =
      new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
          clearLongClick();
        }
      };

  /**
   * Pixel height given to the sticky header's category block so its shadow frame fits, converted
   * from dp by `setShadowCategory`.
   */
  private final Context context;
  private final PackListModel packListModel;
  private final Navigation navigation;
  private final ShadowFormItem shadowFormItem;
  private final FormListPresenter presenter;
  private final OnStartDragListener onStartDragListener;

  /**
   * Categories in display order; the index into this list is the `positionHeader` carried by
   * expanded rows.
   */
  private final List<UserCategoryModel> group;
  /**
   * Items per category, kept parallel to `group`, so `childes.get(i)` holds the items of
   * `group.get(i)`.
   */
  private final List<List<UserCategoryItemModel>> childes;
  /**
   * Rows currently shown. Every adapter callback reads this list, and it must change together with
   * the matching notify call.
   */
  private final List<WrapperUser> data;
  /**
   * Receives the same three list instances, so it sees every in-place change made here without a
   * separate refresh.
   */
  private final FormPosition formPosition;

  /**
   * State of the last delete-confirmation dialog. The optional switch binding stays null unless
   * the row is linked to an existing catalog entry.
   */
  private PackingDialog questionDialog;
  private DialogQuestionBinding questionBinding;
  private SwitchShablonBinding bindingIsShablon;
  private ContextDialog contextDialog;

  /**
   * Position and swipe layout of the row chosen for deletion. They are captured when the action
   * starts and read only after the user confirms.
   */
  private int deleteCategoryPosition;
  private SwipeLayoutSimple deleteSwipeLayout;
  private int deleteItemPosition;
  /**
   * Models chosen by the latest long press or details tap. The context-dialog actions read them
   * after their delay.
   */
  private UserCategoryItemModel userCategoryItemModelForEdit;
  private UserCategoryModel userCategoryModelForEdit;

  /**
   * Fast-entry state. While `isFastItem` is true, the add-item field, its icon and the target
   * category of the active add-item row are kept here, so the entry can later be saved or
   * cancelled from outside the row.
   */
  private boolean isFastItem;
  private EditTextRegular fastEditText;
  private ImageView fastImageView;
  private UserCategoryModel fastCategoryModel;

  /**
   * Views of the item whose picker was opened last. `refreshPickerItem` animates them once the
   * picker result arrives.
   */
  private TextViewRegular pickerTextViewRegular;
  private ImageView pickerImageView;

  /**
   * Selects the layout: `true` means rows grouped under sticky headers, `false` means one row per
   * category.
   */
  private boolean isExpandGroup;
  /**
   * `true` while a context dialog is open. It blocks further clicks and long presses on rows.
   */
  private boolean isLongClick;

  /**
   * Custom-sort modes. Each one shows drag handles and disables swipe. Category sort works on
   * collapsed category rows; item sort works on items placed under category rows.
   */
  private boolean isCustomSortCategory;
  private boolean isCustomSortItem;

  /**
   * Values compared against `getPacked()` on item models. New items are created as PACKED.
   */
  private boolean isOnboarding;

  /**
   * The main list adapter, which displays the content of the form and manages its display
   *
   * @param context current activity context
   * @param packListModel current data packList
   * @param navigation Navigation instance
   * @param presenter FormListPresenter instance
   * @param onStartDragListener listener to trigger drag
   */
  public FormListAdapter(Context context, PackListModel packListModel, Navigation navigation,
      FormListPresenter presenter, OnStartDragListener onStartDragListener) {
    this.context = context;
    this.packListModel = packListModel;
    this.navigation = navigation;
    // The three lists are created once here and handed to `FormPosition`. Because the fields are
    // final and shared, later data is always copied into them, never assigned.
    shadowFormItem = new ShadowFormItem();
    this.presenter = presenter;
    this.onStartDragListener = onStartDragListener;

    group = new ArrayList<>();
    childes = new ArrayList<>();
    data = new ArrayList<>();
    formPosition = new FormPosition(group, childes, data);
  }

  /**
   * Method for setting input data List for adapter
   *
   * @param group parent data list
   * @param childes parent data nested list
   * @param data final data list
   */
  public void initData(List<UserCategoryModel> group, List<List<UserCategoryItemModel>> childes,
      List<WrapperUser> data) {
    // Replaces the contents of `group` and `childes` in place so `FormPosition` keeps working on
    // the same instances.
    this.group.clear();
    this.group.addAll(group);

    this.childes.clear();
    this.childes.addAll(childes);

    // Builds a working copy of the incoming rows. In the expanded state this copy is rebuilt into
    // the grouped layout before it is diffed against the rows on screen.
    List<WrapperUser> newData = new ArrayList<>();
    newData.clear();
    newData.addAll(data);

    // Counts must be refreshed before rows are bound, because category rows and headers show them.
    initTitleCategory();

    if (isExpandGroup) {
      expandAllGroupFast(newData);
    }
    // Diffs the new rows against `data`, then replaces `data` with them. The event that follows
    // tells listeners the adapter has its new rows.
    setItems(newData);

    EventBus.getDefault().post(new EndInitFormDataAdapter());
  }

  /**
   * Method for setting the number of results when opening a list
   */
  private void initTitleCategory() {
    // Runs once per category. The list's index in `childes` gives the matching category in
    // `group`, which receives the count computed from its items.
    for (List<UserCategoryItemModel> dataList : childes) {
      presenter.setCountForTitleCategory(dataList, group.get(childes.indexOf(dataList)));
    }
  }

  /**
   * Method Difference list
   *
   * @param wrapperUsers List items DiffUtil
   */
  private void setItems(List<WrapperUser> wrapperUsers) {
    // The diff is computed while `data` still holds the old rows. The rows are then swapped in
    // before the updates are dispatched, so each notification matches the new contents.
    DiffUserList.DiffCallback<WrapperUser> diffCallback = new DiffUserList().getDiffCallback;
    diffCallback.setItems(data, wrapperUsers);
    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);

    data.clear();
    data.addAll(wrapperUsers);

    diffResult.dispatchUpdatesTo(this);
  }

  /**
   * Method for add ButtonAddCategory in recyclerView
   */
  private void addItemAddGroupInData() {
    // Appends the add-category row at the end. `collapseAllGroup` relies on this row always being
    // last, and so do the removals in `expandAllGroupFast`, `expandAllGroup` and
    // `showCustomSortCategory`.
    WrapperUser userAdd = new WrapperUser();
    userAdd.setTypeNewGroup();
    data.add(userAdd);
    notifyItemInserted(data.size() - 1);
  }

  /**
   * Picks the layout from the row type reported by `getItemViewType`. Any other type creates no
   * binding and returns null.
   */
  @Override public FormHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    ViewDataBinding binding = null;
    if (viewType == WrapperUser.TYPE_NEW_GROUP) {
      binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.form_item_group_add,
          viewGroup, false);
    } else if (viewType == WrapperUser.TYPE_GROUP) {
      binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.form_item_group,
          viewGroup, false);
    } else if (viewType == WrapperUser.TYPE_NEW_ITEM) {
      binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.form_item_child_add,
          viewGroup, false);
    } else if (viewType == WrapperUser.TYPE_ITEM) {
      binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.form_item_child,
          viewGroup, false);
    } else if (viewType == WrapperUser.TYPE_SELECT) {
      binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.form_item_select,
          viewGroup, false);
    }

    return binding != null ? new FormHolder(context, binding) : null;
  }

  /**
   * Sends each row to its setup method according to the binding class created in
   * `onCreateViewHolder`.
   */
  @Override public void onBindViewHolder(FormHolder holder, int position) {
    ViewDataBinding binding = holder.getBinding();
    if (binding instanceof FormItemGroupAddBinding) {
      setNewGroupBinding((FormItemGroupAddBinding) binding);
    } else if (binding instanceof FormItemGroupBinding) {
      setGroupBinding((FormItemGroupBinding) binding, holder);
    } else if (binding instanceof FormItemChildAddBinding) {
      setNewChildBinding((FormItemChildAddBinding) binding, holder);
    } else if (binding instanceof FormItemChildBinding) {
      setChildBinding((FormItemChildBinding) binding, holder);
    } else if (binding instanceof FormItemSelectBinding) {
      setSelectBinding((FormItemSelectBinding) binding, holder);
    }
  }

  @Override public int getItemViewType(int position) {
    return data.get(position).getType();
  }

  @Override public int getItemCount() {
    return data.size();
  }

  /**
   * Method for setting the value of the category item
   */
  private void setGroupBinding(FormItemGroupBinding binding, FormHolder holder) {
    // Reads the row by the holder's current adapter position, so the listeners set up below act on
    // the model bound at this moment.
    UserCategoryModel userCategoryModel = data.get(holder.getAdapterPosition()).getUserCategoryModel();
    binding.setContext(context);
    binding.setModel(userCategoryModel);

    binding.border3.setVisibility(View.VISIBLE);
    binding.border4.setVisibility(View.VISIBLE);

    setProgressBar(binding.circleView, userCategoryModel);
    setListenerClickCategory(binding, userCategoryModel);
    setListenerLongClickCategory(binding, holder);
    setListenerDeleteCategory(binding, holder);
    setListenerEditCategory(binding, userCategoryModel);

    // Swipe for delete/details is turned off in either custom-sort mode, so swipes don't compete
    // with dragging.
    binding.swipe.setSwipeEnabled(!isCustomSortCategory && !isCustomSortItem);

    setThemeGroup(binding);

    // Registers the swipe layout with `SwipeLayoutSimple`, whose static state lets the adapter
    // close every open swipe at once.
    SwipeLayoutSimple.addSwipeView(binding.swipe);

    // The shadow frame is only for the sticky-header copy of this layout, so it is hidden on
    // normal rows.
    binding.frLayShadow.setVisibility(View.GONE);
    binding.imageOrder.setVisibility(isCustomSortCategory ? View.VISIBLE : View.GONE);
    binding.textViewCountItem.setVisibility(
        isCustomSortCategory || isCustomSortItem ? View.GONE : View.VISIBLE);
    setOnTouchListenerOrderCategory(binding, holder);

    holder.setCustomSortCategory(isCustomSortCategory);
    holder.setCustomSortItem(isCustomSortItem);
  }

  /**
   * Method for setting the value of the item ButtonAddItem
   */
  private void setNewChildBinding(FormItemChildAddBinding binding, FormHolder holder) {
    // Binds the add-item row. Its icon and hint colour follow the current theme, and a focus, tap
    // or icon tap on it starts fast entry for the category of that row.
    binding.shadowUp.setVisibility(View.GONE);

    NewItemModel newItemModel = data.get(holder.getAdapterPosition()).getNewItemModel();

    binding.setContext(context);
    binding.setModel(newItemModel);

    binding.imageView.setImageResource(getPlusResImage());
    binding.etAddItem.setHintTextColor(ContextCompat.getColor(context, getColorText()));

    newChildOnEditorActionListener(binding);
    newChildOnFocusChangeListener(binding, holder);
    newChildOnClickListener(binding, holder);

    newChildImageOnClickListener(binding, holder);
  }

  /**
   * Method to keep the action in EditText (ButtonAddItem)
   */
  private void newChildOnEditorActionListener(final FormItemChildAddBinding binding) {
    // On Done, a successful add ends fast entry and returns false, so the system's default Done
    // handling still runs. A rejected (empty) name returns true, which consumes the action and
    // keeps the field open.
    binding.etAddItem.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          if (addItem(binding.etAddItem, fastCategoryModel)) {
            resetFastItem();
          } else {
            handled = true;
          }
        }
        return handled;
      }
    });
  }

  /**
   * Method to keep action in EditText (ButtonAddItem)
   */
  private void newChildOnFocusChangeListener(final FormItemChildAddBinding binding,
      final FormHolder holder) {
    // Getting focus counts as starting fast entry, the same as a tap, so moving focus into the
    // field behaves like tapping it.
    binding.etAddItem.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          clickEditText(binding, holder.getAdapterPosition());
        }
      }
    });
  }

  /**
   * Method for the action by clicking on the EditText (ButtonAddItem)
   */
  private void newChildOnClickListener(final FormItemChildAddBinding binding,
      final FormHolder holder) {
    binding.etAddItem.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        clickEditText(binding, holder.getAdapterPosition());
      }
    });
  }

  /**
   * Only the first trigger starts fast entry. It stores this row's field, icon and category, then
   * spins the icon, which `setAnimationForNewItem` turns into a cross. Later triggers are ignored
   * until the entry is reset.
   */
  private void clickEditText(FormItemChildAddBinding binding, int position) {
    if (!isFastItem) {
      isFastItem = true;
      fastEditText = binding.etAddItem;
      fastImageView = binding.imageView;
      setAnimationForNewItem(fastImageView);
      fastCategoryModel = getCategoryModelForPositionNewItem(position);
    }
  }

  /**
   * The icon toggles the entry. When idle it starts fast entry, focuses the field and opens the
   * keyboard; while an entry is open it cancels it and discards the text.
   */
  private void newChildImageOnClickListener(final FormItemChildAddBinding binding,
      final FormHolder holder) {
    binding.imageView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        if (!isFastItem) {
          clickEditText(binding, holder.getAdapterPosition());
          binding.etAddItem.requestFocus();
          Utility.showSoftKeyboard(context);
        } else {
          resetFastItem();
        }
      }
    });
  }

  /**
   * Saves or resets the item being typed in EditText (ButtonAddItem).
   * Returns true if no item was being typed, false otherwise.
   */
  public boolean checkFastItem() {
    // Lets taps elsewhere end an open entry first. Typed text is saved if it is valid; an empty
    // field is just reset. It returns false so the caller skips the rest of that tap, and returns
    // true only when no entry was open.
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
   * Method of fast reset
   */
  private void resetFastItem() {
    // The flag is cleared before the icon animation starts so the animation turns back towards the
    // plus. Clearing the text and hiding the keyboard need the stored field, which stays set after
    // the first entry.
    isFastItem = false;
    if (fastEditText != null) {
      fastEditText.setText(EMPTY);
      Utility.hideSoftKeyboard(context, fastEditText);
      setAnimationForNewItem(fastImageView);
    }
  }

  /**
   * Public counterpart of `checkFastItem` for callers outside the list. Non-empty text is saved,
   * and the entry is reset in every case whether or not the add succeeded.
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
   * Method for obtaining a parent category for a current position
   */
  private UserCategoryModel getCategoryModelForPositionNewItem(int position) {
    // Works only in the expanded layout, where each row's `positionHeader` is the index of its
    // category in `group`.
    WrapperUser wrapper = data.get(position);
    int positionHeader = wrapper.getPositionHeader();
    return group.get(positionHeader);
  }

  /**
   * Method for setting the value for the item
   */
  private void setChildBinding(FormItemChildBinding binding, FormHolder holder) {
    // Optional parts and shadows start hidden on every bind, because recycled views may keep them
    // from another row.
    binding.imageViewShop.setVisibility(View.GONE);
    binding.tvCountShop.setVisibility(View.GONE);
    binding.shadowDown.setVisibility(View.GONE);
    binding.shadowUp.setVisibility(View.GONE);

    UserCategoryItemModel userCategoryItemModel =
        data.get(holder.getAdapterPosition()).getUserCategoryItemModel();

    binding.setContext(context);
    binding.setModel(userCategoryItemModel);

    setListenerClickItem(binding, holder);
    setListenerLongClickItem(binding, holder);
    setListenerDeleteItem(binding, holder);
    setListenerEditItem(binding, holder);
    setListenerClickPicker(binding, userCategoryItemModel);

    setDotImage(binding, userCategoryItemModel);
    setThemeChild(binding);
    setBorders(binding, holder.getAdapterPosition());

    SwipeLayoutSimple.addSwipeView(binding.swipe);

    // The last argument is false, so the packed state is shown without animation when a row is
    // bound. Taps pass true instead.
    CheckAnimator.setCheck(binding.tvNameItem, binding.imageViewCheckItem,
        userCategoryItemModel.getPacked() == PACKED, false);

    binding.swipe.setSwipeEnabled(!isCustomSortItem);

    binding.imageOrder.setVisibility(isCustomSortItem ? View.VISIBLE : View.GONE);
    setOnTouchListenerOrderItem(binding, holder);

    binding.linLayCount.setVisibility(isCustomSortItem ? View.GONE : View.VISIBLE);

    // During item sort, rows move freely, so shadows are switched off on the model. Otherwise
    // `ShadowFormItem` works them out from the neighbouring rows in `data`.
    if (isCustomSortItem) {
      userCategoryItemModel.setShadowDown(false);
      userCategoryItemModel.setShadowUp(false);
    } else {
      shadowFormItem.setShadow(data, holder.getAdapterPosition());
    }

    holder.setCustomSortCategory(isCustomSortCategory);
    holder.setCustomSortItem(isCustomSortItem);
  }

  /**
   * Method for setting the item value
   */
  private void setSelectBinding(FormItemSelectBinding binding, FormHolder holder) {
    // Binds the select-all row at the top of an expanded category. It is bound to the category
    // found through the row's `positionHeader`, and tapping it packs or unpacks the whole
    // category.
    binding.shadowDown.setVisibility(View.GONE);

    int positionCategory = data.get(holder.getAdapterPosition()).getPositionHeader();

    UserCategoryModel userCategoryModel = group.get(positionCategory);
    SelectItemModel selectItemModel =
        data.get(holder.getAdapterPosition()).getSelectItemModel();

    binding.setContext(context);
    binding.setModel(userCategoryModel);
    binding.setSelectModel(selectItemModel);

    setListenerSelectAll(binding, userCategoryModel);
  }

  /**
   * Starts dragging the category when its order handle is pressed
   */
  private void setOnTouchListenerOrderCategory(FormItemGroupBinding binding,
      final FormHolder holder) {
    // Pressing the handle starts the drag right away. Returning false lets the touch continue to
    // other handlers.
    binding.imageOrder.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View v, MotionEvent event) {
        if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
          onStartDragListener.onStartDrag(holder);
        }
        return false;
      }
    });
  }

  /**
   * Starts dragging the item when its order handle is pressed
   */
  private void setOnTouchListenerOrderItem(FormItemChildBinding binding, final FormHolder holder) {
    binding.imageOrder.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View v, MotionEvent event) {
        if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
          onStartDragListener.onStartDrag(holder);
        }
        return false;
      }
    });
  }

  /**
   * In the expanded layout, rows with the same category index share a header id, so one sticky
   * header covers each category. In the collapsed layout every row gets -1.
   */
  @Override public long getHeaderId(int i) {
    return isExpandGroup ? data.get(i).getPositionHeader() : -1L;
  }

  /**
   * Uses the category row layout for the header view but does not inflate it through data binding.
   * `setGroupStickyView` fills it by looking up views by id instead.
   */
  @Override public FormHolder onCreateHeaderViewHolder(ViewGroup parent) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.form_item_group, parent, false);
    return new FormHolder(context, view);
  }

  @Override public void onBindHeaderViewHolder(FormHolder holder, int i) {
    View itemView = holder.getItemView();
    setGroupStickyView(itemView, i);
  }

  /**
   * Method for setting the value of the header FormList
   */
  private void setGroupStickyView(View itemView, int i) {

    // The header shows the category of the row at index `i`, found through the row's
    // `positionHeader` in `group`.
    int positionCategory = data.get(i).getPositionHeader();
    UserCategoryModel userCategoryModel = group.get(positionCategory);

    CircularProgressBar circleProgressBar =
        (CircularProgressBar) itemView.findViewById(R.id.circleView);

    TextView name = (TextView) itemView.findViewById(R.id.textViewCategoryName);
    name.setText(userCategoryModel.getName());

    // The top and right borders are set to INVISIBLE rather than GONE, so they are not drawn but
    // still take up space, unlike the hidden order handle.
    View borderTop = itemView.findViewById(R.id.border3);
    borderTop.setVisibility(View.INVISIBLE);

    View borderRight = itemView.findViewById(R.id.border4);
    borderRight.setVisibility(View.INVISIBLE);

    TextView tvCountItem = (TextView) itemView.findViewById(R.id.textViewCountItem);
    tvCountItem.setText(userCategoryModel.getCountSelectOrPack());

    setProgressBar(circleProgressBar, userCategoryModel);
    setShadowCategory(itemView);

    itemView.findViewById(R.id.imageOrder).setVisibility(View.GONE);
  }

  /**
   * Shows the shadow frame and sets the category block's height to `HEIGHT_CATEGORY_FOR_SHADOW`
   * dp. The cast requires the block's parent to be a LinearLayout.
   */
  private void setShadowCategory(View itemView) {
    itemView.findViewById(R.id.frLayShadow).setVisibility(View.VISIBLE);
    RelativeLayout linLayGroup = (RelativeLayout) itemView.findViewById(R.id.linLayGroup);
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linLayGroup.getLayoutParams();
    params.height = Utility.dpToPx(HEIGHT_CATEGORY_FOR_SHADOW);
    linLayGroup.setLayoutParams(params);
  }

  /**
   * Method for setting the value for the category ButtonAddCategory
   */
  private void setNewGroupBinding(FormItemGroupAddBinding binding) {
    binding.circleView.setBackground(ContextCompat.getDrawable(context, getPlusResImage()));
    binding.textViewCategoryName.setTextColor(ContextCompat.getColor(context, getColorText()));

    // Opens the new-category screen for the pack list this adapter shows.
    binding.setClicker(new View.OnClickListener() {
      @Override public void onClick(View v) {
        navigation.showFormCategoryNew(packListModel.getUUID());
      }
    });
  }

  /**
   * Method for listening onClick category
   */
  private void setListenerClickCategory(final FormItemGroupBinding binding,
      final UserCategoryModel userCategoryModel) {
    // A tap on a collapsed category expands every category with animation and then scrolls to the
    // header of the category that was tapped. It does nothing during a long press, an open swipe
    // or any custom sort.
    binding.setClicker(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (!isLongClick
            && !SwipeLayoutSimple.isSwipe()
            && !isCustomSortCategory
            && !isCustomSortItem) {
          if (!isExpandGroup) {
            binding.swipe.close();
            setExpandGroup(true);
            expandAllGroup(data);
            setPositionCategoryToHeader(userCategoryModel.getUUID());
          }
        }
      }
    });
  }

  private void setListenerLongClickCategory(final FormItemGroupBinding binding,
      final FormHolder holder) {
    binding.setLongClicker(new View.OnLongClickListener() {
      @Override public boolean onLongClick(View v) {
        if (!isLongClick
            && !SwipeLayoutSimple.isSwipe()
            && !isCustomSortCategory
            && !isCustomSortItem) {

          // The flag is set before the dialog is built, and the dismiss listener clears it again,
          // which blocks repeated long presses while the dialog is open.
          isLongClick = true;
          UserCategoryModel userCategoryModel = data.get(holder.getAdapterPosition())
              .getUserCategoryModel();
          // Edit and delete targets are saved now because the dialog options act on them only
          // after `RIPPLE_DELAY`.
          prepareEditCategory(userCategoryModel);
          prepareDeleteCategory(binding, holder);
          LayoutInflater inflater = (LayoutInflater) context.getSystemService(
              Context.LAYOUT_INFLATER_SERVICE);

          View layout = inflater.inflate(R.layout.context_dialog, null);
          contextDialog = new ContextDialog(context, layout);

          TextView textView = (TextView) layout.findViewById(R.id.tvTitle);
          textView.setText(binding.getModel().getName());

          layout.findViewById(R.id.linLayDetails).setOnClickListener(onClickDetailCategory);
          layout.findViewById(R.id.linLaySort).setOnClickListener(onClickSortCategory);
          layout.findViewById(R.id.linLayDelete).setOnClickListener(onClickDeleteCategory);

          // Ripple backgrounds are only set on API 21 and up, where that drawable is used here.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            layout.findViewById(R.id.linLayDetails)
                .setBackground(ContextCompat.getDrawable(context, R.drawable.ripple));
            layout.findViewById(R.id.linLaySort)
                .setBackground(ContextCompat.getDrawable(context, R.drawable.ripple));
            layout.findViewById(R.id.linLayDelete)
                .setBackground(ContextCompat.getDrawable(context, R.drawable.ripple));
          }

          contextDialog.setOnDismissListener(longClickDialogDismissListener);
          contextDialog.show();

          return true;
        }
        return false;
      }
    });
  }

  private final View.OnClickListener onClickDetailCategory = new View.OnClickListener() {
    @Override public void onClick(View v) {
      // Each context-dialog option waits `RIPPLE_DELAY` (300 ms) before it dismisses the dialog
      // and acts. It reads the target fields stored by the long press.
      new Handler().postDelayed(new Runnable() {
        @Override public void run() {
          contextDialog.dismiss();
          navigation.showFormCategoryEdit(
              userCategoryModelForEdit.getPackListUUID(), userCategoryModelForEdit);
        }
      }, RIPPLE_DELAY);
    }
  };

  private final View.OnClickListener onClickSortCategory = new View.OnClickListener() {
    @Override public void onClick(View v) {
      new Handler().postDelayed(new Runnable() {
        @Override public void run() {
          contextDialog.dismiss();
          showCustomSortCategory();
        }
      }, RIPPLE_DELAY);
    }
  };

  private final View.OnClickListener onClickDeleteCategory = new View.OnClickListener() {
    @Override public void onClick(View v) {
      new Handler().postDelayed(new Runnable() {
        @Override public void run() {
          contextDialog.dismiss();
          confirmDeleteCategory();
        }
      }, RIPPLE_DELAY);
    }
  };

  /**
   * Each tap closes all swipes. Packing does not toggle during a long press or item sort, or when
   * the tap ends a fast entry. During onboarding the tap changes nothing beyond closing swipes.
   */
  private void setListenerClickItem(final FormItemChildBinding binding, final FormHolder holder) {
    binding.setClicker(new View.OnClickListener() {
      @Override public void onClick(View v) {
        binding.swipe.closeAll();
        if (!isLongClick && !isCustomSortItem && checkFastItem()) {
          if (!isOnboarding) {
            int adapterPosition = holder.getAdapterPosition();
            // The holder may be detached or its position still pending, in which case there is no
            // row to change.
            if (adapterPosition == RecyclerView.NO_POSITION) {
              return;
            }
            UserCategoryItemModel userCategoryItemModel =
                data.get(adapterPosition).getUserCategoryItemModel();

            // Flips the packed state and adjusts the category's selected count to match. For
            // example, packing an item in a category showing 2 of 5 raises it to 3 of 5.
            if (userCategoryItemModel.getPacked() == UNPACKED) {
              presenter.setPackItem(userCategoryItemModel);
              presenter.toIncreaseSelectItemsInCategory(
                  getUserCategoryForUUID(userCategoryItemModel.getUserCategoryUUID()));
            } else {
              presenter.setUnPackItem(userCategoryItemModel);
              presenter.toReduceSelectItemsInCategory(
                  getUserCategoryForUUID(userCategoryItemModel.getUserCategoryUUID()));
            }

            // The checkmark is read after the presenter call, so the animation shows the state it
            // left.
            CheckAnimator.setCheck(binding.tvNameItem, binding.imageViewCheckItem,
                userCategoryItemModel.getPacked() == PACKED, true);

            // Refreshes the category title count and the shadows of the neighbouring rows, which
            // can change with the packed state.
            setCountForTitleCategory(userCategoryItemModel);
            shadowFormItem.setShadow(data, adapterPosition);
          }
        }
      }
    });
  }

  private void setListenerLongClickItem(final FormItemChildBinding binding,
      final FormHolder holder) {
    binding.setLongClicker(new View.OnLongClickListener() {
      @Override public boolean onLongClick(View v) {
        // Item long press opens the same context dialog as a category long press, but with item
        // actions. It is blocked during item sort and onboarding, and swipes are closed first.
        if (!isLongClick && !isCustomSortItem && !isOnboarding) {
          isLongClick = true;
          binding.swipe.closeAll();
          prepareEditItem(holder);
          prepareDeleteItem(binding, holder);
          LayoutInflater inflater = (LayoutInflater) context.getSystemService(
              Context.LAYOUT_INFLATER_SERVICE);

          View layout = inflater.inflate(R.layout.context_dialog, null);
          contextDialog = new ContextDialog(context, layout);

          TextView textView = (TextView) layout.findViewById(R.id.tvTitle);
          textView.setText(binding.getModel().getName());

          layout.findViewById(R.id.linLayDetails).setOnClickListener(onClickDetailItem);
          layout.findViewById(R.id.linLaySort).setOnClickListener(onClickSortItem);
          layout.findViewById(R.id.linLayDelete).setOnClickListener(onClickDeleteItem);

          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            layout.findViewById(R.id.linLayDetails)
                .setBackground(ContextCompat.getDrawable(context, R.drawable.ripple));
            layout.findViewById(R.id.linLaySort)
                .setBackground(ContextCompat.getDrawable(context, R.drawable.ripple));
            layout.findViewById(R.id.linLayDelete)
                .setBackground(ContextCompat.getDrawable(context, R.drawable.ripple));
          }

          contextDialog.setOnDismissListener(longClickDialogDismissListener);
          contextDialog.show();

          return true;
        }
        return false;
      }
    });
  }

  private final View.OnClickListener onClickDetailItem = new View.OnClickListener() {
    @Override public void onClick(View v) {
      new Handler().postDelayed(new Runnable() {
        @Override public void run() {
          contextDialog.dismiss();
          navigation.showFormItemEdit(packListModel, userCategoryModelForEdit,
              userCategoryItemModelForEdit);
        }
      }, RIPPLE_DELAY);
    }
  };

  private final View.OnClickListener onClickSortItem = new View.OnClickListener() {
    @Override public void onClick(View v) {
      new Handler().postDelayed(new Runnable() {
        @Override public void run() {
          contextDialog.dismiss();
          showCustomSortItem();
        }
      }, RIPPLE_DELAY);
    }
  };

  private final View.OnClickListener onClickDeleteItem = new View.OnClickListener() {
    @Override public void onClick(View v) {
      new Handler().postDelayed(new Runnable() {
        @Override public void run() {
          contextDialog.dismiss();
          confirmDeleteItem();
        }
      }, RIPPLE_DELAY);
    }
  };

  /**
   * Builds the item from the typed name in `categoryUUID`'s category. The last presenter argument
   * is true when the pack list uses sort type 0, which `setSortChild` sorts alphabetically.
   */
  private boolean addItem(EditTextRegular editTextRegular, UserCategoryModel userCategoryModel) {
    String itemName = editTextRegular.getText().toString();
    String categoryUUID = userCategoryModel.getUUID();
    if (checkNewNameItem(itemName)) {
      // The field is cleared and the keyboard hidden only after the name passes the check. An
      // empty name leaves both as they are so the user can keep typing.
      editTextRegular.setText(EMPTY);
      Utility.hideSoftKeyboard(context);
      UserCategoryItemModel newItemModel = createNewItem(itemName, categoryUUID);

      presenter.addUserCategoryItem(userCategoryModel, newItemModel,
          packListModel.getPriorityType() == 0);
      return true;
    }
    return false;
  }

  /**
   * If the entered name is empty, a Toast notification is displayed
   */
  private boolean checkNewNameItem(String itemName) {
    if (itemName.isEmpty()) {
      Toast.makeText(context, context.getString(R.string.item_error_name), Toast.LENGTH_SHORT)
          .show();
      return false;
    }
    return true;
  }

  /**
   * A new item starts with count 1, an empty comment and already packed.
   */
  private UserCategoryItemModel createNewItem(String itemName, String categoryUUID) {
    UserCategoryItemModel newItemModel = new UserCategoryItemModel();
    newItemModel.setUserCategoryUUID(categoryUUID);
    newItemModel.setName(itemName);
    newItemModel.setOrigName("Default item name");
    newItemModel.setCount(COUNT_DEFAULT_NEW);
    newItemModel.setComment(EMPTY);
    newItemModel.setPacked(PACKED);

    return newItemModel;
  }

  /**
   * The service call packs or unpacks the whole category in one step. The loop then brings each
   * in-memory item into line, adjusts the selected count only for items whose state changes, and
   * rebinds their rows.
   */
  private void selectAllItemsInUserCategory(UserCategoryModel userCategoryModel, boolean isPack) {
    Lookup.getUserCategoryItemService().setPackAll(userCategoryModel.getUUID(), isPack);

    int posCategory =
        formPosition.getCategoryPositionGroupOnUUID(userCategoryModel.getUUID());
    List<UserCategoryItemModel> childs = childes.get(posCategory);

    if (childs.size() > 0) {
      for (UserCategoryItemModel model : childs) {
        if (model.getPacked() == UNPACKED && isPack) {
          presenter.setPackItem(model);
          presenter.toIncreaseSelectItemsInCategory(getUserCategoryForUUID(model.getUserCategoryUUID()));
        } else if (model.getPacked() == PACKED && !isPack) {
          presenter.setUnPackItem(model);
          presenter.toReduceSelectItemsInCategory(getUserCategoryForUUID(model.getUserCategoryUUID()));
        }

        notifyItemChanged(formPosition.getPositionForUUID(model.getUUID()));
      }
      // `deleteAll` records the state just applied, and the select-all tap passes its opposite. An
      // empty category stays false, so its next tap asks to pack again.
      userCategoryModel.setDeleteAll(isPack);
    } else {
      userCategoryModel.setDeleteAll(false);
    }
    // The sticky header is drawn by the decoration rather than bound as a row, so it is refreshed
    // through an event to show the new counts.
    EventBus.getDefault().post(new InvalidateHeaderStickyFormEvent());
  }

  /**
   * METHOD: rebuilds the list with all groups expanded at once.
   *
   * @param list current list substance.
   */
  private void expandAllGroupFast(List<WrapperUser> list) {
    // Removes the trailing add-category row, sorts the items of each category, then rebuilds the
    // whole list. For example, a category at index 2 with two items adds SELECT, item, item,
    // NEW_ITEM, all with header 2; an empty category adds only NEW_ITEM.
    removeItemNewCategory(list);
    setSortChildes();
    list.clear();
    for (int i = 0; i < group.size(); i++) {
      expandGroupFast(list, i);
    }
    // The list is rebuilt from scratch, so a full data-set change is reported instead of row-level
    // notifications.
    notifyDataSetChanged();
    EventBus.getDefault().post(new ExpandOrCollapseEvent(true));
  }

  /**
   * METHOD: Expand much faster condition selected group.
   *
   * @param list current list substance.
   * @param pos position expand group.
   */
  private void expandGroupFast(List<WrapperUser> list, int pos) {
    List<UserCategoryItemModel> childs = childes.get(pos);
    if (childs.size() > 0) {
      list.add(new WrapperUser(new SelectItemModel(), pos));
    }
    for (UserCategoryItemModel model : childs) {
      list.add(new WrapperUser(model, pos));
    }
    list.add(new WrapperUser(new NewItemModel(), pos));
  }

  /**
   * Animated counterpart of `expandAllGroupFast`. It inserts each category's rows right after its
   * category row and then removes the category rows. The loop reads `list.size()` on every pass
   * because the insertions grow the list.
   */
  private void expandAllGroup(List<WrapperUser> list) {
    removeItemNewCategory(list);
    setSortChildes();
    for (int i = 0; i < list.size(); i++) {
      if (list.get(i).getType() == WrapperUser.TYPE_GROUP) {
        expandGroup(list, i);
      }
    }
    replaceGroupHeader(list);
    EventBus.getDefault().post(new ExpandOrCollapseEvent(true));
  }

  private void expandGroup(List<WrapperUser> list, int pos) {
    UserCategoryModel userCategoryModel =
        list.get(pos).getUserCategoryModel();
    // Finds the category's items through the row's model, so `group` must contain that same model.
    int posCategory = group.indexOf(userCategoryModel);
    int position = pos;
    List<UserCategoryItemModel> childs = childes.get(posCategory);
    if (childs.size() > 0) {
      // The inserted rows, and the category row itself, first get header -1. `replaceGroupHeader`
      // then gives them their real category index.
      list.add(++pos, new WrapperUser(new SelectItemModel(), -1));
      notifyItemInserted(pos);
    }
    for (UserCategoryItemModel model : childs) {
      list.add(++pos, new WrapperUser(model, -1));
      notifyItemInserted(pos);
    }
    list.add(++pos, new WrapperUser(new NewItemModel(), -1));
    notifyItemInserted(pos);
    list.get(position).setPositionHeader(-1);
  }

  /**
   * Walks the rows in order. Each category row raises the counter and is removed, and every
   * following row takes the counter as its header. For example, G, S, i, N, G, N becomes S, i, N
   * (header 0) and N (header 1).
   */
  private void replaceGroupHeader(List<WrapperUser> list) {
    int countHeader = -1;

    Iterator<WrapperUser> iter = list.iterator();
    while (iter.hasNext()) {
      WrapperUser model = iter.next();
      if (model.getType() == WrapperUser.TYPE_GROUP) {
        countHeader++;
        // The index is read before removal so the removal notification names the row's position at
        // that moment.
        int index = list.indexOf(model);
        model.setPositionHeader(countHeader);
        iter.remove();
        notifyItemRemoved(index);
      } else {
        model.setPositionHeader(countHeader);
      }
    }
  }

  /**
   * Drops the last row without checking its type; in the collapsed layout this is the add-category
   * row.
   */
  private void removeItemNewCategory(List<WrapperUser> list) {
    int position = list.size() - 1;
    list.remove(position);
    notifyItemRemoved(position);
  }

  /**
   * METHOD: collapse All Group.
   */
  public void collapseAllGroup() {
    // Turns the expanded layout back into one row per category. The first row of each run of equal
    // `positionHeader` values is reused as the category row, and the rest are removed. For
    // example, headers 0,0,0,1,1 keep rows 0 and 3. Runs must appear in order 0, 1, 2, … because
    // each new run takes the next entry of `group`.
    int positionHeader = -1;
    int headerNumber = -1;
    Iterator<WrapperUser> iterator = data.iterator();
    while (iterator.hasNext()) {
      WrapperUser model = iterator.next();
      // The position is read before any removal, so each notification gives the row's index in the
      // list as it is at that step.
      int poss = data.indexOf(model);
      if (positionHeader != model.getPositionHeader()) {
        positionHeader = model.getPositionHeader();
        headerNumber++;
        model.setType(WrapperUser.TYPE_GROUP);
        model.setUserCategoryModel(group.get(headerNumber));
        model.setIsCategory(true);
        notifyItemChanged(poss);
      } else {
        iterator.remove();
        notifyItemRemoved(poss);
      }
    }
    addItemAddGroupInData();
    EventBus.getDefault().post(new InvalidateHeaderStickyFormEvent());
    EventBus.getDefault().post(new ExpandOrCollapseEvent(false));
  }

  private void setListenerDeleteItem(final FormItemChildBinding binding,
      final FormHolder holder) {
    binding.delete.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        binding.swipe.close();
        prepareDeleteItem(binding, holder);
        confirmDeleteItem();
      }
    });
  }

  /**
   * Captures the row position and its swipe layout for use once the user confirms deletion.
   */
  private void prepareDeleteItem(FormItemChildBinding binding, final FormHolder holder) {
    deleteItemPosition = holder.getAdapterPosition();
    deleteSwipeLayout = binding.swipe;
  }

  private void confirmDeleteItem() {
    LayoutInflater inflater = LayoutInflater.from(context);
    // The switch binding is reset first, so a switch from an earlier dialog can't decide this
    // deletion.
    bindingIsShablon = null;
    questionBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_question, null, false);
    questionBinding.ok.setOnClickListener(onOkDeleteItemListener);
    questionBinding.cancel.setOnClickListener(onCancelCallback);
    questionBinding.tvText.setText(context.getString(R.string.delete_item));
    questionBinding.ok.setText(context.getString(R.string.delete));
    String uuid = data.get(deleteItemPosition).getUserCategoryItemModel()
        .getCategoryItemUUID();
    // The switch is added only when the item carries a catalog UUID that the category-item service
    // reports as existing. Its checkbox state then goes to `delUserCategoryItem`.
    if (uuid != null && Lookup.getCategoryItemService().existCategoryItem(uuid)) {
      LayoutInflater inflater2 = LayoutInflater.from(context);
      bindingIsShablon =
          DataBindingUtil.inflate(inflater2, R.layout.switch_shablon, null, false);
      questionBinding.linLaySwitch.addView(bindingIsShablon.getRoot());
    }
    setColorButtonDialog();
    questionDialog = new PackingDialog(context, questionBinding.getRoot());
    questionDialog.show();
  }

  private void setColorButtonDialog() {
    questionBinding.ok.setTextColor(ContextCompat.getColor(context, R.color.colorRedValid));
    Utility.setColorText(context, questionBinding.cancel);
  }

  private final View.OnClickListener onOkDeleteItemListener = new View.OnClickListener() {
    @Override public void onClick(View v) {
      questionDialog.dismiss();
      deleteItem();
    }
  };

  /**
   * Unregisters the row's swipe layout before the item is removed. The switch value is false when
   * no switch was shown.
   */
  private void deleteItem() {
    SwipeLayoutSimple.removeSwipeView(deleteSwipeLayout);
    UserCategoryItemModel userCategoryItemModel =
        data.get(deleteItemPosition).getUserCategoryItemModel();
    presenter.delUserCategoryItem(userCategoryItemModel, bindingIsShablon != null && bindingIsShablon.cbShablon.isChecked());
  }

  private void setListenerEditItem(final FormItemChildBinding binding, final FormHolder holder) {
    binding.details.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        binding.swipe.close();
        prepareEditItem(holder);
        navigation.showFormItemEdit(packListModel, userCategoryModelForEdit,
            userCategoryItemModelForEdit);
      }
    });
  }

  /**
   * Stores the item, and the category found from the item's category UUID, because the edit screen
   * needs both.
   */
  private void prepareEditItem(final FormHolder holder) {
    userCategoryItemModelForEdit =
        data.get(holder.getAdapterPosition()).getUserCategoryItemModel();
    String UUID = userCategoryItemModelForEdit.getUserCategoryUUID();
    int positionCategory = formPosition.getCategoryPositionGroupOnUUID(UUID);
    userCategoryModelForEdit = group.get(positionCategory);
  }

  private void setListenerClickPicker(final FormItemChildBinding binding,
      final UserCategoryItemModel userCategoryItemModel) {
    binding.setClickerPicker(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (isOnboarding) {
          return;
        }
        // The picker opens only when no fast entry had to be ended first. The row's views are kept
        // so `refreshPickerItem` can animate them when the result comes back.
        if (checkFastItem()) {
          pickerTextViewRegular = binding.tvNameItem;
          pickerImageView = binding.imageViewCheckItem;
          EventBus.getDefault()
              .post(new PickerEventForm(true, userCategoryItemModel));
        }
      }
    });
  }

  /**
   * Category swipe-delete uses the same confirmation flow as the context-dialog delete; both store
   * the target first through `prepareDeleteCategory`.
   */
  private void setListenerDeleteCategory(final FormItemGroupBinding binding,
      final FormHolder holder) {
    binding.delete.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        binding.swipe.close();
        prepareDeleteCategory(binding, holder);
        confirmDeleteCategory();
      }
    });
  }

  private void prepareDeleteCategory(final FormItemGroupBinding binding, final FormHolder holder) {
    deleteCategoryPosition = holder.getAdapterPosition();
    deleteSwipeLayout = binding.swipe;
  }

  /**
   * Works like `confirmDeleteItem`, but the switch depends on whether the category's catalog UUID
   * exists in the category service.
   */
  private void confirmDeleteCategory() {
    LayoutInflater inflater = LayoutInflater.from(context);
    bindingIsShablon = null;
    questionBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_question, null, false);
    questionBinding.ok.setOnClickListener(onOkDeleteCategoryListener);
    questionBinding.cancel.setOnClickListener(onCancelCallback);
    questionBinding.tvText.setText(context.getString(R.string.delete_category));
    questionBinding.ok.setText(context.getString(R.string.delete));
    String uuid = data.get(deleteCategoryPosition).getUserCategoryModel().getCategoryUUID();
    if (uuid != null && Lookup.getCategoryService().existCategory(uuid)) {
      LayoutInflater inflater2 = LayoutInflater.from(context);
      bindingIsShablon =
          DataBindingUtil.inflate(inflater2, R.layout.switch_shablon, null, false);
      questionBinding.linLaySwitch.addView(bindingIsShablon.getRoot());
    }
    setColorButtonDialog();
    questionDialog = new PackingDialog(context, questionBinding.getRoot());
    questionDialog.show();
  }

  private final View.OnClickListener onOkDeleteCategoryListener = new View.OnClickListener() {
    @Override public void onClick(View v) {
      questionDialog.dismiss();
      deleteCategory();
    }
  };

  private final View.OnClickListener onCancelCallback = new View.OnClickListener() {
    @Override public void onClick(View v) {
      questionDialog.dismiss();
    }
  };

  /**
   * Uses the stored adapter position as an index into `group`. In the collapsed layout, category
   * rows come in the same order as `group` and occupy the first positions.
   */
  private void deleteCategory() {
    SwipeLayoutSimple.removeSwipeView(deleteSwipeLayout);
    UserCategoryModel userCategoryModel = group.get(deleteCategoryPosition);
    presenter.delUserCategory(userCategoryModel,
        (bindingIsShablon != null) && bindingIsShablon.cbShablon.isChecked());
  }

  private void setListenerEditCategory(final FormItemGroupBinding binding,
      final UserCategoryModel userCategoryModel) {
    binding.details.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        binding.swipe.close();
        prepareEditCategory(userCategoryModel);
        navigation.showFormCategoryEdit(
            userCategoryModelForEdit.getPackListUUID(), userCategoryModelForEdit);
      }
    });
  }

  private void prepareEditCategory(UserCategoryModel userCategoryModel) {
    userCategoryModelForEdit = userCategoryModel;
  }

  /**
   * Each tap applies the opposite of the category's current `deleteAll` flag, so taps alternate
   * between packing and unpacking all items.
   */
  private void setListenerSelectAll(FormItemSelectBinding binding,
      final UserCategoryModel userCategoryModel) {
    binding.setClicker(new View.OnClickListener() {
      @Override public void onClick(View v) {
        selectAllItemsInUserCategory(userCategoryModel, !userCategoryModel.isDeleteAll());
      }
    });
  }

  /**
   * METHOD: Checks which state is the list of the group expand or collapse.
   *
   * @return true if list expand and false when collapse.
   */
  public boolean isExpandGroup() {
    return isExpandGroup;
  }

  /**
   * METHOD: installed value group isExpand (expand or collapse)
   *
   * @param expandGroup if expand boolean transmitted value is true, and false if collapse.
   */
  public void setExpandGroup(boolean expandGroup) {
    isExpandGroup = expandGroup;
  }

  /**
   * METHOD: scrolls the list to the header of the given user category.
   *
   * @param categoryUUID user category UUID in a group.
   */
  private void setPositionCategoryToHeader(String categoryUUID) {
    // Turns the category UUID into its index in `group`, and that index into the position of its
    // first row in the expanded list. The scroll itself is done by whoever handles the posted
    // event.
    int posCategory = formPosition.getCategoryPositionGroupOnUUID(categoryUUID);
    int posOnHeader = formPosition.getPositionOnDataHeader(posCategory);
    goPositionCategory(posOnHeader);
  }

  /**
   * METHOD: set position for user category
   */
  private void goPositionCategory(int position) {
    EventBus.getDefault().post(new SetPositionFormEvent(position));
  }

  /**
   * @return return group
   */
  public List<UserCategoryModel> getGroup() {
    return group;
  }

  /**
   * Method for updating the value of the parent category title after changing the item in the list
   *
   * @param model current list item
   */
  private void setCountForTitleCategory(UserCategoryItemModel model) {
    // Finds the category by the item's UUID and recomputes its title count from the whole item
    // list.
    int positionCategory =
        formPosition.getCategoryPositionGroupOnUUID(model.getUserCategoryUUID());
    presenter.setCountForTitleCategory(childes.get(positionCategory),
        group.get(positionCategory));
  }

  /**
   * Method for sorting child in child list
   */
  private void setSortChildes() {
    for (List<UserCategoryItemModel> model : childes) {
      setSortChild(model);
    }
  }

  /**
   * Method for sort child category depending on the settings
   *
   * @param model items of the current category
   */
  private void setSortChild(List<UserCategoryItemModel> model) {
    // Sort type 0 orders items alphabetically and any other value orders them by priority. Sorting
    // happens in place in the lists held by `childes`, so `FormPosition` sees the new order.
    if (model.size() != 0) {
      if (packListModel.getPriorityType() == 0) {
        Collections.sort(model, new SortUserCategoryItemAlphabet());
      } else {
        Collections.sort(model, new SortUserCategoryItemPriority());
      }
    }
  }

  /**
   * Public entry to the fast expansion. It has no effect if the list is already expanded.
   */
  public void expandAll() {
    if (!isExpandGroup) {
      setExpandGroup(true);
      expandAllGroupFast(data);
    }
  }

  private void setProgressBar(CircularProgressBar circleView, UserCategoryModel userCategoryModel) {
    // Progress is the packed share in percent, e.g. 3 of 4 gives 100f * 3 / 4 = 75. A category
    // with no items shows 0 instead of dividing by zero.
    float progress =
        userCategoryModel.getCountAll() == 0 ? 0f : 100f * userCategoryModel.getCountSelect() / userCategoryModel.getCountAll();
    circleView.setProgress(progress);
    // The background is looked up by the category's image name among the mipmap resources of the
    // package `BindingUtils.PACKING`.
    circleView.setBackgroundResource(context.getResources()
        .getIdentifier(userCategoryModel.getImage(), "mipmap", BindingUtils.PACKING));
    circleView.setColor(ContextCompat.getColor(context,
        Lookup.getPrefSetting().isPinkTheme() ? R.color.colorProgressBar : R.color.colorProgressBarDark));
  }

  private void setDotImage(FormItemChildBinding binding, UserCategoryItemModel model) {
    // Shows the themed dot after the item name when the item has an image or a non-empty comment.
    // Otherwise resource id 0 clears the drawable.
    boolean isEmptyImage = model.getImage() != null;
    boolean isEmptyComment = model.getComment() != null && model.getComment().length() > 0;
    int dot = getDot();
    int resId = (isEmptyImage || isEmptyComment) ? dot : 0;
    binding.tvNameItem.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
  }

  private void setThemeGroup(FormItemGroupBinding binding) {
    if (Lookup.getPrefSetting().isPinkTheme()) {
      binding.details.setBackgroundResource(R.mipmap.shadow_second_pink);
      binding.delete.setBackgroundResource(R.mipmap.shadow_first_pink);
      binding.imageOrder.setImageDrawable(
          ContextCompat.getDrawable(context, R.mipmap.ic_reorder_pink));
    } else {
      binding.details.setBackgroundResource(R.mipmap.shadow_second_green);
      binding.delete.setBackgroundResource(R.mipmap.shadow_first_green);
      binding.imageOrder.setImageDrawable(
          ContextCompat.getDrawable(context, R.mipmap.ic_reorder_green));
    }
  }

  private void setThemeChild(FormItemChildBinding binding) {
    if (Lookup.getPrefSetting().isPinkTheme()) {
      binding.details.setBackgroundResource(R.mipmap.shadow_second_pink);
      binding.delete.setBackgroundResource(R.mipmap.shadow_first_pink);
      binding.imageOrder.setImageDrawable(
          ContextCompat.getDrawable(context, R.mipmap.ic_reorder_pink));
    } else {
      binding.details.setBackgroundResource(R.mipmap.shadow_second_green);
      binding.delete.setBackgroundResource(R.mipmap.shadow_first_green);
      binding.imageOrder.setImageDrawable(
          ContextCompat.getDrawable(context, R.mipmap.ic_reorder_green));
    }
  }

  /**
   * Borders are shown only on an item directly below the select-all row, which makes the first
   * item of each category. The row above is read, so this expects a row before `position`.
   */
  private void setBorders(FormItemChildBinding binding, int position) {
    if (data.get(position - 1).getType() == WrapperUser.TYPE_SELECT) {
      binding.border1.setVisibility(View.VISIBLE);
      binding.border2.setVisibility(View.VISIBLE);
    } else {
      binding.border1.setVisibility(View.GONE);
      binding.border2.setVisibility(View.GONE);
    }
  }

  private void setAnimationForNewItem(final ImageView imageView) {
    // The icon turns 315 degrees over one second, clockwise when fast entry starts and back the
    // other way when it ends. The angle is chosen when the animation starts.
    imageView.startAnimation(
        getRotateAnimation(isFastItem ? DEGREES_ROTATE_PLUS : -DEGREES_ROTATE_PLUS,
            DURATION_ROTATE_PLUS));

    // After the turn ends, a zero-length rotation to ±360 (the upright position) replaces the held
    // angle, and the icon switches to cross or plus. `isFastItem` is read again at that moment, so
    // a toggle during the second decides the final icon.
    new Handler().postDelayed(new Runnable() {
      @Override public void run() {
        imageView.startAnimation(getRotateAnimation(isFastItem ? FULL_ROTATE_PLUS : -FULL_ROTATE_PLUS, 0));
        imageView.setImageResource(isFastItem ? getCrossResImage() : getPlusResImage());
      }
    }, DURATION_ROTATE_PLUS);
  }

  /**
   * Rotates about the view's centre, and `setFillAfter` holds the final angle once the animation
   * ends.
   */
  private RotateAnimation getRotateAnimation(float toDegrees, long duration) {
    RotateAnimation rotateAnimation = new RotateAnimation(0, toDegrees, Animation.RELATIVE_TO_SELF,
        0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    rotateAnimation.setDuration(duration);
    rotateAnimation.setFillAfter(true);
    return rotateAnimation;
  }

  private int getDot() {
    return Lookup.getPrefSetting().isPinkTheme() ? R.mipmap.dot_pink : R.mipmap.dot_green;
  }

  public boolean isFastItem() {
    return isFastItem;
  }

  private void clearLongClick() {
    isLongClick = false;
  }

  /**
   * Called once the picker returns a result for the item stored by `setListenerClickPicker`. It
   * animates those stored views to the item's packed state. `isLong` chooses whether the
   * category's selected count goes up or down, and the title count and shadows are then refreshed.
   */
  public void refreshPickerItem(UserCategoryItemModel userCategoryItemModel, boolean isLong) {
    CheckAnimator.setCheck(pickerTextViewRegular, pickerImageView,
        userCategoryItemModel.getPacked() == PACKED, true);
    if (isLong) {
      presenter.toIncreaseSelectItemsInCategory(
          getUserCategoryForUUID(userCategoryItemModel.getUserCategoryUUID()));
    } else {
      presenter.toReduceSelectItemsInCategory(
          getUserCategoryForUUID(userCategoryItemModel.getUserCategoryUUID()));
    }
    setCountForTitleCategory(userCategoryItemModel);
    shadowFormItem.setShadow(data,
        formPosition.getItemPositionOnDataUUID(userCategoryItemModel.getUUID()));
  }

  /**
   * Maps a category UUID to its model through its index in `group`.
   */
  private UserCategoryModel getUserCategoryForUUID(String userCategoryUUID) {
    int posCategory =
        formPosition.getCategoryPositionGroupOnUUID(userCategoryUUID);
    return group.get(posCategory);
  }

  public List<WrapperUser> getData() {
    return data;
  }

  /**
   * METHOD closes all opened swipe items.
   */
  public void closeAllSwipe() {
    // Closes every swipe layout registered through `SwipeLayoutSimple.addSwipeView`.
    SwipeLayoutSimple.shrinkAll();
  }

  private int getCrossResImage() {
    return Lookup.getPrefSetting().isPinkTheme() ? R.mipmap.ic_cross_pink
        : R.mipmap.ic_cross_green;
  }

  private int getPlusResImage() {
    return Lookup.getPrefSetting().isPinkTheme() ? R.mipmap.ic_plus_pink : R.mipmap.ic_plus_green;
  }

  private int getColorText() {
    return Lookup.getPrefSetting().isPinkTheme() ? R.color.colorSecondPink
        : R.color.colorFirstGreen;
  }

  public FormPosition getFormPosition() {
    return formPosition;
  }

  /**
   * Stores sort type 1 for the pack list, so categories and items are later ordered by priority.
   * The last row (add-category) is removed so only category rows can be dragged, and every row is
   * rebound to show the handles.
   */
  private void showCustomSortCategory() {
    Lookup.getPackListService().setSortTypePackList(packListModel.getUUID(), 1);
    packListModel.setPriorityType(1);
    isCustomSortCategory = true;
    final int position = data.size() - 1;
    data.remove(position);
    notifyItemRemoved(position);
    notifyItemRangeChanged(0, data.size());
    setCustomSort(isCustomSortCategory);
  }

  /**
   * Saves the dragged order as priorities, leaves sort mode, then posts an event so the list is
   * reloaded from the stored data.
   */
  public void hideCustomSortCategory() {
    saveCategoryPriority();
    isCustomSortCategory = false;
    setCustomSort(false);
    EventBus.getDefault().post(new InitDataFormListEvent());
  }

  /**
   * Switches the pack list to sort type 1 and reshapes the expanded rows so items can be dragged
   * between categories. The full rebind then shows handles and turns swipe off.
   */
  private void showCustomSortItem() {
    Lookup.getPackListService().setSortTypePackList(packListModel.getUUID(), 1);
    packListModel.setPriorityType(1);
    isCustomSortItem = true;
    transferDataForCustomSort();
    notifyItemRangeChanged(0, data.size());
    setCustomSort(isCustomSortItem);
  }

  /**
   * Saves each item's category and position, then reloads the list, which also rebuilds the layout
   * changed by `transferDataForCustomSort`.
   */
  public void hideCustomSortItem() {
    saveItemPriority();
    isCustomSortItem = false;
    setCustomSort(false);
    EventBus.getDefault().post(new InitDataFormListEvent());
  }

  /**
   * Replaces each select-all row with a category row for its category. Add-item rows are removed
   * from non-empty categories, and empty categories turn theirs into a category row, so every
   * category keeps a row that items can be dropped under.
   */
  private void transferDataForCustomSort() {
    Iterator<WrapperUser> iterator = data.iterator();
    while (iterator.hasNext()) {
      WrapperUser model = iterator.next();
      int positionCategory = model.getPositionHeader();
      int position = data.indexOf(model);
      if (model.getType() == WrapperUser.TYPE_SELECT) {
        // `set` swaps the row without changing the list's size, which the running iterator allows.
        data.set(position, new WrapperUser(group.get(positionCategory)));
      } else if (model.getType() == WrapperUser.TYPE_NEW_ITEM) {
        if (childes.get(positionCategory).size() != 0) {
          notifyItemRemoved(data.indexOf(model));
          iterator.remove();
        } else {
          data.set(position, new WrapperUser(group.get(positionCategory)));
        }
      }
    }
  }

  private void setCustomSort(boolean isCustomSort) {
    EventBus.getDefault().post(new IsCustomSortEvent(isCustomSort));
  }

  public boolean isCustomSortCategory() {
    return isCustomSortCategory;
  }

  public boolean isCustomSortItem() {
    return isCustomSortItem;
  }

  @Override public boolean onItemMove(int fromPosition, int toPosition) {
    // During item sort nothing may move to position 0, so the first row always stays a category
    // row and every item has a category row above it.
    if (isCustomSortItem && toPosition == 0) {
      return false;
    }
    // Rows are moved one step at a time by swapping. A swap that fails, for example on an index
    // out of range, refuses the move instead of crashing.
    try {
      Collections.swap(data, fromPosition, toPosition);
      notifyItemMoved(fromPosition, toPosition);
    } catch (Exception e) {
      return false;
    }
    return true;
  }

  /**
   * The new priority of each category is its row index. Only categories whose priority changed are
   * saved. Every row must carry a category model, which holds after `showCustomSortCategory`
   * removed the add-category row.
   */
  private void saveCategoryPriority() {
    for (WrapperUser wrapperUser : data) {
      UserCategoryModel model = wrapperUser.getUserCategoryModel();
      int newPriority = data.indexOf(wrapperUser);
      if (model.getPriority() != newPriority) {
        model.setPriority(newPriority);
        presenter.setUserCategoryPriority(wrapperUser.getUserCategoryModel());
      }
    }
  }

  /**
   * Walks the rows in order. A category row starts a new category and resets the counter, and each
   * item takes the current category UUID and the next priority. For example, G(A), i1, i2, G(B),
   * i3 gives i1 → A/0, i2 → A/1, i3 → B/0. Only items whose category or priority changed are
   * saved, so dragging an item under another category moves it there.
   */
  private void saveItemPriority() {
    String uuidCategory = EMPTY;
    int priority = 0;
    Iterator<WrapperUser> iterator = data.iterator();
    while (iterator.hasNext()) {
      WrapperUser wrapperUser = iterator.next();
      if (wrapperUser.getType() == WrapperUser.TYPE_GROUP) {
        if (!wrapperUser.getUserCategoryModel().getUUID().equals(uuidCategory)) {
          uuidCategory = wrapperUser.getUserCategoryModel().getUUID();
          priority = 0;
        }
      } else if (wrapperUser.getType() == WrapperUser.TYPE_ITEM) {
        UserCategoryItemModel model = wrapperUser.getUserCategoryItemModel();
        if (!model.getUserCategoryUUID().equals(uuidCategory)
            || model.getPriority() != priority) {
          model.setUserCategoryUUID(uuidCategory);
          model.setPriority(priority);
          presenter.setUserCategoryItemPriority(model);
        }
        priority++;
      }
    }
  }

  public boolean isOnboarding() {
    return isOnboarding;
  }

  public void setOnboarding(boolean onboarding) {
    isOnboarding = onboarding;
  }

  /**
   * Expands with animation, then marks row 1 as unpacked. When the first category has items, row 0
   * is its select-all row and row 1 its first item. The change is made only when row 1 carries an
   * item model.
   */
  public void correctItemForOnboarding() {
    setExpandGroup(true);
    expandAllGroup(data);
    UserCategoryItemModel itemModel = data.get(1).getUserCategoryItemModel();
    if (itemModel != null) {
      itemModel.setPacked(0);
      notifyItemChanged(1);
    }
  }
}
