/*
 * Third wizard step, where the user names the new pack list and switches two extra list options on
 * or off. The name field is filled from events: a PlaceEvent (chosen place or typed text) takes
 * precedence over the purpose names posted by the previous step. Each proposed name passes through
 * getNamePackList, which appends "(n)" when a pack list with that name already exists. The two
 * option states live only in the visibility of their check images, and each toggle is saved to
 * settings at once. The touch, editor-action and back-press listeners share isKeyboardShow to
 * decide whether to consume key actions and back presses.
 */
package com.caldavik.upack.view.fragment.wizard;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caldavik.upack.R;
import com.caldavik.upack.databinding.WizardFragment3Binding;
import com.caldavik.upack.domain.events.PlaceEvent;
import com.caldavik.upack.domain.events.wizard.PurposeVisitEvent;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.CheckAnimator;
import com.caldavik.upack.view.Utility;
import com.caldavik.upack.view.fonts.EditTextRegular;
import com.caldavik.upack.view.fragment.BaseFragment;

import java.util.Locale;

import javax.annotation.Nullable;

public class WizardFragment_3 extends BaseFragment implements WizFragment {

    /**
     * Padding in dp for the check animation: 33 on MDPI screens and tablets, 10 otherwise,
     * converted to pixels in getPadding.
     */
    private static final int OK_PADDING_MDPI = 33;
    private static final int OK_PADDING_XXHDPI = 10;

    /**
     * Appended directly to the base name with no space; with i = 2, "Trip" becomes "Trip(2)".
     */
    private static final String LIST_NAME_NUMBER = "(%d)";

    private WizardFragment3Binding binding;

    /**
     * Stays empty until a place or typed text arrives. While it is non-empty, purpose events no
     * longer change the name.
     */
    private String listNamePlace = "";
    private String listNamePurpose = "";

    private boolean isKeyboardShow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.wizard_fragment_3, container, false);
        // The cursor stays hidden until the field is touched or clicked.
        binding.etNameList.setCursorVisible(false);

        setListeners();
        setCheck();
        setTheme();

        // Keeps the keyboard hidden when the step opens and pans the window, rather than resizing
        // it, when the keyboard appears.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        return binding.getRoot();
    }

    @Nullable
    @Override
    public String getScreenName() {
        return getString(R.string.screen_wizard_third);
    }

    /**
     * Three cases: a picked place supplies its name, otherwise typed input is used, otherwise the
     * place is cleared and the last purpose-based name comes back.
     */
    public void onEventMainThread(PlaceEvent event) {
        if (event.getPlace() != null) {
            listNamePlace = event.getPlace().getName().toString();
            binding.etNameList.setText(getNamePackList(listNamePlace));
        } else if (event.getInputText() != null) {
            listNamePlace = event.getInputText();
            binding.etNameList.setText(getNamePackList(listNamePlace));
        } else {
            listNamePlace = "";
            binding.etNameList.setText(getNamePackList(listNamePurpose));
        }
    }

    public void onEventMainThread(PurposeVisitEvent event){
        // Purpose updates are dropped entirely while a place name is set, so listNamePurpose keeps
        // its older value in that state.
        if (listNamePlace.length() == 0) {
            listNamePurpose = event.getPurposeVisit();
            binding.etNameList.setText(getNamePackList(listNamePurpose));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
        }
        return true;
    }

    @Override
    protected int layout() {
        return R.layout.wizard_fragment_3;
    }

    private void setListeners(){
        binding.etNameList.setOnEditorActionListener(onEditorActionListener);
        binding.etNameList.setOnClickListener(onClickListenerNameList);
        binding.etNameList.setOnTouchListener(onTouchListenerNameList);
        binding.etNameList.setBackPressListener(backPressListenerNameList);
        binding.etNameList.addTextChangedListener(textWatcher);

        binding.linLayPreparations.setOnClickListener(onClickPreparations);
        binding.linLayBeforeLeaving.setOnClickListener(onClickBeforeLeaving);
    }

    private void setCheck() {
        setPreparations(Lookup.getPrefSetting().isPreparations());
        setBeforeLeaving(Lookup.getPrefSetting().isBeforeLeaving());
    }

    @Override
    public boolean checkNext(boolean isNext) {
        String text = binding.etNameList.getText().toString();
        boolean isCheckName = true;

        if (text.isEmpty()) {
            if (isNext) {
                binding.tilNameList.setError(getString(R.string.empty_name_list));
            }
            isCheckName = false;
        } else if (Lookup.getPackListService().existPackList(text)) {
            if (isNext) {
                binding.tilNameList.setError(getString(R.string.listExist));
            }
            isCheckName = false;
        }

        setTextChange(isCheckName);
        setLineEditText(isCheckName);

        return isCheckName;
    }

    private void setTextChange(boolean isCheckName) {
        // Removing before adding keeps the watcher registered only once.
        if (!isCheckName) {
            binding.etNameList.removeTextChangedListener(textWatcher);
            binding.etNameList.addTextChangedListener(textWatcher);
        }
    }

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // NOP
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // NOP
        }

        @Override
        public void afterTextChanged(Editable s) {
            String error = null;

            if (s.length() == 0) {
                error = getString(R.string.empty_name_list);
            }

            binding.tilNameList.setError(error);
            setLineEditText(!(s.length() == 0));
        }

    };

    public String getListName() {
        return binding.etNameList.getText().toString();
    }

    public boolean getPreparations() {
        // The check image's visibility is the only stored state for this option.
        return (binding.imagePreparations.getVisibility() == View.VISIBLE);
    }

    private void setPreparations(boolean isPrepar) {
        CheckAnimator.setCheck(binding.tvAddPreparations, binding.imagePreparations, isPrepar, true, getPadding());
        // Gives the layout binding the state as 1 or 0.
        binding.setClickPreparations(isPrepar ? 1 : 0);
    }

    public boolean getBeforeLeaving() {
        return (binding.imageBeforeLeaving.getVisibility() == View.VISIBLE);
    }

    private void setBeforeLeaving(boolean isLeaving) {
        CheckAnimator.setCheck(binding.tvAddBeforeLeaving, binding.imageBeforeLeaving, isLeaving, true, getPadding());
        binding.setClickBeforeLeaving(isLeaving ? 1 : 0);
    }

    private final View.OnClickListener onClickPreparations = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads the current state from the view, flips it, applies it, then saves it.
            boolean newCheck = !getPreparations();
            setPreparations(newCheck);
            Lookup.getPrefSetting().setPreparations(newCheck);
        }
    };

    private final View.OnClickListener onClickBeforeLeaving = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            boolean newCheck = !getBeforeLeaving();
            setBeforeLeaving(newCheck);
            Lookup.getPrefSetting().setBeforeLeaving(newCheck);
        }
    };

    private int getPadding() {
        int padding = (Utility.isMDPI() || Utility.isTablet(getActivity()))
                ? OK_PADDING_MDPI
                : OK_PADDING_XXHDPI;
        // Converts the chosen dp value to pixels for the current screen.
        return Utility.dpToPx(padding);
    }

    private void setTheme() {
        if (Lookup.getPrefSetting().isPinkTheme()) {
            binding.imageNameLists.setImageResource(R.mipmap.ic_wizard_3_name_pink);
            binding.imageAddLists.setImageResource(R.mipmap.ic_wizard_3_list_pink);
            binding.tvReady1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorWizard3AddPink));
            binding.tvReady2.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorWizard3AddPink));
        } else {
            binding.imageNameLists.setImageResource(R.mipmap.ic_wizard_3_name_green);
            binding.imageAddLists.setImageResource(R.mipmap.ic_wizard_3_list_green);
            binding.tvReady1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorWizard3AddGreen));
            binding.tvReady2.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorWizard3AddGreen));
        }
        // Starts with the valid, theme-coloured underline before any validation has run.
        setLineEditText(true);
    }

    private final View.OnClickListener onClickListenerNameList = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            binding.etNameList.setCursorVisible(true);
        }
    };

    private final TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Handles only the Enter key or the IME "done" action, which trigger full validation
            // with error messages.
            if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                isKeyboardShow = !checkNext(true);
                binding.etNameList.setCursorVisible(false);
            }
            // Returning true consumes the action. That happens after a failed check (the keyboard
            // is treated as still open) and for other actions while the flag is set.
            return isKeyboardShow;
        }
    };

    private final View.OnTouchListener onTouchListenerNameList = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning false lets the normal touch handling, focus and keyboard, continue; the
            // flag only records that the keyboard is expected to be shown.
            binding.etNameList.setCursorVisible(true);
            isKeyboardShow = true;
            return false;
        }
    };

    private String getNamePackList(String text) {
        // An unused name is returned unchanged. Otherwise suffixes 1 to 99 are tried in order.
        // Example: "Trip" and "Trip(1)" exist, so "Trip(2)" is returned. null is returned when
        // every suffix is taken.
        if (!Lookup.getPackListService().existPackList(text)) {
            return text;
        }

        for (int i = 1; i < 100; i++) {
            String listName = text + String.format(Locale.getDefault(), LIST_NAME_NUMBER, i);
            if (!Lookup.getPackListService().existPackList(listName)) {
                return listName;
            }
        }
        return null;
    }

    private final EditTextRegular.OnBackPressEventsListener backPressListenerNameList = new EditTextRegular.OnBackPressEventsListener() {
        @Override
        public boolean onBackPress() {
            // A back press is consumed only to close the keyboard; when the keyboard is not
            // flagged as shown it passes through.
            if (isKeyboardShow) {
                hideKeyboard();
                binding.etNameList.setCursorVisible(false);
                return true;
            }
            return false;
        }
    };

    private void hideKeyboard() {
        Utility.hideSoftKeyboard(getActivity(), binding.etNameList);
        isKeyboardShow = false;
    }

    private void setLineEditText(boolean isValid) {
        // A valid name gets the theme-coloured underline. An invalid one gets the red underline
        // only below API 21; on newer versions the background is left as it is.
        if (isValid) {
            if (Lookup.getPrefSetting().isPinkTheme()) {
                binding.etNameList.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.line_two_pink));
            } else {
                binding.etNameList.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.line_two_green));
            }
        } else if (Build.VERSION.SDK_INT < 21) {
            binding.etNameList.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.line_two_red));
        }
    }
}
