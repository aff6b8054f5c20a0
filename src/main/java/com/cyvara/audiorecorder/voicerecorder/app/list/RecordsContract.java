// Contract of the record list and detail screens. The presenter and its three views name the same
// step differently; the defaults below route each name to the one that does the work.
package com.cyvara.audiorecorder.voicerecorder.app.list;

import com.cyvara.audiorecorder.voicerecorder.app.Contract;
import com.cyvara.audiorecorder.voicerecorder.app.info.RecordInfo;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Two-level contract: one View interface and one UserActionsListener interface for the list and
 * detail screens, plus a Callback for record selection. Aliases resolve only through the default
 * bodies here, so an implementation that overrides an alias instead of its target cuts the alias
 * off from that target.
 */
public interface RecordsContract {

    /**
     * Result hook handed to selectRecord, and to loadRecord, which passes it through unchanged; it
     * carries no data, only success or failure.
     */
    interface Callback {
        void onSuccess();

        void onError();
    }

    /**
     * Every View method has a default, so a screen overrides only what it displays. Calls on a
     * name it leaves alone fall through to the chained default and stop at an empty body.
     */
    interface View extends Contract.View {
        // list content
        default void showRecords(int order, ArrayList<ListItem> items) { updateRecords(order, items); }
        /**
         * Target of both showRecords and showRecordList; a view that overrides only this method
         * receives all three list-content calls.
         */
        default void updateRecords(int order, ArrayList<ListItem> items) {}
        /**
         * Chains showRecordList, then showRecords, then updateRecords; a view that overrides
         * showRecords intercepts this path as well.
         */
        default void showRecordList(int order, ArrayList<ListItem> items) { showRecords(order, items); }
        /**
         * Not chained to updateRecords, so a view that only overrides updateRecords ignores
         * appended pages.
         */
        default void appendRecords(int order, ArrayList<ListItem> items) {}
        /**
         * showRecordsCount and setRecordCount both end in updateCountLabel with the same count.
         */
        default void showRecordsCount(int count) { updateCountLabel(count); }
        default void setRecordCount(int count) { updateCountLabel(count); }
        default void updateCountLabel(int count) {}
        default void showTotalDuration(int duration) {}
        /**
         * Both empty-list names reach showEmptyState; showNonEmptyState has no alias and must be
         * overridden directly.
         */
        default void showEmptyList() { showEmptyState(); }
        default void showEmptyState() {}
        default void showNonEmptyState() {}
        /**
         * Singular and plural names meet in showNoSearchResults.
         */
        default void showNoSearchResult() { showNoSearchResults(); }
        default void showNoSearchResults() {}
        /**
         * Ends in onDataRefresh; onListUpdated is a separate hook that nothing here calls.
         */
        default void notifyDataChanged() { onDataRefresh(); }
        default void onDataRefresh() {}
        default void onListUpdated() {}
        /**
         * Ends in onLoadComplete; onRecordsLoaded and onRecordsLoadFailed are separate and
         * unchained.
         */
        default void onLoadFinished() { onLoadComplete(); }
        default void onLoadComplete() {}
        default void onRecordsLoaded() {}
        default void onRecordsLoadFailed() {}
        /**
         * showSortType carries no order value; the view only learns that the sort changed through
         * onSortChanged.
         */
        default void showSortType() { onSortChanged(); }
        default void onSortChanged() {}
        default void clearSelection() {}
        default void onRefresh() {}
        default void onSearchQuery(String query) {}
        default void onSearchStart() {}
        default void onSearchCleared() {}
        default void onFilterApplied(String query) {}
        default void onFilterCleared() {}
        default void onTitleChanged(String name) {}
        default void onAdsReady() {}
        default void onDone() {}
        default void onEmpty() {}
        default void onHide() {}
        default void onCancel() {}
        default void showFilename(String name) {}
        default void showRecordsLostMessage(List<Record> records) {}

        // single records
        default void onRecordChanged(int id) { refreshItem(id); onBookmarkChanged(); }
        /**
         * Same body as onRecordChanged: the item is redrawn first, then the bookmark hook runs, so
         * a bookmark view sees the refreshed row.
         */
        default void onRecordRefreshed(int id) { refreshItem(id); onBookmarkChanged(); }
        default void refreshItem(int id) {}
        default void onBookmarkChanged() {}
        default void showBookmarked() {}
        /**
         * Overload by id; the no-argument showBookmarked and hideBookmarked are independent and
         * not routed to it.
         */
        default void showBookmarked(long id) {}
        default void showUnbookmarked(long id) {}
        default void hideBookmarked() {}
        /**
         * The long argument selects removeRecord(long); removeRecord(int) is reached only by a
         * caller passing an int.
         */
        default void deleteRecord(long id) { removeRecord(id); }
        default void removeRecord(long id) {}
        default void removeRecord(int id) {}
        /**
         * Index-based removal ends in removeAt; onItemRemoved is a separate hook, not called by
         * this chain.
         */
        default void removeRecordAt(int index) { removeAt(index); }
        default void removeAt(int index) {}
        default void onItemRemoved(int index) {}
        default void showRecordInfo(RecordInfo info) {}
        default void showInformation(String info) {}
        default void decodeRecord(int id) {}
        default void onRecordLoaded() {}
        default void onRecordReady() {}
        /**
         * Chains showRecordDetail, then saveRecordToFile, then the three-argument onRecordSaved;
         * the no-argument onRecordSaved is outside this chain.
         */
        default void showRecordDetail(String name, long id, String format) { saveRecordToFile(name, id, format); }
        default void saveRecordToFile(String name, long id, String format) { onRecordSaved(name, id, format); }
        default void onRecordSaved(String name, long id, String format) {}
        default void onRecordSaved() {}
        default void setFilePath(String path) {}
        /**
         * showRecordName goes through showName, so both end in setLabelText with the same string.
         */
        default void showName(String name) { setLabelText(name); }
        default void showRecordName(String name) { showName(name); }
        default void setLabelText(String name) {}
        default void onTitleShown() {}

        // player
        default void showPanelProgress() { showLoading(); }
        /**
         * Both panel progress names end in showLoading or hideLoading.
         */
        default void hidePanelProgress() { hideLoading(); }
        default void showLoading() {}
        default void hideLoading() {}
        /**
         * Only showing is aliased; hidePlayPanel has no alias.
         */
        default void showPlayerPanel() { showPlayPanel(); }
        default void showPlayPanel() {}
        default void hidePlayPanel() {}
        /**
         * The start state is drawn by showPlayButton; pause and stop have their own unchained
         * hooks.
         */
        default void showPlayStart() { showPlayButton(); }
        default void showPlayPause() {}
        default void showPlayButton() {}
        default void showPlayStop() {}
        /**
         * onPlayProgress and showPlayProgress both land in updatePlayback, whereas onSeekTo and
         * onPositionChanged do not.
         */
        default void onPlayProgress(int progress, long mills) { updatePlayback(progress, mills); }
        default void showPlayProgress(int progress, long mills) { updatePlayback(progress, mills); }
        default void updatePlayback(int progress, long mills) {}
        default void onSeekTo(int progress, long mills) {}
        default void onPositionChanged(int progress, long mills) {}
        default void onSeekComplete(int position) {}
        /**
         * Notifies the position change before highlighting, both with the same id.
         */
        default void showActiveRecord(int id) { onPlayingPositionChanged(id); highlightPlaying(id); }
        default void onPlayingPositionChanged(int id) {}
        default void highlightPlaying(int id) {}
        default void showWaveForm(int[] amps, long duration, long position) {}
        default void showDuration(String duration) {}
        default void showPlaybackInfo(String title, long duration, String created) {}
        default void startPlaybackService() {}
        default void startPlayback() {}
        default void playRecord() {}
        default void onStopped() {}
        default void onPlaybackComplete() {}
        default void onPlaybackStarted() {}
        default void onPlaybackPrepared() {}
        default void onPlaybackPaused() {}
        default void onPlaybackEnded() {}
        default void onPlaybackReset() {}
        default void showPlaybackError(int code) {}
        default void onSpeedChanged() {}
        default void onDurationChanged(long duration) {}
        default void onDurationShown() {}

        // labels
        default void showListLabel(String labels) {}
        default void showLabelDialog(String labels) {}
        /**
         * Ends in showToastError; the other label hooks have no aliases.
         */
        default void showEmptyListTime() { showToastError(); }
        default void showToastError() {}
        default void onLabelAdded(int code) {}
        default void onLabelRemoved(int code) {}
        default void onItemsChanged(int code, ArrayList<String> items) {}
        default void onTagsChanged(int code, ArrayList<String> items) {}
    }

    // Raw on purpose: RecordsPresenter overrides bindView(Contract.View).
    @SuppressWarnings("rawtypes")
    interface UserActionsListener extends Contract.UserActionsListener {
        /** Unbinds only while view is the one bound: a screen that takes over binds before the one it replaces goes. */
        void unbindView(Contract.View view);

        /**
         * Abstract: each listener implementation supplies these, and the default aliases below
         * forward to them.
         */
        void loadRecords();
        void reloadRecords();
        /**
         * Reached by loadPage and loadMore with the same page number.
         */
        void reloadRecordsAt(int page);
        void refreshRecords();
        void onRefreshRequested();
        void onRecordsChanged();
        /**
         * setShowBookmarks forwards its flag here unchanged, so a null Boolean passes through as
         * null.
         */
        void setLocked(Boolean locked);
        void setRecordOrder(int order);
        /**
         * Completion is reported through the Callback; loadRecord is the alias that forwards here.
         */
        void selectRecord(long id, Callback callback);
        Record getCurrentRecord();
        String getActiveRecordPath();
        String getRecordName();
        File getRecordFile(String path);
        void showRecordInfo(RecordInfo info);
        void openRecordDetail();
        void renameRecord(String newName, long id, String format);
        void saveLabels(String labels);
        void openLabelDialog();
        void addToBookmarks(int id);
        void removeFromBookmarks(int id);
        void deleteRecord(long id);
        void deleteCurrentRecord();
        /**
         * Raw list: the element type is not fixed by this signature.
         */
        void exportRecords(ArrayList ids);
        void importRecordFile(File file);
        void togglePlayPause();
        void playOrResume();
        void pausePlayback();
        void stopPlayback();
        void seekPlayback(int mills);
        void seekTo(long mills);
        void onSpeedChanged(Float speed);
        void enableProgressUpdates();
        void disableProgressUpdates();
        /**
         * Boxed Boolean results may be null unless the implementation prevents it;
         * shouldShowRateDialog returns the value unchanged.
         */
        Boolean shouldShowRateApp();
        void setShowRateApp(Boolean show);
        Boolean shouldShowMasterAudioInter();
        Boolean shouldShowInformationInter();
        Boolean shouldShowClickItemInter();
        Boolean isFirstOpenDetailScreen();
        void markDetailScreenOpened();

        // names the screens use
        default void setShowBookmarks(Boolean bookmarksOnly) { setLocked(bookmarksOnly); }
        /**
         * Has no effect unless overridden; nothing else in this interface is routed to it.
         */
        default void setLoading(Boolean loading) {}
        /**
         * Paging names differ only in wording; both reload the given page.
         */
        default void loadPage(int page) { reloadRecordsAt(page); }
        default void loadMore(int page) { reloadRecordsAt(page); }
        // Returning to a list reloads it (a record may have been renamed or bookmarked elsewhere).
        default void onViewResumed() { reloadRecords(); }
        /**
         * Same as onViewResumed, so a refresh reloads instead of rereading the current page.
         */
        default void refresh() { reloadRecords(); }
        default String getActiveRecordName() { return getRecordName(); }
        default String getCurrentPath() { return getActiveRecordPath(); }
        default Record getActiveRecord() { return getCurrentRecord(); }
        default void addBookmark(int id) { addToBookmarks(id); }
        /**
         * refreshBookmarks and persistBookmarks both go to onRefreshRequested and do not write
         * anything themselves.
         */
        default void refreshBookmarks() { onRefreshRequested(); }
        default void persistBookmarks() { onRefreshRequested(); }
        /**
         * Record removal is reported as a general records change.
         */
        default void onRecordRemoved() { onRecordsChanged(); }
        /**
         * Three names route the same RecordInfo to showRecordInfo.
         */
        default void openRecordInfo(RecordInfo info) { showRecordInfo(info); }
        default void requestInfo(RecordInfo info) { showRecordInfo(info); }
        default void onRecordInfo(RecordInfo info) { showRecordInfo(info); }
        /**
         * Both sort names pass the order value straight to setRecordOrder.
         */
        default void sortRecords(int order) { setRecordOrder(order); }
        default void updateRecordsOrder(int order) { setRecordOrder(order); }
        /**
         * Forwards the id and the callback unchanged.
         */
        default void loadRecord(long id, Callback callback) { selectRecord(id, callback); }
        default void pause() { pausePlayback(); }
        /**
         * The Float speed is passed on as given, including null.
         */
        default void setPlaybackSpeed(Float speed) { onSpeedChanged(speed); }
        default void disablePlaybackProgressListener() { disableProgressUpdates(); }
        default void enablePlaybackProgressListener() { enableProgressUpdates(); }
        /**
         * Does not rename here; it opens the detail screen, whose own flow handles the rename.
         */
        default void renameRecordClick() { openRecordDetail(); }
        /**
         * Ad and intro checks return the underlying Boolean unchanged.
         */
        default Boolean shouldShowEditAd() { return shouldShowMasterAudioInter(); }
        default Boolean shouldShowInfoAd() { return shouldShowInformationInter(); }
        default Boolean shouldShowIntroduce() { return isFirstOpenDetailScreen(); }
        /**
         * Marks the detail screen as opened, so isFirstOpenDetailScreen can report false later.
         */
        default void setIntroduceShown() { markDetailScreenOpened(); }
        default Boolean shouldShowRateDialog() { return shouldShowRateApp(); }
        /**
         * The dialog result is stored as the new rate-app flag.
         */
        default void onRateResult(Boolean show) { setShowRateApp(show); }
        /**
         * Bookmarks each selected id in list order. Each element is cast to Number and narrowed
         * with intValue: for [3L, 7], addToBookmarks runs with 3 and then 7. A non-Number element
         * throws ClassCastException, and a null element throws NullPointerException.
         */
        default void handleSelectedRecords(ArrayList ids) {
            for (Object id : ids) addToBookmarks(((Number) id).intValue());
        }
        /**
         * The selection, permission and delete hooks below are no-ops unless an implementation
         * overrides them.
         */
        default void onSelectionModeChanged() {}
        default void updateSelection() {}
        default void onActiveRecordClicked() {}
        default void handleSelectionAction() {}
        default void prepareDelete() {}
        default void onStoragePermissionGranted() {}
        default void onPermissionGranted() {}
    }
}
