/*
 * Stand-in for the data binding runtime's TextViewBindingAdapter: sets text only when it changed
 * and installs the text watcher behind two-way text bindings.
 */
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Binding adapters for android:text on TextView and EditText.
 */
public class TextViewBindingAdapter {
    /**
     * The watcher installed on each view, so a new one can replace it. The view itself holds the
     * watcher, so a weak reference is enough and does not keep the view alive through its
     * binding.
     */
    private static final Map<TextView, WeakReference<TextWatcher>> sWatchers = new WeakHashMap<>();

    private TextViewBindingAdapter() {
    }

    /**
     * Sets the text unless it already shows the same characters (null counts as ""), so a two-way
     * binding does not loop and the cursor stays put.
     */
    public static void setText(TextView view, CharSequence text) {
        String newText = text == null ? "" : text.toString();
        // Compares characters even for Spanned text; the library uses equals there, so span-only
        // changes apply.
        if (newText.equals(view.getText().toString())) {
            return;
        }
        view.setText(text);
    }

    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    /**
     * Installs one watcher that forwards to the non-null callbacks and calls
     * textAttrChanged.onChange() after each text change. It replaces the watcher installed by an
     * earlier call on the same view.
     */
    public static void setTextWatcher(TextView view, final BeforeTextChanged before,
                                      final OnTextChanged on, final AfterTextChanged after,
                                      final InverseBindingListener textAttrChanged) {
        // Added even with all arguments null; the library then only removes the old watcher.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int afterCount) {
                if (before != null) {
                    before.beforeTextChanged(s, start, count, afterCount);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int beforeCount, int count) {
                if (on != null) {
                    on.onTextChanged(s, start, beforeCount, count);
                }
                if (textAttrChanged != null) {
                    textAttrChanged.onChange();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (after != null) {
                    after.afterTextChanged(s);
                }
            }
        };
        WeakReference<TextWatcher> previous = sWatchers.put(view, new WeakReference<>(watcher));
        if (previous != null && previous.get() != null) {
            view.removeTextChangedListener(previous.get());
        }
        view.addTextChangedListener(watcher);
    }

    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }
}
