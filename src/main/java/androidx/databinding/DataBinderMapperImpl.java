package androidx.databinding;

/**
 * DataBindingUtil's static initializer does "new androidx.databinding.DataBinderMapperImpl()"; the data binding
 * compiler normally writes it. The app's mapper lists every module mapper in collectDependencies(). It is named by its package
 * (addMapper(String) appends ".DataBinderMapperImpl"),
 * not constructed: MergedDataBinderMapper loads it on the first lookup, so this class builds before the app's
 * mapper does.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.brareto.wallpaper_app");
    }
}
