package androidx.databinding;

/**
 * The component the bindings take; the app declares no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
