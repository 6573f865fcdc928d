/*
 * Edits an existing user category that the activity passes in, using the shared form from
 * FormCategoryFragment. It fills the form from model, marks the matching gallery image, and on the
 * home action validates and saves before finishing. It also reacts to gallery picks and sync
 * events. A sync that changes this category reloads the form in place. A sync that deletes the
 * category, or that touches one of its items while the item service reports the category empty for
 * packing, shows a dialog whose OK closes the activity. The base class calls init and
 * setDataForEdit during view creation, so model must already be read from the intent by then.
 */
package com.caldavik.upack.view.fragment.formlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.caldavik.upack.R;
import com.caldavik.upack.databinding.DialogQuestionBinding;
import com.caldavik.upack.domain.events.SelectImageGalleryEvent;
import com.caldavik.upack.domain.events.syncevent.SyncModifyEvent;
import com.caldavik.upack.domain.model.GalleryImageModel;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.Utility;
import com.caldavik.upack.view.dialog.PackingDialog;
import com.caldavik.upack.view.syncdata.ModifyData;
import com.caldavik.upack.view.syncdata.ModifySyncData;

import java.util.List;

import javax.annotation.Nullable;

public class FormCategoryEditFragment extends FormCategoryFragment {

    public static final String FORM_CATEGORY_EDIT_FRAGMENT = "formCategoryEditFragment";
    /**
     * Assigned only when the deletion dialog is built, and onOkMessageDialog dereferences it, so
     * that listener is attached only to that dialog's OK button.
     */
    private PackingDialog messageDialog;

    /**
     * The cursor is hidden in onViewCreated and shown only after the user taps the name field, so
     * the edit screen does not open with an active cursor.
     */
    private final View.OnClickListener onClickListenerShowCursor = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            binding.etNameCategory.setCursorVisible(true);
            binding.etNameCategory.requestFocus();
        }
    };

    private final View.OnClickListener onOkMessageDialog = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            messageDialog.dismiss();
            getActivity().finish();
        }
    };

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbarTitle.setText(getString(R.string.editing_category));
        // The OK image is hidden because edits are saved through the home action instead.
        binding.linLayImageOK.setVisibility(View.GONE);
        binding.etNameCategory.setCursorVisible(false);
        binding.etNameCategory.setOnClickListener(onClickListenerShowCursor);
        // FOCUS_BEFORE_DESCENDANTS together with focusable-in-touch-mode lets the container take
        // focus ahead of its children, so the name field is not focused automatically when the
        // screen opens.
        binding.linLayAddCategoryFrag.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        binding.linLayAddCategoryFrag.setFocusableInTouchMode(true);
    }

    @Override
    void setDataForEdit() {
        // Checks only the first gallery entry whose name equals the model's image, then stops. If
        // no entry matches, nothing is checked. It runs once from the base setGallery before the
        // adapter exists, and again after setSelectGallery has cleared every check.
        for (GalleryImageModel item : galleryImageModels) {
            if (item.getNameImage().equals(model.getImage())) {
                item.setCheckImage(true);
                break;
            }
        }
    }

    @Override
    public boolean saveCategory() {
        // The boolean result lets the home handler finish the activity only after a successful
        // save.
        if (checkInputData()) {
            editUserCategory();
            return true;
        } else {
            return false;
        }
    }

    @Override
    void init() {
        binding.setContext(getActivity());
        binding.setModel(model);
        // oldName is kept so that checkInputData lets the category keep its own name even though
        // that name already exists in the pack list. Seeding fileNameImage from the model lets a
        // category that already has an image pass the image check without a new pick.
        oldName = model.getName();
        fileNameImage = model.getImage();
        binding.etNameCategory.addTextChangedListener(textWatcherNameCategory);
    }

    @Override
    boolean checkInputData() {
        String nameCategory = binding.etNameCategory.getText().toString();
        if (nameCategory.isEmpty()) {
            binding.tilNameCategory.setError(getString(R.string.category_error_name));
            return false;
        }
        if (fileNameImage == null) {
            binding.tilNameCategory.setError(getString(R.string.category_image));
            return false;
        }
        // A name that already exists is rejected only when it differs from oldName. Keeping
        // "Shoes" as "Shoes" passes, but renaming it to an existing "Bags" fails.
        if (Lookup.getUserCategoryService().existUserCategoryInPackList(nameCategory, packListUUID)
                && !oldName.equals(nameCategory)) {
            binding.tilNameCategory.setError(getString(R.string.categoryExist));
            return false;
        }
        // With the template toggle on, a name found in the base list is accepted only when the
        // model already carries a category UUID; otherwise the duplicate error is shown.
        if (getCheckShablon() && Lookup.getCategoryService().existNameCategoryInBaseList(nameCategory)) {
            if (model.getCategoryUUID() != null) {
                return true;
            }
            binding.tilNameCategory.setError(getString(R.string.categoryExist));
            return false;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home first tries to save, and if validation fails the screen stays open with the error
        // visible. The method returns true for every item, so every menu selection is treated as
        // consumed.
        if (id == android.R.id.home) {
            if (saveCategory()) {
                Utility.hideSoftKeyboard(getActivity(), binding.etNameCategory);
                getActivity().finish();
            }
        }
        return true;
    }

    /**
     * Updates both the pending file name used by editUserCategory and the bound model's image, so
     * the form reflects the pick.
     */
    public void onEventMainThread(SelectImageGalleryEvent event) {
        fileNameImage = event.getNameFromGallery();
        model.setImage(fileNameImage);
    }

    public void onEventMainThread(SyncModifyEvent event) {
        ModifySyncData modifySyncData = event.getModifySyncData();
        modifyDataFromSync(modifySyncData);
    }

    /**
     * Category changes are handled before item changes, and either pass can open the deletion
     * dialog.
     */
    private void modifyDataFromSync(ModifySyncData modifySyncData) {
        modifyUserCategoryFromSync(modifySyncData.getUserCategoryList());
        modifyUserCategoryItemFromSync(modifySyncData.getUserCategoryItemList());
    }

    private void modifyUserCategoryFromSync(List<ModifyData> userCategoryList) {
        for (ModifyData userCategory : userCategoryList) {
            String userCategoryUUID = userCategory.getUUID();
            // Entries for other categories are skipped. Resolution 2 reloads the stored copy, 3
            // shows the deletion dialog, and any other value is ignored.
            if (!model.getUUID().equals(userCategoryUUID)) {
                continue;
            }
            int resolution = userCategory.getResolution();
            switch (resolution) {
                case 2: {
                    UserCategoryModel newUserCategory = Lookup
                            .getUserCategoryService()
                            .getUserCategory(userCategoryUUID);
                    refreshModelFromSync(newUserCategory);
                    break;
                }
                case 3: {
                    messageDialogDeleteSync();
                    break;
                }
            }
        }
    }

    private void modifyUserCategoryItemFromSync(List<ModifyData> userCategoryItemList) {
        for (ModifyData userCategoryItem : userCategoryItemList) {
            String userCategoryItemUUID = userCategoryItem.getUUID();
            // Each changed item is loaded from the service only to find its owning category, and
            // items that belong to another category are skipped.
            UserCategoryItemModel item = Lookup
                    .getUserCategoryItemService()
                    .getUserCategoryItem(userCategoryItemUUID);
            if (!model.getUUID().equals(item.getUserCategoryUUID())) {
                continue;
            }
            int resolution = userCategoryItem.getResolution();
            switch (resolution) {
                case 2:
                case 3: {
                    // For resolution 2 or 3, the dialog opens only when the service reports this
                    // category empty for packing.
                    if (Lookup.getUserCategoryItemService()
                            .isEmptyUserCategoryForPacked(item.getUserCategoryUUID())) {
                        messageDialogDeleteSync();
                    }
                    break;
                }
            }
        }
    }

    /**
     * Copies fields from the freshly loaded copy into the existing model instead of replacing it;
     * the UUID is not copied. oldName is updated so that the synced name counts as unchanged
     * during validation.
     */
    private void refreshModelFromSync(UserCategoryModel model) {
        oldName = model.getName();
        this.model.setCategoryUUID(model.getCategoryUUID());
        this.model.setName(model.getName());
        this.model.setOrigName(model.getOrigName());
        this.model.setImage(model.getImage());
        this.model.setPackListUUID(model.getPackListUUID());
        fileNameImage = model.getImage();
        binding.setModel(this.model);
        // Gallery checks are reset to the synced image before the adapter is asked to refresh.
        setSelectGallery();
        galleryAdapter.refreshData();
    }

    /**
     * Every check is cleared first because setDataForEdit only sets one; without this step the
     * previously chosen image would stay checked as well.
     */
    private void setSelectGallery() {
        for (GalleryImageModel item : galleryImageModels) {
            item.setCheckImage(false);
        }
        setDataForEdit();
    }

    private void messageDialogDeleteSync() {
        // This local binding shadows the fragment's form binding and belongs only to the dialog.
        DialogQuestionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                R.layout.dialog_question, null, false);

        binding.ok.setOnClickListener(onOkMessageDialog);
        // Cancel is hidden, so the only way out is OK, which dismisses the dialog and finishes the
        // activity.
        binding.cancel.setVisibility(View.GONE);
        binding.tvText.setText(getActivity().getString(R.string.deleteMessageSync));
        binding.ok.setText(getActivity().getString(R.string.okey));
        Utility.setColorText(getActivity(), binding.cancel);

        messageDialog = new PackingDialog(getActivity(), binding.getRoot(), false);
        messageDialog.show();
    }

    @Nullable
    @Override
    public String getScreenName() {
        return getString(R.string.screen_form_category_edit);
    }
}
