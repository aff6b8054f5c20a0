package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;

import org.json.JSONArray;

// List of strings that writes itself as a JSON array to SharedPreferences after every change
public class PersistedStringList extends ArrayList {

    /**
     * Both fields must be set before the first change, or persistEntries throws
     * NullPointerException.
     */
    public String prefsKey;
    public SharedPreferences prefs;

    /**
     * Rewrites the whole list on every change, so each write grows with the list size. apply()
     * commits asynchronously.
     */
    public final void persistEntries() {
        String json = new JSONArray(this).toString();
        this.prefs.edit().putString(this.prefsKey, json).apply();
    }

    @Override // java.util.ArrayList, java.util.AbstractList, java.util.List
    public final void add(int index, Object value) {
        // Values must be Strings; anything else throws ClassCastException before the list changes.
        insertPersisted(index, (String) value);
    }

    @Override // java.util.ArrayList, java.util.AbstractList, java.util.List
    public final Object remove(int index) {
        // An out-of-range index throws before anything is persisted.
        String removed = (String) super.remove(index);
        persistEntries();
        return removed;
    }

    @Override // java.util.ArrayList, java.util.AbstractList, java.util.List
    public final Object set(int index, Object value) {
        String previous = (String) super.set(index, (String) value);
        persistEntries();
        return previous;
    }

    // New entries go to the front of the list
    @Override // java.util.ArrayList, java.util.AbstractList, java.util.Collection, java.util.List
    public final boolean add(Object value) {
        insertPersisted(0, (String) value);
        return true;
    }

    @Override // java.util.ArrayList, java.util.Collection, java.util.List
    public final boolean remove(Object obj) {
        // Persists even when nothing was removed.
        boolean remove = super.remove(obj);
        persistEntries();
        return remove;
    }

    public final void insertPersisted(int index, String value) {
        super.add(index, (String) value);
        persistEntries();
    }
}
