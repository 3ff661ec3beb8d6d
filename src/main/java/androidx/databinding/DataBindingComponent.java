package androidx.databinding;

/**
 * The data-binding component the data-binding compiler writes for the app. The app's binding
 * adapters are all static, so it has no getters.
 */
public interface DataBindingComponent {
}
