/*
 * Shows pack lists in a RecyclerView, keeping its own copy in data and updating it through
 * DiffPackList so that only changed rows are notified. initData sorts the incoming list, copies it
 * and diffs the copy against data. onBindViewHolder fills each row and wires its click,
 * long-click, details and delete handlers. Delete goes through a confirmation dialog whose OK
 * handler reads deletePackListPosition, saved when the button was tapped, and passes that model to
 * the presenter while a progress dialog shows. A long click posts a selection event once, and
 * clearLongClick resets that guard.
 */
package com.caldavik.upack.view.adapter.packlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavik.upack.R;
import com.caldavik.upack.databinding.DialogQuestionBinding;
import com.caldavik.upack.databinding.PackListItemBinding;
import com.caldavik.upack.domain.events.SelectListDialogEvent;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.domain.model.PackListPercent;
import com.caldavik.upack.domain.presenters.PackListPresenter;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.Utility;
import com.caldavik.upack.view.adapter.SwipeLayoutSimple;
import com.caldavik.upack.view.dialog.PackingDialog;
import com.caldavik.upack.view.dialog.ProgressBarDialog;
import com.caldavik.upack.view.navigation.Navigation;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PackListAdapter extends RecyclerView.Adapter<PackListHolder> {

    private final Context context;
    private final PackListPresenter presenter;
    private final Navigation navigation;
    private final ProgressBarDialog progressBarDialog;
    /**
     * Rebuilt on each confirmDeletePackList call, and the OK and cancel handlers dismiss whichever
     * dialog was built last.
     */
    private DialogQuestionBinding questionBinding;
    private PackingDialog questionDialog;
    private final List<PackListModel> data;
    /**
     * Blocks repeat long clicks until clearLongClick is called, so only one selection event is
     * posted until then.
     */
    private boolean isLongClick;
    /**
     * Row index captured at tap time and read later by deletePackList. Both the long-click handler
     * and the delete handler set it.
     */
    private int deletePackListPosition;

    public PackListAdapter(Context context, PackListPresenter presenter, Navigation navigation,
                           ProgressBarDialog progressBarDialog) {
        this.context = context;
        this.presenter = presenter;
        this.navigation = navigation;
        this.progressBarDialog = progressBarDialog;
        this.data = new ArrayList<>();
    }

    /**
     * The caller's list is sorted in place, so the caller sees the new order too. The copy keeps
     * data independent of that list afterwards.
     */
    public void initData(List<PackListModel> list) {
        setSort(list);
        List<PackListModel> newList = new ArrayList<>();
        newList.addAll(list);
        setItems(newList);
    }

    /**
     * The diff must be computed before data is replaced, because the callback copies data as the
     * old snapshot. Dispatching after the replacement lets RecyclerView read the new contents at
     * the reported positions.
     */
    private void setItems(List<PackListModel> newList) {
        DiffUtil.DiffResult diffResult;
        DiffPackList diff = new DiffPackList();
        DiffPackList.DiffCallback<PackListModel> diffCallback = diff.getDiffCallback;
        diffCallback.setItems(data, newList);
        diffResult = DiffUtil.calculateDiff(diffCallback);
        data.clear();
        data.addAll(newList);
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public PackListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        PackListItemBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.pack_list_item, parent, false);
        return new PackListHolder(binding);
    }

    @Override
    public void onBindViewHolder(final PackListHolder holder, int position) {
        final PackListItemBinding binding = (PackListItemBinding) holder.getBinding();

        // Reset to hidden because rows are recycled, and setProgressBar shows it again only when
        // the percent is not 100.
        binding.tvPercent.setVisibility(View.GONE);
        final PackListModel packListModel = data.get(position);
        // The holder's adapter position, not the position argument, is stored on the model and
        // also decides the top borders.
        final int adapterPosition = holder.getAdapterPosition();
        packListModel.setAdapterPosition(adapterPosition);

        binding.setContext(context);
        binding.setModel(packListModel);
        setProgressBar(binding, packListModel.getPercent());
        setListeners(binding, holder, packListModel);

        setTheme(binding);
        SwipeLayoutSimple.addSwipeView(binding.swipe);
        setBorders(binding, adapterPosition);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private void setProgressBar(PackListItemBinding binding, int percent) {
        binding.circleView.setProgress(percent);

        // Exactly 100 swaps the ring background for a check image in the theme colour and leaves
        // the percent text hidden. Any other value, for example 40, clears the background and
        // shows 40 formatted through the packListPercent string.
        if (percent == 100) {
            binding.circleView.setBackgroundResource(Lookup.getPrefSetting().isPinkTheme() ? R.mipmap.ok_pink_big : R.mipmap.ok_green_big);
        } else {
            binding.circleView.setBackground(null);
            binding.tvPercent.setText(String.format(Locale.getDefault(), context.getString(R.string.packListPercent), percent));
            binding.tvPercent.setVisibility(View.VISIBLE);
        }

        // The ring colour follows the theme in both branches.
        binding.circleView.setColor(ContextCompat.getColor(context, Lookup.getPrefSetting().isPinkTheme() ? R.color.colorProgressBar : R.color.colorProgressBarDark));
    }

    private void setListeners(final PackListItemBinding binding, final PackListHolder holder, final PackListModel packListModel) {
        setListenerItemClick(binding, packListModel);
        setListenerItemLongClick(binding, holder, packListModel);
        setListenerDetails(binding, packListModel);
        setListenerDelete(binding, holder);
    }

    private void setListenerItemClick(final PackListItemBinding binding, final PackListModel packListModel) {
        binding.setClicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the open swipe menu in this row before opening the packing list with the
                // second argument false.
                binding.swipe.closeAll();
                navigation.showPackingList(packListModel, false);
            }
        });
    }

    private void setListenerItemLongClick(final PackListItemBinding binding, final PackListHolder holder, final PackListModel packListModel) {
        binding.setLongClicker(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returns true even when the click is ignored, so the press is still consumed and
                // no ordinary click follows it.
                if (isLongClick) return true;
                isLongClick = true;
                // Recorded for deletePackList, which the public confirmDeletePackList can reach
                // after the selection event.
                deletePackListPosition = holder.getAdapterPosition();
                EventBus.getDefault().post(new SelectListDialogEvent(packListModel));
                return true;
            }
        });
    }

    private void setListenerDetails(final PackListItemBinding binding, final PackListModel packListModel) {
        binding.details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.swipe.close();
                EventBus.getDefault().post(new SelectListDialogEvent(packListModel));
            }
        });
    }

    private void setListenerDelete(final PackListItemBinding binding, final PackListHolder holder) {
        binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.swipe.close();
                // The row leaves swipe tracking before the question is asked, and it stays out
                // even on cancel until onBindViewHolder adds it again.
                SwipeLayoutSimple.removeSwipeView(binding.swipe);
                // Read at tap time so the saved index reflects any moves since the row was bound.
                deletePackListPosition = holder.getAdapterPosition();
                confirmDeletePackList();
            }
        });
    }

    /**
     * Public, so the delete prompt can also be opened from outside, acting on whatever
     * deletePackListPosition holds at that time.
     */
    public void confirmDeletePackList() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        questionBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_question, null, false);
        questionBinding.ok.setOnClickListener(onOkDeletePackListListener);
        questionBinding.cancel.setOnClickListener(onCancelCallback);
        questionBinding.tvText.setText(context.getString(R.string.del_list));
        questionBinding.ok.setText(context.getString(R.string.delete));
        setColorButtonDialog();
        questionDialog = new PackingDialog(context, questionBinding.getRoot());
        questionDialog.show();
    }

    private void setColorButtonDialog() {
        questionBinding.ok.setTextColor(ContextCompat.getColor(context, R.color.colorRedValid));
        Utility.setColorText(context, questionBinding.cancel);
    }

    private final View.OnClickListener onOkDeletePackListListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The dialog is dismissed before the presenter is asked to delete, and data itself is
            // not changed here.
            questionDialog.dismiss();
            deletePackList();
        }
    };

    private void deletePackList() {
        // Uses the position saved at the last delete tap or long click.
        PackListModel packListModel = data.get(deletePackListPosition);
        presenter.deletePackList(packListModel);
        progressBarDialog.show();
    }

    private final View.OnClickListener onCancelCallback = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            questionDialog.dismiss();
        }
    };

    /**
     * Linear scan that returns the index of the first row with this UUID, or -1 when no row has
     * it. Every row must have a non-null UUID, or the equals call throws.
     */
    private int getPositionForListUUID(String listUUID) {
        for (PackListModel model : data) {
            if (model.getUUID().equals(listUUID)) {
                return data.indexOf(model);
            }
        }
        return -1;
    }

    /**
     * Returns the live backing list, not a copy, so changes made by callers bypass the diff and
     * the notifications.
     */
    public List<PackListModel> getData() {
        return data;
    }

    /**
     * The sort order is read from the stored preference each time initData runs.
     */
    private void setSort(List<PackListModel> list) {
        String typeSort = Lookup.getPrefSetting().getSortingList();
        Collections.sort(list, new PackListSort(typeSort));
    }

    /**
     * The UUID must be in data: for an unknown UUID the index is -1 and get throws. The model is
     * changed in place and its row is redrawn with the new values.
     */
    public void setPercentForSelectPackList(String modelUUID, PackListPercent packListPercent) {
        int index = getPositionForListUUID(modelUUID);
        data.get(index).setPercent(packListPercent.getPercent());
        data.get(index).setCountPackAll(packListPercent.getCountAll());
        data.get(index).setCountPackCheck(packListPercent.getCountCheck());
        notifyItemChanged(index);
    }

    private void setTheme(PackListItemBinding binding) {
        if (Lookup.getPrefSetting().isPinkTheme()) {
            binding.details.setBackgroundResource(R.mipmap.shadow_second_pink);
            binding.delete.setBackgroundResource(R.mipmap.shadow_first_pink);
        } else {
            binding.details.setBackgroundResource(R.mipmap.shadow_second_green);
            binding.delete.setBackgroundResource(R.mipmap.shadow_first_green);
        }
    }

    /**
     * Only the row at position 0 shows the two borders. Other rows hide them explicitly because a
     * recycled view may still have them visible.
     */
    private void setBorders(PackListItemBinding binding, int adapterPosition) {
        if (adapterPosition != 0) {
            binding.border1.setVisibility(View.GONE);
            binding.border2.setVisibility(View.GONE);
        } else {
            binding.border1.setVisibility(View.VISIBLE);
            binding.border2.setVisibility(View.VISIBLE);
        }
    }

    public void clearLongClick() {
        isLongClick = false;
    }

    public void closeAllSwipe() {
        SwipeLayoutSimple.shrinkAll();
    }

    /**
     * Updates the first matching model in place without notifying the adapter, so the row keeps
     * its old look until it is bound again. An unknown UUID changes nothing.
     */
    public void setPackListPriority(String packListUUID, int priority) {
        for (PackListModel model : data) {
            if (model.getUUID().equals(packListUUID)) {
                model.setPriorityType(priority);
                break;
            }
        }
    }
}
