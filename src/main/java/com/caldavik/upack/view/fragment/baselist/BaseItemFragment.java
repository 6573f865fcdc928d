/*
 * Runs the shared screen for entering a category item: it reads the item and its category from the
 * launching activity's intent extras, asks the category service for the category list and shows
 * the current category's name. That list is sorted and then gets a synthetic "add new category"
 * entry appended, which later code relies on finding in last place. A picture comes from the
 * camera, through a temp file in the external cache whose path is kept in preferences, or from the
 * gallery; fileNameImage decides whether the image area is expanded, zoomable or offers the
 * picker. Subclasses supply saveItem and checkNewNameItem and call createCategoryItem or
 * editCategoryItem, which write through the item service and then move a cached image file into
 * place. Results from services and dialogs arrive through EventBus handlers named
 * onEventMainThread, which run on the main thread.
 */
package com.caldavik.upack.view.fragment.baselist;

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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.caldavik.upack.R;
import com.caldavik.upack.databinding.BaseItemFragmentBinding;
import com.caldavik.upack.databinding.DialogQuestionBinding;
import com.caldavik.upack.domain.events.LoadImageEvent;
import com.caldavik.upack.domain.events.categoryevent.AddCategoryEvent;
import com.caldavik.upack.domain.events.categoryevent.CategorySelectEvent;
import com.caldavik.upack.domain.events.categoryevent.SelectCategoryEvent;
import com.caldavik.upack.domain.events.categoryitemevent.EditCategoryItemEvent;
import com.caldavik.upack.domain.model.CategoryItemModel;
import com.caldavik.upack.domain.model.CategoryModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.Images;
import com.caldavik.upack.view.Utility;
import com.caldavik.upack.view.adapter.SelectCategoryAdapter;
import com.caldavik.upack.view.dialog.PackingDialog;
import com.caldavik.upack.view.dialog.SelectCategoryDialog;
import com.caldavik.upack.view.dialog.SelectImageDialog;
import com.caldavik.upack.view.fragment.BaseFragment;
import com.caldavik.upack.view.fragment.ToolBarDrawable;
import com.caldavik.upack.view.fragment.formlist.FormItemFragment;
import com.caldavik.upack.view.fragment.formlist.ZoomViewAnimation;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public abstract class BaseItemFragment extends BaseFragment {
    /**
     * Log lines from this class carry the FormItemFragment class name as their tag.
     */
    private static final String TAG = FormItemFragment.class.getName();
    private static final String FILENAME_EXT = ".png";
    private static final String PROVIDER_FILE_AUTHORITIES = "com.caldavik.upack.fileProvider";
    /**
     * Marks the synthetic "add new category" entry by its origName; the SelectCategoryEvent
     * handler and checkSelectCategory compare against this value.
     */
    private static final String NEW = "NEW";
    private static final String ICON_PLUS = "category_plus_black";
    private static final int RESULT_CODE_CAMERA = 1;
    private static final int RESULT_CODE_GALLERY = 2;
    private static final String MIME_TYPE = "image/*";
    /**
     * Both heights are in dp and go through Utility.dpToPx: 130 for the collapsed area with no
     * picture, 192 for the area showing a picture.
     */
    private static final int MIN_HEIGHT_IMAGE = 130;
    private static final int MAX_HEIGHT_IMAGE = 192;
    public static final String CATEGORY_ITEM_NAME = "categoryItemName";
    public static final String CATEGORY_ITEM_MODEL = "CategoryItemModel";
    public static final String DEFAULT_NAME_ITEM = "Default item name";

    /**
     * Left package-private so subclasses can reach the views directly.
     */
    BaseItemFragmentBinding binding;
    private DialogQuestionBinding questionBinding;
    private PackingDialog questionDialog;
    private SelectImageDialog selectImageDialog;
    private ZoomViewAnimation zoomView;

    /**
     * Sorted categories from the service with the plus entry appended last;
     * refreshSelectCategoryList and removePlusForSelectAdapter depend on that last position.
     */
    private List<CategoryModel> categoryModels;
    CategoryModel categoryModel;
    /**
     * Field copy of the chosen category, made by initCategorySelect; its UUID is what a saved item
     * is filed under.
     */
    private CategoryModel categoryModelSelect;
    CategoryItemModel newItemModel;
    /**
     * Read from the intent in onCreate; when no item is passed it is null, and onClickDeleteImage
     * takes that null as the new-item case.
     */
    CategoryItemModel itemModel;

    String oldNameItem;
    /**
     * Name of the current picture file, or null when there is none; it chooses between zoom view
     * and picker, and between the expanded and collapsed image area.
     */
    String fileNameImage = null;
    private boolean isShowZoomView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both getExtras() calls assume the intent carries extras; the category key is the literal
        // "CategoryModel" while the item key uses CATEGORY_ITEM_MODEL.
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        itemModel = intent.getExtras().getParcelable(CATEGORY_ITEM_MODEL);
        categoryModel = intent.getExtras().getParcelable("CategoryModel");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before setListeners, because every listener is attached to its
        // views; the category list then arrives later as a CategorySelectEvent.
        binding = DataBindingUtil.inflate(inflater, R.layout.base_item_fragment, container, false);
        binding.setClicker(onSelectCategory);
        setListeners();
        loadCategorySelect();
        checkPermissionIfRequired();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // navigation comes from BaseFragment; the toolbar setup needs the view from onCreateView
        // to be in place.
        navigation.setHomeAsUp();
        initToolBar();
        initColorArrow();
    }

    private void loadCategorySelect() {
        Lookup.getCategoryService().loadCategorySelect();
    }

    private void initToolBar() {
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        initToolBarDrawable();
    }

    private void initToolBarDrawable() {
        // The toolbar is put on a software layer and painted with ToolBarDrawable as its
        // background.
        ToolBarDrawable toolBarDrawable = new ToolBarDrawable(getActivity());
        binding.toolbar.setLayerType(View.LAYER_TYPE_SOFTWARE, toolBarDrawable.getUpperLayer());
        binding.toolbar.setLayerType(View.LAYER_TYPE_SOFTWARE, toolBarDrawable.getBottomLayer());
        binding.toolbar.setBackground(toolBarDrawable);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(CategorySelectEvent event) {
        categoryModels = event.getCategoryModels();
        setSortCategorySelect();
        addPlusForSelectAdapter();
        categoryModel = categoryModel == null ? categoryModels.get(0) : categoryModel;
        initCategorySelect(categoryModel);
        setSelectCategory();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(LoadImageEvent event) {
        fileNameImage = event.getFileNameImage();
        if (fileNameImage == null) {
            clearLayoutImage();
        } else {
            setLayoutImage();
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(SelectCategoryEvent event) {
        CategoryModel categoryModel = (CategoryModel) event.getCategory();
        if (categoryModel.getOrigName().equals(NEW)) {
            navigation.showBaseCategoryNew();
            loadCategorySelect();
        } else {
            initCategorySelect(categoryModel);
            setSelectCategory();
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(AddCategoryEvent event) {
        // The new category becomes the selection and is merged into the list; clearing the error
        // removes the "create category" message that checkSelectCategory may have set.
        initCategorySelect(event.getCategoryModel());
        refreshSelectCategoryList();
        binding.tilNameItem.setError(null);
    }

    /**
     * Inserts the selected copy just before the plus entry, then takes the plus off, sorts and
     * appends it again. Example: [A, B, +] becomes [A, B, C, +], then [A, B, C], then sorted, then
     * [A, B, C, +].
     */
    private void refreshSelectCategoryList() {
        categoryModels.add(categoryModels.size() - 1, categoryModelSelect);
        removePlusForSelectAdapter();
        setSortCategorySelect();
        addPlusForSelectAdapter();
        setSelectCategory();
    }

    void initCategorySelect(CategoryModel categoryModel) {
        // A new object gets the four fields, so the selection does not hold a reference to the
        // list or event model.
        categoryModelSelect = new CategoryModel();
        categoryModelSelect.setUUID(categoryModel.getUUID());
        categoryModelSelect.setName(categoryModel.getName());
        categoryModelSelect.setOrigName(categoryModel.getOrigName());
        categoryModelSelect.setImage(categoryModel.getImage());
    }

    void setSelectCategory() {
        binding.tvNameCategory.setText(categoryModelSelect.getName());
    }

    private void setSelectAdapter() {
        // The dialog shows categoryModels as it stands, including the plus entry at the end.
        SelectCategoryAdapter categoryAdapter = new SelectCategoryAdapter(getActivity(), categoryModels);
        new SelectCategoryDialog(getActivity(), categoryAdapter).show();
    }

    private void addPlusForSelectAdapter() {
        CategoryModel categoryModel = new CategoryModel();
        categoryModel.setName(getString(R.string.add_new_category));
        categoryModel.setOrigName(NEW);
        categoryModel.setImage(ICON_PLUS);
        categoryModels.add(categoryModel);
    }

    private void removePlusForSelectAdapter() {
        // Removes whatever is last, so the plus entry must be there and the list must not be
        // empty.
        categoryModels.remove(categoryModels.size() - 1);
    }

    private final View.OnClickListener onSelectCategory = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setSelectAdapter();
        }
    };

    private final View.OnClickListener onClickImage = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Tapping the picture area does nothing until a picture is set.
            if (fileNameImage != null) {
                showZoomView();
            }
        }
    };

    private void setListeners() {
        binding.linLayImage.setOnClickListener(onClickImage);
        binding.linLayDefault.setOnClickListener(onClickPlus);
        binding.tvCamera.setOnClickListener(onClickCamera);
        binding.tvGallery.setOnClickListener(onClickGallery);
        binding.tvDelete.setOnClickListener(onClickDelete);
    }

    /**
     * Subclasses validate the typed name and set the field error themselves; true lets a save go
     * ahead.
     */
    abstract boolean checkNewNameItem();

    @Override
    protected int layout() {
        return R.layout.base_item_fragment;
    }

    /**
     * Returns true only when the item was written, which callers use to decide whether to close
     * the screen.
     */
    abstract boolean saveItem();

    final TextWatcher textWatcherNameItem = new TextWatcher() {
        public void afterTextChanged(Editable s) {
            // not implement
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // not implement
        }

        // Shows the name error as soon as the field becomes empty and clears it once text returns.
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() == 0) {
                binding.tilNameItem.setError(getString(R.string.item_error_name));
            } else {
                binding.tilNameItem.setError(null);
            }
        }
    };

    void createCategoryItem() {
        // newItemModel must already be created by the subclass. The item is written through the
        // service first, and only then is the cached image moved under fileNameImage.
        newItemModel.setCategoryUUID(categoryModelSelect.getUUID());
        newItemModel.setName(binding.etNameItem.getText().toString());
        newItemModel.setOrigName(DEFAULT_NAME_ITEM);
        newItemModel.setImage(fileNameImage);
        newItemModel.setComment(binding.etComment.getText().toString());
        Lookup.getCategoryItemService().newCategoryItem(newItemModel);
        renameFileImage();
    }

    void editCategoryItem() {
        itemModel.setCategoryUUID(categoryModelSelect.getUUID());
        // Name and origName change only when the text differs from oldNameItem, so an untouched
        // name keeps its stored origName; category, image and comment are always overwritten.
        if (!binding.etNameItem.getText().toString().equals(oldNameItem)) {
            itemModel.setName(binding.etNameItem.getText().toString());
            itemModel.setOrigName(DEFAULT_NAME_ITEM);
        }
        itemModel.setImage(fileNameImage);
        itemModel.setComment(binding.etComment.getText().toString());
        Lookup.getCategoryItemService().editCategoryItem(itemModel);
        renameFileImage();
        // Posted after the save and the file rename, so listeners see the item with its final
        // image name.
        sendEventBus();
    }

    private void sendEventBus() {
        EventBus.getDefault().post(new EditCategoryItemEvent(itemModel));
    }

    private final View.OnClickListener onClickPlus = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The empty image area zooms if a picture exists and otherwise opens the camera or
            // gallery picker.
            if (fileNameImage != null) {
                showZoomView();
            } else {
                showSelectImage();
            }
        }
    };

    private void selectPictureFromGallery() {
        Intent takePictureIntent = new Intent();
        takePictureIntent.setType(MIME_TYPE);
        // The pick result comes back in onActivityResult under RESULT_CODE_GALLERY.
        takePictureIntent.setFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
                | Intent.FLAG_ACTIVITY_NO_ANIMATION);

        takePictureIntent.setAction(Intent.ACTION_PICK);
        startActivityForResult(takePictureIntent, RESULT_CODE_GALLERY);
    }

    private final View.OnClickListener onClickCamera = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both capture listeners close the zoom view and picker dialog before launching the
            // external activity.
            stopZoomView();
            dialogSelectImageDismiss();
            selectPictureFromCamera();
        }
    };

    private final View.OnClickListener onClickGallery = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            stopZoomView();
            dialogSelectImageDismiss();
            selectPictureFromGallery();
        }
    };

    private void selectPictureFromCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = null;
        try {
            // If the temp file cannot be made, the error is only logged and no camera activity is
            // started.
            photoFile = createImageFile();
        } catch (IOException e) {
            Log.d(TAG, null, e);
        }

        if (photoFile != null) {
            // From API 24 (N) on, the camera gets a content URI from FileProvider with read
            // permission; the authority string must match a FileProvider declared in the app's
            // manifest. Earlier versions receive a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                takePictureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri photoURI = FileProvider.getUriForFile(getActivity(),
                        PROVIDER_FILE_AUTHORITIES, photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            } else {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            }
            startActivityForResult(takePictureIntent, RESULT_CODE_CAMERA);
        }
    }

    private File createImageFile() throws IOException {
        // The current time in milliseconds is the name prefix; createTempFile adds its own unique
        // part and the .png suffix.
        String timeStamp = Long.toString(System.currentTimeMillis());
        File storageDir = new File(String.valueOf(getActivity().getExternalCacheDir()));

        if (!storageDir.exists() && !storageDir.mkdirs()) {
            throw new IOException("createImageFile: Error create folder for image file "
                    + storageDir.getName());
        }

        File tempFile = File.createTempFile(timeStamp, FILENAME_EXT, storageDir);
        // The absolute path is saved in preferences, and onActivityResult reads it back from there
        // to load the captured photo.
        Lookup.getPrefSetting().setImageTempFile(tempFile.getAbsolutePath());
        return tempFile;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For the gallery, the image is loaded and the area is reset and expanded; fileNameImage
        // is not set in this method.
        if (requestCode == RESULT_CODE_GALLERY && data != null) {
            new Images(getActivity(), binding.imagePicture)
                    .setImageFromGallery(data.getData());
            clearLayoutImage();
            setLayoutImage();
        }
        if (requestCode == RESULT_CODE_CAMERA) {
            // For the camera, the photo is loaded from the temp path kept in preferences; the
            // image area's layout is left unchanged here.
            new Images(getActivity(), binding.imagePicture)
                    .setImage(Uri.fromFile(new File(Lookup.getPrefSetting().getImageTempFile())));
        }
    }

    private void clearImage() {
        // The confirm dialog is built only when a picture exists.
        if (fileNameImage != null) {
            questionBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                    R.layout.dialog_question, null, false);
            questionBinding.ok.setText(R.string.okey);
            questionBinding.ok.setOnClickListener(onClickDeleteImage);
            questionBinding.cancel.setOnClickListener(onCancelCallback);
            questionBinding.tvText.setText(getString(R.string.delete_picture));
            // This second setText on the ok button replaces the okey text set above, so the button
            // shows the delete label.
            questionBinding.ok.setText(getActivity().getString(R.string.delete));
            setColorButtonDialog();
            questionDialog = new PackingDialog(getActivity(), questionBinding.getRoot());
            questionDialog.show();
        }
    }

    private void setColorButtonDialog() {
        questionBinding.ok.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorRedValid));
        Utility.setColorText(getActivity(), questionBinding.cancel);
    }

    private final View.OnClickListener onClickDeleteImage = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The dialog is closed and the zoom view stopped first so the faded root layout comes
            // back.
            questionDialog.dismiss();
            stopZoomView();
            // The file is removed from disk for a new item, which has no item model, or when
            // existImage reports false for this name and item UUID. The field is cleared always.
            if (itemModel == null
                    || !Lookup.getUserCategoryItemService().existImage(fileNameImage, itemModel.getUUID())) {
                Utility.deleteImageFile(getActivity(), fileNameImage);
            }
            fileNameImage = null;
            clearLayoutImage();
        }
    };

    private final View.OnClickListener onCancelCallback = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            questionDialog.dismiss();
        }
    };

    private final View.OnClickListener onClickDelete = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            clearImage();
        }
    };

    private void setSortCategorySelect() {
        // The caller adds the plus entry after sorting, so it is never placed by the comparator.
        BaseCategorySort sort = new BaseCategorySort();
        Collections.sort(categoryModels, sort);
    }

    private void showZoomView() {
        // A new ZoomViewAnimation is built on every call and kept in zoomView so stopZoomView can
        // end it later.
        zoomView = new ZoomViewAnimation(getActivity(), binding.imagePicture,
                binding.imagePictureExtend, fileNameImage, binding.layoutExtend);
        zoomView.startZoomView();
        isShowZoomView = true;
        // Tapping the enlarged image closes the zoom and fades the root layout back in.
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

    public void stopZoomView() {
        // Does nothing if zoom was never shown; otherwise it stops the animation, clears the flag
        // and fades the root layout in, even when zoom had already ended.
        if (zoomView != null) {
            zoomView.stopZoomView();
            isShowZoomView = false;
            rootLayoutShow();
        }
    }

    private void showSelectImage() {
        LayoutInflater inflater = (LayoutInflater) getActivity().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.select_image_dialog, null);
        selectImageDialog = new SelectImageDialog(getActivity(), view);
        view.findViewById(R.id.linLayPhoto).setOnClickListener(onClickCamera);
        view.findViewById(R.id.linLayGallery).setOnClickListener(onClickGallery);
        selectImageDialog.show();
    }

    private void dialogSelectImageDismiss() {
        if (selectImageDialog != null) {
            selectImageDialog.dismiss();
        }
    }

    public boolean isShowZoomView() {
        return isShowZoomView;
    }

    private void rootLayoutShow() {
        AlphaAnimation hideAnim = new AlphaAnimation(0.0F, 1.0F);
        layoutAnimation(hideAnim);
    }

    private void rootLayoutHide() {
        AlphaAnimation hideAnim = new AlphaAnimation(1.0F, 0.0F);
        layoutAnimation(hideAnim);
    }

    private void layoutAnimation(AlphaAnimation animation) {
        // Fades run for 300 ms, and fillAfter keeps the last alpha, so after rootLayoutHide the
        // layout stays invisible until rootLayoutShow.
        animation.setDuration(300);
        animation.setFillAfter(true);
        binding.layoutRoot.startAnimation(animation);
    }

    private void initColorArrow() {
        // The arrow icon follows the theme preference: one icon for the pink theme, the dark one
        // otherwise.
        binding.imageView3.setImageResource(Lookup.getPrefSetting().isPinkTheme()
                ? R.mipmap.arrow : R.mipmap.arrow_dark);
    }

    void setLayoutImage() {
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) binding.linLayImage.getLayoutParams();
        // The expanded height goes with hiding the default placeholder and showing the picture
        // view.
        layoutParams.height = Utility.dpToPx(MAX_HEIGHT_IMAGE);
        binding.linLayImage.setLayoutParams(layoutParams);
        binding.linLayDefault.setVisibility(View.GONE);
        binding.imagePicture.setVisibility(View.VISIBLE);
    }

    void clearLayoutImage() {
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) binding.linLayImage.getLayoutParams();
        // The collapsed height goes with showing the default placeholder and hiding the picture
        // view.
        layoutParams.height = Utility.dpToPx(MIN_HEIGHT_IMAGE);
        binding.linLayImage.setLayoutParams(layoutParams);
        binding.linLayDefault.setVisibility(View.VISIBLE);
        binding.imagePicture.setVisibility(View.GONE);
    }

    boolean checkSelectCategory() {
        // Blocks saving while the plus entry is the selection and shows the message on the name
        // field. categoryModelSelect must already be set by a category event.
        if (categoryModelSelect.getOrigName().equals(NEW)) {
            binding.tilNameItem.setError(getString(R.string.createCategory));
            return false;
        }
        binding.tilNameItem.setError(null);
        return true;
    }

    private void renameFileImage() {
        // With no picture there is nothing to move.
        if (fileNameImage == null) {
            return;
        }
        // Looks in internal storage for a file named like the picture without its extension.
        // Example: for "abc.png", if "abc" exists, any existing "abc.png" is deleted and "abc" is
        // renamed to "abc.png". Failures are only logged.
        File cache = new File(getActivity().getFilesDir().getPath()
                + File.separator + getWithoutExtension(fileNameImage));
        if (cache.exists()) {
            File file = new File(getActivity().getFilesDir().getPath()
                    + File.separator + fileNameImage);
            if (file.exists() && !file.delete()) {
                Log.d(TAG, "renameFileImage: Error delete image file " + file.getName());
            }
            if (!cache.renameTo(file)) {
                Log.d(TAG, "renameFileImage: Error delete cache file " + cache.getName());
            }
        }
    }

    private String getWithoutExtension(String fileName) {
        // replaceAll reads ".png" as a regular expression, so the dot matches any character and
        // every match in the name is removed; "photo.png" becomes "photo".
        return fileName.replaceAll(FILENAME_EXT, "");
    }

    private void checkPermissionIfRequired() {
        // From API 23 (M) on, storage write access is requested at runtime with request code 0;
        // the grant result is not handled in this class.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        0);
            }
        }
    }
}
