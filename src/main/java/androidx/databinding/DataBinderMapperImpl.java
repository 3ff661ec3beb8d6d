package androidx.databinding;

/**
 * The app's merged data-binding mapper, as the data-binding compiler writes it: DataBindingUtil
 * loads it by this name. The app module's mapper brings in the library modules' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.fenvolin.taiyuanAndroid0351.DataBinderMapperImpl());
    }
}
