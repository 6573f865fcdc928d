/*
 * Shows languages as rows with a name and a radio button checked from each model's select flag.
 * Clicking a row makes that model the only selected one and redraws every row. It then posts a
 * ChangeLangEvent with the row's locale and position on the default EventBus, but only when that
 * locale differs from the locale stored in preferences.
 */
package com.caldavik.upack.view.adapter.langlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavik.upack.R;
import com.caldavik.upack.databinding.LangItemBinding;
import com.caldavik.upack.domain.events.ChangeLangEvent;
import com.caldavik.upack.domain.model.LangModel;
import com.caldavik.upack.service.Lookup;

import de.greenrobot.event.EventBus;

import java.util.List;

public class LangAdapter extends RecyclerView.Adapter<LangHolder> {

    private final Context context;
    private final List<LangModel> data;

    public LangAdapter(Context context, List<LangModel> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public LangHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LangItemBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context),
                        R.layout.lang_item, parent, false);

        return new LangHolder(binding);

    }

    @Override
    public void onBindViewHolder(LangHolder holder, int position) {
        setItemBinding(holder.getBinding(), holder);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private void setItemBinding(LangItemBinding binding, LangHolder holder) {

        // The position is read once here and captured by the click listener. Because changeLang
        // redraws all rows, each rebind gives the listener a fresh position.
        int position = holder.getAdapterPosition();

        LangModel langModel = data.get(position);

        binding.tvLangName.setText(langModel.getName());

        binding.rbLang.setChecked(langModel.isSelect());

        setClickListener(binding, position);

    }

    private void setClickListener(LangItemBinding binding, final int position) {

        binding.linLayLang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeLang(position);
            }
        });

    }

    /**
     * Clearing first keeps exactly one model selected. For example, with three languages and index
     * 0 selected, a click on index 2 leaves only index 2 selected.
     */
    private void changeLang(int position) {

        clearSelectData();

        data.get(position).setSelect(true);

        notifyDataSetChanged();

        sendEvent(data.get(position).getLocale(), position);

    }

    private void clearSelectData() {

        for (LangModel model : data) {
            model.setSelect(false);
        }

    }

    private void sendEvent(String newLocale, int position) {

        // Picking the language already stored in preferences still moves the radio selection but
        // sends no event.
        if (!Lookup.getPrefSetting().getLocale().equals(newLocale)) {
            EventBus.getDefault().post(
                    new ChangeLangEvent(newLocale, position));
        }

    }

}
