package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil asks: it joins the mappers of the modules, and through
 * their dependencies those of the libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.obnelix.lib_common.DataBinderMapperImpl());
    }
}
