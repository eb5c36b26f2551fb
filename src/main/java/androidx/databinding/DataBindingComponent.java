package androidx.databinding;

/**
 * The component the data-binding classes take; the project has no binding adapters, so it declares
 * none.
 */
public interface DataBindingComponent {
}
