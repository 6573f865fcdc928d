/*
 * The constructor hands the app package's generated mapper to addMapper, and
 * MergedDataBinderMapper then searches it for each binding.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up: the app's layouts and, through its dependencies, the adapters library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.caldavik.upack.DataBinderMapperImpl());
    }
}
