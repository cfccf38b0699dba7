/*
 * Stand-in for the data binding runtime's Converters: keeps only the color to drawable conversion.
 */
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

/**
 * Conversions applied to binding expression values.
 */
public class Converters {

    private Converters() {
    }

    /**
     * Lets a color int be bound where a Drawable is expected.
     */
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
