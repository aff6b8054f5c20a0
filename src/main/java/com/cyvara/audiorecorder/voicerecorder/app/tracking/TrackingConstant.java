/*
 * Groups empty nested interfaces under one holder class, each named after an area of the app such
 * as menu, rate, trim, permission or discard; none of them declares any member.
 */
package com.cyvara.audiorecorder.voicerecorder.app.tracking;

public class TrackingConstant {
    public interface Menu {
    }
    public interface Rate {
    }
    public interface PlayRecord {
    }

    public interface Tab {
    }
    public interface RECORD {
    }
    public interface EDIT_LIB {
    }
    public interface FILE {
    }
    public interface CHOOSE_FILE_TRIM {
    }
    public interface TRIM {
    }
    public interface PERMISSION {
    }
    public interface RECORDING {
    }
    public interface DISCARD {
    }
}
