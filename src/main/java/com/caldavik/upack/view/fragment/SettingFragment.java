/*
 * Builds a settings screen of rows for theme, temperature unit, list sorting, template saving,
 * calendar sync and language, each reading and writing preferences through
 * Lookup.getPrefSetting(). onViewCreated sets up the toolbar, loads tint colors, then fills
 * switches and summaries from stored values before attaching listeners. A tap on a row flips its
 * switch, and the switch's change listener saves the new value and rewrites the summary text; a
 * theme change also posts ChangeThemeEvent and rebuilds the toolbar background and switch tints.
 * Calendar and language rows take other paths: calendar asks the host SettingActivity for setup,
 * and language opens a list and recreates the activity when ChangeLangEvent arrives.
 */
package com.caldavik.upack.view.fragment;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;

import com.caldavik.upack.R;
import com.caldavik.upack.databinding.SettingFragmentBinding;
import com.caldavik.upack.domain.events.ChangeLangEvent;
import com.caldavik.upack.domain.events.ChangeThemeEvent;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.activity.SettingActivity;

import de.greenrobot.event.EventBus;

import javax.annotation.Nullable;

public class SettingFragment extends BaseFragment {

    private SettingFragmentBinding binding;

    /**
     * Only opens the language list; the summary is refreshed when ChangeLangEvent recreates the
     * activity and onViewCreated runs again.
     */
    private final View.OnClickListener onClickLang = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navigation.showLangList();
        }
    };

    /**
     * Row clicks only invert the switch; the save happens in onClickSwitchTheme, which setChecked
     * fires, so a tap on the row and a tap on the switch share one path. The temperature, sort and
     * save rows follow the same pattern.
     */
    private final View.OnClickListener onClickTheme = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final boolean checkedMode = binding.switchTheme.isChecked();
            binding.switchTheme.setChecked(!checkedMode);
        }
    };

    private final View.OnClickListener onClickTemp = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final boolean checkedMode = binding.switchTemp.isChecked();
            binding.switchTemp.setChecked(!checkedMode);
        }
    };

    private final CompoundButton.OnCheckedChangeListener onClickSwitchTemp = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            onClickTemp(isChecked);
        }
    };

    private final View.OnClickListener onClickSort = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final boolean checkedMode = binding.switchSort.isChecked();
            binding.switchSort.setChecked(!checkedMode);
        }
    };

    private final CompoundButton.OnCheckedChangeListener onClickSwitchSort = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            onClickSort(isChecked);
        }
    };

    private final View.OnClickListener onClickSave = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final boolean checkedMode = binding.switchSave.isChecked();
            binding.switchSave.setChecked(!checkedMode);
        }
    };

    private final CompoundButton.OnCheckedChangeListener onClickSwitchSave = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            onClickSave(isChecked);
        }
    };

    /**
     * Reads the target state as the inverse of the current switch and branches on the stored
     * calendar id, where 0 means none: turning on with no id hands off to
     * SettingActivity.initAndroidCalendar, and any stored id leads to a reset whichever way the
     * switch points. Turning off with id 0 does nothing. The switch is not flipped here directly;
     * it changes only in resetCalendar or initCalendarOkay. Any exception resets the calendar
     * settings and shows a long toast.
     */
    private final View.OnClickListener onClickCalendar = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final boolean isCalendarOn = !binding.switchCalendar.isChecked();
            final int androidCalendarId = Lookup.getPrefSetting().getCalendarCurrentID();
            try {
                if (isCalendarOn && androidCalendarId == 0) {
                    ((SettingActivity) getActivity()).initAndroidCalendar();
                } else if (androidCalendarId != 0) {
                    resetCalendar();
                }
            } catch (Exception e) {
                resetCalendar();
                Toast.makeText(getActivity(), getString(R.string.calendar_error),
                        Toast.LENGTH_LONG).show();
            }
        }
    };

    private final CompoundButton.OnCheckedChangeListener onClickSwitchTheme = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            onClickTheme(isChecked);
        }
    };

    /**
     * Resolved from resources in initColor, which must run before any call to initColorSwitches.
     */
    private int colorSwitchGray200;
    private int colorSwitchGray400;
    private int colorSecondPink;
    private int colorFirstGreen;
    private int colorSwitchPink200;
    private int colorSwitchGreen200;
    /**
     * Two state sets, unchecked then checked, matched in order against thumb and track color
     * arrays of the same length.
     */
    private int[][] states;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // binding is null until here; every later method reaches views through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.setting_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    protected int layout() {
        return R.layout.setting_fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initColor fills the color fields before initSwitches, and initSwitches
        // sets checked values before attaching listeners, so the initial setChecked calls save
        // nothing and post no event.
        navigation.setHomeAsUp();
        initToolBar();
        initColor();
        initSwitches();
    }

    @Nullable
    @Override
    public String getScreenName() {
        return getString(R.string.screen_setting);
    }

    private void initToolBar() {
        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            binding.toolbarTitle.setText(getString(R.string.action_settings));
        }
        initToolBarDrawable();
    }

    private void initToolBarDrawable() {
        // Called again from onClickTheme after the theme preference changes, so a new drawable
        // replaces the old one each time.
        final ToolBarDrawable toolBarDrawable = new ToolBarDrawable(getActivity());
        binding.toolbar.setLayerType(View.LAYER_TYPE_SOFTWARE, toolBarDrawable.getUpperLayer());
        binding.toolbar.setLayerType(View.LAYER_TYPE_SOFTWARE, toolBarDrawable.getBottomLayer());
        // setBackground exists from API 16; older devices need the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            binding.toolbar.setBackground(toolBarDrawable);
        } else {
            binding.toolbar.setBackgroundDrawable(toolBarDrawable);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so all menu selections are consumed here; only home
        // finishes the activity.
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
        }
        return true;
    }

    /**
     * The method name follows greenrobot EventBus's convention for delivery on the main thread;
     * recreate rebuilds the screen so onViewCreated reloads texts for the new language.
     */
    @SuppressWarnings("UnusedDeclaration")
    public void onEventMainThread(ChangeLangEvent event) {
        getActivity().recreate();
    }

    /**
     * Saves the calendar switch setting and summary first, then checks the switch. switchCalendar
     * has no change listener, so this setChecked triggers no further saving.
     */
    public void initCalendarOkay() {
        onClickCalendar(true);
        binding.switchCalendar.setChecked(true);
    }

    private void initSwitches() {
        setCheckTheme();
        setCheckTemp();
        setCheckSort();
        setCheckSave();
        setCalendar();
        setSummaryLang();
        // Calendar gets only a row click listener and no switch listener, so its checked state
        // follows onClickCalendar's flow rather than setChecked.
        binding.linLayTheme.setOnClickListener(onClickTheme);
        binding.switchTheme.setOnCheckedChangeListener(onClickSwitchTheme);
        binding.linLayTemp.setOnClickListener(onClickTemp);
        binding.switchTemp.setOnCheckedChangeListener(onClickSwitchTemp);
        binding.linLaySort.setOnClickListener(onClickSort);
        binding.switchSort.setOnCheckedChangeListener(onClickSwitchSort);
        binding.linLaySave.setOnClickListener(onClickSave);
        binding.switchSave.setOnCheckedChangeListener(onClickSwitchSave);
        binding.linLayCalendar.setOnClickListener(onClickCalendar);
        binding.linLayLang.setOnClickListener(onClickLang);
        // Ripple drawables need API 21; below that the rows keep their layout backgrounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.linLayTheme.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.ripple));
            binding.linLayTemp.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.ripple));
            binding.linLaySort.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.ripple));
            binding.linLayLang.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.ripple));
            binding.linLaySave.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.ripple));
            binding.linLayCalendar.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.ripple));
        }
    }

    /**
     * Saves the theme, notifies subscribers, then rebuilds the toolbar drawable and retints all
     * five switches. Only this method calls initColorSwitches, so the tints change when the theme
     * toggles.
     */
    private void onClickTheme(boolean isChecked) {
        if (isChecked) {
            Lookup.getPrefSetting().setPinkTheme();
        } else {
            Lookup.getPrefSetting().setGreenTheme();
        }
        sendChangeThemeEvent();
        setSummaryTheme();
        initToolBarDrawable();
        initColorSwitches(binding.switchTheme);
        initColorSwitches(binding.switchTemp);
        initColorSwitches(binding.switchSort);
        initColorSwitches(binding.switchSave);
        initColorSwitches(binding.switchCalendar);
    }

    private void onClickTemp(boolean isChecked) {
        if (isChecked) {
            Lookup.getPrefSetting().setTemperatureCelsius();
        } else {
            Lookup.getPrefSetting().setTemperatureFahrenheit();
        }
        setSummaryTemp();
    }

    private void onClickSort(boolean isChecked) {
        if (isChecked) {
            Lookup.getPrefSetting().setSortModified();
        } else {
            Lookup.getPrefSetting().setSortAlphabet();
        }
        setSummarySort();
    }

    private void onClickSave(boolean isChecked) {
        // Stores the switch state as is; no value array is consulted, unlike temperature and sort.
        Lookup.getPrefSetting().setSaveTemplate(isChecked);
        setSummarySave();
    }

    private void onClickCalendar(boolean isChecked) {
        Lookup.getPrefSetting().setCalendarSwitchSetting(isChecked);
        setSummaryCalendar();
    }

    private void setCheckTheme() {
        boolean isPinkTheme = Lookup.getPrefSetting().isPinkTheme();
        binding.switchTheme.setChecked(isPinkTheme);
        // Summary arrays are indexed 0 for the checked state and 1 otherwise; for example a pink
        // theme shows entry 0 of selectTheme.
        binding.tvThemeSummary.setText(Lookup.getResourceManager().getStringFromArrayResource(R.array.selectTheme, isPinkTheme ? 0 : 1));
    }

    private void setSummaryTheme() {
        boolean isPinkTheme = Lookup.getPrefSetting().isPinkTheme();
        binding.tvThemeSummary.setText(Lookup.getResourceManager().getStringFromArrayResource(R.array.selectTheme, isPinkTheme ? 0 : 1));
    }

    private void setCheckTemp() {
        boolean isCheckTempPref = isCheckTemp();
        binding.switchTemp.setChecked(isCheckTempPref);
        binding.tvTempSummary.setText(Lookup.getResourceManager().getStringFromArrayResource(R.array.selectTemp, isCheckTempPref ? 0 : 1));
    }

    private void setSummaryTemp() {
        boolean isCheckTemp = isCheckTemp();
        binding.tvTempSummary.setText(Lookup.getResourceManager().getStringFromArrayResource(R.array.selectTemp, isCheckTemp ? 0 : 1));
    }

    private boolean isCheckTemp() {
        String tempPref = Lookup.getPrefSetting().getTypeTemperature();
        String[] tempValArray = Lookup.getResourceManager().getArrayResource(R.array.selectTempValues);
        // The switch counts as on only when the stored string equals the first entry of
        // selectTempValues; any other stored value reads as off, and a null preference also gives
        // false from equals.
        return tempValArray[0].equals(tempPref);
    }

    private void setCheckSort() {
        boolean isCheckSortPref = isCheckSort();
        binding.switchSort.setChecked(isCheckSortPref);
        binding.tvSortSummary.setText(Lookup.getResourceManager().getStringFromArrayResource(R.array.listSorting, isCheckSortPref ? 0 : 1));
    }

    private void setSummarySort() {
        boolean isCheckSort = isCheckSort();
        binding.tvSortSummary.setText(Lookup.getResourceManager().getStringFromArrayResource(R.array.listSorting, isCheckSort ? 0 : 1));
    }

    private boolean isCheckSort() {
        String sortPref = Lookup.getPrefSetting().getSortingList();
        String[] sortValArray = Lookup.getResourceManager().getArrayResource(R.array.listSortingValues);
        // Same rule as isCheckTemp: on only when the stored sort value matches the first entry of
        // listSortingValues.
        return sortValArray[0].equals(sortPref);
    }

    private void setSummaryLang() {
        // The stored locale index is used directly as a position in langNameValues.
        binding.tvLangSummary.setText(Lookup.getResourceManager().getStringFromArrayResource(R.array.langNameValues, Lookup.getPrefSetting()
                .getLocaleIndex()));
    }

    private void setCheckSave() {
        boolean isSave = Lookup.getPrefSetting().isSaveTemplate();
        binding.switchSave.setChecked(isSave);
        binding.tvSaveSummary.setText(isSave ? Lookup.getResourceManager().getString(R.string.safeTemplateYes) :
                Lookup.getResourceManager().getString(R.string.safeTemplateNo));
    }

    private void setSummarySave() {
        boolean isSave = Lookup.getPrefSetting().isSaveTemplate();
        binding.tvSaveSummary.setText(isSave ? Lookup.getResourceManager().getString(R.string.safeTemplateYes) :
                Lookup.getResourceManager().getString(R.string.safeTemplateNo));
    }

    private void setCalendar() {
        boolean isCalendar = Lookup.getPrefSetting().isCalendarSwitchSetting();
        binding.switchCalendar.setChecked(isCalendar);
        binding.tvCalendarSummary.setText(isCalendar ? Lookup.getResourceManager().getString(R.string.calendarSettingYes) :
                Lookup.getResourceManager().getString(R.string.calendarSettingNo));
    }

    private void setSummaryCalendar() {
        boolean isCalendar = Lookup.getPrefSetting().isCalendarSwitchSetting();
        binding.tvCalendarSummary.setText(isCalendar ? Lookup.getResourceManager().getString(R.string.calendarSettingYes) :
                Lookup.getResourceManager().getString(R.string.calendarSettingNo));
    }

    private void initColor() {
        colorSwitchGray200 = ContextCompat.getColor(getActivity(), R.color.colorSwitchGray200);
        colorSwitchGray400 = ContextCompat.getColor(getActivity(), R.color.colorSwitchGray400);
        colorSecondPink = ContextCompat.getColor(getActivity(), R.color.colorSecondPink);
        colorFirstGreen = ContextCompat.getColor(getActivity(), R.color.colorFirstGreen);
        colorSwitchPink200 = ContextCompat.getColor(getActivity(), R.color.colorSwitchPink200);
        colorSwitchGreen200 = ContextCompat.getColor(getActivity(), R.color.colorSwitchGreen200);
        // A negative attribute id means the state must be absent, so the first row matches an
        // unchecked switch and the second a checked one.
        states = new int[][]{
                {-android.R.attr.state_checked},
                {android.R.attr.state_checked}
        };
    }

    private void initColorSwitches(SwitchCompat currSwitch) {
        // Index 0 colors the unchecked state gray; index 1 takes pink or green from the theme
        // preference read at call time.
        int[] thumbColors = new int[]{
                colorSwitchGray200,
                Lookup.getPrefSetting().isPinkTheme() ? colorSecondPink : colorFirstGreen
        };
        int[] trackColors = new int[]{
                colorSwitchGray400,
                Lookup.getPrefSetting().isPinkTheme() ? colorSwitchPink200 : colorSwitchGreen200
        };
        Drawable thumbDrawable = currSwitch.getThumbDrawable();
        Drawable trackDrawable = currSwitch.getTrackDrawable();
        thumbDrawable = DrawableCompat.wrap(thumbDrawable);
        trackDrawable = DrawableCompat.wrap(trackDrawable);
        // Each ColorStateList pairs states[i] with colors[i], so both color arrays must keep the
        // order of states.
        DrawableCompat.setTintList(thumbDrawable, new ColorStateList(states, thumbColors));
        DrawableCompat.setTintList(trackDrawable, new ColorStateList(states, trackColors));
    }

    /**
     * Turns sync off in three steps: saves the switch setting and summary, unchecks the switch,
     * then clears the stored calendar id and account so the next enable starts from id 0.
     */
    private void resetCalendar() {
        onClickCalendar(false);
        binding.switchCalendar.setChecked(false);
        resetAndroidCalendar();
    }

    private void resetAndroidCalendar() {
        // Remove calendar identifier and account
        Lookup.getPrefSetting().setCalendarCurrentID(0);
        Lookup.getPrefSetting().setAccountName(null);
        Lookup.getPrefSetting().setAccountType(null);
    }


    /**
     * Posted on the default EventBus after the new theme is saved, so subscribers that read the
     * preference see the new value.
     */
    private void sendChangeThemeEvent() {
        EventBus.getDefault().post(new ChangeThemeEvent());
    }
}
