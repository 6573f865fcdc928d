/*
 * Edits an existing packing item on top of FormItemFragment. onCreateView binds the item model,
 * restores its image and remembers its name. The home action validates, writes the name, image,
 * comment and selected category into model, saves through the item service with the template flag,
 * then calls renameFileImage and finishes. Sync events for this item either reload the form from
 * the stored copy or, when the item is deleted, show a dialog whose OK closes the activity.
 */
package com.caldavik.upack.view.fragment.formlist;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.caldavik.upack.R;
import com.caldavik.upack.databinding.DialogQuestionBinding;
import com.caldavik.upack.domain.events.syncevent.SyncModifyEvent;
import com.caldavik.upack.domain.events.usercategoryevent.UserCategorySelectEvent;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.Utility;
import com.caldavik.upack.view.dialog.PackingDialog;
import com.caldavik.upack.view.syncdata.ModifyData;
import com.caldavik.upack.view.syncdata.ModifySyncData;

import java.io.File;
import java.util.List;

import javax.annotation.Nullable;

public class FormItemEditFragment extends FormItemFragment {

    public static final String FORM_ITEM_EDIT_FRAGMENT = "formItemEditFragment";
    private PackingDialog messageDialog;

    private final View.OnClickListener onClickListenerShowCursor = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            binding.etNameItem.setCursorVisible(true);
            binding.etNameItem.requestFocus();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initEdit runs after the base view is created because it needs binding to exist.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        initEdit();
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbarTitle.setText(getString(R.string.item_details));
        // The OK image is hidden because edits are saved through the home action.
        binding.linLayImageOK.setVisibility(View.GONE);
        binding.etNameItem.setCursorVisible(false);
        binding.etNameItem.setOnClickListener(onClickListenerShowCursor);
    }


    @Override
    public boolean saveItem() {
        if (checkNewNameItem()) {
            editCategoryItem();
            return true;
        }
        return false;
    }

    private void initEdit() {
        binding.setContext(getActivity());
        binding.setModel(model);
        // An item without an image leaves fileNameImage at the base value and skips the image
        // layout.
        if (model.getImage() != null) {
            fileNameImage = model.getImage();
            setLayoutImage();
        }
        // oldNameItem is compared by checkNewNameItem and setChangeInUserCategoryItem to detect
        // whether the name was edited.
        oldNameItem = model.getName();
        binding.etNameItem.addTextChangedListener(textWatcherNameItem);
    }

    /**
     * Selecting a category resets the name field to the model's stored name, which discards any
     * unsaved typing in that field.
     */
    public void onEventMainThread(UserCategorySelectEvent event) {
        binding.etNameItem.setText(model.getName());
    }

    public void onEventMainThread(SyncModifyEvent event) {
        ModifySyncData modifySyncData = event.getModifySyncData();
        modifyDataFromSync(modifySyncData);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            if (saveItem()) {
                Utility.hideSoftKeyboard(getActivity(), binding.etNameItem);
                // The keyboard is hidden for both fields because either one may hold focus.
                Utility.hideSoftKeyboard(getActivity(), binding.etComment);
                getActivity().finish();
            }
        }
        return true;
    }

    private void editCategoryItem() {
        // The model's fields, including its category, are set before saving so the stored item
        // points to the currently selected category. The image file is renamed only after the
        // save.
        setChangeInUserCategoryItem();
        UserCategoryModel selectUserCategoryModel = getNewUserCategoryModel();
        Lookup.getUserCategoryItemService().editUserCategoryItem(selectUserCategoryModel, model, getCheckShablon());
        renameFileImage();
    }

    private void setChangeInUserCategoryItem() {
        model.setUserCategoryUUID(userCategoryModelSelect.getUUID());
        // The name and original name change only when the text differs from oldNameItem. An
        // untouched "Socks" keeps its original name, while a rename to "Wool socks" replaces it
        // with the fixed text.
        if (!binding.etNameItem.getText().toString().equals(oldNameItem)) {
            model.setName(binding.etNameItem.getText().toString());
            model.setOrigName("Default item name");
        }
        // The image and comment are always overwritten from the form, even when unchanged.
        model.setImage(fileNameImage);
        model.setComment(binding.etComment.getText().toString());
    }

    private boolean checkNewNameItem() {
        String newName = binding.etNameItem.getText().toString();

        // An unchanged name passes before the empty check, so only an edited name can be rejected.
        // No duplicate-name check is made here.
        if (oldNameItem.equals(newName)) {
            return true;
        }
        if (newName.isEmpty()) {
            binding.tilNameItem.setError(getString(R.string.item_error_name));
            return false;
        }
        return true;
    }

    private void modifyDataFromSync(ModifySyncData modifySyncData) {
        modifyUserCategoryItemFromSync(modifySyncData.getUserCategoryItemList());
    }

    private void modifyUserCategoryItemFromSync(List<ModifyData> userCategoryItemList) {
        for (ModifyData userCategoryItem : userCategoryItemList) {
            String userCategoryItemUUID = userCategoryItem.getUUID();
            // Only the item list is examined, and entries for other items are skipped. Resolution
            // 2 reloads the item, 3 shows the deletion dialog, and any other value is ignored.
            if (!model.getUUID().equals(userCategoryItemUUID)) {
                continue;
            }
            int resolution = userCategoryItem.getResolution();
            switch (resolution) {
                case 2: {
                    UserCategoryItemModel newModelItem = Lookup
                            .getUserCategoryItemService()
                            .getUserCategoryItem(userCategoryItemUUID);
                    refreshModelFromSync(newModelItem);
                    break;
                }
                case 3: {
                    messageDialogDeleteSync();
                    break;
                }
            }
        }
    }

    /**
     * Copies the fresh fields into the existing model instead of replacing it; the UUID is not
     * copied. oldNameItem is updated so that the synced name counts as unchanged.
     */
    private void refreshModelFromSync(UserCategoryItemModel model) {
        oldNameItem = model.getName();
        this.model.setUserCategoryUUID(model.getUserCategoryUUID());
        this.model.setCategoryItemUUID(model.getCategoryItemUUID());
        this.model.setName(model.getName());
        this.model.setOrigName(model.getOrigName());
        this.model.setImage(model.getImage());
        this.model.setCount(model.getCount());
        this.model.setShopList(model.getShopList());
        this.model.setCheckShopList(model.getCheckShopList());
        this.model.setComment(model.getComment());
        this.model.setPacked(model.getPacked());
        this.model.setCheckPacked(model.getCheckPacked());
        fileNameImage = model.getImage();
        binding.setModel(this.model);
        // setImage reads fileNameImage, so it must run after that field has been updated above.
        setImage();
        setSelectCategory(model);
    }

    private void messageDialogDeleteSync() {
        // This local binding shadows the form binding. Cancel is hidden, so the dialog closes only
        // through OK, which finishes the activity.
        DialogQuestionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                R.layout.dialog_question, null, false);

        binding.ok.setOnClickListener(onOkMessageDialog);
        binding.cancel.setVisibility(View.GONE);
        binding.tvText.setText(getActivity().getString(R.string.deleteMessageSync));
        binding.ok.setText(getActivity().getString(R.string.okey));
        Utility.setColorText(getActivity(), binding.cancel);

        messageDialog = new PackingDialog(getActivity(), binding.getRoot(), false);
        messageDialog.show();
    }


    private void setImage() {
        if (fileNameImage != null) {
            // The image is looked up by file name in the app's internal files directory.
            String pathImage = getActivity().getFilesDir() + File.separator + fileNameImage;
            Uri imageUri = Uri.fromFile(new File(pathImage));
            setLayoutImage();
            binding.imagePicture.setImageURI(imageUri);
            binding.imagePicture.invalidate();
        } else {
            // A synced item with no image clears the image area.
            clearLayoutImage();
        }
    }

    private void setSelectCategory(UserCategoryItemModel model) {
        if (categoryModel.getUUID().equals(model.getUUID())) {
            return;
        }
        // The item's category is loaded by its UUID and handed to the base helpers, which update
        // the selected category.
        UserCategoryModel userCategoryModel = Lookup.getUserCategoryService().getUserCategory(model.getUserCategoryUUID());
        initUserCategorySelect(userCategoryModel);
        setSelectCategory();
    }

    @Nullable
    @Override
    public String getScreenName() {
        return getString(R.string.screen_form_item_edit);
    }
}
