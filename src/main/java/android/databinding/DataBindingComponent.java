package android.databinding;

/**
 * The component interface that the data binding compiler generates. This app declares no
 * binding adapters that need a component, so it has no methods.
 */
public interface DataBindingComponent {
}
