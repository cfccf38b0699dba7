/*
 * Immutable result holder pairing a Status with optional data; only the static factories build it,
 * since the constructor is private.
 */
package be.velrezo.ecodrive.mobile.retrofit.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ResourceResponse<T> {

    @NonNull
    public final Status status;

    @Nullable
    public final T data;

    @Nullable
    private final String message;

    private ResourceResponse(@NonNull Status status, @Nullable T data, @Nullable String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> ResourceResponse<T> success(@Nullable T data) {
        return new ResourceResponse<>(Status.SUCCESS, data, null);
    }

    /**
     * Only error sets a message, so getMessage returns null for success and loading results; data
     * may still accompany an error.
     */
    public static <T> ResourceResponse<T> error(String message, @Nullable T data) {
        return new ResourceResponse<>(Status.ERROR, data, message);
    }

    public static <T> ResourceResponse<T> loading(@Nullable T data) {
        return new ResourceResponse<>(Status.LOADING, data, null);
    }

    public String getMessage() {
        return message;
    }
}
