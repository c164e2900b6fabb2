// Stands in for androidx.databinding.DataBindingComponent of the data binding runtime
// (androidx.databinding:databinding-runtime, not served). The app declares no binding adapter
// instances, so the component carries no members; the generated classes only pass it on.
package androidx.databinding;

public interface DataBindingComponent {
}
