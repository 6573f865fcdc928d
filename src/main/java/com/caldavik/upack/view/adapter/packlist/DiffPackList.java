/*
 * Supplies a DiffUtil callback that compares two snapshots of pack lists, matching rows by UUID
 * and then checking whether a matched row's shown fields changed. setItems must be called first,
 * because it copies both lists into the callback. DiffUtil then calls the size and comparison
 * methods, which read only those copies, so later edits to the caller's lists don't affect a diff
 * in progress.
 */
package com.caldavik.upack.view.adapter.packlist;

import androidx.recyclerview.widget.DiffUtil;

import com.caldavik.upack.domain.model.PackListModel;

import java.util.ArrayList;
import java.util.List;

public class DiffPackList {

    /**
     * Each DiffPackList has one callback, and each setItems call replaces its copies, so an
     * instance serves one diff at a time.
     */
    public final DiffCallback<PackListModel> getDiffCallback = new DiffCallback<PackListModel>() {
        private final ArrayList<PackListModel> oldItems = new ArrayList<>();
        private final ArrayList<PackListModel> newItems = new ArrayList<>();

        @Override
        public void setItems(List<PackListModel> oldList, List<PackListModel> newList) {
            oldItems.clear();
            oldItems.addAll(oldList);
            newItems.clear();
            newItems.addAll(newList);
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            PackListModel newProject = newItems.get(newItemPosition);
            PackListModel oldProject = oldItems.get(oldItemPosition);

            String newUUID = getUUID(newProject);
            String oldUUID = getUUID(oldProject);
            // A null UUID on either side means the rows are never treated as the same item, so
            // DiffUtil reports a removal plus an insertion for them.
            if (oldUUID == null || newUUID == null) return false;
            return (oldUUID.contentEquals(newUUID));
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            PackListModel newProject = newItems.get(newItemPosition);
            PackListModel oldProject = oldItems.get(oldItemPosition);
            return comparePackList(oldProject, newProject);
        }

    };

    private String getUUID(PackListModel projectTeam) {
        return projectTeam.getUUID();
    }

    /**
     * Returns false at the first differing field. Fields not checked here, such as the percent and
     * pack counts, never mark a row as changed.
     */
    private boolean comparePackList(PackListModel oldModel, PackListModel newModel) {
        if (!compareString(oldModel.getName(), newModel.getName())) return false;
        if (oldModel.getDepartureDate() != newModel.getDepartureDate()) return false;
        if (oldModel.getArrivalDate() != newModel.getArrivalDate()) return false;
        if (oldModel.getModifiedDate() != newModel.getModifiedDate()) return false;
        if (!compareString(oldModel.getLocation(), newModel.getLocation())) return false;
        if (oldModel.getLatitude() != newModel.getLatitude()) return false;
        if (oldModel.getLongitude() != newModel.getLongitude()) return false;
        if (oldModel.getPriorityType() != newModel.getPriorityType()) return false;
        return true;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    private boolean compareString(String oldTitle, String newTitle) {
        // Two nulls count as equal, while a single null never equals a string.
        if (oldTitle == null && newTitle == null) return true;
        if (oldTitle == null || newTitle == null) return false;
        return oldTitle.equals(newTitle);
    }

    public abstract class DiffCallback<PL extends PackListModel> extends DiffUtil.Callback {
        public abstract void setItems(List<PL> oldList, List<PL> newList);
    }
}
