/*
 * Filters a flat list of maps, keeping those whose "name", lowercased, contains the constraint, in
 * their original order. getGroupsForResult throws because this list has no groups.
 */
package com.caldavik.upack.filters;

import com.caldavik.upack.IPackFilter;
import com.caldavik.upack.IPackListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PackingTheListFilter extends IPackFilter {
	public PackingTheListFilter(IPackListAdapter tAdapter) {
		super(tAdapter);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected ArrayList getResults(List initData, String lConstraint,
			List<Map<String, Object>> initGroupData) {
		ArrayList<Map<String, Object>> dataResult = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> searchItem : (List<Map<String, Object>>) initData) {
			// Only the stored name is lowercased, so a constraint with capitals never matches.
			if (((String) searchItem.get("name")).toLowerCase().contains(
					lConstraint)) {
				dataResult.add(searchItem);
			}
		}
		return dataResult;
	}

	@Override
	protected ArrayList<Map<String, Object>> getGroupsForResult() {
		throw new UnsupportedOperationException();
	}
}
