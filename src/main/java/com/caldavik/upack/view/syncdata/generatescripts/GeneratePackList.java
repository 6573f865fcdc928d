package com.caldavik.upack.view.syncdata.generatescripts;

import com.caldavik.upack.data.db.bean.PackList;
import com.caldavik.upack.view.syncdata.Replicable;
import com.caldavik.upack.view.syncdata.WrapperSyncData;

import java.util.List;
import java.util.Locale;

import static com.caldavik.upack.view.syncdata.generatescripts.GenerateScript.wrappedInQuotation;

/**
 * This class provides generate scripts for the table packList.
 */
/* package */class GeneratePackList {
    /**
     * Statements are appended to the shared caller-owned list.
     */
    private final List<WrapperSyncData> packList;
    private final List<String> scriptList;

    /**
     * The standard constructor.
     *
     * @param packList   packList ready to write script.
     * @param scriptList scriptList list to store strings of scripts.
     */
    public GeneratePackList(List<WrapperSyncData> packList, List<String> scriptList) {
        this.packList = packList;
        this.scriptList = scriptList;
    }

    /**
     * Method for creating insert, update or delete scripts for packList in the object
     * packList which was initialized in constructor of the object GeneratePackList.
     */
    public void generate() {

        // Only non-template entries become statements; template entries are skipped. A resolution
        // other than 1, 2 or 3 produces nothing.
        for (WrapperSyncData wrapperSyncData : packList) {
            if (!wrapperSyncData.isTemplate()) {
                // 1 - insert, 2 - update, 3 - delete.
                final int resolution = wrapperSyncData.getResolution();
                if (resolution == 1) {
                    packIns(wrapperSyncData.getReplicable());
                } else if (resolution == 2) {
                    packUpd(wrapperSyncData.getReplicable());
                } else if (resolution == 3) {
                    packDel(wrapperSyncData.getReplicable());
                }
            }
        }
    }

    /**
     * Get string pack list script for insert.
     *
     * @param replicable pack.
     */
    private void packIns(Replicable replicable) {
        PackList pack = (PackList) replicable;

        // Thirteen positional values in packList column order. The dates and priority_type use %d,
        // so their getters must return integer types. Location may be SQL null, while name goes
        // through escaped and a null becomes the text 'null'.
        String script_ins =
                String.format(Locale.US, "insert into packList values ('%1$s', '%2$s' ,  %3$d ,  %4$d ,  %5$d ,  " +
                                "%6$s ,  %7$s ,  %8$s , '%9$s', '%10$s', %11$d ,'%12$s', %13$d )",
                        escaped(pack.getUUID()), escaped(pack.getName()), pack.getDeparture_date(), pack.getArrival_date(),
                        pack.getModified_date(), wrappedInQuotation(pack.getLocation()),
                        getCoordinate(pack.getLatitude()), getCoordinate(pack.getLongitude()),
                        escaped(pack.getChange_provider_id()), escaped(pack.getChange_date()), 0,
                        escaped(pack.getChange_provider_name()), pack.getPriority_type());
        scriptList.add(script_ins);
    }

    /**
     * Get string pack list script for update.
     *
     * @param replicable pack.
     */
    private void packUpd(Replicable replicable) {
        PackList pack = (PackList) replicable;
        // Coordinates are written unquoted and pass through getCoordinate, so they always use a
        // period as the decimal separator.
        String script_upd = String.format(Locale.US, "update packList set  " +
                        "name                 = '%1$s',  " +
                        "departure_date       =  %2$d ,  " +
                        "arrival_date         =  %3$d ,  " +
                        "modified_date        =  %4$d ,  " +
                        "location             =  %5$s ,  " +
                        "latitude             =  %6$s ,  " +
                        "longitude            =  %7$s ,  " +
                        "change_provider_id   = '%8$s',  " +
                        "change_date          = '%9$s',  " +
                        "change_type          =  %10$d , " +
                        "change_provider_name = '%11$s', " +
                        "priority_type        =  %12$d   " +
                        "where uuid           = '%13$s'",
                escaped(pack.getName()), pack.getDeparture_date(),
                pack.getArrival_date(), pack.getModified_date(),
                wrappedInQuotation(pack.getLocation()), getCoordinate(pack.getLatitude()),
                getCoordinate(pack.getLongitude()), escaped(pack.getChange_provider_id()),
                escaped(pack.getChange_date()), 0,
                escaped(pack.getChange_provider_name()), pack.getPriority_type(), escaped(pack.getUUID()));
        scriptList.add(script_upd);
    }

    /**
     * Get string pack list script for delete.
     *
     * @param replicable pack.
     */
    private void packDel(Replicable replicable) {
        PackList pack = (PackList) replicable;

        String script_del_PackList =
                String.format("delete from packList where uuid = '%1$s' ", escaped(pack.getUUID()));
        // The subquery reads UserCategory, so this delete must run before the UserCategory rows
        // below are removed; in the other order it would find no rows.
        String script_del_categoryItem =
                String.format("delete from UserCategoryItem " +
                        "where user_category_uuid in (select uuid from UserCategory where pack_list_uuid = '%s')  ", escaped(pack.getUUID()));
        String script_del_category =
                String.format("delete from UserCategory where pack_list_uuid = '%s' ", escaped(pack.getUUID()));
        scriptList.add(script_del_PackList);
        scriptList.add(script_del_categoryItem);
        scriptList.add(script_del_category);
    }

    // Doubles single quotes so the value fits inside an SQL string literal.
    private static String escaped(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Four decimals with a period separator whatever the default locale. For example, 50.12345
     * gives "50.1235", also when the default locale uses a decimal comma or native digits.
     * The width 4 is only a minimum.
     */
    private String getCoordinate(double coordinate) {
        return String.format(Locale.US, "%4.4f", coordinate);
    }
}
