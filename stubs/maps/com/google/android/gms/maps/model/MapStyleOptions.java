package com.google.android.gms.maps.model;

import android.content.Context;
import android.content.res.Resources;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the Google Maps style: keeps the style JSON text, applies nothing.
 */
public final class MapStyleOptions {

    private final String json;

    private MapStyleOptions(String json) {
        this.json = json;
    }

    /**
     * Reads the whole raw resource as UTF-8 text.
     *
     * @throws Resources.NotFoundException when the resource is missing or cannot be read
     */
    public static MapStyleOptions loadRawResourceStyle(Context context, int resourceId) {
        try (InputStream in = context.getResources().openRawResource(resourceId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new MapStyleOptions(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new Resources.NotFoundException("cannot read style resource " + resourceId);
        }
    }

    public String getJson() {
        return json;
    }
}
