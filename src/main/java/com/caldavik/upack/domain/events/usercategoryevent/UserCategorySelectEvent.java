/*
 * Carries a list of UserCategoryModel entries for a selection; the constructor keeps the list
 * reference as passed, so later changes to it show through.
 */
package com.caldavik.upack.domain.events.usercategoryevent;

import com.caldavik.upack.domain.model.UserCategoryModel;

import java.util.List;

public class UserCategorySelectEvent {

	private final List<UserCategoryModel> userCategoryModels;

	public UserCategorySelectEvent(List<UserCategoryModel> userCategoryModels) {
		this.userCategoryModels = userCategoryModels;
	}

	public List<UserCategoryModel> getUserCategoryModels() {
		return userCategoryModels;
	}
}
