/*
 * The package-private constructor adds the app's mapper, so every layout lookup goes through the
 * merged set.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: the app's mapper and, through its
 * collectDependencies, the adapters library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.mivemex.beltetra.DataBinderMapperImpl());
    }
}
