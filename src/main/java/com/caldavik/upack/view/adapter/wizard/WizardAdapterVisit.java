/*
 * Binds a list of VisitModel entries to circular, selectable items in a RecyclerView. Each row
 * takes its image by resource name and a theme colour, and shows its checked state as full or
 * empty progress. On click a row flips that state in the model, animates the circle and posts a
 * WizardVisitEvent on the default EventBus. The first and last rows get extra padding at their
 * outer edge.
 */
package com.caldavik.upack.view.adapter.wizard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavik.upack.R;
import com.caldavik.upack.databinding.WizardItemVisitBinding;
import com.caldavik.upack.domain.events.wizard.WizardVisitEvent;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.BindingUtils;
import com.caldavik.upack.view.Utility;

import de.greenrobot.event.EventBus;

import java.util.List;

public class WizardAdapterVisit
        extends RecyclerView.Adapter<WizardAdapterVisit.ViewHolder> {

    private final List<VisitModel> data;
    private final Context context;
    /**
     * Read once when the adapter is created, so a later theme change shows only in a new adapter.
     */
    private final boolean isPinkTheme = Lookup.getPrefSetting().isPinkTheme();

    public WizardAdapterVisit(Context context,
                              List<VisitModel> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public WizardAdapterVisit.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        WizardItemVisitBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.wizard_item_visit, parent, false);

        return new WizardAdapterVisit.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final WizardAdapterVisit.ViewHolder holder, int position) {
        final WizardItemVisitBinding binding = (WizardItemVisitBinding) holder.getBinding();
        final VisitModel model = data.get(holder.getAdapterPosition());
        binding.setContext(context);
        binding.setModel(model);
        // The image name is resolved to a mipmap resource id at bind time; a name with no matching
        // resource yields id 0.
        binding.circleItem.setImage(context.getResources().
                getIdentifier(model.getImage(), "mipmap", BindingUtils.PACKING));
        binding.circleItem.setColor(ContextCompat.getColor(context, isPinkTheme
                ? R.color.colorProgressBar : R.color.colorProgressBarDark));
        setClicker(binding, model);
        setCheck(binding, model);
        setLefrPaddingForFirstItem(binding, holder.getAdapterPosition());
        setRightPaddingForLastItem(binding, holder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private void setClicker(final WizardItemVisitBinding binding, final VisitModel model) {
        binding.setClicker(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A progress of exactly 0 counts as unchecked, so the click checks the item; any
                // other value, including one partway through an animation, unchecks it.
                setCheck(binding, model, binding.circleItem.getProgress() == 0f);
                // Posted after the model is updated, so subscribers that read the models see the
                // new state.
                EventBus.getDefault().post(new WizardVisitEvent());
            }
        });
    }

    private void setCheck(final WizardItemVisitBinding binding, VisitModel model, boolean check) {
        // The model changes at once while the circle animates over 500 ms, so a rebind during the
        // animation jumps straight to the stored state.
        binding.circleItem.setProgressWithAnimation(check ? 100f : 0f, 500);
        model.setCheck(check);
    }

    private void setCheck(final WizardItemVisitBinding binding, VisitModel model) {
        // Binding sets the progress without animation, so a recycled row shows its model's state
        // at once.
        binding.circleItem.setProgress(model.isCheck() ? 100f : 0f);
    }

    private void setRightPaddingForLastItem(WizardItemVisitBinding binding, int position) {
        // setPadding replaces all four sides. In a one-item list the row is both first and last,
        // and this call, made after the left padding, leaves only 5 dp on the right.
        if (position == data.size() - 1) {
            binding.linLayWizardCell.setPadding(0, 0, Utility.dpToPx(5), 0);
        }
    }

    private void setLefrPaddingForFirstItem(WizardItemVisitBinding binding, int position) {
        if (position == 0) {
            binding.linLayWizardCell.setPadding(Utility.dpToPx(5), 0, 0, 0);
        }
    }

    /**
     * Keeps the generic binding; onBindViewHolder casts it back to WizardItemVisitBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }
}
