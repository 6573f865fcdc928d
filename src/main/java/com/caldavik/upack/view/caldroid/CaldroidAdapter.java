/*
 * Draws each day cell of a month grid. getView binds a new or recycled cell layout, stores that
 * binding in a field, and then styles the cell in order: day number, today's or the default
 * background, grey text for days outside the month, selection colours, and last the parent's
 * custom resources. Each step can overwrite an earlier step's colour, so this order decides how a
 * cell looks.
 */
package com.caldavik.upack.view.caldroid;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caldavik.upack.R;
import com.caldavik.upack.databinding.CellCalendarBinding;
import com.caldavik.upack.service.Lookup;
import com.roomorama.caldroid.CaldroidGridAdapter;

import hirondelle.date4j.DateTime;

import java.util.Locale;
import java.util.Map;

public class CaldroidAdapter extends CaldroidGridAdapter {

    private static final String FORMAT_DAY = "%d";
    /**
     * Belongs to the cell currently being drawn; every helper writes to it, so they only make
     * sense inside getView after it is assigned.
     */
    private CellCalendarBinding binding;

    public CaldroidAdapter(Context context, int month, int year,
                           Map<String, Object> caldroidData,
                           Map<String, Object> extraData) {
        super(context, month, year, caldroidData, extraData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.cell_calendar, parent, false);
        } else {
            // A recycled cell already carries its binding, so only its text and colours are reset
            // below.
            binding = DataBindingUtil.getBinding(convertView);
        }

        DateTime dateTime = this.datetimeList.get(position);

        // Uses the default locale, so the digits follow the device language.
        binding.tvDay.setText(String.format(Locale.getDefault(), FORMAT_DAY, dateTime.getDay()));
        binding.tvDay.setTextColor(ContextCompat.getColor(context, R.color.colorItemName));

        setBackground(dateTime);

        // Days from the neighbouring months that fill the grid get the grey colour instead.
        setColorDatesInPreviousNextMonth(dateTime.getMonth());

        // Runs after the grey step, so a selected day gets white text even when it is outside the
        // shown month.
        setSelectedDate(dateTime);

        // Runs last, so anything it sets overrides the styling above.
        setCustomResources(dateTime, binding.getRoot(), binding.tvDay);
        return binding.getRoot();
    }

    private void setSelectedDate(DateTime dateTime) {
        if (selectedDates != null) {
            // An index of -1 means the day is not in the selection and keeps the colours set
            // earlier.
            int index = selectedDates.indexOf(dateTime);
            if (index != -1) {
                if (dateTime.equals(getToday())) {
                    // Today inside the range gets a bordered drawable, while other selected days
                    // get a plain theme colour; both use white text.
                    binding.customCell.setBackgroundResource(getSelectedColorToday());
                    binding.tvDay.setTextColor(Color.WHITE);
                } else {
                    binding.customCell.setBackgroundResource(getSelectedColor());
                    binding.tvDay.setTextColor(Color.WHITE);
                }
            }
        }
    }

    private int getSelectedColor() {
        return Lookup.getPrefSetting().isPinkTheme() ? R.color.colorSecondPink : R.color.colorFirstGreen;
    }

    private int getSelectedColorToday() {
        return Lookup.getPrefSetting().isPinkTheme() ? R.drawable.border_red_sky : R.drawable.border_red_sky_dark;
    }

    private void setColorDatesInPreviousNextMonth(int monthOfDay) {
        if (monthOfDay != month) {
            binding.tvDay.setTextColor(ContextCompat.getColor(context, R.color.colorPrevNextDays));
        } else {
            binding.tvDay.setTextColor(ContextCompat.getColor(context, R.color.colorItemName));
        }
    }

    private void setBackground(DateTime dateTime) {
        if (dateTime.equals(getToday())) {
            // The root background marks today, while the selection goes on customCell, so a
            // selected today shows both.
            binding.getRoot().setBackgroundResource(R.color.colorBackgroundCurrentDay);
        } else {
            binding.getRoot().setBackground(ContextCompat.getDrawable(context, R.drawable.cell_bg));
        }
    }
}
