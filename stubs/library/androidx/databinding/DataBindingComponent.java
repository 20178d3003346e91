// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, not served here).
package androidx.databinding;

/**
 * Holds the binding adapters that need an instance. This app declares no such adapters, so the
 * interface has no methods.
 */
public interface DataBindingComponent {
}
