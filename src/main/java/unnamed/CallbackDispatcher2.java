/*
 * Funnels many unrelated deferred calls through one Runnable. A constructor records an opcode plus
 * up to three objects, and run() switches on the opcode and casts the objects to the types that
 * case expects. Most cases forward them to a static method, while the news card, recordings list
 * and trash cases do their UI work inline. The role of each field varies by case, so the same
 * field may be the receiver in one case and a plain argument in another. Opcodes 0 and 1 both go
 * through a private reflective helper that invokes the database's query callback.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.room.QueryInterceptorDatabase;

import com.applovin.sdk.AppLovinPostbackListener;
import com.appsflyer.internal.AFa1cSDK;
import com.appsflyer.internal.AFc1iSDK;
import com.calldorado.ui.news.NewsCardLayout;
import com.calldorado.ui.news.data.NewsItemKotlin;
import com.cyvara.audiorecorder.voicerecorder.app.Contract;
import com.cyvara.audiorecorder.voicerecorder.app.list.RecordsContract;
import com.cyvara.audiorecorder.voicerecorder.app.list.RecordsPresenter;
import com.cyvara.audiorecorder.voicerecorder.app.settings.SettingsMapper;
import com.cyvara.audiorecorder.voicerecorder.app.trash.TrashContract;
import com.cyvara.audiorecorder.voicerecorder.app.trash.TrashPresenter;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;
import com.cyvara.audiorecorder.voicerecorder.util.TimeUtils;
import com.facebook.bolts.CancellationToken;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;
import com.facebook.login.CustomTabLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.facebook.login.NativeAppLoginMethodHandler;
import com.google.android.gms.common.util.BiConsumer;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.huawei.hms.audioeditor.sdk.OnTransformCallBack;
import com.huawei.hms.audioeditor.sdk.ffmepg.FFmpegCmd;
import com.huawei.hms.network.file.api.Response;
import com.huawei.hms.network.file.core.FileManagerException;
import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.AssetDownloader;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.DefaultAdLoader;
import com.vungle.ads.internal.load.DefaultAdLoader$fetchAdMetadata$1;
import com.vungle.ads.internal.load.MraidJsLoader$downloadJs$1$2;
import com.vungle.ads.internal.model.Placement;
import com.vungle.ads.internal.network.TpatSender;
import com.vungle.ads.internal.util.ImageLoader;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

public final class CallbackDispatcher2 implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 20 have their own cases; any other value, including
     * the 21 set by the ImageLoader constructor, falls to the default.
     */
    public final int opcode;
    public final Object payload;
    public final Object extra;
    /**
     * Usually the receiver or first argument. The default case passes payload before target, and
     * case 5 passes extra before payload.
     */
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        int opcode = this.opcode;
        // Only case 7 uses this, as the cursor of its amplitude logging loop; starting at 0 means
        // every amplitude is logged.
        int index = 0;
        Object extra = this.extra;
        Object target = this.target;
        Object payload = this.payload;
        switch (opcode) {
            // Case 0 receives the bind arguments as an Object[] and wraps them with Arrays.asList,
            // a fixed-size list view of that array. Case 1 already holds a List. Both reach the
            // same helper.
            case 0:
                onQuery((QueryInterceptorDatabase) target, (String) payload, java.util.Arrays.asList((Object[]) extra));
                return;
            case 1:
                onQuery((QueryInterceptorDatabase) target, (String) payload, (List) extra);
                return;
            case 2:
                com.applovin.impl.adview.a_2.m((com.applovin.impl.adview.a_2) target, (String) payload, (String) extra);
                return;
            case 3:
                com.applovin.impl.sdk.network.b.e((com.applovin.impl.sdk.network.b) target, (com.applovin.impl.sdk.network.d) payload, (AppLovinPostbackListener) extra);
                return;
            case 4:
                AFa1cSDK.e((AFa1cSDK) target, (Context) payload, (Intent) extra);
                return;
            case 5:
                AFc1iSDK.d((AFc1iSDK) target, (Throwable) extra, (String) payload);
                return;
            case 6:
                NewsCardLayout newsCardLayout = (NewsCardLayout) target;
                NewsItemKotlin newsItemKotlin = (NewsItemKotlin) extra;
                String text = (String) payload;
                // A null item means there is nothing to show: the card is hidden and the click
                // listener, if one is set, is given the card's b value. Otherwise the item is
                // stored in o and rendered.
                if (newsItemKotlin != null) {
                    newsCardLayout.c.findViewById(R.id.news_card_hidden_view).setVisibility(View.GONE);
                    newsCardLayout.o = newsItemKotlin;
                    boolean showTextFirst = newsCardLayout.m;
                    String itemText = newsItemKotlin.b;
                    // When the card's m flag is set, the payload text goes into d and the item's b
                    // into f. Otherwise d gets b and f gets c, so the payload string is shown only
                    // in the flagged layout.
                    if (showTextFirst) {
                        newsCardLayout.d.setText(text);
                        newsCardLayout.f.setText(itemText);
                    } else {
                        newsCardLayout.d.setText(itemText);
                        newsCardLayout.f.setText(newsItemKotlin.c);
                    }
                    TextView textView = newsCardLayout.h;
                    String displayText = newsItemKotlin.g;
                    Context context = newsCardLayout.l;
                    // If OHM cannot parse or format the item's g string, the exception is
                    // swallowed and the raw string is shown as is.
                    try {
                        displayText = OHM.format(OHM.parse(displayText), context);
                    } catch (Exception ignored) {
                    }
                    textView.setText(displayText);
                    newsCardLayout.i.setText(newsItemKotlin.k.a);
                    newsCardLayout.i.setOnClickListener(new MultiActionClickListener(8, newsCardLayout, newsItemKotlin));
                    OHM.loadImage(context, newsItemKotlin.f, newsCardLayout.g, newsCardLayout.p, newsItemKotlin.l);
                    newsCardLayout.q.setVisibility(View.VISIBLE);
                    return;
                }
                int staticValue = NewsCardLayout.s;
                newsCardLayout.setVisibility(View.GONE);
                NewsCardLayout.OnCardClickedListener onCardClickedListener = newsCardLayout.n;
                if (onCardClickedListener != null) {
                    onCardClickedListener.a(newsCardLayout.b);
                    return;
                }
                return;
            case 7:
                RecordsPresenter recordsPresenter = (RecordsPresenter) target;
                Record record = (Record) payload;
                RecordsContract.Callback callback = (RecordsContract.Callback) extra;
                // With no view attached, nothing is displayed and the callback is never called, so
                // a caller waiting on onSuccess gets no answer.
                if (recordsPresenter.view != null) {
                    int[] amps = record.getAmps();
                    int length = amps.length;
                    // The loop first logs every amplitude under the recordAmps tag, one entry per
                    // element. Once index reaches the array length, the else branch does all the
                    // display work and returns. An empty array therefore goes straight to display,
                    // and three amplitudes give three log lines before rendering.
                    while (true) {
                        String listLabel = "";
                        if (index < length) {
                            Integer amp = Integer.valueOf(amps[index]);
                            Log.d("recordAmps", "" + amp);
                            index++;
                        } else {
                            // The waveform gets the raw duration, while the duration text gets it
                            // divided by 1000.
                            recordsPresenter.view.showWaveForm(record.getAmps(), record.getDuration(), 0);
                            recordsPresenter.view.showDuration(TimeUtils.formatDuration(record.getDuration() / 1000));
                            recordsPresenter.view.showName(record.getName());
                            RecordsContract.View labelView = recordsPresenter.view;
                            // A null list time is shown as an empty label rather than passed on.
                            if (record.getListTime() != null) {
                                listLabel = record.getListTime();
                            }
                            labelView.showListLabel(listLabel);
                            String format = record.getFormat();
                            int sampleRate = record.getSampleRate();
                            long size = record.getSize();
                            // Records in 3gp, m4a or wav show their format through formatName, and
                            // any other format appears as the raw string. An ogg record, for
                            // instance, reads size, then the text ogg unchanged, then the
                            // formatted sample rate.
                            boolean equals = format.equals("3gp");
                            SettingsMapper settingsMapper = recordsPresenter.settingsMapper;
                            if (equals) {
                                RecordsContract.View infoView = recordsPresenter.view;
                                // The view is read again here, and the information line is skipped
                                // if the view is now null.
                                if (infoView != null) {
                                    infoView.showInformation(settingsMapper.formatSize(size) + ", " + settingsMapper.formatName(format) + ", " + settingsMapper.formatSampleRate(sampleRate));
                                }
                            } else {
                                RecordsContract.View infoView = recordsPresenter.view;
                                if (infoView != null) {
                                    if (format.equals("m4a") || format.equals("wav")) {
                                        infoView.showInformation(settingsMapper.formatSize(size) + ", " + settingsMapper.formatName(format) + ", " + settingsMapper.formatSampleRate(sampleRate));
                                    } else {
                                        infoView.showInformation(settingsMapper.formatSize(size) + ", " + format + ", " + settingsMapper.formatSampleRate(sampleRate));
                                    }
                                }
                            }
                            // onSuccess fires after the information line but before the bookmark
                            // state and the loaded and ready notifications.
                            callback.onSuccess();
                            if (record.isBookmarked()) {
                                recordsPresenter.view.showBookmarked(record.getId());
                            } else {
                                recordsPresenter.view.showUnbookmarked(record.getId());
                            }
                            recordsPresenter.view.onRecordLoaded();
                            recordsPresenter.view.onRecordReady();
                            return;
                        }
                    }
                } else {
                    return;
                }
            case 8:
                TrashPresenter trashPresenter = (TrashPresenter) target;
                Integer itemId = (Integer) payload;
                TrashContract.CallBack trashCallBack = (TrashContract.CallBack) extra;
                Contract.View trashView = trashPresenter.view;
                // With a view, the restore message is shown and the item with this id is removed
                // from the view; only then is the callback completed. With no view, onComplete is
                // not called.
                if (trashView != null) {
                    trashView.showMessage(R.string.record_restored);
                    trashPresenter.view.onItemRemoved(itemId);
                    trashCallBack.onComplete();
                    return;
                }
                return;
            case 9:
                Task.Companion.f((CancellationToken) target, (TaskCompletionSource) payload, (Callable) extra);
                return;
            case 10:
                CustomTabLoginMethodHandler.a((CustomTabLoginMethodHandler) target, (LoginClient.Request) payload, (Bundle) extra);
                return;
            case 11:
                NativeAppLoginMethodHandler.a((NativeAppLoginMethodHandler) target, (LoginClient.Request) payload, (Bundle) extra);
                return;
            case 12:
                ConfigGetParameterHandler.a((BiConsumer) target, (String) payload, (ConfigContainer) extra);
                return;
            case 13:
                FFmpegCmd.c((String[]) target, (AtomicBoolean) payload, (OnTransformCallBack) extra);
                return;
            case 14:
                com.huawei.hms.network.file.core.f.j.b((com.huawei.hms.network.file.core.f.j) target, (FileManagerException) payload, (Response) extra);
                return;
            case 15:
                AssetDownloader.a((AssetDownloader) target, (DownloadRequest) payload, (AssetDownloadListener) extra);
                return;
            case 16:
                DefaultAdLoader$fetchAdMetadata$1.a((DefaultAdLoader) target, (Placement) payload, (com.vungle.ads.internal.network.Response) extra);
                return;
            case 17:
                DefaultAdLoader$fetchAdMetadata$1.b((DefaultAdLoader) target, (Throwable) payload, (Placement) extra);
                return;
            case 18:
                MraidJsLoader$downloadJs$1$2.a((AssetDownloadListener.DownloadError) target, (DownloadRequest) payload, (File) extra);
                return;
            case 19:
                MraidJsLoader$downloadJs$1$2.b((File) target, (File) payload, (File) extra);
                return;
            case 20:
                TpatSender.a((TpatSender) target, (String) payload, (String) extra);
                return;
            // Reached by the ImageLoader constructor's opcode 21 and by any other unmatched
            // opcode; here payload is the first argument and target the second.
            default:
                ImageLoader.a((String) payload, (ImageLoader) target, (Function1) extra);
                return;
        }
    }

    /**
     * Declares a String payload, so calls whose second argument is statically a String resolve
     * here rather than to the Object overload; both overloads store the fields the same way.
     */
    public CallbackDispatcher2(Object target, String payload, int opcode, Object extra) {
        this.opcode = opcode;
        this.target = target;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * Fixes the opcode at 21 so that run() reaches the default branch with the given string,
     * loader and function.
     */
    public CallbackDispatcher2(String payload, ImageLoader imageLoader, Function1 function1) {
        this.opcode = 21;
        this.payload = payload;
        this.target = imageLoader;
        this.extra = function1;
    }

    /**
     * The general form, accepting any payload with a caller-chosen opcode.
     */
    public CallbackDispatcher2(Object target, Object payload, int opcode, Object extra) {
        this.opcode = opcode;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    // Room keeps the query callback its own lambdas call private; reach it by reflection.
    private static void onQuery(QueryInterceptorDatabase db, String sql, List args) {
        try {
            java.lang.reflect.Field f = QueryInterceptorDatabase.class.getDeclaredField("queryCallback");
            f.setAccessible(true);
            ((androidx.room.RoomDatabase.QueryCallback) f.get(db)).onQuery(sql, args);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, such as the field being absent, is rethrown as an unchecked
            // IllegalStateException wrapping the cause, so run() needs no checked exception.
            throw new IllegalStateException(e);
        }
    }
}
