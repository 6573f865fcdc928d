/*
 * Lists files by name and, when a row is clicked, posts an ImportSelectFileEvent carrying that
 * File on the default EventBus. The adapter keeps the caller's list itself, so changes to it show
 * only after the caller notifies the adapter.
 */
package com.caldavik.upack.view.adapter.importlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavik.upack.R;
import com.caldavik.upack.databinding.ImportListItemBinding;
import com.caldavik.upack.domain.events.ImportSelectFileEvent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

public class ImportListAdapter
        extends RecyclerView.Adapter<ImportListAdapter.ViewHolder> {

    private final Context context;
    private final List<File> files;

    public ImportListAdapter(Context context, List<File> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ImportListItemBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context),
                        R.layout.import_list_item, parent, false);

        return new ViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The file is fetched with the bind-time position. The listener below captures the File
        // itself, so a click reports the file the row is showing.
        File file = files.get(position);

        holder.binding.tvFileName.setText(file.getName());

        setListenerItemClick(holder, file);

    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    private void setListenerItemClick(ViewHolder holder, final File file) {

        // Set through the binding's clicker variable on every bind, which replaces the listener
        // from the row's previous use when a holder is recycled.
        holder.binding.setClicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault()
                        .post(new ImportSelectFileEvent(file));
            }
        });

    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImportListItemBinding binding;

        public ViewHolder(ImportListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
