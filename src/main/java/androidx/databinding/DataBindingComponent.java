package androidx.databinding;

/**
 * The app's data-binding component, in the form the data-binding compiler generates it. Every
 * binding adapter of the app is static, so the component hands out no adapter instances.
 */
public interface DataBindingComponent {
}
