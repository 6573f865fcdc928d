/*
 * Abstract base for search screens: it inflates the shared search layout through data binding,
 * exposes the binding and a layout manager field to subclasses, and sets up a custom toolbar whose
 * background drawable is built from a color that a subclass passes to initToolBar. The home button
 * hides the soft keyboard and closes the host activity.
 */
package com.caldavik.upack.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caldavik.upack.R;
import com.caldavik.upack.databinding.SearchFragmentBinding;
import com.caldavik.upack.view.Utility;

import javax.annotation.Nullable;

public abstract class SearchFragment extends BaseFragment {

    /**
     * Declared for subclasses; nothing in this class assigns it.
     */
    protected LinearLayoutManager linearLayoutManager;
    protected SearchFragmentBinding binding;

    private ToolBarDrawable toolBarDrawable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToParent false because the fragment manager attaches the returned
        // root itself; binding stays null until this runs, so initToolBar only works after
        // onCreateView.
        binding = DataBindingUtil.inflate(inflater, R.layout.search_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    protected int layout() {
        return R.layout.search_fragment;
    }

    @Nullable
    @Override
    public String getScreenName() {
        return getString(R.string.screen_form_search);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The keyboard is hidden before finish so it does not stay open over the previous screen;
        // true is returned for every item, so all menu selections are consumed here.
        if (item.getItemId() == android.R.id.home) {
            Utility.hideSoftKeyboard(getActivity());
            getActivity().finish();
        }
        return true;
    }

    protected void initToolBar(final int color) {
        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            binding.toolbarTitle.setText(getString(R.string.menu_search));
        }
        initToolBarDrawable(color);
    }

    private void initToolBarDrawable(int color) {
        // toolBarDrawable must be assigned before initShadowToolbar, which reads its layers.
        toolBarDrawable = new ToolBarDrawable(getActivity(), color);
        initShadowToolbar();
        binding.toolbar.setBackground(toolBarDrawable);
    }

    protected void initShadowToolbar() {
        binding.toolbar.setLayerType(View.LAYER_TYPE_SOFTWARE, toolBarDrawable.getUpperLayer());
        binding.toolbar.setLayerType(View.LAYER_TYPE_SOFTWARE, toolBarDrawable.getBottomLayer());
    }
}
