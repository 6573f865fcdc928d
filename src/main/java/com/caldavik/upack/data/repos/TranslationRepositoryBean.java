/*
 * Looks up translated strings in the Translation table by key and by the locale captured when the
 * repository was built.
 */
package com.caldavik.upack.data.repos;

import android.content.Context;

import com.caldavik.upack.data.AbstractRepository;
import com.caldavik.upack.data.db.AppOpenHelper;
import com.caldavik.upack.data.db.bean.Translation;
import com.caldavik.upack.service.Lookup;

import nl.qbusict.cupboard.CupboardFactory;

public class TranslationRepositoryBean extends AbstractRepository implements TranslationRepository {

    /**
     * Read from preferences once, in the constructor; a later locale change is not seen by this
     * instance.
     */
    private final String locale;

    private static final String KEY = "key";
    private static final String LOCALE = "locale";

    private static final String AND = " and ";
    private static final String EQUAL = " = ? ";

    public TranslationRepositoryBean(Context context) {
        this.locale = Lookup.getPrefSetting().getLocale();
    }

    @Override
    public Class getEntityClass() {
        return Translation.class;
    }

    @Override
    public String getTranslateName(String key) {
        AppOpenHelper dbHelper = Lookup.getDbHelperRepository().getHelper();
        Translation translation = CupboardFactory.cupboard()
                .withDatabase(dbHelper.getWritableDatabase())
                .query(Translation.class)
                .withSelection(LOCALE + EQUAL + AND + KEY + EQUAL,
                        locale,
                        key)
                .get();
        // Null when no row has this locale and key; otherwise the matching row's value.
        return translation == null ? null : translation.getValue();
    }

}
