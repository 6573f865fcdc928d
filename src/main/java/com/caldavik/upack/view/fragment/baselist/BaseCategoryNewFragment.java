/*
 * Creates a new category in the base list. init binds a fresh model, and the OK image runs
 * saveCategory, which checks the name and image and on success creates the category and closes the
 * screen. The home button closes without saving. The live name watcher is attached only after a
 * failed save, so no errors appear before the first attempt.
 */
package com.caldavik.upack.view.fragment.baselist;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.caldavik.upack.R;
import com.caldavik.upack.domain.events.SelectImageGalleryEvent;
import com.caldavik.upack.domain.model.CategoryModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.Utility;

import javax.annotation.Nullable;

/**
 * This class is used for create new category in base list
 */

public class BaseCategoryNewFragment extends BaseCategoryFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navigation.setTitle(getString(R.string.add_new_category));
        binding.toolbarTitle.setText(getString(R.string.create_category));
        // Here saving goes through the OK image; the home button only leaves.
        binding.imageOK.setOnClickListener(onClickOKListener);
        // The keyboard opens at once, since the screen starts with an empty name to type.
        Utility.showSoftKeyboard(getActivity());
    }

    @Override
    boolean saveCategory() {
        if (checkInputData()) {
            createCategory();
            return true;
        }
        // Removing before adding keeps exactly one watcher registered, however many saves fail;
        // from the first failure on, the error updates as the user types.
        binding.etNameCategory.removeTextChangedListener(textWatcherNameCategory);
        binding.etNameCategory.addTextChangedListener(textWatcherNameCategory);
        return false;
    }

    @Override
    void init() {
        // A fresh model is created each time the view is built, and the binding and image events
        // write into it.
        newModel = new CategoryModel();
        binding.setContext(getActivity());
        binding.setModel(newModel);
        Lookup.getPackListService().loadList();
    }

    @Override
    boolean checkInputData() {
        String nameCategory = binding.etNameCategory.getText().toString();
        // Checks run in order (empty name, name already in the base list, no image), and only the
        // first failure's message is shown.
        if (nameCategory.isEmpty()) {
            binding.tilNameCategory.setError(getString(R.string.category_error_name));
            return false;
        }
        if (Lookup.getCategoryService().existNameCategoryInBaseList(nameCategory)) {
            binding.tilNameCategory.setError(getString(R.string.categoryExist));
            return false;
        }
        if (fileNameImage == null) {
            binding.tilNameCategory.setError(getString(R.string.category_image));
            return false;
        }
        return true;
    }

    public void onEventMainThread(SelectImageGalleryEvent event) {
        fileNameImage = event.getNameFromGallery();
        // The image is also set on the bound model so the form shows the pick.
        newModel.setImage(fileNameImage);
    }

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
    public boolean onOptionsItemSelected(MenuItem item) {

        if ((item.getItemId() == android.R.id.home)) {
            Utility.hideSoftKeyboard(getActivity(), binding.etNameCategory);
            // Leaving through home discards the input without any check.
            getActivity().finish();
        }
        return true;
    }

    @Nullable
    @Override
    public String getScreenName() {
        return getString(R.string.screen_base_category_new);
    }
}
