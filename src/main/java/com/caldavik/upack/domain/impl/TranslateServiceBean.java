/*
 * Looks up a localized name for a uuid by delegating to a new GetTranslateNameAction on each call,
 * and reports ServiceType.SINGLE to the service core through getType.
 */
package com.caldavik.upack.domain.impl;

import android.content.Context;

import com.caldavik.upack.domain.action.GetTranslateNameAction;
import com.caldavik.upack.domain.facade.TranslateService;
import com.caldavik.upack.service.core.Service;
import com.caldavik.upack.service.core.ServiceType;

public class TranslateServiceBean implements TranslateService, Service {

    final private Context context;

    public TranslateServiceBean(Context context) {
        this.context = context;
    }

    /**
     * Возвращает название локальный версии категории
     */
    @Override
    public String getTranslateName(String uuid) {
        // A fresh action is built per call, so no lookup result is kept between calls.
        GetTranslateNameAction action = new GetTranslateNameAction(uuid);
        return action.getName();
    }

    @Override
    public ServiceType getType() {
        return ServiceType.SINGLE;
    }
}
