package androidx.databinding;

/**
 * Named by ViewDataBinding and the binding classes; the data binding compiler normally writes it. Empty: the app
 * has no instance binding adapters.
 */
public interface DataBindingComponent {
}
