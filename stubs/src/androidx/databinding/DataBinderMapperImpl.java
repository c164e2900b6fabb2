// Stands in for androidx.databinding.DataBinderMapperImpl, the class that the data binding
// compiler generates into every app (no data binding compiler runs here): the mapper that
// DataBindingUtil uses, holding the app module's mapper, which brings in its dependencies.
// The app's mapper is found by name, as the mappers of feature modules are.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName("jp.jaldavel.app.player.DataBinderMapperImpl")
                    .getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
