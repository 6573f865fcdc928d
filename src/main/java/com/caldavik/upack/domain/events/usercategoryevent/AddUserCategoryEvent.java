/*
 * Wraps one UserCategoryModel to add; the reference is stored as given in a final field and cannot
 * be reassigned.
 */
package com.caldavik.upack.domain.events.usercategoryevent;

import com.caldavik.upack.domain.model.UserCategoryModel;

public class AddUserCategoryEvent {

	private final UserCategoryModel userCategoryModel;

	public AddUserCategoryEvent(UserCategoryModel userCategoryModel) {
		this.userCategoryModel = userCategoryModel;
	}

	public UserCategoryModel getUserCategoryModel() {
		return userCategoryModel;
	}
}
