/*
 * Creates one AppOpenHelper from the stored context the first time getHelper is called and returns
 * that same instance on every later call; getType reports the bean as a SINGLE service.
 */
package com.caldavik.upack.data.repos;

import android.content.Context;

import com.caldavik.upack.data.db.AppOpenHelper;
import com.caldavik.upack.service.core.Service;
import com.caldavik.upack.service.core.ServiceType;

public class DBHelperRepositoryBean implements DBHelperRepository, Service {

	private final Context context;

	private AppOpenHelper appOpenHelper;

	public DBHelperRepositoryBean(final Context context) {
		this.context = context;
	}

	@Override
	public AppOpenHelper getHelper() {
		if (appOpenHelper == null) {
			appOpenHelper = new AppOpenHelper(context);
		}
		return appOpenHelper;
	}

	@Override
	public ServiceType getType() {
		return ServiceType.SINGLE;
	}
}
