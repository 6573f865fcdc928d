/*
 * Specializes the item screen for adding a new item: a fresh item model is prefilled with a name
 * from the intent and bound to the layout. The OK button validates the name and category, saves
 * and closes the activity, and Home closes it without saving.
 */
package com.caldavik.upack.view.fragment.baselist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.caldavik.upack.R;
import com.caldavik.upack.domain.model.CategoryItemModel;
import com.caldavik.upack.view.Utility;

import javax.annotation.Nullable;

public class BaseItemNewFragment extends BaseItemFragment {
	public static final String BASE_NEW_FRAGMENT = "baseNewFragment";
	private String name;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The name extra can be absent, which leaves the new model's name null.
		name = getActivity().getIntent().getExtras().getString(CATEGORY_ITEM_NAME);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
							 ViewGroup container,
							 Bundle savedInstanceState) {
		// super must run first so the binding exists before initNew uses it.
		View view = super.onCreateView(inflater, container, savedInstanceState);
		initNew();
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		binding.toolbarTitle.setText(getString(R.string.add_new_item));
		Utility.showSoftKeyboard(getActivity());
	}

	@Override
	boolean saveItem() {
		// The category is checked only when the name passes, because && stops at the first false.
		if (checkNewNameItem() && checkSelectCategory()) {
			createCategoryItem();
			return true;
		}
		// Removing before adding keeps the watcher attached once, even after repeated failed
		// saves.
		binding.etNameItem.removeTextChangedListener(textWatcherNameItem);
		binding.etNameItem.addTextChangedListener(textWatcherNameItem);
		return false;
	}

	@Override
	boolean checkNewNameItem() {
		if (binding.etNameItem.getText().toString().isEmpty()) {
			binding.tilNameItem.setError(getString(R.string.item_error_name));
			return false;
		}
		return true;
	}

	private void initNew() {
		// The model is created before it is bound, so the layout and createCategoryItem share the
		// same object.
		newItemModel = new CategoryItemModel();
		newItemModel.setName(name);
		binding.setContext(getActivity());
		binding.setModel(newItemModel);
		binding.imageOK.setOnClickListener(onClickOKListener);
	}

	private final View.OnClickListener onClickOKListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (saveItem()) {
				Utility.hideSoftKeyboard(getActivity());
				getActivity().finish();
			}
		}
	};

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// Home hides the keyboard for both text fields and finishes without saving; the method
			// returns true for every menu item.
			case android.R.id.home:
				Utility.hideSoftKeyboard(getActivity(), binding.etNameItem);
				Utility.hideSoftKeyboard(getActivity(), binding.etComment);
				getActivity().finish();
				break;
		}
		return true;
	}

	@Override
	@Nullable
	public String getScreenName() {
		return getString(R.string.screen_base_item_new);
	}
}
