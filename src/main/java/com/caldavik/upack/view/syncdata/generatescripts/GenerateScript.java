package com.caldavik.upack.view.syncdata.generatescripts;

import com.caldavik.upack.view.syncdata.SyncData;
import com.caldavik.upack.view.syncdata.WrapperSyncData;

import java.util.List;

/**
 * Collects SQL statements for both databases into one list owned by the caller.
 */
public class GenerateScript {
    // This  field  contain data current (own) database.
    private final SyncData syncDataOwn;
    // This  field  contain data of the foreign database.
    private final SyncData syncDataForeign;
    // Contains lines of scripts.
    private final List<String> script;

    public GenerateScript(SyncData syncDataOwn, SyncData syncDataForeign, List<String> script) {
        this.syncDataOwn = syncDataOwn;
        this.syncDataForeign = syncDataForeign;
        this.script = script;
    }

    /**
     * Unlike the per-class escaped helpers, null becomes bare SQL null. For example, it's becomes
     * 'it''s'.
     */
    public static String wrappedInQuotation(String str) {
        // Single quotes inside the value are doubled to keep the SQL literal intact.
        return (str != null) ? "'" + str.replace("'", "''") + "'" : "null";
    }

    /**
     * On each side, pack lists come first, then categories, then items, so inserted rows follow
     * the rows they point to within the same run.
     */
    public void generate() {
        // Generate scripts for foreign database first.
        generateLists(syncDataForeign.getLists());
        generateCategories(syncDataForeign.getCategoriesList());
        generateItems(syncDataForeign.getItemList());
        // Then generate scripts for own database.
        generateLists(syncDataOwn.getLists());
        generateCategories(syncDataOwn.getCategoriesList());
        generateItems(syncDataOwn.getItemList());
    }

    /**
     * Generate ready to write scripts(upd, ins, del) for packLists.
     */
    private void generateLists(List<WrapperSyncData> pack) {
        GeneratePackList generatePackList = new GeneratePackList(pack, script);
        generatePackList.generate();
    }

    /**
     * Generate ready to write scripts(upd, ins, del) for categories and userCategories include template.
     */
    private void generateCategories(List<WrapperSyncData> categoriesList) {
        // One list feeds both generators: template entries become category statements first, and
        // the rest become userCategory statements resolved against those templates.
        GenerateCategory generateCategory = new GenerateCategory(categoriesList, script);
        generateCategory.generate();

        GenerateUserCategory generateUserCategory = new GenerateUserCategory(categoriesList, script);
        generateUserCategory.generate();
    }

    /**
     * Generate ready to write scripts(upd, ins, del) for userCategoryItems and categoryItems include template.
     */
    private void generateItems(List<WrapperSyncData> itemList) {
        GenerateCategoryItem generateCategoryItem = new GenerateCategoryItem(itemList, script);
        generateCategoryItem.generate();

        GenerateUserCategoryItem generateUserCategoryItem = new GenerateUserCategoryItem(itemList, script);
        generateUserCategoryItem.generate();
    }
}
