/*
 * Two-way mapping contract between a view model type and a persistence model type.
 */
package com.caldavik.upack.domain.base;

public interface DataLayerBeanConverter<ViewModel, PersistenceModel> {

    ViewModel convertToViewModel(PersistenceModel persistenceModel);

    PersistenceModel convertToPersistenceModel(ViewModel viewModel);
}
