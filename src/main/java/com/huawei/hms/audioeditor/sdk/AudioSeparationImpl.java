/*
 * Drives cloud audio separation. The caller first sets the instruments with a(List), then starts a
 * task with the four-argument a(...) or with b(String, callback); both validate limits, input,
 * network and storage before SeparationCloudDataManager.startSeparationTasks receives the
 * instrument beans. a() and a(taskId, callback) cancel work, a(url, dir, name, callback) downloads
 * a separated file, a(taskId, listener) queries a task's status and getInstruments queries the
 * available types. The static counter b is checked against a to limit how many tasks run at once,
 * and static accessors expose the output name, directory, context and bean lists to other classes.
 */
package com.huawei.hms.audioeditor.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.audioeditor.common.agc.HAEApplication;
import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;
import com.huawei.hms.audioeditor.sdk.engine.audio.HmcAudioEncoder;
import com.huawei.hms.audioeditor.sdk.separation.c;
import com.huawei.hms.audioeditor.sdk.separation.d;
import com.huawei.hms.audioeditor.sdk.separation.f;
import com.huawei.hms.audioeditor.sdk.materials.network.CloudCallBackListener;
import com.huawei.hms.audioeditor.sdk.materials.network.MaterialsDownloadCallBack;
import com.huawei.hms.audioeditor.sdk.materials.network.SeparationCloudCallBack;
import com.huawei.hms.audioeditor.sdk.materials.network.SeparationCloudDataManager;
import com.huawei.hms.audioeditor.sdk.materials.network.exception.SeparationException;
import com.huawei.hms.audioeditor.sdk.materials.network.request.MaterialsDownloadResourceEvent;
import com.huawei.hms.audioeditor.sdk.materials.network.request.SeparationInstrumentQueryTaskEvent;
import com.huawei.hms.audioeditor.sdk.materials.network.request.SeparationInstrumentTypeEvent;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.framework.common.NetworkUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.LogAndStringHelpers;

public class AudioSeparationImpl {
    // suffix of the separated audio file
    public static String c = ".mp3";
    // maximum number of separation tasks running at the same time
    public static int a = 10;
    // number of separation tasks currently running
    public static int b = 0;
    /**
     * Callback of the current separation; it also receives onCancel from a() and the
     * instrument-list failure 2008 from the check method.
     */
    public AudioSeparationCallBack j;
    /**
     * Application context, fetched again from HAEApplication by each entry point that uses it.
     */
    public Context m;
    /**
     * Cloud manager; each start creates a new one, while the cancel and download paths create one
     * only if none exists yet.
     */
    public SeparationCloudDataManager d;
    /**
     * Instrument names last given to a(List); a start requires it to be non-empty and free of null
     * and empty entries.
     */
    public List<String> g;
    // output directory
    public String k;
    // output file name without suffix
    public String l;
    /**
     * Result bean list, newly created empty alongside e by a(List).
     */
    public List<SeparationBean> f;
    /**
     * true when started through b(String, ...) and false through the four-argument start; passed
     * on to startSeparationTasks.
     */
    public boolean i = false;
    // set once a cancel has been requested
    public boolean h = false;
    /**
     * One bean per instrument name from a(List); while it is null or empty, a(String) starts
     * nothing.
     */
    public List<SeparationBean> e = null;

    /**
     * Static accessors give other classes the fields of a given instance; the get... methods below
     * return the same fields under readable names.
     */
    public static String a(AudioSeparationImpl audioSeparationImpl) {
        return audioSeparationImpl.l;
    }

    /**
     * Forwards to the instance method that maps a SeparationException to a callback code.
     */
    public static void a(AudioSeparationImpl audioSeparationImpl, SeparationException separationException, SeparationCloudCallBack separationCloudCallBack) {
        audioSeparationImpl.a(separationException, separationCloudCallBack);
    }

    public static String b(AudioSeparationImpl audioSeparationImpl) {
        return audioSeparationImpl.k;
    }

    public static Context c(AudioSeparationImpl audioSeparationImpl) {
        return audioSeparationImpl.m;
    }

    public static List d(AudioSeparationImpl audioSeparationImpl) {
        return audioSeparationImpl.f;
    }

    public static List e(AudioSeparationImpl audioSeparationImpl) {
        return audioSeparationImpl.e;
    }
    public static String getOutputName(AudioSeparationImpl impl) { return impl.l; }
    public static String getOutputDir(AudioSeparationImpl impl) { return impl.k; }
    public static Context getContext(AudioSeparationImpl impl) { return impl.m; }
    public static List<SeparationBean> getResultBeans(AudioSeparationImpl impl) { return impl.f; }
    public static List<SeparationBean> getInstrumentBeans(AudioSeparationImpl impl) { return impl.e; }

    @KeepOriginal
    public void getInstruments(SeparationCloudCallBack separationCloudCallBack) {
        this.m = HAEApplication.getInstance().getAppContext();
        // Without network the callback gets 2009 and no query is sent; a null callback means the
        // call just returns.
        if (!NetworkUtil.isNetworkAvailable(this.m)) {
            if (separationCloudCallBack != null) {
                separationCloudCallBack.onError(2009);
                return;
            }
            return;
        }
        SeparationInstrumentTypeEvent separationInstrumentTypeEvent = new SeparationInstrumentTypeEvent();
        separationInstrumentTypeEvent.setType("seperation");
        // The answer is handled by a k.b object built from this instance and the caller's
        // callback.
        SeparationCloudDataManager.queryTypeInfo(separationInstrumentTypeEvent, new com.huawei.hms.audioeditor.sdk.k.b(this, separationCloudCallBack));
    }

    /**
     * Starts separation with no output name or directory: sets i to true, runs the shared checks,
     * then starts the tasks with a new manager that has UI disabled. Unlike the four-argument
     * start it leaves the cancel mark h unchanged.
     */
    public void b(String str, AudioSeparationCallBack audioSeparationCallBack) {
        this.m = HAEApplication.getInstance().getAppContext();
        this.j = audioSeparationCallBack;
        this.i = true;
        if (a(str, audioSeparationCallBack)) {
            return;
        }
        this.d = new SeparationCloudDataManager();
        this.d.setUI(false);
        a(str);
    }

    /**
     * Cancels the whole separation: sets h, asks the manager (if any) to cancel with a d object as
     * its callback, and tells j onCancel at once without waiting for the manager.
     */
    public void a() {
        this.h = true;
        SeparationCloudDataManager separationCloudDataManager = this.d;
        if (separationCloudDataManager != null) {
            separationCloudDataManager.cancelSeparationTask(new d(this));
        }
        AudioSeparationCallBack audioSeparationCallBack = this.j;
        if (audioSeparationCallBack != null) {
            audioSeparationCallBack.onCancel();
        }
    }

    /**
     * Cancels one task by id; a manager is created if none exists, so the cancel request is still
     * sent, and the outcome goes to a k.e object holding the callback and id.
     */
    public void a(String str, AudioSeparationTaskCallBack<Integer> audioSeparationTaskCallBack) {
        this.h = true;
        if (this.d == null) {
            SmartLog.e("HAEAudioDivideFile", "cancel dataManager is null");
            this.d = new SeparationCloudDataManager();
            this.d.setUI(false);
        }
        this.d.cancelSeparationTask(str, new com.huawei.hms.audioeditor.sdk.k.e(this, audioSeparationTaskCallBack, str));
    }

    public void a(String str, String str2, String str3, MaterialsDownloadCallBack materialsDownloadCallBack) {
        // file suffix taken from the url; null once one of the checks below has failed
        String str4;
        // The url must contain '?', because the suffix is cut from the text before the last '?'; a
        // missing, non-url or query-less url fails with 8009.
        if (TextUtils.isEmpty(str) || !com.huawei.hms.audioeditor.common.network.NetworkUtil.isURL(str) || !str.contains("?")) {
            if (materialsDownloadCallBack != null) {
                materialsDownloadCallBack.onDownloadFailed(8009);
                return;
            }
            return;
        }
        // An empty or non-directory target directory gives 8006, an empty file name 8007.
        if (TextUtils.isEmpty(str2)) {
            if (materialsDownloadCallBack != null) {
                materialsDownloadCallBack.onDownloadFailed(8006);
            }
            str4 = null;
        } else if (!new File(str2).isDirectory()) {
            if (materialsDownloadCallBack != null) {
                materialsDownloadCallBack.onDownloadFailed(8006);
            }
            str4 = null;
        } else if (TextUtils.isEmpty(str3)) {
            if (materialsDownloadCallBack != null) {
                materialsDownloadCallBack.onDownloadFailed(8007);
            }
            str4 = null;
        } else {
            // Example: for a url whose path ends with song.mp3 followed by ?t=1, the text before
            // '?' ends in song.mp3 and the suffix is .mp3 (four characters); a suffix such as
            // .flac has five characters and fails with 8009.
            String substring = str.substring(0, str.lastIndexOf("?"));
            str4 = substring.substring(substring.lastIndexOf("."));
            if (TextUtils.isEmpty(str4) || str4.length() != 4) {
                if (materialsDownloadCallBack != null) {
                    materialsDownloadCallBack.onDownloadFailed(8009);
                }
                str4 = null;
            } else if (new File(str2, LogAndStringHelpers.concat(str3, str4)).exists()) {
                if (materialsDownloadCallBack != null) {
                    materialsDownloadCallBack.onDownloadFailed(1006);
                }
                str4 = null;
            }
        }
        if (str4 == null) {
            return;
        }
        // The permission check gets the directory and a name made of the current millisecond time,
        // the name and the suffix; failure gives 2002.
        if (!FileUtil.checkFileWritePermission(str2, System.currentTimeMillis() + str3 + str4)) {
            SmartLog.e("HAEAudioDivideFile", "no StoragePermission!");
            if (materialsDownloadCallBack != null) {
                materialsDownloadCallBack.onDownloadFailed(2002);
                return;
            }
            return;
        }
        MaterialsDownloadResourceEvent materialsDownloadResourceEvent = new MaterialsDownloadResourceEvent();
        materialsDownloadResourceEvent.setContext(HAEApplication.getInstance().getAppContext());
        materialsDownloadResourceEvent.setUrl(str);
        // The file id is name plus suffix, while the content id is the bare name.
        materialsDownloadResourceEvent.setFileId(str3 + str4);
        materialsDownloadResourceEvent.setContentId(str3);
        materialsDownloadResourceEvent.setDownloadDir(str2);
        SeparationBean separationBean = new SeparationBean();
        if (this.d == null) {
            SmartLog.e("HAEAudioDivideFile", "startDownloadTask dataManager is null");
            this.d = new SeparationCloudDataManager();
            this.d.setUI(false);
        }
        // The download runs asynchronously; its outcome goes to an f object given the callback,
        // directory, name and suffix.
        this.d.setAsync(true);
        this.d.downloadResource(separationBean, materialsDownloadResourceEvent, new f(this, materialsDownloadCallBack, str2, str3, str4));
    }

    /**
     * Queries one task's status by id through a static manager call, so no manager instance is
     * needed.
     */
    public void a(String str, CloudCallBackListener cloudCallBackListener) {
        SeparationInstrumentQueryTaskEvent separationInstrumentQueryTaskEvent = new SeparationInstrumentQueryTaskEvent();
        separationInstrumentQueryTaskEvent.setTaskId(str);
        SeparationCloudDataManager.queryInstrumentTaskStatus(separationInstrumentQueryTaskEvent, cloudCallBackListener);
    }

    public void a(String str, String str2, String str3, AudioSeparationCallBack audioSeparationCallBack) {
        this.m = HAEApplication.getInstance().getAppContext();
        this.j = audioSeparationCallBack;
        // Clears the mode flag and any earlier cancel mark before the checks run.
        this.i = false;
        this.h = false;
        if (a(str, audioSeparationCallBack)) {
            return;
        }
        // A name of only spaces trims to empty and leaves l as it was; a non-empty name that fails
        // the file-name test gives 3007.
        if (str3 != null) {
            str3 = str3.trim();
        }
        if (!TextUtils.isEmpty(str3)) {
            if (FileUtil.isFileNameAvable(str3)) {
                this.l = str3;
            } else if (audioSeparationCallBack != null) {
                audioSeparationCallBack.onFail(3007);
                return;
            } else {
                return;
            }
        }
        // An empty directory argument stores the default separation storage directory in k, then
        // reports 1005 and starts nothing.
        if (TextUtils.isEmpty(str2)) {
            this.k = FileUtil.getAudioSeparateStorageDirectory(this.m);
            if (audioSeparationCallBack != null) {
                audioSeparationCallBack.onFail(1005);
                return;
            }
            return;
        }
        File file = new File(str2);
        // A missing directory is created; an existing path must be a directory; either failure
        // gives 8006.
        if (!file.exists() ? !file.mkdirs() : !file.isDirectory()) {
            if (audioSeparationCallBack != null) {
                audioSeparationCallBack.onFail(8006);
                return;
            }
            return;
        }
        this.k = str2;
        // Example: name song and the .mp3 suffix give song.mp3 inside k; if that file already
        // exists the start fails with 1006.
        if (new File(this.k, this.l + c).exists()) {
            if (audioSeparationCallBack != null) {
                audioSeparationCallBack.onFail(1006);
                return;
            }
            return;
        }
        // The write check uses a name made of the current millisecond time, the output name and
        // the suffix; failure gives 2002.
        if (!FileUtil.checkFileWritePermission(this.k, System.currentTimeMillis() + this.l + c)) {
            SmartLog.e("HAEAudioDivideFile", "no StoragePermission!");
            if (audioSeparationCallBack != null) {
                audioSeparationCallBack.onFail(2002);
                return;
            }
            return;
        }
        // A new manager is created only after every check has passed, and the tasks are started on
        // it.
        this.d = new SeparationCloudDataManager();
        this.d.setUI(false);
        a(str);
    }

    public void a(List<String> list) {
        this.g = list;
        List<String> list2 = this.g;
        // A null or empty list is stored in g but leaves e and f as they were, so the next start
        // fails its check with 2008.
        if (list2 == null || list2.isEmpty()) {
            return;
        }
        this.e = new ArrayList<>();
        this.f = new ArrayList<>();
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            // Example: two names give e two beans in the same order, each carrying one instrument,
            // and f starts empty.
            SeparationBean separationBean = new SeparationBean();
            separationBean.setInstrument(it.next());
            this.e.add(separationBean);
        }
    }

    // Returns true when the separation must not start; the reason has then been reported.
    public final boolean a(String str, AudioSeparationCallBack audioSeparationCallBack) {
        // Example: with b at 10 and a at 10 the start is refused with 4006.
        if (b >= a) {
            if (audioSeparationCallBack != null) {
                audioSeparationCallBack.onFail(4006);
            }
            SmartLog.e("HAEAudioDivideFile", "task Limit!, please wait");
            return true;
        }
        List<String> list = this.g;
        if (list != null && !list.isEmpty()) {
            // Instrument-list errors go to j rather than the argument; both start methods set j to
            // that same callback before calling here.
            if (this.g.contains(null) || this.g.contains("")) {
                AudioSeparationCallBack audioSeparationCallBack2 = this.j;
                if (audioSeparationCallBack2 != null) {
                    audioSeparationCallBack2.onFail(2008);
                }
                return true;
            } else if (!NetworkUtil.isNetworkAvailable(this.m)) {
                if (audioSeparationCallBack != null) {
                    audioSeparationCallBack.onFail(2009);
                }
                return true;
            } else if (!FileUtil.checkStoragePermission(this.m, str)) {
                SmartLog.e("HAEAudioDivideFile", "no StoragePermission!");
                if (audioSeparationCallBack != null) {
                    audioSeparationCallBack.onFail(2002);
                }
                return true;
            } else if (TextUtils.isEmpty(str)) {
                SmartLog.e("HAEAudioDivideFile", "inAudioPath mustn't be null!");
                if (audioSeparationCallBack != null) {
                    audioSeparationCallBack.onFail(2003);
                }
                return true;
            } else {
                File file = new File(str);
                // The input must be an existing regular file with at least one byte; otherwise
                // 2003.
                if (!file.exists() || !file.isFile() || file.length() <= 0) {
                    if (audioSeparationCallBack != null) {
                        audioSeparationCallBack.onFail(2003);
                    }
                    return true;
                } else if (!HmcAudioEncoder.getAudioInfo(str).isValidAudio()) {
                    if (audioSeparationCallBack != null) {
                        audioSeparationCallBack.onFail(4003);
                    }
                    return true;
                } else {
                    return false;
                }
            }
        }
        // Reached when g is null or empty: no instruments were set, so j gets 2008.
        AudioSeparationCallBack audioSeparationCallBack3 = this.j;
        if (audioSeparationCallBack3 != null) {
            audioSeparationCallBack3.onFail(2008);
        }
        return true;
    }

    public final void a(String str) {
        // Does nothing, and leaves the counter unchanged, when no instrument beans exist.
        List<SeparationBean> list = this.e;
        if (list == null || list.isEmpty()) {
            return;
        }
        // The running-task count rises here before the manager is called; this class never lowers
        // it.
        b++;
        // Progress and results go to a c object built from this instance.
        this.d.startSeparationTasks(str, this.e, this.i, new c(this));
    }

    public final void a(SeparationException separationException, SeparationCloudCallBack separationCloudCallBack) {
        // Cloud error 1001 becomes 4005 and any other code becomes 4004; the callback must not be
        // null.
        if (separationException.getErrorCode() == 1001) {
            separationCloudCallBack.onError(4005);
        } else {
            separationCloudCallBack.onError(4004);
        }
    }
}
