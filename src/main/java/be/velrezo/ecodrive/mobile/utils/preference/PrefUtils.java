/*
 * Stores, reads, removes and checks typed values in the app's default SharedPreferences, picking
 * the typed setter or getter from the runtime type of the value or fallback passed in. A key must
 * be written and read with the same type: a double is kept as the long holding its bit pattern, so
 * it reads back correctly only when a Double prototype is passed. Each method first checks the
 * context, and with a null context it does nothing, returns the fallback or reports false.
 */
package be.velrezo.ecodrive.mobile.utils.preference;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.lang.ref.WeakReference;

public class PrefUtils {

    /**
     * Save data to preference
     */

    public static void saveToPrefs(Context context, String key, Object data) {
        // The reference is read right after it is created, while the caller still holds the
        // context, so this check amounts to a null check on the context.
        WeakReference<Context> weakReferenceContext = new WeakReference<>(context);
        if (weakReferenceContext.get() != null) {
            SharedPreferences.Editor prefs =
                    PreferenceManager.getDefaultSharedPreferences(weakReferenceContext.get()).edit();
            // A value of any type other than the six handled here is ignored, so apply still runs
            // but nothing is stored for the key.
            if (data instanceof Integer) {
                prefs.putInt(key, (Integer) data);
            } else if (data instanceof String) {
                prefs.putString(key, data.toString());
            } else if (data instanceof Boolean) {
                prefs.putBoolean(key, (Boolean) data);
            } else if (data instanceof Long) {
                prefs.putLong(key, (Long) data);
            } else if (data instanceof Float) {
                prefs.putFloat(key, (Float) data);
            } else if (data instanceof Double) {
                // SharedPreferences has no double slot, so the raw 64 bits go in as a long; they
                // turn back into the same double only through getFromPrefs with a Double
                // prototype.
                prefs.putLong(key, Double.doubleToRawLongBits((Double) data));
            }

            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a read right after this in the same process already sees the value.
            prefs.apply();
        }
    }

    /**
     * Get data in preference
     */
    public static Object getFromPrefs(Context context, String key, Object prototype) {
        WeakReference<Context> weakReferenceContext = new WeakReference<>(context);
        if (weakReferenceContext.get() != null) {
            SharedPreferences prefs =
                    PreferenceManager.getDefaultSharedPreferences(weakReferenceContext.get());

            // A key stored under a different type makes the typed getter throw ClassCastException;
            // the empty catch swallows it and the method falls through to return the prototype.
            try
            {
                if (prototype instanceof String) {
                    return prefs.getString(key, prototype.toString());
                } else if (prototype instanceof Integer) {
                    return prefs.getInt(key, (Integer) prototype);
                } else if (prototype instanceof Boolean) {
                    return prefs.getBoolean(key, (Boolean) prototype);
                } else if (prototype instanceof Long) {
                    return prefs.getLong(key, (Long) prototype);
                } else if (prototype instanceof Float) {
                    return prefs.getFloat(key, (Float) prototype);
                } else if (prototype instanceof Double) {
                    return Double.longBitsToDouble(
                            prefs.getLong(key, Double.doubleToLongBits((Double) prototype)));
                }
            } catch(Exception exception)
            {

            }
        }

        return prototype;
    }

    /**
     * Remove key in preference
     */
    public static void removeFromPrefs(Context context, String key) {
        WeakReference<Context> weakReferenceContext = new WeakReference<>(context);
        if (weakReferenceContext.get() != null) {
            SharedPreferences.Editor prefs =
                    PreferenceManager.getDefaultSharedPreferences(weakReferenceContext.get()).edit();
            prefs.remove(key);

            // Removal is applied asynchronously in the same way as saveToPrefs, and removing a key
            // that is not present leaves the preferences unchanged.
            prefs.apply();
        }
    }

    /**
     * Has key in preference
     */
    public static boolean hasKey(Context context, String key) {
        WeakReference<Context> weakReferenceContext = new WeakReference<>(context);
        if (weakReferenceContext.get() != null) {
            SharedPreferences prefs =
                    PreferenceManager.getDefaultSharedPreferences(weakReferenceContext.get());

            // contains finds the key whatever type was stored under it.
            return prefs.contains(key);
        }

        // A null context reports the key as absent.
        return false;
    }


}
