/*
 * Shared base for the create and edit category forms. It reads the pack list UUID and the category
 * model from the activity intent, inflates the form, builds a five-column image gallery from a
 * string array resource, and tracks the template toggle. Subclasses supply init, checkInputData
 * and saveCategory and may override setDataForEdit. onCreateView calls init before the template
 * toggle is restored; onViewCreated builds the gallery, calling setDataForEdit after the gallery
 * models exist but before the adapter is attached. createUserCategory and editUserCategory copy
 * the typed name and fileNameImage into a model and pass it, with the toggle state, to the
 * category service.
 */
package com.caldavik.upack.view.fragment.formlist;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.caldavik.upack.R;
import com.caldavik.upack.databinding.FormCategoryFragmentBinding;
import com.caldavik.upack.domain.model.GalleryImageModel;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.CheckAnimator;
import com.caldavik.upack.view.adapter.gallery.GalleryAdapter;
import com.caldavik.upack.view.fragment.BaseFragment;
import com.caldavik.upack.view.fragment.ToolBarDrawable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class FormCategoryFragment extends BaseFragment {

    private static final int COUNT_COLUMN_GALLERY = 5;

    public static final String USER_CATEGORY_MODEL = "UserCategoryModel";
    /**
     * These fields are package-private so the subclasses in this package share and modify them
     * directly.
     */
    String packListUUID;
    String oldName;
    UserCategoryModel newModel;
    UserCategoryModel model;
    GalleryAdapter galleryAdapter;
    FormCategoryFragmentBinding binding;
    List<GalleryImageModel> galleryImageModels;

    /**
     * Null means no image has been picked yet, and both forms refuse to save while it is null.
     */
    String fileNameImage = null;


    private final View.OnClickListener onClickShablon = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            setCheckShablon(!getCheckShablon(), true);
        }
    };

    /**
     * Shows the name error as soon as the field becomes empty and clears it as soon as any
     * character is typed.
     */
    final TextWatcher textWatcherNameCategory = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (charSequence.length() == 0) {
                binding.tilNameCategory.setError(getString(R.string.category_error_name));
            } else {
                binding.tilNameCategory.setError(null);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Either extra may be absent. The create form never reads model, but the edit form
        // dereferences it in init.
        packListUUID = getActivity().getIntent().getStringExtra("PackListUUID");
        model = getActivity().getIntent().getParcelableExtra(USER_CATEGORY_MODEL);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding must exist before init runs, because subclasses bind their model to it there.
        binding = DataBindingUtil.inflate(inflater, R.layout.form_category_fragment, container, false);
        init();
        initCheckShablon();
        binding.linLayShablon.setOnClickListener(onClickShablon);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navigation.setHomeAsUp();
        setGallery();
        initToolBar();
    }

    private void initToolBar() {
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        initToolBarDrawable();
    }

    private void initToolBarDrawable() {
        ToolBarDrawable drawable = new ToolBarDrawable(getActivity());
        binding.toolbar.setLayerType(View.LAYER_TYPE_SOFTWARE, drawable.getUpperLayer());
        binding.toolbar.setLayerType(View.LAYER_TYPE_SOFTWARE, drawable.getBottomLayer());
        binding.toolbar.setBackground(drawable);
    }

    private void setGallery() {
        setDataForGallery();
        setDataForEdit();
        setGalleryAdapterNew();
    }

    private void setDataForGallery() {
        // Each name in the resource array becomes an unchecked gallery entry, in array order.
        List<String> nameImages = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.forPictureGallery)));
        galleryImageModels = new ArrayList<>();

        for (String item : nameImages) {
            GalleryImageModel model = new GalleryImageModel(item, false);
            galleryImageModels.add(model);
        }
    }

    // Hook for the edit form to preselect the current image in the gallery.
    void setDataForEdit() {
    }

    private void setGalleryAdapterNew() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), COUNT_COLUMN_GALLERY,
                GridLayoutManager.VERTICAL, false);
        // The adapter receives the same list that setDataForEdit has already marked, so the
        // preselected image appears on first display.
        galleryAdapter = new GalleryAdapter(getContext(), galleryImageModels);
        binding.list.setHasFixedSize(true);
        binding.list.setLayoutManager(gridLayoutManager);
        binding.list.setAdapter(galleryAdapter);
    }

    @Override
    protected int layout() {
        return R.layout.form_category_fragment;
    }

    abstract void init();

    abstract boolean checkInputData();

    abstract boolean saveCategory();

    void createUserCategory() {
        newModel.setName(binding.etNameCategory.getText().toString());
        // Both create and edit overwrite the original name with this fixed text.
        newModel.setOrigName("Default category name");
        newModel.setImage(fileNameImage);
        // Only creation assigns the pack list; an edited category keeps the pack list it already
        // has.
        newModel.setPackListUUID(packListUUID);
        Lookup.getUserCategoryService().createUserCategory(newModel, getCheckShablon());
    }

    void editUserCategory() {
        model.setName(binding.etNameCategory.getText().toString());
        model.setOrigName("Default category name");
        model.setImage(fileNameImage);
        Lookup.getUserCategoryService().editUserCategory(model, getCheckShablon());
    }

    private void initCheckShablon() {
        setCheckShablon(Lookup.getPrefSetting().isSaveTemplate(), false);
    }

    /**
     * The layout's click variable receives 1 for on and 0 for off.
     */
    private void setCheckShablon(boolean check, boolean animation) {
        CheckAnimator.setCheck(binding.tvAddShablon, binding.imageSablon, check, animation);
        binding.setClick(check ? 1 : 0);
    }

    boolean getCheckShablon() {
        // The toggle state is not stored in a field; it is read back from whether the check image
        // is visible.
        return binding.imageSablon.getVisibility() == View.VISIBLE;
    }
}
