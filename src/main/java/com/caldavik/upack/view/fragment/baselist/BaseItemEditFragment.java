/*
 * Edit screen for one item of a category list, built on the item base class's binding and fields.
 * After the base view is created it loads the item's name and image into the form and records the
 * starting name. Saving happens on the home button and only rejects an empty new name. Sync events
 * for this item either reload its fields, image and category selection, or show a dialog that
 * closes the screen once the item has been deleted elsewhere.
 */
package com.caldavik.upack.view.fragment.baselist;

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
import com.caldavik.upack.domain.model.CategoryItemModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.Utility;
import com.caldavik.upack.view.dialog.PackingDialog;
import com.caldavik.upack.view.syncdata.ModifyData;
import com.caldavik.upack.view.syncdata.ModifySyncData;

import java.io.File;
import java.util.List;

import javax.annotation.Nullable;

/**
 * This class is used for editing {@link CategoryItemModel} info in category list
 */

public class BaseItemEditFragment extends BaseItemFragment {

    public static final String BASE_EDIT_FRAGMENT = "baseEditFragment";

    /**
     * Held so the OK listener can dismiss the dialog that messageDialogDeleteSync created.
     */
    private PackingDialog messageDialog;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initEdit needs the binding, so it runs only after the super call has returned the
        // inflated view.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        initEdit();
        // The separate OK image is hidden because this screen saves through the home button.
        binding.linLayImageOK.setVisibility(View.GONE);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbarTitle.setText(getString(R.string.item_details));
        // The cursor stays hidden until the name field is tapped, and a tap both shows it and
        // focuses the field.
        binding.etNameItem.setCursorVisible(false);
        binding.etNameItem.setOnClickListener(onClickListenerShowCursor);
        // Letting the container take focus first keeps the name field from grabbing focus when the
        // screen opens.
        binding.linLayName.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        binding.linLayName.setFocusableInTouchMode(true);
    }

    @Override
    public boolean saveItem() {
        // On failure the error is already shown and false keeps the screen open.
        if (checkNewNameItem()) {
            editCategoryItem();
            return true;
        }
        return false;
    }

    @Override
    boolean checkNewNameItem() {
        String nameItem = binding.etNameItem.getText().toString();
        // An unchanged name passes at once; a changed name fails only when empty, for example
        // "Socks" cleared to "".
        if (oldNameItem.equals(nameItem)) {
            return true;
        } else {
            if (nameItem.isEmpty()) {
                binding.tilNameItem.setError(getString(R.string.item_error_name));
                return false;
            }
        }
        return true;
    }

    private void initEdit() {
        binding.setContext(getActivity());
        binding.setModel(itemModel);
        // The image layout is switched on only when the item already has an image; otherwise
        // fileNameImage keeps its inherited value.
        if (itemModel.getImage() != null) {
            fileNameImage = itemModel.getImage();
            setLayoutImage();
        }
        // Recorded so checkNewNameItem can tell an unchanged name from an edited one.
        oldNameItem = itemModel.getName();
        binding.etNameItem.addTextChangedListener(textWatcherNameItem);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if ((item.getItemId() == android.R.id.home)) {
            // Both text fields may hold the keyboard, so each one is passed when hiding it.
            if (saveItem()) {
                Utility.hideSoftKeyboard(getActivity(), binding.etNameItem);
                Utility.hideSoftKeyboard(getActivity(), binding.etComment);
                getActivity().finish();
            }
        }
        return true;
    }

    public void onEventMainThread(SyncModifyEvent syncEvent) {
        modifyDataFromSync(syncEvent.getModifySyncData());
    }

    @Nullable
    @Override
    public String getScreenName() {
        return getString(R.string.screen_base_item_edit);
    }

    private void modifyDataFromSync(ModifySyncData modifySyncData) {
        // Only the item list of the sync data matters to this screen.
        modifyCategoryItemFromSync(modifySyncData.getCategoryItemList());
    }

    private void modifyCategoryItemFromSync(List<ModifyData> categoryItem) {
        for (ModifyData categoryItemModel : categoryItem) {
            String uuid = categoryItemModel.getUUID();

            // Entries for other items are skipped; only the one matching this item's UUID is acted
            // on.
            if (!itemModel.getUUID().equals(uuid)) {
                continue;
            }

            int actionResolution = categoryItemModel.getResolution();

            // 2: item was changed by sync
            if (actionResolution == 2) {
                // Reloads the item from the service by UUID so the form matches the stored state
                // after the sync.
                refreshModelFromSync(Lookup.getCategoryItemService().getCategoryItem(uuid));
            }

            // 3: item was deleted by sync
            if (actionResolution == 3) {
                messageDialogDeleteSync();
            }
        }
    }

    private void refreshModelFromSync(CategoryItemModel categoryItemModel) {
        // Updating oldNameItem makes the synced name count as unchanged, so checkNewNameItem
        // passes it at once.
        oldNameItem = categoryItemModel.getName();
        // Fields are copied into the existing model so the binding and later saves keep using the
        // same object.
        itemModel.setCategoryUUID(categoryItemModel.getCategoryUUID());
        itemModel.setName(categoryItemModel.getName());
        itemModel.setOrigName(categoryItemModel.getOrigName());
        itemModel.setImage(categoryItemModel.getImage());
        itemModel.setComment(categoryItemModel.getComment());
        fileNameImage = categoryItemModel.getImage();
        binding.setModel(itemModel);
        // Reloads the picture from the synced file name, or clears it when the synced item has
        // none.
        setImage();
        setSelectCategory(categoryItemModel);
    }

    private void setSelectCategory(CategoryItemModel categoryItemModel) {
        // Nothing changes when the item is still in the selected category; otherwise the synced
        // category is loaded and selected.
        if (categoryModel.getUUID().equals(categoryItemModel.getCategoryUUID())) {
            return;
        }

        initCategorySelect(Lookup.getCategoryService()
                .getCategory(categoryItemModel.getCategoryUUID()));

        setSelectCategory();
    }

    private final View.OnClickListener onOkMessageDialog = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            messageDialog.dismiss();
            // Closing the activity is the only way out, because the item no longer exists to be
            // edited.
            getActivity().finish();
        }
    };

    private void messageDialogDeleteSync() {
        DialogQuestionBinding dialogQuestionBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getActivity()),
                R.layout.dialog_question,
                null,
                false
        );
        dialogQuestionBinding.ok.setOnClickListener(onOkMessageDialog);
        // Only OK is offered, so the user can acknowledge the deletion but cannot stay on the
        // screen.
        dialogQuestionBinding.cancel.setVisibility(View.GONE);
        dialogQuestionBinding.tvText.setText(getActivity().getString(R.string.deleteMessageSync));
        dialogQuestionBinding.ok.setText(getActivity().getString(R.string.okey));
        Utility.setColorText(getActivity(), dialogQuestionBinding.cancel);
        messageDialog = new PackingDialog(getActivity(), dialogQuestionBinding.getRoot(), false);
        messageDialog.show();
    }

    private void setImage() {
        if (fileNameImage != null) {
            // Images are read from the app's internal files directory; for example, "pic.png"
            // resolves to that directory plus "/pic.png".
            String path1 = getActivity().getFilesDir() + File.separator + fileNameImage;
            Uri file = Uri.fromFile(new File(path1));
            setLayoutImage();
            binding.imagePicture.setImageURI(file);
            // Forces a redraw so the new picture appears at once.
            binding.imagePicture.invalidate();
        } else {
            clearLayoutImage();
        }
    }

    private final View.OnClickListener onClickListenerShowCursor = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The cursor is shown only after a tap, which also moves focus to the field.
            binding.etNameItem.setCursorVisible(true);
            binding.etNameItem.requestFocus();
        }
    };
}
