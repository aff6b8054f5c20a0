/*
 * Receives cloud separation events for an AudioSeparationImpl and forwards them to impl.j,
 * decrementing the static AudioSeparationImpl.b along the way. An error decrements b once and maps
 * the server's code to an SDK code. When impl.i is set, results arrive as task id strings and are
 * wrapped in beans. Otherwise each finished bean is moved to its output location, reported and
 * collected, and the full list is reported when one result exists per requested instrument.
 */
package com.huawei.hms.audioeditor.sdk.separation;

import android.text.TextUtils;

import com.huawei.hms.audioeditor.common.agc.HAEApplication;
import com.huawei.hms.audioeditor.sdk.AudioSeparationCallBack;
import com.huawei.hms.audioeditor.sdk.AudioSeparationImpl;
import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;
import com.huawei.hms.audioeditor.sdk.materials.network.CloudCallBackListener;
import com.huawei.hms.audioeditor.sdk.materials.network.exception.SeparationException;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;

import java.io.File;

public class SeparationCallback implements CloudCallBackListener<Object> {
    public final AudioSeparationImpl impl;

    public SeparationCallback(AudioSeparationImpl impl) {
        this.impl = impl;
    }

    @Override
    public void onError(Exception e) {
        // The decrement happens before e is examined, so every error takes exactly one off,
        // including a null one.
        AudioSeparationImpl.b--;
        if (e == null) {
            this.impl.j.onFail(4004);
            return;
        }
        // The cast requires every non-null error to be a SeparationException.
        SeparationException ge = (SeparationException) e;
        // Each listed server code maps to one SDK code; for example, 2019 gives 8011. Any unlisted
        // code gives 4004.
        if (ge.getErrorCode() == 1001) {
            this.impl.j.onFail(4005);
        } else if (ge.getErrorCode() == 2002) {
            this.impl.j.onFail(2008);
        } else if (ge.getErrorCode() == -1) {
            this.impl.j.onFail(4008);
        } else if (ge.getErrorCode() == 2039) {
            this.impl.j.onFail(1012);
        } else if (ge.getErrorCode() == 2016) {
            this.impl.j.onFail(4003);
        } else if (ge.getErrorCode() == 2019) {
            this.impl.j.onFail(8011);
        } else if (ge.getErrorCode() == 1015) {
            this.impl.j.onFail(4006);
        } else if (ge.getErrorCode() == 1011) {
            this.impl.j.onFail(4010);
        } else if (ge.getErrorCode() == 1012) {
            this.impl.j.onFail(4011);
        } else if (ge.getErrorCode() == 4) {
            this.impl.j.onFail(1013);
        } else {
            this.impl.j.onFail(4004);
        }
    }

    @Override
    public void onFinish(Object result) {
        // In this mode the result is a task id String, and b is decremented before the bean is
        // reported.
        if (impl.i) {
            String taskId = (String) result;
            SeparationBean bean = new SeparationBean();
            bean.setFileKey(taskId);
            AudioSeparationImpl.b--;
            AudioSeparationCallBack callBack = this.impl.j;
            if (callBack != null) {
                callBack.onResult(bean);
            }
            return;
        }
        SeparationBean bean = (SeparationBean) result;
        String outAudioPath = bean.getOutAudioPath();
        String outAudioName = AudioSeparationImpl.getOutputName(this.impl);
        // Takes the text between the last '/' and the last '.', keeping the leading slash; for
        // example, "/cache/abc.wav" gives "/abc". The path must have a '.' after its last '/'.
        String fileName = outAudioPath.substring(outAudioPath.lastIndexOf("/"), outAudioPath.lastIndexOf("."));
        // The default target is the app's separation storage directory joined with that name and
        // the original extension.
        String newOutAudioPath = FileUtil.getAudioSeparateStorageDirectory(
            HAEApplication.getInstance().getAppContext()) + fileName + "." + FileUtil.getFileExtensionName(
            outAudioPath);
        // The output name is the caller's name, or the source name when none is set, followed by
        // "-instrument"; for example, "mix" and "bass" give "mix-bass". It is used only when an
        // output directory is set.
        if (TextUtils.isEmpty(AudioSeparationImpl.getOutputName(this.impl))) {
            outAudioName = fileName + "-" + bean.getInstrument();
        } else {
            outAudioName = outAudioName + "-" + bean.getInstrument();
        }
        if (!TextUtils.isEmpty(AudioSeparationImpl.getOutputDir(this.impl))) {
            newOutAudioPath = new File(AudioSeparationImpl.getOutputDir(this.impl), outAudioName + "." + FileUtil
                .getFileExtensionName(outAudioPath)).getPath();
        }

        // The file is copied and the original deleted only when the paths differ, so a file
        // already at its target stays as it is.
        if (!outAudioPath.equals(newOutAudioPath)) {
            FileUtil.copyFile(outAudioPath, newOutAudioPath);
            FileUtil.delete(AudioSeparationImpl.getContext(this.impl), outAudioPath);
        }
        bean.setOutAudioPath(newOutAudioPath);
        // Each bean is reported on its own before being added to the collected list.
        this.impl.j.onResult(bean);
        AudioSeparationImpl.getResultBeans(this.impl).add(bean);
        // With two requested instruments, the second finished bean triggers onFinish with both
        // beans, and b is decremented once more.
        if (AudioSeparationImpl.getResultBeans(this.impl).size() == AudioSeparationImpl.getInstrumentBeans(this.impl)
            .size()) {
            this.impl.j.onFinish(AudioSeparationImpl.getResultBeans(this.impl));
            AudioSeparationImpl.b--;
        }
    }

    @Override
    public void onUpdate(Object result) {
        // Updates are ignored unless impl.i is set. In that mode a bean carrying the task id and
        // status Integer.MAX_VALUE is reported.
        if (impl.i) {
            SeparationBean bean = new SeparationBean();
            String taskId = (String) result;
            bean.setFileKey(taskId);
            bean.setStatus(Integer.MAX_VALUE);
            impl.j.onResult(bean);
        }
    }
}
