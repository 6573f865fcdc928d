/*
 * Pairs a pack list with an action code; receivers compare the code against the three constants
 * below.
 */
package com.caldavik.upack.domain.events.packlistevent;

import com.caldavik.upack.domain.model.PackListModel;

public class PackListNewEvent {

	public static final int NEW_ACTION = 0;
	public static final int EXIST_ACTION = 1;
    public static final int WIZARD_ACTION = 2;

    private final PackListModel packListModel;
	private final int action;

	/**
	 * The action is stored unchecked, so any int is accepted, not only 0, 1 or 2.
	 */
	public PackListNewEvent(PackListModel packListModel, int action) {
		this.packListModel = packListModel;
		this.action = action;
	}

	public PackListModel getPackListModel() {
		return packListModel;
	}

	public int getAction() {
		return action;
	}
}
