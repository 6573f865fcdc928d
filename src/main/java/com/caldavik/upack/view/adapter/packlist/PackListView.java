/*
 * Lets a presenter hand a loaded list of pack list models to the screen.
 */
package com.caldavik.upack.view.adapter.packlist;

import com.caldavik.upack.domain.model.PackListModel;

import java.util.List;

public interface PackListView {
    void initData(List<PackListModel> packListModels);
}
