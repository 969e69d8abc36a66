/*
 * Joins thirteen module data binding mappers into one mapper, so a binding lookup can be answered
 * by whichever module owns the layout.
 */
package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil asks: it joins the mappers of the modules, and through
 * their dependencies those of the libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Each addMapper call registers one module's mapper with MergedDataBinderMapper, which
     * consults the registered mappers for a layout. A layout from a module whose mapper is not
     * added here is not found through this mapper.
     */
    public DataBinderMapperImpl() {
        addMapper(new com.obnelix.lib_common.DataBinderMapperImpl());
        addMapper(new com.obnelix.lib_resource.DataBinderMapperImpl());
        addMapper(new com.obnelix.module_mine.DataBinderMapperImpl());
        addMapper(new com.obnelix.module_shortvideo.DataBinderMapperImpl());
        addMapper(new com.obnelix.module_main.DataBinderMapperImpl());
        addMapper(new com.obnelix.module_im.DataBinderMapperImpl());
        addMapper(new app.ai.teldevo.DataBinderMapperImpl());
        addMapper(new app.rive.runtime.module_pa.DataBinderMapperImpl());
        addMapper(new app.feature.module_comic.DataBinderMapperImpl());
        addMapper(new com.norbenix.linfder.DataBinderMapperImpl());
        addMapper(new com.obnelix.module_login.DataBinderMapperImpl());
        addMapper(new com.cl.module_lottery.DataBinderMapperImpl());
        addMapper(new com.sf.module_navigation.DataBinderMapperImpl());
    }
}
