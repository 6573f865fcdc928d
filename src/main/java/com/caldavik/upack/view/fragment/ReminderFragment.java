/*
 * Lets the user set or delete one reminder for the PackListModel passed in the hosting activity's
 * intent extras. The screen has two modes, switched by isReminder: entry mode shows date and time
 * fields whose dialogs write into the shared calendar, and reminder mode shows the saved reminder
 * text with a delete action. onViewCreated must load any existing reminder before initButtonSave
 * and initTheme read isReminder. Saving stores calendar's milliseconds as the pack list's reminder
 * date and creates a reminder of type 1. Deleting removes that type and may restore a type 0
 * reminder for the departure date.
 */
package com.caldavik.upack.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caldavik.upack.R;
import com.caldavik.upack.databinding.ReminderFragmentBinding;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.domain.model.ReminderModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.reminder.Reminder;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.annotation.Nullable;

public class ReminderFragment extends BaseFragment {

    private ReminderFragmentBinding binding;
    /**
     * Holds the date and time being chosen; it starts at the moment the fragment is created, in
     * the default time zone and locale, and any field the user does not pick keeps that value.
     */
    private Calendar calendar = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault());
    private PackListModel packListModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity must supply a parcelable under the key "PackListModel"; every later step
        // reads or updates this object.
        packListModel = getActivity().getIntent().getExtras().getParcelable("PackListModel");
    }

    @Override
    protected int layout() {
        return R.layout.reminder_fragment;
    }

    public void onEventMainThread(Object event) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.reminder_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The order matters: initPackListForReminder sets isReminder and the reminder date, which
        // initButtonSave and initTheme read.
        navigation.setHomeAsUp();
        initPackListForReminder();
        initToolBar();
        initDateTime();
        initButtonSave();
        initTheme();
    }

    @Nullable
    @Override
    public String getScreenName() {
        return getString(R.string.screen_reminder);
    }

    private void initPackListForReminder() {
        // Looks up only type 1, the same type that createReminder creates and deleteReminder
        // removes; the departure default uses type 0 instead.
        ReminderModel reminderModel = Lookup.getReminderService().getReminderTypeForPackList(packListModel.getUUID(), 1);
        if (reminderModel != null) {
            // The stored date-time is a string of epoch milliseconds, parsed back into the model
            // for getStringDateReminder.
            packListModel.setReminderDate(Long.parseLong(reminderModel.getDateTime()));
            isReminder = true;
        }
    }

    private void initToolBar() {
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        ActionBar actionBar = appCompatActivity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            binding.toolbarTitle.setText(getString(R.string.reminder));
        }
        initToolBarDrawable();
    }

    private void initToolBarDrawable() {

        ToolBarDrawable toolBarDrawable = new ToolBarDrawable(getActivity());

        binding.toolbar.setLayerType(View.LAYER_TYPE_SOFTWARE, toolBarDrawable.getUpperLayer());
        binding.toolbar.setLayerType(View.LAYER_TYPE_SOFTWARE, toolBarDrawable.getBottomLayer());

        binding.toolbar.setBackground(toolBarDrawable);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            getActivity().finish();
        }
        // Returns true for every item, so this fragment consumes all menu selections, not only
        // Home.
        return true;
    }

    private void initDateTime() {
        binding.linLayDate.setOnClickListener(onClickDate);
        binding.linLayTime.setOnClickListener(onClickTime);
    }

    private final com.wdullaer.materialdatetimepicker.time.TimePickerDialog.OnTimeSetListener onTimeSetListener =
            (view, hourOfDay, minute, second) -> {
                setSelectedTime(hourOfDay, minute);
            };

    private final DatePickerDialog.OnDateSetListener onDateSetListener =
            (view, year, monthOfYear, dayOfMonth) -> {
                setSelectedDate(year, monthOfYear, dayOfMonth);
                // If no time has been chosen yet, the time dialog opens right after the date.
                // setDisplayTime fills the field with calendar's current time at once, so the time
                // is no longer empty even if that dialog is dismissed.
                if (binding.selectTime.getText().length() == 0) {
                    getTimePickerDialog().show(getActivity().getFragmentManager(), null);
                    setDisplayTime();
                }
            };

    private DatePickerDialog getDatePickerDialog() {
        DatePickerDialog dialog = DatePickerDialog.newInstance(onDateSetListener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        setColorDatePicker(dialog);
        // Days before today cannot be picked.
        dialog.setMinDate(Calendar.getInstance());
        return dialog;
    }

    private TimePickerDialog getTimePickerDialog() {
        TimePickerDialog dialog = TimePickerDialog.newInstance(onTimeSetListener, calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), is24HourFormat());
        setColorTimePicker(dialog);
        // Both dates are cut to midnight, so the minimum time applies only when the chosen day is
        // today. For example, a calendar at 14:30 today compared with now gives 0, and the dialog
        // then blocks times before the current hour and minute.
        if (getDateDay(calendar.getTime()).compareTo(getDateDay(new Date())) == 0) {
            dialog.setMinTime(new Timepoint(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE)));
        }
        return dialog;
    }

    private final View.OnClickListener onClickDate = v -> getDatePickerDialog().show(getActivity().getFragmentManager(), null);

    private final View.OnClickListener onClickTime = v -> getTimePickerDialog().show(getActivity().getFragmentManager(), null);

    private void setColorDatePicker(DatePickerDialog dialog) {
        dialog.setAccentColor(ContextCompat.getColor(getActivity(), Lookup.getPrefSetting().isPinkTheme() ? R.color.colorSecondPink : R.color.colorFirstGreen));
    }

    private void setColorTimePicker(TimePickerDialog dialog) {
        dialog.setAccentColor(ContextCompat.getColor(getActivity(), Lookup.getPrefSetting().isPinkTheme() ? R.color.colorSecondPink : R.color.colorFirstGreen));
    }

    private void setSelectedDate(int year, int month, int day) {
        // Sets only year, month and day, so the hour and minute already in calendar are kept; the
        // month value is passed as is to Calendar.set, which counts months from 0.
        calendar.set(year, month, day);
        Date date = new Date(calendar.getTimeInMillis());
        java.text.DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(getActivity());

        binding.selectDate.setText(dateFormat.format(date));
    }

    private void setSelectedTime(int hourOfDay, int minute) {
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        // Seconds and milliseconds are zeroed so the reminder fires on the exact minute and
        // compares cleanly in correctSelectDateTime.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // Clamps a time already in the past up to the current minute before it is displayed.
        correctSelectDateTime();
        setDisplayTime();
    }

    private boolean isReminder = false;

    private void initButtonSave() {
        if (isReminder) {
            setIsReminder();
        } else {
            setNotReminder();
        }
        // A single button serves both modes; onClickSaveDelete chooses the action from isReminder
        // on each click.
        binding.tvSaveDelete.setOnClickListener(onClickSaveDelete);
    }

    private void setNotReminder() {
        binding.tvSaveDelete.setText(getString(R.string.reminderSave));
        binding.tvSaveDelete.setTextColor(ContextCompat.getColor(getActivity(), Lookup.getPrefSetting().isPinkTheme() ? R.color.colorSecondPink : R.color.colorFirstGreen));
        binding.titleReminder.setText(getString(R.string.reminderCreateOn));
        binding.linLayDate.setVisibility(View.VISIBLE);
        binding.linLayTime.setVisibility(View.VISIBLE);
        binding.linLayReminder.setVisibility(View.GONE);
        // The fields are cleared so checkDateTime sees no selection until the user picks again.
        binding.selectDate.setText("");
        binding.selectTime.setText("");
    }

    private void setIsReminder() {
        binding.tvSaveDelete.setText(getString(R.string.reminderDelete));
        binding.tvSaveDelete.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorRedValid));
        binding.titleReminder.setText(getString(R.string.reminderCreated));
        binding.linLayDate.setVisibility(View.GONE);
        binding.linLayTime.setVisibility(View.GONE);
        binding.linLayReminder.setVisibility(View.VISIBLE);
        binding.tvReminder.setText(getStringDateReminder());
    }

    private final View.OnClickListener onClickSaveDelete = v -> {
        if (isReminder) {
            clickDeleteReminder();
        } else {
            clickSaveReminder();
        }
    };

    private void clickSaveReminder() {
        if (checkDateTime()) {
            createReminder();
            // The view switches to reminder mode before the flag is set; getStringDateReminder
            // reads the date that createReminder just stored in the model.
            setIsReminder();
            isReminder = true;
        }
    }

    private boolean checkDateTime() {
        // Rejects the save only when both fields are empty. If only one was picked, calendar keeps
        // its other fields from their last value, which is then clamped to no earlier than now.
        if (binding.selectDate.getText().length() == 0 && binding.selectTime.getText().length() == 0) {
            return false;
        }

        correctSelectDateTime();
        return true;
    }

    private void createReminder() {
        Long dateTime = calendar.getTimeInMillis();
        packListModel.setReminderDate(dateTime);
        new Reminder(getActivity()).create(packListModel, 1);
    }

    private void clickDeleteReminder() {
        deleteReminder();
        setNotReminder();
        isReminder = false;
        // A fresh calendar at the current time means the next reminder does not start from the
        // deleted one's date and time.
        calendar = Calendar.getInstance();
    }

    private void deleteReminder() {
        packListModel.setReminderDate(0L);
        new Reminder(getActivity()).deleteReminderForPackList(packListModel, 1);
        createDefaultRemainder();
    }

    private String getStringDateReminder() {
        java.text.DateFormat dateFormat = android.text.format.DateFormat.getLongDateFormat(getActivity());
        java.text.DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(getActivity());
        Date dateTime = new Date(packListModel.getReminderDate());
        // Joins the long localized date, a localized connecting word and the short time, with two
        // spaces around the connecting word.
        return dateFormat.format(dateTime) + "  " + getString(R.string.reminderDateInTime) + "  " + timeFormat.format(dateTime);
    }

    /*
     * Creates the default reminder for the departure date,
     * if that reminder is still in the future.
     * The method is invoked when deleting a reminder.
     */
    private void createDefaultRemainder() {
        // A departure date of 0 means none is set, so no default reminder is made.
        if (packListModel.getDepartureDate() == 0) return;
        Long startDate = Reminder.getDefaultDate(new Date(packListModel.getDepartureDate()));
        // The default reminder is recreated only when Reminder.getDefaultDate yields a moment
        // later than now.
        if (startDate.compareTo(Calendar.getInstance().getTimeInMillis()) > 0) {
            packListModel.setReminderDate(startDate);
            new Reminder(getActivity()).create(packListModel, 0);
        }
    }

    private void initTheme() {
        if (Lookup.getPrefSetting().isPinkTheme()) {
            binding.bell.setImageResource(R.mipmap.ic_bell_pink);
            binding.titleReminder.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorWizard3AddPink));
            binding.selectDate.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.line_one_pink));
            binding.selectTime.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.line_one_pink));
            // The red colour marks the delete action; it overrides the colour set by
            // setNotReminder, so initTheme must run after initButtonSave.
            binding.tvSaveDelete.setTextColor(ContextCompat.getColor(getActivity(), isReminder ? R.color.colorRedValid : R.color.colorSecondPink));
        } else {
            binding.bell.setImageResource(R.mipmap.ic_bell_green);
            binding.titleReminder.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorWizard3AddGreen));
            binding.selectDate.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.line_one_green));
            binding.selectTime.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.line_one_green));
            binding.tvSaveDelete.setTextColor(ContextCompat.getColor(getActivity(), isReminder ? R.color.colorRedValid : R.color.colorFirstGreen));
        }
    }

    /**
     * Returns midnight of the same local day; only the hour, minute, second and millisecond are
     * reset, because the date fields are set to their own values.
     */
    private Date getDateDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date.getTime());
        c.set(Calendar.YEAR, c.get(Calendar.YEAR));
        c.set(Calendar.MONTH, c.get(Calendar.MONTH));
        c.set(Calendar.DAY_OF_YEAR, c.get(Calendar.DAY_OF_YEAR));
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return new Date(c.getTimeInMillis());
    }

    private boolean is24HourFormat() {
        return android.text.format.DateFormat.is24HourFormat(getActivity());
    }

    private String getTimeFormat() {
        // Reads the 24-hour field, so hours 0 to 11 are AM and 12 to 23 are PM.
        return calendar.get(Calendar.HOUR_OF_DAY) < 12 ? "AM" : "PM";
    }

    private int getHour() {
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Converts to a 12-hour value: 13 becomes 1 and 12 stays 12, while 0 is returned unchanged
        // and is shown as 00.
        return hour > 12 ? hour - 12 : hour;
    }

    /*
     * If the selected time is earlier
     * than the current time, it is
     * set to the current time.
     */
    private void correctSelectDateTime() {
        // The current time cut to whole minutes, so a time picked for the current minute is not
        // treated as past.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);

        if (calendar.compareTo(today) < 0) {
            // Replaces the calendar instance itself. For example, 09:00 today while it is 10:15:42
            // becomes 10:15:00, and later edits act on this new instance.
            calendar = today;
        }
    }

    private void setDisplayTime() {
        if (is24HourFormat()) {
            // Shows the time zero-padded in 24-hour form, for example 07:05; the other branch adds
            // the AM or PM marker, as in 07:05 PM.
            binding.selectTime.setText(String.format(Locale.getDefault(), "%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE)));

        } else {
            binding.selectTime.setText(String.format(Locale.getDefault(), "%02d:%02d %s", getHour(),
                    calendar.get(Calendar.MINUTE), getTimeFormat()));
        }
    }
}
