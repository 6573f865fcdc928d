/*
 * Shared screen logic for creating or editing a base-list category with a name field and a
 * five-column image gallery. The lifecycle fixes the order: onCreate reads the category from the
 * activity intent, onCreateView inflates the binding and calls the subclass init, and
 * onViewCreated builds the gallery and toolbar. Subclasses supply init, the input check and the
 * save, and call createCategory or editCategory, which copy the typed name and chosen image into a
 * model and hand it to the category service. A shared text watcher shows or clears the empty-name
 * error as the user types.
 */
package com.caldavik.upack.view.fragment.baselist;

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
import com.caldavik.upack.databinding.BaseCategoryFragmentBinding;
import com.caldavik.upack.domain.model.CategoryModel;
import com.caldavik.upack.domain.model.GalleryImageModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.adapter.gallery.GalleryAdapter;
import com.caldavik.upack.view.fragment.BaseFragment;
import com.caldavik.upack.view.fragment.ToolBarDrawable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This class is base for {@link BaseCategoryEditFragment} and {@link BaseCategoryNewFragment}
 * Can't be instantiate directly.
 * It is used for getting/create categories in base list
 */

public abstract class BaseCategoryFragment extends BaseFragment {

    /**
     * Intent extra key under which the activity supplies the category to edit.
     */
    public static final String CATEGORY_MODEL = "CategoryModel";
    /**
     * Number of grid columns in the image gallery.
     */
    private static final int COUNT_COLUMN_GALLERY = 5;
    /**
     * Written as the original name on every create and edit.
     */
    public static final String DEFAULT_NAME_CATEGORY = "Default category name";

    BaseCategoryFragmentBinding binding;
    List<GalleryImageModel> galleryImageModels;
    /**
     * Category read from the intent in onCreate; the edit screen binds and saves this one.
     */
    CategoryModel model;
    /**
     * Created by the new-category init; createCategory fills and saves it.
     */
    CategoryModel newModel;
    /**
     * Stays null until an image is picked or loaded from the model; both input checks reject a
     * save while it is null.
     */
    String fileNameImage = null;
    GalleryAdapter galleryAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here, before onCreateView calls init, so the subclass init can already use it.
        model = getActivity().getIntent().getParcelableExtra(CATEGORY_MODEL);
    }

    @Override
    protected int layout() {
        return R.layout.base_category_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding must exist before init runs, since both subclass versions set data on it.
        binding = DataBindingUtil.inflate(inflater, R.layout.base_category_fragment, container, false);
        init();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navigation.setHomeAsUp();
        // Runs after init, so the edit screen's setDataForEdit can match against the model's
        // image.
        setGallery();
        initToolBar();
    }

    private void initToolBar() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            // The title is turned off on the action bar because the layout's own toolbar title
            // view shows it.
            actionBar.setDisplayShowTitleEnabled(false);
        }

        initToolBarDrawable();
    }

    private void initToolBarDrawable() {
        ToolBarDrawable drawable = new ToolBarDrawable(getActivity());
        // Each call switches the toolbar to a software layer with the given paint; the second
        // call's paint is the one kept.
        binding.toolbar.setLayerType(View.LAYER_TYPE_SOFTWARE, drawable.getUpperLayer());
        binding.toolbar.setLayerType(View.LAYER_TYPE_SOFTWARE, drawable.getBottomLayer());
        binding.toolbar.setBackground(drawable);
    }

    private void setGallery() {
        // The order matters: the image list must exist before setDataForEdit marks one, and the
        // marks must be set before the adapter first shows them.
        setDataForGallery();
        setDataForEdit();
        setGalleryAdapterNew();
    }

    // Overridden by the edit screen to mark the current image as selected
    void setDataForEdit() {
    }

    private void setDataForGallery() {
        // Each name in the string array becomes one unchecked gallery entry, so the gallery
        // follows that array's order and length.
        ArrayList<String> arrNameImage = new ArrayList<>(Arrays.asList(
                getResources().getStringArray(R.array.forPictureGallery)));
        galleryImageModels = new ArrayList<>();
        for (String nameImage : arrNameImage) {
            GalleryImageModel galleryImageModel = new GalleryImageModel(nameImage, false);
            galleryImageModels.add(galleryImageModel);
        }
    }

    private void setGalleryAdapterNew() {
        // With 5 columns, for example, 12 images fill three rows: 5, 5 and 2.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), COUNT_COLUMN_GALLERY);
        galleryAdapter = new GalleryAdapter(getContext(), galleryImageModels);
        binding.list.setHasFixedSize(true);
        binding.list.setLayoutManager(layoutManager);
        binding.list.setAdapter(galleryAdapter);
    }

    void createCategory() {
        // Reads the name straight from the text field rather than from the bound model, so the
        // typed text is what gets saved.
        newModel.setName(binding.etNameCategory.getText().toString());
        newModel.setOrigName(DEFAULT_NAME_CATEGORY);
        newModel.setImage(fileNameImage);
        Lookup.getCategoryService().createCategory(newModel);
    }

    void editCategory() {
        model.setName(binding.etNameCategory.getText().toString());
        // The original name is overwritten with the default constant on each edit as well as on
        // create.
        model.setOrigName(DEFAULT_NAME_CATEGORY);
        model.setImage(fileNameImage);
        Lookup.getCategoryService().editCategory(model);
    }

    abstract boolean saveCategory();

    abstract void init();

    abstract boolean checkInputData();

    final TextWatcher textWatcherNameCategory = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            // Shows the empty-name error as soon as the field is cleared; any other text clears
            // every error, including one set by the input check.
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
}
