/*
 * Contract through which filters and activities reach an adapter's shown rows, its unfiltered rows
 * and change notification.
 */
package com.caldavik.upack;

import java.util.List;

public interface IPackListAdapter {
	@SuppressWarnings("rawtypes")
	public List getData();

	@SuppressWarnings("rawtypes")
	public List getInitData();

	@SuppressWarnings("rawtypes")
	public void setData(List data);

	public void notifyDataSetChanged();
	
}
