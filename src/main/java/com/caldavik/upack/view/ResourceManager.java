/*
 * Hands out string and string-array resources from a context wrapped with the user's chosen
 * locale, and registers with the service locator as a single instance. The constructor applies the
 * stored locale at once. setLocale rewraps the current context, so later lookups use the new
 * language.
 */
package com.caldavik.upack.view;

import android.content.Context;

import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.service.core.Service;
import com.caldavik.upack.service.core.ServiceType;
import com.caldavik.upack.view.activity.PackContextWrapper;

import java.util.Locale;

public class ResourceManager implements Service {

    private Context context;

    public ResourceManager(Context context) {
        this.context = context;

        setLocale(Lookup.getPrefSetting().getLocale());
    }

    public String getStringFromArrayResource(int arrayResourceId, int index) {
        // An index outside the array throws ArrayIndexOutOfBoundsException.
        return context.getResources().getStringArray(arrayResourceId)[index];
    }

    public String[] getArrayResource(int arrayResourceId) {
        return context.getResources().getStringArray(arrayResourceId);
    }

    public String getString(int stringResourceId) {
        return context.getResources().getString(stringResourceId);
    }

    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        context = PackContextWrapper.wrap(context, myLocale);
    }

    @Override
    public ServiceType getType() {
        return ServiceType.SINGLE;
    }
}
