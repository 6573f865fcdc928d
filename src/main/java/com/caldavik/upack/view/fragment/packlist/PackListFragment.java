/*
 * Shows the user's pack lists in a RecyclerView and offers every list operation around them: a
 * floating action menu creates lists (wizard, empty, copy of an existing one, import), and a
 * per-list dialog exports, sends, edits, deletes, schedules a reminder or sorts alphabetically.
 * List data flows from initAdapterData through the presenter, which answers through the
 * PackListView callback initData(List) into the adapter. Background work reports back through bus
 * events handled by the onEventMainThread overloads, which dismiss progress dialogs and reload the
 * list. Vertical swipes are pushed into an Rx subject and debounced before the toolbar collapses
 * or expands, while scrolling hides or shows the menu button. The isActionFAB flag and the
 * pending-action code in checkPermission are shared state that tie menu clicks, dialogs and the
 * storage permission callback together.
 */
package com.caldavik.upack.view.fragment.packlist;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.caldavik.upack.R;
import com.caldavik.upack.databinding.DialogQuestionBinding;
import com.caldavik.upack.databinding.PackListDialogBinding;
import com.caldavik.upack.databinding.PackListFragmentBinding;
import com.caldavik.upack.databinding.PackListFromExistBinding;
import com.caldavik.upack.databinding.PackListNewBinding;
import com.caldavik.upack.domain.action.ResetFABAction;
import com.caldavik.upack.domain.events.ChangeLangEvent;
import com.caldavik.upack.domain.events.ChangeThemeEvent;
import com.caldavik.upack.domain.events.ImportEndEvent;
import com.caldavik.upack.domain.events.ImportSelectFileEvent;
import com.caldavik.upack.domain.events.RestoreAlphabetSortBaseListEvent;
import com.caldavik.upack.domain.events.SelectListDialogEvent;
import com.caldavik.upack.domain.events.packlistevent.DeletePackListEvent;
import com.caldavik.upack.domain.events.packlistevent.PackListNewEvent;
import com.caldavik.upack.domain.events.packlistevent.RestoreBaseListEvent;
import com.caldavik.upack.domain.events.syncevent.SyncModifyEvent;
import com.caldavik.upack.domain.events.usercategoryitemevent.ChangePercentEvent;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.domain.model.PackListPercent;
import com.caldavik.upack.domain.presenters.PackListPresenter;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.Utility;
import com.caldavik.upack.view.adapter.OnSwipeTouchListener;
import com.caldavik.upack.view.adapter.packlist.PackListAdapter;
import com.caldavik.upack.view.adapter.packlist.PackListView;
import com.caldavik.upack.view.dialog.PackListDialog;
import com.caldavik.upack.view.dialog.PackingDialog;
import com.caldavik.upack.view.dialog.ProgressBarDialog;
import com.caldavik.upack.view.dialog.WhatsNewDialog;
import com.caldavik.upack.view.eximp.ExportUPL;
import com.caldavik.upack.view.eximp.ImportUPL;
import com.caldavik.upack.view.fragment.AnimationUtil;
import com.caldavik.upack.view.fragment.BaseFragment;
import com.caldavik.upack.view.fragment.CustomSpinner;
import com.caldavik.upack.view.fragment.ToolBarDrawable;
import com.caldavik.upack.view.poll.Poll;
import com.caldavik.upack.view.sendpdf.SendPDF;
import com.caldavik.upack.view.syncdata.ModifyData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

/**
 * Implements PackListView so the presenter can push loaded lists back through initData(List).
 */
public class PackListFragment extends BaseFragment
        implements PackListView {

    public static final String PACK_LIST_MODEL = "PackListModel";
    public static final String PACK_LIST_FRAGMENT = "packListFragment";
    public static final String PACK_LIST_UUID = "PackListUUID";

    public static final String SYNC_BROADCAST = "com.caldavik.upack";

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; it is
     * separate from the CHECK_PERMISSION_* values, which only record which action waits for the
     * storage permission.
     */
    private static final int REQUEST_CODE_CONTACTS_PERMISSION = 0;
    private static final int CHECK_PERMISSION_EXPORT = 0;
    private static final int CHECK_PERMISSION_IMPORT = 1;
    private static final int CHECK_PERMISSION_SEND = 2;

    /**
     * FAB_DELAY is the wait in milliseconds before the menu button first appears, FAB_DELAY_SHOW
     * the length of its scale animation, RIPPLE_DELAY the wait that lets a dialog row's ripple
     * play before its action runs.
     */
    private static final int FAB_DELAY = 900;
    private static final int FAB_DELAY_SHOW = 300;
    private static final int RIPPLE_DELAY = 300;

    /**
     * Offsets in dp from the right and bottom screen edges that give the pivot of the menu scale
     * animation; at 3 px per dp on a 1080 px wide screen the X pivot becomes 1080 - 132 = 948.
     */
    private static final int FAB_EDGE_OFFSET_X = 44;
    private static final int FAB_EDGE_OFFSET_Y = 72;
    /**
     * Wait in milliseconds before the menu closes after a button is tapped, and the quiet period
     * the swipe debounce needs before it acts.
     */
    private static final int DELAY_CLOSE_MENU_FAB = 500;
    private static final int DEBOUNCE_TIME_COLLAPSE = 300;
    /**
     * Bounds in dp for the top margin of the shop-list icon; both margin setters clamp into this
     * range.
     */
    private static final int topMarginImageMin = 10;
    private static final int topMarginImageMax = 40;
    /**
     * Переменные для MD FAB Menu
     */
    private static int FAB_POINT_X;
    private static int FAB_POINT_Y;
    private PackListFragmentBinding binding;
    private PackListAdapter adapter;
    private PackingDialog dialogSelectFromExist;
    private LinearLayoutManager linearLayoutManager;
    private DialogQuestionBinding questionSortBinding;
    private PackingDialog questionSortDialog;
    private PackingDialog newListNameDialog;
    private PackingDialog messageDialog;
    private PackListDialog packListDialog;
    /**
     * Set when a menu button starts an action and cleared when its dialog closes, on
     * ResetFABAction, or right away for import; while set, further menu clicks are ignored.
     */
    private boolean isActionFAB;
    /**
     * Mirrors the open or closed state reported by the menu toggle listener.
     */
    private boolean isShowFabMenu;
    /**
     * Source list for the copy dialog, stored by selectedListener from the spinner position.
     */
    private PackListModel selectPackListModel;
    private PackListNewBinding listNewBinding;
    private PackListFromExistBinding fromExistBinding;
    private ToolBarDrawable toolBarDrawable;
    private boolean isTablet;
    /**
     * Lists picked in the action dialog, kept in fields so the action can still run after a later
     * permission grant.
     */
    private PackListModel packListModelForExport;
    private PackListModel packListModelForSend;
    /**
     * Which action, export, import or send, waits for the storage permission; read by
     * getPermissionMessage and actionAfterPermission.
     */
    private int checkPermission;
    /**
     * Non-null while an import of an external file waits; actionAfterPermission uses it to choose
     * importing the file over opening the import list.
     */
    private Uri uriExternalFileImport;

    private PackListPresenter presenter;

    private ProgressBarDialog progressBarDialogCreate;
    private ProgressBarDialog progressBarDialogDelete;
    private ProgressBarDialog progressBarDialogImport;
    /**
     * True when the last swipe delta was positive; decides whether releasing the finger collapses
     * or may expand the header.
     */
    private boolean directionOfMovement;
    /**
     * True while a header animator runs, so collapseToolBar leaves the shadow alone instead of
     * fighting the animation.
     */
    private boolean isAnimationHeader;
    /**
     * Minimum scroll distance in pixels, per onScrolled call, before the menu button is hidden or
     * shown.
     */
    private static final int prevVisibleItem = 4;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is kept for the fragment's lifetime and is the only route to its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.pack_list_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initToolBar creates the toolbar drawable that
        // setBackgroundBitmapForToolBar draws, and the presenter must exist before initAdapter
        // passes it to the adapter.
        linearLayoutManager = new LinearLayoutManager(getContext());
        binding.list.setLayoutManager(linearLayoutManager);
        initFAB();
        initToolBar();
        setBackgroundBitmapForToolBar();
        isTablet = Utility.isTablet(getActivity());
        presenter = new PackListPresenter(getActivity(), this);
        initAdapter();
        initPoll();
        // Subscribes to the swipe subject; the subscription is released in onDestroyView.
        setDebounce();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume so changes made on other screens show up; the null check covers
        // the case where the adapter is not yet built.
        if (adapter != null) {
            initAdapterData();
        }
        // Rebuilding the toolbar replaces the bitmap background with a fresh live drawable, and
        // the menu colours are reapplied in case the theme setting changed.
        initToolBar();
        setMenuButtonColor();
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing stops debounced swipe deltas from reaching views after they are destroyed.
        if (debounceSubscription != null) {
            debounceSubscription.unsubscribe();
            debounceSubscription = null;
        }
        super.onDestroyView();
    }

    @Nullable
    @Override
    public String getScreenName() {
        return getString(R.string.screen_pack_list);
    }

    /**
     * The built-in title is hidden because the layout's own title view shows the text; a new
     * ToolBarDrawable is made on every call and later reused by collapseToolBar.
     */
    private void initToolBar() {
        AppCompatActivity baseActivity = (AppCompatActivity) getActivity();
        ActionBar actionBar = baseActivity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolBarDrawable = new ToolBarDrawable(getActivity());
        initShadowToolbar();
        binding.toolbar.setBackground(toolBarDrawable);
        binding.imageShopList.setOnClickListener(shopListener);
    }

    /**
     * Gives the toolbar a software layer, with paints taken from the drawable's layers; below API
     * 11 nothing changes.
     */
    private void initShadowToolbar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            binding.toolbar.setLayerType(View.LAYER_TYPE_SOFTWARE, toolBarDrawable.getUpperLayer());
            binding.toolbar.setLayerType(View.LAYER_TYPE_SOFTWARE, toolBarDrawable.getBottomLayer());
        }
    }

    /**
     * The delete progress dialog is created here and handed to the adapter, and
     * DeletePackListEvent dismisses it; checkUpdate then shows the what's-new dialog at most once
     * per update flag.
     */
    private void initAdapter() {
        progressBarDialogDelete = new ProgressBarDialog(getActivity(), getString(R.string.delete_list));
        adapter = new PackListAdapter(getContext(), presenter, navigation, progressBarDialogDelete);
        binding.list.setAdapter(adapter);
        checkUpdate();
    }

    /**
     * Fired when a new list has been created: the data reloads, and for action codes 0 and 1 the
     * create progress dialog closes and the new list opens; any other code only reloads.
     */
    public void onEventMainThread(PackListNewEvent event) {
        initAdapterData();
        switch (event.getAction()) {
            case 0:
                progressBarDialogCreate.dismiss();
                navigation.showPackingList(event.getPackListModel(), false);
                break;

            case 1:
                progressBarDialogCreate.dismiss();
                navigation.showPackingList(event.getPackListModel(), false);
                break;
        }
    }

    /**
     * A list has been deleted: the menu button comes back, the shared delete progress dialog
     * closes and the data reloads.
     */
    public void onEventMainThread(DeletePackListEvent event) {
        binding.fabMenu.showMenu(true);
        progressBarDialogDelete.dismiss();
        initAdapterData();
    }

    /**
     * Updates the packed percentage of one list in place, without reloading all data.
     */
    public void onEventMainThread(ChangePercentEvent event) {
        adapter.setPercentForSelectPackList(event.getPackListUUID(), event.getPackListPercent());
    }

    /**
     * Builds the action dialog for one list from a fresh binding on each event, so every row
     * listener captures that list.
     */
    public void onEventMainThread(SelectListDialogEvent event) {
        PackListModel packListModel = event.getPackListModel();
        PackListDialogBinding dialogBinding = PackListDialogBinding.inflate(
                (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        setActionListListeners(dialogBinding.getRoot(), packListModel);
        setRipple(dialogBinding);
        dialogBinding.tvTitle.setText(packListModel.getName());
        // Shows the number of checked items and the total number through the countPackItem format
        // string.
        dialogBinding.tvCount.setText(String.format(Locale.getDefault(), getActivity().getString(R.string.countPackItem),
                packListModel.getCountPackCheck(), packListModel.getCountPackAll()));
        // Priority type 0 is what onOkSortPackList stores after an alphabetical sort, so the sort
        // row is hidden for a list already sorted that way.
        if (packListModel.getPriorityType() == 0) {
            dialogBinding.linLaySortAlpha.setVisibility(View.GONE);
        }
        // Dismissing this dialog clears the adapter's long-click state through
        // packListDismissListener.
        packListDialog = new PackListDialog(getActivity(), dialogBinding.getRoot(), packListDismissListener);
        packListDialog.show();
    }

    /**
     * Handles only on API 30 and above; a file name containing "uplt" makes ImportUPL treat it as
     * a base list, and ImportEndEvent later closes the progress dialog.
     */
    public void onEventMainThread(ImportSelectFileEvent event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            progressBarDialogImport = new ProgressBarDialog(getActivity(), getString(R.string.import_list));
            progressBarDialogImport.show();
            boolean isBaseList = event.getFile().getName().contains("uplt");
            new ImportUPL(getActivity(), isBaseList).execute(event.getFile());
        }
    }

    /**
     * From API 21 on, each action row gets its own ripple drawable instance.
     */
    private void setRipple(PackListDialogBinding dialogBinding) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialogBinding.linLayDetail.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.ripple));
            dialogBinding.linLayReminder.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.ripple));
            dialogBinding.linLayDelete.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.ripple));
            dialogBinding.linLayExport.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.ripple));
            dialogBinding.linLaySend.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.ripple));
            dialogBinding.linLaySortAlpha.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.ripple));
        }
    }

    /**
     * Recreating the activity rebuilds all views with the new theme.
     */
    public void onEventMainThread(ChangeThemeEvent event) {
        getActivity().recreate();
    }

    public void onEventMainThread(RestoreBaseListEvent event) {
        Toast.makeText(getActivity(), getString(R.string.restoreAllBaseListYes), Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles the event only when this fragment started an import, that is when the progress
     * dialog exists; a base list import leaves pack lists unchanged, so only pack list imports
     * reload the adapter.
     */
    public void onEventMainThread(ImportEndEvent event) {
        if (progressBarDialogImport != null) {
            progressBarDialogImport.dismiss();
            if (event.isResult()) {
                boolean isBaseList = event.isBaseList();
                if (!isBaseList) {
                    initAdapterData();
                }
                String text = getString(isBaseList ? R.string.importSuccessBaseList : R.string.importSuccessPackList);
                Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
            } else {
                showError();
            }
            // Clearing the field makes a repeated event a no-op.
            progressBarDialogImport = null;
        }
    }

    /**
     * Re-enables menu clicks when another component signals the current action is finished.
     */
    public void onEventMainThread(ResetFABAction action) {
        isActionFAB = false;
    }


    public void onEventMainThread(RestoreAlphabetSortBaseListEvent event) {
        Toast.makeText(getActivity(), getString(R.string.restoreSortBaseListYes), Toast.LENGTH_SHORT).show();
    }

    /**
     * Passes the pack lists changed by a sync to modifyPackListFromSync.
     */
    public void onEventMainThread(SyncModifyEvent event) {
        modifyPackListFromSync(event.getModifySyncData().getPackList());
    }

    /**
     * Recreating the activity reloads every string in the new language.
     */
    public void onEventMainThread(ChangeLangEvent event) {
        getActivity().recreate();
    }

    /**
     * Hides the menu button at once and shows it with animation after FAB_DELAY; the same listener
     * serves all four buttons and tells them apart by view id.
     */
    private void initFAB() {
        binding.fabMenu.hideMenuButton(false);
        binding.fabMenu.setOnMenuToggleListener(setToggleFAB);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.fabMenu.showMenuButton(true);

            }
        }, FAB_DELAY);
        binding.fabWithWizard.setOnClickListener(clickFABListener);
        binding.fabFromScratch.setOnClickListener(clickFABListener);
        binding.fabExistList.setOnClickListener(clickFABListener);
        binding.fabImportList.setOnClickListener(clickFABListener);
        binding.list.addOnScrollListener(scrollListener);
        binding.fabMenu.setClosedOnTouchOutside(true);
        setMenuButtonColor();
        // Pivot near the bottom-right corner, where the menu button sits, so the scale animation
        // grows from and shrinks toward it.
        FAB_POINT_X = Utility.getScreenWidth(getActivity()) - Utility.dpToPx(FAB_EDGE_OFFSET_X);
        FAB_POINT_Y = Utility.getScreenHeight(getActivity()) - Utility.dpToPx(FAB_EDGE_OFFSET_Y);
    }

    /**
     * Pink theme uses the pink colour, every other theme green, for the normal, pressed and ripple
     * states of the menu button and all four items.
     */
    private void setMenuButtonColor() {
        int colorId = Lookup.getPrefSetting().isPinkTheme() ?
                R.color.colorFirstPink : R.color.colorFirstGreen;
        binding.fabMenu.setMenuButtonColorNormalResId(colorId);
        binding.fabMenu.setMenuButtonColorPressedResId(colorId);
        binding.fabMenu.setMenuButtonColorRippleResId(colorId);
        binding.fabWithWizard.setColorNormalResId(colorId);
        binding.fabWithWizard.setColorPressedResId(colorId);
        binding.fabWithWizard.setColorRippleResId(colorId);
        binding.fabFromScratch.setColorNormalResId(colorId);
        binding.fabFromScratch.setColorPressedResId(colorId);
        binding.fabFromScratch.setColorRippleResId(colorId);
        binding.fabExistList.setColorNormalResId(colorId);
        binding.fabExistList.setColorPressedResId(colorId);
        binding.fabExistList.setColorRippleResId(colorId);
        binding.fabImportList.setColorNormalResId(colorId);
        binding.fabImportList.setColorPressedResId(colorId);
        binding.fabImportList.setColorRippleResId(colorId);
    }

    /**
     * The empty-state panel is visible exactly when the adapter holds no lists.
     */
    private void setInfoLabel() {
        binding.frameLayInfoList.setVisibility(adapter.getData().size() == 0
                ? View.VISIBLE : View.GONE);
    }

    /**
     * With no lists the toolbar shows the app name, otherwise the my-lists title.
     */
    private void setTitleToolBar() {
        binding.toolbarTitle.setText(getString(adapter.getData().size() == 0
                ? R.string.app_name : R.string.my_lists));
    }

    /**
     * Rebuilds the menu in a fixed order; the copy-from-existing button is added only when at
     * least one list exists, so the spinner of that dialog never starts empty.
     */
    private void setFABExistList() {
        binding.fabMenu.removeAllMenuButtons();
        binding.fabMenu.addMenuButton(binding.fabWithWizard);
        binding.fabMenu.addMenuButton(binding.fabFromScratch);
        if (adapter.getItemCount() != 0) {
            binding.fabMenu.addMenuButton(binding.fabExistList);
        }
        binding.fabMenu.addMenuButton(binding.fabImportList);
    }

    public boolean isShowFabMenu() {
        return isShowFabMenu;
    }

    public void hideFabMenu() {
        binding.fabMenu.close(true);
    }

    /**
     * Opens the new-list dialog with the keyboard forced up; OK validates and creates the list,
     * and dismissing resets the keyboard mode and isActionFAB through newListDismissListener.
     */
    private void newScratchList() {
        listNewBinding = DataBindingUtil
                .inflate(LayoutInflater.from(getActivity()), R.layout.pack_list_new, null, false);
        listNewBinding.ok.setOnClickListener(newListOKCallback);
        listNewBinding.cancel.setOnClickListener(newListCancelCallback);
        setColorButtonDialogNewList();

        newListNameDialog = new PackingDialog(getActivity(),
                listNewBinding.getRoot());

        newListNameDialog.show();

        listNewBinding.etListName.requestFocus();

        newListNameDialog.getDialog().getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        listNewBinding.etListName.addTextChangedListener(
                textWatcherNameItemNewList);
        newListNameDialog.setOnDismissListener(newListDismissListener);
    }

    private void setColorButtonDialogNewList() {
        Utility.setColorText(getActivity(), listNewBinding.ok);
        Utility.setColorText(getActivity(), listNewBinding.cancel);
    }

    /**
     * Returns true only for a usable name and otherwise sets an error on the field: "   " trims to
     * empty and gets the empty-name error, a name the service already knows gets the exists error.
     */
    private boolean checkNewNameList(String name, TextInputLayout textInputLayout) {
        boolean isEmpty = name.isEmpty() || name.trim().length() == 0;
        if (isEmpty) {
            textInputLayout.setError(getString(R.string.empty_name_list));
        } else if (Lookup.getPackListService().existPackList(name)) {
            textInputLayout.setError(getString(R.string.listExist));
        } else {
            return true;
        }
        return false;
    }

    /**
     * The create progress dialog is shown before the service call and dismissed by
     * PackListNewEvent.
     */
    private void createPackList(String listName) {
        showProgressBar();
        PackListModel packListModel = getNewPackListModel(listName);
        Lookup.getPackListService().newPackList(packListModel);
    }

    /**
     * Each new list gets a random UUID; the modified date is whole seconds since the epoch, so
     * 5123 ms becomes 5.
     */
    private PackListModel getNewPackListModel(String listName) {
        PackListModel packListModel = new PackListModel();
        packListModel.setUuid(UUID.randomUUID().toString());
        packListModel.setName(listName);
        packListModel.setName(listName);
        packListModel.setModifiedDate(System.currentTimeMillis() / 1000);
        return packListModel;
    }

    private void showProgressBar() {
        progressBarDialogCreate = new ProgressBarDialog(getActivity(), getString(R.string.create_list));
        progressBarDialogCreate.show();
    }

    /**
     * Opens the copy dialog: a spinner of existing names chooses the source and a text field the
     * new name; the keyboard and isActionFAB handling matches newScratchList.
     */
    private void selectFromExist() {
        fromExistBinding = DataBindingUtil
                .inflate(LayoutInflater.from(getActivity()),
                        R.layout.pack_list_from_exist, null, false);
        createSelectListAdapter();
        fromExistBinding.ok.setOnClickListener(fromExistOKCallback);
        fromExistBinding.cancel.setOnClickListener(fromExistCancelCallback);
        setColorButtonDialogExistList();

        dialogSelectFromExist = new PackingDialog(getActivity(),
                fromExistBinding.getRoot());

        dialogSelectFromExist.show();

        fromExistBinding.etListName.requestFocus();

        dialogSelectFromExist.getDialog().getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        fromExistBinding.etListName.addTextChangedListener(
                textWatcherNameItemExistList);
        dialogSelectFromExist.setOnDismissListener(fromExistDismissListener);
    }


    /**
     * Names are added in adapter order, so a spinner position indexes adapter.getData() directly
     * in selectedListener.
     */
    private void createSelectListAdapter() {
        List<String> data = new ArrayList<>();
        for (PackListModel packListModel : adapter.getData()) {
            data.add(packListModel.getName());
        }
        ArrayAdapter<String> langAdapter = new ArrayAdapter<String>(getActivity(),
                R.layout.item_spinner_listexist, data);
        fromExistBinding.spinnerExistList.setAdapter(langAdapter);
        fromExistBinding.spinnerExistList.setSelection(0);
        fromExistBinding.spinnerExistList.setOnItemSelectedListener(selectedListener);
        fromExistBinding.spinnerExistList.setSpinnerEventsListener(spinnerListener);
    }

    private void setColorButtonDialogExistList() {
        Utility.setColorText(getActivity(), fromExistBinding.ok);
        Utility.setColorText(getActivity(), fromExistBinding.cancel);
    }

    /**
     * The new list is copied from selectPackListModel, so the spinner must have reported a
     * selection before OK is pressed.
     */
    private void createPackListFromExist(String listName) {
        PackListModel packListModel = getNewPackListModelFromExist(listName);
        Lookup.getPackListService().newPackListFromExist(
                packListModel, selectPackListModel.getUUID(), false);
        showProgressBar();
    }

    /**
     * Same fields as getNewPackListModel: random UUID, the given name, modified date in seconds.
     */
    private PackListModel getNewPackListModelFromExist(String listName) {
        PackListModel packListModel = new PackListModel();
        packListModel.setUuid(UUID.randomUUID().toString());
        packListModel.setName(listName);
        packListModel.setModifiedDate(System.currentTimeMillis() / 1000);

        return packListModel;
    }

    private void toggleFAB(boolean newMenuState) {
        isShowFabMenu = newMenuState;
    }

    /**
     * Records export as the pending action and exports at once when storage permission is already
     * held; otherwise the export runs from onRequestPermissionsResult after a grant.
     */
    private void checkPermissionExportList() {
        checkPermission = CHECK_PERMISSION_EXPORT;
        if (showUserInfoWithPermissionCheck()) {
            exportList();
        }
    }

    /**
     * ExportUPL reports failure through its boolean result, which is turned into an error dialog.
     */
    private void exportList() {
        ExportUPL export = new ExportUPL(getActivity(), packListModelForExport);
        if (!export.createExportUPL()) {
            showMessage(getString(R.string.export_error));
        }
    }

    /**
     * Same flow as export, for sending the list as a PDF.
     */
    private void checkPermissionSendList() {
        checkPermission = CHECK_PERMISSION_SEND;
        if (showUserInfoWithPermissionCheck()) {
            send(packListModelForSend);
        }
    }

    /**
     * One-button dialog; the cancel button is hidden and OK only dismisses.
     */
    private void showMessage(String message) {
        DialogQuestionBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(getActivity()), R.layout.dialog_question, null, false);
        binding.ok.setOnClickListener(onOkMessageListener);
        binding.tvText.setText(message);
        Utility.setColorText(getActivity(), binding.ok);
        binding.cancel.setVisibility(View.GONE);

        messageDialog = new PackingDialog(getActivity(), binding.getRoot());
        messageDialog.show();
    }

    private void send(PackListModel packListModel) {
        new SendPDF(getActivity(), packListModel, true).sendPdfTo();
    }

    /**
     * Resizes the toolbar by one debounced delta: a positive dy shrinks it, clamped at
     * MIN_HEIGHT_TOOLBAR_PX, and a negative dy grows it only while the first item is fully
     * visible, clamped at MAX_HEIGHT_TOOLBAR_PX.
     */
    private void collapseToolBar(float dy) {
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) binding.toolbar.getLayoutParams();
        int height = layoutParams.height;
        int dyInt = (int) dy;
        // Example: height 300 and dy 50 give 250; if the minimum were 200, dy 150 would give 100,
        // raised to 200.
        if (dyInt > 0) {
            int newHeight = height - dyInt;
            layoutParams.height = (newHeight < ToolBarDrawable.MIN_HEIGHT_TOOLBAR_PX) ?
                    ToolBarDrawable.MIN_HEIGHT_TOOLBAR_PX : newHeight;
            setTopMarginIconMin(Math.abs(dyInt));
        } else if (dyInt < 0 && linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
            int newHeight = height + Math.abs(dyInt);
            setTopMarginIconMax(Math.abs(dyInt));
            if (newHeight >= ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX) {
                newHeight = ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX;
                showFAB();
            } else if (newHeight < ToolBarDrawable.MIN_HEIGHT_TOOLBAR_PX) {
                newHeight = layoutParams.height;
            }
            layoutParams.height = newHeight;
        }
        binding.toolbar.setLayoutParams(layoutParams);
        // Puts the live drawable back, replacing any bitmap snapshot, so the background matches
        // the new height.
        binding.toolbar.setBackground(toolBarDrawable);
        if (!isAnimationHeader) {
            setShadowToolBar(layoutParams.height);
        }
        initShadowToolbar();
    }

    /**
     * Shows the menu button with an overshooting scale from 0 to 1 around the FAB pivot.
     */
    private void showFAB() {
        binding.fabMenu.setMenuButtonShowAnimation(getFABMenuAnimation(
                0, 1, 0, 1, new OvershootInterpolator()));
        binding.fabMenu.showMenu(true);
    }

    /**
     * Moves the shop icon up by dy pixels while collapsing and keeps the margin within 10 to 40
     * dp.
     */
    private void setTopMarginIconMin(int dy) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.imageShopList.getLayoutParams();
        params.topMargin = params.topMargin - dy;
        if (params.topMargin < Utility.dpToPx(topMarginImageMin)) {
            params.topMargin = Utility.dpToPx(topMarginImageMin);
        }
        if (params.topMargin > Utility.dpToPx(topMarginImageMax)) {
            params.topMargin = Utility.dpToPx(topMarginImageMax);
        }

        binding.imageShopList.setLayoutParams(params);
    }

    /**
     * Mirror of setTopMarginIconMin for expanding: adds dy and clamps to the same range.
     */
    private void setTopMarginIconMax(int dy) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.imageShopList.getLayoutParams();
        params.topMargin = params.topMargin + dy;
        if (params.topMargin > Utility.dpToPx(topMarginImageMax)) {
            params.topMargin = Utility.dpToPx(topMarginImageMax);
        }
        if (params.topMargin < Utility.dpToPx(topMarginImageMin)) {
            params.topMargin = Utility.dpToPx(topMarginImageMin);
        }

        binding.imageShopList.setLayoutParams(params);
    }

    /**
     * The shadow appears only when the toolbar is exactly at its minimum height.
     */
    private void setShadowToolBar(int height) {
        binding.frLayShadow.setVisibility(height == ToolBarDrawable.MIN_HEIGHT_TOOLBAR_PX ?
                View.VISIBLE : View.GONE);
    }

    /**
     * Swipe handling that resizes the header is off on tablets and when the list is empty; then
     * the list gets no touch listener.
     */
    private void setTouchListener() {
        if ((adapter != null && adapter.getData().size() == 0) || isTablet) {
            binding.list.setOnTouchListener(null);
        } else {
            binding.list.setOnTouchListener(touchListener);
        }
    }

    /**
     * Clears the update flag before showing the dialog, so it appears once per update.
     */
    private void checkUpdate() {
        if (Lookup.getPrefSetting().isUpdate()) {
            Lookup.getPrefSetting().setUpdate(false);
            showDialogAnyNews();
        }
    }

    private void showDialogAnyNews() {
        LayoutInflater li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = li.inflate(R.layout.whats_new, null);
        final WhatsNewDialog dialog = new WhatsNewDialog(getActivity(), view);
        view.findViewById(R.id.btDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Each action row waits RIPPLE_DELAY, runs its action and dismisses the dialog; export and
     * send first store the list in a field so a permission callback can still find it.
     */
    private void setActionListListeners(View view, final PackListModel packListModel) {
        view.findViewById(R.id.linLayExport).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                packListModelForExport = packListModel;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkPermissionExportList();
                        packListDialog.dismiss();
                    }
                }, RIPPLE_DELAY);
            }
        });
        view.findViewById(R.id.linLaySend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                packListModelForSend = packListModel;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkPermissionSendList();
                        packListDialog.dismiss();
                    }
                }, RIPPLE_DELAY);
            }
        });
        view.findViewById(R.id.linLayDetail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        navigation.showListEdit(packListModel);
                        packListDialog.dismiss();
                    }
                }, RIPPLE_DELAY);
            }
        });
        view.findViewById(R.id.linLayDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Takes no list argument, so the adapter itself decides which list the
                        // deletion confirms.
                        adapter.confirmDeletePackList();
                        packListDialog.dismiss();
                    }
                }, RIPPLE_DELAY);
            }
        });
        view.findViewById(R.id.linLayReminder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        navigation.showReminder(packListModel);
                        packListDialog.dismiss();
                    }
                }, RIPPLE_DELAY);

            }
        });
        view.findViewById(R.id.linLaySortAlpha).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        confirmSortAlpha(packListModel);
                        packListDialog.dismiss();
                    }
                }, RIPPLE_DELAY);

            }
        });
    }


    /**
     * With no lists an info dialog explains that the shop list needs one; otherwise the shop list
     * opens with a null argument.
     */
    private void showShopList() {
        if (adapter.getItemCount() == 0) {
            showInfoDialog();
        } else {
            navigation.showShopList(null);
        }
    }

    private void showInfoDialog() {
        DialogQuestionBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(getActivity()), R.layout.dialog_question, null, false);
        binding.ok.setOnClickListener(onOkMessageListener);
        binding.tvText.setText(getString(R.string.empty_packlist_shoplist));
        Utility.setColorText(getActivity(), binding.ok);
        binding.cancel.setVisibility(View.GONE);

        messageDialog = new PackingDialog(getActivity(), binding.getRoot());
        messageDialog.show();
    }

    /**
     * Returns true when the action may run now: below API 23 or with WRITE_EXTERNAL_STORAGE
     * granted. Otherwise it shows a rationale toast or requests the permission, and returns false.
     */
    private boolean showUserInfoWithPermissionCheck() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                if (shouldShowRequestPermissionRationale(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    String message = getPermissionMessage();
                    Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                } else {
                    requestPermissions(
                            new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            REQUEST_CODE_CONTACTS_PERMISSION);
                }
                return false;
            }
        }
        return true;
    }

    /**
     * On a grant for our request code the action recorded in checkPermission runs; a denial or an
     * empty result does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_CONTACTS_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                actionAfterPermission();
            }
        }
    }

    /**
     * Chooses the rationale text from the pending action; an unknown code gives an empty string.
     */
    private String getPermissionMessage() {
        String message = "";
        if (checkPermission == CHECK_PERMISSION_EXPORT) {
            message = getString(R.string.messagePermissionExport);
        } else if (checkPermission == CHECK_PERMISSION_IMPORT) {
            message = getString(R.string.messagePermissionImport);
        } else if (checkPermission == CHECK_PERMISSION_SEND) {
            message = getString(R.string.messagePermissionExport);
        }
        return message;
    }

    /**
     * Runs the action that waited for the grant; a pending import goes to the stored file when
     * uriExternalFileImport is set and to the import list otherwise.
     */
    private void actionAfterPermission() {
        if (checkPermission == CHECK_PERMISSION_EXPORT) {
            exportList();
        } else if (checkPermission == CHECK_PERMISSION_IMPORT) {
            if (uriExternalFileImport == null) {
                importFromList();
            } else {
                importFromFile();
            }
        } else if (checkPermission == CHECK_PERMISSION_SEND) {
            send(packListModelForSend);
        }
    }

    /**
     * Import started from the menu; if the permission is not held yet the menu is unlocked at
     * once.
     */
    private void checkPermissionImportList() {
        checkPermission = CHECK_PERMISSION_IMPORT;
        if (showUserInfoWithPermissionCheck()) {
            importFromList();
        } else {
            isActionFAB = false;
        }
    }

    /**
     * Draws the toolbar drawable into a bitmap the width of the screen and the toolbar's current
     * layout height, and uses it as a static background.
     */
    private void setBackgroundBitmapForToolBar() {
        int height = binding.toolbar.getLayoutParams().height;
        Bitmap toolBar = convertToBitmap(toolBarDrawable, Utility.getScreenWidth(getActivity()), height);
        Drawable drawable = new BitmapDrawable(getResources(), toolBar);
        binding.toolbar.setBackground(drawable);
    }

    private Bitmap convertToBitmap(Drawable drawable, int widthPixels, int heightPixels) {
        // RGB_565 keeps no alpha channel, so the snapshot is opaque.
        Bitmap mutableBitmap = Bitmap.createBitmap(widthPixels, heightPixels, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(mutableBitmap);
        drawable.setBounds(0, 0, widthPixels, heightPixels);
        drawable.draw(canvas);
        return mutableBitmap;
    }

    /**
     * Runs when the finger lifts: a positive last swipe collapses the header fully; otherwise it
     * expands when the first item is at the top and the toolbar is not already at full height.
     */
    private void closer() {
        if (directionOfMovement) {
            collapseAll();
        } else if (linearLayoutManager.findFirstVisibleItemPosition() == 0
                && binding.toolbar.getHeight() != ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX) {
            expandAll();
        }
    }

    /**
     * Animates the toolbar to full height and the icon margin to its maximum together; the
     * listener hides the shadow at the start and takes a bitmap snapshot at the end.
     */
    private void expandAll() {
        List<Animator> animatorList = new ArrayList<>();
        animatorList.add(AnimationUtil.getAnimatorExpandToolBar(binding.toolbar,
                ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX, animatorExpandListener));
        animatorList.add(AnimationUtil.getAnimatorExpandImage(binding.imageShopList, Utility.dpToPx(topMarginImageMax)));
        startAnimation(animatorList);
        initShadowToolbar();
    }

    /**
     * Animates the toolbar to minimum height and the icon margin to its minimum; the listener
     * shows the shadow and takes a snapshot at the end.
     */
    private void collapseAll() {
        List<Animator> animatorList = new ArrayList<>();
        animatorList.add(AnimationUtil.getAnimatorCollapseToolBar(binding.toolbar,
                ToolBarDrawable.MIN_HEIGHT_TOOLBAR_PX, animatorCollapseListener));
        animatorList.add(AnimationUtil.getAnimatorCollapseImage(binding.imageShopList, Utility.dpToPx(topMarginImageMin)));
        startAnimation(animatorList);
    }

    /**
     * All animators start together over 200 ms with a decelerate curve.
     */
    private void startAnimation(List<Animator> animatorList) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorList);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setDuration(200);
        animatorSet.start();
    }

    /**
     * A negative direction always allows resizing; a positive one requires that the last fully
     * visible item is near the bottom of the screen, judged by isLastItem.
     */
    private boolean isNeedScrolling() {
        if (!directionOfMovement) {
            return true;
        } else {
            return linearLayoutManager.findLastCompletelyVisibleItemPosition() < adapter.getItemCount()
                    && isLastItem();
        }
    }

    /**
     * True when no item is fully visible, or when the last fully visible item starts lower than
     * two item heights above the screen bottom: with a 1920 px screen and 200 px items, a top at
     * 1600 is past 1520 and returns true.
     */
    private boolean isLastItem() {
        int screenHeight = Utility.getScreenHeight(getActivity());
        View view = linearLayoutManager.findViewByPosition(linearLayoutManager.findLastCompletelyVisibleItemPosition());

        if (view == null) {
            return true;
        } else {
            int heightView = view.getHeight();
            Rect rect = locateView(view);
            return (rect.top > screenHeight - (heightView * 2));
        }
    }

    /**
     * Screen rectangle of a view from getLocationOnScreen plus its size; a null view gives an
     * empty rectangle.
     */
    private Rect locateView(View view) {
        Rect loc = new Rect();
        int[] locaton = new int[2];

        if (view == null) {
            return loc;
        }
        view.getLocationOnScreen(locaton);

        loc.left = locaton[0];
        loc.top = locaton[1];

        loc.right = loc.left + view.getWidth();
        loc.bottom = loc.top + view.getHeight();
        return loc;
    }


    /**
     * Entry point for importing an external file: stores the URI, records import as the pending
     * action and imports at once if storage permission is already held.
     */
    public void importFile(Uri uriExternalFile) {
        uriExternalFileImport = uriExternalFile;
        checkPermission = CHECK_PERMISSION_IMPORT;
        if (showUserInfoWithPermissionCheck()) {
            importFromFile();
        }
    }

    private void importFromList() {
        navigation.showImportList(false);
    }

    /**
     * A path ending in "uplt" is imported as a base list with its own progress text; the URI is
     * cleared afterwards so a later grant opens the import list instead.
     */
    private void importFromFile() {
        String path = uriExternalFileImport.getPath();
        boolean isBaseList = isTypeFileImportBaseList(path);
        progressBarDialogImport = new ProgressBarDialog(getActivity(), isBaseList
                ? getString(R.string.importProgressBaseList) : getString(R.string.import_list));
        progressBarDialogImport.show();
        new ImportUPL(getActivity(), isBaseList).execute(new File(path));
        uriExternalFileImport = null;
    }

    private void showError() {
        DialogQuestionBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(getActivity()), R.layout.dialog_question, null, false);
        binding.ok.setOnClickListener(onOkMessageListener);
        binding.tvText.setText(getString(R.string.import_error_message));
        Utility.setColorText(getActivity(), binding.ok);
        binding.cancel.setVisibility(View.GONE);

        messageDialog = new PackingDialog(getActivity(), binding.getRoot());
        messageDialog.show();
    }

    /**
     * @return функция возвращает масштабированную анимацию вызова контекстного
     * меню
     */
    private ScaleAnimation getFABMenuAnimation(int fromX, int toX, int fromY, int toY, Interpolator interpolator) {
        // Scales from the given factors to the target ones around the absolute pivot computed in
        // initFAB, lasting FAB_DELAY_SHOW milliseconds.
        ScaleAnimation scaleAnimation = new ScaleAnimation(fromX, toX, fromY, toY, FAB_POINT_X, FAB_POINT_Y);
        scaleAnimation.setDuration(FAB_DELAY_SHOW);
        scaleAnimation.setInterpolator(interpolator);
        return scaleAnimation;
    }

    /**
     * Switches the dialog window to hidden soft input and unlocks the menu; both dismiss listeners
     * for the creation dialogs call it.
     */
    private void hideKeyboard(PackingDialog dialog) {
        dialog.getDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        isActionFAB = false;
    }

    /**
     * Reloads only when the sync changed at least one list, and sets the flag that asks for the
     * sync toast; the screen state and percentages are refreshed in any case.
     */
    private void modifyPackListFromSync(List<ModifyData> data) {
        if (data.size() != 0) {
            initAdapterData();
            isSyncModify = true;
        }
        setScreenSync();
        refreshPackListSync();
        setSyncMessage();
    }

    /**
     * With no lists left the header is fully expanded and the menu button shown, since there is
     * nothing to scroll.
     */
    private void setScreenSync() {
        setInfoLabel();
        setTitleToolBar();
        if (adapter.getData().size() == 0) {
            expandAll();
            showFAB();
        }
    }

    /**
     * Recomputes percentage and counts for each list from the repository and refreshes just that
     * row, found by its index in the adapter data.
     */
    private void refreshPackListSync() {
        for (PackListModel packListModel : adapter.getData()) {
            PackListPercent packListPercent =
                    Lookup.getPackListRepository().getPercentPackList(packListModel.getUUID());
            packListModel.setPercent(packListPercent.getPercent());
            packListModel.setCountPackAll(packListPercent.getCountAll());
            packListModel.setCountPackCheck(packListPercent.getCountCheck());
            adapter.notifyItemChanged(adapter.getData().indexOf(packListModel));
        }
    }

    /**
     * The toast shows only while the fragment's view is on screen; otherwise the flag stays set
     * and the toast waits for a later sync.
     */
    private void setSyncMessage() {
        if (isSyncModify && isFragmentVisible()) {
            Toast.makeText(getActivity(), getString(R.string.upgrade_message),
                    Toast.LENGTH_SHORT).show();
            isSyncModify = false;
        }
    }

    /**
     * Null before the view exists or after it is destroyed; isShown also requires every ancestor
     * to be visible.
     */
    private boolean isFragmentVisible() {
        return getView() != null && getView().isShown();
    }

    /**
     * A positive count of passes is decremented and stored, so 3 becomes 2; at 0 the poll starts,
     * but only when the device is online.
     */
    private void initPoll() {
        int countPass = Lookup.getPrefSetting().getPollCountPass();
        if (countPass > 0) {
            Lookup.getPrefSetting().setPollCountPass(--countPass);
        } else {
            if (Utility.isOnline(getActivity())) {
                new Poll(getActivity()).startPoll();
            }
        }
    }

    /**
     * The list's UUID is stored on the dialog so onOkSortPackList knows which list to sort.
     */
    private void confirmSortAlpha(PackListModel packList) {
        questionSortBinding = DataBindingUtil
                .inflate(LayoutInflater.from(getActivity()), R.layout.dialog_question, null, false);
        questionSortBinding.ok.setOnClickListener(onOkSortPackList);
        questionSortBinding.cancel.setOnClickListener(onCancelSortPackList);
        questionSortBinding.tvText.setText(getString(R.string.setSortAlphaPackList));
        questionSortBinding.ok.setText(getString(R.string.okey));
        setColorButtonDialog();

        questionSortDialog = new PackingDialog(getActivity(),
                questionSortBinding.getRoot());
        questionSortDialog.setObject(packList.getUUID());
        questionSortDialog.show();
    }

    private void setColorButtonDialog() {
        Utility.setColorText(getActivity(), questionSortBinding.ok);
        Utility.setColorText(getActivity(), questionSortBinding.cancel);
    }

    /**
     * presenter.initData is expected to deliver data through initData(List); the steps after it
     * read adapter.getData() and reflect the new data only once that delivery has happened.
     */
    private void initAdapterData() {
        presenter.initData();
        setTouchListener();
        setInfoLabel();
        setFABExistList();
        setTitleToolBar();
    }

    /**
     * Callback from the presenter; replaces the adapter's lists.
     */
    @Override
    public void initData(List<PackListModel> data) {
        adapter.initData(data);
    }

    private boolean isTypeFileImportBaseList(String path) {
        boolean result = false;
        if (path.endsWith("uplt")) {
            result = true;
        }
        return result;
    }
    /**
     * Every swipe delta is pushed into publishSubject; only the last one in a burst, after 300 ms
     * without new deltas, reaches prepareSwipeList, on the main thread.
     */
    private void setDebounce() {
        debounceSubscription = publishSubject
                .debounce(DEBOUNCE_TIME_COLLAPSE, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Float>() {
                    @Override
                    public void call(Float dy) {
                        prepareSwipeList(dy);
                    }
                });
    }

    /**
     * A positive delta resizes only when isNeedScrolling allows it, a negative one always; in
     * either case open swipe rows are closed, and a zero delta only closes rows.
     */
    private void prepareSwipeList(float dy) {
        if (dy > 0 && isNeedScrolling()) {
            collapseToolBar(dy);
        } else if (dy < 0) {
            collapseToolBar(dy);
        }
        adapter.closeAllSwipe();
    }

    /**
     * Subject that carries swipe deltas from touchListener to the debounced subscriber made in
     * setDebounce.
     */
    private PublishSubject<Float> publishSubject = PublishSubject.create();
    private Subscription debounceSubscription;

    /**
     * Обработчик нажатий на кнопки FAB-меню
     */
    private final View.OnClickListener clickFABListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Ignores clicks while an earlier menu action is still open, so double taps cannot
            // open two dialogs.
            if (isActionFAB) {
                return;
            }

            isActionFAB = true;

            // The menu closes after DELAY_CLOSE_MENU_FAB, so the chosen button's own animation can
            // play first.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.fabMenu.close(false);
                }
            }, DELAY_CLOSE_MENU_FAB);

            switch (v.getId()) {
                case R.id.fabWithWizard:
                    navigation.showWizard();
                    break;

                case R.id.fabFromScratch:
                    newScratchList();
                    break;

                case R.id.fabExistList:
                    selectFromExist();
                    break;

                case R.id.fabImportList:
                    checkPermissionImportList();
                    // Import opens no dialog whose dismissal would reset the flag, so the flag is
                    // cleared here.
                    isActionFAB = false;
                    break;

            }
        }
    };

    /**
     * Обработчик вертикальных свайпов по списку
     **/
    private final OnSwipeTouchListener touchListener = new OnSwipeTouchListener() {
        // During a swipe the scroll listener is removed, so scroll-based menu hiding does not
        // fight the header resizing; a zero delta is dropped.
        @Override
        public void onSwipeForY(float dy) {
            if (dy != 0) {
                binding.list.removeOnScrollListener(scrollListener);
                directionOfMovement = dy > 0;
                publishSubject.onNext(dy);
            }
        }

        @Override
        public void onActionUp() {
            closer();
            // Clearing all listeners before adding scrollListener again keeps it from being
            // registered twice.
            binding.list.clearOnScrollListeners();
            binding.list.addOnScrollListener(scrollListener);
        }

        @Override
        public void velocityTracker() {
            // Expands the header when it is not already at full height.
            if (binding.toolbar.getHeight() != ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX) {
                expandAll();
            }
        }
    };


    /**
     * Обработчик события нажатия кнопки "Ок" в диалоге
     **/
    private final View.OnClickListener fromExistOKCallback = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The dialog closes only after a valid name; on an invalid one it stays open with the
            // error shown on the field.
            String listName = fromExistBinding.etListName.getText().toString();
            if (checkNewNameList(listName, fromExistBinding.tilListName)) {
                Utility.hideSoftKeyboard(getActivity(), fromExistBinding.etListName);
                createPackListFromExist(listName);
                dialogSelectFromExist.dismiss();
            }
        }
    };

    /**
     * Обработчик выбора листа-источника список листов
     **/
    private final AdapterView.OnItemSelectedListener selectedListener =
            new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(
                        AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                    // The position indexes adapter data because createSelectListAdapter listed the
                    // names in the same order.
                    selectPackListModel = adapter.getData().get(selectedItemPosition);
                }

                public void onNothingSelected(AdapterView<?> parent) {
                }
            };

    private final View.OnClickListener fromExistCancelCallback = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Utility.hideSoftKeyboard(getActivity(), fromExistBinding.etListName);
            dialogSelectFromExist.dismiss();
        }
    };
    /**
     * Обработчики событий на кнопки
     **/
    private final View.OnClickListener newListOKCallback = new View.OnClickListener() {
        // Same validation as the copy dialog; the list is created from scratch with the typed
        // name.
        @Override
        public void onClick(View v) {
            String listName = listNewBinding.etListName.getText().toString();
            if (checkNewNameList(listName, listNewBinding.tilListName)) {
                Utility.hideSoftKeyboard(getActivity(), listNewBinding.etListName);
                createPackList(listName);
                newListNameDialog.dismiss();
            }
        }
    };

    private final View.OnClickListener newListCancelCallback = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            newListNameDialog.dismiss();
        }
    };

    /**
     * Обработчики открытия и закрытия спинера в диалоге
     **/
    private final CustomSpinner.OnSpinnerEventsListener spinnerListener = new CustomSpinner.OnSpinnerEventsListener() {
        // The keyboard is hidden while the spinner dropdown is open and shown again when it
        // closes.
        @Override
        public void onSpinnerOpened() {
            Utility.hideSoftKeyboard(getActivity(), fromExistBinding.etListName);
        }

        @Override
        public void onSpinnerClosed() {
            Utility.showSoftKeyboard(getActivity());
        }
    };

    /**
     * Обработчик проверки за корректность имени
     **/
    private final TextWatcher textWatcherNameItemNewList = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Gives live feedback only for an empty field; whitespace-only names are caught by
            // checkNewNameList when OK is pressed.
            if (s.length() == 0) {
                listNewBinding.tilListName.setError(getString(R.string.empty_name_list));
            } else {
                listNewBinding.tilListName.setError(null);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Обработчик проверки за корректность имени
     **/
    private final TextWatcher textWatcherNameItemExistList = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Same live empty-name check for the copy dialog's field.
            if (s.length() == 0) {
                fromExistBinding.tilListName.setError(getString(R.string.empty_name_list));
            } else {
                fromExistBinding.tilListName.setError(null);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Set by a sync that changed lists and cleared once its toast has been shown.
     */
    private boolean isSyncModify = false;
    /**
     * Clears the adapter's long-click state whenever the action dialog closes, by any route.
     */
    private final DialogInterface.OnDismissListener packListDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            adapter.clearLongClick();
        }
    };

    private final Animator.AnimatorListener animatorCollapseListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            // Marks the animation as running so collapseToolBar leaves the shadow alone.
            isAnimationHeader = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // At the end the shadow is set for the minimum height and the toolbar gets a bitmap
            // snapshot at its new height.
            setShadowToolBar(ToolBarDrawable.MIN_HEIGHT_TOOLBAR_PX);
            setBackgroundBitmapForToolBar();
            isAnimationHeader = false;
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    private final Animator.AnimatorListener animatorExpandListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            // The shadow is hidden as soon as expanding starts, because only the minimum height
            // shows it.
            setShadowToolBar(ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX);
            isAnimationHeader = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Replaces the live drawable with a bitmap snapshot at full height.
            setBackgroundBitmapForToolBar();
            isAnimationHeader = false;
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Small deltas are ignored: dy 10 hides the menu button, dy -10 shows it, dy 3 does
            // nothing.
            if (Math.abs(dy) > prevVisibleItem) {
                if (dy > 0) {
                    binding.fabMenu.setMenuButtonHideAnimation(getFABMenuAnimation(
                            1, 0, 1, 0, new AnticipateOvershootInterpolator()));
                    binding.fabMenu.hideMenu(true);
                } else {
                    binding.fabMenu.setMenuButtonShowAnimation(getFABMenuAnimation(
                            0, 1, 0, 1, new OvershootInterpolator()));
                    binding.fabMenu.showMenu(true);
                }
            }
        }
    };

    /**
     * Sorts the stored list alphabetically through the service and sets its priority type to 0 in
     * the adapter, which later hides the sort row in its action dialog.
     */
    private final View.OnClickListener onOkSortPackList = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            questionSortDialog.dismiss();
            String PackListUUID = (String) questionSortDialog.getObject();
            Lookup.getPackListService().setSortPackListAlphabet(PackListUUID);
            adapter.setPackListPriority(PackListUUID, 0);
        }
    };
    private final View.OnClickListener onCancelSortPackList = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            questionSortDialog.dismiss();
        }
    };

    /**
     * Shared by every one-button message dialog; messageDialog always holds the latest one shown.
     */
    private final View.OnClickListener onOkMessageListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            messageDialog.dismiss();
        }
    };

    private final View.OnClickListener shopListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showShopList();
        }
    };

    /**
     * Passes the menu's open state to toggleFAB, which stores it for isShowFabMenu.
     */
    private final FloatingActionMenu.OnMenuToggleListener setToggleFAB = new FloatingActionMenu.OnMenuToggleListener() {
        @Override
        public void onMenuToggle(boolean opened) {
            toggleFAB(opened);
        }
    };

    /**
     * Runs whenever the new-list dialog closes, via OK, cancel or outside touch, so the menu is
     * always unlocked again.
     */
    private final DialogInterface.OnDismissListener newListDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            hideKeyboard(newListNameDialog);
        }
    };

    /**
     * Same reset for the copy dialog.
     */
    private final DialogInterface.OnDismissListener fromExistDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            hideKeyboard(dialogSelectFromExist);
        }
    };
}
