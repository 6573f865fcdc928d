/*
 * Edits an existing category: the category passed to the activity is shown with its name and
 * gallery image, checked on save, and written through the category service. The base class builds
 * the binding and the gallery, and this subclass marks the current image and saves when the home
 * button is pressed. It keeps the name the category had when loaded so that an unchanged name is
 * not reported as a duplicate. Gallery picks and sync events update the shared model: a sync
 * change reloads the form, and a sync delete shows a dialog that closes the screen.
 */
package com.caldavik.upack.view.fragment.baselist;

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
import com.caldavik.upack.domain.model.CategoryModel;
import com.caldavik.upack.domain.model.GalleryImageModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.Utility;
import com.caldavik.upack.view.dialog.PackingDialog;
import com.caldavik.upack.view.syncdata.ModifyData;
import com.caldavik.upack.view.syncdata.ModifySyncData;

import java.util.List;

import javax.annotation.Nullable;

/**
 * This class is used for edit category info in base list
 */

public class BaseCategoryEditFragment extends BaseCategoryFragment {

    public static final String BASE_CATEGORY_EDIT_FRAGMENT = "baseCategoryEditFragment";

    /**
     * Name the category had when loaded or after the last sync refresh; checkInputData lets this
     * one name through even though it already exists.
     */
    private String oldNameCategory;

    /**
     * Kept in a field so the OK listener can dismiss the dialog that messageDialogDeleteSync
     * created.
     */
    private PackingDialog messageDialog;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The super call builds the gallery first; the edit-specific view setup below only adjusts
        // what it created.
        super.onViewCreated(view, savedInstanceState);
        navigation.setTitle(getString(R.string.editing_category));
        binding.toolbarTitle.setText(getString(R.string.editing_category));
        // The separate OK image is hidden because this screen saves through the home button
        // instead.
        binding.linLayImageOK.setVisibility(View.GONE);
        // The cursor stays hidden until the field is tapped; onClickListenerShowCursor then shows
        // it and moves focus there.
        binding.etNameCategory.setCursorVisible(false);
        binding.etNameCategory.setOnClickListener(onClickListenerShowCursor);
        // Letting the container take focus before its children keeps the name field from grabbing
        // focus when the screen opens.
        binding.linLayCatName.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        binding.linLayCatName.setFocusableInTouchMode(true);
    }

    @Override
    void setDataForEdit() {
        // Marks the first gallery image whose name matches the category's image; break stops after
        // one match, so at most one image is checked.
        for (GalleryImageModel img : galleryImageModels) {
            if (img.getNameImage().equals(model.getImage())) {
                img.setCheckImage(true);
                break;
            }
        }
    }

    @Override
    public boolean saveCategory() {
        // On a failed check the error is already shown by checkInputData, and false keeps the
        // screen open.
        if (checkInputData()) {
            editCategory();
            return true;
        }
        return false;
    }

    @Override
    public void init() {
        // Runs from the base onCreateView before the gallery exists, so it only wires the binding
        // and records the starting name and image.
        binding.setContext(getActivity());
        binding.setModel(model);
        Lookup.getPackListService().loadList();
        // Recorded before any editing, so checkInputData can compare the typed name with the
        // stored one.
        oldNameCategory = model.getName();
        // Starting from the stored image means a save without a new pick keeps the old image.
        fileNameImage = model.getImage();
        // The watcher is registered at once, so the name error updates live from the first
        // keystroke.
        binding.etNameCategory.addTextChangedListener(textWatcherNameCategory);
    }

    @Override
    boolean checkInputData() {
        String nameCategory = binding.etNameCategory.getText().toString();
        // Checks run in order (empty name, no image, duplicate name), and only the first failure's
        // message is shown.
        if (nameCategory.isEmpty()) {
            binding.tilNameCategory.setError(getString(R.string.category_error_name));
            return false;
        }
        if (fileNameImage == null) {
            binding.tilNameCategory.setError(getString(R.string.category_image));
            return false;
        }
        // A name that exists is rejected only if it differs from oldNameCategory; for example,
        // keeping "Tools" passes, but renaming to another existing name such as "Food" fails.
        if (Lookup.getCategoryService().existNameCategory(nameCategory)) {
            if (!oldNameCategory.equals(nameCategory)) {
                binding.tilNameCategory.setError(getString(R.string.categoryExist));
                return false;
            }
        }
        return true;
    }

    public void onEventMainThread(SelectImageGalleryEvent event) {
        // Updates both the field that checkInputData and editCategory read and the bound model, so
        // the form reflects the pick.
        fileNameImage = event.getNameFromGallery();
        model.setImage(fileNameImage);
    }

    public void onEventMainThread(SyncModifyEvent syncEvent) {
        // Only the category list of the sync data matters to this screen.
        modifyDataFromSync(syncEvent.getModifySyncData());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if ((item.getItemId() == android.R.id.home)) {
            // Leaves the screen only when the save succeeds; on failure the error stays visible
            // and the screen remains open.
            if (saveCategory()){
                Utility.hideSoftKeyboard(getActivity(), binding.etNameCategory);
                getActivity().finish();
            }
        }
        // Returns true for every item, so the menu event is always treated as handled here.
        return true;
    }

    @Nullable
    @Override
    public String getScreenName() {
        return getString(R.string.screen_base_category_edit);
    }

    private void modifyDataFromSync(ModifySyncData modifySyncData) {
        modifyUserCategoryItemFromSync(modifySyncData.getCategoryList());
    }

    private void modifyUserCategoryItemFromSync(List<ModifyData> categoryModelList) {
        // Entries for other categories are skipped; only the one whose UUID matches the edited
        // model is acted on.
        for (ModifyData categoryModel : categoryModelList) {
            String uuid = categoryModel.getUUID();
            if (!model.getUUID()
                    .equals(uuid)) {
                continue;
            }
            int actionResolution = categoryModel.getResolution();
            // 2: category was changed by sync, 3: category was deleted by sync
            if (actionResolution == 2) {
                // Reloads the category from the service by UUID, so the form shows the stored
                // state after the sync.
                refreshModelFromSync(Lookup.getCategoryService()
                        .getCategory(uuid));
            } else if (actionResolution == 3) {
                messageDialogDeleteSync();
            }
        }
    }

    private void refreshModelFromSync(CategoryModel categoryModel) {
        // Updating oldNameCategory makes the synced name count as the existing name, so saving it
        // unchanged is not flagged as a duplicate.
        oldNameCategory = categoryModel.getName();
        // Fields are copied into the existing model rather than replacing it, so the binding and
        // editCategory keep using the same object.
        model.setName(categoryModel.getName());
        model.setOrigName(categoryModel.getOrigName());
        model.setImage(categoryModel.getImage());
        fileNameImage = categoryModel.getImage();
        binding.setModel(model);
        // Clears every check before re-marking, otherwise the previously selected image would stay
        // checked next to the synced one.
        setSelectGallery();
        // Tells the adapter to redraw, since only the check flags of the models changed.
        galleryAdapter.refreshData();
    }

    private void setSelectGallery() {
        for (GalleryImageModel img : galleryImageModels) {
            img.setCheckImage(false);
        }
        setDataForEdit();
    }

    private final View.OnClickListener onOkMessageDialog = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            messageDialog.dismiss();
            // Closing the activity is the only way out, because the category no longer exists to
            // be edited.
            getActivity().finish();
        }
    };

    private void messageDialogDeleteSync() {
        DialogQuestionBinding dialogQuestionBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                R.layout.dialog_question,
                null,
                false
        );
        dialogQuestionBinding.ok.setOnClickListener(onOkMessageDialog);
        // Only OK is offered: the user can acknowledge the deletion but cannot stay on the screen.
        dialogQuestionBinding.cancel.setVisibility(View.GONE);
        dialogQuestionBinding.tvText.setText(getActivity().getString(R.string.deleteMessageSync));
        dialogQuestionBinding.ok.setText(getActivity().getString(R.string.okey));
        Utility.setColorText(getActivity(), dialogQuestionBinding.cancel);
        messageDialog = new PackingDialog(getActivity(), dialogQuestionBinding.getRoot(), false);
        messageDialog.show();
    }

    private final View.OnClickListener onClickListenerShowCursor = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            binding.etNameCategory.setCursorVisible(true);
            binding.etNameCategory.requestFocus();
        }
    };
}
