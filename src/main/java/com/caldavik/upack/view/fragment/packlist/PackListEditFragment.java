/*
 * Lets the user edit one packing list's name, trip dates and destination, shows a weather forecast
 * for that place and period, and writes the edits back when leaving with the Up button. The model
 * comes from the host activity's intent, and a prototype() of it is kept as the baseline that
 * decides whether anything changed. Choosing a place or closing the date picker starts
 * getForecast, and forecast results come back through the WeatherForecastEvent handler, which
 * fills the horizontal weather list. A connectivity receiver is registered in onCreateView and
 * unregistered in onDestroyView. When the device is offline, an InternetAction is attached so that
 * a restored connection retries the forecast.
 */
package com.caldavik.upack.view.fragment.packlist;

import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;
import com.caldavik.upack.R;
import com.caldavik.upack.databinding.DialogQuestionBinding;
import com.caldavik.upack.databinding.PackListEditFragmentBinding;
import com.caldavik.upack.domain.events.PlaceEvent;
import com.caldavik.upack.domain.events.calendar.CalendarCloseEvent;
import com.caldavik.upack.domain.events.calendar.CalendarResetEvent;
import com.caldavik.upack.domain.events.forecastevent.WeatherForecastEvent;
import com.caldavik.upack.domain.events.syncevent.SyncModifyEvent;
import com.caldavik.upack.domain.events.wizard.WizardNoInternetEvent;
import com.caldavik.upack.domain.model.ForecastModel;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.Utility;
import com.caldavik.upack.view.adapter.OnSwipeTouchListener;
import com.caldavik.upack.view.caldroid.Caldroid;
import com.caldavik.upack.view.dialog.PackingDialog;
import com.caldavik.upack.view.fonts.AutoCompleteRegular;
import com.caldavik.upack.view.fonts.EditTextRegular;
import com.caldavik.upack.view.fragment.BaseFragment;
import com.caldavik.upack.view.fragment.NetworkStateReceiver;
import com.caldavik.upack.view.fragment.ToolBarDrawable;
import com.caldavik.upack.view.location.PlaceLocation;
import com.caldavik.upack.view.reminder.Reminder;
import com.caldavik.upack.view.syncdata.ModifyData;
import com.caldavik.upack.view.syncdata.ModifySyncData;
import com.caldavik.upack.view.weather.Weather;
import com.caldavik.upack.view.weather.WeatherListAdapter;
import com.caldavik.upack.view.weather.WeatherUtils;
import com.roomorama.caldroid.CaldroidFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

/**
 * The public onEventMainThread methods are the entry points for asynchronous results; how they are
 * delivered is set up outside this class.
 */
public class PackListEditFragment extends BaseFragment {
	public static final String PACK_LIST_EDIT_FRAGMENT = "packListEditFragment";

	private static final String TAG_CALENDAR = "calendar";
	/**
	 * Pattern for the month header above the forecast: a standalone full month name followed by a
	 * four-digit year.
	 */
	private static final String FORMAT_DATEMONTH = "LLLL yyyy";
	/**
	 * Day and month as two digits each, separated by dots, followed by a four-digit year.
	 */
	private static final String FORMAT_DATETIME = "dd.MM.yyyy";
	/**
	 * Used by getName so that a null location compares equal to an empty one.
	 */
	private static final String EMPTY = "";

	private PackingDialog messageDialog;
	private PackListEditFragmentBinding binding;
	private PackListModel packListModel;
	/**
	 * Baseline that isChange and setReminder compare against; it is not updated after a save.
	 */
	private PackListModel packListModelOrig;
	/**
	 * A null dateFrom or dateTo means no trip dates are chosen; a model value of 0 for both is
	 * mapped to null.
	 */
	private Date dateFrom;
	private Date dateTo;
	private LinearLayoutManager layoutManager;
	/**
	 * Set from forecast events and set to null by deleteForecast, so every reader checks for null
	 * or runs only after a result has arrived.
	 */
	private ArrayList<ForecastModel> forecastModels;
	private Caldroid caldroid;
	/**
	 * Null means no usable place; checkLocation refuses to fetch a forecast without it.
	 */
	private LatLng latLngPlace;
	/**
	 * Set when either text field is touched and cleared on Done or Enter, on back press and on
	 * place selection; the back-press listeners consume the key only while it is true.
	 */
	private boolean isKeyboardShow;
	private NetworkStateReceiver internetReceiver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The model arrives as a Parcelable extra named "PackListModel" in the hosting activity's
		// intent.
		packListModel = getActivity().getIntent().getExtras().getParcelable("PackListModel");
		// The baseline is taken here, before any field is edited.
		packListModelOrig = packListModel != null ? packListModel.prototype() : null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.pack_list_edit_fragment, container, false);
		// The model is bound first because every helper below reads packListModel.
		binding.setModel(packListModel);

		setLocation();
		// Dates must come from the model before setTextDates formats them.
		initDatesFromModel();
		setTextDates();
		setSwipeRefresh();
		setBinding();
		// The receiver has to exist before onViewCreated calls getForecast, because the offline
		// branch of checkOnLine uses internetReceiver.
		registerInternetReceiver();
		setTheme();

		return binding.getRoot();
	}

	@Override
	protected int layout() {
		return R.layout.pack_list_edit_fragment;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		navigation.setHomeAsUp();
		navigation.setTitle(getString(R.string.listEditTitle));
		navigation.setSubTitle(packListModel.getName());

		// Asks the forecast service for the forecast already stored under this list's UUID; a
		// fresh fetch follows.
		setForecastFromDB();

		initToolBar();
		// show is true, so connectivity is checked before any request is made.
		getForecast(true);
		binding.etNameList.setCursorVisible(false);
		setNameListListeners();
		binding.autoCompleteTextView.setCursorVisible(false);
	}

	@Override
	public void onDestroyView() {
		// Pairs with the registration in onCreateView; clearing the action stops any pending retry
		// from calling into this view after it is gone.
		getActivity().unregisterReceiver(internetReceiver);
		internetReceiver.setInternetAction(null);
		super.onDestroyView();
	}

	@Nullable
	@Override
	public String getScreenName() {
		return getString(R.string.screen_pack_list_edit);
	}

	private void setNameListListeners() {
		binding.etNameList.setOnEditorActionListener(onEditorListenerNameList);
		binding.etNameList.setBackPressListener(backPressListenerNameList);
		binding.etNameList.setOnTouchListener(onTouchListenerNameList);
	}

	private void initToolBar() {
		// Assumes the host is an AppCompatActivity; the custom toolbarTitle view replaces the
		// default action-bar title.
		ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
		if (supportActionBar != null) {
			supportActionBar.setDisplayShowTitleEnabled(false);
			binding.toolbarTitle.setText(getString(R.string.listEditTitle));
		}
		initToolBarDrawable();
	}

	private void initToolBarDrawable() {
		ToolBarDrawable drawable = new ToolBarDrawable(getActivity());
		binding.toolbar.setLayerType(View.LAYER_TYPE_SOFTWARE, drawable.getUpperLayer());
		binding.toolbar.setLayerType(View.LAYER_TYPE_SOFTWARE, drawable.getBottomLayer());
		binding.toolbar.setBackground(drawable);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Up navigation finishes the activity only when saveList succeeds. An invalid name keeps
		// the screen open with the error shown. Every item is reported as handled.
		if (item.getItemId() == android.R.id.home) {
			if (saveList()) {
				Utility.hideSoftKeyboard(getActivity(), binding.etNameList);
				Utility.hideSoftKeyboard(getActivity(), binding.autoCompleteTextView);
				getActivity().finish();
			}
		}
		return true;
	}

	/**
	 * A place picked from autocomplete: its coordinates go to both latLngPlace and the model, and
	 * its address becomes the location text. The cursor is then reset and a new forecast is
	 * fetched.
	 */
	public void onEventMainThread(PlaceEvent placeEvent) {
		Utility.hideSoftKeyboard(getActivity(), binding.autoCompleteTextView);
		Place place = placeEvent.getPlace();
		latLngPlace = place.getLatLng();
		packListModel.setLocation(place.getAddress().toString());
		packListModel.setLatitude(latLngPlace.latitude);
		packListModel.setLongitude(latLngPlace.longitude);
		place.freeze();
		binding.autoCompleteTextView.setCursorVisible(false);
		binding.autoCompleteTextView.setSelection(0);
		isKeyboardShow = false;
		getForecast(true);
	}

	public void onEventMainThread(WeatherForecastEvent forecastEvent) {
		forecastModels = forecastEvent.getForecastModels();
		// Checks the received days against the departure date before they are shown.
		WeatherUtils.checkWeatherDays(dateFrom, forecastModels);
		// The forecast is shown and tagged with this list's UUID only when a location is set; the
		// refresh spinner stops in every case.
		if (packListModel.getLocation() != null) {
			showWeather(forecastModels);
			setPackListUUIDForForecastModels();
		}
		swipeStop();
	}

	/**
	 * On a valid selection, the stored forecast for the old dates is deleted and a new one is
	 * fetched. When nothing was selected, dates, text, forecast and stored forecast are all reset.
	 */
	public void onEventMainThread(CalendarCloseEvent calendarCloseEvent) {
		if (correctDates(calendarCloseEvent.getDateFrom(), calendarCloseEvent.getDateTo())) {
			setTextDates();
			hideWeather();
			deleteForecast();
			getForecast(true);
		} else {
			clearCalendar();
		}
	}

	private void clearCalendar() {
		setDatesDefault();
		setTextDatesDefault();
		clearForecast();
		deleteForecast();
		setInfoMessage(getString(R.string.wizardWeatherMessage), ContextCompat.getColor(getActivity(), R.color.colorwizard4));
	}

	public void onEventMainThread(CalendarResetEvent calendarCloseEvent) {
		// caldroid exists only after calendar() has opened the picker at least once.
		caldroid.resetCalendar();
	}

	public void onEventMainThread(SyncModifyEvent syncEvent) {
		modifyDataFromSync(syncEvent.getModifySyncData());
	}

	private void setLocation() {
		// Coordinates are restored only when both are nonzero, so a stored latitude of 0.0 with
		// longitude 10.0 leaves latLngPlace null and no forecast is fetched.
		new PlaceLocation(getActivity(), binding.autoCompleteTextView);
		if (packListModel.getLatitude() != 0 && packListModel.getLongitude() != 0)
			latLngPlace = new LatLng(packListModel.getLatitude(), packListModel.getLongitude());

		binding.autoCompleteTextView.setOnEditorActionListener(onEditorListenerLocation);
		binding.autoCompleteTextView.addTextChangedListener(textWatcherLocation);
		binding.autoCompleteTextView.setBackPressListener(backPressListenerLocation);
		binding.autoCompleteTextView.setOnTouchListener(onTouchListenerLocation);
	}

	private void initDatesFromModel() {
		// The model stores dates as epoch milliseconds. Only both being 0 counts as unset; a
		// single 0 stays as a Date of epoch zero.
		dateFrom = new Date(packListModel.getDepartureDate());
		dateTo = new Date(packListModel.getArrivalDate());
		if (dateFrom.getTime() == 0 && dateTo.getTime() == 0) {
			setDatesDefault();
		}
	}

	private void setDatesDefault() {
		dateFrom = null;
		dateTo = null;
	}

	private void setTextDates() {
		// With either date missing, the label keeps its current text, whether that is the layout
		// default or the text from setTextDatesDefault.
		if (dateFrom != null && dateTo != null) {
			SimpleDateFormat df = new SimpleDateFormat(FORMAT_DATETIME, Locale.getDefault());
			String dateToShow = df.format(dateFrom) + " - " + df.format(dateTo);
			binding.tvDay.setText(dateToShow);
		}
	}

	private void setTextDatesDefault() {
		binding.tvDay.setText(getText(R.string.wizardDates));
	}

	private void setSwipeRefresh() {
		binding.swipe.setColorSchemeColors(Color.BLUE, Color.YELLOW, Color.GREEN, Color.RED);
		binding.swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				binding.swipe.setRefreshing(true);
				getForecast(true);
			}
		});
	}

	private void swipeStop() {
		binding.swipe.setRefreshing(false);
	}

	private void setBinding() {
		// The forecast panel starts visible only when coordinates and both dates in the model are
		// all nonzero; otherwise the empty-forecast view is shown. Weather events later reset this
		// visibility.
		boolean isForecast =
				packListModel.getLatitude() != 0
						&& packListModel.getLongitude() != 0
						&& packListModel.getDepartureDate() != 0
						&& packListModel.getArrivalDate() != 0;
		binding.ForecastEmpty.setVisibility(!isForecast ? View.VISIBLE : View.GONE);
		binding.linLayForecast.setVisibility(!isForecast ? View.GONE : View.VISIBLE);
		binding.tvDay.setOnClickListener(onClickCalendar);
	}

	private void getForecast(boolean show) {
		// Three gates in order: connectivity, which is skipped when show is false; place and
		// dates; then a valid interval and a positive day count. Each failed gate stops the
		// refresh spinner.
		if (show && !checkOnLine()) {
			swipeStop();
			return;
		}

		if (!checkLocation()) {
			swipeStop();
			return;
		}

		// The day count derived from dateTo is passed to Weather as a decimal string.
		long countDayForecast = WeatherUtils.getCountDayForecast(dateTo);

		if (checkIntervalDates() && countDayForecast > 0) {
			Weather weather = new Weather(getContext(), latLngPlace, Long.toString(countDayForecast));
			weather.getForecast();
		} else {
			swipeStop();
		}
	}

	private boolean checkIntervalDates() {
		// An empty string from WeatherUtils means the interval is valid; any other string is shown
		// as the message.
		String err = WeatherUtils.checkIntervalDates(getActivity(), dateFrom, dateTo);
		if (!err.isEmpty()) {
			hideWeather();
			setInfoMessage(err, ContextCompat.getColor(getActivity(), R.color.colorwizard4));
			return false;
		}
		return true;
	}

	/**
	 * Same reaction as the offline branch of checkOnLine: show the error and retry when
	 * connectivity returns.
	 */
	public void onEventMainThread(WizardNoInternetEvent event) {
		setInfoMessage(getString(R.string.dialog_error_weather_internet), ContextCompat.getColor(getActivity(), R.color.colorRedValid));
		internetReceiver.setInternetAction(internetAction);
	}

	private void showWeather(ArrayList<ForecastModel> forecastModels) {
		this.forecastModels = forecastModels;
		// A new manager and adapter are made on each call; setMonthForecast below depends on this
		// layoutManager.
		layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
		WeatherListAdapter weatherListAdapter = new WeatherListAdapter(getActivity(), this.forecastModels, false);

		binding.list.setLayoutManager(layoutManager);
		binding.list.setAdapter(weatherListAdapter);
		binding.list.setOnTouchListener(touchListenerListWeather);

		// An empty result hides the list and shows the empty-forecast view instead.
		binding.linLayForecast.setVisibility(this.forecastModels.size() != 0 ? View.VISIBLE : View.GONE);
		binding.ForecastEmpty.setVisibility(this.forecastModels.size() != 0 ? View.GONE : View.VISIBLE);
		setMonthForecast();
	}

	private void hideWeather() {
		binding.linLayForecast.setVisibility(View.GONE);
		binding.ForecastEmpty.setVisibility(View.VISIBLE);
	}

	private void setForecastFromDB() {
		Lookup.getForecastService().getForecastPackList(packListModel.getUUID());
	}

	private void setInfoMessage(String message, int color) {
		binding.tvMessage.setTextColor(color);
		binding.tvMessage.setText(message);
	}

	public boolean saveList() {
		// The forecast is stored even when nothing else changed. The method returns false only
		// when there are changes and the name fails validation.
		saveForecast();
		if (isChange()) {
			if (checkNewNameList(binding.etNameList.getText().toString())) {
				packListModel.setName(binding.etNameList.getText().toString());
				// Null dates are written as 0, which initDatesFromModel reads back as unset.
				packListModel.setDepartureDate(dateFrom != null ? dateFrom.getTime() : 0);
				packListModel.setArrivalDate(dateTo != null ? dateTo.getTime() : 0);
				packListModel.setLocation(binding.autoCompleteTextView.getText().toString());
				// The reminder is updated only after the edited model has been persisted, because
				// createDefaultRemainder reads the new departure date from the model.
				Lookup.getPackListService().editPackList(getActivity(), packListModel);
				setReminder();
				return true;
			}
			return false;
		}
		return true;
	}

	private boolean checkNewNameList(String name) {
		boolean checkName = true;
		// An empty name is rejected. A different name is rejected if a list with it already
		// exists. Keeping the current name skips the existence lookup.
		if (name.isEmpty()) {
			binding.tilNameList.setError(getString(R.string.empty_name_list));
			checkName = false;
		} else if (!packListModel.getName().equals(name) && Lookup.getPackListService().existPackList(name)) {
			binding.tilNameList.setError(getString(R.string.listExist));
			checkName = false;
		}
		setTextChange(checkName);
		return checkName;
	}

	private void setTextChange(boolean checkName) {
		if (!checkName) {
			// Removing before adding keeps a single watcher attached across repeated failed saves;
			// it then clears the error as soon as the text becomes non-empty.
			binding.etNameList.removeTextChangedListener(textWatcherNameList);
			binding.etNameList.addTextChangedListener(textWatcherNameList);
		}
	}

	private boolean checkOnLine() {
		boolean isOnline = true;
		if (!Utility.isOnline(getActivity())) {
			isOnline = false;
			setInfoMessage(getString(R.string.dialog_error_weather_internet), ContextCompat.getColor(getActivity(), R.color.colorRedValid));
			// Registers the retry so that the receiver calls internetOn when connectivity comes
			// back.
			internetReceiver.setInternetAction(internetAction);
		}
		return isOnline;
	}

	private boolean checkLocation() {
		boolean isCorrectLocation = true;
		// A forecast needs a place and both dates; if any is missing, a hint is shown instead.
		if ((latLngPlace == null) || (dateFrom == null) || (dateTo == null)) {
			isCorrectLocation = false;
			setInfoMessage(getActivity().getString(R.string.wizardWeatherMessage), ContextCompat.getColor(getActivity(), R.color.colorwizard4));
		}
		return isCorrectLocation;
	}

	private void setPackListUUIDForForecastModels() {
		for (ForecastModel forecastModel : forecastModels) {
			// Tags every received day with this list's UUID so saveForecast stores it under the
			// right list.
			forecastModel.setPackListUUID(packListModel.getUUID());
		}
	}

	private void saveForecast() {
		// Nothing is stored when there is no forecast or it is empty.
		if (forecastModels != null && forecastModels.size() > 0)
			Lookup.getForecastService().saveForecastPackList(packListModel.getUUID(), forecastModels);
	}

	private void clearLocation() {
		// Resets the model's place fields; the text field is not touched here.
		packListModel.setLocation(null);
		packListModel.setLongitude(0.0);
		packListModel.setLatitude(0.0);
		hideWeather();
	}

	private void clearForecast() {
		if (forecastModels != null) {
			forecastModels.clear();
		}
		hideWeather();
	}

	private void setMonthForecast() {
		// findFirstVisibleItemPosition returns -1 before any item is laid out, and position 0 is
		// used then.
		int pos = layoutManager.findFirstVisibleItemPosition();
		pos = pos != -1 ? pos : 0;
		if (forecastModels.size() > 0) {
			// forecast time is stored in seconds
			Date date = new Date(Long.parseLong(forecastModels.get(pos).getDt()) * 1000L);
			SimpleDateFormat df = new SimpleDateFormat(FORMAT_DATEMONTH, Locale.getDefault());
			binding.tvMonth.setText(df.format(date));
			binding.linLayMonth.setVisibility(View.VISIBLE);
		} else
			binding.linLayMonth.setVisibility(View.GONE);

	}

	private void calendar() {
		// The picker opens on the current month with any existing range preselected, weeks
		// starting on Monday, and six week rows.
		Date date = new Date();
		caldroid = new Caldroid();
		Bundle args = new Bundle();
		setMonth(args, date);
		setDates();
		args.putInt(CaldroidFragment.START_DAY_OF_WEEK, CaldroidFragment.MONDAY);
		args.putBoolean(CaldroidFragment.ENABLE_SWIPE, true);
		args.putBoolean(CaldroidFragment.SIX_WEEKS_IN_CALENDAR, true);
		args.putBoolean(CaldroidFragment.SQUARE_TEXT_VIEW_CELL, false);
		args.putInt(CaldroidFragment.THEME_RESOURCE, R.style.CaldroidDefaultStyle);
		caldroid.setArguments(args);
		caldroid.show(getActivity().getSupportFragmentManager(), TAG_CALENDAR);
	}

	private void setMonth(Bundle args, Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(date.getTime());
		// Calendar.MONTH counts from 0, so January (0) is passed as 1.
		args.putInt(CaldroidFragment.MONTH, cal.get(Calendar.MONTH) + 1);
		args.putInt(CaldroidFragment.YEAR, cal.get(Calendar.YEAR));
	}

	private void setDates() {
		if (dateFrom != null && dateTo != null) {
			caldroid.setSelectedDates(dateFrom, dateTo);
			caldroid.setDates(dateFrom, dateTo);
		}

		// The picker's reset control is shown only when a full range already exists.
		caldroid.setInitShowReset((dateFrom != null && dateTo != null));
	}

	// A single selected date is used as both the start and the end of the trip
	private boolean correctDates(Date from, Date to) {
		// The fields are assigned before the checks, so a selection with no dates also nulls both
		// fields. For example, from set and to null gives dateTo = dateFrom, a one-day trip.
		dateFrom = from;
		dateTo = to;
		if (from == null && to == null) {
			return false;
		} else if (from != null && to == null) {
			dateTo = dateFrom;
		} else if (from == null) {
			dateFrom = dateTo;
		}
		return true;
	}

	private void deleteForecast() {
		// Drops the in-memory list and the stored forecast together, so a later saveForecast
		// cannot write old days back.
		forecastModels = null;
		Lookup.getForecastService().deleteForecastPackList(packListModel.getUUID());
	}

	private void hideKeyboard() {
		Utility.hideSoftKeyboard(getActivity(), binding.autoCompleteTextView);
		isKeyboardShow = false;
	}

	private boolean isChange() {
		// Returns false only when all of these match the baseline: the name text, both dates (null
		// read as 0), the location (skipped if either side is null), both coordinates, and the
		// location field text. Changing only the typed location therefore still counts as a
		// change.
		if (binding.etNameList.getText().toString().equals(packListModelOrig.getName())
				&& (dateFrom != null ? dateFrom.getTime() : 0) == packListModelOrig.getDepartureDate()
				&& (dateTo != null ? dateTo.getTime() : 0) == packListModelOrig.getArrivalDate()
				&& (packListModel.getLocation() == null
				|| packListModelOrig.getLocation() == null
				|| packListModel.getLocation().equals(packListModelOrig.getLocation()))
				&& packListModel.getLatitude() == packListModelOrig.getLatitude()
				&& packListModel.getLongitude() == packListModelOrig.getLongitude()
				&& binding.autoCompleteTextView.getText().toString().equals(packListModelOrig.getLocation())) {
			return false;
		}
		return true;
	}

	private void setTheme() {
		// The underline drawable of the location field follows the pink or green theme preference.
		binding.autoCompleteTextView.setBackground(ContextCompat.getDrawable(getActivity(), Lookup.getPrefSetting().isPinkTheme() ? R.drawable.line_two_pink : R.drawable.line_two_green));
	}

	private void setReminder() {
		// With no departure date, reminder type 0 is deleted. A changed departure date creates a
		// default reminder only if the list has no type-1 reminder. An unchanged date leaves
		// reminders as they are.
		if (dateFrom == null) {
			(new Reminder(getActivity())).deleteReminderForPackList(packListModel, 0);
		} else if (dateFrom.getTime() != packListModelOrig.getDepartureDate() && !isCustomReminder()) {
			createDefaultRemainder();
		}
	}

	private boolean isCustomReminder() {
		// A stored reminder of type 1 for this list blocks the default reminder.
		return Lookup.getReminderService().getReminderTypeForPackList(packListModel.getUUID(), 1) != null;
	}

	private void createDefaultRemainder() {
		Long reminder = Reminder.getDefaultDate(new Date(packListModel.getDepartureDate()));
		// A default reminder is created only if its time is still in the future; otherwise any
		// existing type-0 reminder is removed.
		if (reminder.compareTo(Calendar.getInstance().getTimeInMillis()) > 0) {
			packListModel.setReminderDate(reminder);
			(new Reminder(getActivity())).create(packListModel, 0);
		} else {
			(new Reminder(getActivity())).deleteReminderForPackList(packListModel, 0);
		}
	}

	private void modifyDataFromSync(ModifySyncData modifySyncData) {
		// Only the pack-list part of the sync data is used.
		modifyUserCategoryItemFromSync(modifySyncData.getPackList());
	}

	private void modifyUserCategoryItemFromSync(List<ModifyData> modifyDataPodPackList) {
		for (ModifyData ud : modifyDataPodPackList) {
			String packListId = ud.getUUID();
			// Entries for other lists are ignored; a deleted list is not looked up again.
			if (packListModel.getUUID().equals(packListId)) {
				PackListModel plm = null;
				int resolution = ud.getResolution();
				// 2 - modified, 3 - deleted
				if (resolution != 3) {
					plm = Lookup.getPackListService().getPackListModel(packListId);
				}

				if (resolution == 2) {
					refreshModelFromSync(plm);
				} else if (resolution == 3) {
					messageDialogDeleteSync();
				}
			}
		}
	}

	private void refreshModelFromSync(PackListModel plm) {
		// Null and empty locations compare as equal. A different location clears the coordinates
		// and hides the weather, because the old forecast no longer matches.
		if (!getName(packListModel.getLocation()).equals(getName(plm.getLocation()))) {
			latLngPlace = null;
			packListModel.setLatitude(0.0);
			packListModel.setLongitude(0.0);
			hideWeather();
		}
		packListModel.setName(plm.getName());
		packListModel.setDepartureDate(plm.getDepartureDate());
		packListModel.setArrivalDate(plm.getArrivalDate());
		packListModel.setLocation(plm.getLocation());
		// The model is rebound and the dates are derived again so the name, date and location
		// fields show the synced values.
		binding.setModel(packListModel);
		initDatesFromModel();
		setTextDates();
	}

	private void messageDialogDeleteSync() {
		// A one-button notice; OK closes the activity because the list no longer exists.
		DialogQuestionBinding bindMessage =
				DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_question, null, false);
		bindMessage.ok.setOnClickListener(onOkMessageDialog);
		bindMessage.cancel.setVisibility(View.GONE);
		bindMessage.tvText.setText(getActivity().getString(R.string.deleteMessageSync));
		bindMessage.ok.setText(getActivity().getString(R.string.okey));
		Utility.setColorText(getActivity(), bindMessage.cancel);
		messageDialog = new PackingDialog(getActivity(), bindMessage.getRoot());
		messageDialog.show();
	}

	private String getName(String location) {
		return location == null ? EMPTY : location;
	}

	/**
	 * Gives live feedback on the name field; it is attached only after a failed validation.
	 */
	private final TextWatcher textWatcherNameList = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (s.length() == 0) {
				binding.tilNameList.setError(getString(R.string.empty_name_list));
			} else {
				binding.tilNameList.setError(null);
			}
		}
	};
	private final TextWatcher textWatcherLocation = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Emptying the location field clears the model's place and hides the forecast.
			if (s.length() == 0) clearLocation();
		}
	};

	private final View.OnClickListener onClickCalendar = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			calendar();
		}
	};

	/**
	 * Any horizontal swipe on the list updates the month header to the first visible day.
	 */
	private final OnSwipeTouchListener touchListenerListWeather = new OnSwipeTouchListener() {
		@Override
		public void onSwipeRight() {
			setMonthForecast();
		}

		@Override
		public void onSwipeLeft() {
			setMonthForecast();
		}
	};

	private final TextView.OnEditorActionListener onEditorListenerNameList = new TextView.OnEditorActionListener() {
		@Override
		public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
			// Enter or Done ends editing; returning false lets the default editor action run as
			// well.
			if ((keyEvent != null && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER))
					|| (i == EditorInfo.IME_ACTION_DONE)) {
				isKeyboardShow = false;
				binding.etNameList.setCursorVisible(false);
			}
			return false;
		}
	};

	private final EditTextRegular.OnBackPressEventsListener backPressListenerNameList = new EditTextRegular.OnBackPressEventsListener() {
		@Override
		public boolean onBackPress() {
			// The back press is consumed only while the keyboard is flagged as shown, so a second
			// press reaches normal back handling.
			if (isKeyboardShow) {
				hideKeyboard();
				binding.etNameList.setCursorVisible(false);
				return true;
			}
			return false;
		}
	};

	private final View.OnTouchListener onTouchListenerNameList = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// The touch is marked as showing the keyboard and is not consumed, so the field still
			// gets focus.
			binding.etNameList.setCursorVisible(true);
			isKeyboardShow = true;
			return false;
		}
	};

	private final TextView.OnEditorActionListener onEditorListenerLocation = new TextView.OnEditorActionListener() {
		@Override
		public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
			if ((keyEvent != null && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER))
					|| (i == EditorInfo.IME_ACTION_DONE)) {
				// Confirming an empty location also clears the stored place.
				if (binding.autoCompleteTextView.getText().length() == 0) clearLocation();
				isKeyboardShow = false;
				binding.autoCompleteTextView.setCursorVisible(false);
			}
			return false;
		}
	};

	private final AutoCompleteRegular.OnBackPressEventsListener backPressListenerLocation = new AutoCompleteRegular.OnBackPressEventsListener() {
		@Override
		public boolean onBackPress() {
			if (isKeyboardShow) {
				hideKeyboard();
				binding.autoCompleteTextView.setCursorVisible(false);
				return true;
			}
			return false;
		}
	};

	private final View.OnTouchListener onTouchListenerLocation = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			binding.autoCompleteTextView.setCursorVisible(true);
			isKeyboardShow = true;
			return false;
		}
	};

	private void registerInternetReceiver() {
		// The early return prevents registering a second receiver for this fragment; the action
		// string is the system connectivity-change broadcast.
		if (internetReceiver != null) return;
		internetReceiver = new NetworkStateReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		getActivity().registerReceiver(internetReceiver, intentFilter);
	}

	private final NetworkStateReceiver.InternetAction internetAction = new NetworkStateReceiver.InternetAction() {
		@Override
		public void internetOn() {
			// show is false because connectivity has just been reported as restored, so the online
			// check is skipped.
			getForecast(false);
		}
	};

	private final View.OnClickListener onOkMessageDialog = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// The dialog is dismissed before the activity finishes.
			messageDialog.dismiss();
			getActivity().finish();
		}
	};

}
