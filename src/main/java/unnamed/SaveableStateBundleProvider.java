/*
 * Saved-state provider that takes the map returned by the registry's e() and stores each key's
 * list as a parcelable array list in a new Bundle. An empty map gives an empty bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final public class SaveableStateBundleProvider implements SavedStateRegistry.SavedStateProvider {

    public final SaveableStateRegistry registry;

    public SaveableStateBundleProvider(SaveableStateRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final Bundle saveState() {
        Map map = registry.e();
        Bundle bundle = new Bundle();
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String name = (String) entry.getKey();
            List list = (List) entry.getValue();
            // putParcelableArrayList needs an ArrayList, so other List types are copied. The
            // element cast is unchecked, so nothing here checks that the items are Parcelable.
            ArrayList<Parcelable> parcelables = list instanceof ArrayList ? (ArrayList<Parcelable>) list : new ArrayList<>((Collection<Parcelable>) list);
            bundle.putParcelableArrayList(name, parcelables);
        }
        return bundle;
    }

}
