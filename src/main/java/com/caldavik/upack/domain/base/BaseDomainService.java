/*
 * Base for domain services converting between a view model and a persistence model: subclasses get
 * the Context given at construction and a mutable view field, and implement both
 * DataLayerBeanConverter methods.
 */
package com.caldavik.upack.domain.base;

import android.content.Context;
import android.view.View;

import com.caldavik.upack.service.core.Service;
import com.caldavik.upack.service.core.ServiceType;

public abstract class BaseDomainService<ViewModel, PersistenceModel> implements Service,
        DataLayerBeanConverter<ViewModel, PersistenceModel> {

    protected final Context context;

    protected View view;

    public BaseDomainService(Context context) {
        this.context = context;
    }

    @Override
    public ServiceType getType() {
        // Every subclass reports SINGLE unless it overrides this.
        return ServiceType.SINGLE;
    }
}
