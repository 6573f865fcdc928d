// Stands in for the androidx data binding runtime (androidx.databinding:databinding-runtime), which is not
// served on Maven Central. Own code with only the members the app calls.
package androidx.databinding;

/**
 * The component passed to the bindings. The app declares no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
