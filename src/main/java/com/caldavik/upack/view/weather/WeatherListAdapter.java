/*
 * Binds each ForecastModel to a data-bound cell_weather cell in a RecyclerView: a short date, the
 * day and night temperatures and a description. Temperatures arrive as strings of Celsius values
 * and are parsed and converted in getTemperature, depending on isCelsius. The list is held by
 * reference, so the caller must notify the adapter after changing it.
 */
package com.caldavik.upack.view.weather;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavik.upack.R;
import com.caldavik.upack.databinding.CellWeatherBinding;
import com.caldavik.upack.domain.model.ForecastModel;
import com.caldavik.upack.service.Lookup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Horizontal row of forecast days. The temperatures come in degrees Celsius and are shown in the
 * unit the settings choose (index 0 of selectTempValues is Celsius, 1 Fahrenheit).
 */
public class WeatherListAdapter extends RecyclerView.Adapter<WeatherListAdapter.ViewHolder> {

    /**
     * A short weekday and the day of the month, e.g. "Mon 5" in an English locale.
     */
    private static final String FORMAT_DAY = "EEE d";

    private final Context context;
    private final ArrayList<ForecastModel> data;
    /**
     * In the wizard the day temperature takes the theme's wizard colour.
     */
    private final boolean isWizard;
    /**
     * Read once when the adapter is built, so a later settings change shows in a new adapter.
     */
    private final boolean isCelsius = Lookup.getResourceManager()
            .getStringFromArrayResource(R.array.selectTempValues, 0)
            .equals(Lookup.getPrefSetting().getTypeTemperature());

    public WeatherListAdapter(Context context, ArrayList<ForecastModel> data, boolean isWizard) {
        this.context = context;
        this.data = data;
        this.isWizard = isWizard;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CellWeatherBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.cell_weather, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CellWeatherBinding binding = holder.getBinding();
        // getAdapterPosition returns the holder's current position in the adapter's data.
        ForecastModel model = data.get(holder.getAdapterPosition());
        // dt is in unix seconds.
        Date day = new Date(Long.parseLong(model.getDt()) * 1000L);
        binding.tvDate.setText(new SimpleDateFormat(FORMAT_DAY, Locale.getDefault()).format(day));
        binding.tvTempDay.setText(getTemperature(model.getDayTemp()));
        binding.tvTempNight.setText(getTemperature(model.getNightTemp()));
        binding.tvDescription.setText(model.getDescription());
        if (isWizard) {
            // isWizard is the same for every cell of one adapter, so a recycled view never keeps a
            // colour from the other mode.
            binding.tvTempDay.setTextColor(ContextCompat.getColor(context,
                    Lookup.getPrefSetting().isPinkTheme() ? R.color.colorWizard3AddPink : R.color.colorWizard3AddGreen));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Whole degrees in the chosen unit, e.g. "12.5" gives "13 °C" or "55 °F".
     */
    private String getTemperature(String celsius) {
        // A non-numeric string throws NumberFormatException here, which is not caught.
        double degrees = Double.parseDouble(celsius);
        // isCelsius is true only when the stored setting equals entry 0; any other value, a null
        // setting included, gives Fahrenheit.
        if (isCelsius) {
            return context.getString(R.string.weather_temp_celsius, Math.round(degrees));
        }
        // Math.round rounds halves up, so -3 gives 26.6 and is shown as 27 °F, while a Celsius
        // value of -2.5 is shown as -2.
        return context.getString(R.string.weather_temp_fahrenheit, Math.round(degrees * 9 / 5 + 32));
    }

    /**
     * Keeps the binding so onBindViewHolder reaches the cell's views without findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final CellWeatherBinding binding;

        ViewHolder(CellWeatherBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        CellWeatherBinding getBinding() {
            return binding;
        }
    }
}
