/*
 * Stand-in for the data binding runtime's DataBindingComponent: an empty marker type, since this
 * app declares no instance binding adapters.
 */
package androidx.databinding;

/**
 * Supplies instance binding adapters to generated bindings. Nothing implements it here; bindings
 * receive null.
 */
public interface DataBindingComponent {
}
