/*
 * Central place where screens are opened: each method builds the extras a target activity needs
 * and hands the activity class, with or without a Bundle, to the startActivity inherited from
 * UIMediator. Data travels only through Bundle keys, so every key string and its exact casing,
 * such as "PackListModel", "userCategoryItemModel" or "categoryItemName", must match what the
 * receiving activity reads. Models are stored as Parcelables, and some "new" screens store an
 * explicit null under a model key. One method, showImportList, branches on the platform version
 * and launches a system document picker instead of an app screen.
 */
package com.caldavik.upack.view.navigation;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.caldavik.upack.domain.model.CategoryItemModel;
import com.caldavik.upack.domain.model.CategoryModel;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.view.activity.AboutActivity;
import com.caldavik.upack.view.activity.BaseCategoryEditActivity;
import com.caldavik.upack.view.activity.BaseCategoryNewActivity;
import com.caldavik.upack.view.activity.BaseItemEditActivity;
import com.caldavik.upack.view.activity.BaseItemNewActivity;
import com.caldavik.upack.view.activity.BaseListActivity;
import com.caldavik.upack.view.activity.BaseListToolsActivity;
import com.caldavik.upack.view.activity.BaseSearchActivity;
import com.caldavik.upack.view.activity.FormCategoryEditActivity;
import com.caldavik.upack.view.activity.FormCategoryNewActivity;
import com.caldavik.upack.view.activity.FormItemEditActivity;
import com.caldavik.upack.view.activity.FormItemNewActivity;
import com.caldavik.upack.view.activity.FormListActivity;
import com.caldavik.upack.view.activity.FormSearchActivity;
import com.caldavik.upack.view.activity.HelpActivity;
import com.caldavik.upack.view.activity.ImportActivity;
import com.caldavik.upack.view.activity.LangActivity;
import com.caldavik.upack.view.activity.ListEditActivity;
import com.caldavik.upack.view.activity.PackListActivity;
import com.caldavik.upack.view.activity.PackingListActivity;
import com.caldavik.upack.view.activity.PackingSearchActivity;
import com.caldavik.upack.view.activity.ReminderActivity;
import com.caldavik.upack.view.activity.SettingActivity;
import com.caldavik.upack.view.activity.ShopListActivity;
import com.caldavik.upack.view.activity.SyncActivity;
import com.caldavik.upack.view.activity.WizardActivity;
import com.caldavik.upack.view.fragment.Position;

import java.util.ArrayList;

public class Navigation extends UIMediator {
    public Navigation(@NonNull AppCompatActivity activity) {
        super(activity);
    }

    /**
     * Screens with no input are started with just their class and no Bundle.
     */
    public void showPackList() {
        startActivity(PackListActivity.class);
    }

    public void showSettings() {
        startActivity(SettingActivity.class);
    }

    public void showHelp() {
        startActivity(HelpActivity.class);
    }

    public void showAbout() {
        startActivity(AboutActivity.class);
    }

    public void showWizard() {
        startActivity(WizardActivity.class);
    }

    /**
     * Builds the same extras as showFormCategoryNew and opens the same activity: the list UUID
     * plus an explicit null under "UserCategoryModel".
     */
    public void showCategoryNew(@NonNull String packListUUID) {
        Bundle bundle = new Bundle();
        bundle.putString("PackListUUID", packListUUID);
        // Stores null under the key, so the key is present in the extras but holds no model.
        bundle.putParcelable("UserCategoryModel", null);
        startActivity(FormCategoryNewActivity.class, bundle);
    }

    /**
     * The whole list model travels as a Parcelable, so the receiving screen works on an
     * unparcelled copy rather than this instance.
     */
    public void showListEdit(@NonNull PackListModel packListModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("PackListModel", packListModel);
        startActivity(ListEditActivity.class, bundle);
    }

    public void showBaseCategoryNew() {
        Bundle bundle = new Bundle();
        // Puts null under "CategoryModel", the key showBaseCategoryEdit fills with a real model,
        // while opening the separate BaseCategoryNewActivity.
        bundle.putParcelable("CategoryModel", null);
        startActivity(BaseCategoryNewActivity.class, bundle);
    }

    public void showBaseCategoryEdit(@NonNull CategoryModel categoryModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("CategoryModel", categoryModel);
        startActivity(BaseCategoryEditActivity.class, bundle);
    }

    /**
     * Only the typed item name is passed; no category model goes with it.
     */
    public void showBaseItemNew(@NonNull String categoryItemName) {
        Bundle bundle = new Bundle();
        bundle.putString("categoryItemName", categoryItemName);
        startActivity(BaseItemNewActivity.class, bundle);
    }

    /**
     * Both the owning category and the item are passed, under keys with capitalised type names.
     */
    public void showBaseItemEdit(@NonNull CategoryModel categoryModel,
                                 @NonNull CategoryItemModel categoryItemModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("CategoryModel", categoryModel);
        bundle.putParcelable("CategoryItemModel", categoryItemModel);
        startActivity(BaseItemEditActivity.class, bundle);
    }

    public void showFormCategoryNew(@NonNull String packListUUID) {
        Bundle bundle = new Bundle();
        bundle.putString("PackListUUID", packListUUID);
        bundle.putParcelable("UserCategoryModel", null);
        startActivity(FormCategoryNewActivity.class, bundle);
    }

    /**
     * The edit variant pairs the list UUID with the actual category model under the same
     * "UserCategoryModel" key that the new variant sets to null.
     */
    public void showFormCategoryEdit(@NonNull String packListUUID,
                                     @NonNull UserCategoryModel userCategoryModel) {
        Bundle bundle = new Bundle();
        bundle.putString("PackListUUID", packListUUID);
        bundle.putParcelable("UserCategoryModel", userCategoryModel);
        startActivity(FormCategoryEditActivity.class, bundle);
    }

    /**
     * isPacking travels under the key "packed", and the new item's name under
     * "userCategoryItemName".
     */
    public void showFormItemNew(@NonNull UserCategoryModel userCategoryModel,
                                @NonNull PackListModel packListModel,
                                boolean isPacking,
                                @NonNull String newCategoryItem) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("UserCategoryModel", userCategoryModel);
        bundle.putParcelable("PackListModel", packListModel);
        bundle.putBoolean("packed", isPacking);
        bundle.putString("userCategoryItemName", newCategoryItem);
        startActivity(FormItemNewActivity.class, bundle);
    }

    public void showFormItemEdit(@NonNull PackListModel packListModel,
                                 @NonNull UserCategoryModel userCategoryModel,
                                 @NonNull UserCategoryItemModel userCategoryItemModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("PackListModel", packListModel);
        bundle.putParcelable("UserCategoryModel", userCategoryModel);
        // This key starts with a lower-case letter, unlike the other model keys in this class, and
        // the receiver must use the identical spelling.
        bundle.putParcelable("userCategoryItemModel", userCategoryItemModel);
        startActivity(FormItemEditActivity.class, bundle);
    }

    /**
     * On API 30 (R) and above the system document picker is opened instead of ImportActivity.
     */
    @SuppressLint("NewApi")
    public void showImportList(boolean isBaseList) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isBaseList", isBaseList);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // Restricts the picker to openable documents of the application/octet-stream MIME
            // type.
            intent.setType("application/octet-stream");
            // Started for a result tagged with request code 2, which the code handling the picked
            // document must compare against.
            startActivityForResult(intent, 2);
        } else {
            // Below API 30 ImportActivity is opened, carrying the isBaseList flag in its extras.
            startActivity(ImportActivity.class, bundle);
        }
    }

    public void showBaseList() {
        startActivity(BaseListActivity.class);
    }

    /**
     * fromWizard travels as a boolean alongside the list model.
     */
    public void showPackingList(@NonNull PackListModel packListModel, boolean fromWizard) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("PackListModel", packListModel);
        bundle.putBoolean("fromWizard", fromWizard);
        startActivity(PackingListActivity.class, bundle);
    }

    public void showFormList(@NonNull PackListModel packListModel, Position positionInList) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("PackListModel", packListModel);
        bundle.putParcelable("positionInList", positionInList);
        startActivity(FormListActivity.class, bundle);
    }

    public void showShopList(@NonNull PackListModel packListModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("PackListModel", packListModel);
        startActivity(ShopListActivity.class, bundle);
    }

    public void showSynchronization() {
        startActivity(SyncActivity.class);
    }

    public void showBaseSearchList(ArrayList<String> selectedItems) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("baseListSelected", selectedItems);
        startActivity(BaseSearchActivity.class, bundle);
    }

    public void showFormSearchList(@NonNull PackListModel packListModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("PackListModel", packListModel);
        startActivity(FormSearchActivity.class, bundle);
    }

    /**
     * Same pair of extras as showFormList, the list model and positionInList, but it opens the
     * packing search screen.
     */
    public void showPackingSearchList(@NonNull PackListModel packListModel,
                                      Position positionInList) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("PackListModel", packListModel);
        bundle.putParcelable("positionInList", positionInList);
        startActivity(PackingSearchActivity.class, bundle);
    }

    public void showReminder(@NonNull PackListModel packListModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("PackListModel", packListModel);
        startActivity(ReminderActivity.class, bundle);
    }

    public void showBaseListTools() {
        startActivity(BaseListToolsActivity.class);
    }

    public void showLangList() {
        startActivity(LangActivity.class);
    }
}
