/*
 * Creates a new user category in the current pack list using the shared form. init binds an empty
 * model; the OK image validates, saves and finishes the activity, while the home action finishes
 * without saving. Picking a gallery image records its file name on the model and changes the
 * toolbar title.
 */
package com.caldavik.upack.view.fragment.formlist;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.caldavik.upack.R;
import com.caldavik.upack.domain.events.SelectImageGalleryEvent;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.Utility;

import javax.annotation.Nullable;

public class FormCategoryNewFragment extends FormCategoryFragment {

    private final View.OnClickListener onClickOKListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (saveCategory()) {
                Utility.hideSoftKeyboard(getActivity());
                getActivity().finish();
            }
        }
    };

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbarTitle.setText(getString(R.string.add_new_category));
        binding.imageOK.setOnClickListener(onClickOKListener);
        Utility.showSoftKeyboard(getActivity());
    }

    @Override
    boolean saveCategory() {
        if (checkInputData()) {
            createUserCategory();
            return true;
        } else {
            // After a failed save the name watcher is removed and added again, so a single
            // instance stays registered instead of being added twice.
            binding.etNameCategory.removeTextChangedListener(textWatcherNameCategory);
            binding.etNameCategory.addTextChangedListener(textWatcherNameCategory);
            return false;
        }
    }

    @Override
    void init() {
        newModel = new UserCategoryModel();
        binding.setContext(getActivity());
        binding.setModel(newModel);
        Lookup.getPackListService().loadList();
    }

    @Override
    boolean checkInputData() {
        String nameCategory = binding.etNameCategory.getText().toString();
        // Checks run in this order: empty name, any existing name in the pack list (with no
        // exception for an old name), then a missing image. There is no template check, unlike the
        // edit form.
        if (nameCategory.isEmpty()) {
            binding.tilNameCategory.setError(getString(R.string.category_error_name));
            return false;
        }
        if (Lookup.getUserCategoryService().existUserCategoryInPackList(nameCategory, packListUUID)) {
            binding.tilNameCategory.setError(getString(R.string.categoryExist));
            return false;
        }
        if (fileNameImage == null) {
            binding.tilNameCategory.setError(getString(R.string.category_image));
            return false;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home leaves the screen and discards the form; saving happens only through the OK image.
        if (id == android.R.id.home) {
            Utility.hideSoftKeyboard(getActivity(), binding.etNameCategory);
            getActivity().finish();
        }
        return true;
    }

    public void onEventMainThread(SelectImageGalleryEvent event) {
        fileNameImage = event.getNameFromGallery();
        newModel.setImage(fileNameImage);
        binding.toolbarTitle.setText(getString(R.string.create_category));
    }

    @Nullable
    @Override
    public String getScreenName() {
        return getString(R.string.screen_form_category_new);
    }
}
