/*
 * Holds the reply to a separation task query. It carries a task id, a string status code and
 * message, an int error code and message, and a list of per-instrument results. Each result gives
 * an instrument, a download url and a file id. Only statusCode and taskId have setters; the other
 * fields are written through their public declarations.
 */
package com.huawei.hms.audioeditor.sdk.bean;

import com.huawei.hms.audioeditor.common.network.http.request.base.BaseCloudResp;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

import java.util.List;

/**
 * 分声结果
 */
@KeepOriginal
public class SeparationQueryTaskResp extends BaseCloudResp {
    /**
     * 任务 ID
     */
    public String taskId;

    /**
     * 状态码
     */
    public String statusCode;

    /**
     * 状态码描述
     */
    public String statusMsg;

    /**
     * 错误码
     */
    public int errorCode;

    /**
     * 错误码描述
     */
    public String errorMsg;

    /**
     * 分声结果列表
     */
    public List<SeparationResultBean> divideResult;

    /**
     * Prints divideResult with the list's own toString, which calls each SeparationResultBean's
     * toString; a null list prints as null.
     */
    @Override
    public String toString() {
        return "SeparationQueryTaskResp{"
                + "taskId='" + taskId + '\''
                + ", statusMsg='" + statusMsg + '\''
                + ", statusCode='" + statusCode + '\''
                + ", errorCode=" + errorCode
                + ", errorMsg='" + errorMsg + '\''
                + ", divideResult=" + divideResult
                + '}';
    }

    @KeepOriginal
    public static class SeparationResultBean {
        public String instrument;
        public String url;
        public String fileId;

        @Override
        public String toString() {
            return "DivideResultBean{" + "instrument='" + instrument + '\'' + ", url='" + url + '\'' + ", fileId='" + fileId + '\''
                + '}';
        }

        public String getFileId() {
            return fileId;
        }

        public String getInstrument() {
            return instrument;
        }

        public String getUrl() {
            return url;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public void setInstrument(String instrument) {
            this.instrument = instrument;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Returns the live list, not a copy, and it is null if it was never assigned.
     */
    public List<SeparationResultBean> getDivideResult() {
        return divideResult;
    }

    /**
     * Reads 0 when never set because the field is a primitive int, while the string fields stay
     * null.
     */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
