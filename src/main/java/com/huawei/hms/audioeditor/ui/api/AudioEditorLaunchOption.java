// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.api;

import java.util.ArrayList;
import java.util.List;

/**
 * How the editor is opened: files to import, draft to reopen and whether to keep a draft.
 * a() draft id, b() draft mode, c() export folder, d() files, e()/f() first/second menu ids,
 * g() whether the export goes to the public music folder.
 */
public class AudioEditorLaunchOption {
    /**
     * The builder defaults to SAVE_DRAFT, so only NOT_SAVE has to be set.
     */
    public enum DraftMode {
        SAVE_DRAFT, NOT_SAVE
    }

    /**
     * Lists are kept by reference from the builder, so later changes to the caller's list show
     * through d(), e() and f().
     */
    private final ArrayList<AudioInfo> filePaths;
    private final String draftId;
    private final DraftMode draftMode;
    private final String exportPath;
    private final List<Integer> firstMenuList;
    private final List<Integer> secondMenuList;
    private final boolean exportToMusic;

    /**
     * Copies the builder's values at build time; later setter calls on the builder do not change
     * an option already built.
     */
    private AudioEditorLaunchOption(Builder b) {
        filePaths = b.filePaths;
        draftId = b.draftId;
        draftMode = b.draftMode;
        exportPath = b.exportPath;
        firstMenuList = b.firstMenuList;
        secondMenuList = b.secondMenuList;
        exportToMusic = b.exportToMusic;
    }

    /**
     * Null unless setDraftId was called; the same holds for c(), d(), e() and f().
     */
    public String a() {
        return draftId;
    }

    public DraftMode b() {
        return draftMode;
    }

    public String c() {
        return exportPath;
    }

    public ArrayList<AudioInfo> d() {
        return filePaths;
    }

    public List<Integer> e() {
        return firstMenuList;
    }

    public List<Integer> f() {
        return secondMenuList;
    }

    /**
     * False unless setExportToMusic(true) was called.
     */
    public boolean g() {
        return exportToMusic;
    }

    /**
     * Each setter returns this for chaining, and any field may be left unset.
     */
    public static class Builder {
        private ArrayList<AudioInfo> filePaths;
        private String draftId;
        private DraftMode draftMode = DraftMode.SAVE_DRAFT;
        private String exportPath;
        private List<Integer> firstMenuList;
        private List<Integer> secondMenuList;
        private boolean exportToMusic;

        public Builder setFilePaths(ArrayList<AudioInfo> filePaths) {
            this.filePaths = filePaths;
            return this;
        }

        public Builder setDraftId(String draftId) {
            this.draftId = draftId;
            return this;
        }

        public Builder setDraftMode(DraftMode draftMode) {
            this.draftMode = draftMode;
            return this;
        }

        public Builder setExportPath(String exportPath) {
            this.exportPath = exportPath;
            return this;
        }

        public Builder setFirstMenuList(List<Integer> ids) {
            this.firstMenuList = ids;
            return this;
        }

        public Builder setSecondMenuList(List<Integer> ids) {
            this.secondMenuList = ids;
            return this;
        }

        public Builder setExportToMusic(boolean exportToMusic) {
            this.exportToMusic = exportToMusic;
            return this;
        }

        /**
         * Every call returns a new option, so one builder can produce several with changes between
         * calls.
         */
        public AudioEditorLaunchOption build() {
            return new AudioEditorLaunchOption(this);
        }
    }
}
