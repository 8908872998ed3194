package androidx.databinding;

/**
 * The app module's mapper list, which the data binding build generates into the app: it adds the
 * app's own mapper (drop.shadow.dropshadow.DataBinderMapperImpl), whose dependencies come with it,
 * and the gallery screen's mapper (databinding.DataBinderMapperImpl).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Both mappers are consulted when a layout is bound; dropping either breaks binding of its
     * layouts.
     */
    DataBinderMapperImpl() {
        addMapper(new drop.shadow.dropshadow.DataBinderMapperImpl());
        addMapper(new databinding.DataBinderMapperImpl());
    }
}
