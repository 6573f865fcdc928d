/*
 * Shows the Help screen. After the layout is bound, onViewCreated sets up the toolbar, then
 * initTextHelp fills forty-five text views from string resources. Each string passes through
 * getSelectHelpText, which strips the $ markers and colours the text between each pair, so
 * highlighted runs are written in resources as $like this$. The Home menu item finishes the host
 * activity.
 */
package com.caldavik.upack.view.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caldavik.upack.R;
import com.caldavik.upack.databinding.HelpFragmentBinding;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * This class shows Help screen
 */
public class HelpFragment extends BaseFragment {

    /**
     * Upper bound on highlighted pairs per string; any markers past the tenth pair stay in the
     * text as literal $ signs.
     */
    private static final int COUNT_ITERATION = 10;

    private HelpFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.help_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navigation.setHomeAsUp();

        initToolBar();

        initTextHelp();
    }

    @Nullable
    @Override
    public String getScreenName() {
        return getString(R.string.screen_help);
    }

    /**
     * Needs an AppCompatActivity host. The action bar title is hidden in favour of toolbarTitle
     * only when a support action bar is present.
     */
    private void initToolBar() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            binding.toolbarTitle.setText(getString(R.string.help));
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
        // Returns true for every item, so all menu selections are consumed here.
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
        }
        return true;
    }

    private void initTextHelp() {
        // Resolved once and passed to each call; getSelectHelpText creates a fresh span for each
        // range, so sharing the int is enough.
        int color = ContextCompat.getColor(getActivity(), R.color.colorHelpStringColor);

        binding.tvHelp01.setText(getSelectHelpText(getString(R.string.help_01), color));
        binding.tvHelp02.setText(getSelectHelpText(getString(R.string.help_02), color));
        binding.tvHelp03.setText(getSelectHelpText(getString(R.string.help_03), color));
        binding.tvHelp04.setText(getSelectHelpText(getString(R.string.help_04), color));
        binding.tvHelp05.setText(getSelectHelpText(getString(R.string.help_05), color));
        binding.tvHelp06.setText(getSelectHelpText(getString(R.string.help_06), color));
        binding.tvHelp07.setText(getSelectHelpText(getString(R.string.help_07), color));
        binding.tvHelp08.setText(getSelectHelpText(getString(R.string.help_08), color));
        binding.tvHelp09.setText(getSelectHelpText(getString(R.string.help_09), color));
        binding.tvHelp10.setText(getSelectHelpText(getString(R.string.help_10), color));
        binding.tvHelp11.setText(getSelectHelpText(getString(R.string.help_11), color));
        binding.tvHelp12.setText(getSelectHelpText(getString(R.string.help_12), color));
        binding.tvHelp13.setText(getSelectHelpText(getString(R.string.help_13), color));
        binding.tvHelp14.setText(getSelectHelpText(getString(R.string.help_14), color));
        binding.tvHelp15.setText(getSelectHelpText(getString(R.string.help_15), color));
        binding.tvHelp16.setText(getSelectHelpText(getString(R.string.help_16), color));
        binding.tvHelp17.setText(getSelectHelpText(getString(R.string.help_17), color));
        binding.tvHelp18.setText(getSelectHelpText(getString(R.string.help_18), color));
        binding.tvHelp19.setText(getSelectHelpText(getString(R.string.help_19), color));
        binding.tvHelp20.setText(getSelectHelpText(getString(R.string.help_20), color));
        binding.tvHelp21.setText(getSelectHelpText(getString(R.string.help_21), color));
        binding.tvHelp22.setText(getSelectHelpText(getString(R.string.help_22), color));
        binding.tvHelp23.setText(getSelectHelpText(getString(R.string.help_23), color));
        binding.tvHelp24.setText(getSelectHelpText(getString(R.string.help_24), color));
        binding.tvHelp25.setText(getSelectHelpText(getString(R.string.help_25), color));
        binding.tvHelp26.setText(getSelectHelpText(getString(R.string.help_26), color));
        binding.tvHelp27.setText(getSelectHelpText(getString(R.string.help_27), color));
        binding.tvHelp28.setText(getSelectHelpText(getString(R.string.help_28), color));
        binding.tvHelp29.setText(getSelectHelpText(getString(R.string.help_29), color));
        binding.tvHelp30.setText(getSelectHelpText(getString(R.string.help_30), color));
        binding.tvHelp31.setText(getSelectHelpText(getString(R.string.help_31), color));
        binding.tvHelp32.setText(getSelectHelpText(getString(R.string.help_32), color));
        binding.tvHelp33.setText(getSelectHelpText(getString(R.string.help_33), color));
        binding.tvHelp34.setText(getSelectHelpText(getString(R.string.help_34), color));
        binding.tvHelp35.setText(getSelectHelpText(getString(R.string.help_35), color));
        binding.tvHelp36.setText(getSelectHelpText(getString(R.string.help_36), color));
        binding.tvHelp37.setText(getSelectHelpText(getString(R.string.help_37), color));
        binding.tvHelp38.setText(getSelectHelpText(getString(R.string.help_38), color));
        binding.tvHelp39.setText(getSelectHelpText(getString(R.string.help_39), color));
        binding.tvHelp40.setText(getSelectHelpText(getString(R.string.help_40), color));
        binding.tvHelp41.setText(getSelectHelpText(getString(R.string.help_41), color));
        binding.tvHelp42.setText(getSelectHelpText(getString(R.string.help_42), color));
        binding.tvHelp43.setText(getSelectHelpText(getString(R.string.help_43), color));
        binding.tvHelp44.setText(getSelectHelpText(getString(R.string.help_44), color));
        binding.tvHelp45.setText(getSelectHelpText(getString(R.string.help_45), color));
    }

    /**
     * Collects all ranges first and builds the Spannable only after every marker is removed,
     * because removing a $ shifts each later index by one.
     */
    private Spannable getSelectHelpText(String textInput, int color) {
        String text = textInput;

        int iteratorCount = 0;


        int startSelection = 0;

        List<StartEndSelection> findSelection = new ArrayList<>();

        for (; ; ) {

            // Searching from startSelection skips ranges already recorded. Earlier markers are
            // already stripped from text, so these indices are positions in the final text.
            int start = text.indexOf("$", startSelection);

            if (start == -1 || iteratorCount >= COUNT_ITERATION) {
                break;
            }

            int end = text.indexOf("$", start + 1);

            // The closing index is decremented because the opening $ is removed before the span is
            // applied. For "a$bc$d", start is 1 and end is 4, so the stored range becomes 1 to 3,
            // which covers "bc" in the stripped "abcd" with an exclusive end.
            findSelection.add(new StartEndSelection(start, --end));

            // replaceFirst takes a regex, so the $ must be escaped. Since all earlier markers are
            // gone, the first match is this pair's opening marker, and the second call then
            // removes its closing one.
            text = text.replaceFirst("\\$", "");

            text = text.replaceFirst("\\$", "");
            iteratorCount++;

            // The next search resumes at the end of this range in the stripped text. In the "abcd"
            // example it starts at 3, and any later marker now lies at or beyond that index.
            startSelection = end;
        }

        Spannable spannable = new SpannableString(text);

        for (StartEndSelection startEndSelection : findSelection) {
            // A new ForegroundColorSpan is needed for each range, because setting the same span
            // object on a Spannable again moves it instead of adding a second one.
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncoloured.
            spannable.setSpan(new ForegroundColorSpan(color), startEndSelection.getStart(), startEndSelection
                    .getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannable;
    }

    /**
     * The immutable start offset and exclusive end offset of one highlighted run, measured in the
     * stripped text.
     */
    private static class StartEndSelection {

        private final int start;
        private final int end;

        StartEndSelection(int start, int end) {
            this.start = start;
            this.end = end;
        }

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }
    }

    @Override
    protected int layout() {
        // The same layout resource that onCreateView inflates.
        return R.layout.help_fragment;
    }

    @SuppressWarnings("UnusedParameters")
    public void onEventMainThread(Object event) {
    }
}
