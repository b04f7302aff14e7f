package androidx.databinding;

/**
 * The app's entry mapper, which the data binding compiler generates: DataBindingUtil looks the
 * layouts up through it, and it hands them to the app module's mapper (and, through that one's
 * dependencies, to the libraries').
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new cc.popin.aladdin.assistant.DataBinderMapperImpl());
    }
}
