// Stands in for androidx.databinding.DataBinderMapperImpl, the class that the data binding
// compiler generates into every app (no data binding compiler runs here): the mapper that
// DataBindingUtil uses, holding the app module's mapper, which brings in its dependencies.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new jp.jaldavel.app.player.DataBinderMapperImpl());
    }
}
