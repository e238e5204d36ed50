package androidx.databinding;

/** The mapper DataBindingUtil loads: it hands on to the app's mapper chain. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.calvotra.mainapp.DataBinderMapperImpl());
    }
}
