/*
 * Base screen for entering a packing-list item. It reads the item, the category and the pack list
 * from the host activity's intent, fills a sorted category chooser that ends in an add-category
 * entry, and manages an optional picture taken with the camera or picked from the gallery.
 * onCreateView must run setInstanceState before loadCategorySelect, because the chooser reads the
 * category and pack list that setInstanceState stores. The chosen category is kept as a copy in
 * userCategoryModelSelect and is replaced by posted category events. Subclasses read it through
 * getNewUserCategoryModel and setNewUserCategoryItemModel when saveItem runs. The picture's file
 * name lives in fileNameImage, which drives the zoom view, the delete dialog and renameFileImage.
 */
package com.caldavik.upack.view.fragment.formlist;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.caldavik.upack.R;
import com.caldavik.upack.databinding.DialogQuestionBinding;
import com.caldavik.upack.databinding.FormItemFragmentBinding;
import com.caldavik.upack.domain.events.LoadImageEvent;
import com.caldavik.upack.domain.events.categoryevent.SelectCategoryEvent;
import com.caldavik.upack.domain.events.usercategoryevent.AddUserCategoryEvent;
import com.caldavik.upack.domain.facade.UserCategoryService;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.CheckAnimator;
import com.caldavik.upack.view.Images;
import com.caldavik.upack.view.Utility;
import com.caldavik.upack.view.adapter.SelectUserCategoryAdapter;
import com.caldavik.upack.view.dialog.PackingDialog;
import com.caldavik.upack.view.dialog.SelectCategoryDialog;
import com.caldavik.upack.view.dialog.SelectImageDialog;
import com.caldavik.upack.view.fragment.BaseFragment;
import com.caldavik.upack.view.fragment.ToolBarDrawable;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Subclasses supply saveItem, and must create newItemModel before setNewUserCategoryItemModel is
 * called.
 */
public abstract class FormItemFragment extends BaseFragment {

    /**
     * Intent extra keys read by setInstanceState; the name extra pre-fills the item name in
     * subclasses.
     */
    public static final String USER_CATEGORY_ITEM_NAME = "userCategoryItemName";
    public static final String USER_CATEGORY_ITEM_MODEL = "userCategoryItemModel";

    private static final String TAG = FormItemFragment.class.getName();
    /**
     * OrigName that marks the synthetic add-category entry. A selection with this value is
     * rejected by checkSelectCategory, and choosing it in the dialog opens the new-category screen
     * instead.
     */
    private static final String NEW = "NEW";
    /**
     * Fixed values written into every new item by setNewUserCategoryItemModel.
     */
    private static final int PACKED = 1;
    private static final int COUNT_DEFAULT = 1;
    /**
     * Request codes that onActivityResult uses to tell the camera result from the gallery result.
     */
    private static final int RESULT_CODE_CAMERA = 1;
    private static final int RESULT_CODE_GALLERY = 2;
    private static final String MIME_TYPE = "image/*";
    /**
     * Heights in dp of the image area: 192 while a picture is shown, 130 for the empty
     * placeholder.
     */
    private static final int MAX_HEIGHT_IMAGE = 192;
    private static final int MIN_HEIGHT_IMAGE = 130;
    /**
     * Must equal the authority the FileProvider is registered under, or getUriForFile fails.
     */
    private static final String PROVIDER_FILE_AUTHORITIES = "com.caldavik.upack.fileProvider";
    private static final String FILENAME_EXT = ".png";
    private static final String ICON_PLUS = "category_plus_black";

    /**
     * Chooser entries: the pack list's categories sorted by FormCategorySort, plus the
     * add-category entry. The adapter built in setSelectAdapter shares this list.
     */
    private List<UserCategoryModel> userCategoryModels;

    FormItemFragmentBinding binding;
    UserCategoryItemModel model;
    UserCategoryModel categoryModel;
    String name;
    private PackListModel packListModel;

    /**
     * Filled from the form on save; subclasses create the object itself.
     */
    UserCategoryItemModel newItemModel;
    /**
     * Copy of the chosen category, made by initUserCategorySelect so that later changes never
     * touch the list entries.
     */
    UserCategoryModel userCategoryModelSelect;

    @Nullable
    String oldNameItem;

    private DialogQuestionBinding questionBinding;
    private PackingDialog questionDialog;
    private SelectImageDialog selectImageDialog;

    /**
     * Are we showing the layout animation
     */
    private boolean isShowZoomView;

    /**
     * Object used to display the animation
     */
    private ZoomViewAnimation zoomView;

    /**
     * Listener click on the template check box
     */
    private final View.OnClickListener onClickShablon = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The new state is the opposite of the check mark's current visibility, and the change
            // is animated.
            setCheckShablon(!getCheckShablon(), true);
        }
    };

    /**
     * Listener text changes in the item name field
     */
    final TextWatcher textWatcherNameItem = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The error appears as soon as the field becomes empty and is cleared by any
            // character. FormItemNewFragment attaches this watcher only after a failed save.
            if (s.length() == 0) {
                binding.tilNameItem.setError(getString(R.string.item_error_name));
            } else {
                binding.tilNameItem.setError(null);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * The name of the image file for this item
     */
    String fileNameImage = null;

    /**
     * The listener select category
     */
    private final View.OnClickListener onSelectCategory = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setSelectAdapter();
        }
    };

    /**
     * Listener click image
     */
    private final View.OnClickListener onClickImage = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Without a picture this tap does nothing; the empty placeholder has its own listener.
            if (fileNameImage != null) {
                showZoomView();
            }
        }
    };

    /**
     * Listener click camera
     */
    private final View.OnClickListener onClickCamera = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Leaves the zoom view and closes the chooser before handing off to the other app.
            stopZoomView();
            dialogSelectImageDismiss();
            selectPictureFromCamera();
        }
    };

    /**
     * Listener click gallery
     */
    private final View.OnClickListener onClickGallery = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            stopZoomView();
            dialogSelectImageDismiss();
            selectPictureFromGallery();
        }
    };

    /**
     * Listener click button plus
     */

    private final View.OnClickListener onClickPlus = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The placeholder opens the zoom view when a picture is set, otherwise the
            // camera/gallery chooser.
            if (fileNameImage != null) {
                showZoomView();
            } else {
                showSelectImage();
            }
        }
    };

    /**
     * Listener click delete image
     */
    private final View.OnClickListener onClickDeleteImage = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Closes the question dialog and any zoom view before the file is touched.
            questionDialog.dismiss();
            stopZoomView();
            // The file is deleted only when no saved item under this model's UUID still refers to
            // it. Otherwise the stored item would lose its picture. A new item has no model.
            boolean itemImageExist = model != null && Lookup
                    .getUserCategoryItemService()
                    .existImage(fileNameImage, model.getUUID());

            if (!itemImageExist) {
                Utility.deleteImageFile(getActivity(),
                        fileNameImage);
            }

            // The name is cleared even when the file is kept, so the form no longer shows or saves
            // the picture.
            fileNameImage = null;
            clearLayoutImage();
        }
    };

    /**
     * Listener cancel
     */
    private final View.OnClickListener onCancelCallback = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            questionDialog.dismiss();
        }
    };

    @Override
    protected int layout() {
        return R.layout.form_item_fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.form_item_fragment, container, false);

        // setInstanceState must run before loadCategorySelect, which reads categoryModel and
        // packListModel. setListeners and initCheckShablon need only the binding inflated above.
        setListeners();
        setInstanceState();
        loadCategorySelect();
        initCheckShablon();
        checkPermissionIfRequired();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // show back button
        navigation.setHomeAsUp();
        initToolBar();
        initColorArrow();
        // Lets the container itself take focus before its children, together with
        // focusable-in-touch-mode.
        binding.linLayName.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        binding.linLayName.setFocusableInTouchMode(true);
    }

    /**
     * Initialize category selection list
     */
    private void loadCategorySelect() {
        UserCategoryService userCategoryService = Lookup.getUserCategoryService();
        // Uses the pack list of the passed category when it has one; otherwise it falls back to
        // packListModel, which must then be present.
        if (categoryModel != null && categoryModel.getPackListUUID() != null) {
            userCategoryModels = userCategoryService.getUserCategorySelect(
                    categoryModel.getPackListUUID());
        } else {
            userCategoryModels = userCategoryService.getUserCategorySelect(
                    packListModel.getUUID());
        }

        // Sorting runs before the add-category entry is appended, so that entry ends up last.
        setSortCategorySelect();
        addPlusForSelectAdapter();

        // With no category passed, the first sorted entry is preselected. If the service returned
        // no categories, that entry is the add-category one, which checkSelectCategory then
        // rejects.
        if (categoryModel == null) {
            categoryModel = userCategoryModels.get(0);
        }

        initUserCategorySelect(categoryModel);
        setSelectCategory();
    }

    /**
     * Initialize the instance state.
     */
    private void setInstanceState() {
        Intent intent = getActivity().getIntent();
        // Every value comes from the activity's intent, not from fragment arguments, so
        // getExtras() must be non-null here.
        categoryModel = intent.getExtras().getParcelable("UserCategoryModel");
        model = intent.getExtras().getParcelable(USER_CATEGORY_ITEM_MODEL);
        packListModel = intent.getExtras().getParcelable("PackListModel");
        intent.getExtras().getBoolean("packed");
        name = intent.getExtras().getString(USER_CATEGORY_ITEM_NAME);
    }

    /**
     * Initialize the toolbar.
     */
    private void initToolBar() {
        // The action bar title is hidden; subclasses write the title into the layout's own toolbar
        // text.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        initToolBarDrawable();
    }

    /**
     * Set the interface of custom buttons in the toolbar.
     *
     * @see #initToolBar
     */
    private void initToolBarDrawable() {
        ToolBarDrawable toolBarDrawable = new ToolBarDrawable(getActivity());
        binding.toolbar.setLayerType(View.LAYER_TYPE_SOFTWARE, toolBarDrawable.getUpperLayer());
        binding.toolbar.setLayerType(View.LAYER_TYPE_SOFTWARE, toolBarDrawable.getBottomLayer());
        binding.toolbar.setBackground(toolBarDrawable);
    }

    /**
     * Load image event
     *
     * @param event object post
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(LoadImageEvent event) {
        // A null name means the picture was removed, so the area shrinks to the placeholder;
        // otherwise the picture is shown at full height.
        fileNameImage = event.getFileNameImage();
        if (fileNameImage == null) {
            clearLayoutImage();
        } else {
            setLayoutImage();
        }
    }

    /**
     * Select category event
     *
     * @param event object post
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(SelectCategoryEvent event) {
        UserCategoryModel userCategoryModel = (UserCategoryModel) event.getCategory();
        // The add-category entry opens the new-category screen for this pack list instead of
        // becoming the selection.
        if (userCategoryModel.getOrigName().equals(NEW)) {
            navigation.showCategoryNew(packListModel.getUUID());
        } else {
            initUserCategorySelect(userCategoryModel);
            setSelectCategory();
        }
    }

    /**
     * Add new user category event
     *
     * @param event object post
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(AddUserCategoryEvent event) {
        // The newly created category becomes the selection and is also inserted into the chooser
        // list.
        initUserCategorySelect(event.getUserCategoryModel());
        refreshSelectCategoryList();
    }

    /**
     * Sort category list select
     */
    private void setSortCategorySelect() {
        FormCategorySort categorySort = new FormCategorySort();
        Collections.sort(userCategoryModels, categorySort);
    }

    /**
     * Add the selected user category to the select list.
     *
     * @see AddUserCategoryEvent
     */
    private void refreshSelectCategoryList() {
        // Inserts before the last element, which after loadCategorySelect is the add-category
        // entry. It then re-sorts and shows the new name.
        userCategoryModels.add(userCategoryModels.size() - 1, userCategoryModelSelect);
        setSortCategorySelect();
        setSelectCategory();
    }

    /**
     * Initialize selected user category.
     *
     * @param userCategoryModel object user category model
     */
    void initUserCategorySelect(UserCategoryModel userCategoryModel) {
        // Copies each field into a fresh object, so that edits to the selection never change the
        // list entry passed in.
        userCategoryModelSelect = new UserCategoryModel();
        userCategoryModelSelect.setUUID(userCategoryModel.getUUID());
        userCategoryModelSelect.setCategoryUUID(userCategoryModel.getCategoryUUID());
        userCategoryModelSelect.setName(userCategoryModel.getName());
        userCategoryModelSelect.setOrigName(userCategoryModel.getOrigName());
        userCategoryModelSelect.setImage(userCategoryModel.getImage());
        userCategoryModelSelect.setPackListUUID(userCategoryModel.getPackListUUID());
    }

    /**
     * Show the name of the selected user category.
     *
     * @see FormItemFragment#initUserCategorySelect
     */
    void setSelectCategory() {
        binding.tvNameCategory.setText(userCategoryModelSelect.getName());
    }

    /**
     * Set category list select by dialog.
     *
     * @see #onSelectCategory
     */
    private void setSelectAdapter() {
        // A new adapter and dialog are built on each tap over the shared list, so categories added
        // by AddUserCategoryEvent appear the next time.
        SelectUserCategoryAdapter adapter = new SelectUserCategoryAdapter(getActivity(),
                userCategoryModels);
        SelectCategoryDialog selectCategoryDialog = new SelectCategoryDialog(getActivity(), adapter);
        selectCategoryDialog.show();
    }

    /**
     * Add the "new category" entry to the select list.
     */
    private void addPlusForSelectAdapter() {
        // Synthetic entry with no UUID. It is recognised only by OrigName NEW and shown with the
        // plus icon.
        UserCategoryModel userCategoryModel = new UserCategoryModel();
        userCategoryModel.setName(getString(R.string.add_new_category));
        userCategoryModel.setOrigName(NEW);
        userCategoryModel.setImage(ICON_PLUS);
        userCategoryModels.add(userCategoryModel);
    }

    /**
     * Setup the listeners.
     */
    private void setListeners() {
        binding.setOnSelectClickListener(onSelectCategory);
        binding.linLayShablon.setOnClickListener(onClickShablon);
        binding.linLayImage.setOnClickListener(onClickImage);
        binding.linLayDefault.setOnClickListener(onClickPlus);

        binding.tvCamera.setOnClickListener(onClickCamera);
        binding.tvGallery.setOnClickListener(onClickGallery);
        binding.tvDelete.setOnClickListener(onClickDelete);
    }

    /**
     * @return object category user model
     */
    UserCategoryModel getNewUserCategoryModel() {
        // A second copy, so the object handed to the service stays separate from the selection
        // still shown on screen.
        UserCategoryModel newCategory = new UserCategoryModel();
        newCategory.setUUID(userCategoryModelSelect.getUUID());
        newCategory.setCategoryUUID(userCategoryModelSelect.getCategoryUUID());
        newCategory.setName(userCategoryModelSelect.getName());
        newCategory.setOrigName(userCategoryModelSelect.getOrigName());
        newCategory.setImage(userCategoryModelSelect.getImage());
        newCategory.setPackListUUID(userCategoryModelSelect.getPackListUUID());
        return newCategory;
    }

    /**
     * Fill the new item model from the form.
     */
    void setNewUserCategoryItemModel() {
        // Links the item to the selected category's UUID. Name and comment come from the text
        // fields, the picture from fileNameImage, and count and packed are both fixed at 1.
        newItemModel.setUserCategoryUUID(userCategoryModelSelect.getUUID());
        newItemModel.setName(binding.etNameItem.getText().toString());
        newItemModel.setOrigName("Default item name");
        newItemModel.setImage(fileNameImage);
        newItemModel.setCount(COUNT_DEFAULT);
        newItemModel.setComment(binding.etComment.getText().toString());
        newItemModel.setPacked(PACKED);
    }

    /**
     * Select an image from a gallery.
     */
    private void selectPictureFromGallery() {
        // Picks with ACTION_PICK and an image MIME type; onActivityResult reads the chosen Uri
        // from the returned intent.
        Intent intent = new Intent();
        intent.setType(MIME_TYPE);
        int flag = 1114112;
        intent.setFlags(flag);
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(intent, RESULT_CODE_GALLERY);
    }

    /**
     * Select an image from a camera.
     */
    private void selectPictureFromCamera() {
        Intent imageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photo = null;

        // If the file cannot be created, the error is only logged and no camera is started.
        try {
            photo = createImageFile();
        } catch (IOException e) {
            Log.d(TAG, null, e);
        }

        if (photo != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(getActivity(),
                        PROVIDER_FILE_AUTHORITIES, photo);
                imageIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
            } else {
                imageIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
            }

            startActivityForResult(imageIntent, RESULT_CODE_CAMERA);
        }
    }

    /**
     * Create image file
     *
     * @return temporary file
     * @throws IOException error creating temporary file
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String imageFileName = Long.toString(System.currentTimeMillis());

        // The app's external cache directory, created if it is missing.
        File storageDir = new File(getActivity().getExternalCacheDir() + "");
        if (!storageDir.exists()) {
            if (!storageDir.mkdirs()) {
                throw new IOException("createImageFile: Error create folder for image file " +
                        storageDir.getName());
            }
        }

        // createTempFile adds random characters between the millisecond prefix and .png, so two
        // photos taken in the same millisecond still get different files.
        File image = File.createTempFile(imageFileName, FILENAME_EXT, storageDir);
        // The path is stored in settings because onActivityResult reads it back from there, not
        // from the camera's result.
        Lookup.getPrefSetting().setImageTempFile(image.getAbsolutePath());
        return image;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancelled pick returns no intent, so the gallery branch requires one. The picture is
        // loaded into imagePicture and the area is resized to show it.
        if (requestCode == RESULT_CODE_GALLERY && intent != null) {
            Images images = new Images(getActivity(), binding.imagePicture);
            images.setImageFromGallery(intent.getData());
            clearLayoutImage();
            setLayoutImage();
        }

        if (requestCode == RESULT_CODE_CAMERA) {
            // The camera writes to the file named in createImageFile, so its path comes from
            // settings and the returned intent is not read.
            File imageFile = new File(Lookup.getPrefSetting().getImageTempFile());

            Images images = new Images(getActivity(), binding.imagePicture);
            images.setImage(Uri.fromFile(imageFile));
        }
    }

    /**
     * Click delete image
     */
    private final View.OnClickListener onClickDelete = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            clearImage();
        }
    };

    /**
     * Ask to delete the image.
     */
    private void clearImage() {
        // Asks only when a picture is set. OK runs onClickDeleteImage, and Cancel just closes the
        // dialog.
        if (fileNameImage != null) {
            questionBinding = DataBindingUtil
                    .inflate(LayoutInflater.from(getActivity()),
                            R.layout.dialog_question, null, false);

            questionBinding.ok.setText(R.string.okey);
            questionBinding.ok.setOnClickListener(onClickDeleteImage);
            questionBinding.cancel.setOnClickListener(onCancelCallback);

            questionBinding.tvText.setText(getActivity().getString(R.string.delete_picture));
            questionBinding.ok.setText(getActivity().getString(R.string.delete));
            setColorButtonDialog();
            questionDialog = new PackingDialog(getActivity(), questionBinding.getRoot());
            questionDialog.show();
        }

    }

    /**
     * Color button-dialog.
     */
    private void setColorButtonDialog() {
        questionBinding.ok.setTextColor(ContextCompat.getColor(getActivity(),
                R.color.colorRedValid));
        Utility.setColorText(getActivity(), questionBinding.cancel);
    }

    /**
     * View an image at full size.
     */
    private void showZoomView() {
        // Each call builds a new ZoomViewAnimation from the small and full-size image views and
        // the stored file name, then fades the form out. Tapping the large image reverses both.
        zoomView = new ZoomViewAnimation(getActivity(), binding.imagePicture,
                binding.imagePictureExtend, fileNameImage, binding.layoutExtend);
        zoomView.startZoomView();
        isShowZoomView = true;
        binding.imagePictureExtend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zoomView.stopZoomView();
                isShowZoomView = false;
                rootLayoutShow();
            }
        });
        rootLayoutHide();
    }

    /**
     * Stop viewing an image at full size.
     */
    public void stopZoomView() {
        // Does nothing before the first zoom; after that, it stops the last animation and fades
        // the form back in.
        if (zoomView != null) {
            zoomView.stopZoomView();
            isShowZoomView = false;
            rootLayoutShow();
        }
    }

    /**
     * Show dialog menu and select image methods.
     */
    private void showSelectImage() {
        LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewSelectImage = inflater.inflate(R.layout.select_image_dialog, null);
        selectImageDialog = new SelectImageDialog(getActivity(), viewSelectImage);
        viewSelectImage.findViewById(R.id.tvImageCamera).setOnClickListener(onClickCamera);
        viewSelectImage.findViewById(R.id.tvImageGallery).setOnClickListener(onClickGallery);
        selectImageDialog.show();
    }

    /**
     * Close the dialog of dialog-menu.
     */
    private void dialogSelectImageDismiss() {
        // The chooser exists only after showSelectImage. The camera and gallery listeners also run
        // from the buttons in the form itself, where no chooser may be open.
        if (selectImageDialog != null) {
            selectImageDialog.dismiss();
        }
    }

    /**
     * @return true if the full-size image is displayed.
     */
    public boolean isShowZoomView() {
        return isShowZoomView;
    }

    /**
     * Initialize the check box.
     */
    private void initCheckShablon() {
        // The check box starts from the saved template setting, without animation.
        boolean isCheck = Lookup.getPrefSetting().isSaveTemplate();
        setCheckShablon(isCheck, false);
    }

    /**
     * Settings check box.
     *
     * @param isCheck Boolean value: true if is checkbox set.
     * @param animate Animation.
     */
    private void setCheckShablon(boolean isCheck, boolean animate) {
        CheckAnimator.setCheck(binding.tvAddShablon, binding.imageSablon, isCheck, animate);
        // The state is also written into the binding as 1 or 0.
        binding.setClick(isCheck ? 1 : 0);
    }

    /**
     * Get check box.
     *
     * @return Boolean value: true if is checkbox set.
     */
    boolean getCheckShablon() {
        // The state is read back from the check mark's visibility, which CheckAnimator sets, so no
        // separate flag is kept.
        return binding.imageSablon.getVisibility() == View.VISIBLE ? true : false;
    }

    /**
     * Fade in the root layout.
     *
     * @see #stopZoomView()
     */
    private void rootLayoutShow() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1.0f);
        layoutAnimation(alphaAnimation);
    }

    /**
     * Fade out the root layout.
     *
     * @see #showZoomView()
     */
    private void rootLayoutHide() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0f);
        layoutAnimation(alphaAnimation);
    }

    /**
     * Set animation layout.
     *
     * @param alphaAnimation object animation.
     */
    private void layoutAnimation(AlphaAnimation alphaAnimation) {
        // fillAfter keeps the final alpha, so after a fade-out the form stays invisible until the
        // reverse fade runs.
        alphaAnimation.setDuration(300);
        alphaAnimation.setFillAfter(true);
        binding.layoutRoot.startAnimation(alphaAnimation);
    }

    /**
     * Settings the color arrow in the default layer.
     *
     * @see #onViewCreated(View, Bundle)
     */
    private void initColorArrow() {
        // The pink theme uses R.mipmap.arrow; any other theme uses arrow_dark.
        binding.imageView3.setImageResource(
                Lookup.getPrefSetting().isPinkTheme() ? R.mipmap.arrow : R.mipmap.arrow_dark);
    }

    /**
     * Set the image and layout.
     *
     * @see #onEventMainThread(LoadImageEvent)
     * @see #onActivityResult(int, int, Intent)
     */
    void setLayoutImage() {
        LinearLayout.LayoutParams imageLayoutParams = (LinearLayout.LayoutParams) binding
                .linLayImage.getLayoutParams();
        // Full height for a picture: 192 dp converted to pixels; clearLayoutImage uses 130 dp for
        // the placeholder.
        imageLayoutParams.height = Utility.dpToPx(MAX_HEIGHT_IMAGE);
        binding.linLayImage.setLayoutParams(imageLayoutParams);
        binding.linLayDefault.setVisibility(View.GONE);
        binding.imagePicture.setVisibility(View.VISIBLE);
    }

    /**
     * Clean layout image
     *
     * @see #onEventMainThread(LoadImageEvent)
     * @see #onActivityResult(int, int, Intent)
     * @see #onClickDeleteImage
     */
    void clearLayoutImage() {
        LinearLayout.LayoutParams imageLayoutParams = (LinearLayout.LayoutParams) binding
                .linLayImage.getLayoutParams();
        imageLayoutParams.height = Utility.dpToPx(MIN_HEIGHT_IMAGE);
        binding.linLayImage.setLayoutParams(imageLayoutParams);
        binding.linLayDefault.setVisibility(View.VISIBLE);
        binding.imagePicture.setVisibility(View.GONE);
    }

    /**
     * Rejects the add-category entry as a selection and shows the error on the name field. Any
     * other category clears that field's error.
     */
    boolean checkSelectCategory() {
        boolean isCheck = true;
        if (userCategoryModelSelect.getOrigName().equals(NEW)) {
            binding.tilNameItem.setError(getString(R.string.createCategory));
            isCheck = false;
        } else {
            binding.tilNameItem.setError(null);
        }

        return isCheck;
    }

    /**
     * Validates and stores the form and returns whether it was saved; FormItemNewFragment closes
     * the screen only on true.
     */
    abstract boolean saveItem();

    /**
     * Rename a file.
     */
    void renameFileImage() {

        // Nothing to move when no picture is set.
        if (fileNameImage == null) {
            return;
        }

        // Looks in the internal files directory for a copy named without the extension; for
        // abc.png that is abc. If it exists, any old abc.png is deleted and the copy is renamed to
        // abc.png. Failures are only logged.
        File fileCacheImage = new File(getActivity().getFilesDir().getPath()
                + File.separator + getWithoutExtension(fileNameImage));

        if (fileCacheImage.exists()) {
            File fileImage = new File(getActivity().getFilesDir().getPath()
                    + File.separator + fileNameImage);

            if (fileImage.exists() && !fileImage.delete()) {
                Log.d(TAG, "renameFileImage: Error delete image file "
                        + fileImage.getName());
            }

            if (!fileCacheImage.renameTo(fileImage)) {
                Log.d(TAG, "renameFileImage: Error delete cache file "
                        + fileCacheImage.getName());
            }
        }
    }

    /**
     * Remove the image extension.
     *
     * @param fileName file name.
     * @return The file name without extension.
     */
    private String getWithoutExtension(String fileName) {
        return fileName.replaceAll(FILENAME_EXT, "");
    }

    /**
     * Check permission for the android version 6.0 and above.
     */
    private void checkPermissionIfRequired() {
        // Runtime permissions apply from API 23. The request uses code 0 and is made whenever the
        // permission is not yet granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            }
        }
    }

}
