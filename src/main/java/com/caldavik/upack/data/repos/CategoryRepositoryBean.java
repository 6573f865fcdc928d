/*
 * Reads and writes categories through the Cupboard library, with the view-based reads limited to
 * the locale read from preferences at construction. Most queries go against the CategoryView view,
 * while writes go to Category rows through the inherited save, update and get helpers. After each
 * create, edit or delete, a sync step stamps the row with provider id, device name, UTC time, a
 * change type and a replication id. A delete only sets such a stamp, and it carries over to the
 * category's items; clearDBInMonth later purges rows stamped as deleted. Priorities form a running
 * sequence that creation extends and deletion closes up.
 */
package com.caldavik.upack.data.repos;

import static nl.qbusict.cupboard.CupboardFactory.cupboard;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.caldavik.upack.data.AbstractRepository;
import com.caldavik.upack.data.db.AppOpenHelper;
import com.caldavik.upack.data.db.bean.Category;
import com.caldavik.upack.data.db.bean.CategoryItem;
import com.caldavik.upack.data.db.bean.CategoryView;
import com.caldavik.upack.data.db.bean.UserCategory;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.Utility;

import java.util.ArrayList;
import java.util.List;

import nl.qbusict.cupboard.QueryResultIterable;

public class CategoryRepositoryBean extends AbstractRepository
		implements CategoryRepository {

	public static final String UUID = "uuid";
	public static final String NAME = "name";
	public static final String ORIG_NAME = "orig_name";
	public static final String IMAGE = "image";
	private static final String PRIORITY = "priority";
	private static final String LOCALE = "locale";
	private static final String CHANGE_TYPE = "change_type";
	private static final String CHANGE_DATE = "change_date";
	private static final String CHANGE_PRIVIDER_ID = "change_provider_id";
	private static final String CHANGE_PRIVIDER_NAME = "change_provider_name";
	private static final String REPLICATION_ID = "replication_id";
	/**
	 * Selection fragments are joined into where clauses with ? placeholders, and the arguments
	 * must be passed in the same order as the placeholders appear.
	 */
	private static final String EQUAL = " = ? ";
	private static final String NOT_EQUAL = " <> ? ";
	private static final String LESS = " < ? ";
	private static final String AND = " and ";
	private static final String CATEGORY_UUID = "category_uuid";
	/**
	 * Codes stored in change_type; a row whose code is TYPE_DEL counts as deleted, so the sync
	 * updates and getCategoryList skip it.
	 */
	private static final int TYPE_SYNC = 0;
	private static final int TYPE_INS = 1;
	private static final int TYPE_UPD = 2;
	private static final int TYPE_DEL = 3;

	/**
	 * Read once in the constructor, so a later change to the preference setting is not seen by
	 * this instance.
	 */
	private final String locale;

	public CategoryRepositoryBean(final Context context) {
		locale = Lookup.getPrefSetting().getLocale();
	}

	@Override
	public Class<Category> getEntityClass() {
		return Category.class;
	}

	@Override
	public List<Category> getCategoryList() {
		// Filters the Category table itself with no locale condition, keeping every row whose
		// change type is anything but TYPE_DEL.
		return list(CHANGE_TYPE + NOT_EQUAL, Integer.toString(TYPE_DEL));
	}

	@Override
	public List getCategoryListView() {
		AppOpenHelper helper = Lookup.getDbHelperRepository()
				.getHelper();
		List result = new ArrayList();
		QueryResultIterable<CategoryView> cur = null;
		try {
			cur = cupboard().withDatabase(helper.getWritableDatabase())
					.query(CategoryView.class).withSelection(LOCALE + EQUAL, locale)
					.query();
			for (CategoryView cv : cur) {
				result.add(cv);
			}
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return result;
	}

	@Override
	public String createCategory(Object obj) {
		Category entity = (Category) obj;
		// New categories go to the end of the order: if the current maximum in this locale is 4,
		// the new one gets 5. Saving must come before the sync stamp, because the stamp updates
		// the stored row by uuid.
		entity.setPriority(getMaxPriorityCategory() + 1);
		save(entity);
		setSyncDataCategory(entity.getUUID(), TYPE_INS);
		return entity.getUUID();
	}

	@Override
	public void editCategory(UserCategory ent) {
		// Loads the stored Category by uuid and rewrites only name, orig_name and image, leaving
		// priority as it is, unlike the Object overload below.
		Category entity = (Category) get(ent.getCategory_uuid());
		ContentValues values = new ContentValues();
		values.put(NAME, ent.getName());
		values.put(ORIG_NAME, ent.getOrig_name());
		values.put(IMAGE, ent.getImage());
		update(entity, values);
		setSyncDataCategory(entity.getUUID(), TYPE_UPD);
	}

	@Override
	public void editCategory(Object obj) {
		ContentValues values = new ContentValues();
		Category entity = (Category) obj;
		values.put(NAME, entity.getName());
		values.put(ORIG_NAME, entity.getOrig_name());
		values.put(IMAGE, entity.getImage());
		values.put(PRIORITY, entity.getPriority());
		update(obj, values);
		setSyncDataCategory(entity.getUUID(), TYPE_UPD);
	}

	@Override
	public void editCategoryPriority(Object obj) {
		ContentValues values = new ContentValues();
		Category entity = (Category) obj;
		values.put(PRIORITY, entity.getPriority());
		update(obj, values);
		setSyncDataCategory(entity.getUUID(), TYPE_UPD);
	}

	@Override
	public void deleteCategory(UserCategory ent) {
		Category entity = (Category) get(ent.getCategory_uuid());
		// Renumbers the later categories first, then stamps this one and its items as deleted; the
		// row itself stays in the table.
		Lookup.getCategoryRepository().orderPriorityForDelete(entity);
		setSyncDataForCategory(ent.getCategory_uuid(), TYPE_DEL);
	}

	@Override
	public void deleteCategory(Object obj) {
		Lookup.getCategoryRepository().orderPriorityForDelete(obj);
		Category entity = (Category) obj;
		setSyncDataForCategory(entity.getUUID(), TYPE_DEL);
	}

	@Override
	public String existNameCategoryInBaseList(String name) {
		AppOpenHelper helper = Lookup.getDbHelperRepository()
				.getHelper();
		QueryResultIterable<CategoryView> cur = null;
		String uuid = null;
		try {
			cur = cupboard().withDatabase(helper.getWritableDatabase())
					.query(CategoryView.class)
					.withSelection(NAME + EQUAL + AND + LOCALE + EQUAL, name,
							locale).query();
			// Only the first match is used, so if two categories in the locale share a name, the
			// uuid comes from whichever row the query yields first; null means no match.
			if (cur.iterator().hasNext()) {
				CategoryView category = cur.iterator().next();
				uuid = category.getUuid();
			}
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return uuid;
	}

	@Override
	public List<CategoryView> getCategories() {
		AppOpenHelper helper = Lookup.getDbHelperRepository()
				.getHelper();
		List<CategoryView> result = new ArrayList<CategoryView>();
		QueryResultIterable<CategoryView> cur = null;
		try {
			cur = cupboard().withDatabase(helper.getWritableDatabase())
					.query(CategoryView.class).withSelection(LOCALE + EQUAL, locale)
					.orderBy(NAME).query();
			for (CategoryView cv : cur) {
				result.add(cv);
			}
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return result;
	}

	@Override
	public CategoryView getCategoryView(String uuid) {
		AppOpenHelper helper = Lookup.getDbHelperRepository()
				.getHelper();
		return cupboard()
				.withDatabase(helper.getWritableDatabase())
				.query(CategoryView.class)
				.withSelection(UUID + EQUAL + AND + LOCALE + EQUAL, uuid,
						locale).get();
	}

	@Override
	public void clearDBInMonth(long oldTime) {
		// Removes only rows stamped TYPE_DEL whose change_date is older than oldTime; rows with
		// any other change type are kept however old they are.
		delete(CHANGE_DATE + LESS + AND + CHANGE_TYPE + EQUAL,
				Long.toString(oldTime), Integer.toString(TYPE_DEL));
	}

	@Override
	public void orderPriorityForDelete(Object obj) {
		AppOpenHelper helper = Lookup.getDbHelperRepository()
				.getHelper();
		Category copy = (Category) obj;
		int priority = copy.getPriority();
		QueryResultIterable<CategoryView> cur = null;
		try {
			cur = cupboard().withDatabase(helper.getWritableDatabase())
					.query(CategoryView.class)
					.withSelection(LOCALE + EQUAL, locale).orderBy(PRIORITY)
					.query();
			// Closes the gap left by the removed category: with priorities 1 to 5 and priority 3
			// removed, the rows with 4 and 5 get 3 and 4, while rows at or below 3 are left alone.
			int priorityOrd = priority;
			for (CategoryView cv : cur) {
				if (cv.getPriority() > priority) {
					Category entity = (Category) get(cv.getUuid());
					entity.setPriority(priorityOrd);
					// editCategory writes every editable column and stamps the row TYPE_UPD, so
					// each shifted category gets its own update stamp.
					editCategory(entity);
					priorityOrd++;
				}
			}
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
	}

	@Override
	public List<CategoryView> getCategoriesForExport() {
		SQLiteDatabase db = Lookup.getDbHelperRepository()
				.getHelper().getWritableDatabase();
		List<CategoryView> categories = new ArrayList<CategoryView>();
		// The join to CategoryItemView keeps only categories that have at least one item in the
		// same locale, and distinct turns one row per item back into one row per category.
		Cursor cursor = db.rawQuery("SELECT distinct c.* "
				+ "FROM CategoryView c, CategoryItemView i "
				+ "WHERE c.locale = ? " + "and i.category_uuid = c.uuid "
				+ "and i.locale = c.locale ", new String[] { locale });
		try {
			while (cursor.moveToNext()) {
				CategoryView category = new CategoryView();
				category.setUuid(cursor.getString(cursor
						.getColumnIndex(UUID)));
				category.setName(cursor.getString(cursor
						.getColumnIndex(NAME)));
				category.setOrig_name(cursor.getString(cursor
						.getColumnIndex(ORIG_NAME)));
				category.setImage(cursor.getString(cursor
						.getColumnIndex(IMAGE)));
				category.setPriority(cursor.getInt(cursor
						.getColumnIndex(PRIORITY)));
				categories.add(category);
			}
		} finally {
			cursor.close();
		}
		return categories;
	}

	/**
	 * Stamps the category like setSyncDataCategory does, then stamps each of its items that is not
	 * yet deleted as TYPE_DEL through the item repository, so a delete carries over to the items.
	 */
	private void setSyncDataForCategory(String uuid, int replication_type) {
		AppOpenHelper helper = Lookup.getDbHelperRepository()
				.getHelper();
		ContentValues values = new ContentValues();
		values.put(CHANGE_PRIVIDER_ID, Lookup.getPrefSetting()
				.getProviderID());
		values.put(CHANGE_PRIVIDER_NAME, Utility.getDeviceName());
		values.put(CHANGE_DATE, Long.toString(Utility.getTimeUTC()));
		values.put(CHANGE_TYPE, replication_type);
		// The replication id is looked up before the update, so it comes from the row's current
		// stored value.
		values.put(REPLICATION_ID, getBaseReplicationId(uuid));
		// Because of the change_type <> TYPE_DEL clause, a row already stamped as deleted is never
		// stamped again, which keeps its first delete time for clearDBInMonth.
		cupboard().withDatabase(helper.getWritableDatabase()).update(
				Category.class, values,
				UUID + EQUAL + AND + CHANGE_TYPE + NOT_EQUAL, uuid,
				Integer.toString(TYPE_DEL));

		QueryResultIterable<CategoryItem> cur = null;
		try {
			cur = cupboard().withDatabase(helper.getWritableDatabase())
					.query(CategoryItem.class)
					.withSelection(CATEGORY_UUID + EQUAL + AND + CHANGE_TYPE + NOT_EQUAL, uuid,
							Integer.toString(TYPE_DEL)).query();
			for (CategoryItem item : cur) {
				Lookup.getCategoryItemRepository()
						.setSyncDataCategoryItem(item.getUUID(), TYPE_DEL);
			}
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
	}

	private void setSyncDataCategory(String uuid, int replication_type) {
		AppOpenHelper helper = Lookup.getDbHelperRepository()
				.getHelper();
		String providerID = Lookup.getPrefSetting().getProviderID();
		ContentValues values = new ContentValues();
		values.put(CHANGE_PRIVIDER_ID, providerID);
		values.put(CHANGE_PRIVIDER_NAME, Utility.getDeviceName());
		values.put(CHANGE_DATE, Long.toString(Utility.getTimeUTC()));
		values.put(CHANGE_TYPE, replication_type);
		values.put(REPLICATION_ID, getBaseReplicationId(uuid));
		cupboard().withDatabase(helper.getWritableDatabase()).update(
				Category.class, values,
				UUID + EQUAL + AND + CHANGE_TYPE + NOT_EQUAL, uuid,
				Integer.toString(TYPE_DEL));
	}

	@Override
	public void saveCategory(Object obj) {
		save(obj);
		setSyncDataCategory(((Category) obj).getUUID(), TYPE_INS);
	}

	@Override
	public boolean existCategory(String uuid) {
		AppOpenHelper helper = Lookup.getDbHelperRepository()
				.getHelper();
		QueryResultIterable<CategoryView> cur = null;
		boolean result = false;
		try {
			cur = cupboard()
					.withDatabase(helper.getWritableDatabase())
					.query(CategoryView.class)
					.withSelection(UUID + EQUAL + AND + LOCALE + EQUAL, uuid,
							locale).query();
			// Whether the category exists depends only on the cursor's row count; no row is read.
			int count = cur.getCursor().getCount();
			if (count != 0) {
				result = true;
			}
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return result;
	}

	@Override
	public void closeDataBaseHelper() {
		// Closes the helper held by DBHelperRepositoryBean; that bean keeps handing out the same
		// instance afterwards.
		Lookup.getDbHelperRepository().getHelper().close();
	}

	/**
	 * If the stored row's replication id equals the one constant below, that constant is kept; any
	 * other value, a null id or a missing row gives the category's own uuid.
	 */
	private String getBaseReplicationId(String uuid) {
		Category category = (Category) get(uuid);
		if (category != null) {
			String replication_id = category.getReplication_id();
			if (replication_id != null) {
				if (replication_id
						.equals("00000000-0000-0000-0000-000000000000")) {
					return "00000000-0000-0000-0000-000000000000";
				}
			}
		}
		return uuid;
	}

	private int getMaxPriorityCategory() {
		SQLiteDatabase db = Lookup.getDbHelperRepository()
				.getHelper().getWritableDatabase();
		Cursor cursor = db.rawQuery(
				"select max(priority) as priority from categoryView c"
						+ " where locale = ?", new String[] { locale });
		// Stays 0 if the cursor has no rows, so the first category then gets priority 1.
		int priority = 0;
		try {
			if (cursor.getCount() != 0) {
				cursor.moveToFirst();
				priority = cursor.getInt(cursor.getColumnIndex(PRIORITY));
			}
		} finally {
			cursor.close();
		}
		return priority;
	}
}
