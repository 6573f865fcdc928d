/*
 * Second wizard step, where the user picks trip purposes from a horizontal list of five cards and
 * who is travelling from three circle toggles. Every flag starts from the stored settings when the
 * fragment is constructed, and each change is written back to those settings at once. Purpose taps
 * arrive as a WizardVisitEvent, and the handler re-reads the card checks by list position. After
 * each purpose change, and on every resume, it posts a PurposeVisitEvent carrying the chosen
 * purpose names joined by commas. checkNext lets the wizard continue only when at least one
 * purpose and at least one traveller are selected, and colours the unmet heading red.
 */
package com.caldavik.upack.view.fragment.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caldavik.upack.R;
import com.caldavik.upack.databinding.WizardFragment2Binding;
import com.caldavik.upack.domain.events.wizard.PurposeVisitEvent;
import com.caldavik.upack.domain.events.wizard.WizardVisitEvent;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.Utility;
import com.caldavik.upack.view.adapter.wizard.VisitModel;
import com.caldavik.upack.view.adapter.wizard.WizardAdapterVisit;
import com.caldavik.upack.view.fragment.BaseFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class WizardFragment_2 extends BaseFragment implements WizFragment{

    /**
     * Animation length passed with each circle's progress change when a traveller is toggled.
     */
    public static final int DURATION_ANIMATION = 500;
    /**
     * Progress values a traveller circle shows when unselected (EMPTY) or selected (FULL); there
     * are no values in between.
     */
    public static final int EMPTY = 0;
    public static final int FULL = 100;
    private static final String COMMA = ", ";

    private WizardFragment2Binding binding;

    private boolean business;
    private boolean beachHolidays;
    private boolean winterHolidays;
    private boolean hike;
    private boolean picnic;
    private boolean man;
    private boolean woman;
    private boolean kids;

    private List<VisitModel> visitModels;
    /**
     * Theme is read once in the constructor, so a theme change only shows up in a newly created
     * fragment.
     */
    private final boolean isPinkTheme;

    /**
     * Reads the settings before any view exists, so the card models and circles built in
     * onCreateView start from the saved choices.
     */
    public WizardFragment_2() {
        this.isPinkTheme = Lookup.getPrefSetting().isPinkTheme();
        this.business = Lookup.getPrefSetting().isBusiness();
        this.picnic = Lookup.getPrefSetting().isPicnic();
        this.winterHolidays = Lookup.getPrefSetting().isWinterHolidays();
        this.beachHolidays = Lookup.getPrefSetting().isBeachHolidays();
        this.hike = Lookup.getPrefSetting().isHike();

        this.man = Lookup.getPrefSetting().isMan();
        this.woman = Lookup.getPrefSetting().isWoman();
        this.kids = Lookup.getPrefSetting().isChild();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.wizard_fragment_2, container, false);

        // The binding has to exist before these calls. setListPurposeVisit also builds
        // visitModels, which onEventMainThread indexes into.
        setListPurposeVisit();
        setPerson();
        setListeners();

        return binding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();


        // Re-posting on every resume gives the next step the current purpose names even when no
        // purpose changed while this step was hidden.
        setPurposeVisitForNameList();
    }

    @Nullable
    @Override
    public String getScreenName() {
        return getString(R.string.screen_wizard_second);
    }

    /**
     * EventBus delivers a posted WizardVisitEvent here on the main thread. The event carries no
     * data, so the card states are re-read from visitModels.
     */
    public void onEventMainThread(WizardVisitEvent event) {
        // Positions 0 to 4 match the order in initVisitModels: business, beach, winter, hike,
        // picnic. Reordering either place alone would swap flags.
        business = visitModels.get(0).isCheck();
        beachHolidays = visitModels.get(1).isCheck();
        winterHolidays = visitModels.get(2).isCheck();
        hike = visitModels.get(3).isCheck();
        picnic = visitModels.get(4).isCheck();

        // Saved immediately, so the choice survives even if the wizard is left without pressing
        // Next.
        Lookup.getPrefSetting().setBusiness(business);
        Lookup.getPrefSetting().setBeachHolidays(beachHolidays);
        Lookup.getPrefSetting().setWinterHolidays(winterHolidays);
        Lookup.getPrefSetting().setHike(hike);
        Lookup.getPrefSetting().setPicnic(picnic);

        validationPurpose();
        setPurposeVisitForNameList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home closes the whole wizard activity; true is returned for every item, so no menu
            // item is passed on.
            getActivity().finish();
        }
        return true;
    }

    private void setListPurposeVisit() {
        LinearLayoutManager linearLayoutManager = getLinearLayoutManager();

        binding.list.setLayoutManager(linearLayoutManager);
        initVisitModels();

        WizardAdapterVisit wizardAdapterVisit = new WizardAdapterVisit(getActivity(), visitModels);
        binding.list.setAdapter(wizardAdapterVisit);
    }

    private LinearLayoutManager getLinearLayoutManager() {
        return new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                // Scrolling is blocked on tablets and otherwise left to the default horizontal
                // behaviour.
                return !Utility.isTablet(getActivity()) && super.canScrollHorizontally();
            }
        };
    }

    @Override
    protected int layout() {
        return R.layout.wizard_fragment_2;
    }

    /**
     * The add order fixes each card's position, which onEventMainThread depends on. Each card
     * starts with its current flag.
     */
    private void initVisitModels() {

        visitModels = new ArrayList<>();

        VisitModel visitModel_1 = new VisitModel(getString(R.string.wizardPurposeVisit_1),
                getString(R.string.wizardImageVisit_1), business);

        VisitModel visitModel_2 = new VisitModel(getString(R.string.wizardPurposeVisit_2),
                getString(R.string.wizardImageVisit_2), beachHolidays);

        VisitModel visitModel_3 = new VisitModel(getString(R.string.wizardPurposeVisit_3),
                getString(R.string.wizardImageVisit_3), winterHolidays);

        VisitModel visitModel_4 = new VisitModel(getString(R.string.wizardPurposeVisit_4),
                getString(R.string.wizardImageVisit_4), hike);

        VisitModel visitModel_5 = new VisitModel(getString(R.string.wizardPurposeVisit_5),
                getString(R.string.wizardImageVisit_5), picnic);

        visitModels.add(visitModel_1);
        visitModels.add(visitModel_2);
        visitModels.add(visitModel_3);
        visitModels.add(visitModel_4);
        visitModels.add(visitModel_5);
    }

    private void setPerson(){
        binding.circleMan.setColor(getColorCircle());
        // Sets progress directly with no animation, so restored selections appear without
        // animating.
        binding.circleMan.setProgress(man ? FULL : EMPTY);
        binding.circleMan.setImage(R.mipmap.wizard_3_man);

        binding.circleWoman.setColor(getColorCircle());
        binding.circleWoman.setProgress(woman ? FULL : EMPTY);
        binding.circleWoman.setImage(R.mipmap.wizard_3_woman);

        binding.circleKids.setColor(getColorCircle());
        binding.circleKids.setProgress(kids ? FULL : EMPTY);
        binding.circleKids.setImage(R.mipmap.wizard_3_kids);
    }


    private void setListeners(){
        binding.circleMan.setOnClickListener(onClickManListener);
        binding.circleWoman.setOnClickListener(onClickWomanListener);
        binding.circleKids.setOnClickListener(onClickKidsListener);
    }

    /**
     * isNext is not used here. Both headings are recoloured before returning. Example: business
     * selected and no traveller gives isValidPurpose true and isValidWho false, returns false, and
     * only the "who goes" heading turns red.
     */
    @Override
    public boolean checkNext(boolean isNext) {
        boolean isValidPurpose = business || picnic || beachHolidays || winterHolidays || hike;
        boolean isValidWho = man || woman || kids;

        validationPurpose();
        validationPeople();

        return (isValidPurpose && isValidWho);
    }

    private void validationPeople() {
        // Red only when all three travellers are off; any single selection restores the title
        // colour.
        boolean isNoOneSelect = !man && !woman && !kids;

        int color = isNoOneSelect
                ? R.color.colorRedValid
                : R.color.colorWizardTextTitle;

        binding.tvWhoGoes.setTextColor(ContextCompat.getColor(getActivity(), color));
    }

    private void validationPurpose(){
        boolean isNoOneSelect = !business && !picnic && !beachHolidays && !winterHolidays && !hike;
        int color = isNoOneSelect
                ? R.color.colorRedValid
                : R.color.colorWizardTextTitle;

        binding.tvPurposeVisit.setTextColor(ContextCompat.getColor(getActivity(), color));
    }

    private int getColorCircle() {
        // Pink theme uses the light progress colour; any other theme uses the dark one.
        return ContextCompat.getColor(getActivity(), (isPinkTheme) ? R.color.colorProgressBar : R.color.colorProgressBarDark);
    }

    /**
     * Each traveller listener flips its flag, animates the circle to full or empty, saves the
     * flag, then recolours the heading. The woman and kids listeners below work the same way.
     */
    private final View.OnClickListener onClickManListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            man = !man;
            binding.circleMan.setProgressWithAnimation(man ? FULL : EMPTY, DURATION_ANIMATION);
            Lookup.getPrefSetting().setMan(man);
            validationPeople();
        }
    };

    private final View.OnClickListener onClickWomanListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            woman = !woman;
            binding.circleWoman.setProgressWithAnimation(woman ? FULL : EMPTY, DURATION_ANIMATION);
            Lookup.getPrefSetting().setWoman(woman);
            validationPeople();
        }
    };

    private final View.OnClickListener onClickKidsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            kids = !kids;
            binding.circleKids.setProgressWithAnimation(kids ? FULL : EMPTY, DURATION_ANIMATION);
            Lookup.getPrefSetting().setChild(kids);
            validationPeople();
        }
    };

    public boolean getBusiness() {
        return business;
    }

    public boolean getPicnic() {
        return picnic;
    }

    public boolean getWinterHolidays() {
        return winterHolidays;
    }

    public boolean getBeachHolidays() {
        return beachHolidays;
    }

    public boolean getHike() {
        return hike;
    }

    public boolean getMan() {
        return man;
    }

    public boolean getWoman() {
        return woman;
    }

    public boolean getKids() {
        return kids;
    }

    /**
     * Builds the name list in fixed card order, not tap order. A separator is added only once the
     * string is non-empty. Example: business and hike selected gives the first name, ", ", then
     * the fourth name. With nothing selected the posted string is empty.
     */
    private void setPurposeVisitForNameList() {
        String insert = "";

        if (business) {
            insert += getString(R.string.wizardPurposeVisit_1);
        }
        if (beachHolidays) {
            insert += (insert.length() != 0) ? COMMA : "";
            insert += getString(R.string.wizardPurposeVisit_2);
        }
        if (winterHolidays) {
            insert += (insert.length() != 0) ? COMMA : "";
            insert += getString(R.string.wizardPurposeVisit_3);
        }
        if (hike) {
            insert += (insert.length() != 0) ? COMMA : "";
            insert += getString(R.string.wizardPurposeVisit_4);
        }
        if (picnic) {
            insert += (insert.length() != 0) ? COMMA : "";
            insert += getString(R.string.wizardPurposeVisit_5);
        }

        // Posted even when empty, so a receiver can fall back once all purposes are cleared.
        EventBus.getDefault().post(new PurposeVisitEvent(insert));
    }
}
