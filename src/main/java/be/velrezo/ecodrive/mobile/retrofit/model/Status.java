/*
 * The three states a ResourceResponse can hold, each set by its matching factory.
 */
package be.velrezo.ecodrive.mobile.retrofit.model;

public enum Status {
    SUCCESS, ERROR, LOADING
}
