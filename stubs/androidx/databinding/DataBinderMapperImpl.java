// Stand-in for androidx.databinding.DataBinderMapperImpl, the class the data-binding compiler generates for
// the application and that DataBindingUtil (databinding-runtime, not served) loads: it merges the app's mapper
// com.solvino.buzzkill.DataBinderMapperImpl, named by its package, and the mappers that one depends on.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.solvino.buzzkill");
    }
}
