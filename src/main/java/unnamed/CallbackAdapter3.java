/*
 * Bundles many single-method callbacks for several libraries into one class whose int mode, fixed
 * at construction, picks the static helper each call is forwarded to. Six methods switch on mode:
 * the Bundle factory, the version extractor, the feature callback, the listener consumer, the
 * data-transport transformer and the success continuation. Each of them has a default branch that
 * catches every value it does not list, and the remaining methods forward to one helper and ignore
 * mode. Each method reads mode on its own, so one value can mean different things: mode 5 builds
 * through r3.b in a(Bundle) yet calls AppEventsManager$start$1.f in onCompleted. No state besides
 * mode is kept.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;

import androidx.activity.result.ActivityResultCallback;

import com.applovin.impl.ph;
import com.applovin.impl.po;
import com.applovin.impl.qh;
import com.applovin.impl.r3;
import com.applovin.impl.r4;
import com.applovin.impl.td;
import com.applovin.impl.uo;
import com.applovin.impl.xq;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.appevents.internal.ActivityLifecycleTracker;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentManager;
import com.facebook.login.widget.LoginButton;
import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.huawei.hms.audioeditor.ui.common.widget.dialog.ProgressDialogFragment;
import com.huawei.hms.audioeditor.ui.editor.export.AudioExportActivity;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONObject;

public final class CallbackAdapter3 implements FeatureManager.Callback, FacebookSdk.GraphRequestCreator, ActivityResultCallback, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter, LibraryVersionComponent.VersionExtractor, Transformer, Continuation, SuccessContinuation, ProgressDialogFragment.a_2, com.huawei.hms.network.embedded.l9, com.huawei.hms.network.embedded.w8, com.applovin.impl.o2.a_2, com.applovin.impl.hc.b, r4, com.applovin.impl.xa.a_2, com.applovin.impl.we.a_2 {
    /**
     * Only selects a branch. An instance built for one interface and handed to another runs that
     * interface's default for values it does not list; for example, mode 21 used as a
     * FeatureManager.Callback runs InstrumentManager.b.
     */
    public final int mode;

    public CallbackAdapter3(int i) {
        this.mode = i;
    }

    @Override // com.applovin.impl.o2.a_2
    public final com.applovin.impl.o2 a(Bundle bundle) {
        // Modes 0–3 and 5–13 each map to their own factory. Mode 4, negative values and values
        // above 13 fall to the default, so mode 4 builds through xq.b.
        switch (this.mode) {
            case 0:
                return ph.b(bundle);
            case 1:
                return po.b(bundle);
            case 2:
                return qh.b.b(bundle);
            case 3:
                return qh.f.b(bundle);
            case 5:
                return r3.b(bundle);
            case 6:
                return com.applovin.impl.r6.b(bundle);
            case 7:
                return td.b(bundle);
            case 8:
                return td.d.b(bundle);
            case 9:
                return td.f.b(bundle);
            case 10:
                return com.applovin.impl.u.b(bundle);
            case 11:
                return com.applovin.impl.u.a_2.b(bundle);
            case 12:
                return uo.c(bundle);
            case 13:
                return com.applovin.impl.vd.b(bundle);
            default:
                return xq.b(bundle);
        }
    }

    /**
     * Ignores mode; the task goes straight to FcmBroadcastProcessor.b and its return value becomes
     * the continuation's result.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        return FcmBroadcastProcessor.b(task);
    }

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public final String extract(Object obj) {
        int i = this.mode;
        Context context = (Context) obj;
        // Modes 17, 18 and 19 pick b, c and d; every other mode uses a. The cast throws
        // ClassCastException if the argument is not a Context.
        switch (i) {
            case 17:
                return FirebaseCommonRegistrar.b(context);
            case 18:
                return FirebaseCommonRegistrar.c(context);
            case 19:
                return FirebaseCommonRegistrar.d(context);
            default:
                return FirebaseCommonRegistrar.a(context);
        }
    }

    /**
     * The result is cast to CallbackManager.ActivityResultParameters before forwarding, so a
     * result of another type throws ClassCastException.
     */
    @Override
    public final void onActivityResult(Object obj) {
        LoginButton.c((CallbackManager.ActivityResultParameters) obj);
    }

    @Override // com.huawei.hms.audioeditor.ui.common.widget.dialog.ProgressDialogFragment.a_2
    public final void onCancel() {
        AudioExportActivity.f1();
    }

    @Override
    public final void a(Object obj, com.applovin.impl.b9 b9) {
        com.applovin.impl.r0.M((com.applovin.impl.s0) obj, b9);
    }

    /**
     * Arguments pass unchanged to FacebookSdk.i, and the GraphRequest it builds is returned as is.
     */
    @Override // com.facebook.FacebookSdk.GraphRequestCreator
    public final GraphRequest createPostRequest(AccessToken accessToken, String str, JSONObject jSONObject, GraphRequest.Callback callback) {
        return FacebookSdk.i(accessToken, str, jSONObject, callback);
    }

    /**
     * Delegates host resolution to the interface's static a; an UnknownHostException from it
     * propagates to the caller.
     */
    @Override // com.huawei.hms.network.embedded.l9
    public final List lookup(String str) throws UnknownHostException {
        return com.huawei.hms.network.embedded.l9.a(str);
    }

    /**
     * The value must be a Long or null; any other type fails the cast.
     */
    @Override // com.applovin.impl.we.a_2
    public final Object a_8(Object obj) {
        return com.applovin.impl.ye.c((Long) obj);
    }

    @Override // com.applovin.impl.xa.a_2
    public final boolean a(int i, int i2, int i3, int i4, int i5) {
        // All five ints pass to xa.c in the same order.
        return com.applovin.impl.xa.c(i, i2, i3, i4, i5);
    }

    @Override // com.google.android.datatransport.Transformer
    public final Object apply(Object obj) {
        // Mode 21 turns a CrashlyticsReport through DataTransportCrashlyticsReportSender.a. Every
        // other mode treats the value as a MessagingClientEventExtension and returns the bytes
        // from its toByteArray.
        switch (this.mode) {
            case 21:
                return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
            default:
                return ((MessagingClientEventExtension) obj).toByteArray();
        }
    }

    @Override // com.huawei.hms.network.embedded.w8
    public final com.huawei.hms.network.embedded.z9 b(com.huawei.hms.network.embedded.da da, com.huawei.hms.network.embedded.ba ba) throws IOException {
        // Both arguments pass through unchanged, and an IOException from the helper reaches the
        // caller.
        return com.huawei.hms.network.embedded.w8.a(da, ba);
    }

    @Override // com.facebook.internal.FeatureManager.Callback
    public final void onCompleted(boolean z) {
        // Modes 0–2 go to FacebookSdk, 4–9 to AppEventsManager$start$1, 10 to
        // ActivityLifecycleTracker and 11–12 to InstrumentManager. Mode 3, negative values and
        // values above 12 take the default InstrumentManager.b, and the boolean passes through
        // unchanged.
        switch (this.mode) {
            case 0:
                FacebookSdk.g(z);
                return;
            case 1:
                FacebookSdk.b(z);
                return;
            case 2:
                FacebookSdk.c(z);
                return;
            case 4:
                AppEventsManager$start$1.c(z);
                return;
            case 5:
                AppEventsManager$start$1.f(z);
                return;
            case 6:
                AppEventsManager$start$1.a(z);
                return;
            case 7:
                AppEventsManager$start$1.e(z);
                return;
            case 8:
                AppEventsManager$start$1.d(z);
                return;
            case 9:
                AppEventsManager$start$1.b(z);
                return;
            case 10:
                ActivityLifecycleTracker.d(z);
                return;
            case 11:
                InstrumentManager.a(z);
                return;
            case 12:
                InstrumentManager.c(z);
                return;
            default:
                InstrumentManager.b(z);
                return;
        }
    }

    @Override // com.applovin.impl.r4
    public final void accept(Object obj) {
        int i = this.mode;
        com.applovin.impl.a7.a_2 listener = (com.applovin.impl.a7.a_2) obj;
        // Mode 14 calls c and mode 15 calls b on the listener; any other mode calls a. Exactly one
        // of the three runs per call.
        switch (i) {
            case 14:
                listener.c();
                return;
            case 15:
                listener.b();
                return;
            default:
                listener.a();
                return;
        }
    }

    @Override // com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator
    public final CornerSize apply(CornerSize cornerSize) {
        // Only an AbsoluteCornerSize is replaced, by a ClampedCornerSize built from the same size
        // value; any other kind comes back as the same object. For example, an absolute size of 24
        // becomes a ClampedCornerSize of 24.
        if (cornerSize instanceof AbsoluteCornerSize) {
            return new ClampedCornerSize(((AbsoluteCornerSize) cornerSize).getCornerSize());
        }
        return cornerSize;
    }

    @Override // com.google.android.material.textfield.TextInputLayout.LengthCounter
    public final int countLength(Editable editable) {
        // A null Editable counts as 0 instead of throwing; otherwise the count is the plain
        // character length.
        if (editable != null) {
            return editable.length();
        }
        return 0;
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        // Mode 24 expects a ConfigContainer. Mode 25 and every other mode expect a
        // ConfigFetchHandler.FetchResponse, routed to a for 25 and to c otherwise. The task the
        // helper returns is chained as is.
        switch (this.mode) {
            case 24:
                return FirebaseRemoteConfig.e((ConfigContainer) obj);
            case 25:
                return FirebaseRemoteConfig.a((ConfigFetchHandler.FetchResponse) obj);
            default:
                return FirebaseRemoteConfig.c((ConfigFetchHandler.FetchResponse) obj);
        }
    }
}
