/*
 * Adds a new item to a category. After the base onCreateView builds the form, init creates
 * newItemModel with the name passed in the intent and binds it to the layout. Tapping OK runs
 * saveItem, which checks the name and then the category. On success, createItem sends copies of
 * the category and item with the template flag to the service, then moves the picture file, and
 * the keyboard is hidden and the activity finished.
 */
package com.caldavik.upack.view.fragment.formlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.caldavik.upack.R;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.Utility;

import javax.annotation.Nullable;

public class FormItemNewFragment extends FormItemFragment {

    public static final String FORM_ITEM_NEW_FRAGMENT = "formItemNewFragment";

    /**
     * Listener click ok.
     */
    private final View.OnClickListener onClickOKListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (saveItem()) {
                Utility.hideSoftKeyboard(getActivity());
                getActivity().finish();
            }
        }
    };

    private final View.OnClickListener onClickListenerShowCursor = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The cursor is hidden in onViewCreated and appears only once the field is tapped.
            binding.etNameItem.setCursorVisible(true);
            binding.etNameItem.requestFocus();
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The base class inflates the binding here, so init must run after it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        init();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbarTitle.setText(getString(R.string.add_new_item));
        binding.imageOK.setOnClickListener(onClickOKListener);
        Utility.showSoftKeyboard(getActivity());
        binding.etNameItem.setCursorVisible(false);
        binding.etNameItem.setOnClickListener(onClickListenerShowCursor);
    }

    /**
     * Save item
     */
    @Override
    boolean saveItem() {

        boolean isCheck = true;

        // Short-circuit evaluation skips the category check when the name is empty. The name error
        // therefore isn't replaced by checkSelectCategory, which writes to the same field.
        if (!checkNewNameItem()
                || !checkSelectCategory()) {
            isCheck = false;
        }

        if (isCheck) {
            createItem();
        } else {
            // Removing before adding keeps a single watcher after repeated failed saves; from then
            // on, the name error updates as the user types.
            binding.etNameItem.removeTextChangedListener(textWatcherNameItem);
            binding.etNameItem.addTextChangedListener(textWatcherNameItem);
        }

        return isCheck;
    }

    /**
     * Initialize new item
     */
    private void init() {
        navigation.setTitle(getString(R.string.add_new_item));
        Lookup.getPackListService().loadList();

        newItemModel = new UserCategoryItemModel();
        newItemModel.setName(name);

        binding.setContext(getActivity());
        binding.setModel(newItemModel);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Utility.hideSoftKeyboard(getActivity(), binding.etNameItem);
                Utility.hideSoftKeyboard(getActivity(), binding.etComment);
                getActivity().finish();
                break;
        }
        // Every menu item is reported as handled, but only Home hides the keyboard and closes the
        // activity.
        return true;
    }

    /**
     * Check the item name
     *
     * @return true if field is valid
     */
    private boolean checkNewNameItem() {
        if (binding.etNameItem.getText().toString().isEmpty()) {
            binding.tilNameItem.setError(getString(R.string.item_error_name));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Create item
     */
    private void createItem() {
        UserCategoryModel model = getNewUserCategoryModel();
        setNewUserCategoryItemModel();

        // The picture file is moved only after the item has been created.
        Lookup.getUserCategoryItemService().createCategoryAndItem(model, newItemModel,
                getCheckShablon());
        renameFileImage();
    }

    @Nullable
    @Override
    public String getScreenName() {
        return getString(R.string.screen_form_item_new);
    }
}
