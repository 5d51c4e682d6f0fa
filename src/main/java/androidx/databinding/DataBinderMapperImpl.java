package androidx.databinding;

/**
 * Normally generated: DataBindingUtil instantiates this class by name. It chains the app's
 * per-package mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.elbevex.baselib.DataBinderMapperImpl());
    }
}
