/*
 * Static accessors that resolve each app component through the process-wide ServiceLocator, so
 * callers never construct repositories, services, presenters or sync helpers themselves. Every
 * method asks the locator for a concrete class and returns it as the type callers depend on. The
 * locator builds that class through its public Context constructor and uses the instance's
 * ServiceType to decide whether later calls share it. Because the key passed is the concrete
 * class, swapping an implementation means changing only the class literal here.
 * ServiceLocator.configure should have run first, or constructors receive a null Context.
 */
package com.caldavik.upack.service;

import com.caldavik.upack.data.repos.AnalyticsRepository;
import com.caldavik.upack.data.repos.CalendarEventRepository;
import com.caldavik.upack.data.repos.CalendarEventRepositoryBean;
import com.caldavik.upack.data.repos.CategoryItemRepository;
import com.caldavik.upack.data.repos.CategoryItemRepositoryBean;
import com.caldavik.upack.data.repos.CategoryRepository;
import com.caldavik.upack.data.repos.CategoryRepositoryBean;
import com.caldavik.upack.data.repos.DBHelperRepository;
import com.caldavik.upack.data.repos.DBHelperRepositoryBean;
import com.caldavik.upack.data.repos.FirebaseAnalyticsRepository;
import com.caldavik.upack.data.repos.ForecastRepository;
import com.caldavik.upack.data.repos.ForecastRepositoryBean;
import com.caldavik.upack.data.repos.PackListRepository;
import com.caldavik.upack.data.repos.PackListRepositoryBean;
import com.caldavik.upack.data.repos.ReminderRepository;
import com.caldavik.upack.data.repos.ReminderRepositoryBean;
import com.caldavik.upack.data.repos.TranslationRepository;
import com.caldavik.upack.data.repos.TranslationRepositoryBean;
import com.caldavik.upack.data.repos.UserCategoryItemRepository;
import com.caldavik.upack.data.repos.UserCategoryItemRepositoryBean;
import com.caldavik.upack.data.repos.UserCategoryRepository;
import com.caldavik.upack.data.repos.UserCategoryRepositoryBean;
import com.caldavik.upack.data.repos.file.FileService;
import com.caldavik.upack.data.repos.file.FileServiceBean;
import com.caldavik.upack.domain.facade.CategoryItemService;
import com.caldavik.upack.domain.facade.CategoryService;
import com.caldavik.upack.domain.facade.ForecastService;
import com.caldavik.upack.domain.facade.PackListService;
import com.caldavik.upack.domain.facade.ReminderService;
import com.caldavik.upack.domain.facade.TranslateService;
import com.caldavik.upack.domain.facade.UserCategoryItemService;
import com.caldavik.upack.domain.facade.UserCategoryService;
import com.caldavik.upack.domain.impl.CategoryItemServiceBean;
import com.caldavik.upack.domain.impl.CategoryServiceBean;
import com.caldavik.upack.domain.impl.ForecastServiceBean;
import com.caldavik.upack.domain.impl.PackListServiceBean;
import com.caldavik.upack.domain.impl.ReminderServiceBean;
import com.caldavik.upack.domain.impl.TranslateServiceBean;
import com.caldavik.upack.domain.impl.UserCategoryItemServiceBean;
import com.caldavik.upack.domain.impl.UserCategoryServiceBean;
import com.caldavik.upack.domain.presenters.PackingListPresenter;
import com.caldavik.upack.domain.presenters.ShopListPresenter;
import com.caldavik.upack.service.core.ServiceLocator;
import com.caldavik.upack.view.ResourceManager;
import com.caldavik.upack.view.dropbox.DropBoxSync;
import com.caldavik.upack.view.pref.PrefSetting;
import com.caldavik.upack.view.pref.PrefSettingBean;
import com.caldavik.upack.view.sync.SyncJobManager;
import com.caldavik.upack.view.sync.SyncStarter;

/**
 * Holds no state; every call goes to the locator, so whether the result is a shared instance or a
 * fresh one is set by that class's getType, not here.
 */
public class Lookup {

    /**
     * Keyed by DBHelperRepositoryBean rather than the interface, because createService calls
     * getConstructor(Context.class) on the key and an interface has no constructor; the same holds
     * for each accessor below.
     */
    public static DBHelperRepository getDbHelperRepository() {
        return ServiceLocator.getServiceLocator().
                getService(DBHelperRepositoryBean.class);
    }

    public static CategoryRepository getCategoryRepository() {
        return ServiceLocator.getServiceLocator().
                getService(CategoryRepositoryBean.class);
    }

    public static CategoryItemRepository getCategoryItemRepository() {
        return ServiceLocator.getServiceLocator().
                getService(CategoryItemRepositoryBean.class);
    }

    public static PackListRepository getPackListRepository() {
        return ServiceLocator.getServiceLocator().
                getService(PackListRepositoryBean.class);
    }

    public static TranslationRepository getTranslationRepository() {
        return ServiceLocator.getServiceLocator().
                getService(TranslationRepositoryBean.class);
    }

    public static UserCategoryRepository getUserCategoryRepository() {
        return ServiceLocator.getServiceLocator().
                getService(UserCategoryRepositoryBean.class);
    }

    public static UserCategoryItemRepository getUserCategoryItemRepository() {
        return ServiceLocator.getServiceLocator().
                getService(UserCategoryItemRepositoryBean.class);
    }

    public static FileService getFileService() {
        return ServiceLocator.getServiceLocator().
                getService(FileServiceBean.class);
    }

    public static PackListService getPackListService() {
        return ServiceLocator.getServiceLocator().
                getService(PackListServiceBean.class);
    }

    /**
     * PrefSettingBean is also reached from BindingUtils during its class initialisation, so this
     * accessor can run as soon as that class is first used.
     */
    public static PrefSetting getPrefSetting() {
        return ServiceLocator.getServiceLocator().
                getService(PrefSettingBean.class);
    }

    /**
     * ResourceManager is both the key and the return type, so it must itself implement Service and
     * expose a public constructor taking a Context, or the locator throws a RuntimeException or
     * ClassCastException.
     */
    public static ResourceManager getResourceManager() {
        return ServiceLocator.getServiceLocator().
                getService(ResourceManager.class);
    }

    public static CategoryService getCategoryService() {
        return ServiceLocator.getServiceLocator().
                getService(CategoryServiceBean.class);
    }

    public static CategoryItemService getCategoryItemService() {
        return ServiceLocator.getServiceLocator().
                getService(CategoryItemServiceBean.class);
    }

    public static UserCategoryService getUserCategoryService() {
        return ServiceLocator.getServiceLocator().
                getService(UserCategoryServiceBean.class);
    }

    public static UserCategoryItemService getUserCategoryItemService() {
        return ServiceLocator.getServiceLocator().
                getService(UserCategoryItemServiceBean.class);
    }

    /**
     * The repository and the service are separate keys, so each gets its own cache entry and its
     * own lifetime from its own getType.
     */
    public static ForecastRepository getForecastRepository() {
        return ServiceLocator.getServiceLocator().
                getService(ForecastRepositoryBean.class);
    }

    public static ForecastService getForecastService() {
        return ServiceLocator.getServiceLocator().
                getService(ForecastServiceBean.class);
    }

    public static TranslateService getTranslateService() {
        return ServiceLocator.getServiceLocator().
                getService(TranslateServiceBean.class);
    }

    public static ReminderService getReminderService() {
        return ServiceLocator.getServiceLocator().
                getService(ReminderServiceBean.class);
    }

    public static ReminderRepository getReminderRepository() {
        return ServiceLocator.getServiceLocator().
                getService(ReminderRepositoryBean.class);
    }

    /**
     * The presenters, the sync classes and ResourceManager are requested by their own class rather
     * than through a separate Bean implementation.
     */
    public static PackingListPresenter getPackingListPresenter() {
        return ServiceLocator.getServiceLocator().
                getService(PackingListPresenter.class);
    }

    public static ShopListPresenter getShopListPresenter() {
        return ServiceLocator.getServiceLocator().
                getService(ShopListPresenter.class);
    }

    public static SyncJobManager getSyncJobManager() {
        return ServiceLocator.getServiceLocator().
                getService(SyncJobManager.class);
    }

    public static DropBoxSync getDropBoxSync() {
        return ServiceLocator.getServiceLocator()
                .getService(DropBoxSync.class);
    }

    public static SyncStarter getSyncStarter() {
        return ServiceLocator.getServiceLocator().
                getService(SyncStarter.class);
    }

    /**
     * As with every accessor, a failure to construct surfaces here as an unchecked
     * RuntimeException wrapping the reflection error, not as a checked exception.
     */
    public static CalendarEventRepository getCalendarEventRepository() {
        return ServiceLocator.getServiceLocator().
                getService(CalendarEventRepositoryBean.class);
    }

    /**
     * The only accessor whose key is named after a specific backend; callers still see just
     * AnalyticsRepository, so another implementation can be substituted by changing this class
     * literal.
     */
    public static AnalyticsRepository getAnalyticsRepository() {
        return ServiceLocator.getServiceLocator().
                getService(FirebaseAnalyticsRepository.class);
    }
}
