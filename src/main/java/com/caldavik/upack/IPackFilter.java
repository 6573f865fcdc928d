/*
 * Base for search filters over an IPackListAdapter. performFiltering stores the optional group
 * rows in groupResult. For an empty query it returns the adapter's unfiltered rows; otherwise it
 * returns whatever the subclass's getResults yields for the lowercased query.
 */
package com.caldavik.upack;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class IPackFilter {
	private IPackListAdapter adapter;
	/**
	 * Filled only when performFiltering gets non-null group data; otherwise it keeps the previous
	 * contents.
	 */
	protected ArrayList<Map<String, Object>> groupResult;
	
	public IPackFilter(IPackListAdapter adapter) {
		this.adapter = adapter;
		groupResult = new ArrayList<Map<String, Object>>(); 
	}
	
	/****************************************************************************************
	 * Filters results by the given query
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@SuppressLint("DefaultLocale")
	public ArrayList<Map<String, Object>> performFiltering(CharSequence constraint, List<Map<String, Object>> groupData) {
		// The cast assumes the adapter's init data is an ArrayList.
		ArrayList<Map<String, Object>> dataInit = (ArrayList<Map<String, Object>>) adapter.getInitData();

		if (groupData != null) {
			groupResult.clear();
			groupResult.addAll(groupData);
		}

		ArrayList<Map<String, Object>> results;
		// A null or empty query returns the adapter's own init list, not a copy.
		if (constraint != null && constraint.toString().length() > 0) {
			// The query is lowercased before getResults, so "TeNt" reaches subclasses as "tent".
			String lowerConstraint = constraint.toString().toLowerCase();
			
			results = getResults(dataInit, lowerConstraint, groupData);
		} else {
			results = dataInit;
		}

		return results;
	}
	
	@SuppressWarnings("rawtypes")
	protected abstract ArrayList getResults(List data, String constraint, List<Map<String, Object>> groupData);

	protected abstract ArrayList<Map<String, Object>> getGroupsForResult();
	
}
