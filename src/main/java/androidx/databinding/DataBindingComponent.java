package androidx.databinding;

/**
 * Binding component of this app's data binding; the app declares no instance binding adapters, so
 * it has no getters.
 */
public interface DataBindingComponent {
}
