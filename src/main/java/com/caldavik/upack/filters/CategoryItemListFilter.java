/*
 * Filters a grouped list in which initData holds one list of child maps per group. It keeps the
 * children whose "childName", lowercased, contains the constraint. The constraint is not
 * lowercased here, so it must already be lowercase for the match to ignore case. groupResult is
 * cleared and refilled alongside the returned list, so index k of each refers to the same group,
 * and getGroupsForResult returns it.
 */
package com.caldavik.upack.filters;

import com.caldavik.upack.IPackFilter;
import com.caldavik.upack.IPackListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CategoryItemListFilter extends IPackFilter {
	public CategoryItemListFilter(IPackListAdapter tAdapter) {
		super(tAdapter);
	}

	@Override
	@SuppressWarnings("unchecked")
	protected ArrayList getResults(List initData, String lConstraint,
			List<Map<String, Object>> initGroupData) {
		groupResult.clear();
		ArrayList<List<Map<String, Object>>> dataResult = new ArrayList<List<Map<String, Object>>>();
		for (int i = 0; i < initData.size(); i++) {
			List<Map<String, Object>> searchCatalog = (List<Map<String, Object>>) initData
					.get(i);
			if (searchCatalog.size() != 0) {
				List<Map<String, Object>> searchCat = new ArrayList<Map<String, Object>>();
				boolean shouldCreateGroup = false;
				for (Map<String, Object> searchItem : searchCatalog) {
					if (((String) searchItem.get("childName")).toLowerCase()
							.contains(lConstraint)) {
						searchCat.add(searchItem);
						shouldCreateGroup = true;
					}
				}
				// Groups with no match are dropped, and a null initGroupData yields an empty
				// result. Example: constraint "so" with Clothes [Socks, Hat] and Food [Bread]
				// gives groups [Clothes] and data [[Socks]].
				if (shouldCreateGroup && initGroupData != null) {
					this.groupResult.add(initGroupData.get(i));
					dataResult.add(searchCat);
				}
			}
		}

		return dataResult;
	}

	@Override
	protected ArrayList<Map<String, Object>> getGroupsForResult() {
		return this.groupResult;
	}
}
