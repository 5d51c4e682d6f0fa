/*
 * Gives the merged data binding mapper one child mapper, the app module's own, so its layouts
 * resolve through this lookup.
 */
package androidx.databinding;

/**
 * Normally generated: DataBindingUtil instantiates this class by name. The app's mapper brings
 * baselib's and the base adapters' mappers in as its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.elbevex.qianliao.DataBinderMapperImpl());
    }
}
