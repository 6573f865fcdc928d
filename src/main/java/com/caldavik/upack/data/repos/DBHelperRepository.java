/*
 * Gives repositories access to the AppOpenHelper used for their database work.
 */
package com.caldavik.upack.data.repos;

import com.caldavik.upack.data.db.AppOpenHelper;

public interface DBHelperRepository {

	AppOpenHelper getHelper();

}
