/*
 * First step of a trip wizard: the user enters a place in an autocomplete field and picks a date
 * range in a calendar dialog, and once both are set and the device is online, a weather forecast
 * is requested and shown in a horizontal list. Data arrives through EventBus handlers named
 * onEventMainThread: PlaceEvent brings the chosen place, CalendarCloseEvent the dates,
 * WeatherForecastEvent the forecast models and WizardNoInternetEvent a failure. The fields
 * locationName, latLngPlace, dateFrom, dateTo and forecastModels hold that state for the public
 * getters. A NetworkStateReceiver is registered in onCreateView and unregistered in onDestroyView;
 * offline checks hand it internetAction, which calls getForecast.
 */
package com.caldavik.upack.view.fragment.wizard;

import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;
import com.caldavik.upack.R;
import com.caldavik.upack.databinding.WizardFragment1Binding;
import com.caldavik.upack.domain.events.PlaceEvent;
import com.caldavik.upack.domain.events.calendar.CalendarCloseEvent;
import com.caldavik.upack.domain.events.calendar.CalendarResetEvent;
import com.caldavik.upack.domain.events.forecastevent.WeatherForecastEvent;
import com.caldavik.upack.domain.events.wizard.WizardNoInternetEvent;
import com.caldavik.upack.domain.model.AnalyticsEvent;
import com.caldavik.upack.domain.model.ForecastModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.Utility;
import com.caldavik.upack.view.adapter.OnSwipeTouchListener;
import com.caldavik.upack.view.caldroid.Caldroid;
import com.caldavik.upack.view.fonts.AutoCompleteRegular;
import com.caldavik.upack.view.fragment.BaseFragment;
import com.caldavik.upack.view.fragment.NetworkStateReceiver;
import com.caldavik.upack.view.location.PlaceLocation;
import com.caldavik.upack.view.weather.Weather;
import com.caldavik.upack.view.weather.WeatherListAdapter;
import com.caldavik.upack.view.weather.WeatherUtils;
import com.roomorama.caldroid.CaldroidFragment;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

public class WizardFragment_1 extends BaseFragment implements WizFragment {

    /**
     * Day, month and four-digit year, used twice in setTextDates joined by " - " to label the
     * chosen range.
     */
    private static final String FORMAT_DATETIME = "dd.MM.yyyy";
    /**
     * LLLL is the standalone full month name; this pattern labels the month header above the
     * forecast list.
     */
    private static final String FORMAT_DATEMONTH = "LLLL yyyy";
    private static final String TAG_CALENDAR = "calendar";

    private String locationName;
    private LatLng latLngPlace;
    private Date dateFrom;
    private Date dateTo;
    private ArrayList<ForecastModel> forecastModels;
    private Caldroid caldroid;
    private LinearLayoutManager layoutManager;
    private WizardFragment1Binding binding;
    private NetworkStateReceiver internetReceiver;
    /**
     * Set true by any text change and false once a place is chosen, Done or Enter is pressed, or
     * hideKeyboard runs; backPressEventsListener reads it to decide whether back should only close
     * the keyboard.
     */
    private boolean isKeyboardShow;

    /**
     * A click shows the cursor again and moves the caret to the end of the text, undoing the
     * hidden cursor and zero selection left by the PlaceEvent handler.
     */
    private final View.OnClickListener onClickListenerLocation = view ->
    {
        binding.autoCompleteTextView.setCursorVisible(true);
        binding.autoCompleteTextView.setSelection(binding.autoCompleteTextView.getText().length());
    };

    /**
     * Both swipe directions do the same thing: after the list scrolls, the month label is
     * recomputed from the first visible forecast item.
     */
    private final OnSwipeTouchListener touchListener = new OnSwipeTouchListener()
    {
        public void onSwipeRight()
        {
            setMonthForecast();
        }

        public void onSwipeLeft()
        {
            setMonthForecast();
        }
    };

    private final View.OnClickListener onClickCalendar = view -> calendar();

    /**
     * Reacts to a hardware Enter or the IME Done action; an empty field also clears the forecast.
     * Returning false lets the widget still run its default handling.
     */
    private final TextView.OnEditorActionListener onEditorListenerAutoComplete =
            (textView, actionId, keyEvent) ->
            {
                if ((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) ||
                        actionId == EditorInfo.IME_ACTION_DONE)
                {
                    if (binding.autoCompleteTextView.getText().length() == 0)
                    {
                        clearForecast();
                    }
                    isKeyboardShow = false;
                    binding.autoCompleteTextView.setCursorVisible(false);
                }
                return false;
            };

    private final TextWatcher textWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
        {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
        {
        }

        @Override
        public void afterTextChanged(Editable editable)
        {
            // An emptied field drops the forecast and the place, then posts a PlaceEvent with a
            // null place, which the handler in this class ignores because it returns on a null
            // place.
            if (editable.length() == 0)
            {
                clearForecast();
                clearLocation();
                EventBus.getDefault().post(new PlaceEvent(null, null));
            }
            else
            {
                getNamePackListFromInputText(editable.toString());
            }
            isKeyboardShow = true;
        }
    };

    /**
     * Returning true consumes the back press so the first press only hides the keyboard; with the
     * keyboard already hidden, back is passed on.
     */
    private final AutoCompleteRegular.OnBackPressEventsListener backPressEventsListener = () ->
    {
        if (isKeyboardShow)
        {
            hideKeyboard();
            return true;
        }
        return false;
    };

    /**
     * Handed to the receiver whenever an offline state is detected, so a later call reruns the
     * whole getForecast check chain.
     */
    private final NetworkStateReceiver.InternetAction internetAction = () -> getForecast();

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {
        // The forecast block starts hidden and the empty placeholder visible; showWeather and
        // hideWeather swap these two views.
        binding = DataBindingUtil.inflate(inflater, R.layout.wizard_fragment_1, container, false);
        binding.linLayForecast.setVisibility(View.GONE);
        binding.ForecastEmpty.setVisibility(View.VISIBLE);
        binding.tvDay.setOnClickListener(onClickCalendar);
        binding.autoCompleteTextView.setCursorVisible(false);
        setLocation();
        setSwipeRefresh();
        registerInternetReceiver();
        setTheme();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView()
    {
        // Pairs with registerInternetReceiver in onCreateView; clearing the action also drops the
        // receiver's reference to this fragment's lambda.
        getActivity().unregisterReceiver(internetReceiver);
        internetReceiver.setInternetAction(null);
        super.onDestroyView();
    }

    @Nullable
    @Override
    public String getScreenName()
    {
        return getString(R.string.screen_wizard_first);
    }

    @Override
    protected int layout()
    {
        return R.layout.wizard_fragment_1;
    }

    @Override
    public boolean checkNext(boolean isNext)
    {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Home hides the keyboard and closes the activity; true is returned for every item, so no
        // menu item is passed on.
        if (item.getItemId() == android.R.id.home)
        {
            hideKeyboard();
            getActivity().finish();
        }
        return true;
    }

    /**
     * A null place comes from the text watcher or from offline typing and is ignored, so only a
     * real selection stores coordinates, logs analytics and requests a forecast.
     */
    public void onEventMainThread(PlaceEvent event)
    {
        Place place = event.getPlace();
        if (place == null)
        {
            return;
        }
        latLngPlace = place.getLatLng();
        locationName = place.getAddress().toString();
        sendLocationEventToAnalytics(locationName);

        hideKeyboard();
        place.freeze();
        binding.autoCompleteTextView.setCursorVisible(false);
        binding.autoCompleteTextView.setSelection(0);
        isKeyboardShow = false;
        getForecast();
    }

    /**
     * Three gates run in order: online, then place and both dates set, then a valid interval with
     * a positive day count. Each failing gate stops the refresh spinner and the first three set a
     * message; on success the spinner keeps running until the WeatherForecastEvent handler stops
     * it.
     */
    private void getForecast()
    {
        if (!checkOnLine())
        {
            swipeStop();
            return;
        }

        if (!checkLocation())
        {
            swipeStop();
            return;
        }

        long countDayForecast = WeatherUtils.getCountDayForecast(dateTo);
        // checkIntervalDates runs first and may show its own message; if it passes but the day
        // count from WeatherUtils is zero or less, the spinner stops with no new message.
        if (checkIntervalDates() && countDayForecast > 0)
        {
            Weather weather = new Weather(getContext(), latLngPlace, Long.toString(countDayForecast));
            weather.getForecast();
        }
        else
        {
            swipeStop();
        }
    }

    public void onEventMainThread(WeatherForecastEvent event)
    {
        // The stored list is what getForecastModels returns; WeatherUtils.checkWeatherDays
        // receives it together with dateFrom before it is displayed.
        forecastModels = event.getForecastModels();
        WeatherUtils.checkWeatherDays(dateFrom, forecastModels);
        showWeather(forecastModels);
        swipeStop();
    }

    public void onEventMainThread(CalendarCloseEvent event)
    {
        // Only an OK close acts. correctDates stores the dates; if both were null the label
        // returns to its default, the forecast is hidden and a prompt is shown. A forecast is
        // refetched only when the place field has text, after the old list is set to null.
        if (event.isCloseOk())
        {
            if (correctDates(event.getDateFrom(), event.getDateTo()))
            {
                setTextDates();
                if (binding.autoCompleteTextView.getText().length() > 0)
                {
                    hideWeather();
                    deleteForecast();
                    getForecast();
                }
            }
            else
            {
                setTextDatesDefault();
                hideWeather();
                setInfoMessage(getActivity().getString(R.string.wizardWeatherMessage), ContextCompat.getColor(getActivity(), R.color.colorwizard4));
            }
        }
    }

    public void onEventMainThread(CalendarResetEvent event)
    {
        // Acts on the dialog built in calendar(); caldroid stays null until the date label has
        // been tapped once.
        caldroid.resetCalendar();
    }

    public void onEventMainThread(WizardNoInternetEvent event)
    {
        // Same message and receiver arming as checkOnLine, but reported by the asynchronous
        // forecast request rather than found beforehand.
        setInfoMessage(getActivity().getString(R.string.dialog_error_weather_internet), ContextCompat.getColor(getActivity(), R.color.colorRedValid));
        internetReceiver.setInternetAction(internetAction);
    }

    /**
     * Builds a fresh layout manager and adapter each time. The adapter gets a copy of the list, so
     * clearForecast clearing the stored list does not change the rows already shown.
     */
    private void showWeather(ArrayList<ForecastModel> forecastModels)
    {
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        WeatherListAdapter adapter = new WeatherListAdapter(getActivity(), new ArrayList<>(forecastModels), true);
        binding.list.setLayoutManager(layoutManager);
        binding.list.setAdapter(adapter);
        binding.list.setOnTouchListener(touchListener);
        binding.linLayForecast.setVisibility(View.VISIBLE);
        binding.ForecastEmpty.setVisibility(View.GONE);
        // Must follow the layoutManager assignment, since setMonthForecast reads its first visible
        // position.
        setMonthForecast();
    }

    private void hideWeather()
    {
        binding.linLayForecast.setVisibility(View.GONE);
        binding.ForecastEmpty.setVisibility(View.VISIBLE);
    }

    private boolean checkIntervalDates()
    {
        // An empty string from WeatherUtils means the range is acceptable; any other string is the
        // message to show.
        String strMessage = WeatherUtils.checkIntervalDates(getActivity(), dateFrom, dateTo);
        if (!strMessage.isEmpty())
        {
            hideWeather();
            setInfoMessage(strMessage, ContextCompat.getColor(getActivity(), R.color.colorwizard4));
            return false;
        }

        return true;
    }

    private void setTextDates()
    {
        SimpleDateFormat f = new SimpleDateFormat(FORMAT_DATETIME, Locale.getDefault());
        String strDay = f.format(dateFrom) + " - " + f.format(dateTo);
        binding.tvDay.setText(strDay);
    }

    /**
     * The second argument is a colour value already resolved through ContextCompat.getColor,
     * passed straight to setTextColor.
     */
    private void setInfoMessage(String message, int colorResId)
    {
        binding.tvMessage.setTextColor(colorResId);
        binding.tvMessage.setText(message);
    }

    private void setTextDatesDefault()
    {
        binding.tvDay.setText(getText(R.string.wizardDates));
    }

    private void setSwipeRefresh()
    {
        binding.swipe.setColorSchemeColors(Color.BLUE, Color.YELLOW, Color.GREEN, Color.RED);
        // Pull to refresh reruns the full check chain; every failing gate in getForecast ends the
        // spinner.
        binding.swipe.setOnRefreshListener(() ->
        {
            binding.swipe.setRefreshing(true);
            getForecast();
        });
    }

    private void swipeStop()
    {
        binding.swipe.setRefreshing(false);
    }

    private void setLocation()
    {
        new PlaceLocation(getActivity(), binding.autoCompleteTextView);
        binding.autoCompleteTextView.setOnEditorActionListener(onEditorListenerAutoComplete);
        binding.autoCompleteTextView.addTextChangedListener(textWatcher);
        binding.autoCompleteTextView.setBackPressListener(backPressEventsListener);
        binding.autoCompleteTextView.setOnClickListener(onClickListenerLocation);
    }

    //Getters
    public Long getDateFrom()
    {
        // Returns epoch milliseconds, or 0 when no date has been chosen; the same holds for
        // getDateTo.
        return dateFrom != null
                ? dateFrom.getTime()
                : 0;
    }

    public Long getDateTo()
    {
        return dateTo != null
                ? dateTo.getTime()
                : 0;
    }

    public String getLocationName()
    {
        return locationName;
    }

    public Double getLocationLat()
    {
        // 0.0 stands for no selected place here and in getLocationLon, so callers cannot tell it
        // from real zero coordinates.
        return latLngPlace != null
                ? latLngPlace.latitude
                : 0.0;
    }

    public Double getLocationLon()
    {
        return latLngPlace != null
                ? latLngPlace.longitude
                : 0.0;
    }

    public ArrayList<ForecastModel> getForecastModels()
    {
        return forecastModels;
    }

    private void setMonthForecast()
    {
        // Before the list is laid out the first visible position is NO_POSITION, so the month
        // falls back to the first item.
        int positionPack = layoutManager.findFirstVisibleItemPosition();
        if (positionPack == RecyclerView.NO_POSITION)
        {
            positionPack = 0;
        }

        if (forecastModels.size() > 0)
        {
            String month = forecastModels.get(positionPack).getDt();
            // getDt holds seconds since the epoch as text, so it is parsed and multiplied by 1000;
            // for example "1700000000" becomes 1700000000000 milliseconds.
            Date d = new Date(Long.parseLong(month) * 1000L);
            SimpleDateFormat f = new SimpleDateFormat(FORMAT_DATEMONTH, Locale.getDefault());

            binding.tvMonth.setText(f.format(d));
            binding.linLayMonth.setVisibility(View.VISIBLE);
        }
        else
        {
            // An empty forecast hides the month row rather than indexing into the list.
            binding.linLayMonth.setVisibility(View.GONE);
        }
    }

    /**
     * Each tap builds a new dialog opening on the current month; setDates must run after the new
     * Caldroid is assigned, because it works on the field.
     */
    private void calendar()
    {
        Date d = new Date();
        caldroid = new Caldroid();

        Bundle args = new Bundle();
        setMonth(args, d);
        setDates();
        args.putInt(CaldroidFragment.START_DAY_OF_WEEK, CaldroidFragment.MONDAY);
        args.putBoolean(CaldroidFragment.ENABLE_SWIPE, true);
        args.putBoolean(CaldroidFragment.SIX_WEEKS_IN_CALENDAR, true);
        args.putBoolean(CaldroidFragment.SQUARE_TEXT_VIEW_CELL, false);
        args.putInt(CaldroidFragment.THEME_RESOURCE, R.style.CaldroidDefaultStyle);

        caldroid.setArguments(args);
        caldroid.show(getActivity().getSupportFragmentManager(), TAG_CALENDAR);

    }

    private void setMonth(Bundle args, Date date)
    {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date.getTime());
        // Calendar.MONTH counts from 0, so 1 is added before it is put in the arguments; January's
        // 0 becomes 1.
        args.putInt(CaldroidFragment.MONTH, cal.get(Calendar.MONTH) + 1);
        args.putInt(CaldroidFragment.YEAR, cal.get(Calendar.YEAR));
    }

    /**
     * Preselects the stored range only when both ends exist, and enables the reset control only in
     * that case.
     */
    private void setDates()
    {
        boolean isDates = false;
        if (dateFrom != null && dateTo != null)
        {
            isDates = true;
            caldroid.setSelectedDates(dateFrom, dateTo);
            caldroid.setDates(dateFrom, dateTo);
        }

        caldroid.setInitShowReset(isDates);
    }

    private boolean correctDates(Date dateFrom, Date dateTo)
    {
        // The incoming dates are stored before any check, so a result with both null leaves both
        // fields null and checkLocation fails later. A single date becomes a one-day range: only a
        // start copies it to the end, only an end copies it to the start.
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        if (dateFrom == null && dateTo == null)
        {
            return false;
        }

        if (dateFrom != null && dateTo == null)
        {
            this.dateTo = dateFrom;
        }
        else if (dateFrom == null)
        {
            this.dateFrom = dateTo;
        }
        return true;
    }

    private void clearForecast()
    {
        // Clears the stored list in place and tolerates a null list; the adapter keeps its own
        // copy, so hiding the block is what removes it from view.
        if (forecastModels != null)
        {
            forecastModels.clear();
        }
        hideWeather();
    }

    private void deleteForecast()
    {
        // Unlike clearForecast, this leaves getForecastModels returning null until the next
        // WeatherForecastEvent arrives.
        forecastModels = null;
    }

    private boolean checkOnLine()
    {
        // When offline, shows the red message and arms the receiver so connectivity changes can
        // retry getForecast.
        if (!Utility.isOnline(getActivity()))
        {
            setInfoMessage(getString(R.string.dialog_error_weather_internet), ContextCompat.getColor(getActivity(), R.color.colorRedValid));
            internetReceiver.setInternetAction(internetAction);
            return false;
        }

        return true;
    }

    private boolean checkLocation()
    {
        // Dates are checked here as well as the place, so a missing range shows the same prompt as
        // a missing place.
        if (latLngPlace == null || dateFrom == null || dateTo == null)
        {
            setInfoMessage(getActivity().getString(R.string.wizardWeatherMessage), ContextCompat.getColor(getActivity(), R.color.colorwizard4));
            return false;
        }

        return true;
    }

    private void clearLocation()
    {
        latLngPlace = null;
        locationName = null;
    }

    public void hideKeyboard()
    {
        Utility.hideSoftKeyboard(getActivity(), binding.autoCompleteTextView);
        isKeyboardShow = false;
    }

    private void registerInternetReceiver()
    {
        // Reuses the existing receiver object, so a recreated view registers it again.
        if (internetReceiver == null)
        {
            internetReceiver = new NetworkStateReceiver();
        }
        IntentFilter internetFilter = new IntentFilter();
        internetFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getActivity().registerReceiver(internetReceiver, internetFilter);
    }

    private void setTheme()
    {
        // The pink or green look is chosen from the stored preference each time the view is
        // created.
        if (Lookup.getPrefSetting().isPinkTheme())
        {
            binding.imageSun.setImageResource(R.mipmap.ic_wizard_1_sun_pink);
            binding.tvReady2.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorWizard3AddPink));
            binding.autoCompleteTextView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.line_two_pink));
        }
        else
        {
            binding.imageSun.setImageResource(R.mipmap.ic_wizard_1_sun_green);
            binding.tvReady2.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorWizard3AddGreen));
            binding.autoCompleteTextView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.line_two_green));
        }
    }

    private void getNamePackListFromInputText(String location)
    {
        // Only when offline does typed text become the location name, posted with a null place;
        // online, typing relies on the autocomplete selection instead.
        if (!Utility.isOnline(getActivity()))
        {
            locationName = location;
            EventBus.getDefault().post(new PlaceEvent(null, locationName));
        }
    }

    private void sendLocationEventToAnalytics(String location)
    {
        final Map<String, String> eventProperties = new HashMap<>();
        // Each search gets a random item_id, with the place's address as item_name under the event
        // name "SearchCity".
        eventProperties.put("item_id", UUID.randomUUID().toString());
        eventProperties.put("item_name", location);
        final AnalyticsEvent analyticsEvent = new AnalyticsEvent("SearchCity", eventProperties);
        Lookup.getAnalyticsRepository().sendEvent(analyticsEvent);
    }
}
