/*
 * Declares an empty public class with no fields or methods.
 */
package be.velrezo.ecodrive.mobile;

public class DataBindingInfo {
}
