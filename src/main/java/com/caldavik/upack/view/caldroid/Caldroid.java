/*
 * Turns the calendar grid into a date-range picker shown as a dialog. getView wraps the grid in a
 * layout with Reset and OK buttons. The first tap picks the start date and the second picks the
 * end, swapped if it is earlier; later taps grow, shrink or restart the range through
 * analiseClickDate. The two Date fields and two flags hold the chosen ends, while the inherited
 * selectedDates list holds the highlighted days. Every dismissal posts a CalendarCloseEvent with
 * both dates and whether OK was pressed; setShowReset writes to the binding, so it only works once
 * getView has run.
 */
package com.caldavik.upack.view.caldroid;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.caldavik.upack.R;
import com.caldavik.upack.databinding.CalendarBinding;
import com.caldavik.upack.domain.events.calendar.CalendarCloseEvent;
import com.caldavik.upack.domain.events.calendar.CalendarResetEvent;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.Utility;
import com.caldavik.upack.view.fonts.FontCache;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidGridAdapter;
import com.roomorama.caldroid.CaldroidListener;
import com.roomorama.caldroid.CalendarHelper;

import de.greenrobot.event.EventBus;

import hirondelle.date4j.DateTime;

import java.lang.reflect.Field;
import java.util.Date;

public class Caldroid extends CaldroidFragment {

    private final static int FONT_SIZE_MONTH = 20;
    private static final int BOTTOM_MARGIN_MONTH = 30;

    /**
     * Applied to Reset when getView builds the buttons, so setInitShowReset has to be called
     * before the view is requested.
     */
    private boolean isInitShowReset;
    /**
     * A new binding is assigned on each getView call; it is null until then, and setShowReset
     * dereferences it.
     */
    private CalendarBinding binding;
    private Date selectDateFrom;
    private Date selectDateTo;
    /**
     * Holds only the newest adapter built by getNewDatesGridAdapter, which getAdapter returns.
     */
    private CaldroidAdapter caldroidAdapter;

    private final View.OnClickListener listenerReset = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            clearSelectedDates();
            refreshView();
            EventBus.getDefault().post(new CalendarResetEvent());
        }
    };

    /**
     * Set only by the OK button and never cleared, so onDismiss reports false for any other way of
     * closing unless OK was pressed earlier on this instance.
     */
    private boolean closeOK = false;
    private final View.OnClickListener listenerOK = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            closeOK = true;
            dismiss();
        }
    };

    /**
     * Together they pick the branch in onSelectDate: neither end chosen, only the start, or both.
     */
    private boolean isSelectDateFrom = false;
    private boolean isSelectDateTo = false;

    private final CaldroidListener caldroidListener = new CaldroidListener() {
        @Override
        public void onSelectDate(Date date, View view) {
            if (!isSelectDateFrom && !isSelectDateTo) {
                //first choose date
                selectDateFrom = date;
                setSelectedDate(selectDateFrom);
                isSelectDateFrom = true;
                refreshView();
                setShowReset(true);
            } else if (isSelectDateFrom && !isSelectDateTo) {
                //second choose date
                selectDateTo = date;
                // Orders the pair before the range is highlighted: tapping the 20th and then the
                // 15th gives from 15 and to 20.
                checkDates();
                setSelectedDates(selectDateFrom, selectDateTo);
                isSelectDateTo = true;
                refreshView();
                setShowReset(true);
            } else if (isSelectDateFrom && isSelectDateTo) {
                //edit dates
                analiseClickDate(date);
                refreshView();
                // Re-enables Reset, which resetCalendar disables when the tap restarted the range.
                setShowReset(true);
            }
        }

        @Override
        public void onCaldroidViewCreated() {
            TextView monthTitleTextView = getMonthTitleTextView();
            monthTitleTextView.setTypeface(FontCache.getTypeface(getActivity(), "PT_Sans-Narrow-Web-Regular.ttf"));
            monthTitleTextView.setTextSize(FONT_SIZE_MONTH);
            monthTitleTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorItemName));

            Button btnArrowLeft = getLeftArrowButton();
            Button btnArrowRight = getRightArrowButton();
            btnArrowLeft.setBackgroundResource(R.mipmap.ic_arrow_left);
            btnArrowRight.setBackgroundResource(R.mipmap.ic_arrow_right);

            setBottomMarginMonth(monthTitleTextView);
            setBottomMarginMonth(btnArrowLeft);
            setBottomMarginMonth(btnArrowRight);

            // With a range preset through setDates, the grid opens on the month of the start date.
            if (selectDateFrom != null && selectDateTo != null) {
                moveToDate(selectDateFrom);
            }
        }
    };

    @Override
    public CaldroidGridAdapter getNewDatesGridAdapter(int month, int year) {
        caldroidAdapter = new CaldroidAdapter(getActivity(),
                month, year, getCaldroidData(), extraData);
        return caldroidAdapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCaldroidListener(caldroidListener);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View getView() {
        // Inflates a new wrapper on each call and nests the parent's grid view inside
        // calendarHolderView, so callers get the wrapper root rather than the bare grid.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.calendar, null, false);
        View view = super.getView();
        ViewGroup holderView = binding.getRoot().findViewById(R.id.calendarHolderView);
        holderView.addView(view);

        binding.reset.setOnClickListener(listenerReset);
        binding.ok.setOnClickListener(listenerOK);

        setColorButton(binding);
        // Must follow the inflate above, because setShowReset writes to binding.
        setShowReset(isInitShowReset);

        return binding.getRoot();
    }

    @Override
    public Dialog getDialog() {
        Dialog dialog = super.getDialog();
        if (dialog != null) {
            // A ColorDrawable of 0 is fully transparent, so only the layout's own background shows
            // around the content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }

        return dialog;
    }

    /**
     * CaldroidFragment.onDetach, written for the support library, sets the child fragment manager
     * to null; AndroidX's Fragment.performDetach reads it right after, so it is put back.
     */
    @Override
    public void onDetach() {
        // Read before super.onDetach, which nulls the field that is restored below.
        FragmentManager childFragmentManager = getChildFragmentManager();
        super.onDetach();
        try {
            Field field = Fragment.class.getDeclaredField("mChildFragmentManager");
            field.setAccessible(true);
            field.set(this, childFragmentManager);
        } catch (ReflectiveOperationException e) {
            // onDetach cannot throw a checked exception, so a missing or inaccessible field is
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Either date may be null if no range was chosen; closeOK tells OK apart from other ways
        // of closing.
        EventBus.getDefault().post(new CalendarCloseEvent(selectDateFrom, selectDateTo, closeOK));
    }

    public CaldroidAdapter getAdapter() {
        return caldroidAdapter;
    }

    /**
     * selectedDates holds DateTime values, so the Date is converted first; -1 means the day is not
     * highlighted.
     */
    private int getIndexSelectedDate(Date date) {
        DateTime dateTime = CalendarHelper.convertDateToDateTime(date);
        return selectedDates.indexOf(dateTime);
    }

    private int getSizeSelectedDate() {
        return selectedDates.size();
    }

    /**
     * Marks both ends as chosen, so the first tap goes to the edit branch; it does not highlight
     * any days itself.
     */
    public void setDates(Date selectDateFrom, Date selectDateTo) {
        this.selectDateFrom = selectDateFrom;
        this.selectDateTo = selectDateTo;

        isSelectDateFrom = true;
        isSelectDateTo = true;
    }

    private void setBottomMarginMonth(View view) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        // Adds 30 dp to the margin the layout already gave; the cast assumes the view sits in a
        // LinearLayout.
        params.bottomMargin += Utility.dpToPx(BOTTOM_MARGIN_MONTH);
        view.setLayoutParams(params);
    }

    /**
     * Forgets both ends and disables Reset but leaves the highlighted days alone;
     * resetCalendarInDateFrom clears those first.
     */
    public void resetCalendar() {
        isSelectDateFrom = false;
        isSelectDateTo = false;
        selectDateFrom = null;
        selectDateTo = null;
        setShowReset(false);
    }

    /**
     * Edits a complete range after a tap. On a highlighted day: if it is the only one, nothing
     * changes; the first entry is removed and the start moves a day later; the last entry is
     * removed and the end moves a day earlier; a middle day starts a new range. On an
     * unhighlighted day, a day just outside either end extends the range, and any other day starts
     * a new range. With 10 to 14: tapping 9 gives 9 to 14, tapping 10 gives 11 to 14, and tapping
     * 12 or 20 makes it the new start with no end.
     */
    private void analiseClickDate(Date date) {
        int sizeSelDates = getSizeSelectedDate();
        if (isSelectedDate(date)) {
            int indexDate = getIndexSelectedDate(date);
            if (sizeSelDates == 1) {
                return;
            }
            if (indexDate == 0) {
                //first date
                clearSelectedDate(date);
                selectDateFrom = getNextDate(date);
            } else if (indexDate == sizeSelDates - 1) {
                //last date
                selectDateTo = getPrevDate(date);
                clearSelectedDate(date);
            } else {
                //between first and last date
                resetCalendarInDateFrom(date);
            }
            return;
        }
        if (date.compareTo(getPrevDate(selectDateFrom)) == 0) {
            //prev before first date
            selectDateFrom = date;
            setSelectedDate(date);
        } else if (date.compareTo(getNextDate(selectDateTo)) == 0) {
            //next after last date
            selectDateTo = date;
            setSelectedDate(date);
        } else {
            resetCalendarInDateFrom(date);
        }
    }

    private Date getNextDate(Date date) {
        DateTime d = CalendarHelper.convertDateToDateTime(date);
        d = d.plusDays(1);
        return CalendarHelper.convertDateTimeToDate(d);
    }

    private Date getPrevDate(Date date) {
        DateTime d = CalendarHelper.convertDateToDateTime(date);
        d = d.minusDays(1);
        return CalendarHelper.convertDateTimeToDate(d);
    }

    /**
     * Clears everything, then makes date the start with no end, so the next tap goes to the
     * second-pick branch.
     */
    private void resetCalendarInDateFrom(Date date) {
        clearSelectedDates();
        resetCalendar();
        selectDateFrom = date;
        setSelectedDate(date);
        isSelectDateFrom = true;
    }

    /**
     * Both buttons get the pink secondary colour in the pink theme and the dark button colour
     * otherwise; the OK line only writes the condition negated.
     */
    private void setColorButton(CalendarBinding binding) {
        binding.reset.setTextColor(ContextCompat.getColor(getActivity(),
                Lookup.getPrefSetting().isPinkTheme() ? R.color.colorSecondPink : R.color.colorButtonDark));
        binding.ok.setTextColor(ContextCompat.getColor(getActivity(),
                !Lookup.getPrefSetting().isPinkTheme() ? R.color.colorButtonDark : R.color.colorSecondPink));
    }

    public void setInitShowReset(boolean initShowReset) {
        isInitShowReset = initShowReset;
    }

    /**
     * A disabled Reset is drawn in colorDotUnSelect, while an enabled one uses the same theme
     * colour as setColorButton.
     */
    private void setShowReset(boolean show) {
        binding.reset.setEnabled(show);
        int colorReset = Lookup.getPrefSetting().isPinkTheme() ? R.color.colorSecondPink : R.color.colorButtonDark;
        binding.reset.setTextColor(ContextCompat.getColor(getContext(), show ? colorReset : R.color.colorDotUnSelect));
    }

    private void checkDates() {
        // Swaps so that from is never after to; equal dates are left as they are.
        if (selectDateFrom.compareTo(selectDateTo) > 0) {
            Date temp = selectDateFrom;
            selectDateFrom = selectDateTo;
            selectDateTo = temp;
        }
    }
}
