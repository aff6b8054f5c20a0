/*
 * Packs the arguments of one deferred call into five shared fields and implements three unrelated
 * callback interfaces, each of which reads those fields back with casts. The constructor used
 * decides which interface method is meaningful. The first constructor, with kind passed in, serves
 * onSetName; the Uploader constructor sets kind 3 and serves execute; the StaticSessionData
 * constructor sets kind 4 and serves handle. Neither execute nor handle looks at kind, so calling
 * a method that does not match the constructor used hits casts to the wrong type.
 */
package unnamed;

import com.cyvara.audiorecorder.voicerecorder.app.list.DetailActivity;
import com.cyvara.audiorecorder.voicerecorder.app.list.ListActivity;
import com.cyvara.audiorecorder.voicerecorder.app.list.ListFragment;
import com.cyvara.audiorecorder.voicerecorder.app.list.RecordsContract;
import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/**
 * Generic callback dispatcher for various listener interfaces used throughout the app.
 * This class dynamically implements different callback interfaces (e.g., rename listeners,
 * synchronization tasks, or native component handles) based on the operation mode (kind).
 *
 */
public final class CallbackDispatcher implements AndroidUtils.OnSetNameClickListener, SynchronizationGuard.CriticalSection, Deferred.DeferredHandler {
    public final Object target;
    public final Object first;
    /**
     * Holds the record id for kinds 0 to 2, a value added to uploader.g.a() for kind 3, and the
     * long passed on to the native component proxy for kind 4.
     */
    public final long delay;
    public final Object second;
    public final int kind;

    /**
     * The view argument must really be a DetailActivity for kind 0, a ListActivity for kind 1 and
     * a ListFragment for any other kind, because onSetName casts target to that type.
     */
    public CallbackDispatcher(RecordsContract.View mView, String currentName, long recordId, String extra, int kind) {
        this.kind = kind;
        this.target = mView;
        this.first = currentName;
        this.delay = recordId;
        this.second = extra;
    }

    public CallbackDispatcher(Uploader uploader, Iterable events, TransportContext transportContext, long delay) {
        this.kind = 3;
        this.target = uploader;
        this.first = events;
        this.second = transportContext;
        this.delay = delay;
    }

    public CallbackDispatcher(String first, String second, long value, StaticSessionData staticSessionData) {
        this.kind = 4;
        this.first = first;
        this.second = second;
        this.delay = value;
        this.target = staticSessionData;
    }

    @Override
    public void onSetName(String newName) {
        switch (this.kind) {
            case 0:
                DetailActivity detailActivity = (DetailActivity) this.target;
                String currentName = (String) this.first;
                String extra = (String) this.second;
                String[] permissions = DetailActivity.PERMISSIONS;
                detailActivity.getClass();
                // Comparison is case-sensitive here, unlike the list cases. Renaming "Memo" to
                // "memo" renames the record and updates the label and toolbar in this case, but is
                // ignored by kind 1 and the default case. currentName must be non-null; a null
                // newName counts as a change.
                if (!currentName.equals(newName)) {
                    detailActivity.presenter.renameRecord(newName, this.delay, extra);
                    detailActivity.labelText.setText(newName);
                    detailActivity.toolbar.setTitle(newName);
                    return;
                }
                return;
            case 1:
                ListActivity listActivity = (ListActivity) this.target;
                String listCurrentName = (String) this.first;
                String listExtra = (String) this.second;
                int listValue = ListActivity.DEFAULT_VALUE;
                listActivity.getClass();
                if (!listCurrentName.equalsIgnoreCase(newName)) {
                    listActivity.presenter.renameRecord(newName, this.delay, listExtra);
                    return;
                }
                return;
            default:
                ListFragment listFragment = (ListFragment) this.target;
                String fragmentCurrentName = (String) this.first;
                String fragmentExtra = (String) this.second;
                int fragmentIndex = ListFragment.DEFAULT_INDEX;
                listFragment.getClass();
                if (!fragmentCurrentName.equalsIgnoreCase(newName)) {
                    listFragment.presenter.renameRecord(newName, this.delay, fragmentExtra);
                    return;
                }
                return;
        }
    }

    @Override
    public Object execute() {
        Uploader uploader = (Uploader) this.target;
        Iterable iterable = (Iterable) this.first;
        TransportContext transportContext = (TransportContext) this.second;
        EventStore eventStore = uploader.c;
        // X receives the iterable before o0 runs; both act on the EventStore held in the
        // uploader's field c.
        eventStore.X(iterable);
        // The first argument is the sum of uploader.g.a() and the stored delay, e.g. 1000 plus a
        // delay of 500 passes 1500.
        eventStore.o0(uploader.g.a() + this.delay, transportContext);
        return null;
    }

    @Override
    public void handle(Provider provider) {
        // All four stored fields are passed on in order, with target cast back to the
        // StaticSessionData given to the kind-4 constructor.
        CrashlyticsNativeComponentDeferredProxy.b((String) this.first, (String) this.second, this.delay, (StaticSessionData) this.target, provider);
    }
}
