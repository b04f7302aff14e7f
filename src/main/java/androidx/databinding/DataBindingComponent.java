package androidx.databinding;

/**
 * The app's binding component: the data binding compiler generates this interface with one getter
 * per binding adapter class; the app declares no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
