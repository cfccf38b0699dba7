/*
 * Stand-in for the data binding runtime's ViewBindingAdapter: keeps only android:background.
 */
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Binding adapters for View attributes.
 */
public class ViewBindingAdapter {

    private ViewBindingAdapter() {
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
