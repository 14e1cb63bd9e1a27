package androidx.databinding;

/**
 * DataBindingUtil creates this mapper (normally generated into the app). It merges the app's
 * mapper, which brings in the base adapters mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, so only classes in androidx.databinding, such as DataBindingUtil, can
     * create it.
     */
    DataBinderMapperImpl() {
        addMapper(new org.dorverex.ablgeofencing.DataBinderMapperImpl());
    }
}
