/*
 * Shows the language setting screen. onViewCreated sets up the toolbar and fills a vertical list
 * with one LangModel per language code, marking the one equal to the stored locale as selected.
 * When a ChangeLangEvent arrives, the new locale and its index are saved in the preferences, and
 * the toolbar title is re-read in the chosen language, so the header switches without recreating
 * the screen.
 */
package com.caldavik.upack.view.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caldavik.upack.R;
import com.caldavik.upack.databinding.LangFragmentBinding;
import com.caldavik.upack.domain.events.ChangeLangEvent;
import com.caldavik.upack.domain.model.LangModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.adapter.langlist.LangAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

/**
 * This class shows language setting screen
 */
public class LangFragment extends BaseFragment {

    private LangFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.lang_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navigation.setHomeAsUp();

        initToolBar();

        initAdapter();
    }

    @Nullable
    @Override
    public String getScreenName() {
        return getString(R.string.screen_lang);
    }

    private void initToolBar() {
        // Requires an AppCompatActivity host; the built-in title is hidden in favour of
        // toolbarTitle only if a support action bar exists.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            binding.toolbarTitle.setText(getString(R.string.langSettingTitle));
        }
        initToolBarDrawable();
    }

    private void initToolBarDrawable() {
        ToolBarDrawable toolbarBackground = new ToolBarDrawable(getActivity());

        binding.toolbar.setLayerType(View.LAYER_TYPE_SOFTWARE, toolbarBackground.getUpperLayer());
        binding.toolbar.setLayerType(View.LAYER_TYPE_SOFTWARE, toolbarBackground.getBottomLayer());
        binding.toolbar.setBackground(toolbarBackground);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Consumes every menu item; Home finishes the host activity.
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
        }
        return true;
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.list.setLayoutManager(layoutManager);

        LangAdapter adapter = new LangAdapter(getActivity(), getLangModels());

        binding.list.setAdapter(adapter);
    }

    /**
     * Pairs the code and name arrays by index, so the names array must hold at least as many
     * entries as the codes array. The index i is passed as the model's first argument.
     */
    private List<LangModel> getLangModels() {
        List<LangModel> langModels = new ArrayList<>();

        String[] langCodeValues = Lookup.getResourceManager().getArrayResource(R.array.selectLangValues);
        String[] langNameValues = Lookup.getResourceManager().getArrayResource(R.array.langNameValues);

        String pref = Lookup.getPrefSetting().getLocale();

        for (int i = 0; i < langCodeValues.length; i++) {
            LangModel model = new LangModel(i, langCodeValues[i], langNameValues[i]);
            // Every entry whose code equals the stored locale string is marked; if none match,
            // nothing is selected.
            model.setSelect(pref.equals(langCodeValues[i]));
            langModels.add(model);
        }
        return langModels;
    }

    public void onEventMainThread(ChangeLangEvent event) {
        Lookup.getPrefSetting().setLocale(event.getLocale(), event.getIndex());
        // The preference is written before the title is re-read. The title comes from resources
        // for the event's locale rather than from the fragment's current ones.
        binding.toolbarTitle.setText(getTitleFromLocale(event.getLocale()));
    }

    /**
     * Returns langSettingTitle as it reads under the given language code. For example, "de" yields
     * the string from the German resources when they exist, and from the default resources
     * otherwise.
     */
    private String getTitleFromLocale(String locale) {
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        Locale localeNew = new Locale(locale);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            configuration.setLocale(localeNew);

            LocaleList localeList = new LocaleList(localeNew);
            // LocaleList.setDefault changes the default locale list for the whole process, not
            // just for this lookup.
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);

            // createConfigurationContext returns a separate context whose resources use the new
            // locale, leaving the activity's own resources as they were.
            Context context = getActivity().createConfigurationContext(configuration);
            resources = context.getResources();


        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(localeNew);

            Context context = getActivity().createConfigurationContext(configuration);
            resources = context.getResources();

        } else {
            // Before API 17 there is no configuration context, so the fragment's own resources are
            // updated in place, and later lookups through them also use the new locale.
            configuration.locale = localeNew;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }

        return resources.getString(R.string.langSettingTitle);
    }

    @Override
    protected int layout() {
        return R.layout.lang_fragment;
    }
}
