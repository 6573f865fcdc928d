/*
 * Hosts a three-step trip wizard in a ViewPager. A floating button and a step navigator change
 * pages, and each forward move needs the current page's checkNext to pass. On the last page the
 * button reads dates, location and forecasts from step one, trip type and travellers from step
 * two, and name and task lists from step three into one WizardModel. It then shows a progress
 * dialog and calls the pack-list service. A PackListNewEvent dismisses the dialog and, for action
 * 2, closes the wizard and opens the new list. A WizardPrevEvent steps back one page, or finishes
 * the activity from the first page.
 */
package com.caldavik.upack.view.fragment.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.caldavik.upack.R;
import com.caldavik.upack.databinding.WizardFragmentBinding;
import com.caldavik.upack.domain.events.packlistevent.PackListNewEvent;
import com.caldavik.upack.domain.events.wizard.WizardPrevEvent;
import com.caldavik.upack.domain.model.ForecastModel;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.domain.model.WizardModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.dialog.ProgressBarDialog;
import com.caldavik.upack.view.fragment.BaseFragment;
import com.caldavik.upack.view.fragment.ToolBarDrawable;
import com.caldavik.upack.view.wizard.StepPagerAdapter;

import java.util.ArrayList;
import java.util.UUID;

import javax.annotation.Nullable;

public class WizardFragment extends BaseFragment {

    /**
     * Pager indices run from 0 to 2 for steps one to three. MIN_POSITION and WIZARD_STEP_1 both
     * name page 0, and MAX_POSITION and WIZARD_STEP_3 both name page 2.
     */
    private static final int MIN_POSITION = 0;
    public static final int MAX_POSITION = 2;
    public static final int WIZARD_STEP_1 = 0;
    public static final int WIZARD_STEP_2 = 1;
    public static final int WIZARD_STEP_3 = 2;
    public static final String WIZARD_FRAGMENT = "wizardFragment";
    /**
     * Every step lookup goes through getItem on this adapter and casts the result. Pages 0 to 2
     * must therefore be WizardFragment_1 to _3, and each must implement WizFragment.
     */
    private StepPagerAdapter sectionsPagerAdapter;
    /**
     * Set by showProgressBar just before the service call, and dismissed by the PackListNewEvent
     * handler.
     */
    private ProgressBarDialog progressBarDialogCreate;
    private WizardFragmentBinding binding;

    /**
     * Filled from step one while the model is gathered, then passed along with the model to the
     * pack-list service.
     */
    private ArrayList<ForecastModel> forecastModels;

    @Override
    protected int layout() {
        return R.layout.wizard_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // All later view access uses this binding. The pager and button are wired before the root
        // is returned, and the toolbar and navigator are finished in onViewCreated.
        binding = (WizardFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.wizard_fragment,
                container, false);

        setPager();
        initFAB();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolBar();
        initNavigator();
    }

    @Nullable
    @Override
    public String getScreenName() {
        return getString(R.string.screen_wizard);
    }

    private void initToolBar() {
        // setHomeAsUp makes the toolbar the action bar, which the title below needs.
        navigation.setHomeAsUp();
        // The activity is cast to AppCompatActivity. The built-in title is hidden and the text
        // goes into the binding's own title view, but only when an action bar exists.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            binding.toolbarTitle.setText(getString(R.string.wizardTitle));
        }
        initToolBarDrawable();
    }

    private void initToolBarDrawable() {
        ToolBarDrawable drawable = new ToolBarDrawable(getActivity());
        binding.toolbar.setLayerType(View.LAYER_TYPE_SOFTWARE, drawable.getUpperLayer());
        binding.toolbar.setLayerType(View.LAYER_TYPE_SOFTWARE, drawable.getBottomLayer());
        binding.toolbar.setBackground(drawable);
    }

    private void initNavigator() {
        // onViewCreated runs after onCreateView, so this clear comes after setPager's setStep call
        // for the first step.
        binding.navigator.clearAllSteps();
    }

    /**
     * From page 0 the activity finishes. From page 1 or 2 the pager moves back one page with
     * animation, and the navigator is then set to the previous index. For example, on page 2 the
     * pager shows page 1 and the navigator gets setStep(1, false).
     */
    public void onEventMainThread(WizardPrevEvent event) {
        int currentPos = binding.pager.getCurrentItem();
        if (currentPos == MIN_POSITION) {
            getActivity().finish();
        } else if (currentPos == WIZARD_STEP_2) {
            binding.pager.setCurrentItem(MIN_POSITION, true);
        } else if (currentPos == MAX_POSITION) {
            binding.pager.setCurrentItem(WIZARD_STEP_2, true);
        }
        binding.navigator.setStep(currentPos - 1, false);
    }

    /**
     * The dialog is dismissed for every action. Only action 2 closes the activity, updates the
     * onboarding flags and opens the new list. finish only requests the close, so the calls after
     * it still run.
     */
    public void onEventMainThread(PackListNewEvent result) {
        progressBarDialogCreate.dismiss();
        if (result.getAction() == 2) {
            getActivity().finish();
            setOnboarding();
            navigation.showPackingList(result.getPackListModel(), true);
        }
    }

    private void setPager() {
        sectionsPagerAdapter = new StepPagerAdapter(getActivity(), getActivity().getSupportFragmentManager());
        binding.pager.setAdapter(sectionsPagerAdapter);
        // A limit of 3 covers the pages on both sides of any current page, so no step page is torn
        // down while the user is on another one.
        binding.pager.setOffscreenPageLimit(3);
        binding.pager.setSwipeLocked(true);

        binding.navigator.setStep(MIN_POSITION, true);
        binding.navigator.setStep1onClickListener(onClickStep1);
        binding.navigator.setStep2onClickListener(onClickStep2);
        binding.navigator.setStep3onClickListener(onClickStep3);
    }

    /**
     * A tap hides the keyboard through step one. From any page it then shows page 0, with the
     * navigator's step 1 set false.
     */
    private final View.OnClickListener onClickStep1 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            hideKeyboard();
            if (binding.pager.getCurrentItem() < MIN_POSITION) {
                if (checkNext(true) && binding.navigator.isStep1()) {
                    binding.pager.setCurrentItem(MIN_POSITION, true);
                }
            } else {
                binding.navigator.setStep1(false);
                binding.pager.setCurrentItem(MIN_POSITION, true);
            }
        }
    };

    /**
     * From page 0, the tap moves forward only when page 0 passes checkNext and isStep2 holds. From
     * page 1 or 2 it shows page 1 without any check and marks step 2 false.
     */
    private final View.OnClickListener onClickStep2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            hideKeyboard();
            if (binding.pager.getCurrentItem() < WIZARD_STEP_2) {
                if (checkNext(true) && binding.navigator.isStep2()) {
                    binding.navigator.setStep2(true);
                    binding.pager.setCurrentItem(WIZARD_STEP_2, true);
                }
            } else {
                binding.navigator.setStep2(false);
                binding.pager.setCurrentItem(WIZARD_STEP_2, true);
            }
        }
    };

    /**
     * From page 0 or 1, a forward move needs the current page's checkNext and isStep3. Step two is
     * then probed through checkWizard_2, so a step-two page that fails its check sends the user to
     * page 1 instead of page 2. On page 2 the tap keeps page 2 and marks step 3 false.
     */
    private final View.OnClickListener onClickStep3 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (binding.pager.getCurrentItem() < MAX_POSITION) {
                if (checkNext(true) && binding.navigator.isStep3()) {
                    if (checkWizard_2()) {
                        binding.navigator.setStep3(true);
                        binding.pager.setCurrentItem(WIZARD_STEP_3, true);
                    } else {
                        binding.navigator.setStep2(true);
                        binding.pager.setCurrentItem(WIZARD_STEP_2, true);
                    }
                }
            } else {
                binding.navigator.setStep3(false);
                binding.pager.setCurrentItem(WIZARD_STEP_3, true);
            }
        }
    };

    /**
     * Delegates to whichever page the pager shows now, so the same call checks a different step as
     * the user moves.
     */
    private boolean checkNext(boolean isFromAlert) {
        return getCurrentWizard().checkNext(isFromAlert);
    }

    private WizFragment getCurrentWizard() {
        int currentPos = binding.pager.getCurrentItem();
        return (WizFragment) sectionsPagerAdapter.getItem(currentPos);
    }

    /**
     * Step one must be read before createPackListFromWizard, because reading it is what sets
     * forecastModels, which the service receives beside the model.
     */
    private void returnWizardModel() {
        WizardModel wizardModel = new WizardModel();
        getFromWizardStep_1(wizardModel);
        getFromWizardStep_2(wizardModel);
        getFromWizardStep_3(wizardModel);
        createPackListFromWizard(wizardModel, forecastModels);
    }

    private void getFromWizardStep_1(WizardModel wizardModel) {
        WizardFragment_1 fragment = (WizardFragment_1) sectionsPagerAdapter.getItem(WIZARD_STEP_1);
        wizardModel.setDateFrom(fragment.getDateFrom());
        wizardModel.setDateTo(fragment.getDateTo());
        wizardModel.setLocationName(fragment.getLocationName());
        wizardModel.setLocationLat(fragment.getLocationLat());
        wizardModel.setLocationLon(fragment.getLocationLon());
        forecastModels = fragment.getForecastModels();
    }

    private void getFromWizardStep_2(WizardModel wizardModel) {
        WizardFragment_2 fragment = (WizardFragment_2) sectionsPagerAdapter.getItem(WIZARD_STEP_2);
        wizardModel.setBusiness(fragment.getBusiness());
        wizardModel.setPicnic(fragment.getPicnic());
        // The getter and setter names differ: winter holidays feed winter rest, beach holidays
        // feed summer rest, and kids feed child.
        wizardModel.setWinterRest(fragment.getWinterHolidays());
        wizardModel.setSummerRest(fragment.getBeachHolidays());
        wizardModel.setHike(fragment.getHike());
        wizardModel.setMan(fragment.getMan());
        wizardModel.setWoman(fragment.getWoman());
        wizardModel.setChild(fragment.getKids());
    }

    private void getFromWizardStep_3(WizardModel wizardModel) {
        WizardFragment_3 fragment = (WizardFragment_3) sectionsPagerAdapter.getItem(WIZARD_STEP_3);
        wizardModel.setName(fragment.getListName());
        wizardModel.setPreparations(fragment.getPreparations());
        wizardModel.setBeforeLeaving(fragment.getBeforeLeaving());
    }

    private void initFAB() {
        binding.fabToWizard.show(true);
        binding.fabToWizard.setOnClickListener(clickFABListener);
        setFABColor();
    }

    /**
     * On page 0 or 1, a passing checkNext moves the pager and the navigator forward together. For
     * example, from page 1 both go to index 2. On page 2, a passing check gathers every step and
     * starts the build. A failed check leaves the page as it is.
     */
    private final View.OnClickListener clickFABListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int currentPos = binding.pager.getCurrentItem();

            if (currentPos >= MIN_POSITION && currentPos < MAX_POSITION && checkNext(true)) {
                binding.pager.setCurrentItem(currentPos + 1, true);
                binding.navigator.setStep(currentPos + 1, true);
            } else if (currentPos == MAX_POSITION && checkNext(true)) {
                returnWizardModel();
            }
        }
    };

    /**
     * The dialog is shown before the service call, and the list name comes from step three. The
     * call's outcome is not read here; the dialog stays up until the PackListNewEvent handler
     * dismisses it.
     */
    private void createPackListFromWizard(final WizardModel wizardModel, final ArrayList<ForecastModel> forecastModels) {
        showProgressBar();
        PackListModel packListModel = getNewPackListModel(wizardModel.getName(), wizardModel);
        Lookup.getPackListService().newPackListFromWizard(getActivity(),
                packListModel, wizardModel, forecastModels);
    }

    private void showProgressBar() {
        progressBarDialogCreate = new ProgressBarDialog(getActivity(),
                getString(R.string.create_list));
        progressBarDialogCreate.show();
    }

    /**
     * Each list gets a fresh random UUID and a modification time in whole seconds, because integer
     * division drops the remainder (12,345 ms becomes 12). Location and dates are copied only when
     * a model is given, and the one caller always passes one.
     */
    private PackListModel getNewPackListModel(String name, WizardModel wizardModel) {
        PackListModel packListModel = new PackListModel();
        packListModel.setUuid(UUID.randomUUID().toString());
        packListModel.setName(name);
        packListModel.setModifiedDate(System.currentTimeMillis() / 1000);
        if (wizardModel != null) {
            packListModel.setLocation(wizardModel.getLocationName());
            packListModel.setLatitude(wizardModel.getLocationLat());
            packListModel.setLongitude(wizardModel.getLocationLon());
            packListModel.setDepartureDate(wizardModel.getDateFrom());
            packListModel.setArrivalDate(wizardModel.getDateTo());
        }
        return packListModel;
    }

    /**
     * Goes through the step-one fragment whichever page is showing.
     */
    private void hideKeyboard() {
        WizardFragment_1 fragment = (WizardFragment_1) sectionsPagerAdapter.getItem(WIZARD_STEP_1);
        fragment.hideKeyboard();
    }

    /**
     * One theme color is used for the normal, pressed and ripple states: pink when the preference
     * says so, green otherwise.
     */
    private void setFABColor() {
        int color;
        if (Lookup.getPrefSetting().isPinkTheme()) {
            color = R.color.colorFirstPink;
        } else {
            color = R.color.colorFirstGreen;
        }
        binding.fabToWizard.setColorNormalResId(color);
        binding.fabToWizard.setColorPressedResId(color);
        binding.fabToWizard.setColorRippleResId(color);
    }

    /**
     * Probes step two with isFromAlert false, even while another page is current. The step-3 tap
     * uses the result to choose between page 1 and page 2.
     */
    private boolean checkWizard_2() {
        WizardFragment_2 fragment = (WizardFragment_2) sectionsPagerAdapter.getItem(WIZARD_STEP_2);
        return fragment.checkNext(false);
    }

    /**
     * Acts only while the onboarding preference is still true: it turns that preference off and
     * sets the show-onboarding flag, so a repeat build changes nothing.
     */
    private void setOnboarding() {
        if (Lookup.getPrefSetting().getOnboarding()) {
            Lookup.getPrefSetting().setOnboarding(false);
            Lookup.getPrefSetting().setShowOnboarding(true);
        }
    }
}
