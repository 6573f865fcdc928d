/*
 * Static helpers that apply a DataLayerBeanConverter to each element of a list, in either
 * direction, returning a new ArrayList in input order; the input list is not changed.
 */
package com.caldavik.upack.domain.base;

import java.util.ArrayList;
import java.util.List;

public class DataModelListConverter {

    public static <MODEL, DATA> List<MODEL> convertToModel(DataLayerBeanConverter<MODEL, DATA>
                                                                   beanConverter, List<
            DATA> dataList) {
        List<MODEL> models = new ArrayList<>();
        // An empty input gives an empty list; a null list throws NullPointerException here, and
        // null elements are passed to the converter as they are.
        for (DATA data : dataList) {
            models.add(beanConverter.convertToViewModel(data));
        }
        return models;
    }

    public static <MODEL, DATA> List<DATA> convertToData(DataLayerBeanConverter<MODEL, DATA>
                                                                 beanConverter, List<
            MODEL> modelList) {
        List<DATA> data = new ArrayList<>();
        for (MODEL models : modelList) {
            data.add(beanConverter.convertToPersistenceModel(models));
        }
        return data;
    }


}
